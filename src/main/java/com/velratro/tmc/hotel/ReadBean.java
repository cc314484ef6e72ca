package com.velratro.tmc.hotel;

import java.io.Serializable;

/** One note of a hotel booking (cancellation, guarantee, invoice, stay...): its icon, title and text. */
public class ReadBean implements Serializable {
    private int iconId;
    private String title;
    private String info;

    public ReadBean(int iconId, String title, String info) {
        this.iconId = iconId;
        this.title = title;
        this.info = info;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
