/*
 * Wires BottomBxAllMoneyPup's @BindView fields and @OnClick handler to views found in a source
 * view, which ButterKnife.bind drives from the popup's onCreate. Both clickable views forward to
 * onViewClicked through a DebouncingOnClickListener, and unbind reverses every assignment.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class BottomBxAllMoneyPup_ViewBinding implements Unbinder {
  private BottomBxAllMoneyPup target;

  /**
   * Kept so that unbind can remove the click listeners after the popup's fields are cleared.
   */
  private View closeImgView;
  private View bzStandTvView;

  @UiThread
  public BottomBxAllMoneyPup_ViewBinding(BottomBxAllMoneyPup target) {
    // The popup is itself a View, so it serves as its own source for the lookups.
    this(target, target);
  }

  @UiThread
  public BottomBxAllMoneyPup_ViewBinding(final BottomBxAllMoneyPup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent, so a layout missing any of these four ids
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.pup_close_img, "field 'pupCloseImg' and method 'onViewClicked'");
    target.pupCloseImg = Utils.castView(view, R.id.pup_close_img, "field 'pupCloseImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pupBxMoneyRv = Utils.findRequiredViewAsType(source, R.id.pup_bx_money_rv, "field 'pupBxMoneyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pup_bx_bz_stand_tv, "field 'pupBxBzStandTv' and method 'onViewClicked'");
    target.pupBxBzStandTv = Utils.castView(view, R.id.pup_bx_bz_stand_tv, "field 'pupBxBzStandTv'", TextView.class);
    bzStandTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pupBxBzMoneyRv = Utils.findRequiredViewAsType(source, R.id.pup_bx_bz_money_rv, "field 'pupBxBzMoneyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBxAllMoneyPup target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pupCloseImg = null;
    target.pupBxMoneyRv = null;
    target.pupBxBzStandTv = null;
    target.pupBxBzMoneyRv = null;

    closeImgView.setOnClickListener(null);
    closeImgView = null;
    bzStandTvView.setOnClickListener(null);
    bzStandTvView = null;
  }
}
