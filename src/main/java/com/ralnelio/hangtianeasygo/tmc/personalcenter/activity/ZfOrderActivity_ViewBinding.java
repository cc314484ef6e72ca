/*
 * Looks up ZfOrderActivity's tab strip and pager in a root view, stores them in its fields, and
 * clears them in unbind; the one-argument constructor searches the window decor view, so the
 * content view must already be set.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.google.android.material.tabs.TabLayout;

public class ZfOrderActivity_ViewBinding implements Unbinder {
  private ZfOrderActivity target;

  @UiThread
  public ZfOrderActivity_ViewBinding(ZfOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfOrderActivity_ViewBinding(ZfOrderActivity target, View source) {
    this.target = target;

    target.zfOrderTab = Utils.findRequiredViewAsType(source, R.id.zf_order_tab, "field 'zfOrderTab'", TabLayout.class);
    target.zfOrderVp = Utils.findRequiredViewAsType(source, R.id.zf_order_vp, "field 'zfOrderVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfOrderActivity target = this.target;
    // Unbinding twice fails here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfOrderTab = null;
    target.zfOrderVp = null;
  }
}
