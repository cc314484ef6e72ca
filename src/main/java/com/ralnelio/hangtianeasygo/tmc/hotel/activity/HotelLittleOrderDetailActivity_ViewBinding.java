/*
 * Binds the order detail screen's views to fields of its activity, taking them from the decor view
 * or a given root, and wires a single click. Most views are plain lookups. Only the price detail
 * row gets a listener, and that listener calls showPriceDialog on the activity. unbind nulls every
 * field it filled, removes that one listener, and rejects a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.HotelDetailCardView;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;

public class HotelLittleOrderDetailActivity_ViewBinding implements Unbinder {
  private HotelLittleOrderDetailActivity target;

  private View view2131232647;

  @UiThread
  public HotelLittleOrderDetailActivity_ViewBinding(HotelLittleOrderDetailActivity target) {
    // The decor view is the root, so the content view must be set before this runs or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelLittleOrderDetailActivity_ViewBinding(final HotelLittleOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and each typed lookup also throws if the view is
    // not of the given class, so the layout must contain all of these views with matching types.
    target.state = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_state, "field 'state'", TextView.class);
    target.orderNo_top = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_orderno_top, "field 'orderNo_top'", TextView.class);
    target.orderNo_bottom = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_orderno_bottom, "field 'orderNo_bottom'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_contact, "field 'contact'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_tel, "field 'tel'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_email, "field 'email'", TextView.class);
    // The cast check needs the layout view to be an ItemView or a subclass of it.
    target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_time_keep, "field 'timeKeep'", ItemView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_lv, "field 'lv'", ListView.class);
    // state_rl, price_ll and guarantee_ll are plain View fields, so any view type in the layout
    // satisfies them.
    target.state_rl = Utils.findRequiredView(source, R.id.hotel_little_detail_state_rl, "field 'state_rl'");
    target.cv = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_cv, "field 'cv'", HotelDetailCardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hotel_little_detail_click_pricedetail, "field 'price_ll' and method 'showPriceDialog'");
    // This view is both an activity field and a click source, so it is also kept in view2131232647
    // for unbind to detach.
    target.price_ll = view;
    view2131232647 = view;
    // The debouncing listener keeps rapid repeated taps from each invoking showPriceDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceDialog();
      }
    });
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_little_detail_guarantee_price_ll, "field 'guarantee_ll'");
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_price_name, "field 'price_name'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_price, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelLittleOrderDetailActivity target = this.target;
    // This throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.orderNo_top = null;
    target.orderNo_bottom = null;
    target.contact = null;
    target.tel = null;
    target.email = null;
    target.timeKeep = null;
    target.lv = null;
    target.state_rl = null;
    target.cv = null;
    target.price_ll = null;
    target.guarantee_ll = null;
    target.price_name = null;
    target.price_pay = null;
    target.price_guarantee = null;

    // Only this view had a listener, so it is the only one detached; the nulling above releases
    // the rest.
    view2131232647.setOnClickListener(null);
    view2131232647 = null;
  }
}
