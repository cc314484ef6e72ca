/*
 * Finds the four text views of a policy row by id in the given root view, stores them in the
 * holder's fields, and sets them to null again on unbind. The constructor fills every field at
 * once. unbind may run only once, because it clears its own target reference first.
 */
package com.velratro.tmc.usecar.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PolicyViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PolicyViewBinder.ViewHolder target;

  @UiThread
  public PolicyViewBinder$ViewHolder_ViewBinding(PolicyViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView, so
    // construction fails on a layout missing any of the four ids.
    target.policyTitleTv = Utils.findRequiredViewAsType(source, R.id.policy_title_tv, "field 'policyTitleTv'", TextView.class);
    target.policyInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_info_tv, "field 'policyInfoTv'", TextView.class);
    target.policyTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_time_info_tv, "field 'policyTimeInfoTv'", TextView.class);
    target.policyCbInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_cb_info_tv, "field 'policyCbInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyViewBinder.ViewHolder target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyTitleTv = null;
    target.policyInfoTv = null;
    target.policyTimeInfoTv = null;
    target.policyCbInfoTv = null;
  }
}
