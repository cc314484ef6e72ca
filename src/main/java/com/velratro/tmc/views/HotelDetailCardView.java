/*
 * A vertical card with two text lines, built in code, which setData fills with the hotel name and
 * the stay dates.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The head card of a hotel order: the hotel's name and the stay (check-in and check-out dates). */
public class HotelDetailCardView extends LinearLayout {
    private final TextView nameTv;
    private final TextView stayTv;

    /**
     * The XML constructor, so the card is placed from layouts while its lines are built here.
     */
    public HotelDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp in pixels, e.g. 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        nameTv = new TextView(context);
        // Sizes are in sp.
        nameTv.setTextSize(17);
        nameTv.setTextColor(0xFF383F4F);
        addView(nameTv);
        stayTv = new TextView(context);
        stayTv.setTextSize(14);
        stayTv.setTextColor(0xFF666666);
        addView(stayTv);
    }

    public void setData(String hotelName, String checkIn, String checkOut) {
        nameTv.setText(hotelName == null ? "" : hotelName);
        // Null parts become empty, so "null" never shows: a null check-in reads "入住     离店 " and
        // the check-out.
        stayTv.setText("入住 " + (checkIn == null ? "" : checkIn) + "    离店 " + (checkOut == null ? "" : checkOut));
    }
}
