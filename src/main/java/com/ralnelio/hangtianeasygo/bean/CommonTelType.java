/*
 * Immutable pair set once in the constructor: the category title, used as the lookup keyword, and
 * its icon value.
 */
package com.ralnelio.hangtianeasygo.bean;

/**
 * 常用电话分类：标题（即按分类查询的关键字）和图标。
 */
public class CommonTelType {

    private String title;
    private int icon;

    public CommonTelType(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
