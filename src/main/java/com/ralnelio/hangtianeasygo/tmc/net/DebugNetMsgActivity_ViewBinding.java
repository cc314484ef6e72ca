/*
 * Looks up the three annotated views of a DebugNetMsgActivity under a root view and nulls them
 * again in unbind, which may be called only once.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class DebugNetMsgActivity_ViewBinding implements Unbinder {
  private DebugNetMsgActivity target;

  @UiThread
  public DebugNetMsgActivity_ViewBinding(DebugNetMsgActivity target) {
    // Without an explicit root, lookups search the activity's window decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugNetMsgActivity_ViewBinding(DebugNetMsgActivity target, View source) {
    this.target = target;

    target.networkEnvironmentTv = Utils.findRequiredViewAsType(source, R.id.network_environment_tv, "field 'networkEnvironmentTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    // shandow is bound as a plain View, so no type check applies, but a missing id still throws.
    target.shandow = Utils.findRequiredView(source, R.id.shandow, "field 'shandow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugNetMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkEnvironmentTv = null;
    target.listView = null;
    target.shandow = null;
  }
}
