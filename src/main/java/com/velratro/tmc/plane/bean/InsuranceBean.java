package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/**
 * An insurance product of a booking: name, code, price a copy, descriptions; the row's choice, how
 * many copies, and whether it is recommended (recommendSet 1) or must be bought.
 */
public class InsuranceBean implements Serializable {
    private String name;
    private String code;
    private Double salePrice;
    private String describle;
    private String newDescrible;
    private String productDesc;
    private Double caigouPrice;
    private int recommendSet;
    private boolean must;
    private boolean checked;

    public InsuranceBean(String name) {
        this.name = name;
    }

    public InsuranceBean(String name, String code, double salePrice, String describle, String newDescrible) {
        this.name = name;
        this.code = code;
        this.salePrice = salePrice;
        this.describle = describle;
        this.newDescrible = newDescrible;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getDescrible() {
        return describle;
    }

    public String getNewDescrible() {
        return newDescrible;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public Double getCaigouPrice() {
        return caigouPrice;
    }

    public void setCaigouPrice(Double caigouPrice) {
        this.caigouPrice = caigouPrice;
    }

    public int getRecommendSet() {
        return recommendSet;
    }

    public boolean isMust() {
        return must;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
