/*
 * Looks up the activity's views by id under a root view and stores thirteen of them in the
 * target's fields. Clicks on four of those views go to the target's single onViewClicked(View)
 * handler through debouncing listeners. Those four views are also kept here so that unbind can
 * detach their listeners. Every lookup is required, so the activity's layout must be inflated
 * before construction. unbind nulls every field and listener and can succeed only once.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.fuelcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ReChangeFuelCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and makes any later unbind call
   * throw.
   */
  private ReChangeFuelCardActivity target;

  /**
   * The clickable views are kept apart from the target's typed fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View homeTitleBackView;

  private View fuelCardRecordTvView;

  private View fuelRechargeLlView;

  private View fuelSubmitBtnView;

  @UiThread
  public ReChangeFuelCardActivity_ViewBinding(ReChangeFuelCardActivity target) {
    // Uses the window's decor view as the root, so this constructor only works after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChangeFuelCardActivity_ViewBinding(final ReChangeFuelCardActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and the description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.home_title_back, "field 'homeTitleBack' and method 'onViewClicked'");
    target.homeTitleBack = Utils.castView(view, R.id.home_title_back, "field 'homeTitleBack'", ImageView.class);
    homeTitleBackView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same handler with the clicked view, so the target has
        // to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuel_card_record_tv, "field 'fuelCardRecordTv' and method 'onViewClicked'");
    target.fuelCardRecordTv = Utils.castView(view, R.id.fuel_card_record_tv, "field 'fuelCardRecordTv'", TextView.class);
    fuelCardRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.homeBgTitleRl = Utils.findRequiredViewAsType(source, R.id.home_bg_title_rl, "field 'homeBgTitleRl'", RelativeLayout.class);
    target.rechargeFuelJykTv = Utils.findRequiredViewAsType(source, R.id.recharge_fuel_jyk_tv, "field 'rechargeFuelJykTv'", TextView.class);
    target.rechargeFuelCarNumTv = Utils.findRequiredViewAsType(source, R.id.recharge_fuel_car_num_tv, "field 'rechargeFuelCarNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuel_recharge_ll, "field 'fuelRechargeLl' and method 'onViewClicked'");
    target.fuelRechargeLl = Utils.castView(view, R.id.fuel_recharge_ll, "field 'fuelRechargeLl'", LinearLayout.class);
    fuelRechargeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rechargeFuelRv = Utils.findRequiredViewAsType(source, R.id.recharge_fuel_rv, "field 'rechargeFuelRv'", RecyclerView.class);
    target.rechargeFuelTimeTv = Utils.findRequiredViewAsType(source, R.id.recharge_fuel_time_tv, "field 'rechargeFuelTimeTv'", TextView.class);
    target.fuelIntegralNowTv = Utils.findRequiredViewAsType(source, R.id.fuel_integral_now_tv, "field 'fuelIntegralNowTv'", TextView.class);
    target.fuelIntegralSurplusTv = Utils.findRequiredViewAsType(source, R.id.fuel_integral_surplus_tv, "field 'fuelIntegralSurplusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuel_submit_btn, "field 'fuelSubmitBtn' and method 'onViewClicked'");
    target.fuelSubmitBtn = Utils.castView(view, R.id.fuel_submit_btn, "field 'fuelSubmitBtn'", Button.class);
    fuelSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.fuelCardRv = Utils.findRequiredViewAsType(source, R.id.fuel_card_rv, "field 'fuelCardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReChangeFuelCardActivity target = this.target;
    // The check comes before any clearing, so a second unbind fails before it touches the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.homeTitleBack = null;
    target.fuelCardRecordTv = null;
    target.homeBgTitleRl = null;
    target.rechargeFuelJykTv = null;
    target.rechargeFuelCarNumTv = null;
    target.fuelRechargeLl = null;
    target.rechargeFuelRv = null;
    target.rechargeFuelTimeTv = null;
    target.fuelIntegralNowTv = null;
    target.fuelIntegralSurplusTv = null;
    target.fuelSubmitBtn = null;
    target.contentView = null;
    target.fuelCardRv = null;

    // Each anonymous listener captures target, so leaving a listener on its view would keep the
    // activity reachable from that view.
    homeTitleBackView.setOnClickListener(null);
    homeTitleBackView = null;
    fuelCardRecordTvView.setOnClickListener(null);
    fuelCardRecordTvView = null;
    fuelRechargeLlView.setOnClickListener(null);
    fuelRechargeLlView = null;
    fuelSubmitBtnView.setOnClickListener(null);
    fuelSubmitBtnView = null;
  }
}
