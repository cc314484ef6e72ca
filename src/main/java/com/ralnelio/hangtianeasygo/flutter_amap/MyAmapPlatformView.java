/*
 * Wraps an AMap TextureMapView as a Flutter platform view, so the map's lifecycle follows
 * Flutter's: created in the constructor, handed over through getView, and destroyed in dispose.
 */
package com.ralnelio.hangtianeasygo.flutter_amap;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps.TextureMapView;

import io.flutter.plugin.platform.PlatformView;

class MyAmapPlatformView implements PlatformView {
    private TextureMapView mapView;
    private Context mContext;
    private  TextView textView;
    public MyAmapPlatformView(Context context ) {
        mContext = context;
        mapView = new TextureMapView(context);
        // Passing null starts the map with no saved state, since a view built on demand has none
        // to restore.
        mapView.onCreate(null);
        textView=new TextView(context);
        textView.setText("====");
    }

    @Override
    public @Nullable View getView() {
        return mapView;
    }

    @Override
    public void dispose() {
        mapView.onDestroy();

    }
}
