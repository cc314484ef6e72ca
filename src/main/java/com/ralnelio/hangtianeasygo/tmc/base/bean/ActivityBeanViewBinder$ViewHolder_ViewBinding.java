/*
 * Fills the two TextView fields of an ActivityBeanViewBinder.ViewHolder from a row view, and
 * clears them again on unbind. The holder's ButterKnife.bind call creates it.
 */
package com.ralnelio.hangtianeasygo.tmc.base.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ActivityBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ActivityBeanViewBinder.ViewHolder target;

  @UiThread
  public ActivityBeanViewBinder$ViewHolder_ViewBinding(ActivityBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain both ids.
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTv = null;
    target.nameTv = null;
  }
}
