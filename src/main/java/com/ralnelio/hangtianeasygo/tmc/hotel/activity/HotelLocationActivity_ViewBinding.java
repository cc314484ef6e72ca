/*
 * Binds the location screen's radio group and list to its activity and forwards list item taps to
 * onItemClick by position.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class HotelLocationActivity_ViewBinding implements Unbinder {
  private HotelLocationActivity target;

  private View view2131232665;

  @UiThread
  public HotelLocationActivity_ViewBinding(HotelLocationActivity target) {
    // Views are looked up from the decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelLocationActivity_ViewBinding(final HotelLocationActivity target, View source) {
    this.target = target;

    // No listener is attached to the radio group here, so unbind only nulls this field.
    target.rg = Utils.findRequiredViewAsType(source, R.id.hotel_location_rg, "field 'rg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hotel_location_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.hotel_location_lv, "field 'lv'", ListView.class);
    view2131232665 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is forwarded; the row view and the id are ignored.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.lv = null;

    ((AdapterView<?>) view2131232665).setOnItemClickListener(null);
    view2131232665 = null;
  }
}
