/*
 * Connects JoinTeamActivity's four view fields to views found by id under a root view, and sends
 * clicks on the select text and the submit row to onViewClicked. The constructor looks the views
 * up at once, so the activity's layout must already be set when it runs. unbind clears the fields
 * and the click listeners and may be called only once.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class JoinTeamActivity_ViewBinding implements Unbinder {
  private JoinTeamActivity target;

  private View joinSelectTvView;

  private View joinApplySubLlView;

  @UiThread
  public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
    // Searches from the window's decor view, which holds the whole inflated content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is missing from the layout or the view has the wrong type.
    target.joinNameEd = Utils.findRequiredViewAsType(source, R.id.join_name_ed, "field 'joinNameEd'", EditText.class);
    target.joinPhoneEd = Utils.findRequiredViewAsType(source, R.id.join_phone_ed, "field 'joinPhoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.join_select_tv, "field 'joinSelectTv' and method 'onViewClicked'");
    target.joinSelectTv = Utils.castView(view, R.id.join_select_tv, "field 'joinSelectTv'", TextView.class);
    joinSelectTvView = view;
    // DebouncingOnClickListener drops repeat taps until the main thread re-enables clicks, so a
    // quick double tap on the submit row does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_apply_sub_ll, "field 'joinApplySubLl' and method 'onViewClicked'");
    target.joinApplySubLl = Utils.castView(view, R.id.join_apply_sub_ll, "field 'joinApplySubLl'", LinearLayout.class);
    joinApplySubLlView = view;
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
    JoinTeamActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinNameEd = null;
    target.joinPhoneEd = null;
    target.joinSelectTv = null;
    target.joinApplySubLl = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers after unbind.
    joinSelectTvView.setOnClickListener(null);
    joinSelectTvView = null;
    joinApplySubLlView.setOnClickListener(null);
    joinApplySubLlView = null;
  }
}
