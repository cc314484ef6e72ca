/*
 * Binder for the key/value row holder: the constructor finds start_tv and end_tv in the source
 * view and stores them on the target; unbind nulls both fields and drops the target.
 */
package net.my.lib;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class ExpendOneStringViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private ExpendOneStringViewHolder.ViewHolder target;

  @UiThread
  public ExpendOneStringViewHolder$ViewHolder_ViewBinding(ExpendOneStringViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.startTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendOneStringViewHolder.ViewHolder target = this.target;
    // Repeated unbind throws, since the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTv = null;
    target.endTv = null;
  }
}
