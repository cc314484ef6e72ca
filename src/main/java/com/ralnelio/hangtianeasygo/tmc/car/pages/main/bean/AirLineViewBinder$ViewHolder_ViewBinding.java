/*
 * The constructor finds the name text view in an airline row and stores it in the holder, and
 * unbind clears that reference again; unbind may run only once per binding.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class AirLineViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private AirLineViewBinder.ViewHolder target;

  @UiThread
  public AirLineViewBinder$ViewHolder_ViewBinding(AirLineViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id, so the layout and the holder field must stay in
    // step.
    target.airLineName = Utils.findRequiredViewAsType(source, R.id.airLineName, "field 'airLineName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirLineViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airLineName = null;
  }
}
