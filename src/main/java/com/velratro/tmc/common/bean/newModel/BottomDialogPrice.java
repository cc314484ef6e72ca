package com.velratro.tmc.common.bean.newModel;

/**
 * One row of a price breakdown bottom dialog: the item's name, its quantity expression
 * (e.g. "¥800x2") and its subtotal.
 */
public class BottomDialogPrice {
    private String name;
    private String ps;
    private String content;

    public BottomDialogPrice(String name, String ps, String content) {
        this.name = name;
        this.ps = ps;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getPs() {
        return ps;
    }

    public String getContent() {
        return content;
    }
}
