/*
 * Binds TimeSelectActivity's fields to views by id and routes six of them to onViewClicked(View).
 * The constructor does every lookup, and each fails with an exception naming the field if the view
 * is missing or has the wrong type. fragmenFragment, useCarTopTv and useCarTopImg are only looked
 * up. The six clickable views each get a debouncing listener and are kept in fields so unbind can
 * detach them. unbind nulls the activity's fields, removes the listeners, and throws if bindings
 * were already cleared.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.point;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class TimeSelectActivity_ViewBinding implements Unbinder {
  private TimeSelectActivity target;

  /**
   * Each of these six view fields holds one clickable view only so unbind can remove its listener
   * later.
   */
  private View view7f08115e;

  private View view7f08115f;

  private View view7f081162;

  private View view7f081161;

  private View view7f081160;

  private View view7f0813b5;

  @UiThread
  public TimeSelectActivity_ViewBinding(TimeSelectActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSelectActivity_ViewBinding(final TimeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first; this is the container that both wheel pickers are later placed in.
    target.fragmenFragment = Utils.findRequiredViewAsType(source, R.id.fragmen_fragment, "field 'fragmenFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.time_select_cancel_tv, "field 'timeSelectCancelTv' and method 'onViewClicked'");
    target.timeSelectCancelTv = Utils.castView(view, R.id.time_select_cancel_tv, "field 'timeSelectCancelTv'", TextView.class);
    view7f08115e = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap, for example on confirm, runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can dispatch on its id; all six listeners call
        // the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_confirm_tv, "field 'timeSelectConfirmTv' and method 'onViewClicked'");
    target.timeSelectConfirmTv = Utils.castView(view, R.id.time_select_confirm_tv, "field 'timeSelectConfirmTv'", TextView.class);
    view7f08115f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_switch_tv, "field 'timeSelectSwitchTv' and method 'onViewClicked'");
    target.timeSelectSwitchTv = Utils.castView(view, R.id.time_select_switch_tv, "field 'timeSelectSwitchTv'", TextView.class);
    view7f081162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_start_time_tv, "field 'timeSelectStartTimeTv' and method 'onViewClicked'");
    target.timeSelectStartTimeTv = Utils.castView(view, R.id.time_select_start_time_tv, "field 'timeSelectStartTimeTv'", TextView.class);
    view7f081161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_end_time_tv, "field 'timeSelectEndTimeTv' and method 'onViewClicked'");
    target.timeSelectEndTimeTv = Utils.castView(view, R.id.time_select_end_time_tv, "field 'timeSelectEndTimeTv'", TextView.class);
    view7f081160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_car_top_ll, "field 'useCarTopLl' and method 'onViewClicked'");
    target.useCarTopLl = Utils.castView(view, R.id.use_car_top_ll, "field 'useCarTopLl'", LinearLayout.class);
    view7f0813b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are display-only, so they get no listener and no stored field here.
    target.useCarTopTv = Utils.findRequiredViewAsType(source, R.id.use_car_top_tv, "field 'useCarTopTv'", TextView.class);
    target.useCarTopImg = Utils.findRequiredViewAsType(source, R.id.use_car_top_img, "field 'useCarTopImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectActivity target = this.target;
    // Throws on a second call because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it keeps no reference to the views after unbinding.
    target.fragmenFragment = null;
    target.timeSelectCancelTv = null;
    target.timeSelectConfirmTv = null;
    target.timeSelectSwitchTv = null;
    target.timeSelectStartTimeTv = null;
    target.timeSelectEndTimeTv = null;
    target.useCarTopLl = null;
    target.useCarTopTv = null;
    target.useCarTopImg = null;

    // Listeners are detached in the same order they were set, each followed by dropping the stored
    // view.
    view7f08115e.setOnClickListener(null);
    view7f08115e = null;
    view7f08115f.setOnClickListener(null);
    view7f08115f = null;
    view7f081162.setOnClickListener(null);
    view7f081162 = null;
    view7f081161.setOnClickListener(null);
    view7f081161 = null;
    view7f081160.setOnClickListener(null);
    view7f081160 = null;
    view7f0813b5.setOnClickListener(null);
    view7f0813b5 = null;
  }
}
