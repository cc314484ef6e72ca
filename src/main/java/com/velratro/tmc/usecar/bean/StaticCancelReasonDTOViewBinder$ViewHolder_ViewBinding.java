/*
 * Binds the title text and check image of StaticCancelReasonDTOViewBinder.ViewHolder from the
 * source view and clears both in unbind. Both ids must exist in the layout with the expected
 * types, and unbind may be called only once, since it nulls target and a second call throws
 * IllegalStateException.
 */
package com.velratro.tmc.usecar.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class StaticCancelReasonDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StaticCancelReasonDTOViewBinder.ViewHolder target;

  @UiThread
  public StaticCancelReasonDTOViewBinder$ViewHolder_ViewBinding(
      StaticCancelReasonDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.is_select_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticCancelReasonDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.titleTv = null;
    target.isSelectImg = null;
  }
}
