package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class NewOneCradBean implements Serializable {
    private String pageData;
    private String totalPrice;

    public String getPageData() {
        return pageData;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

}
