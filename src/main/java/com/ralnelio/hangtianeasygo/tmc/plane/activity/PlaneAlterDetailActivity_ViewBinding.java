/*
 * Binds the views of the flight-change detail screen to PlaneAlterDetailActivity's fields, and
 * later releases them. The constructor looks up each view by id under one root view and writes it
 * straight into a field of the activity. unbind sets every one of those fields to null and drops
 * its own reference to the activity. Every lookup is a required one, so the binding can only be
 * built once the activity's layout has been set. unbind can succeed only once per binding.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.PlaneDetailCardView2;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class PlaneAlterDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while the binding is live. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private PlaneAlterDetailActivity target;

    @UiThread
    public PlaneAlterDetailActivity_ViewBinding(PlaneAlterDetailActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole view
        // tree of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaneAlterDetailActivity_ViewBinding(PlaneAlterDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is missing under source or if the view is
        // not of the given class. The quoted text only names the field in that error message. All
        // the lookups below follow the same pattern.
        target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_orderno, "field 'orderNo_tv'", TextView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_status, "field 'status_tv'", TextView.class);
        target.contact_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_contact, "field 'contact_tv'", TextView.class);
        target.tel_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_tel, "field 'tel_tv'", TextView.class);
        target.email_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_email, "field 'email_tv'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_priceall, "field 'price_tv'", TextView.class);
        // The class check means the layout must use PlaneDetailCardView2 at this id, not a plain
        // or parent view type.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_cardview, "field 'cardView'", PlaneDetailCardView2.class);
        target.lv_psgs = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_psgs_lv, "field 'lv_psgs'", ListView.class);
        target.lv_approve = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_approve_lv, "field 'lv_approve'", ListView.class);
        // This id lacks the screen's prefix, as does layout_approve_chose further down. It is
        // still searched under the same source, so the layout must contain it, for example through
        // an included layout.
        target.lv_approve_chose = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'lv_approve_chose'", ListView.class);
        target.insurance_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_insurance, "field 'insurance_iv'", ItemView.class);
        target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
        target.costCenter_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_costCenter, "field 'costCenter_iv'", ItemView.class);
        target.project_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_project, "field 'project_iv'", ItemView.class);
        target.reason_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_reason, "field 'reason_iv'", ItemView.class);
        target.weiItem_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiItem, "field 'weiItem_iv'", ItemView.class);
        target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
        // Here there is no class argument, so the view is returned as a plain View. Any view type
        // at this id is accepted; the same holds for the other findRequiredView calls.
        target.approveInfo_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_approveinfo, "field 'approveInfo_vg'");
        target.approveStatus_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_item_approveStatus, "field 'approveStatus_vg'");
        target.priceDetail_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_pricedetail, "field 'priceDetail_vg'");
        // These five ids carry the confirm-screen prefix, yet they are required here too. The
        // detail layout must therefore define them, or construction throws.
        target.time_dept_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_time_dept, "field 'time_dept_tv'", TextView.class);
        target.airport_dept_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airport_dept, "field 'airport_dept_tv'", TextView.class);
        target.airport_arri_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airport_arri, "field 'airport_arri_tv'", TextView.class);
        target.airline_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airline, "field 'airline_tv'", TextView.class);
        target.time_arri_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_time_arri, "field 'time_arri_tv'", TextView.class);
        target.bt1 = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_bt1, "field 'bt1'", TextView.class);
        target.bt2 = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_bt2, "field 'bt2'", TextView.class);
        target.approve_chose_vg = Utils.findRequiredView(source, R.id.layout_approve_chose, "field 'approve_chose_vg'");
        target.alter_notice = Utils.findRequiredView(source, R.id.plane_alter_detail_notice, "field 'alter_notice'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvGoOrigin = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_gotoOrigin, "field 'tvGoOrigin'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_title, "field 'titleView'", TitleView.class);
        target.tvDescrible = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_describle, "field 'tvDescrible'", TextView.class);
        target.itemApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_apply_no_item, "field 'itemApplyNo'", ItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaneAlterDetailActivity target = this.target;
        // A second unbind fails loudly here instead of silently nulling the fields of an activity
        // that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields are. If anything calls unbind again
        // during the clearing, it hits the check above.
        this.target = null;

        // Nulling the fields lets the views be garbage-collected even if the activity object
        // itself stays reachable after the binding is released.
        target.orderNo_tv = null;
        target.status_tv = null;
        target.contact_tv = null;
        target.tel_tv = null;
        target.email_tv = null;
        target.price_tv = null;
        target.cardView = null;
        target.lv_psgs = null;
        target.lv_approve = null;
        target.lv_approve_chose = null;
        target.insurance_iv = null;
        target.applyNo_iv = null;
        target.costCenter_iv = null;
        target.project_iv = null;
        target.reason_iv = null;
        target.weiItem_iv = null;
        target.weiReason_iv = null;
        target.approveInfo_vg = null;
        target.approveStatus_vg = null;
        target.priceDetail_vg = null;
        target.time_dept_tv = null;
        target.airport_dept_tv = null;
        target.airport_arri_tv = null;
        target.airline_tv = null;
        target.time_arri_tv = null;
        target.bt1 = null;
        target.bt2 = null;
        target.approve_chose_vg = null;
        target.alter_notice = null;
        target.swipeRefreshLayout = null;
        target.tvGoOrigin = null;
        target.titleView = null;
        target.tvDescrible = null;
        target.itemApplyNo = null;
    }
}
