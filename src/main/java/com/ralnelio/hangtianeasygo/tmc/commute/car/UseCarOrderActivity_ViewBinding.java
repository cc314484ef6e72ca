/*
 * Connects each @BindView field of UseCarOrderActivity to its view in the layout. It also sends
 * clicks on the back icon, the date-range text and the sort row to onViewClicked, which picks the
 * action by view id. The constructor fills the fields and sets the three listeners. unbind later
 * clears both and throws if it is called a second time.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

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

public class UseCarOrderActivity_ViewBinding implements Unbinder {
 /**
  * Null after unbind, which is how a repeated unbind is detected.
  */
 private UseCarOrderActivity target;
 /**
  * The three clickable views are kept so unbind can detach their listeners after the activity
  * fields are cleared.
  */
 private View view7f08116f;
 private View view7f08035c;
 private View view7f0813b5;
 @UiThread
 public UseCarOrderActivity_ViewBinding(UseCarOrderActivity target) {
  // Uses the window's decor view as the search root, so ids are looked up across the whole window.
  this(target, target.getWindow().getDecorView());
 }
 @UiThread
 public UseCarOrderActivity_ViewBinding(final UseCarOrderActivity target, View source) {
  this.target = target;
  View view;
  // findRequiredView throws when the id is absent, and the description string names the field and
  // method in that error.
  view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
  target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
  view7f08116f = view;
  // The debouncing listener drops clicks that follow each other too quickly, so a fast double tap
  // on back reaches onViewClicked only once.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View p0) {
    target.onViewClicked(p0);
   }
  });
  // findRequiredViewAsType also checks the view's class and fails if the layout uses a different
  // type.
  target.useCarOrderRv = Utils.findRequiredViewAsType(source, R.id.use_car_order_rv, "field 'useCarOrderRv'", RecyclerView.class);
  target.useCarSmartLayout = Utils.findRequiredViewAsType(source, R.id.use_car_smart_layout, "field 'useCarSmartLayout'", SmartRefreshLayout.class);
  view = Utils.findRequiredView(source, R.id.car_order_time_select_tv, "field 'carOrderTimeSelectTv' and method 'onViewClicked'");
  target.carOrderTimeSelectTv = Utils.castView(view, R.id.car_order_time_select_tv, "field 'carOrderTimeSelectTv'", TextView.class);
  view7f08035c = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View p0) {
    target.onViewClicked(p0);
   }
  });
  target.fuelCardNumsTv = Utils.findRequiredViewAsType(source, R.id.fuel_card_nums_tv, "field 'fuelCardNumsTv'", TextView.class);
  view = Utils.findRequiredView(source, R.id.use_car_top_ll, "field 'useCarTopLl' and method 'onViewClicked'");
  target.useCarTopLl = Utils.castView(view, R.id.use_car_top_ll, "field 'useCarTopLl'", LinearLayout.class);
  view7f0813b5 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View p0) {
    target.onViewClicked(p0);
   }
  });
  target.useCarTopImg = Utils.findRequiredViewAsType(source, R.id.use_car_top_img, "field 'useCarTopImg'", ImageView.class);
  target.useCarTopTv = Utils.findRequiredViewAsType(source, R.id.use_car_top_tv, "field 'useCarTopTv'", TextView.class);
  target.useCarAllLl = Utils.findRequiredViewAsType(source, R.id.use_car_all_ll, "field 'useCarAllLl'", LinearLayout.class);
  target.useCarBtmLl = Utils.findRequiredViewAsType(source, R.id.use_car_btm_ll, "field 'useCarBtmLl'", LinearLayout.class);
 }
 @Override
 @CallSuper
 public void unbind() {
  UseCarOrderActivity target = this.target;
  // The target is cleared first, so any later call takes this branch.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  target.titleBack = null;
  target.useCarOrderRv = null;
  target.useCarSmartLayout = null;
  target.carOrderTimeSelectTv = null;
  target.fuelCardNumsTv = null;
  target.useCarTopLl = null;
  target.useCarTopImg = null;
  target.useCarTopTv = null;
  target.useCarAllLl = null;
  target.useCarBtmLl = null;
  // Listeners are removed before the references are dropped, so a click after unbind no longer
  // calls the activity.
  view7f08116f.setOnClickListener(null);
  view7f08116f = null;
  view7f08035c.setOnClickListener(null);
  view7f08035c = null;
  view7f0813b5.setOnClickListener(null);
  view7f0813b5 = null;
 }
}
