/*
 * Connects the activity's annotated fields to views found by id under a source view. Taps on the
 * back icon, the date label and the sort header are sent to onViewClicked through
 * DebouncingOnClickListener. Those three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.onecard;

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

public class OneCardOrderActivity_ViewBinding implements Unbinder {
  private OneCardOrderActivity target;

  private View view7f090292;

  private View view7f090248;

  private View view7f0902e5;

  @UiThread
  public OneCardOrderActivity_ViewBinding(OneCardOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardOrderActivity_ViewBinding(final OneCardOrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.oneCardOrderRv = Utils.findRequiredViewAsType(source, R.id.one_card_order_rv, "field 'oneCardOrderRv'", RecyclerView.class);
    target.oneCardSmartLayout = Utils.findRequiredViewAsType(source, R.id.one_card_smart_layout, "field 'oneCardSmartLayout'", SmartRefreshLayout.class);
    // The view is fetched as a plain View first so that one reference can be cast for the field,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f090292 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive back to back, so a double tap
    // opens one screen or popup only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_card_order_time_select_tv, "field 'oneCardOrderTimeSelectTv' and method 'onViewClicked'");
    target.oneCardOrderTimeSelectTv = Utils.castView(view, R.id.one_card_order_time_select_tv, "field 'oneCardOrderTimeSelectTv'", TextView.class);
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneCardNumsTv = Utils.findRequiredViewAsType(source, R.id.one_card_nums_tv, "field 'oneCardNumsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_car_top_ll, "field 'useCarTopLl' and method 'onViewClicked'");
    target.useCarTopLl = Utils.castView(view, R.id.use_car_top_ll, "field 'useCarTopLl'", LinearLayout.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useCarTopTv = Utils.findRequiredViewAsType(source, R.id.use_car_top_tv, "field 'useCarTopTv'", TextView.class);
    target.useCarTopImg = Utils.findRequiredViewAsType(source, R.id.use_car_top_img, "field 'useCarTopImg'", ImageView.class);
    target.oneCardAllLl = Utils.findRequiredViewAsType(source, R.id.one_card_all_ll, "field 'oneCardAllLl'", LinearLayout.class);
    target.oneCardBtmLl = Utils.findRequiredViewAsType(source, R.id.one_card_btm_ll, "field 'oneCardBtmLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still clear the
    // activity's fields.
    OneCardOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneCardOrderRv = null;
    target.oneCardSmartLayout = null;
    target.titleBack = null;
    target.oneCardOrderTimeSelectTv = null;
    target.oneCardNumsTv = null;
    target.useCarTopLl = null;
    target.useCarTopTv = null;
    target.useCarTopImg = null;
    target.oneCardAllLl = null;
    target.oneCardBtmLl = null;

    // Removing the listeners ends the views' references back to the activity through the click
    // callbacks.
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
  }
}
