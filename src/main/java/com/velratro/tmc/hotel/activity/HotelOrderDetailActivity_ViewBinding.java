/*
 * Wires the view fields of HotelOrderDetailActivity to widgets in its inflated layout, following
 * ButterKnife's Unbinder pattern. The one-argument constructor passes the window's decor view to
 * the two-argument one. That constructor looks up each resource id under that root and assigns the
 * result to the matching activity field. unbind() later breaks those links by nulling the same
 * fields, so it must come after construction and can succeed only once per binding object.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.TextItem;
import com.liubo.filterbar.FilterBar;

/**
 * Implements Unbinder so whoever holds this object can release, in one call, every view reference
 * it placed on the activity.
 */
public class HotelOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled in. The constructor sets it and unbind resets it to
     * null, which unbind then reads as its already-cleared marker.
     */
    private HotelOrderDetailActivity target;

    /**
     * Binds straight from the activity, using the window's decor view as the search root. Every id
     * below must therefore be somewhere in the activity's content hierarchy, so the lookups can
     * only succeed once the layout has been set as content.
     */
    @UiThread
    public HotelOrderDetailActivity_ViewBinding(HotelOrderDetailActivity hotelOrderDetailActivity) {
        this(hotelOrderDetailActivity, hotelOrderDetailActivity.getWindow().getDecorView());
    }

    /**
     * Does the actual binding: for each field it searches the given root for one id and assigns
     * the match. The lookups are required, so ButterKnife throws if an id is absent, quoting the
     * field text given here, and it also fails if the found view is not of the requested class. A
     * layout change that drops or retypes any of these ids breaks the activity at binding time.
     */
    @UiThread
    public HotelOrderDetailActivity_ViewBinding(HotelOrderDetailActivity hotelOrderDetailActivity, View view) {
        // Recorded before any lookup; unbind reads it back to find the fields to clear.
        this.target = hotelOrderDetailActivity;
        // Typed lookups hand back the view already cast to the class passed as the last argument,
        // so each field receives its declared widget type.
        hotelOrderDetailActivity.price_pay = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_price_pay, "field 'price_pay'", TextView.class);
        hotelOrderDetailActivity.price_guarantee = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
        hotelOrderDetailActivity.price_name = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_price_name, "field 'price_name'", TextView.class);
        hotelOrderDetailActivity.button1_tv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_button1, "field 'button1_tv'", TextView.class);
        hotelOrderDetailActivity.button2_tv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_button2, "field 'button2_tv'", TextView.class);
        hotelOrderDetailActivity.contact_tv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_contact, "field 'contact_tv'", TextItem.class);
        hotelOrderDetailActivity.tel_tv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_tel, "field 'tel_tv'", TextItem.class);
        hotelOrderDetailActivity.email_tv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_email, "field 'email_tv'", TextItem.class);
        hotelOrderDetailActivity.applyNo_iv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_applyNo, "field 'applyNo_iv'", TextItem.class);
        hotelOrderDetailActivity.reason_iv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_reason, "field 'reason_iv'", TextItem.class);
        hotelOrderDetailActivity.weiItem_iv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_weiItem, "field 'weiItem_iv'", TextItem.class);
        hotelOrderDetailActivity.weiReason_iv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_weiReason, "field 'weiReason_iv'", TextItem.class);
        // Uses the same list class as expandableListView further down but a different id, so the
        // two fields are separate widgets.
        hotelOrderDetailActivity.psgs_lv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_psg_lv, "field 'psgs_lv'", MyExpandableListView.class);
        // Uses findRequiredView rather than the typed variant: presence is checked but no cast is
        // applied, and the field receives a plain View.
        hotelOrderDetailActivity.approveStatus_vg = Utils.findRequiredView(view, R.id.hotel_order_detail_approveStatus_ll, "field 'approveStatus_vg'");
        // Same untyped lookup as above, so any widget class carrying this id satisfies it.
        hotelOrderDetailActivity.guarantee_ll = Utils.findRequiredView(view, R.id.hotel_order_detail_guarantee_price_ll, "field 'guarantee_ll'");
        hotelOrderDetailActivity.cv = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_cv, "field 'cv'", HotelDetailCardView.class);
        hotelOrderDetailActivity.timeKeep = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_time_keep, "field 'timeKeep'", ItemViewCorner.class);
        hotelOrderDetailActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        hotelOrderDetailActivity.titleView = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_title, "field 'titleView'", NewTitleView.class);
        hotelOrderDetailActivity.expandableListView = Utils.findRequiredViewAsType(view, R.id.hotel_approve_order_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
        hotelOrderDetailActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_empty, "field 'emptyView'", EmptyView.class);
        hotelOrderDetailActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
        hotelOrderDetailActivity.hotelOrderDetailButton3 = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_button3, "field 'hotelOrderDetailButton3'", TextView.class);
        hotelOrderDetailActivity.hotelOrderDetailButton4 = Utils.findRequiredViewAsType(view, R.id.hotel_order_detail_button4, "field 'hotelOrderDetailButton4'", TextView.class);
        // Binds the layout's root container by its own id, giving the activity a handle on the
        // whole ConstraintLayout.
        hotelOrderDetailActivity.activityHotelOrderDetail = Utils.findRequiredViewAsType(view, R.id.activity_hotel_order_detail, "field 'activityHotelOrderDetail'", ConstraintLayout.class);
        // Field name and id differ here; go by the id when editing the layout.
        hotelOrderDetailActivity.hotelFaPiao = Utils.findRequiredViewAsType(view, R.id.hotel_book_describle_rule, "field 'hotelFaPiao'", TextView.class);
        hotelOrderDetailActivity.hotelConfirmSend = Utils.findRequiredViewAsType(view, R.id.hotel_confirm_send, "field 'hotelConfirmSend'", TextItem.class);
        // These ids lack the hotel_order_detail prefix but are still required lookups, so the
        // layout must contain them or binding fails.
        hotelOrderDetailActivity.itemProjectCenter = Utils.findRequiredViewAsType(view, R.id.item_psg_project_center_tv, "field 'itemProjectCenter'", TextView.class);
        hotelOrderDetailActivity.itemCostCenter = Utils.findRequiredViewAsType(view, R.id.item_psg_cost_center, "field 'itemCostCenter'", TextView.class);
        hotelOrderDetailActivity.llProjectCenter = Utils.findRequiredViewAsType(view, R.id.ll_project_center, "field 'llProjectCenter'", LinearLayout.class);
        hotelOrderDetailActivity.llCostCenter = Utils.findRequiredViewAsType(view, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
        hotelOrderDetailActivity.hotelBookGiftTv = Utils.findRequiredViewAsType(view, R.id.hotel_book_gift_tv, "field 'hotelBookGiftTv'", TextView.class);
        hotelOrderDetailActivity.hotelCancelRule = Utils.findRequiredViewAsType(view, R.id.hotel_book_cancel_rule, "field 'hotelCancelRule'", TextView.class);
        hotelOrderDetailActivity.llChailvInfo = Utils.findRequiredViewAsType(view, R.id.ll_chailv_info, "field 'llChailvInfo'", LinearLayout.class);
        // The widget class comes from an external filter-bar library, but its id must still
        // resolve in this layout.
        hotelOrderDetailActivity.bottomFilterBar = Utils.findRequiredViewAsType(view, R.id.bottom_filter_bar, "field 'bottomFilterBar'", FilterBar.class);
        hotelOrderDetailActivity.approveReasonRv = Utils.findRequiredViewAsType(view, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
        hotelOrderDetailActivity.approveReasonLayout = Utils.findRequiredViewAsType(view, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
        hotelOrderDetailActivity.btmHotelOrderDetailLl = Utils.findRequiredViewAsType(view, R.id.btm_hotel_order_detail_ll, "field 'btmHotelOrderDetailLl'", LinearLayout.class);
        hotelOrderDetailActivity.orderDetailBtmTv = Utils.findRequiredViewAsType(view, R.id.order_detail_btm_tv, "field 'orderDetailBtmTv'", TextView.class);
    }

    /**
     * Releases the activity's view references. A second call throws because target is already
     * null, and that check runs before any field is touched, so a repeated unbind changes nothing.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HotelOrderDetailActivity hotelOrderDetailActivity = this.target;
        if (hotelOrderDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding is marked spent; the local copy keeps the
        // activity reachable for the lines below.
        this.target = null;
        // Nulls the same fields the constructor assigned, in the same order. A field added to one
        // list must be added to the other, or it keeps pointing at its view after unbind.
        hotelOrderDetailActivity.price_pay = null;
        hotelOrderDetailActivity.price_guarantee = null;
        hotelOrderDetailActivity.price_name = null;
        hotelOrderDetailActivity.button1_tv = null;
        hotelOrderDetailActivity.button2_tv = null;
        hotelOrderDetailActivity.contact_tv = null;
        hotelOrderDetailActivity.tel_tv = null;
        hotelOrderDetailActivity.email_tv = null;
        hotelOrderDetailActivity.applyNo_iv = null;
        hotelOrderDetailActivity.reason_iv = null;
        hotelOrderDetailActivity.weiItem_iv = null;
        hotelOrderDetailActivity.weiReason_iv = null;
        hotelOrderDetailActivity.psgs_lv = null;
        hotelOrderDetailActivity.approveStatus_vg = null;
        hotelOrderDetailActivity.guarantee_ll = null;
        hotelOrderDetailActivity.cv = null;
        hotelOrderDetailActivity.timeKeep = null;
        hotelOrderDetailActivity.swipeRefreshLayout = null;
        hotelOrderDetailActivity.titleView = null;
        hotelOrderDetailActivity.expandableListView = null;
        hotelOrderDetailActivity.emptyView = null;
        hotelOrderDetailActivity.scrollView = null;
        hotelOrderDetailActivity.hotelOrderDetailButton3 = null;
        hotelOrderDetailActivity.hotelOrderDetailButton4 = null;
        hotelOrderDetailActivity.activityHotelOrderDetail = null;
        hotelOrderDetailActivity.hotelFaPiao = null;
        hotelOrderDetailActivity.hotelConfirmSend = null;
        hotelOrderDetailActivity.itemProjectCenter = null;
        hotelOrderDetailActivity.itemCostCenter = null;
        hotelOrderDetailActivity.llProjectCenter = null;
        hotelOrderDetailActivity.llCostCenter = null;
        hotelOrderDetailActivity.hotelBookGiftTv = null;
        hotelOrderDetailActivity.hotelCancelRule = null;
        hotelOrderDetailActivity.llChailvInfo = null;
        hotelOrderDetailActivity.bottomFilterBar = null;
        hotelOrderDetailActivity.approveReasonRv = null;
        hotelOrderDetailActivity.approveReasonLayout = null;
        hotelOrderDetailActivity.btmHotelOrderDetailLl = null;
        hotelOrderDetailActivity.orderDetailBtmTv = null;
    }
}
