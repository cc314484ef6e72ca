/*
 * Puts the holder's list view in place from the filter-bar item view, and nulls it again on
 * unbind. A second call to unbind throws IllegalStateException.
 */
package com.velratro.tmc.hotel.viewbinder.FilterCity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FilterCityFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FilterCityFilterBarViewBinder.ViewHolder target;

  @UiThread
  public FilterCityFilterBarViewBinder$ViewHolder_ViewBinding(
      FilterCityFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.filterCityRv = Utils.findRequiredViewAsType(source, R.id.filter_city_rv, "field 'filterCityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCityFilterBarViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any repeated unbind reaches the check above.
    this.target = null;

    target.filterCityRv = null;
  }
}
