/*
 * Binds the six view fields of TaxiFlightModelViewBinder.ViewHolder, including the selection
 * image, the city and flight texts and an image, by looking each id up in the source view, and
 * clears them in unbind. Every id must exist with the expected type, or the required lookup fails.
 * unbind nulls target before the fields, so a second call throws IllegalStateException instead of
 * repeating.
 */
package com.velratro.tmc.usecar.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TaxiFlightModelViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TaxiFlightModelViewBinder.ViewHolder target;

  @UiThread
  public TaxiFlightModelViewBinder$ViewHolder_ViewBinding(TaxiFlightModelViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when an id is missing or its view
    // has another type.
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.is_select_img, "field 'isSelectImg'", ImageView.class);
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
    this.target = null;

    target.isSelectImg = null;
    target.toCityTv = null;
    target.fromCityTv = null;
    target.imageView2 = null;
    target.hangbanTv = null;
    target.arrowDataTv = null;
  }
}
