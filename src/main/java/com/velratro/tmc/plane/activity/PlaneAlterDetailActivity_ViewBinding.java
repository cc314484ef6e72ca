/*
 * Binds the alteration-detail activity's view fields to views found by resource id, and clears
 * them again later. The constructor fills every field in one pass from a source view, by default
 * the window's decor view. It stops at the first id that is missing or holds a view of the wrong
 * class. unbind then nulls the same fields and the stored target, so it may succeed only once per
 * binding. Both steps are marked to run on the UI thread.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class PlaneAlterDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; a null value means this binding has already been
     * released.
     */
    private PlaneAlterDetailActivity target;

    /**
     * Uses the activity window's decor view as the search root, so the content layout must already
     * be set or the required lookups below cannot find their ids.
     */
    @UiThread
    public PlaneAlterDetailActivity_ViewBinding(PlaneAlterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each call gets the resource id, a description that only appears in the exception text, and
     * for typed calls the class the view must have. A missing view or a class mismatch throws
     * IllegalStateException, which stops the remaining assignments and leaves the fields set
     * before it in place.
     */
    @UiThread
    public PlaneAlterDetailActivity_ViewBinding(PlaneAlterDetailActivity target, View source) {
        // Kept so unbind can reach the same activity and clear exactly the fields assigned here.
        this.target = target;

        target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_orderno, "field 'orderNo_tv'", TextView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_status, "field 'status_tv'", TextView.class);
        target.contact_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_contact, "field 'contact_tv'", TextView.class);
        target.tel_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_tel, "field 'tel_tv'", TextView.class);
        target.email_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_email, "field 'email_tv'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_priceall, "field 'price_tv'", TextView.class);
        // The view at this id must be the custom expandable list class; a plain ExpandableListView
        // there would fail the type check.
        target.psgs_elv = Utils.findRequiredViewAsType(source, R.id.plane_order_alter_psg_lv, "field 'psgs_elv'", MyExpandableListView.class);
        target.lv_approve = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_approve_lv, "field 'lv_approve'", ListView.class);
        target.lv_approve_chose = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'lv_approve_chose'", ListView.class);
        target.insurance_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_insurance, "field 'insurance_iv'", ItemView.class);
        target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
        target.reason_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_reason, "field 'reason_iv'", ItemView.class);
        target.weiItem_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiItem, "field 'weiItem_iv'", ItemView.class);
        target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
        // Untyped lookups: these fields get the view as found, whatever its concrete class, so any
        // kind of layout element may sit at these ids.
        target.approveInfo_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_approveinfo, "field 'approveInfo_vg'");
        target.approveStatus_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_item_approveStatus, "field 'approveStatus_vg'");
        target.priceDetail_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_pricedetail, "field 'priceDetail_vg'");
        target.bt1 = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_bt1, "field 'bt1'", TextView.class);
        target.bt2 = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_bt2, "field 'bt2'", TextView.class);
        target.approve_chose_vg = Utils.findRequiredView(source, R.id.layout_approve_chose, "field 'approve_chose_vg'");
        target.alter_notice = Utils.findRequiredView(source, R.id.plane_alter_detail_notice, "field 'alter_notice'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plane_order_alter_detail_refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvGoOrigin = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_gotoOrigin, "field 'tvGoOrigin'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_title, "field 'titleView'", TitleView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.plane_approve_alter_order_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_empty, "field 'emptyView'", EmptyView.class);
        target.tvDescrible = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_describle, "field 'tvDescrible'", TextView.class);
        target.llContanctSend = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llContanctSend'", LinearLayout.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_send_message, "field 'tvSendMessage'", TextView.class);
        // The banner needs the custom recycler class, while the indicator container only has to be
        // some RecyclerView.
        target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
        target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
        // The field layout_2 is filled from the id named layout; the quoted description only
        // shapes the error message and does not have to match the field name.
        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.planeAlterDetailPriceLogo = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_price_logo, "field 'planeAlterDetailPriceLogo'", TextView.class);
        target.activityPlaneReturnDetail = Utils.findRequiredViewAsType(source, R.id.activity_plane_return_detail, "field 'activityPlaneReturnDetail'", LinearLayout.class);
        target.itemAlterReason = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_alter_reason, "field 'itemAlterReason'", ItemView.class);
        target.itemAlterDesc = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_alter_desc, "field 'itemAlterDesc'", ItemView.class);
        // These ids differ from the weiItem and weiReason ids looked up above only by letter case.
        // Resource ids are case-sensitive, so they name separate views that feed separate fields.
        target.itemWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiitem, "field 'itemWeiItem'", ItemView.class);
        target.itemWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weireason, "field 'itemWeiReason'", ItemView.class);
        target.approveReasonLayouts = Utils.findRequiredViewAsType(source, R.id.approveReasonLayouts, "field 'approveReasonLayouts'", LinearLayout.class);
        target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRV, "field 'approveReasonRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaneAlterDetailActivity target = this.target;
        // A second call finds the target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call trips the guard above.
        this.target = null;

        target.orderNo_tv = null;
        target.status_tv = null;
        target.contact_tv = null;
        target.tel_tv = null;
        target.email_tv = null;
        target.price_tv = null;
        target.psgs_elv = null;
        target.lv_approve = null;
        target.lv_approve_chose = null;
        target.insurance_iv = null;
        target.applyNo_iv = null;
        target.reason_iv = null;
        target.weiItem_iv = null;
        target.weiReason_iv = null;
        target.approveInfo_vg = null;
        target.approveStatus_vg = null;
        target.priceDetail_vg = null;
        target.bt1 = null;
        target.bt2 = null;
        target.approve_chose_vg = null;
        target.alter_notice = null;
        target.swipeRefreshLayout = null;
        target.tvGoOrigin = null;
        target.titleView = null;
        target.expandableListView = null;
        target.emptyView = null;
        target.tvDescrible = null;
        target.llContanctSend = null;
        target.tvSendMessage = null;
        target.bannerRV = null;
        target.indicatorContainer = null;
        target.layout_2 = null;
        target.textView2 = null;
        target.planeAlterDetailPriceLogo = null;
        target.activityPlaneReturnDetail = null;
        target.itemAlterReason = null;
        target.itemAlterDesc = null;
        target.itemWeiItem = null;
        target.itemWeiReason = null;
        target.approveReasonLayouts = null;
        target.approveReasonRv = null;
    }
}
