/*
 * Connects the two text views of a DebugUrlViewBinder row holder to its layout and clears them on
 * unbind. The constructor looks up each view by ID in source. unbind may run once.
 */
package com.velratro.tmc.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugUrlViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private DebugUrlViewBinder.ViewHolder target;

  @UiThread
  public DebugUrlViewBinder$ViewHolder_ViewBinding(DebugUrlViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if url_tv or url_desc_tv is absent or not a TextView. The quoted name labels the
    // error.
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.url_tv, "field 'urlTv'", TextView.class);
    target.urlDescTv = Utils.findRequiredViewAsType(source, R.id.url_desc_tv, "field 'urlDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugUrlViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlTv = null;
    target.urlDescTv = null;
  }
}
