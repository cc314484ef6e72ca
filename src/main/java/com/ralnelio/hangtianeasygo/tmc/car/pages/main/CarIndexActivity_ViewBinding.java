/*
 * Connects the car home activity's view fields to views in its layout. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id under that root and casts the view to the field's type. unbind sets each bound field and the
 * stored target to null; a second call throws IllegalStateException.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CarIndexActivity_ViewBinding implements Unbinder {
  private CarIndexActivity target;

  @UiThread
  public CarIndexActivity_ViewBinding(CarIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarIndexActivity_ViewBinding(CarIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.carIndexBack = Utils.findRequiredViewAsType(source, R.id.car_index_back, "field 'carIndexBack'", ImageView.class);
    target.carIndexChangeCityTv = Utils.findRequiredViewAsType(source, R.id.car_index_change_city_tv, "field 'carIndexChangeCityTv'", TextView.class);
    target.carIndexChangeCity = Utils.findRequiredViewAsType(source, R.id.car_index_change_city, "field 'carIndexChangeCity'", LinearLayout.class);
    target.carIndexTitle = Utils.findRequiredViewAsType(source, R.id.car_index_title, "field 'carIndexTitle'", LinearLayout.class);
    target.carIndexTablayout = Utils.findRequiredViewAsType(source, R.id.car_index_tablayout, "field 'carIndexTablayout'", TabLayout.class);
    target.carIndexViewpager = Utils.findRequiredViewAsType(source, R.id.car_index_viewpager, "field 'carIndexViewpager'", NoScrollViewPager.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.carHomePrice = Utils.findRequiredViewAsType(source, R.id.car_home_price, "field 'carHomePrice'", TextView.class);
    target.carHomeMyorder = Utils.findRequiredViewAsType(source, R.id.car_home_myorder, "field 'carHomeMyorder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarIndexActivity target = this.target;
    // Clearing target before the fields means any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIndexBack = null;
    target.carIndexChangeCityTv = null;
    target.carIndexChangeCity = null;
    target.carIndexTitle = null;
    target.carIndexTablayout = null;
    target.carIndexViewpager = null;
    target.contentView = null;
    target.mapView = null;
    target.carHomePrice = null;
    target.carHomeMyorder = null;
  }
}
