/*
 * Draws one DrivePath on an AMap and keeps every Polyline and Marker it adds, so that they can be
 * removed together. addToMap converts each step's LatLonPoint polyline to LatLng points. In
 * colourful mode it draws one line per step, coloured by trafficColor. Otherwise it draws a single
 * line through start, every step point and end. removeFromMap removes and forgets what was added.
 * zoomToSpan fits the camera to the start, the end and every step point, whether or not addToMap
 * has run.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: its line (one colour, or by traffic per step), the start and end markers
 * and, when asked, a marker at each step's start; zoomToSpan fits the camera to the whole route.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLonPoint> throughPoints;
    /**
     * Both flags default to true and are read only when addToMap runs. Set them before that call,
     * because changing them later does not redraw.
     */
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;
    /**
     * addToMap appends to these lists without clearing them. Calling it twice draws everything
     * twice, and removeFromMap still removes both sets.
     */
    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        // start and end are converted once here. throughPoints is kept as given and may be null.
        this.start = AmapUtils.convertToLatLng(start);
        this.end = AmapUtils.convertToLatLng(end);
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void addToMap() {
        // all collects the start, then each step's points in order, then the end, for the
        // single-colour line.
        List<LatLng> all = new ArrayList<>();
        all.add(start);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLng> points = new ArrayList<>();
            for (LatLonPoint p : step.getPolyline()) points.add(AmapUtils.convertToLatLng(p));
            // A step with no points gets neither a line nor a node marker. Skipping it also keeps
            // points.get(0) below from throwing.
            if (points.isEmpty()) continue;
            if (colorfulLine) {
                // Each step's line uses only that step's points, so in this mode the start and end
                // markers lie on no line.
                lines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(18).color(trafficColor(step))));
            }
            all.addAll(points);
            if (nodeIconVisible) {
                // The node marker sits on the step's first point, and its title is that step's
                // instruction.
                markers.add(aMap.addMarker(new MarkerOptions().position(points.get(0)).title(step.getInstruction())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
        }
        all.add(end);
        if (!colorfulLine) {
            // The single line joins every point in order, so consecutive steps meet without gaps.
            lines.add(aMap.addPolyline(new PolylineOptions().addAll(all).width(18).color(Color.parseColor("#2F80F6"))));
        }
        // Through points get orange markers. A null list adds none.
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(AmapUtils.convertToLatLng(p))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
            }
        }
        // The start and end markers are added on every call, whatever the two flags say.
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
    }

    /**
     * Removes lines, then markers, and clears both lists. A second call then does nothing, and
     * addToMap can draw afresh.
     */
    public void removeFromMap() {
        for (Polyline line : lines) line.remove();
        for (Marker marker : markers) marker.remove();
        lines.clear();
        markers.clear();
    }

    public void zoomToSpan() {
        // The bounds come from the raw step points, not from the drawn lines, so they do not
        // depend on the flags. The 100 passed below is the padding kept around the bounds.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(start).include(end);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) bounds.include(AmapUtils.convertToLatLng(p));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }

    /** Green for a clear step, yellow for slow, red for a jam, by the step's traffic status. */
    private static int trafficColor(DriveStep step) {
        // A step with no TMC data gets the same blue that the single-colour line uses.
        if (step.getTMCs() == null || step.getTMCs().isEmpty()) return Color.parseColor("#2F80F6");
        // Only the first TMC entry decides a step's colour. "拥堵".equals(status) is null-safe, so a
        // null status or any unmatched status falls through to green.
        String status = step.getTMCs().get(0).getStatus();
        if ("拥堵".equals(status)) return Color.parseColor("#F74B4B");
        if ("缓行".equals(status)) return Color.parseColor("#FFC107");
        return Color.parseColor("#38B54A");
    }
}
