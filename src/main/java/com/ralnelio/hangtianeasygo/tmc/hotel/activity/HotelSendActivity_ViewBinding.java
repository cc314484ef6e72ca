/*
 * Wires a HotelSendActivity to its layout. The constructor looks up each required view, stores it
 * in the activity's fields, and attaches click and list-item listeners that forward to the
 * activity's onClick and onItemClick. Views that carry a listener are also kept in this object's
 * own fields so that unbind can later detach them. The expected lifecycle is to construct once and
 * then call unbind once; a second unbind throws because the target reference has already been
 * cleared.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;

public class HotelSendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled by unbind, which uses that
   * null to detect a repeated call.
   */
  private HotelSendActivity target;

  /**
   * Views with listeners are kept here only so that unbind can remove those listeners; views found
   * by lookup alone are not kept.
   */
  private View view2131232654;

  private View view2131232760;

  private View view2131232764;

  private View view2131232770;

  private View view2131231176;

  private View view2131232759;

  private View view2131232758;

  private View view2131232767;

  private View view2131232482;

  @UiThread
  public HotelSendActivity_ViewBinding(HotelSendActivity target) {
    // Uses the window's decor view as the search root, so every required view must already be in
    // the activity's content when this runs, that is, after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSendActivity_ViewBinding(final HotelSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description goes into that error message.
    target.state = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_state, "field 'state'", TextView.class);
    target.waitingtosend = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_waitingtosend, "field 'waitingtosend'", TextView.class);
    // The view is fetched untyped first so that the same instance can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.hotel_little_detail_orderno_top, "field 'order_tv' and method 'onClick'");
    target.order_tv = Utils.castView(view, R.id.hotel_little_detail_orderno_top, "field 'order_tv'", TextView.class);
    view2131232654 = view;
    // The debouncing listener filters repeated taps in quick succession before they reach doClick,
    // so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so the activity must tell them apart by the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_send_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_send_price_pay, "field 'price_pay'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_send_price_name, "field 'price_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_costcenter, "field 'costCenter' and method 'onClick'");
    target.costCenter = Utils.castView(view, R.id.hotel_send_detail_costcenter, "field 'costCenter'", ItemView.class);
    view2131232760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_project, "field 'projectCenter' and method 'onClick'");
    target.projectCenter = Utils.castView(view, R.id.hotel_send_detail_project, "field 'projectCenter'", ItemView.class);
    view2131232764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chuchaiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'chuchaiReason'", ItemView.class);
    target.weiItem = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_weiItem, "field 'weiItem'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_weiReason, "field 'weiReason' and method 'onClick'");
    target.weiReason = Utils.castView(view, R.id.hotel_send_detail_weiReason, "field 'weiReason'", ItemView.class);
    view2131232770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type in the layout is accepted for this
    // field.
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_send_guarantee_price_ll, "field 'guarantee_ll'");
    view = Utils.findRequiredView(source, R.id.approve_chose_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.approve_chose_lv, "field 'lv'", ListView.class);
    view2131231176 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, row view and row id are dropped, so the
        // activity must index its own data by position.
        target.onItemClick(p2);
      }
    });
    target.item_project = Utils.findRequiredView(source, R.id.hotel_send_detail_item_project, "field 'item_project'");
    target.item_costCenter = Utils.findRequiredView(source, R.id.hotel_send_detail_item_costcenter, "field 'item_costCenter'");
    target.item_weiReason = Utils.findRequiredView(source, R.id.hotel_send_detail_item_weiReason, "field 'item_weiReason'");
    // This view has no field in the activity, so the local variable is the only handle to it and
    // is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_commit, "method 'onClick'");
    view2131232759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_cancle, "method 'onClick'");
    view2131232758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_send_detail_state_rl, "method 'onClick'");
    view2131232767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_click_pricedetail, "method 'onClick'");
    view2131232482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field. The rest of the method can still
    // reach the activity, while a repeated call sees null and throws.
    HotelSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so the activity no longer holds these views after
    // unbinding.
    target.state = null;
    target.waitingtosend = null;
    target.order_tv = null;
    target.price_guarantee = null;
    target.price_pay = null;
    target.price_name = null;
    target.costCenter = null;
    target.projectCenter = null;
    target.chuchaiReason = null;
    target.weiItem = null;
    target.weiReason = null;
    target.guarantee_ll = null;
    target.lv = null;
    target.item_project = null;
    target.item_costCenter = null;
    target.item_weiReason = null;

    // Detaches each listener because every anonymous listener captures the activity, and leaving
    // them attached would keep the activity reachable from the views.
    view2131232654.setOnClickListener(null);
    view2131232654 = null;
    view2131232760.setOnClickListener(null);
    view2131232760 = null;
    view2131232764.setOnClickListener(null);
    view2131232764 = null;
    view2131232770.setOnClickListener(null);
    view2131232770 = null;
    ((AdapterView<?>) view2131231176).setOnItemClickListener(null);
    view2131231176 = null;
    view2131232759.setOnClickListener(null);
    view2131232759 = null;
    view2131232758.setOnClickListener(null);
    view2131232758 = null;
    view2131232767.setOnClickListener(null);
    view2131232767 = null;
    view2131232482.setOnClickListener(null);
    view2131232482 = null;
  }
}
