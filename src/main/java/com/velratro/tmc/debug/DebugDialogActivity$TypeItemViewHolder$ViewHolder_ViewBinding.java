/*
 * Connects the three text views of a DebugDialogActivity menu row holder to the views in its
 * layout, then clears them on unbind. The constructor looks up each view by ID in source. unbind
 * may run only once per binding.
 */
package com.velratro.tmc.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugDialogActivity$TypeItemViewHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees the null and throws.
   */
  private DebugDialogActivity.TypeItemViewHolder.ViewHolder target;

  @UiThread
  public DebugDialogActivity$TypeItemViewHolder$ViewHolder_ViewBinding(
      DebugDialogActivity.TypeItemViewHolder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not a TextView. The quoted
    // field name appears in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.holderTv = Utils.findRequiredViewAsType(source, R.id.holder_tv, "field 'holderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugDialogActivity.TypeItemViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder keeps no references to its views after unbind.
    target.nameTv = null;
    target.classTv = null;
    target.holderTv = null;
  }
}
