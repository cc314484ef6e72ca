/*
 * Binds the views of an inflated layout onto the matching fields of BaseCarFragment, and clears
 * them again on request. The constructor looks up each id in source, checks its class, and stores
 * the view in the fragment's field. unbind nulls every one of those fields and drops the fragment
 * reference. The constructor must run before the fragment touches any bound field. unbind may be
 * called only once per binding object, because a second call finds the reference already gone and
 * throws.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views.ScrollMeLinearLayout;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;

public class BaseCarFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks this binding as cleared, which is
   * what unbind checks to reject a repeated call.
   */
  private BaseCarFragment target;

  /**
   * Each lookup passes the id, a description used in the error message if the view is missing, and
   * the expected class. If the layout drops an id or changes that view's type, binding fails here,
   * at bind time, rather than later when the field is used.
   */
  @UiThread
  public BaseCarFragment_ViewBinding(BaseCarFragment target, View source) {
    this.target = target;

    // The fields must stay assignable from this class, since each lookup writes into the fragment
    // directly rather than through setters.
    target.mapTo = Utils.findRequiredViewAsType(source, R.id.mapTo, "field 'mapTo'", ImageView.class);
    target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'tvTypeDesc'", TextView.class);
    target.planeTypeJieFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_jie_fragment, "field 'planeTypeJieFragment'", TextView.class);
    target.planeTypeSongFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_song_fragment, "field 'planeTypeSongFragment'", TextView.class);
    target.llPlaneType = Utils.findRequiredViewAsType(source, R.id.ll_plane_type, "field 'llPlaneType'", LinearLayout.class);
    target.carFlightNumberFragment = Utils.findRequiredViewAsType(source, R.id.car_flight_number_fragment, "field 'carFlightNumberFragment'", MyEdittext.class);
    target.carMyPlaneTv = Utils.findRequiredViewAsType(source, R.id.car_my_plane_tv, "field 'carMyPlaneTv'", TextView.class);
    target.llEtFragment = Utils.findRequiredViewAsType(source, R.id.ll_et_fragment, "field 'llEtFragment'", LinearLayout.class);
    target.carStartTimeTvFragment = Utils.findRequiredViewAsType(source, R.id.car_start_time_tv_fragment, "field 'carStartTimeTvFragment'", TextView.class);
    target.carStartTimeLlFragment = Utils.findRequiredViewAsType(source, R.id.car_start_time_ll_fragment, "field 'carStartTimeLlFragment'", LinearLayout.class);
    target.carLocationTvFragment = Utils.findRequiredViewAsType(source, R.id.car_location_tv_fragment, "field 'carLocationTvFragment'", TextView.class);
    target.carLocationLlFragment = Utils.findRequiredViewAsType(source, R.id.car_location_ll_fragment, "field 'carLocationLlFragment'", LinearLayout.class);
    target.carLeavePlaceFragment = Utils.findRequiredViewAsType(source, R.id.car_leave_place_fragment, "field 'carLeavePlaceFragment'", TextView.class);
    target.llLeavePlaceFragment = Utils.findRequiredViewAsType(source, R.id.ll_leave_place_fragment, "field 'llLeavePlaceFragment'", LinearLayout.class);
    target.carHomePersonsFragment = Utils.findRequiredViewAsType(source, R.id.car_home_persons_fragment, "field 'carHomePersonsFragment'", TextView.class);
    target.carHomeChailvLlFragment = Utils.findRequiredViewAsType(source, R.id.car_home_chailv_ll_fragment, "field 'carHomeChailvLlFragment'", LinearLayout.class);
    target.carHomeClickPersonFragment = Utils.findRequiredViewAsType(source, R.id.car_home_click_person_fragment, "field 'carHomeClickPersonFragment'", LinearLayout.class);
    // contentView must be a ScrollMeLinearLayout in the layout; a plain LinearLayout under this id
    // would fail the type check.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ScrollMeLinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.carBottomQueryTv = Utils.findRequiredViewAsType(source, R.id.car_bottom_query_tv, "field 'carBottomQueryTv'", TextView.class);
    // These three views form the history section: a list, a clear button and the CardView that
    // wraps them.
    target.airLineHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.airLineHistoryRecyclerView, "field 'airLineHistoryRecyclerView'", RecyclerView.class);
    target.airLineHistoryClearBtn = Utils.findRequiredViewAsType(source, R.id.airLineHistoryClearBtn, "field 'airLineHistoryClearBtn'", TextView.class);
    target.airLineHistoryLayout = Utils.findRequiredViewAsType(source, R.id.airLineHistoryLayout, "field 'airLineHistoryLayout'", CardView.class);
  }

  /**
   * Subclass bindings that override this must call through, or the base fragment's fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseCarFragment target = this.target;
    // Reading the reference into a local and checking it first makes a second unbind fail with an
    // exception instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is marked as cleared even if a
    // later step throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so the view tree can be released while
    // the fragment lives on. Any code reading these fields after unbind sees null, and a new
    // binding added above needs a matching line here.
    target.mapTo = null;
    target.tvTypeDesc = null;
    target.planeTypeJieFragment = null;
    target.planeTypeSongFragment = null;
    target.llPlaneType = null;
    target.carFlightNumberFragment = null;
    target.carMyPlaneTv = null;
    target.llEtFragment = null;
    target.carStartTimeTvFragment = null;
    target.carStartTimeLlFragment = null;
    target.carLocationTvFragment = null;
    target.carLocationLlFragment = null;
    target.carLeavePlaceFragment = null;
    target.llLeavePlaceFragment = null;
    target.carHomePersonsFragment = null;
    target.carHomeChailvLlFragment = null;
    target.carHomeClickPersonFragment = null;
    target.contentView = null;
    target.constraintLayout = null;
    target.carBottomQueryTv = null;
    target.airLineHistoryRecyclerView = null;
    target.airLineHistoryClearBtn = null;
    target.airLineHistoryLayout = null;
  }
}
