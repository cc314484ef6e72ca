/*
 * Points MapViewControl's mapView field at the MapView found under R.id.mapView in the source
 * view, and clears it on unbind. The control stays referenced until then.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralnelio.hangtianeasygo.R;

/**
 * Binds the map control's map view from its layout. Construction throws if the id is missing.
 */
public class MapViewControl_ViewBinding implements Unbinder {
  private MapViewControl target;

  @UiThread
  public MapViewControl_ViewBinding(MapViewControl target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewControl target = this.target;
    // A null target means unbind already ran; repeating it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
