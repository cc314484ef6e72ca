/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * assigns them to its fields. unbind nulls those fields so the fragment stops referencing the
 * views.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamApproveFragment_ViewBinding implements Unbinder {
  private TeamApproveFragment target;

  @UiThread
  public TeamApproveFragment_ViewBinding(TeamApproveFragment target, View source) {
    this.target = target;

    // The descriptive string is used in the error when the view is missing or has the wrong type.
    target.teamApproveRv = Utils.findRequiredViewAsType(source, R.id.team_approve_rv, "field 'teamApproveRv'", RecyclerView.class);
    target.teamApproveSmartLayout = Utils.findRequiredViewAsType(source, R.id.team_approve_smart_layout, "field 'teamApproveSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamApproveFragment target = this.target;
    // A second unbind fails here, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamApproveRv = null;
    target.teamApproveSmartLayout = null;
  }
}
