/*
 * ButterKnife binding that fills the holder's single text view from the row view on construction
 * and clears it on unbind. Each instance can be unbound once.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelFiltLeftViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HotelFiltLeftViewBinder.ViewHolder target;

  @UiThread
  public HotelFiltLeftViewBinder$ViewHolder_ViewBinding(HotelFiltLeftViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.itemPickerText = Utils.findRequiredViewAsType(source, R.id.item_picker_text, "field 'itemPickerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelFiltLeftViewBinder.ViewHolder target = this.target;
    // Target is nulled before clearing, so a second unbind call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPickerText = null;
  }
}
