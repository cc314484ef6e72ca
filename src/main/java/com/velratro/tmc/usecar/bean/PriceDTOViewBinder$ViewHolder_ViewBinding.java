/*
 * Binds the eight view fields of PriceDTOViewBinder.ViewHolder by finding each layout id under the
 * given source view and casting it to the field's type, and sets them back to null in unbind. The
 * constructor must run before the holder's fields are read. unbind works once: it clears target
 * first, so a second call finds null and throws IllegalStateException.
 */
package com.velratro.tmc.usecar.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PriceDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PriceDTOViewBinder.ViewHolder target;

  @UiThread
  public PriceDTOViewBinder$ViewHolder_ViewBinding(PriceDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with the quoted field description when the id is
    // absent or the view has another type, so the layout must contain all eight ids.
    target.carTypeIcon = Utils.findRequiredViewAsType(source, R.id.carTypeIcon, "field 'carTypeIcon'", ImageView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", CardView.class);
    target.wbIcon = Utils.findRequiredViewAsType(source, R.id.wb_icon, "field 'wbIcon'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.is_select_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind hit the check above instead
    // of silently running again.
    this.target = null;

    target.carTypeIcon = null;
    target.carTypeName = null;
    target.priceTV = null;
    target.textView13 = null;
    target.btnAction = null;
    target.wbIcon = null;
    target.rootLayout = null;
    target.isSelectImg = null;
  }
}
