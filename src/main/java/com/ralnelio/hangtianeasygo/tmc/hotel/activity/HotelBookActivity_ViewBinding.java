/*
 * Wires the hotel booking screen's views to the activity's fields and click handler, using Butter
 * Knife. The constructor looks up every required view by resource id under the root view, casts it
 * to the field's type and stores it on the activity. Eleven clickable views get debounced
 * listeners that all forward to the activity's single onViewClick. unbind() must run once, after
 * construction: it nulls every bound field and detaches every listener, and a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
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
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class HotelBookActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null value here marks the bindings as already
   * cleared.
   */
  private HotelBookActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind() can remove its listener later;
   * for the last four it is the only reference, because the activity has no field for them.
   */
  private View roomNumView;

  private View timeKeepView;

  private View applyNoLogoView;

  private View addLsView;

  private View ivCostCenterView;

  private View ivProjectCenterView;

  private View weiReasonView;

  private View roomDetailView;

  private View clickPriceDetailView;

  private View commitView;

  private View clickAddPsgView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails.
   */
  @UiThread
  public HotelBookActivity_ViewBinding(HotelBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBookActivity_ViewBinding(final HotelBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it; if the view is missing or of
    // another type it throws, and the quoted description names the field in that error.
    target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_name, "field 'hotel_name'", TextView.class);
    target.room_info = Utils.findRequiredViewAsType(source, R.id.hotel_book_roominfo, "field 'room_info'", TextView.class);
    target.book_date = Utils.findRequiredViewAsType(source, R.id.hotel_book_date, "field 'book_date'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.hotel_book_cancel_rule, "field 'rule'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'price_name'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted here.
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_book_guarantee_price_ll, "field 'guarantee_ll'");
    // Views that are both fields and click targets use the local view: looked up once, cast into
    // the field, kept in roomNumView for unbinding, then given a listener.
    view = Utils.findRequiredView(source, R.id.hotel_book_room_num, "field 'room_num' and method 'onViewClick'");
    target.room_num = Utils.castView(view, R.id.hotel_book_room_num, "field 'room_num'", ItemView.class);
    roomNumView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClick with the clicked view, so the
        // activity must tell the views apart by p0's id.
        target.onViewClick(p0);
      }
    });
    target.contact = Utils.findRequiredViewAsType(source, R.id.hotel_book_contact, "field 'contact'", ItemView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_book_tel, "field 'tel'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.hotel_book_room_keep, "field 'timeKeep' and method 'onViewClick'");
    target.timeKeep = Utils.castView(view, R.id.hotel_book_room_keep, "field 'timeKeep'", ItemView.class);
    timeKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.timeKeep_ll = Utils.findRequiredView(source, R.id.item_hotel_book_room_keep_ll, "field 'timeKeep_ll'");
    target.email = Utils.findRequiredViewAsType(source, R.id.hotel_book_email, "field 'email'", ItemView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_book_lv, "field 'lv'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hotel_book_title, "field 'title'", TitleView.class);
    target.applyNo = Utils.findRequiredViewAsType(source, R.id.hotel_book_applyNo, "field 'applyNo'", ItemView.class);
    target.item_applyNo = Utils.findRequiredView(source, R.id.hotel_book_item_applyNo, "field 'item_applyNo'");
    // applyNo_logo and add_ls are stored uncast, as View, so their lookups check only that the
    // view exists.
    view = Utils.findRequiredView(source, R.id.hotel_book_applyNo_logo, "field 'applyNo_logo' and method 'onViewClick'");
    target.applyNo_logo = view;
    applyNoLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_click_addLSpsg, "field 'add_ls' and method 'onViewClick'");
    target.add_ls = view;
    addLsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.item_paytype = Utils.findRequiredView(source, R.id.hotel_book_paytype, "field 'item_paytype'");
    target.rg = Utils.findRequiredViewAsType(source, R.id.hotel_book_rg, "field 'rg'", RadioGroup.class);
    target.costCenter = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_costcenter, "field 'costCenter'", ItemView.class);
    target.projectCenter = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_project, "field 'projectCenter'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.hotel_book_cost_iv, "field 'ivCostCenter' and method 'onViewClick'");
    target.ivCostCenter = Utils.castView(view, R.id.hotel_book_cost_iv, "field 'ivCostCenter'", ImageView.class);
    ivCostCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_project_iv, "field 'ivProjectCenter' and method 'onViewClick'");
    target.ivProjectCenter = Utils.castView(view, R.id.hotel_book_project_iv, "field 'ivProjectCenter'", ImageView.class);
    ivProjectCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.chuchaiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'chuchaiReason'", ItemView.class);
    target.weiItem = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_weiItem, "field 'weiItem'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_weiReason, "field 'weiReason' and method 'onViewClick'");
    target.weiReason = Utils.castView(view, R.id.hotel_send_detail_weiReason, "field 'weiReason'", ItemView.class);
    weiReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.approveListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'approveListView'", MyListView.class);
    target.itemCostCenter = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_item_costcenter, "field 'itemCostCenter'", LinearLayout.class);
    target.itemProject = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_item_project, "field 'itemProject'", LinearLayout.class);
    target.itemWeiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_item_weiReason, "field 'itemWeiReason'", FrameLayout.class);
    target.itemApprove = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'itemApprove'", LinearLayout.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.hotel_book_mark, "field 'mark'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_book, "field 'contentLayout'", RelativeLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", LinearLayout.class);
    // Click-only binding: the description names just the method, and the view is kept solely in
    // roomDetailView for unbinding.
    view = Utils.findRequiredView(source, R.id.hotel_book_room_detail, "method 'onViewClick'");
    roomDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_click_pricedetail, "method 'onViewClick'");
    clickPriceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_commit, "method 'onViewClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_click_addpsg, "method 'onViewClick'");
    clickAddPsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: take the target and mark it cleared first, then null the activity's
   * fields, then detach the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotelBookActivity target = this.target;
    // A repeated unbind() finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotel_name = null;
    target.room_info = null;
    target.book_date = null;
    target.rule = null;
    target.price_pay = null;
    target.price_guarantee = null;
    target.price_name = null;
    target.guarantee_ll = null;
    target.room_num = null;
    target.contact = null;
    target.tel = null;
    target.timeKeep = null;
    target.timeKeep_ll = null;
    target.email = null;
    target.lv = null;
    target.title = null;
    target.applyNo = null;
    target.item_applyNo = null;
    target.applyNo_logo = null;
    target.add_ls = null;
    target.item_paytype = null;
    target.rg = null;
    target.costCenter = null;
    target.projectCenter = null;
    target.ivCostCenter = null;
    target.ivProjectCenter = null;
    target.chuchaiReason = null;
    target.weiItem = null;
    target.weiReason = null;
    target.approveListView = null;
    target.itemCostCenter = null;
    target.itemProject = null;
    target.itemWeiReason = null;
    target.itemApprove = null;
    target.mark = null;
    target.contentLayout = null;
    target.btnSend = null;

    // Each listener captures the activity, so removing it here stops these views from keeping the
    // activity reachable after unbinding.
    roomNumView.setOnClickListener(null);
    roomNumView = null;
    timeKeepView.setOnClickListener(null);
    timeKeepView = null;
    applyNoLogoView.setOnClickListener(null);
    applyNoLogoView = null;
    addLsView.setOnClickListener(null);
    addLsView = null;
    ivCostCenterView.setOnClickListener(null);
    ivCostCenterView = null;
    ivProjectCenterView.setOnClickListener(null);
    ivProjectCenterView = null;
    weiReasonView.setOnClickListener(null);
    weiReasonView = null;
    roomDetailView.setOnClickListener(null);
    roomDetailView = null;
    clickPriceDetailView.setOnClickListener(null);
    clickPriceDetailView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    clickAddPsgView.setOnClickListener(null);
    clickAddPsgView = null;
  }
}
