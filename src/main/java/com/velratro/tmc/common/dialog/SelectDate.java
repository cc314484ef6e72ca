package com.velratro.tmc.common.dialog;

/** One choice of the latest-arrival picker: an hour of the day, 0 to 23 (0 to 6 mean the small hours of the next day). */
public class SelectDate {
    private int time;

    public SelectDate(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
