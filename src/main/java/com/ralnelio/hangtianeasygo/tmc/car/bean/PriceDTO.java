/*
 * Holds one price quote as a serializable bean with platform and name text, a total price, pricing
 * components as boxed Double values, policy fields wbFlag, needApprove and wbReason, a maxCount
 * and an estimateId. Accessors store and return values unchanged, and toString prints the quote
 * fields. A separate isImmediately flag sits beside them as a primitive boolean with its own
 * accessor pair.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class PriceDTO implements Serializable {

    /**
     * platform : taxi_meituan_1
     * platformName : ‘’
     * name : ‘’
     * price : 0
     * priceType : 0
     * carGroupId : 0
     * floatFactor : 1.5
     * timePrice : 10
     * kilometrePrice : 10
     * companyDiscountAmount : 0
     * longDistancePrice : 0
     * longDistancePriceLimit : 0
     * outCityPrice : 0
     * perKilometrePrice : 0
     * perLongDistancePrice : 0
     * perTimePrice : 0
     * productKilometre : 0
     * productTime : 0
     * startPrice : 0
     * wbFlag : 0
     * needApprove : 0
     * wbReason : ‘’非工作时间下单无需审批’
     * maxCount : 3
     * estimateId : ‘’(平台方返回的订单信息id)
     */

    String platform;
    String platformName;
    String name;
    /**
     * Double is binary floating point, so 0.1 + 0.2 gives 0.30000000000000004. Round before
     * displaying or comparing amounts.
     */
    Double price;
    Integer priceType;
    Integer carGroupId;
    /**
     * Stored as given, 1.5 in the sample. Nothing in this class applies it to price or to any
     * other field, so no value here is derived from another.
     */
    Double floatFactor;
    Double timePrice;
    Double kilometrePrice;
    Double companyDiscountAmount;
    Double longDistancePrice;
    Double longDistancePriceLimit;
    Double outCityPrice;
    Double perKilometrePrice;
    Double perLongDistancePrice;
    Double perTimePrice;
    Double productKilometre;
    Double productTime;
    Double startPrice;
    /**
     * wbFlag, needApprove and wbReason mirror the fields of BookMatchPolicyBean. Here, though, the
     * two flags are boxed Integer and can be null, where that class uses int defaulting to 0.
     */
    Integer wbFlag;
    Integer needApprove;
    String wbReason;
    /**
     * Compare boxed Integer values with equals or after unboxing. Using == on two Integer objects
     * compares references, which only matches by value inside the small cached range of -128 to
     * 127.
     */
    Integer maxCount;
    /**
     * BookBookRequest also has an estimateId String field, so this value can be copied across as
     * is.
     */
    String estimateId;

    /**
     * The only field given an explicit default. Being primitive, it can never be null.
     */
    boolean isImmediately = false;

    /**
     * Getter isImmediately and setter setImmediately form the bean pattern for a boolean property
     * named immediately, not isImmediately.
     */
    public boolean isImmediately() {
        return isImmediately;
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this prefix.
     */
    public void setImmediately(boolean immediately) {
        isImmediately = immediately;
    }

    @Override
    public String toString() {
        return "PriceDTO{" +
                "platform='" + platform + '\'' +
                ", platformName='" + platformName + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", priceType=" + priceType +
                ", carGroupId=" + carGroupId +
                ", floatFactor=" + floatFactor +
                ", timePrice=" + timePrice +
                ", kilometrePrice=" + kilometrePrice +
                ", companyDiscountAmount=" + companyDiscountAmount +
                ", longDistancePrice=" + longDistancePrice +
                ", longDistancePriceLimit=" + longDistancePriceLimit +
                ", outCityPrice=" + outCityPrice +
                ", perKilometrePrice=" + perKilometrePrice +
                ", perLongDistancePrice=" + perLongDistancePrice +
                ", perTimePrice=" + perTimePrice +
                ", productKilometre=" + productKilometre +
                ", productTime=" + productTime +
                ", startPrice=" + startPrice +
                ", wbFlag=" + wbFlag +
                ", needApprove=" + needApprove +
                ", wbReason='" + wbReason + '\'' +
                ", maxCount=" + maxCount +
                ", estimateId='" + estimateId + '\'' +
                '}';
    }

    /**
     * Each accessor from here on returns or replaces the stored reference, which is null if never
     * set.
     */
    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public Integer getCarGroupId() {
        return carGroupId;
    }

    public void setCarGroupId(Integer carGroupId) {
        this.carGroupId = carGroupId;
    }

    public Double getFloatFactor() {
        return floatFactor;
    }

    public void setFloatFactor(Double floatFactor) {
        this.floatFactor = floatFactor;
    }

    public Double getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(Double timePrice) {
        this.timePrice = timePrice;
    }

    public Double getKilometrePrice() {
        return kilometrePrice;
    }

    public void setKilometrePrice(Double kilometrePrice) {
        this.kilometrePrice = kilometrePrice;
    }

    public Double getCompanyDiscountAmount() {
        return companyDiscountAmount;
    }

    public void setCompanyDiscountAmount(Double companyDiscountAmount) {
        this.companyDiscountAmount = companyDiscountAmount;
    }

    public Double getLongDistancePrice() {
        return longDistancePrice;
    }

    public void setLongDistancePrice(Double longDistancePrice) {
        this.longDistancePrice = longDistancePrice;
    }

    public Double getLongDistancePriceLimit() {
        return longDistancePriceLimit;
    }

    public void setLongDistancePriceLimit(Double longDistancePriceLimit) {
        this.longDistancePriceLimit = longDistancePriceLimit;
    }

    public Double getOutCityPrice() {
        return outCityPrice;
    }

    public void setOutCityPrice(Double outCityPrice) {
        this.outCityPrice = outCityPrice;
    }

    public Double getPerKilometrePrice() {
        return perKilometrePrice;
    }

    public void setPerKilometrePrice(Double perKilometrePrice) {
        this.perKilometrePrice = perKilometrePrice;
    }

    public Double getPerLongDistancePrice() {
        return perLongDistancePrice;
    }

    public void setPerLongDistancePrice(Double perLongDistancePrice) {
        this.perLongDistancePrice = perLongDistancePrice;
    }

    public Double getPerTimePrice() {
        return perTimePrice;
    }

    public void setPerTimePrice(Double perTimePrice) {
        this.perTimePrice = perTimePrice;
    }

    public Double getProductKilometre() {
        return productKilometre;
    }

    public void setProductKilometre(Double productKilometre) {
        this.productKilometre = productKilometre;
    }

    public Double getProductTime() {
        return productTime;
    }

    public void setProductTime(Double productTime) {
        this.productTime = productTime;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * Returns the boxed value. A check like getWbFlag() == 1 unboxes it and throws
     * NullPointerException when the value is null.
     */
    public Integer getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(Integer wbFlag) {
        this.wbFlag = wbFlag;
    }

    public Integer getNeedApprove() {
        return needApprove;
    }

    public void setNeedApprove(Integer needApprove) {
        this.needApprove = needApprove;
    }

    public String getWbReason() {
        return wbReason;
    }

    public void setWbReason(String wbReason) {
        this.wbReason = wbReason;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public String getEstimateId() {
        return estimateId;
    }

    /**
     * Accepts null or empty text without any check, like the other setters.
     */
    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }
}
