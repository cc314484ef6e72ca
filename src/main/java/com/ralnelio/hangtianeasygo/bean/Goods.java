package com.ralnelio.hangtianeasygo.bean;

import java.io.Serializable;

/**
 * One entry of the goods grid: its picture and its name. Passed to the detail screen as an extra.
 */
public class Goods implements Serializable {
    private int resourceId;
    private String name;

    public Goods(int resourceId, String name) {
        this.resourceId = resourceId;
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }
}
