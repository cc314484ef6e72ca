/*
 * Links one network-message list row's widgets to the fields of a NetMsgViewBinder.ViewHolder, and
 * clears those links again. The constructor finds each view inside the row's root view by id and
 * stores it in the holder. unbind sets the same ten fields back to null. unbind works only once,
 * because it drops its own reference to the holder first.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class NetMsgViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind. Its null state is what marks the bindings
   * as cleared.
   */
  private NetMsgViewBinder.ViewHolder target;

  @UiThread
  public NetMsgViewBinder$ViewHolder_ViewBinding(NetMsgViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source. The quoted field name goes
    // into the error message, so the row layout must contain every one of these ids.
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.url_tv, "field 'urlTv'", TextView.class);
    // viewshandow is found as a plain View, so unlike the others it gets no type check.
    target.viewshandow = Utils.findRequiredView(source, R.id.viewshandow, "field 'viewshandow'");
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", ConstraintLayout.class);
    target.modthTv = Utils.findRequiredViewAsType(source, R.id.modth_tv, "field 'modthTv'", TextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.requestTimeTv = Utils.findRequiredViewAsType(source, R.id.requestTime_tv, "field 'requestTimeTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", Switch.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetMsgViewBinder.ViewHolder target = this.target;
    // A second call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the guard
    // above.
    this.target = null;

    target.urlTv = null;
    target.viewshandow = null;
    target.sendTv = null;
    target.resultTv = null;
    target.moreLayout = null;
    target.modthTv = null;
    target.cardView2 = null;
    target.requestTimeTv = null;
    target.moreTv = null;
    target.createTimeTv = null;
  }
}
