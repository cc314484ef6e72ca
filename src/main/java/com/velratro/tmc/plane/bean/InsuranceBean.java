/*
 * Holds one insurance product's fields with plain getters and setters. It is Serializable, so an
 * instance can be written into a Bundle or an object stream. The three constructors differ in
 * which fields they fill.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One insurance product offered with a ticket; the price is per passenger and caigouPrice holds the number of copies. */
public class InsuranceBean implements Serializable {
    /**
     * No constructor or setter assigns id, so getId returns null unless the field is filled some
     * other way, such as by deserialization.
     */
    private String id;
    private String name;
    private String code;
    private String describle;
    private String newDescrible;
    private String productDesc;
    /**
     * salePrice and caigouPrice are boxed, so they may be null; unboxing a null getSalePrice()
     * into a double throws NullPointerException.
     */
    private Double salePrice;
    private Double caigouPrice;
    private boolean checked;
    private boolean must;
    private int recommendSet;
    
    /**
     * Leaves every field at its default: prices null, flags false and recommendSet 0.
     */
    public InsuranceBean() {
    }
    
    /**
     * Sets salePrice to 0 rather than leaving it null, so code that unboxes the price of this
     * entry gets 0.0.
     */
    public InsuranceBean(String name) {
        this.name = name;
        this.salePrice = 0D;
    }
    
    /**
     * The double salePrice is autoboxed. caigouPrice, productDesc and id stay null, and both flags
     * stay false.
     */
    public InsuranceBean(String name, String code, double salePrice, String describle, String newDescrible) {
        this.name = name;
        this.code = code;
        this.salePrice = salePrice;
        this.describle = describle;
        this.newDescrible = newDescrible;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescrible() {
        return describle;
    }

    public void setDescrible(String describle) {
        this.describle = describle;
    }

    public String getNewDescrible() {
        return newDescrible;
    }

    public void setNewDescrible(String newDescrible) {
        this.newDescrible = newDescrible;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getCaigouPrice() {
        return caigouPrice;
    }

    public void setCaigouPrice(Double caigouPrice) {
        this.caigouPrice = caigouPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public int getRecommendSet() {
        return recommendSet;
    }

    public void setRecommendSet(int recommendSet) {
        this.recommendSet = recommendSet;
    }
}
