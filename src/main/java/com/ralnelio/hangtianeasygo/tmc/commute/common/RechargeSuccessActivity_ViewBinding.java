/*
 * Connects RechargeSuccessActivity's ButterKnife fields and click handler to views in its layout,
 * and undoes that on unbind. Constructing it looks up both views and wires the finish view's
 * clicks to onViewClicked; unbind clears the fields and listener and may run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View itemFinishView;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.item_finish_tv, "field 'itemFinishTv' and method 'onViewClicked'");
    target.itemFinishTv = Utils.castView(view, R.id.item_finish_tv, "field 'itemFinishTv'", TextView.class);
    itemFinishView = view;
    // The debouncing listener drops rapid repeat taps on the finish view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rechargeSuccessTimeTv = Utils.findRequiredViewAsType(source, R.id.recharge_success_time_tv, "field 'rechargeSuccessTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw and drops the held reference to the
    // activity.
    this.target = null;

    target.itemFinishTv = null;
    target.rechargeSuccessTimeTv = null;

    itemFinishView.setOnClickListener(null);
    itemFinishView = null;
  }
}
