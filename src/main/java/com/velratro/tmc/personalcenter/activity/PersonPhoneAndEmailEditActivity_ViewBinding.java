/*
 * Finds the phone field, the email field and the Save button by id in a root view and assigns them
 * to the edit activity, then nulls them on unbind. A lookup throws when a view is missing or of
 * another type. A second unbind also throws, because the target is cleared first.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewYCEdit;

public class PersonPhoneAndEmailEditActivity_ViewBinding implements Unbinder {
  private PersonPhoneAndEmailEditActivity target;

  @UiThread
  public PersonPhoneAndEmailEditActivity_ViewBinding(PersonPhoneAndEmailEditActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonPhoneAndEmailEditActivity_ViewBinding(PersonPhoneAndEmailEditActivity target, View source) {
    this.target = target;

    target.phoneItem = Utils.findRequiredViewAsType(source, R.id.phone_item, "field 'phoneItem'", ItemViewYCEdit.class);
    target.emailItem = Utils.findRequiredViewAsType(source, R.id.email_item, "field 'emailItem'", ItemViewYCEdit.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonPhoneAndEmailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneItem = null;
    target.emailItem = null;
    target.save = null;
  }
}
