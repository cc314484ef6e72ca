/*
 * Binds the hotel order detail screen's views into HotelLittleOrderDetailActivity fields and
 * clears them again. The constructor looks up fifteen required views from the source hierarchy.
 * Most are cast to TextView, ListView or custom view types, and two are kept as plain View. One
 * view gets a debounced click listener that calls showPriceDialog. unbind nulls every field and
 * removes that listener; calling it twice throws.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemView;

public class HotelLittleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; nulled by unbind to mark the binding as cleared.
   */
  private HotelLittleOrderDetailActivity target;

  /**
   * The price-detail view, kept so unbind can remove its click listener.
   */
  private View view2131493186;

  @UiThread
  public HotelLittleOrderDetailActivity_ViewBinding(HotelLittleOrderDetailActivity target) {
    // Searches from the window's decor view, so all fifteen ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelLittleOrderDetailActivity_ViewBinding(final HotelLittleOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming its description string, when the id is missing or the view has
    // the wrong class, so layout mismatches show up at binding time.
    target.state = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_state, "field 'state'", TextView.class);
    target.orderNo_top = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_orderno_top, "field 'orderNo_top'", TextView.class);
    target.orderNo_bottom = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_orderno_bottom, "field 'orderNo_bottom'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_contact, "field 'contact'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_tel, "field 'tel'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_email, "field 'email'", TextView.class);
    // The ItemView and HotelDetailCardView casts require the layout to use those classes or
    // subclasses for these ids.
    target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_time_keep, "field 'timeKeep'", ItemView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_lv, "field 'lv'", ListView.class);
    // state_rl, price_ll and guarantee_ll are stored as plain View, so any widget type satisfies
    // them.
    target.state_rl = Utils.findRequiredView(source, R.id.hotel_little_detail_state_rl, "field 'state_rl'");
    target.cv = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_cv, "field 'cv'", HotelDetailCardView.class);
    view = Utils.findRequiredView(source, R.id.hotel_little_detail_click_pricedetail, "field 'price_ll' and method 'showPriceDialog'");
    target.price_ll = view;
    view2131493186 = view;
    // Debounced, so a rapid double tap opens the price dialog once.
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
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

    // Detaching the listener stops a late tap from calling showPriceDialog after unbinding.
    view2131493186.setOnClickListener(null);
    view2131493186 = null;
  }
}
