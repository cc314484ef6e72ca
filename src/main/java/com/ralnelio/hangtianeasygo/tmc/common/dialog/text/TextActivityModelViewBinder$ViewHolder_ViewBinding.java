/*
 * Looks up the title and info TextViews in a row's item view and stores them in a
 * TextActivityModelViewBinder.ViewHolder. unbind later nulls those fields, so the holder no longer
 * references the views.
 */
package com.ralnelio.hangtianeasygo.tmc.common.dialog.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class TextActivityModelViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TextActivityModelViewBinder.ViewHolder target;

  @UiThread
  public TextActivityModelViewBinder$ViewHolder_ViewBinding(TextActivityModelViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // without these ids fails as soon as the row is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivityModelViewBinder.ViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.info = null;
  }
}
