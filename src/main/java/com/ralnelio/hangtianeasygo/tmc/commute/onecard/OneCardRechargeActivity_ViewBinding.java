/*
 * Connects the activity's Butter Knife-annotated fields and its click method to the views in its
 * layout. The constructor looks up each required view by id, checks its type, stores it in the
 * matching activity field, and attaches a debouncing click listener that forwards to onViewClicked
 * for the back icon, the submit button and the record link. unbind clears those fields and
 * listeners and can succeed only once.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.onecard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class OneCardRechargeActivity_ViewBinding implements Unbinder {
  private OneCardRechargeActivity target;

  /**
   * Kept separately so unbind can detach the listeners after the activity's fields have been
   * nulled.
   */
  private View homeTitleBackRef;
  private View oneCardSubmitBtnRef;
  private View oneCardRecordTvRef;

  @UiThread
  public OneCardRechargeActivity_ViewBinding(OneCardRechargeActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be
    // set; a missing id makes the lookup throw, with the description string in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardRechargeActivity_ViewBinding(final OneCardRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in separate steps because the same view is both stored in the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.home_title_back, "field 'homeTitleBack' and method 'onViewClicked'");
    target.homeTitleBack = Utils.castView(view, R.id.home_title_back, "field 'homeTitleBack'", ImageView.class);
    homeTitleBackRef = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.oneCardRechargeRv = Utils.findRequiredViewAsType(source, R.id.one_card_recharge_rv, "field 'oneCardRechargeRv'", RecyclerView.class);
    target.oneCardIntegralNowTv = Utils.findRequiredViewAsType(source, R.id.one_card_integral_now_tv, "field 'oneCardIntegralNowTv'", TextView.class);
    target.oneCardIntegralSurplusTv = Utils.findRequiredViewAsType(source, R.id.one_card_integral_surplus_tv, "field 'oneCardIntegralSurplusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_card_submit_btn, "field 'oneCardSubmitBtn' and method 'onViewClicked'");
    target.oneCardSubmitBtn = Utils.castView(view, R.id.one_card_submit_btn, "field 'oneCardSubmitBtn'", Button.class);
    oneCardSubmitBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    view = Utils.findRequiredView(source, R.id.one_card_record_tv, "field 'oneCardRecordTv' and method 'onViewClicked'");
    target.oneCardRecordTv = Utils.castView(view, R.id.one_card_record_tv, "field 'oneCardRecordTv'", TextView.class);
    oneCardRecordTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardRechargeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleBack = null;
    target.oneCardRechargeRv = null;
    target.oneCardIntegralNowTv = null;
    target.oneCardIntegralSurplusTv = null;
    target.oneCardSubmitBtn = null;
    target.contentView = null;
    target.oneCardRecordTv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listeners that capture it.
    homeTitleBackRef.setOnClickListener(null);
    homeTitleBackRef = null;
    oneCardSubmitBtnRef.setOnClickListener(null);
    oneCardSubmitBtnRef = null;
    oneCardRecordTvRef.setOnClickListener(null);
    oneCardRecordTvRef = null;
  }
}
