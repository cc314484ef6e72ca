package com.velratro.tmc.index.bean;

/**
 * The day's sign card of the personal centre: its picture, the day and month it is for, and its text.
 */
public class EveryDayTagBean {
    private String imgUrl;
    private String dayTagDay;
    private String dayMonth;
    private String content;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDayTagDay() {
        return dayTagDay;
    }

    public String getDayMonth() {
        return dayMonth;
    }

    public String getContent() {
        return content;
    }
}
