/*
 * Binds titleTv and routePricesRecyclerView of PlaneBottomShowFilterBarViewBinder.ViewHolder from
 * the inflated view and clears both on unbind. unbind() may run only once per binding.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneBottomShowFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PlaneBottomShowFilterBarViewBinder.ViewHolder target;

  @UiThread
  public PlaneBottomShowFilterBarViewBinder$ViewHolder_ViewBinding(PlaneBottomShowFilterBarViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The required lookup throws if routePricesRecyclerView is missing or is not a RecyclerView.
    target.routePricesRecyclerView = Utils.findRequiredViewAsType(source, R.id.routePricesRecyclerView, "field 'routePricesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneBottomShowFilterBarViewBinder.ViewHolder target = this.target;
    // A second unbind() sees the null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.routePricesRecyclerView = null;
  }
}
