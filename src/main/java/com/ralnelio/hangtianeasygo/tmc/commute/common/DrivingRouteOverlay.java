package com.ralnelio.hangtianeasygo.tmc.commute.common;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路径画到地图上（起终点、途经点、各路段节点和路线），并可把镜头缩放到整条路线。
 */
public class DrivingRouteOverlay {

    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<LatLng> routePoints = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = AmapUtils.convertToLatLng(start);
        this.endPoint = AmapUtils.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /** 是否显示各路段起点的节点marker */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /** 是否按路况（畅通、缓行、拥堵）分色画路线 */
    public void setIsColorfulline(boolean colorful) {
        this.isColorfulline = colorful;
    }

    public void addToMap() {
        if (mAMap == null || drivePath == null) {
            return;
        }
        routePoints.clear();
        routePoints.add(startPoint);
        PolylineOptions line = new PolylineOptions().width(18).color(Color.parseColor("#2F80F6"));
        line.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            if (points == null || points.isEmpty()) {
                continue;
            }
            if (nodeIconVisible) {
                markers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AmapUtils.convertToLatLng(points.get(0)))
                        .title(step.getInstruction())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            for (LatLonPoint p : points) {
                LatLng latLng = AmapUtils.convertToLatLng(p);
                line.add(latLng);
                routePoints.add(latLng);
            }
            if (isColorfulline && step.getTMCs() != null) {
                for (TMC tmc : step.getTMCs()) {
                    PolylineOptions part = new PolylineOptions().width(18).color(trafficColor(tmc.getStatus()));
                    for (LatLonPoint p : tmc.getPolyline()) {
                        part.add(AmapUtils.convertToLatLng(p));
                    }
                    polylines.add(mAMap.addPolyline(part));
                }
            }
        }
        line.add(endPoint);
        routePoints.add(endPoint);
        if (!isColorfulline) {
            polylines.add(mAMap.addPolyline(line));
        }
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        if (throughPointList != null) {
            for (LatLonPoint p : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(AmapUtils.convertToLatLng(p)).title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /** 把镜头移到能看到整条路线的位置 */
    public void zoomToSpan() {
        if (mAMap == null || routePoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : routePoints) {
            b.include(p);
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
    }

    private static int trafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#38C172");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFBA00");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F54B4B");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090A");
        }
        return Color.parseColor("#2F80F6");
    }
}
