/*
 * Gson fills the three @Expose fields from one joke entry; only title and text can be read back,
 * through the getters.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

/**
 * One joke of getJoke's contentlist.
 */
public class JokeInfo {
    @Expose
    private String title;
    @Expose
    private String text;
    @Expose
    private String ct;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
