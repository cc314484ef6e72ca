/*
 * Groups the map screen's contracts with shared map setup. P and V tie a presenter to a
 * fragment-like view that also takes location callbacks. In lists what a host can ask the map to
 * do, and Out lists what the map reports back. Config holds static helpers that style the location
 * dot, set gestures and controls, and pin a marker at a fixed screen point.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.IFragment;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.contrast.LocationContrast;
import com.ralnelio.hangtianeasygo.tmc.ui.model.LocationCity;
import com.ralnelio.hangtianeasygo.tmc.utils.DensityUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

public class MapContract {
    interface P extends Presenter {

    }

    public interface V extends IFragment, LocationContrast.V {
    }

    private static final String standpoint = "standpoint";

    public interface In {

       void moveToLocation(SearchAddressBean searchAddressBean);

       void moveToUserLocation();

       void setUserSelect(boolean userSelect);
    }

    public interface Out {

        void mapChanged(LocationCity location);

        void LocationChanged(AMapLocation aMapLocation);
    }

    public static class Config {
        /**
         * With a transparent stroke and fill and a stroke width of zero, only the icon is drawn
         * and no accuracy circle appears around it.
         */
        public static MyLocationStyle createLocationIcon() {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            //蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.yongche_zhishi));
            //定位精度圆圈颜色
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            //定位精度圆圈填充色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            //定位圆圈边宽
            myLocationStyle.strokeWidth(0);
            return myLocationStyle;
        }

        /**
         * Gestures, the compass and the scale bar stay on, while the zoom and my-location buttons
         * are hidden. Pinch zoom pivots on the map's center point.
         */
        public static void setUiSettings(UiSettings uiSettings) {
            uiSettings.setRotateGesturesEnabled(true);
            //设置显示指南针
            uiSettings.setCompassEnabled(true);
            //地图比例尺轴
            uiSettings.setScaleControlsEnabled(true);
            //设置是否显示地图的缩放按钮
            uiSettings.setZoomControlsEnabled(false);
            //设置显示定位按钮
            uiSettings.setMyLocationButtonEnabled(false);
            //手势缩放时以地图中心点为中心
            uiSettings.setGestureScaleByMapCenter(true);
        }

        /**
         * gpsMarker arrives as a parameter, so removing it and creating a new marker change only
         * the local reference; the caller's variable is not updated and the new marker is not
         * returned.
         */
        public static void setMarket(Marker gpsMarker, MapView mapView, AMap aMap, LatLng latLng, String city, String address) {
            if (gpsMarker != null) {
                gpsMarker.remove();
            }

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.draggable(false);
            gpsMarker = aMap.addMarker(markerOptions);
            gpsMarker.setPosition(latLng);
            System.out.println("X " + DeviceUtils.deviceWidth() / 2 + " Y "
                    + (DeviceUtils.deviceHeight() - DensityUtils.dp2px(Utils.getContext(), 132)) / 3);
            // Pins the marker to x equal to half the screen width and y equal to one third of the
            // screen height minus 132 dp. For example, a 1080x1920 screen at density 3 gives 132
            // dp = 396 px and y = (1920 - 396) / 3 = 508, so the marker sits at (540, 508).
            gpsMarker.setPositionByPixels(DeviceUtils.deviceWidth() / 2,
                    (DeviceUtils.deviceHeight() - DensityUtils.dp2px(Utils.getContext(), 132)) / 3);

            // The info window opens only when the address is non-empty.
            if (!TextUtils.isEmpty(address)) {
                gpsMarker.showInfoWindow();
            }
            // Asks the map view to redraw so the new marker shows.
            mapView.invalidate();
        }
    }
}
