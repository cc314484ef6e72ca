/*
 * Connects the single title text view of an IOSBottomDataViewBinder holder to its layout and
 * clears it on unbind. unbind may run only once.
 */
package com.velratro.tmc.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class IOSBottomDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind throws.
   */
  private IOSBottomDataViewBinder.ViewHolder target;

  @UiThread
  public IOSBottomDataViewBinder$ViewHolder_ViewBinding(IOSBottomDataViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if title_tv is absent or not a TextView. The quoted name is used in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IOSBottomDataViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
