/*
 * Shows one train ride as four stacked text lines, which setRoute fills all at once from a route
 * bean.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.train.bean.TrainOrderDetailBean;

/** The train order screens' card of one ride: train, stations, date and times, running time and seat. */
public class TrainDetailCardView extends LinearLayout {
    /**
     * In display order: train code with travel time, from and to stations, times with running
     * time, and seat type.
     */
    private final TextView train, stations, times, seat;

    public TrainDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        train = add(context);
        stations = add(context);
        times = add(context);
        seat = add(context);
    }

    private TextView add(Context context) {
        TextView t = new TextView(context);
        addView(t);
        return t;
    }

    public void setRoute(TrainOrderDetailBean.RouteBean route) {
        // A null route leaves whatever text was shown before unchanged.
        if (route == null) return;
        train.setText(route.getTrainCode() + "  " + route.getTravelTime());
        stations.setText(route.getFromStation() + " - " + route.getArriveStation());
        // A null running time or seat type becomes empty text; the other fields are concatenated
        // as the bean returns them.
        times.setText(route.getFromTime() + " - " + route.getArriveTime() + "  " + (route.getRunTime() == null ? "" : route.getRunTime()));
        seat.setText(route.getSeatType() == null ? "" : route.getSeatType());
    }
}
