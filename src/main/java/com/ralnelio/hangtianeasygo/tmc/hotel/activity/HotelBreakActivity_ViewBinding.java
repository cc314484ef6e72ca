/*
 * Binds the hotel break screen: six views are looked up by id and stored in the activity's fields,
 * and the close view gets a debounced listener that calls the activity's close(). unbind() nulls
 * those fields and removes that listener, and throws if it is called a second time.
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

public class HotelBreakActivity_ViewBinding implements Unbinder {
  private HotelBreakActivity target;

  private View closeView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public HotelBreakActivity_ViewBinding(HotelBreakActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBreakActivity_ViewBinding(final HotelBreakActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.hotel_breck_name, "field 'name'", TextView.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.hotel_breck_pay_type, "field 'pay_name'", TextView.class);
    target.add_bed = Utils.findRequiredViewAsType(source, R.id.hotel_breck_bed, "field 'add_bed'", TextView.class);
    target.pay_rule = Utils.findRequiredViewAsType(source, R.id.hotel_breck_pay_desc, "field 'pay_rule'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_break_lv, "field 'lv'", ListView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.hotel_breck_cancel_rule, "field 'cancel_tv'", TextView.class);
    // The close view is a click target with no matching activity field, so closeView is the only
    // reference that lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.hotel_break_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Repeat taps that arrive while the debouncing listener is disabled are dropped, so
        // close() runs once per burst.
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBreakActivity target = this.target;
    // target is both the reference being released and the flag for a finished unbind; nulling it
    // first makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pay_name = null;
    target.add_bed = null;
    target.pay_rule = null;
    target.lv = null;
    target.cancel_tv = null;

    // Removing the listener drops its captured reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
