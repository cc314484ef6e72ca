/*
 * Connects the views of an AirStopoverDTOViewBinder.ViewHolder to its fields. The constructor
 * looks up five views by id in the row's root view and assigns them, and unbind clears those
 * fields and the target. The binding can be released only once.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class AirStopoverDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private AirStopoverDTOViewBinder.ViewHolder target;

  @UiThread
  public AirStopoverDTOViewBinder$ViewHolder_ViewBinding(
      AirStopoverDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all five ids.
    target.toCityTv = Utils.findRequiredViewAsType(source, R.id.to_city_tv, "field 'toCityTv'", TextView.class);
    target.fromCityTv = Utils.findRequiredViewAsType(source, R.id.from_city_tv, "field 'fromCityTv'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.hangbanTv = Utils.findRequiredViewAsType(source, R.id.hangban_tv, "field 'hangbanTv'", TextView.class);
    target.arrowDataTv = Utils.findRequiredViewAsType(source, R.id.arrow_data_tv, "field 'arrowDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirStopoverDTOViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding cannot be reused after this point.
    this.target = null;

    target.toCityTv = null;
    target.fromCityTv = null;
    target.imageView2 = null;
    target.hangbanTv = null;
    target.arrowDataTv = null;
  }
}
