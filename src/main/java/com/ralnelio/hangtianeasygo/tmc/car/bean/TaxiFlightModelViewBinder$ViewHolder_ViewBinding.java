/*
 * Connects the five view fields of a TaxiFlightModelViewBinder.ViewHolder to widgets in the
 * inflated flight row. unbind nulls them. Each id must exist with the right type, or binding
 * fails. The first unbind clears target, so a second one throws instead of running again.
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

public class TaxiFlightModelViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TaxiFlightModelViewBinder.ViewHolder target;

  @UiThread
  public TaxiFlightModelViewBinder$ViewHolder_ViewBinding(TaxiFlightModelViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error that is raised if to_city_tv is missing.
    target.toCityTv = Utils.findRequiredViewAsType(source, R.id.to_city_tv, "field 'toCityTv'", TextView.class);
    target.fromCityTv = Utils.findRequiredViewAsType(source, R.id.from_city_tv, "field 'fromCityTv'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.hangbanTv = Utils.findRequiredViewAsType(source, R.id.hangban_tv, "field 'hangbanTv'", TextView.class);
    target.arrowDataTv = Utils.findRequiredViewAsType(source, R.id.arrow_data_tv, "field 'arrowDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiFlightModelViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes a repeated unbind
    // detectable.
    this.target = null;

    target.toCityTv = null;
    target.fromCityTv = null;
    target.imageView2 = null;
    target.hangbanTv = null;
    target.arrowDataTv = null;
  }
}
