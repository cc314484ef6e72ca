/*
 * Connects each view field of HotelBreakActivity to the view with the matching id, and clears
 * those fields again on unbind. The quoted field names only label a failed lookup, which happens
 * if a view is missing or has another type.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelBreakActivity_ViewBinding implements Unbinder {
  private HotelBreakActivity target;

  @UiThread
  public HotelBreakActivity_ViewBinding(HotelBreakActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBreakActivity_ViewBinding(HotelBreakActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.hotel_breck_name, "field 'name'", TextView.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.hotel_breck_pay_type, "field 'pay_name'", TextView.class);
    target.add_bed = Utils.findRequiredViewAsType(source, R.id.hotel_breck_bed, "field 'add_bed'", TextView.class);
    target.pay_rule = Utils.findRequiredViewAsType(source, R.id.hotel_breck_pay_desc, "field 'pay_rule'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_break_lv, "field 'lv'", ListView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.hotel_breck_cancel_rule, "field 'cancel_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBreakActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, so a new binding needs a matching line
    // in both places.
    target.name = null;
    target.pay_name = null;
    target.add_bed = null;
    target.pay_rule = null;
    target.lv = null;
    target.cancel_tv = null;
  }
}
