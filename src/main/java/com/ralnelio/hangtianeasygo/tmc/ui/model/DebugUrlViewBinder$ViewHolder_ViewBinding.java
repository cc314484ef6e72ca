/*
 * Connects the three views of a DebugUrlViewBinder.ViewHolder: the constructor looks up cardView,
 * info and name in the item view and stores them on the holder, and unbind clears them again.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class DebugUrlViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DebugUrlViewBinder.ViewHolder target;

  @UiThread
  public DebugUrlViewBinder$ViewHolder_ViewBinding(DebugUrlViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and names the field in
    // its message.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugUrlViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.cardView = null;
    target.info = null;
    target.name = null;
  }
}
