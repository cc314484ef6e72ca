/*
 * Finds each view that OrderListActivity needs in a view tree and stores it in that activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches any root it is given. Bindings go
 * through a create-once, unbind-once cycle: a second unbind throws.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Butter Knife's Unbinder so the activity can hold this object and release its views
 * through it later.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings have already been
   * cleared.
   */
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the root of the window, so this only works once the activity's layout has
    // been set; before that, the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type, naming
    // the quoted field in the error; a throw partway through leaves earlier fields already
    // assigned.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.homeOrderListTitleBack = Utils.findRequiredViewAsType(source, R.id.home_order_list_title_back, "field 'homeOrderListTitleBack'", ImageView.class);
    target.homeOrderListTitleTv = Utils.findRequiredViewAsType(source, R.id.home_order_list_title_tv, "field 'homeOrderListTitleTv'", TextView.class);
    target.titleOrderlistLeft = Utils.findRequiredViewAsType(source, R.id.title_orderlist_left, "field 'titleOrderlistLeft'", RadioButton.class);
    target.titleOrderlistRight = Utils.findRequiredViewAsType(source, R.id.title_orderlist_right, "field 'titleOrderlistRight'", RadioButton.class);
    target.homeOrderListTitleRg = Utils.findRequiredViewAsType(source, R.id.home_order_list_title_rg, "field 'homeOrderListTitleRg'", RadioGroup.class);
    target.titleOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.title_orderlist_search, "field 'titleOrderlistSearch'", ImageView.class);
    target.titleOrderlistAdd = Utils.findRequiredViewAsType(source, R.id.title_orderlist_add, "field 'titleOrderlistAdd'", ImageView.class);
    target.homeOrderListNormal = Utils.findRequiredViewAsType(source, R.id.home_order_list_normal, "field 'homeOrderListNormal'", TextView.class);
    target.homeOrderListRetrun = Utils.findRequiredViewAsType(source, R.id.home_order_list_retrun, "field 'homeOrderListRetrun'", TextView.class);
    target.homeOrderListAlter = Utils.findRequiredViewAsType(source, R.id.home_order_list_alter, "field 'homeOrderListAlter'", TextView.class);
    target.homeOrderListNoUsed = Utils.findRequiredViewAsType(source, R.id.home_order_list_no_used, "field 'homeOrderListNoUsed'", TextView.class);
    // Stored as a plain View with no cast, so the layout may use any view class for the indicator.
    target.homeOrderListIndicator = Utils.findRequiredView(source, R.id.home_order_list_indicator, "field 'homeOrderListIndicator'");
    target.homeOrderListTabFl = Utils.findRequiredViewAsType(source, R.id.home_order_list_tab_fl, "field 'homeOrderListTabFl'", FrameLayout.class);
    target.homeOrderListVp = Utils.findRequiredViewAsType(source, R.id.home_order_list_vp, "field 'homeOrderListVp'", ViewPager.class);
    target.activityHomeOrderList = Utils.findRequiredViewAsType(source, R.id.activity_home_order_list, "field 'activityHomeOrderList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is nulled before the fields are cleared through it.
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing means a repeated call hits the check above rather than clearing
    // twice.
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so it must not touch
    // them past unbind.
    target.tabLayout = null;
    target.homeOrderListTitleBack = null;
    target.homeOrderListTitleTv = null;
    target.titleOrderlistLeft = null;
    target.titleOrderlistRight = null;
    target.homeOrderListTitleRg = null;
    target.titleOrderlistSearch = null;
    target.titleOrderlistAdd = null;
    target.homeOrderListNormal = null;
    target.homeOrderListRetrun = null;
    target.homeOrderListAlter = null;
    target.homeOrderListNoUsed = null;
    target.homeOrderListIndicator = null;
    target.homeOrderListTabFl = null;
    target.homeOrderListVp = null;
    target.activityHomeOrderList = null;
  }
}
