/*
 * Binds EditEmployeeInfoActivity's bottomBar field to the bottom_bar view, looked up under the
 * window's decor view by default, and nulls it again on unbind.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class EditEmployeeInfoActivity_ViewBinding implements Unbinder {
  private EditEmployeeInfoActivity target;

  @UiThread
  public EditEmployeeInfoActivity_ViewBinding(EditEmployeeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEmployeeInfoActivity_ViewBinding(EditEmployeeInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a LinearLayout. The quoted
    // text names the field in that error.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmployeeInfoActivity target = this.target;
    // unbind works only once, because target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
  }
}
