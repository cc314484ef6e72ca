/*
 * Butter Knife binder for MyActivity that fills each @BindView field with its view, looked up by
 * id and cast to the field's type. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor can search any root view. findRequiredViewAsType fails
 * when an id is missing or has another type, so the layout must already be set when binding runs.
 * unbind clears every field and may run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views.MapViewControl;
import com.ralnelio.hangtianeasygo.tmc.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings are already gone.
   */
  private MyActivity target;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // Searches the whole window, so any view in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(MyActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in error messages when a view is missing or of the wrong
    // type.
    target.carIndexBack = Utils.findRequiredViewAsType(source, R.id.car_index_back, "field 'carIndexBack'", ImageView.class);
    target.carIndexChangeCityTv = Utils.findRequiredViewAsType(source, R.id.car_index_change_city_tv, "field 'carIndexChangeCityTv'", TextView.class);
    target.carIndexChangeCity = Utils.findRequiredViewAsType(source, R.id.car_index_change_city, "field 'carIndexChangeCity'", LinearLayout.class);
    target.carIndexTitle = Utils.findRequiredViewAsType(source, R.id.car_index_title, "field 'carIndexTitle'", LinearLayout.class);
    target.carIndexViewpager = Utils.findRequiredViewAsType(source, R.id.car_index_viewpager, "field 'carIndexViewpager'", NoScrollViewPager.class);
    target.carHomeMyorder = Utils.findRequiredViewAsType(source, R.id.car_home_myorder, "field 'carHomeMyorder'", TextView.class);
    target.mapFragmentView = Utils.findRequiredViewAsType(source, R.id.mapFragmentView, "field 'mapFragmentView'", MapViewControl.class);
    target.carIndexTablayout = Utils.findRequiredViewAsType(source, R.id.car_index_tablayout, "field 'carIndexTablayout'", TabLayout.class);
    target.carHomeProblem = Utils.findRequiredViewAsType(source, R.id.car_home_problem, "field 'carHomeProblem'", TextView.class);
    target.latEt = Utils.findRequiredViewAsType(source, R.id.latEt, "field 'latEt'", EditText.class);
    target.lngEt = Utils.findRequiredViewAsType(source, R.id.lngEt, "field 'lngEt'", EditText.class);
    target.goMyBtn = Utils.findRequiredViewAsType(source, R.id.goMyBtn, "field 'goMyBtn'", TextView.class);
    target.goBtn = Utils.findRequiredViewAsType(source, R.id.goBtn, "field 'goBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binder no longer holds the activity after
    // this point.
    this.target = null;

    // Each view field is nulled so the activity keeps no references to its views once unbound.
    target.carIndexBack = null;
    target.carIndexChangeCityTv = null;
    target.carIndexChangeCity = null;
    target.carIndexTitle = null;
    target.carIndexViewpager = null;
    target.carHomeMyorder = null;
    target.mapFragmentView = null;
    target.carIndexTablayout = null;
    target.carHomeProblem = null;
    target.latEt = null;
    target.lngEt = null;
    target.goMyBtn = null;
    target.goBtn = null;
  }
}
