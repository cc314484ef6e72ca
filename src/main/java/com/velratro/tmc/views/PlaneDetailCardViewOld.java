/*
 * Builds a vertical stack of ten text lines in a fixed order, which a screen fills through setters
 * called one by one. Paired values (the two dates, times and airports) are kept in fields, so each
 * setter can redraw its whole "a - b" line whatever order the calls come in. Meal, luggage,
 * distance and the low-cost flag share one line, rebuilt from all four fields on every change. The
 * changed and refunded marks share another line. The rules line stays hidden until
 * setReturnAlterRules shows it and attaches its dialog.
 */
package com.velratro.tmc.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velratro.tmc.plane.bean.RoutesBean;

/**
 * The order screens' card of one flight leg: flight, dates, times, airports, cabin, stop, meal,
 * luggage, distance, the changed/refunded marks, and a "退改签" line with the leg's rules.
 */
public class PlaneDetailCardViewOld extends LinearLayout {
    /**
     * The lines in display order, top to bottom, as the constructor adds them; rules, mark and jt
     * start hidden.
     */
    private final TextView mark, flightName, date, time, port, zhekou, share, jt, extra, rules;
    /**
     * These start as empty strings, so a line drawn before its partner is set reads "08:00 - " and
     * never contains null.
     */
    private String date0 = "", date1 = "", time0 = "", time1 = "", port0 = "", port1 = "", food = "", luggage = "", distance = "", cheap = "";
    /**
     * Remembered flags: showChange and showReturn feed showMark, and showJt decides whether
     * setJtCity may show the stop line.
     */
    private boolean showChange, showReturn, showJt;

    public PlaneDetailCardViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mark = add(context);
        flightName = add(context);
        date = add(context);
        time = add(context);
        port = add(context);
        zhekou = add(context);
        share = add(context);
        jt = add(context);
        extra = add(context);
        rules = add(context);
        rules.setText("退改签规则");
        rules.setVisibility(GONE);
        mark.setVisibility(GONE);
        jt.setVisibility(GONE);
    }

    /**
     * Appends a plain TextView, so the order of the calls in the constructor is the on-screen
     * order.
     */
    private TextView add(Context context) {
        TextView t = new TextView(context);
        addView(t);
        return t;
    }

    public void setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setShowChangeMark(boolean show) {
        showChange = show;
        showMark();
    }

    public void setShowReturnMark(boolean show) {
        showReturn = show;
        showMark();
    }

    /**
     * The changed mark wins when both flags are set, so with both true the text is 已改签. The line
     * hides only when both flags are false.
     */
    private void showMark() {
        mark.setText(showChange ? "已改签" : showReturn ? "已退票" : "");
        mark.setVisibility(showChange || showReturn ? VISIBLE : GONE);
    }

    public void setFlightName(String s) {
        flightName.setText(s);
    }

    public void setDate0(String s) {
        date0 = s;
        date.setText(date0 + " - " + date1);
    }

    public void setDate1(String s) {
        date1 = s;
        date.setText(date0 + " - " + date1);
    }

    public void setTime0(String s) {
        time0 = s;
        time.setText(time0 + " - " + time1);
    }

    public void setTime1(String s) {
        time1 = s;
        time.setText(time0 + " - " + time1);
    }

    public void setPort0(String s) {
        port0 = s;
        port.setText(port0 + " - " + port1);
    }

    public void setPort1(String s) {
        port1 = s;
        port.setText(port0 + " - " + port1);
    }

    public void setZheKouInfo(String s) {
        zhekou.setText(s);
    }

    public void setShareFlightName(String name, String code) {
        // Only a non-empty code counts as code-share. A null name becomes empty, so name null with
        // code "X" reads "实际承运 X".
        boolean shared = code != null && !code.isEmpty();
        share.setText(shared ? "实际承运 " + (name == null ? "" : name) + code : "");
        share.setVisibility(shared ? VISIBLE : GONE);
    }

    public void setShowJt(boolean show) {
        showJt = show;
        jt.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The text is set every time, but the line stays hidden unless the last setShowJt call, before
     * or after this one, passed true.
     */
    public void setJtCity(String s) {
        jt.setText("经停 " + (s == null ? "" : s));
        jt.setVisibility(showJt ? VISIBLE : GONE);
    }

    public void setFood(String s) {
        food = s;
        showExtra();
    }

    public void setLuggageContent(String s) {
        luggage = s;
        showExtra();
    }

    public void setDistances(String s) {
        distance = s;
        showExtra();
    }

    /**
     * Only the exact string "1" adds the 廉航 tag; any other value, null included, clears it.
     */
    public void setCheapFlag(String s) {
        cheap = "1".equals(s) ? "廉航" : "";
        showExtra();
    }

    /**
     * Joins the non-empty parts with " | " in the fixed order meal, luggage, distance, low-cost.
     * For example, food "有餐", empty luggage and distance "1200km" give "有餐 | 1200km". If all four
     * are empty, the line is blank.
     */
    private void showExtra() {
        StringBuilder b = new StringBuilder();
        for (String p : new String[]{food, luggage, distance, cheap}) {
            if (p == null || p.isEmpty()) continue;
            if (b.length() > 0) b.append(" | ");
            b.append(p);
        }
        extra.setText(b);
    }

    /** Shows the "退改签" line; a tap on it opens the leg's refund, change and endorsement rules. */
    public void setReturnAlterRules(Context context, RoutesBean route) {
        // The lambda calls route's getters when the line is tapped, not now. The message comes
        // from the other card's package-visible rules helper, which fills each missing rule with a
        // default line.
        rules.setVisibility(VISIBLE);
        rules.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(route.getCarriername() + route.getAirline())
                .setMessage(PlaneDetailListCardViewNewNoCard.rules(route.getRefundrule(), route.getChangerule(), route.getSignrule()))
                .setPositiveButton("知道了", null)
                .show());
    }
}
