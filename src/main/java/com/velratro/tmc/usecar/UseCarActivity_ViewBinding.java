/*
 * Binds the car booking activity's views into its fields and clears them again. The constructor
 * looks up each view by id under a root view and casts it to the field's type. Every field is
 * required. unbind nulls the same fields and works only once per binding, so the activity must not
 * use them after that.
 */
package com.velratro.tmc.usecar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velratro.tmc.R;
import com.velratro.tmc.views.cars.MapViewControl;
import com.velratro.tmc.views.cars.NoScrollViewPager;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class UseCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards. A second unbind checks this to fail.
   */
  private UseCarActivity target;

  @UiThread
  public UseCarActivity_ViewBinding(UseCarActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarActivity_ViewBinding(UseCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class. The quoted text is the field description used in that error. One missing view stops
    // the whole binding.
    target.carIndexBack = Utils.findRequiredViewAsType(source, R.id.car_index_back, "field 'carIndexBack'", ImageView.class);
    target.carIndexChangeCity = Utils.findRequiredViewAsType(source, R.id.car_index_change_city, "field 'carIndexChangeCity'", LinearLayout.class);
    target.carIndexTablayout = Utils.findRequiredViewAsType(source, R.id.car_index_tablayout, "field 'carIndexTablayout'", TabLayout.class);
    target.carIndexViewpager = Utils.findRequiredViewAsType(source, R.id.car_index_viewpager, "field 'carIndexViewpager'", NoScrollViewPager.class);
    target.goMyBtn = Utils.findRequiredViewAsType(source, R.id.go_my_btn, "field 'goMyBtn'", TextView.class);
    target.goBtn = Utils.findRequiredViewAsType(source, R.id.go_btn, "field 'goBtn'", TextView.class);
    // The id alone decides which view is found; the names lngEt and latEt only name the fields on
    // the activity.
    target.lngEt = Utils.findRequiredViewAsType(source, R.id.l_lng_et, "field 'lngEt'", EditText.class);
    target.latEt = Utils.findRequiredViewAsType(source, R.id.l_lat_et, "field 'latEt'", EditText.class);
    target.carIndexChangeCityTv = Utils.findRequiredViewAsType(source, R.id.car_index_change_city_tv, "field 'carIndexChangeCityTv'", TextView.class);
    // The view in the layout must be a MapViewControl or a subclass, or the cast fails here. The
    // same holds for the NoScrollViewPager and BannerRecyclerView bindings.
    target.mapFragmentView = Utils.findRequiredViewAsType(source, R.id.map_fragment_view, "field 'mapFragmentView'", MapViewControl.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.btnBack2 = Utils.findRequiredViewAsType(source, R.id.btnBack2, "field 'btnBack2'", CardView.class);
    target.btnSubmit2 = Utils.findRequiredViewAsType(source, R.id.btn_submit_2, "field 'btnSubmit2'", Button.class);
    target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.carTypeTv, "field 'carTypeTv'", TextView.class);
    target.xingchengTv = Utils.findRequiredViewAsType(source, R.id.xingchengTv, "field 'xingchengTv'", TextView.class);
    target.needTimeTv = Utils.findRequiredViewAsType(source, R.id.needTimeTv, "field 'needTimeTv'", TextView.class);
    target.servicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.servicesRecyclerView, "field 'servicesRecyclerView'", RecyclerView.class);
    target.carTypePsgSizeTv = Utils.findRequiredViewAsType(source, R.id.carTypePsgSizeTv, "field 'carTypePsgSizeTv'", TextView.class);
    target.carTypeCard = Utils.findRequiredViewAsType(source, R.id.carTypeCard, "field 'carTypeCard'", CardView.class);
    target.carTypeHeader = Utils.findRequiredViewAsType(source, R.id.carTypeHeader, "field 'carTypeHeader'", ConstraintLayout.class);
    target.carTypeFooter = Utils.findRequiredViewAsType(source, R.id.carTypeFooter, "field 'carTypeFooter'", ConstraintLayout.class);
    target.typeListCard = Utils.findRequiredViewAsType(source, R.id.typeListCard, "field 'typeListCard'", CardView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // Any view field added to the activity needs a line here and a matching null in unbind.
    target.carModelTv = Utils.findRequiredViewAsType(source, R.id.car_model_tv, "field 'carModelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarActivity target = this.target;
    // A second call fails here rather than passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity even if
    // a later line throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views. The list matches the
    // constructor field for field.
    target.carIndexBack = null;
    target.carIndexChangeCity = null;
    target.carIndexTablayout = null;
    target.carIndexViewpager = null;
    target.goMyBtn = null;
    target.goBtn = null;
    target.lngEt = null;
    target.latEt = null;
    target.carIndexChangeCityTv = null;
    target.mapFragmentView = null;
    target.navigationBar = null;
    target.constraintLayout = null;
    target.btnBack2 = null;
    target.btnSubmit2 = null;
    target.bannerRV = null;
    target.carTypeTv = null;
    target.xingchengTv = null;
    target.needTimeTv = null;
    target.servicesRecyclerView = null;
    target.carTypePsgSizeTv = null;
    target.carTypeCard = null;
    target.carTypeHeader = null;
    target.carTypeFooter = null;
    target.typeListCard = null;
    target.indicatorContainer = null;
    target.space = null;
    target.carModelTv = null;
  }
}
