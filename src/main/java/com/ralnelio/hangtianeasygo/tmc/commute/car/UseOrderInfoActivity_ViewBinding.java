/*
 * Connects UseOrderInfoActivity's view fields to the views in its layout, and later disconnects
 * them. The constructor looks up each view by id under one root view, casts it to the field's type
 * and stores it in the activity. Five of those views get click listeners, and every one of them
 * forwards to the activity's single onViewClicked method. The private View fields keep those five
 * views so that unbind can remove their listeners. Each binding object supports exactly one
 * unbind; a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;

public class UseOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null means the bindings were already cleared, and unbind
   * checks for that to reject a repeat call.
   */
  private UseOrderInfoActivity target;

  /**
   * This field and the other four View fields below exist only so unbind can reach the clickable
   * views and detach their listeners.
   */
  private View localPointImgView;

  private View cancelOrderTvView;

  private View driverPhoneImgView;

  private View titleBackView;

  private View carInfoReturnImgView;

  @UiThread
  public UseOrderInfoActivity_ViewBinding(UseOrderInfoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found. setContentView must already have run, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of steps matters: each required view is looked up before it is cast, stored and
   * wired. If any lookup fails, construction stops part way and leaves the earlier fields set.
   */
  @UiThread
  public UseOrderInfoActivity_ViewBinding(final UseOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is missing or the view has a different type. A layout change therefore fails at bind time
    // rather than as a later null dereference.
    target.useOrderInfoMap = Utils.findRequiredViewAsType(source, R.id.use_order_info_map, "field 'useOrderInfoMap'", MapView.class);
    // A clickable view is first fetched as a plain View. The same reference is then cast into the
    // typed field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.use_order_info_map_local_point_img, "field 'useOrderInfoMapLocalPointImg' and method 'onViewClicked'");
    target.useOrderInfoMapLocalPointImg = Utils.castView(view, R.id.use_order_info_map_local_point_img, "field 'useOrderInfoMapLocalPointImg'", ImageView.class);
    localPointImgView = view;
    // DebouncingOnClickListener drops a rapid second tap before it reaches doClick. All five
    // listeners call the same onViewClicked, so that method has to tell the views apart by the
    // view it is given, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useOrderInfoCountdownView = Utils.findRequiredViewAsType(source, R.id.use_order_info_countdownView, "field 'useOrderInfoCountdownView'", CountdownView.class);
    target.useOrderInfoMoneyCountviewLl = Utils.findRequiredViewAsType(source, R.id.use_order_info_money_countview_ll, "field 'useOrderInfoMoneyCountviewLl'", LinearLayout.class);
    target.useOrderInfoCountMoneyTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_count_money_tv, "field 'useOrderInfoCountMoneyTv'", TextView.class);
    // The cancel-order text follows the same find, cast, keep and listen steps as the local-point
    // image.
    view = Utils.findRequiredView(source, R.id.use_order_info_cancel_order_tv, "field 'useOrderInfoCancelOrderTv' and method 'onViewClicked'");
    target.useOrderInfoCancelOrderTv = Utils.castView(view, R.id.use_order_info_cancel_order_tv, "field 'useOrderInfoCancelOrderTv'", TextView.class);
    cancelOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useOrderInfoMoneyLl = Utils.findRequiredViewAsType(source, R.id.use_order_info_money_ll, "field 'useOrderInfoMoneyLl'", LinearLayout.class);
    target.useOrderInfoFinishMoneyTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_finish_money_tv, "field 'useOrderInfoFinishMoneyTv'", TextView.class);
    target.useOrderInfoJfTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_jf_tv, "field 'useOrderInfoJfTv'", TextView.class);
    target.useOrderInfoFinishNextJfTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_finish_next_jf_tv, "field 'useOrderInfoFinishNextJfTv'", TextView.class);
    target.useInfoFinishNextJfNumTv = Utils.findRequiredViewAsType(source, R.id.use_info_finish_next_jf_num_tv, "field 'useInfoFinishNextJfNumTv'", TextView.class);
    target.useOrderInfoFinishNextRl = Utils.findRequiredViewAsType(source, R.id.use_order_info_finish_next_rl, "field 'useOrderInfoFinishNextRl'", RelativeLayout.class);
    target.useOrderInfoFinishLl = Utils.findRequiredViewAsType(source, R.id.use_order_info_finish_ll, "field 'useOrderInfoFinishLl'", LinearLayout.class);
    target.useCarInfoPriceIconImg = Utils.findRequiredViewAsType(source, R.id.use_car_info_price_icon_img, "field 'useCarInfoPriceIconImg'", ImageView.class);
    target.carInfoPriceIconNameTv = Utils.findRequiredViewAsType(source, R.id.car_info_price_icon_name_tv, "field 'carInfoPriceIconNameTv'", TextView.class);
    target.carInfoTypeTv = Utils.findRequiredViewAsType(source, R.id.car_info_type_tv, "field 'carInfoTypeTv'", TextView.class);
    target.orderInfoDriverRvimg = Utils.findRequiredViewAsType(source, R.id.order_info_driver_rvimg, "field 'orderInfoDriverRvimg'", RoundImageView.class);
    target.orderInfoDriverNameTv = Utils.findRequiredViewAsType(source, R.id.order_info_driver_name_tv, "field 'orderInfoDriverNameTv'", TextView.class);
    target.orderInfoDriverPlateTv = Utils.findRequiredViewAsType(source, R.id.order_info_driver_plate_tv, "field 'orderInfoDriverPlateTv'", TextView.class);
    target.orderInfoDriverCarTypeTv = Utils.findRequiredViewAsType(source, R.id.order_info_driver_car_type_tv, "field 'orderInfoDriverCarTypeTv'", TextView.class);
    // The driver phone image is the third clickable view. Its listener sends the click to the same
    // shared handler.
    view = Utils.findRequiredView(source, R.id.order_info_driver_phone_img, "field 'orderInfoDriverPhoneImg' and method 'onViewClicked'");
    target.orderInfoDriverPhoneImg = Utils.castView(view, R.id.order_info_driver_phone_img, "field 'orderInfoDriverPhoneImg'", ImageView.class);
    driverPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderInfoDriverLl = Utils.findRequiredViewAsType(source, R.id.order_info_driver_ll, "field 'orderInfoDriverLl'", LinearLayout.class);
    target.carInfoStartAddressTv = Utils.findRequiredViewAsType(source, R.id.car_info_start_address_tv, "field 'carInfoStartAddressTv'", TextView.class);
    target.carInfoEndAddressTv = Utils.findRequiredViewAsType(source, R.id.car_info_end_address_tv, "field 'carInfoEndAddressTv'", TextView.class);
    target.useOrderPersonInfoLl = Utils.findRequiredViewAsType(source, R.id.use_order_person_info_ll, "field 'useOrderPersonInfoLl'", LinearLayout.class);
    // The back image and the return image below are wired the same way. The handler receives each
    // of them as its own view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_info_return_img, "field 'carInfoReturnImg' and method 'onViewClicked'");
    target.carInfoReturnImg = Utils.castView(view, R.id.car_info_return_img, "field 'carInfoReturnImg'", ImageView.class);
    carInfoReturnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the end are display-only. They get no listener and need no private
    // View field.
    target.useOrderInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_status_tv, "field 'useOrderInfoStatusTv'", TextView.class);
    target.priceCancelRl = Utils.findRequiredViewAsType(source, R.id.price_cancel_rl, "field 'priceCancelRl'", RelativeLayout.class);
    target.useOrderInfoYgKfTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_yg_kf_tv, "field 'useOrderInfoYgKfTv'", TextView.class);
    target.useOrderInfoReasonLl = Utils.findRequiredViewAsType(source, R.id.use_order_info_reason_ll, "field 'useOrderInfoReasonLl'", LinearLayout.class);
    target.useOrderInfoReasonTv = Utils.findRequiredViewAsType(source, R.id.use_order_info_reason_tv, "field 'useOrderInfoReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the member can be nulled right away while the
    // fields below are still cleared through the local.
    UseOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity keeps no view references after
    // unbinding. A newly bound field needs a matching line here.
    target.useOrderInfoMap = null;
    target.useOrderInfoMapLocalPointImg = null;
    target.useOrderInfoCountdownView = null;
    target.useOrderInfoMoneyCountviewLl = null;
    target.useOrderInfoCountMoneyTv = null;
    target.useOrderInfoCancelOrderTv = null;
    target.useOrderInfoMoneyLl = null;
    target.useOrderInfoFinishMoneyTv = null;
    target.useOrderInfoJfTv = null;
    target.useOrderInfoFinishNextJfTv = null;
    target.useInfoFinishNextJfNumTv = null;
    target.useOrderInfoFinishNextRl = null;
    target.useOrderInfoFinishLl = null;
    target.useCarInfoPriceIconImg = null;
    target.carInfoPriceIconNameTv = null;
    target.carInfoTypeTv = null;
    target.orderInfoDriverRvimg = null;
    target.orderInfoDriverNameTv = null;
    target.orderInfoDriverPlateTv = null;
    target.orderInfoDriverCarTypeTv = null;
    target.orderInfoDriverPhoneImg = null;
    target.orderInfoDriverLl = null;
    target.carInfoStartAddressTv = null;
    target.carInfoEndAddressTv = null;
    target.useOrderPersonInfoLl = null;
    target.titleBack = null;
    target.carInfoReturnImg = null;
    target.useOrderInfoStatusTv = null;
    target.priceCancelRl = null;
    target.useOrderInfoYgKfTv = null;
    target.useOrderInfoReasonLl = null;
    target.useOrderInfoReasonTv = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views
    // can no longer keep the activity reachable or call into it after unbinding.
    localPointImgView.setOnClickListener(null);
    localPointImgView = null;
    cancelOrderTvView.setOnClickListener(null);
    cancelOrderTvView = null;
    driverPhoneImgView.setOnClickListener(null);
    driverPhoneImgView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    carInfoReturnImgView.setOnClickListener(null);
    carInfoReturnImgView = null;
  }
}
