/*
 * Binder for EmptyCallback: the constructor finds empty_img and empty_show_msg in the source view
 * and assigns them to the target's fields, failing if either is missing.
 */
package net.my.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class EmptyCallback_ViewBinding implements Unbinder {
  private EmptyCallback target;

  @UiThread
  public EmptyCallback_ViewBinding(EmptyCallback target, View source) {
    this.target = target;

    target.emptyImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyShowMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_show_msg, "field 'emptyShowMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyCallback target = this.target;
    // A second unbind throws, because the first clears the target reference along with both
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyShowMsg = null;
  }
}
