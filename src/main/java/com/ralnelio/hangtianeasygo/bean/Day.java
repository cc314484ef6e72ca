/*
 * Immutable pair of a day number and a whichMonth value. The one-argument constructor delegates
 * with whichMonth 0, and neither value is range-checked.
 */
package com.ralnelio.hangtianeasygo.bean;

/**
 * 天数
 */

public class Day {

    private int day;
    private int whichMonth;

    public Day(int day, int whichMonth) {
        this.day = day;
        this.whichMonth = whichMonth;
    }

    public Day(int day) {
        this(day, 0);
    }

    public int getDay() {
        return day;
    }

    public int getWhichMonth() {
        return whichMonth;
    }
}
