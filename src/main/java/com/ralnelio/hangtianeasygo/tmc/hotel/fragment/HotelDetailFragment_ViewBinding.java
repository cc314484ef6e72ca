/*
 * Binds a HotelDetailFragment to its layout: the constructor looks up four StateView fields and a
 * "more" view inside the given root and wires that view's clicks to onMoreClick. unbind reverses
 * every assignment so the fragment keeps no view references, and it may run only once, since a
 * second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.StateView;

public class HotelDetailFragment_ViewBinding implements Unbinder {
  private HotelDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View view7f080734;

  @UiThread
  public HotelDetailFragment_ViewBinding(final HotelDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a StateView, so the layout must
    // keep these ids.
    target.wifi = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_wifi, "field 'wifi'", StateView.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_park, "field 'park'", StateView.class);
    target.pkg = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_package, "field 'pkg'", StateView.class);
    target.meetingroom = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_meettingroom, "field 'meetingroom'", StateView.class);
    view = Utils.findRequiredView(source, R.id.hotel_detail_detail_more, "method 'onMoreClick'");
    view7f080734 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so rapid taps
    // reach onMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi = null;
    target.park = null;
    target.pkg = null;
    target.meetingroom = null;

    view7f080734.setOnClickListener(null);
    view7f080734 = null;
  }
}
