/*
 * Lays out a vertical stack of ten text lines filled by setters, with paired dates, times and
 * airports kept in fields so that either half can be set first. Meal, luggage, distance and the
 * low-cost flag are joined into one line by the static join helper. The static rules helper builds
 * the three-line refund, change and endorsement text. It is package-visible, so the order card's
 * dialog reuses it.
 */
package com.velratro.tmc.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.plane.bean.PlaneListBean;

/**
 * The booking pages' card of one chosen flight leg: trip kind, flight, times, airports, cabin, stop,
 * meal, luggage, distance, and a "退改签" line that shows the cabin's refund, change and
 * endorsement rules.
 */
public class PlaneDetailListCardViewNewNoCard extends LinearLayout {
    /**
     * Display order follows the add calls in the constructor; jt and tuigaiqian start hidden.
     */
    private final TextView routeType, flightName, time, port, date, cabin, shareTure, jt, extra, tuigaiqian;
    /**
     * Empty-string defaults keep half-set lines free of null. For example, calling only
     * setTime0("08:00") shows "08:00 - ".
     */
    private String time0 = "", time1 = "", port0 = "", port1 = "", date0 = "", date1 = "", food = "", luggage = "", distance = "", cheap = "", jtCity = "";
    private boolean showJt;

    public PlaneDetailListCardViewNewNoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        routeType = add(context);
        flightName = add(context);
        date = add(context);
        time = add(context);
        port = add(context);
        cabin = add(context);
        shareTure = add(context);
        jt = add(context);
        extra = add(context);
        tuigaiqian = add(context);
        tuigaiqian.setText("退改签规则");
        tuigaiqian.setVisibility(GONE);
        jt.setVisibility(GONE);
    }

    private TextView add(Context context) {
        TextView t = new TextView(context);
        addView(t);
        return t;
    }

    public void setRouteTypeTv(String s) {
        routeType.setText(s);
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

    /** The cabin line: code, class and discount. */
    public void setShareFlightName(String s) {
        cabin.setText(s);
    }

    /** The flight that really operates a shared (code-share) flight. */
    public void setShareFlightNameTure(String s) {
        shareTure.setText("实际承运 " + s);
    }

    public void setShowJt(boolean show) {
        showJt = show;
        jt.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The text always updates, but visibility follows the stored flag. The stop line shows only
     * when the last setShowJt call passed true, whichever of the two methods runs first.
     */
    public void setJtCity(String s) {
        jtCity = s;
        jt.setText("经停 " + (s == null ? "" : s));
        jt.setVisibility(showJt ? VISIBLE : GONE);
    }

    public void setFood(String s) {
        // Maps "1" to 有餐 and "0" to 无餐. Any other value, null included, is kept as given; a null
        // or empty value then drops out of the joined line.
        food = "1".equals(s) ? "有餐" : "0".equals(s) ? "无餐" : s;
        showExtra();
    }

    public void setLuggage(String s) {
        luggage = s;
        showExtra();
    }

    public void setTvDistance(String s) {
        distance = s;
        showExtra();
    }

    public void setCheapStatu(String s) {
        // Only the exact string "1" adds 廉航; anything else removes the tag.
        cheap = "1".equals(s) ? "廉航" : "";
        showExtra();
    }

    private void showExtra() {
        extra.setText(join(food, luggage, distance, cheap));
    }

    /** Shows the "退改签" line; a tap on it opens the cabin's rules. */
    public void setTuigaiqian(Context context, PlaneListBean bean, PlaneListBean.CangweisBean cangwei) {
        tuigaiqian.setVisibility(VISIBLE);
        // The title joins carrier, airline and the cabin's code description; the getters run again
        // on each tap, not when the listener is set.
        tuigaiqian.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(bean.getCarriername() + bean.getAirline() + " " + cangwei.getCodeDes())
                .setMessage(rules(cangwei.getRefundrule(), cangwei.getChangerule(), cangwei.getSignrule()))
                .setPositiveButton("知道了", null)
                .show());
    }

    /**
     * Always returns three lines in the order refund, change, endorsement. A null or empty rule
     * becomes 以航司规定为准, so rules(null, "x", "") gives that default text on lines one and three.
     */
    static String rules(String refund, String change, String sign) {
        return "退票规则：" + nz(refund) + "\n改签规则：" + nz(change) + "\n签转规则：" + nz(sign);
    }

    private static String nz(String s) {
        return s == null || s.isEmpty() ? "以航司规定为准" : s;
    }

    /**
     * Skips null and empty parts and puts " | " only between the parts it keeps. So join("a", "",
     * "b") returns "a | b", and all-empty input returns an empty string.
     */
    private static String join(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p == null || p.isEmpty()) continue;
            if (b.length() > 0) b.append(" | ");
            b.append(p);
        }
        return b.toString();
    }
}
