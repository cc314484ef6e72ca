/*
 * Connects the four view fields of a StaticCarGroupDTOViewBinder.ViewHolder to widgets in the
 * inflated item_static_car_group row, and clears them again. The constructor looks up and casts
 * each required id. unbind nulls them and can succeed only once, since a repeat call sees target
 * as null and throws.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class StaticCarGroupDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StaticCarGroupDTOViewBinder.ViewHolder target;

  @UiThread
  public StaticCarGroupDTOViewBinder$ViewHolder_ViewBinding(
      StaticCarGroupDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Binding fails immediately if an id is absent or has another view type. The quoted string
    // names the field in that message.
    target.carTypeIMG = Utils.findRequiredViewAsType(source, R.id.carTypeIMG, "field 'carTypeIMG'", ImageView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The layoutbg id is bound to the field spelled layoutBG.
    target.layoutBG = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutBG'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticCarGroupDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above.
    this.target = null;

    target.carTypeIMG = null;
    target.carTypeName = null;
    target.layout = null;
    target.layoutBG = null;
  }
}
