/*
 * ButterKnife binding for the keyword-search holder: looks up its name and description text views
 * in the row and clears both on unbind, which may run once.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelKeywordSearchNodeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HotelKeywordSearchNodeViewBinder.ViewHolder target;

  @UiThread
  public HotelKeywordSearchNodeViewBinder$ViewHolder_ViewBinding(
      HotelKeywordSearchNodeViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Both views are required. A missing id or a non-TextView there makes the lookup throw,
    // leaving the later field unset.
    target.itemPickerText = Utils.findRequiredViewAsType(source, R.id.item_picker_text, "field 'itemPickerText'", TextView.class);
    target.itemDescText = Utils.findRequiredViewAsType(source, R.id.item_desc_text, "field 'itemDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelKeywordSearchNodeViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPickerText = null;
    target.itemDescText = null;
  }
}
