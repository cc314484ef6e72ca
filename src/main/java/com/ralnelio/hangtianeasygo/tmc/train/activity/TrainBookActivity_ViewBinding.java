/*
 * Connects the train booking screen's views to TrainBookActivity's fields and wires one click
 * handler, using the ButterKnife library. The constructor looks up each view by resource id in a
 * source view tree, casts it where a type is given, and writes it straight into the activity's
 * fields. One view also gets a debounced listener that calls onAddLsPsg. unbind reverses this by
 * nulling every bound field and detaching that listener. The fields hold views only between
 * construction and unbind, and unbind can succeed just once.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class TrainBookActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is what makes a
   * second unbind fail.
   */
  private TrainBookActivity target;

  /**
   * Kept apart from target.add_ls because unbind nulls the activity fields before it removes the
   * listener, so it needs its own reference to the view.
   */
  private View addLsClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the required lookups throw.
   */
  @UiThread
  public TrainBookActivity_ViewBinding(TrainBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has the
   * wrong type. The quoted text names the field, or field and method, in that error message. So
   * any layout change must keep every id below present with a compatible view class.
   */
  @UiThread
  public TrainBookActivity_ViewBinding(final TrainBookActivity target, View source) {
    this.target = target;

    // Temporary holder for the one view that is both stored in a field and given a click listener.
    View view;
    target.traincode = Utils.findRequiredViewAsType(source, R.id.plane_detail_airline, "field 'traincode'", TextView.class);
    target.start_station = Utils.findRequiredViewAsType(source, R.id.train_detail_start_station, "field 'start_station'", TextView.class);
    target.end_station = Utils.findRequiredViewAsType(source, R.id.train_detail_end_station, "field 'end_station'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.train_detail_start_time, "field 'start_time'", TextView.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.train_detail_start_date, "field 'start_date'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.train_detail_end_time, "field 'end_time'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.train_detail_end_date, "field 'end_date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.train_detail_time, "field 'time'", TextView.class);
    target.seattype = Utils.findRequiredViewAsType(source, R.id.train_book_seattype, "field 'seattype'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.train_book_price, "field 'price'", TextView.class);
    target.allprice = Utils.findRequiredViewAsType(source, R.id.train_book_allprice, "field 'allprice'", TextView.class);
    target.run_time = Utils.findRequiredViewAsType(source, R.id.train_detail_runtime, "field 'run_time'", TextView.class);
    target.addpsg = Utils.findRequiredView(source, R.id.train_book_click_addpsg, "field 'addpsg'");
    target.pricedetail = Utils.findRequiredView(source, R.id.train_book_click_pricedetail, "field 'pricedetail'");
    target.commit = Utils.findRequiredView(source, R.id.train_book_commit, "field 'commit'");
    target.addr_ll = Utils.findRequiredView(source, R.id.train_book_addr_ll, "field 'addr_ll'");
    target.item_applyNo = Utils.findRequiredView(source, R.id.train_book_item_applyNo, "field 'item_applyNo'");
    target.applyNo_logo = Utils.findRequiredView(source, R.id.train_book_applyNo_logo, "field 'applyNo_logo'");
    target.wei = Utils.findRequiredViewAsType(source, R.id.train_book_wei, "field 'wei'", ImageView.class);
    // The views bound without a type are kept as plain View, so the activity can only use generic
    // View methods on them unless it casts.
    target.cover = Utils.findRequiredView(source, R.id.train_book_cover, "field 'cover'");
    target.contact = Utils.findRequiredViewAsType(source, R.id.train_book_contact_et, "field 'contact'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.train_book_tel_et, "field 'tel'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.train_book_email_et, "field 'email'", EditText.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.train_book_addr_et, "field 'addr'", EditText.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.train_book_lv, "field 'lv'", ListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.train_book_title, "field 'titleView'", TitleView.class);
    target.applyNo = Utils.findRequiredViewAsType(source, R.id.train_book_applyNo, "field 'applyNo'", ItemView.class);
    // This view has two roles, hence the combined field and method description in the error text.
    view = Utils.findRequiredView(source, R.id.train_book_click_addLSpsg, "field 'add_ls' and method 'onAddLsPsg'");
    target.add_ls = view;
    addLsClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onAddLsPsg once. It captures the final target, which is why the
    // listener must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddLsPsg(clickedView);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.train_book_rg, "field 'rg'", RadioGroup.class);
    target.item_paytype = Utils.findRequiredView(source, R.id.train_book_paytype, "field 'item_paytype'");
    target.trainBookIsmoreTv = Utils.findRequiredViewAsType(source, R.id.train_book_ismore_tv, "field 'trainBookIsmoreTv'", TextView.class);
    target.trainBookIsmoreLl = Utils.findRequiredViewAsType(source, R.id.train_book_ismore_ll, "field 'trainBookIsmoreLl'", LinearLayout.class);
    target.tv_costCenter = Utils.findRequiredViewAsType(source, R.id.train_order_detail_costCenter, "field 'tv_costCenter'", EditText.class);
    target.tv_projectCenter = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item, "field 'tv_projectCenter'", EditText.class);
    target.iv_costCenter = Utils.findRequiredViewAsType(source, R.id.train_book_cost_iv, "field 'iv_costCenter'", ImageView.class);
    target.iv_projectCenter = Utils.findRequiredViewAsType(source, R.id.train_book_project_iv, "field 'iv_projectCenter'", ImageView.class);
    target.et_chuchaiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_reason, "field 'et_chuchaiReason'", EditText.class);
    target.tv_weiBeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiReason, "field 'tv_weiBeiReason'", TextView.class);
    target.approveListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'approveListView'", ListView.class);
    target.itemCostCenter = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_costCenter, "field 'itemCostCenter'", LinearLayout.class);
    target.itemProject = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_project, "field 'itemProject'", LinearLayout.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_reason, "field 'itemReason'", LinearLayout.class);
    target.itemWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_weiReason, "field 'itemWeiReason'", LinearLayout.class);
    target.itemApprove = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'itemApprove'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvName'", TextView.class);
    target.showCode = Utils.findRequiredViewAsType(source, R.id.train_book_showCode, "field 'showCode'", ItemView.class);
    target.delPerson = Utils.findRequiredViewAsType(source, R.id.item_view_del_person, "field 'delPerson'", ImageView.class);
    target.delPhone = Utils.findRequiredViewAsType(source, R.id.item_view_del_phone, "field 'delPhone'", ImageView.class);
    target.delChuChai = Utils.findRequiredViewAsType(source, R.id.item_view_del_chuchai, "field 'delChuChai'", ImageView.class);
    // Binds the root layout of the screen itself, by the same lookup as the child views.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_train_book, "field 'contentLayout'", RelativeLayout.class);
    target.seatsLayout = Utils.findRequiredViewAsType(source, R.id.train_book_item_seats, "field 'seatsLayout'", FrameLayout.class);
    target.itemSeats = Utils.findRequiredViewAsType(source, R.id.train_book_tv_seats, "field 'itemSeats'", ItemView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainBookActivity target = this.target;
    // A second call, or a call after a failed first one cleared target, throws here rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step fails, this binding is marked as unbound.
    this.target = null;

    // Nulling every field lets the activity stop holding the view tree after unbind. Any activity
    // code that runs later must expect null here.
    target.traincode = null;
    target.start_station = null;
    target.end_station = null;
    target.start_time = null;
    target.start_date = null;
    target.end_time = null;
    target.end_date = null;
    target.time = null;
    target.seattype = null;
    target.price = null;
    target.allprice = null;
    target.run_time = null;
    target.addpsg = null;
    target.pricedetail = null;
    target.commit = null;
    target.addr_ll = null;
    target.item_applyNo = null;
    target.applyNo_logo = null;
    target.wei = null;
    target.cover = null;
    target.contact = null;
    target.tel = null;
    target.email = null;
    target.addr = null;
    target.lv = null;
    target.titleView = null;
    target.applyNo = null;
    target.add_ls = null;
    target.rg = null;
    target.item_paytype = null;
    target.trainBookIsmoreTv = null;
    target.trainBookIsmoreLl = null;
    target.tv_costCenter = null;
    target.tv_projectCenter = null;
    target.iv_costCenter = null;
    target.iv_projectCenter = null;
    target.et_chuchaiReason = null;
    target.tv_weiBeiReason = null;
    target.approveListView = null;
    target.itemCostCenter = null;
    target.itemProject = null;
    target.itemReason = null;
    target.itemWeiReason = null;
    target.itemApprove = null;
    target.tvName = null;
    target.showCode = null;
    target.delPerson = null;
    target.delPhone = null;
    target.delChuChai = null;
    target.contentLayout = null;
    target.seatsLayout = null;
    target.itemSeats = null;
    target.btnSend = null;

    // Removing the listener drops the anonymous class that holds the activity. Clicks after unbind
    // then no longer reach onAddLsPsg.
    addLsClickView.setOnClickListener(null);
    addLsClickView = null;
  }
}
