/*
 * Looks up the views of the hotel booking confirmation screen by resource id and assigns them to
 * fields of HotelBookConfirmActivity. unbind() later nulls those fields. The one-argument
 * constructor searches the window's decor view and hands off to the two-argument constructor,
 * which performs every lookup in sequence. Any missing or mistyped view aborts construction with
 * an exception. unbind() is valid once per binding.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.liubo.filterbar.FilterBar;

/**
 * Implements Unbinder: the caller keeps this object and calls unbind() to drop the activity's
 * references to the bound views.
 */
public class HotelBookConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind(). A null value marks the binding as
     * already released.
     */
    private HotelBookConfirmActivity target;

    /**
     * Uses the decor view as the search root, so the confirmation layout must already be inflated
     * into the window before this runs.
     */
    @UiThread
    public HotelBookConfirmActivity_ViewBinding(HotelBookConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the main thread. source can be any view that contains all the ids below.
     */
    @UiThread
    public HotelBookConfirmActivity_ViewBinding(HotelBookConfirmActivity target, View source) {
        this.target = target;

        // Several ids here, such as hotel_book_name and hotel_book_check_in_date, are also bound
        // by the booking screen's binding. Each layout must therefore declare a view of the
        // required type for them.
        target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_name, "field 'hotel_name'", TextView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.hotel_book_mark, "field 'mark'", TextView.class);
        target.room_info = Utils.findRequiredViewAsType(source, R.id.hotel_book_roominfo, "field 'room_info'", TextView.class);
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_in_date, "field 'tvCheckInDate'", TextView.class);
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_out_date, "field 'tvCheckOutDate'", TextView.class);
        target.tvTotalNight = Utils.findRequiredViewAsType(source, R.id.hotel_book_total_num, "field 'tvTotalNight'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.hotel_book_location, "field 'ivLocation'", ImageView.class);
        // The three price fields come from hotel_order_detail ids, not the hotel_book price ids
        // used by the booking binding, even though the activity field names are the same.
        target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_price_pay, "field 'price_pay'", TextView.class);
        target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
        target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_price_name, "field 'price_name'", TextView.class);
        // Each lookup throws IllegalStateException naming the quoted field if the view is missing
        // or not of the given class. For example, a hotel_order_detail_button1 that is an
        // ImageView fails here.
        target.button1_tv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_button1, "field 'button1_tv'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'tvContactName'", TextView.class);
        target.tel_item = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_tel, "field 'tel_item'", ItemView.class);
        target.email_item = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_email, "field 'email_item'", ItemView.class);
        target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
        target.reason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_reason, "field 'reason_iv'", ItemView.class);
        target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
        target.over_item = Utils.findRequiredViewAsType(source, R.id.hotel_confirm_over_item, "field 'over_item'", ItemView.class);
        target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_psg_lv, "field 'psgs_lv'", MyExpandableListView.class);
        // approveStatus_vg, guarantee_ll and numLineV use findRequiredView without a class, so
        // they accept any view type and fail only when the id is missing.
        target.approveStatus_vg = Utils.findRequiredView(source, R.id.hotel_order_detail_approveStatus_ll, "field 'approveStatus_vg'");
        target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_order_detail_guarantee_price_ll, "field 'guarantee_ll'");
        // timeKeep is the only ItemViewCorner in this binding; the other item rows, such as
        // tel_item and over_item, must be ItemView.
        target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_time_keep, "field 'timeKeep'", ItemViewCorner.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_title, "field 'titleView'", NewTitleView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_scrollview, "field 'scrollView'", ScrollView.class);
        target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_click_pricedetail, "field 'llBottomPrice'", LinearLayout.class);
        target.itemSendMesg = Utils.findRequiredViewAsType(source, R.id.hotel_confirm_send, "field 'itemSendMesg'", ItemView.class);
        target.tvApprovename = Utils.findRequiredViewAsType(source, R.id.hotel_info_confirm_approve_name, "field 'tvApprovename'", TextView.class);
        target.llChaiLv = Utils.findRequiredViewAsType(source, R.id.ll_chailv_info, "field 'llChaiLv'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.tvCardRoomNums = Utils.findRequiredViewAsType(source, R.id.hotel_card_view_total_num, "field 'tvCardRoomNums'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
        target.numLineV = Utils.findRequiredView(source, R.id.num_line_v, "field 'numLineV'");
        target.hotelBookPayTypeTv = Utils.findRequiredViewAsType(source, R.id.hotel_book_payType_tv, "field 'hotelBookPayTypeTv'", TextView.class);
        target.chailvInfoTv = Utils.findRequiredViewAsType(source, R.id.chailv_info_tv, "field 'chailvInfoTv'", TextView.class);
        target.hotelOrderDetailApproveLl = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_approve_ll, "field 'hotelOrderDetailApproveLl'", LinearLayout.class);
        // activityHotelOrderDetail must be the androidx ConstraintLayout class, so a view of
        // another layout class with this id fails the check.
        target.activityHotelOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_hotel_order_detail, "field 'activityHotelOrderDetail'", ConstraintLayout.class);
        target.llCostCenter = Utils.findRequiredViewAsType(source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
        target.llProjectCenter = Utils.findRequiredViewAsType(source, R.id.ll_project_center, "field 'llProjectCenter'", LinearLayout.class);
        // This field is named bottomBarDataFilterBar, but it binds the same bottom_filter_bar id
        // that the booking binding stores in bottomFilterBar.
        target.bottomBarDataFilterBar = Utils.findRequiredViewAsType(source, R.id.bottom_filter_bar, "field 'bottomBarDataFilterBar'", FilterBar.class);
        target.readLv = Utils.findRequiredViewAsType(source, R.id.readLv, "field 'readLv'", RecyclerView.class);
        target.itemPsgCostCenter = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_center, "field 'itemPsgCostCenter'", TextView.class);
        // itemPsgProjectCenter binds item_psg_project_center_tv, which the booking binding stores
        // in a field named itemPsgProjectCenterTv.
        target.itemPsgProjectCenter = Utils.findRequiredViewAsType(source, R.id.item_psg_project_center_tv, "field 'itemPsgProjectCenter'", TextView.class);
        // This is the last lookup, so the constructor returns only when every field above is set.
        target.hotelBookGiftTv = Utils.findRequiredViewAsType(source, R.id.hotel_book_gift_tv, "field 'hotelBookGiftTv'", TextView.class);
    }

    /**
     * Overrides must call this method, as CallSuper requires, or the fields stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        HotelBookConfirmActivity target = this.target;
        // A repeated call throws here, because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding drops its activity reference while the local copy is still
        // used below.
        this.target = null;

        // Nulls each field the constructor set, in the same order. A new lookup above needs a
        // matching line here, or the activity keeps that view.
        target.hotel_name = null;
        target.mark = null;
        target.room_info = null;
        target.tvCheckInDate = null;
        target.tvCheckOutDate = null;
        target.tvTotalNight = null;
        target.ivLocation = null;
        target.price_pay = null;
        target.price_guarantee = null;
        target.price_name = null;
        target.button1_tv = null;
        target.tvContactName = null;
        target.tel_item = null;
        target.email_item = null;
        target.applyNo_iv = null;
        target.reason_iv = null;
        target.weiReason_iv = null;
        target.over_item = null;
        target.psgs_lv = null;
        target.approveStatus_vg = null;
        target.guarantee_ll = null;
        target.timeKeep = null;
        target.titleView = null;
        target.expandableListView = null;
        target.scrollView = null;
        target.llBottomPrice = null;
        target.itemSendMesg = null;
        target.tvApprovename = null;
        target.llChaiLv = null;
        target.llOther = null;
        target.tvCardRoomNums = null;
        target.line1 = null;
        target.line2 = null;
        target.numLineV = null;
        target.hotelBookPayTypeTv = null;
        target.chailvInfoTv = null;
        target.hotelOrderDetailApproveLl = null;
        target.activityHotelOrderDetail = null;
        target.llCostCenter = null;
        target.llProjectCenter = null;
        target.bottomBarDataFilterBar = null;
        target.readLv = null;
        target.itemPsgCostCenter = null;
        target.itemPsgProjectCenter = null;
        // After this last line, the activity holds none of the views bound above.
        target.hotelBookGiftTv = null;
    }
}
