/*
 * Binds a FuelCardOrderListActivity's view fields to views looked up under a root view, and sends
 * clicks on the back icon, the time selector and the top bar to the activity's onViewClicked. The
 * constructor must run on the UI thread once the activity's layout exists, because every lookup is
 * required and fails when an id is missing. unbind reverses the work: it nulls the activity's
 * fields and detaches the three listeners, and it can succeed only once per binding.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.fuelcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuelCardOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private FuelCardOrderListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewTitleBack;

  private View viewTimeSelect;

  private View viewUseCarTop;

  @UiThread
  public FuelCardOrderListActivity_ViewBinding(FuelCardOrderListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelCardOrderListActivity_ViewBinding(final FuelCardOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names both the field
    // and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.fuelCardOrderRv = Utils.findRequiredViewAsType(source, R.id.fuel_card_order_rv, "field 'fuelCardOrderRv'", RecyclerView.class);
    target.fuelCardSmartLayout = Utils.findRequiredViewAsType(source, R.id.fuel_card_smart_layout, "field 'fuelCardSmartLayout'", SmartRefreshLayout.class);
    target.fuelCardNumsTv = Utils.findRequiredViewAsType(source, R.id.fuel_card_nums_tv, "field 'fuelCardNumsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuel_card_order_time_select_tv, "field 'oneCardOrderTimeSelectTv' and method 'onViewClicked'");
    target.oneCardOrderTimeSelectTv = Utils.castView(view, R.id.fuel_card_order_time_select_tv, "field 'oneCardOrderTimeSelectTv'", TextView.class);
    viewTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_car_top_ll, "field 'useCarTopLl' and method 'onViewClicked'");
    target.useCarTopLl = Utils.castView(view, R.id.use_car_top_ll, "field 'useCarTopLl'", LinearLayout.class);
    viewUseCarTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.useCarTopTv = Utils.findRequiredViewAsType(source, R.id.use_car_top_tv, "field 'useCarTopTv'", TextView.class);
    target.useCarTopImg = Utils.findRequiredViewAsType(source, R.id.use_car_top_img, "field 'useCarTopImg'", ImageView.class);
    target.fuelCardAllLl = Utils.findRequiredViewAsType(source, R.id.fuel_card_all_ll, "field 'fuelCardAllLl'", LinearLayout.class);
    target.fuelCardBtmLl = Utils.findRequiredViewAsType(source, R.id.fuel_card_btm_ll, "field 'fuelCardBtmLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelCardOrderListActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.fuelCardOrderRv = null;
    target.fuelCardSmartLayout = null;
    target.fuelCardNumsTv = null;
    target.oneCardOrderTimeSelectTv = null;
    target.useCarTopLl = null;
    target.useCarTopTv = null;
    target.useCarTopImg = null;
    target.fuelCardAllLl = null;
    target.fuelCardBtmLl = null;

    // Listeners are removed through the locally kept views, since the activity's fields were
    // nulled above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTimeSelect.setOnClickListener(null);
    viewTimeSelect = null;
    viewUseCarTop.setOnClickListener(null);
    viewUseCarTop = null;
  }
}
