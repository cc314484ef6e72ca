/*
 * Binds FuelCardManagerActivity's annotated fields to views found under a root view and routes
 * clicks on the back button to onViewClicked. The constructor needs the layout already set,
 * because each lookup fails when its id is absent. unbind reverses every assignment and may be
 * called only once.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.fuelcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class FuelCardManagerActivity_ViewBinding implements Unbinder {
  private FuelCardManagerActivity target;

  private View titleBackView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public FuelCardManagerActivity_ViewBinding(FuelCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelCardManagerActivity_ViewBinding(final FuelCardManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept so unbind can remove the listener; the activity's own field is nulled separately.
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps, so several quick taps do not each reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fuelCardManagerTitleTv = Utils.findRequiredViewAsType(source, R.id.fuel_card_manager_title_tv, "field 'fuelCardManagerTitleTv'", TextView.class);
    target.fuelManagerRv = Utils.findRequiredViewAsType(source, R.id.fuel_manager_rv, "field 'fuelManagerRv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.fuel_card_manager_nestview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.fuelNumSizeTv = Utils.findRequiredViewAsType(source, R.id.fuel_num_size_tv, "field 'fuelNumSizeTv'", TextView.class);
    target.fuelCardEmptyLl = Utils.findRequiredViewAsType(source, R.id.fuel_card_empty_ll, "field 'fuelCardEmptyLl'", LinearLayout.class);
    target.fuelCardBtmLl = Utils.findRequiredViewAsType(source, R.id.fuel_card_btm_ll, "field 'fuelCardBtmLl'", LinearLayout.class);
    target.fuelCardBotmmmTv = Utils.findRequiredViewAsType(source, R.id.fuel_card_botmmm_tv, "field 'fuelCardBotmmmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelCardManagerActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.fuelCardManagerTitleTv = null;
    target.fuelManagerRv = null;
    target.mNestedScrollView = null;
    target.fuelNumSizeTv = null;
    target.fuelCardEmptyLl = null;
    target.fuelCardBtmLl = null;
    target.fuelCardBotmmmTv = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
