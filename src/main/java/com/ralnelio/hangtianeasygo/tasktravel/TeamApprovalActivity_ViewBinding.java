/*
 * Binds TeamApprovalActivity's tab layout and view pager by id, from the decor view by default or
 * from a root passed in, and clears both fields on unbind. No listeners are attached here; the
 * activity links the pager to the tabs itself in initView.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.google.android.material.tabs.TabLayout;

public class TeamApprovalActivity_ViewBinding implements Unbinder {
  private TeamApprovalActivity target;

  @UiThread
  public TeamApprovalActivity_ViewBinding(TeamApprovalActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamApprovalActivity_ViewBinding(TeamApprovalActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is missing or the view
    // has the wrong type.
    target.teamApproveTab = Utils.findRequiredViewAsType(source, R.id.team_approve_tab, "field 'teamApproveTab'", TabLayout.class);
    target.teamApproveVp = Utils.findRequiredViewAsType(source, R.id.team_approve_vp, "field 'teamApproveVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamApprovalActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the activity's references to the views; since no listeners were
    // set, there is nothing else to detach.
    target.teamApproveTab = null;
    target.teamApproveVp = null;
  }
}
