/*
 * Looks up the views of the hotel booking screen by resource id, stores each one in a field of
 * HotelBookActivity, and clears those fields again on request. A binding is created with the
 * activity and searches either the activity window's decor view or a given root view. The
 * two-argument constructor does every lookup in sequence, and unbind() later nulls the same fields
 * and drops the held activity reference. Construction must come after the activity's layout is in
 * place, and unbind() may be called only once per binding.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.NewTitleView;
import com.liubo.filterbar.FilterBar;

/**
 * Implements ButterKnife's Unbinder, so the caller can keep this object and call unbind() to
 * release every view reference that the constructor placed in the activity.
 */
public class HotelBookActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind()
     * runs and null afterwards, which is how a repeated unbind() is detected.
     */
    private HotelBookActivity target;

    /**
     * Binds against the window's decor view, so each id below is searched across the whole window
     * hierarchy. The activity's content must already be set, or the first required lookup fails.
     */
    @UiThread
    public HotelBookActivity_ViewBinding(HotelBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the main thread, as the UiThread annotation states. source is the root searched
     * for each id and can be any view that contains all of them.
     */
    @UiThread
    public HotelBookActivity_ViewBinding(HotelBookActivity target, View source) {
        this.target = target;

        // ButterKnife throws IllegalStateException if a view is absent or is not of the given
        // class, and the quoted string names the field in that message. For example, a layout
        // without hotel_book_name fails here with a message about field 'hotel_name', and no later
        // field is assigned.
        target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_name, "field 'hotel_name'", TextView.class);
        target.room_info = Utils.findRequiredViewAsType(source, R.id.hotel_book_roominfo, "field 'room_info'", TextView.class);
        target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'price_pay'", TextView.class);
        target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'price_guarantee'", TextView.class);
        target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'price_name'", TextView.class);
        // guarantee_ll is fetched with findRequiredView and no class, so a view of any type with
        // this id is accepted and only its absence fails.
        target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_book_guarantee_price_ll, "field 'guarantee_ll'");
        target.contact = Utils.findRequiredViewAsType(source, R.id.hotel_book_contact, "field 'contact'", ItemView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_book_tel, "field 'tel'", ItemView.class);
        // timeKeep, applyNo, chuchaiReason and weiItem must be ItemViewCorner, while contact, tel
        // and email must be ItemView. A layout that swaps these types for an id fails the class
        // check.
        target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_book_room_keep, "field 'timeKeep'", ItemViewCorner.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.hotel_book_email, "field 'email'", ItemView.class);
        target.psgExpandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_book_expl, "field 'psgExpandableListView'", MyExpandableListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.hotel_book_title, "field 'title'", NewTitleView.class);
        target.applyNo = Utils.findRequiredViewAsType(source, R.id.hotel_book_applyNo, "field 'applyNo'", ItemViewCorner.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.hotel_book_rg, "field 'rg'", RadioGroup.class);
        target.chuchaiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'chuchaiReason'", ItemViewCorner.class);
        target.weiItem = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_weiItem, "field 'weiItem'", ItemViewCorner.class);
        // expandableListView and psgExpandableListView are separate fields bound from two
        // different ids, and both must be MyExpandableListView.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'expandableListView'", MyExpandableListView.class);
        target.itemWeiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_item_weiReason, "field 'itemWeiReason'", LinearLayout.class);
        target.itemApprove = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'itemApprove'", LinearLayout.class);
        // contentLayout takes the view with id activity_hotel_book, which must be a
        // RelativeLayout.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_book, "field 'contentLayout'", RelativeLayout.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.hotel_book_mark, "field 'mark'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.hotel_book_location, "field 'ivLocation'", ImageView.class);
        target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
        target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
        target.btmSend = Utils.findRequiredViewAsType(source, R.id.btm_send, "field 'btmSend'", LinearLayout.class);
        target.cbSendMsg = Utils.findRequiredViewAsType(source, R.id.cb_phone_message, "field 'cbSendMsg'", CheckBox.class);
        target.cbSendEmail = Utils.findRequiredViewAsType(source, R.id.cb_email, "field 'cbSendEmail'", CheckBox.class);
        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_in_date, "field 'tvCheckInDate'", TextView.class);
        target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_out_date, "field 'tvCheckOutDate'", TextView.class);
        target.tvTotalNight = Utils.findRequiredViewAsType(source, R.id.hotel_book_total_num, "field 'tvTotalNight'", TextView.class);
        target.violateGv = Utils.findRequiredViewAsType(source, R.id.violate_gv, "field 'violateGv'", MyGridView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.hotel_book_room_add, "field 'ivAdd'", ImageView.class);
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.hotel_room_total_num, "field 'tvRoomNum'", TextView.class);
        target.ivMinus = Utils.findRequiredViewAsType(source, R.id.hotel_book_room_minus, "field 'ivMinus'", ImageView.class);
        target.hotelBookPaytype = Utils.findRequiredViewAsType(source, R.id.hotel_book_paytype, "field 'hotelBookPaytype'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
        target.hotelBookPayTypeTv = Utils.findRequiredViewAsType(source, R.id.hotel_book_payType_tv, "field 'hotelBookPayTypeTv'", TextView.class);
        // bottomFilterBar must be the FilterBar class from the com.liubo.filterbar library, so a
        // plain view with this id would fail the class check.
        target.bottomFilterBar = Utils.findRequiredViewAsType(source, R.id.bottom_filter_bar, "field 'bottomFilterBar'", FilterBar.class);
        target.TitleLeftIV = Utils.findRequiredViewAsType(source, R.id.TitleLeftIV, "field 'TitleLeftIV'", ImageView.class);
        target.showAllBtn = Utils.findRequiredViewAsType(source, R.id.showAllBtn, "field 'showAllBtn'", TextView.class);
        target.readLv = Utils.findRequiredViewAsType(source, R.id.readLv, "field 'readLv'", RecyclerView.class);
        target.itemPsgCostCenter = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_center, "field 'itemPsgCostCenter'", TextView.class);
        // The cost row and the project row each bind an EditText input, a delete ImageView and a
        // wrapping LinearLayout under their own ids. unbind() clears both groups in the same
        // order.
        target.itemPsgCostCenterInput = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_center_input, "field 'itemPsgCostCenterInput'", EditText.class);
        target.itemPsgCostInputDel = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_input_del, "field 'itemPsgCostInputDel'", ImageView.class);
        target.itemPsgCostInputLl = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_input_ll, "field 'itemPsgCostInputLl'", LinearLayout.class);
        target.llCostCenter = Utils.findRequiredViewAsType(source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
        target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", TextView.class);
        target.itemPsgProjectCenterTv = Utils.findRequiredViewAsType(source, R.id.item_psg_project_center_tv, "field 'itemPsgProjectCenterTv'", TextView.class);
        target.itemPsgProjectCenterInput = Utils.findRequiredViewAsType(source, R.id.item_psg_project_center_input, "field 'itemPsgProjectCenterInput'", EditText.class);
        target.itemPsgProjectInputDel = Utils.findRequiredViewAsType(source, R.id.item_psg_project_input_del, "field 'itemPsgProjectInputDel'", ImageView.class);
        target.itemPsgProjectInputLl = Utils.findRequiredViewAsType(source, R.id.item_psg_project_input_ll, "field 'itemPsgProjectInputLl'", LinearLayout.class);
        target.itemViewDel = Utils.findRequiredViewAsType(source, R.id.item_view_del, "field 'itemViewDel'", ImageView.class);
        target.ivProjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_project_arrow, "field 'ivProjectArrow'", ImageView.class);
        target.llProjectCenter = Utils.findRequiredViewAsType(source, R.id.ll_project_center, "field 'llProjectCenter'", LinearLayout.class);
        // The field name and the id differ here: ivCostArrow is bound from
        // item_psg_cost_choose_icon, and any failure message quotes the field name.
        target.ivCostArrow = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_choose_icon, "field 'ivCostArrow'", ImageView.class);
        // This is the last lookup, so only after it succeeds is every bound field in the activity
        // non-null.
        target.hotelBookGiftTv = Utils.findRequiredViewAsType(source, R.id.hotel_book_gift_tv, "field 'hotelBookGiftTv'", TextView.class);
    }

    /**
     * Subclasses that override unbind() must call this version, as CallSuper requires, so that
     * these fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the fields can still be cleared after the shared field is
        // set to null.
        HotelBookActivity target = this.target;
        // A second call finds null here and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set by the constructor, in the same order, so the activity no longer
        // references the views. A field added to the constructor needs a matching line here, or
        // the activity keeps that view.
        target.hotel_name = null;
        target.room_info = null;
        target.price_pay = null;
        target.price_guarantee = null;
        target.price_name = null;
        target.guarantee_ll = null;
        target.contact = null;
        target.tel = null;
        target.timeKeep = null;
        target.email = null;
        target.psgExpandableListView = null;
        target.title = null;
        target.applyNo = null;
        target.rg = null;
        target.chuchaiReason = null;
        target.weiItem = null;
        target.expandableListView = null;
        target.itemWeiReason = null;
        target.itemApprove = null;
        target.contentLayout = null;
        target.mark = null;
        target.ivLocation = null;
        target.hotelBookClickPricedetail = null;
        target.hotelBookCommit = null;
        target.btmSend = null;
        target.cbSendMsg = null;
        target.cbSendEmail = null;
        target.tvCheckInDate = null;
        target.tvCheckOutDate = null;
        target.tvTotalNight = null;
        target.violateGv = null;
        target.ivAdd = null;
        target.tvRoomNum = null;
        target.ivMinus = null;
        target.hotelBookPaytype = null;
        target.bottomLayout = null;
        target.weiReasonTitle = null;
        target.hotelBookPayTypeTv = null;
        target.bottomFilterBar = null;
        target.TitleLeftIV = null;
        target.showAllBtn = null;
        target.readLv = null;
        target.itemPsgCostCenter = null;
        target.itemPsgCostCenterInput = null;
        target.itemPsgCostInputDel = null;
        target.itemPsgCostInputLl = null;
        target.llCostCenter = null;
        target.tvProjectDesc = null;
        target.itemPsgProjectCenterTv = null;
        target.itemPsgProjectCenterInput = null;
        target.itemPsgProjectInputDel = null;
        target.itemPsgProjectInputLl = null;
        target.itemViewDel = null;
        target.ivProjectArrow = null;
        target.llProjectCenter = null;
        target.ivCostArrow = null;
        // After this last line, the activity holds none of the bound views and the binding holds
        // no activity.
        target.hotelBookGiftTv = null;
    }
}
