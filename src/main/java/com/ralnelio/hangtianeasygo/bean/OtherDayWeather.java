/*
 * Holds one day's forecast values, set once through the constructor; with no setters, none of them
 * can be replaced afterwards.
 */
package com.ralnelio.hangtianeasygo.bean;

import java.util.Date;

public class OtherDayWeather {
    private Date date;
    private String dayAirTemperature;
    private String dayWeather;
    private String nightAirTemperature;

    public OtherDayWeather(Date date, String dayAirTemperature, String dayWeather,
                           String nightAirTemperature) {
        this.date = date;
        this.dayAirTemperature = dayAirTemperature;
        this.dayWeather = dayWeather;
        this.nightAirTemperature = nightAirTemperature;
    }

    /**
     * Returns the stored Date object, not a copy, so calling setTime on it changes this forecast
     * too.
     */
    public Date getDate() {
        return date;
    }

    public String getDayAirTemperature() {
        return dayAirTemperature;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getNightAirTemperature() {
        return nightAirTemperature;
    }
}
