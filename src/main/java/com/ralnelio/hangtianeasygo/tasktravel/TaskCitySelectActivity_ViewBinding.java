/*
 * Finds TaskCitySelectActivity's RecyclerView by id under the decor view, or under a root passed
 * in, and stores it in taskSelectRc. unbind clears that field and throws IllegalStateException if
 * it is called a second time.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class TaskCitySelectActivity_ViewBinding implements Unbinder {
  private TaskCitySelectActivity target;

  @UiThread
  public TaskCitySelectActivity_ViewBinding(TaskCitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCitySelectActivity_ViewBinding(TaskCitySelectActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if task_select_rc is missing or is not a
    // RecyclerView.
    target.taskSelectRc = Utils.findRequiredViewAsType(source, R.id.task_select_rc, "field 'taskSelectRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskSelectRc = null;
  }
}
