/*
 * Binds HotelFiltActivity's radio group and list view into its fields and sends taps on the cancel
 * and sure views to the activity's single onClick method. onClick gets the tapped view to tell the
 * two apart. Both button views are kept privately so unbind can detach their listeners; unbind
 * clears everything and rejects a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class HotelFiltActivity_ViewBinding implements Unbinder {
  private HotelFiltActivity target;

  private View cancleClickView;

  private View sureClickView;

  @UiThread
  public HotelFiltActivity_ViewBinding(HotelFiltActivity target) {
    // Searches the whole window layout via its decor view for every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelFiltActivity_ViewBinding(final HotelFiltActivity target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.hotel_filt_rg, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_filt_lv, "field 'lv'", ListView.class);
    // Bound only for its listener; no activity field holds this view, so cancleClickView is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.hotel_filt_cancle, "method 'onClick'");
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_filt_sure, "method 'onClick'");
    sureClickView = view;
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
    HotelFiltActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass over fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.lv = null;

    // Listeners are detached before references are dropped, so the buttons no longer reach the
    // activity.
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
