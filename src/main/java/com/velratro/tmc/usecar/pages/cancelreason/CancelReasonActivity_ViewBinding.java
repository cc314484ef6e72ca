/*
 * Binds CancelReasonActivity's annotated view fields to their views by id and sets them back to
 * null in unbind.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CancelReasonActivity_ViewBinding implements Unbinder {
  private CancelReasonActivity target;

  @UiThread
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has a different type.
    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.carDescribleRuleTv = null;
    target.reasonRv = null;
    target.submitBtn = null;
    target.reasonEt = null;
    target.bottom_layout = null;
  }
}
