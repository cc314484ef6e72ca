/*
 * Wires ApplyNoListActivity's list view and its item-click handler, and later undoes that wiring.
 * The constructor finds the required view by id and stores it both in the activity's lv field and
 * in viewApplyNoLv. Each item click's position is then passed to the activity. unbind must run
 * once afterwards: it clears the field and detaches the listener through the kept reference.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.RefreshListView;

public class ApplyNoListActivity_ViewBinding implements Unbinder {
  private ApplyNoListActivity target;

  private View viewApplyNoLv;

  @UiThread
  public ApplyNoListActivity_ViewBinding(ApplyNoListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyNoListActivity_ViewBinding(final ApplyNoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_no_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.apply_no_lv, "field 'lv'", RefreshListView.class);
    viewApplyNoLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyNoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    ((AdapterView<?>) viewApplyNoLv).setOnItemClickListener(null);
    viewApplyNoLv = null;
  }
}
