/*
 * Connects ExpireThirtyActivity to its layout. The constructor looks up the RecyclerView and the
 * back ImageView by id, and the lookup fails if either view is missing or has the wrong type. It
 * also wires the back view to onViewClicked through a debouncing listener. unbind clears both
 * fields and that listener, and it throws if it is called a second time.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.point;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ExpireThirtyActivity_ViewBinding implements Unbinder {
  private ExpireThirtyActivity target;

  private View view7f081158;

  @UiThread
  public ExpireThirtyActivity_ViewBinding(ExpireThirtyActivity target) {
    // The one-argument form binds against the activity's whole decor view, so the content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpireThirtyActivity_ViewBinding(final ExpireThirtyActivity target, View source) {
    this.target = target;

    View view;
    target.expireThirtyRv = Utils.findRequiredViewAsType(source, R.id.expire_thirty_rv, "field 'expireThirtyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.thirty_title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.thirty_title_back, "field 'titleBack'", ImageView.class);
    // The back view is kept here only so unbind can detach its click listener.
    view7f081158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpireThirtyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.expireThirtyRv = null;
    target.titleBack = null;

    view7f081158.setOnClickListener(null);
    view7f081158 = null;
  }
}
