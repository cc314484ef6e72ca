/*
 * Connects each view field of BaseUseCarFragment to its view in the inflated layout and later
 * clears them. The constructor looks up every id in the source view and casts the result to the
 * field's type. unbind nulls the same fields and drops the fragment reference, so the fragment
 * keeps no views after its view is gone. A binding can be unbound once; a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;

public class BaseUseCarFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind uses a null value here to spot a repeated
   * call.
   */
  private BaseUseCarFragment target;

  @UiThread
  public BaseUseCarFragment_ViewBinding(BaseUseCarFragment target, View source) {
    this.target = target;

    // Each line pairs one @BindView field of the fragment with its id; the quoted field name
    // appears only in the message of a failed lookup.
    target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'tvTypeDesc'", TextView.class);
    target.planeTypeJieFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_jie_fragment, "field 'planeTypeJieFragment'", TextView.class);
    target.planeTypeSongFragment = Utils.findRequiredViewAsType(source, R.id.plane_type_song_fragment, "field 'planeTypeSongFragment'", TextView.class);
    target.llPlaneType = Utils.findRequiredViewAsType(source, R.id.ll_plane_type, "field 'llPlaneType'", LinearLayout.class);
    target.carFlightNumberFragment = Utils.findRequiredViewAsType(source, R.id.car_flight_number_fragment, "field 'carFlightNumberFragment'", MyEdittext.class);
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
    target.carBottomQueryTv = Utils.findRequiredViewAsType(source, R.id.car_bottom_query_tv, "field 'carBottomQueryTv'", TextView.class);
    target.airportCheckbox = Utils.findRequiredViewAsType(source, R.id.airport_checkbox, "field 'airportCheckbox'", CheckBox.class);
    target.airLineHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.airLineHistoryRecyclerView, "field 'airLineHistoryRecyclerView'", RecyclerView.class);
    target.airLineHistoryClearBtn = Utils.findRequiredViewAsType(source, R.id.airLineHistoryClearBtn, "field 'airLineHistoryClearBtn'", TextView.class);
    target.airLineHistoryLayout = Utils.findRequiredViewAsType(source, R.id.airLineHistoryLayout, "field 'airLineHistoryLayout'", LinearLayout.class);
    target.carMyPlaneTv = Utils.findRequiredViewAsType(source, R.id.car_my_plane_tv, "field 'carMyPlaneTv'", TextView.class);
    target.carNotice = Utils.findRequiredViewAsType(source, R.id.car_notice, "field 'carNotice'", LinearLayout.class);
    target.addressToPlaneLl = Utils.findRequiredViewAsType(source, R.id.address_to_plane_ll, "field 'addressToPlaneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUseCarFragment target = this.target;
    // Rejects a second unbind, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the guard above.
    this.target = null;

    // Each of the 23 bound fields is nulled. This lets the destroyed view tree be collected while
    // the fragment lives on, and fragment code that reads these fields after onDestroyView gets
    // null.
    target.tvTypeDesc = null;
    target.planeTypeJieFragment = null;
    target.planeTypeSongFragment = null;
    target.llPlaneType = null;
    target.carFlightNumberFragment = null;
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
    target.carBottomQueryTv = null;
    target.airportCheckbox = null;
    target.airLineHistoryRecyclerView = null;
    target.airLineHistoryClearBtn = null;
    target.airLineHistoryLayout = null;
    target.carMyPlaneTv = null;
    target.carNotice = null;
    target.addressToPlaneLl = null;
  }
}
