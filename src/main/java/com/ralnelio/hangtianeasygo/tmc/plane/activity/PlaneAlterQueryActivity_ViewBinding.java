/*
 * Connects the flight-change query screen's layout to PlaneAlterQueryActivity. Five text views are
 * assigned to fields of the activity. Three clickable areas forward taps to onCarbinTypeClick,
 * onDateItemClick and onSureClick. The clicked views are also kept in this binding's own fields,
 * so unbind can remove their listeners after clearing the activity's fields. Build the binding
 * after the layout is set, and unbind it only once.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class PlaneAlterQueryActivity_ViewBinding implements Unbinder {
    private PlaneAlterQueryActivity target;

    /**
     * These three are stored only so unbind can detach the listeners. The date and query areas
     * have no field on the activity, so this binding is the only holder of those views.
     */
    private View planeTypeView;
    private View dateView;
    private View queryView;

    @UiThread
    public PlaneAlterQueryActivity_ViewBinding(PlaneAlterQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaneAlterQueryActivity_ViewBinding(final PlaneAlterQueryActivity target, View source) {
        this.target = target;

        target.fromCity = Utils.findRequiredViewAsType(source, R.id.alter_plane_from, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, R.id.alter_plane_to, "field 'toCity'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.alter_plane_date, "field 'date'", TextView.class);
        target.carbinType_tv = Utils.findRequiredViewAsType(source, R.id.alter_plane_carbintype, "field 'carbinType_tv'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.plane_home_datedesc, "field 'tvWeek'", TextView.class);
        View view;
        // One view serves both as a field and as a click target. castView then checks that it is a
        // LinearLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.alter_plane_query_click_planetype, "field 'llPlaneType' and method 'onCarbinTypeClick'");
        target.llPlaneType = Utils.castView(view, R.id.alter_plane_query_click_planetype, "field 'llPlaneType'", LinearLayout.class);
        planeTypeView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released. A rapid double tap therefore calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCarbinTypeClick();
            }
        });
        // Only the handler is bound for this id; no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.alter_plane_query_click_date, "method 'onDateItemClick'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDateItemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.alter_plane_click_query, "method 'onSureClick'");
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSureClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaneAlterQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromCity = null;
        target.toCity = null;
        target.date = null;
        target.carbinType_tv = null;
        target.tvWeek = null;
        target.llPlaneType = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // activity reachable through the click handlers.
        planeTypeView.setOnClickListener(null);
        planeTypeView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
