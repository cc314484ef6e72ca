/*
 * Looks up each view that the order card's ViewHolder needs in an inflated layout, stores it in
 * the holder's package-visible fields, and clears those fields again on unbind. The constructor
 * does every lookup at once, so the holder is filled as soon as the binding is built. unbind may
 * be called only once per instance.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarOrderDetailCBViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CarOrderDetailCBViewBinder.ViewHolder target;

  @UiThread
  public CarOrderDetailCBViewBinder$ViewHolder_ViewBinding(CarOrderDetailCBViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class,
    // naming the field in the message. A layout without any of these ten ids therefore fails at
    // construction instead of leaving a null field.
    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproof_tv, "field 'overproofTv'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReason_tv, "field 'overproofReasonTv'", TextView.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailCBViewBinder.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the guard above trips even if clearing the fields below
    // is interrupted.
    this.target = null;

    // Nulling every field lets the views be released even while the holder itself stays
    // referenced.
    target.applyNoTv = null;
    target.applyNoLayout = null;
    target.applyNoReasonTv = null;
    target.applyNoReasonLayout = null;
    target.overproofTv = null;
    target.overproofLayout = null;
    target.weiReasonTitle = null;
    target.overproofReasonTv = null;
    target.overproofReasonLayout = null;
    target.card4 = null;
  }
}
