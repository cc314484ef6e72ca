package com.velratro.tmc.common.component.nine_pic;

import java.io.Serializable;

/**
 * One picture of a nine-picture card: its address.
 */
public class ImageLoadBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
