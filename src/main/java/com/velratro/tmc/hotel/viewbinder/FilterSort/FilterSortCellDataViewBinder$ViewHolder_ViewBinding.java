/*
 * Puts the holder's name text view in place from the given item view, and clears it again on
 * unbind. Unbind works only once: it nulls the stored holder, so a second call throws.
 */
package com.velratro.tmc.hotel.viewbinder.FilterSort;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FilterSortCellDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FilterSortCellDataViewBinder.ViewHolder target;

  @UiThread
  public FilterSortCellDataViewBinder$ViewHolder_ViewBinding(
      FilterSortCellDataViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout has no TextView with this id, or if that view is of another
    // type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSortCellDataViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
