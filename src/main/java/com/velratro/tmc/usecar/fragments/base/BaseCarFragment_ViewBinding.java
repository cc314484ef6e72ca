/*
 * Binds the views of a car fragment's layout into the fields of a BaseCarFragment and later clears
 * them. The constructor finds each view by its layout id under the given root and stores it,
 * typed, in the matching field; unbind nulls the same fields and drops the target. There is no
 * constructor that finds the root on its own, so the fragment passes the view it inflated. Call
 * the constructor first, then unbind once.
 */
package com.velratro.tmc.usecar.fragments.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BaseCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the binding as cleared.
   */
  private BaseCarFragment target;

  /**
   * Touches views, so it runs on the main thread. Each lookup throws IllegalStateException naming
   * the quoted field if the id is missing under source or the view has another type, so a layout
   * without any one of these ids fails here rather than at first use.
   */
  @UiThread
  public BaseCarFragment_ViewBinding(BaseCarFragment target, View source) {
    this.target = target;

    target.carHomePersonsFragment = Utils.findRequiredViewAsType(source, R.id.car_home_persons_fragment, "field 'carHomePersonsFragment'", TextView.class);
    target.carHomeClickPersonFragment = Utils.findRequiredViewAsType(source, R.id.car_home_click_person_fragment, "field 'carHomeClickPersonFragment'", LinearLayout.class);
    target.carStartTimeTvFragment = Utils.findRequiredViewAsType(source, R.id.car_start_time_tv_fragment, "field 'carStartTimeTvFragment'", TextView.class);
    target.carStartTimeLlFragment = Utils.findRequiredViewAsType(source, R.id.car_start_time_ll_fragment, "field 'carStartTimeLlFragment'", LinearLayout.class);
    target.carLocationTvFragment = Utils.findRequiredViewAsType(source, R.id.car_location_tv_fragment, "field 'carLocationTvFragment'", TextView.class);
    target.carLeavePlaceFragment = Utils.findRequiredViewAsType(source, R.id.car_leave_place_fragment, "field 'carLeavePlaceFragment'", TextView.class);
    target.planeTypeSongFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_song_fragment, "field 'planeTypeSongFragment'", TextView.class);
    target.planeTypeJieFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_jie_fragment, "field 'planeTypeJieFragment'", TextView.class);
    target.planeDateTv = Utils.findRequiredViewAsType(source, R.id.plane_date_tv, "field 'planeDateTv'", TextView.class);
    // The field name and the id differ here, so the layout entry has to be found by the id
    // car_leave_place_ll_fragment.
    target.llLeavePlaceFragment = Utils.findRequiredViewAsType(source, R.id.car_leave_place_ll_fragment, "field 'llLeavePlaceFragment'", LinearLayout.class);
    target.carLocationLlFragment = Utils.findRequiredViewAsType(source, R.id.car_location_ll_fragment, "field 'carLocationLlFragment'", LinearLayout.class);
    target.carHomeChailvLlFragment = Utils.findRequiredViewAsType(source, R.id.car_home_chailv_ll_fragment, "field 'carHomeChailvLlFragment'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.mapTo = Utils.findRequiredViewAsType(source, R.id.map_to, "field 'mapTo'", ImageView.class);
    // llEtFragment takes the view whose id is headerLayout, so renaming that id in the layout
    // breaks this binding.
    target.llEtFragment = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'llEtFragment'", LinearLayout.class);
    target.planeNoTv = Utils.findRequiredViewAsType(source, R.id.tv_plane_no, "field 'planeNoTv'", TextView.class);
    target.carMyPlaneTv = Utils.findRequiredViewAsType(source, R.id.car_my_plane_tv, "field 'carMyPlaneTv'", TextView.class);
    // myOrderBtn is the ImageView with id my_trip_btn; a different view class at that id fails the
    // typed lookup.
    target.myOrderBtn = Utils.findRequiredViewAsType(source, R.id.my_trip_btn, "field 'myOrderBtn'", ImageView.class);
    target.problemBtn = Utils.findRequiredViewAsType(source, R.id.problem_btn, "field 'problemBtn'", ImageView.class);
    target.llPlaneType = Utils.findRequiredViewAsType(source, R.id.llPlaneType, "field 'llPlaneType'", LinearLayout.class);
    target.taxiTabSelectJie = Utils.findRequiredViewAsType(source, R.id.taxiTabSelectJie, "field 'taxiTabSelectJie'", CardView.class);
    target.taxiTabSelectSong = Utils.findRequiredViewAsType(source, R.id.taxiTabSelectSong, "field 'taxiTabSelectSong'", CardView.class);
  }

  /**
   * A second call finds target null and throws. The target is read and the field cleared before
   * the views are nulled, so the binder holds no fragment afterwards; overriding subclasses must
   * call this too.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so it must not run once the
    // views are unbound.
    target.carHomePersonsFragment = null;
    target.carHomeClickPersonFragment = null;
    target.carStartTimeTvFragment = null;
    target.carStartTimeLlFragment = null;
    target.carLocationTvFragment = null;
    target.carLeavePlaceFragment = null;
    target.planeTypeSongFragment = null;
    target.planeTypeJieFragment = null;
    target.planeDateTv = null;
    target.llLeavePlaceFragment = null;
    target.carLocationLlFragment = null;
    target.carHomeChailvLlFragment = null;
    target.constraintLayout = null;
    target.mapTo = null;
    target.llEtFragment = null;
    target.planeNoTv = null;
    target.carMyPlaneTv = null;
    target.myOrderBtn = null;
    target.problemBtn = null;
    target.llPlaneType = null;
    target.taxiTabSelectJie = null;
    target.taxiTabSelectSong = null;
  }
}
