/*
 * Binds ConfirmDisAgreeActivity's four view fields from its layout and sends clicks on the back
 * arrow and the confirm text to onViewClicked. The two clickable views are kept so unbind can
 * remove their listeners before clearing the fields. unbind throws if the bindings were already
 * cleared.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ConfirmDisAgreeActivity_ViewBinding implements Unbinder {
  private ConfirmDisAgreeActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View titleBackClickView;
  private View disagreeTvClickView;

  @UiThread
  public ConfirmDisAgreeActivity_ViewBinding(ConfirmDisAgreeActivity target) {
    // Lookups run against the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDisAgreeActivity_ViewBinding(final ConfirmDisAgreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyTeamInfoTitle = Utils.findRequiredViewAsType(source, R.id.apply_team_info_title, "field 'applyTeamInfoTitle'", TextView.class);
    target.confirmEd = Utils.findRequiredViewAsType(source, R.id.confirm_ed, "field 'confirmEd'", EditText.class);
    // The confirm text is both a bound field and a click source, so it needs findRequiredView, a
    // cast and a listener.
    view = Utils.findRequiredView(source, R.id.confirm_disagree_tv, "field 'confirmDisagreeTv' and method 'onViewClicked'");
    target.confirmDisagreeTv = Utils.castView(view, R.id.confirm_disagree_tv, "field 'confirmDisagreeTv'", TextView.class);
    disagreeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDisAgreeActivity target = this.target;
    // Throws on a repeated call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.applyTeamInfoTitle = null;
    target.confirmEd = null;
    target.confirmDisagreeTv = null;

    // Clearing the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    disagreeTvClickView.setOnClickListener(null);
    disagreeTvClickView = null;
  }
}
