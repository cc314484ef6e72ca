package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class HomeUrlBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

}
