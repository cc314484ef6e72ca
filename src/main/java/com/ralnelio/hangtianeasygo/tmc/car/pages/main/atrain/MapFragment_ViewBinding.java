/*
 * Wires MapFragment's mapView field to the MapView under R.id.mapView in the given root, and nulls
 * it again on unbind. The binding keeps a reference to the fragment until unbind.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralnelio.hangtianeasygo.R;

/**
 * Binds the fragment's map view from its layout. Construction throws if the id is missing.
 */
public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // target is nulled on the first unbind, so a second call always throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
