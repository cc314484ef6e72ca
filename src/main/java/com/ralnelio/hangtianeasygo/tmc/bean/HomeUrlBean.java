package com.ralnelio.hangtianeasygo.tmc.bean;

/**
 * The company's external page for a service; empty when the app's own screens serve it.
 */
public class HomeUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
