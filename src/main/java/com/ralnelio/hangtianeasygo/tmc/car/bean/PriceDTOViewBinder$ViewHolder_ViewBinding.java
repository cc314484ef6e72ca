/*
 * Connects the view fields of a PriceDTOViewBinder.ViewHolder to the widgets of an inflated price
 * row, and later clears them. The constructor looks up each id under the source view and casts it
 * to the field's type. unbind nulls the same seven fields. Bindings can be cleared only once: the
 * second call finds target null and throws.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class PriceDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PriceDTOViewBinder.ViewHolder target;

  @UiThread
  public PriceDTOViewBinder$ViewHolder_ViewBinding(PriceDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at bind time if the id is missing or the view has
    // another type. The quoted text names the field in that error.
    target.carTypeIcon = Utils.findRequiredViewAsType(source, R.id.carTypeIcon, "field 'carTypeIcon'", ImageView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.carTypeNameNotice = Utils.findRequiredViewAsType(source, R.id.carTypeNameNotice, "field 'carTypeNameNotice'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.wbIcon = Utils.findRequiredViewAsType(source, R.id.wb_icon, "field 'wbIcon'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets target be nulled before the fields are cleared.
    PriceDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind hit the check above instead of clearing the
    // fields again.
    this.target = null;

    target.carTypeIcon = null;
    target.carTypeName = null;
    target.carTypeNameNotice = null;
    target.priceTV = null;
    target.wbIcon = null;
    target.textView13 = null;
    target.btnAction = null;
  }
}
