/*
 * Looks up the password-change views in a root view, stores them in UpdatePasswordActivity's
 * fields, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's window decor view, so the activity's layout must be set before it runs. Each lookup
 * fails, naming the quoted field, if its id is absent or has the wrong type.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same activity's fields; it is nulled once unbind has run.
   */
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.nowPassword = Utils.findRequiredViewAsType(source, R.id.update_password_nowPassword, "field 'nowPassword'", ItemView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.update_password_newPassword, "field 'newPassword'", ItemView.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.update_password_newPassword2, "field 'newPassword2'", ItemView.class);
    target.forget = Utils.findRequiredView(source, R.id.update_password_forget, "field 'forget'");
    target.sure = Utils.findRequiredView(source, R.id.update_password_sure, "field 'sure'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind call fails here because the first one already left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowPassword = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.forget = null;
    target.sure = null;
  }
}
