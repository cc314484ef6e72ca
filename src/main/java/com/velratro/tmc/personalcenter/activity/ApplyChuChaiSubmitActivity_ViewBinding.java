/*
 * Resolves the twenty-one views of the trip application form into the activity's fields. These are
 * the date inputs, origin and destination labels, traveler list, and the flight, train and hotel
 * route sections with their lists and add buttons. It also binds the amount, reason and etBeiZhu
 * fields and the submit, llYusuan and route-total rows. The constructor fills every field in one
 * pass, and unbind nulls the same set so the activity stops referencing those views.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyListView;
import com.google.android.material.textfield.TextInputLayout;

public class ApplyChuChaiSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind, and null afterwards; that null is how a second
     * unbind is detected.
     */
    private ApplyChuChaiSubmitActivity target;

    @UiThread
    public ApplyChuChaiSubmitActivity_ViewBinding(ApplyChuChaiSubmitActivity target) {
        // Uses the window's decor view as the search root, so this binding must be created after
        // the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyChuChaiSubmitActivity_ViewBinding(ApplyChuChaiSubmitActivity target, View source) {
        // The target is stored before the lookups. If any lookup below throws, the constructor
        // never returns, so no binding exists that could later be unbound.
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // the tree or the view is not of the given class. A layout change that drops or retypes
        // one of these views therefore fails here, at bind time, and not later as a null
        // dereference.
        target.startDateInpute = Utils.findRequiredViewAsType(source, R.id.apply_trip_start_date_input_layout, "field 'startDateInpute'", TextInputLayout.class);
        target.endDateInpute = Utils.findRequiredViewAsType(source, R.id.apply_trip_end_date_input_layout, "field 'endDateInpute'", TextInputLayout.class);
        target.tvFromArea = Utils.findRequiredViewAsType(source, R.id.apply_trip_start_area_tv, "field 'tvFromArea'", TextView.class);
        target.tvToArea = Utils.findRequiredViewAsType(source, R.id.apply_trip_end_area_tv, "field 'tvToArea'", TextView.class);
        // Despite its tv prefix, this field is bound as an ImageView, so the activity must declare
        // it with a type that accepts an ImageView.
        target.tvAddTripPerson = Utils.findRequiredViewAsType(source, R.id.apply_trip_add_psg_iv, "field 'tvAddTripPerson'", ImageView.class);
        // The view at this id must be a MyListView or a subclass of it; otherwise the type check
        // throws.
        target.tripPsgListView = Utils.findRequiredViewAsType(source, R.id.apply_trip_psg_listview, "field 'tripPsgListView'", MyListView.class);
        target.planeRouteLayout = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_plane_ll, "field 'planeRouteLayout'", LinearLayout.class);
        target.trainRouteLayout = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_train_ll, "field 'trainRouteLayout'", LinearLayout.class);
        target.hotelRouteLayout = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_hotel_ll, "field 'hotelRouteLayout'", LinearLayout.class);
        // The three route lists are RecyclerViews, each paired with the LinearLayout section and
        // add icon bound around it; this code only resolves them, and attaches no adapter.
        target.planeRouteRv = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_plane_rv, "field 'planeRouteRv'", RecyclerView.class);
        target.trainRouteRv = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_train_rv, "field 'trainRouteRv'", RecyclerView.class);
        target.hotelRouteRv = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_hotel_rv, "field 'hotelRouteRv'", RecyclerView.class);
        target.ivPlaneRouteAdd = Utils.findRequiredViewAsType(source, R.id.trip_plane_route_add, "field 'ivPlaneRouteAdd'", ImageView.class);
        target.ivTrainRouteAdd = Utils.findRequiredViewAsType(source, R.id.trip_train_route_add, "field 'ivTrainRouteAdd'", ImageView.class);
        target.ivHotelRouteAdd = Utils.findRequiredViewAsType(source, R.id.trip_hotel_route_add, "field 'ivHotelRouteAdd'", ImageView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_chuchai_reason, "field 'etReason'", EditText.class);
        target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_chuchai_beizhu, "field 'etBeiZhu'", EditText.class);
        target.llSubmitChuChaiApply = Utils.findRequiredViewAsType(source, R.id.submit_chuchai_apply, "field 'llSubmitChuChaiApply'", LinearLayout.class);
        target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
        target.routeTotalLayout = Utils.findRequiredViewAsType(source, R.id.trip_route_total_ll, "field 'routeTotalLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyChuChaiSubmitActivity target = this.target;
        // A second unbind, or one made after the target was cleared, fails loudly here rather than
        // silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the twenty-one fields set in the constructor. A field added to one list
        // must be added to the other, or the activity keeps holding that view after unbind.
        target.startDateInpute = null;
        target.endDateInpute = null;
        target.tvFromArea = null;
        target.tvToArea = null;
        target.tvAddTripPerson = null;
        target.tripPsgListView = null;
        target.planeRouteLayout = null;
        target.trainRouteLayout = null;
        target.hotelRouteLayout = null;
        target.planeRouteRv = null;
        target.trainRouteRv = null;
        target.hotelRouteRv = null;
        target.ivPlaneRouteAdd = null;
        target.ivTrainRouteAdd = null;
        target.ivHotelRouteAdd = null;
        target.etMoney = null;
        target.etReason = null;
        target.etBeiZhu = null;
        target.llSubmitChuChaiApply = null;
        target.llYusuan = null;
        target.routeTotalLayout = null;
    }
}
