/*
 * Binds the cardView field of a RoutesBeanViewBinder.ViewHolder to the view with id
 * plane_order_detail_cardview inside the source view, failing if that view is missing or has
 * another type. unbind nulls the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.velratro.tmc.plane.bean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PlaneDetailCardViewOld;

public class RoutesBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private RoutesBeanViewBinder.ViewHolder target;

    @UiThread
    public RoutesBeanViewBinder$ViewHolder_ViewBinding(RoutesBeanViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_cardview, "field 'cardView'", PlaneDetailCardViewOld.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutesBeanViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
    }
}
