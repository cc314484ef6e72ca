/*
 * Binds the icon, name text and two LinearLayouts of StaticCarGroupDTOViewBinder.ViewHolder from
 * the source view and sets them to null in unbind. All four ids must be present with matching
 * types or the required lookup fails. unbind clears target first, so calling it a second time
 * throws IllegalStateException.
 */
package com.velratro.tmc.usecar.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class StaticCarGroupDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StaticCarGroupDTOViewBinder.ViewHolder target;

  @UiThread
  public StaticCarGroupDTOViewBinder$ViewHolder_ViewBinding(StaticCarGroupDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.carTypeIMG = Utils.findRequiredViewAsType(source, R.id.carTypeIMG, "field 'carTypeIMG'", ImageView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.layoutBG = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutBG'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticCarGroupDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the null check instead of
    // running twice.
    this.target = null;

    target.carTypeIMG = null;
    target.carTypeName = null;
    target.layout = null;
    target.layoutBG = null;
  }
}
