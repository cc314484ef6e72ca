package com.velratro.tmc.common.dialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * What a date-time wheel offers: the days, and for the chosen day the hours and minutes that pass each
 * column's rule and are not before the start time (when one is set).
 */
public class SelectDateTimeDialogModel {

    public enum DateTimeType {DAY, HOUR, MIN}

    /** A column's rule: whether a value may be offered. */
    public interface Role {
        boolean accept(Integer value);
    }

    private ArrayList<Long> days = new ArrayList<>();
    private long startTime;
    private final HashMap<DateTimeType, Role> roles = new HashMap<>();
    private int daySelectPosetion;
    private int hourSelectPosetion;
    private int minSelectPosetion;

    public ArrayList<Long> getDays() {
        return days;
    }

    public void setDays(ArrayList<Long> days) {
        this.days = days;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRole(DateTimeType type, Role role) {
        roles.put(type, role);
    }

    public void setDaySelectPosetion(int daySelectPosetion) {
        this.daySelectPosetion = daySelectPosetion;
    }

    public void setHourSelectPosetion(int hourSelectPosetion) {
        this.hourSelectPosetion = hourSelectPosetion;
    }

    public void setMinSelectPosetion(int minSelectPosetion) {
        this.minSelectPosetion = minSelectPosetion;
    }

    /** The hours of the chosen day that pass the HOUR rule and are not before the start time's hour. */
    public ArrayList<Integer> getHoursByRole() {
        ArrayList<Integer> hours = new ArrayList<>();
        boolean startDay = isStartDay();
        int fromHour = startDay ? start().get(Calendar.HOUR_OF_DAY) : 0;
        for (int hour = fromHour; hour < 24; hour++) {
            if (accept(DateTimeType.HOUR, hour) && (!startDay || !minutesFor(hour).isEmpty())) {
                hours.add(hour);
            }
        }
        return hours;
    }

    /** The minutes of the chosen hour that pass the MIN rule and are not before the start time. */
    public ArrayList<Integer> getMinsByRole() {
        ArrayList<Integer> hours = getHoursByRole();
        if (hours.isEmpty()) {
            return minutesFor(-1);
        }
        int index = hourSelectPosetion < 0 ? 0 : Math.min(hourSelectPosetion, hours.size() - 1);
        return minutesFor(hours.get(index));
    }

    private ArrayList<Integer> minutesFor(int hour) {
        ArrayList<Integer> mins = new ArrayList<>();
        int fromMin = 0;
        if (isStartDay()) {
            Calendar start = start();
            if (hour == start.get(Calendar.HOUR_OF_DAY)) {
                fromMin = start.get(Calendar.MINUTE);
            }
        }
        for (int min = fromMin; min < 60; min++) {
            if (accept(DateTimeType.MIN, min)) {
                mins.add(min);
            }
        }
        return mins;
    }

    private boolean accept(DateTimeType type, int value) {
        Role role = roles.get(type);
        return role == null || role.accept(value);
    }

    private Calendar start() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        return start;
    }

    /** Whether a start time is set and the chosen day is its day. */
    private boolean isStartDay() {
        if (startTime <= 0 || days == null || days.isEmpty()) {
            return false;
        }
        int index = daySelectPosetion < 0 ? 0 : Math.min(daySelectPosetion, days.size() - 1);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(days.get(index));
        Calendar start = start();
        return day.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR);
    }
}
