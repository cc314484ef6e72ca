/*
 * Serializable holder of an int rescourse, which the only constructor requires, plus an optional
 * url string that stays null until setUrl is called.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class BannerImgsBean implements Serializable {
    private int rescourse;
    private String url;

    public BannerImgsBean(int resourse){
        this.rescourse = resourse;
    }

    public int getRescourse() {
        return rescourse;
    }

    public void setRescourse(int rescourse) {
        this.rescourse = rescourse;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
