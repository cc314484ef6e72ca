/*
 * Wires a ViewHolder's three widget fields to views in an inflated row and clears them again on
 * unbind. The constructor looks up each required view by resource id and casts it to the field's
 * widget type.
 */
package com.velratro.tmc.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ProconfvalueBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ProconfvalueBeanViewBinder.ViewHolder target;

  @UiThread
  public ProconfvalueBeanViewBinder$ViewHolder_ViewBinding(ProconfvalueBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.keyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'keyTv'", TextView.class);
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'valueEt'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProconfvalueBeanViewBinder.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so any later unbind call fails the check above.
    this.target = null;

    target.keyTv = null;
    target.valueEt = null;
    target.saveBtn = null;
  }
}
