/*
 * Connects the name and class text views and the card of a DebugViewBinder holder to its layout,
 * and clears them on unbind. The constructor looks up each view by ID in source. unbind may run
 * once.
 */
package com.velratro.tmc.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second call finds the null and throws.
   */
  private DebugViewBinder.ViewHolder target;

  @UiThread
  public DebugViewBinder$ViewHolder_ViewBinding(DebugViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Fails if card_view is absent or not a CardView. The quoted name labels the error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the holder no longer references its views.
    target.classTv = null;
    target.nameTv = null;
    target.cardView = null;
  }
}
