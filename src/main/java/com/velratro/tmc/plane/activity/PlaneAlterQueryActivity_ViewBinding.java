/*
 * Binds the six search-form views of the alteration query activity to its fields by resource id
 * and clears them on unbind. The pattern matches the other bindings: one pass of required lookups
 * that throws on a missing or mistyped view, then a single allowed unbind.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneAlterQueryActivity_ViewBinding implements Unbinder {
    private PlaneAlterQueryActivity target;

    @UiThread
    public PlaneAlterQueryActivity_ViewBinding(PlaneAlterQueryActivity target) {
        // Searches from the decor view, so this works only after the activity's content layout is
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaneAlterQueryActivity_ViewBinding(PlaneAlterQueryActivity target, View source) {
        this.target = target;

        // All six lookups are typed: five TextViews and one LinearLayout; a view of any other
        // class at these ids throws IllegalStateException.
        target.fromCity = Utils.findRequiredViewAsType(source, R.id.alter_plane_from, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, R.id.alter_plane_to, "field 'toCity'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.alter_plane_date, "field 'date'", TextView.class);
        target.carbinType_tv = Utils.findRequiredViewAsType(source, R.id.alter_plane_carbintype, "field 'carbinType_tv'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.plane_home_datedesc, "field 'tvWeek'", TextView.class);
        target.llPlaneType = Utils.findRequiredViewAsType(source, R.id.alter_plane_query_click_planetype, "field 'llPlaneType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaneAlterQueryActivity target = this.target;
        // Guards against a second unbind; the target is nulled next so repeat calls always throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromCity = null;
        target.toCity = null;
        target.date = null;
        target.carbinType_tv = null;
        target.tvWeek = null;
        target.llPlaneType = null;
    }
}
