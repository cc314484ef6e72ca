/*
 * Collects the hotel list query as Strings, plus paging as two ints. Getters exist only for the
 * dates, geoCode, keyValue, starRate, rangePrice, sort and paging; the other fields are write-only
 * in this class. Paging defaults to page 1 with 20 rows. Only pageIndex can be changed, so every
 * query asks for 20 rows per page.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * The hotel list query: city, stay dates, keyword or position, star level and price range, and the
 * page the list screen asks for.
 */
public class HotelNewListParams implements Serializable {
    private String customerNo;
    private String supply;
    private String checkIn;
    private String checkOut;
    private String geoCode;
    private String geoName;
    private String locationId;
    private String keyValue;
    private String queryType;
    private String language;
    private String scene;
    /**
     * starRate and rangePrice are plain Strings. Any list or range they stand for is carried as
     * text that this class neither parses nor checks.
     */
    private String starRate;
    private String rangePrice;
    /**
     * longitude and latitude are Strings here, while HotelDetailDTO holds coordinates as doubles.
     */
    private String longitude;
    private String latitude;
    private String category;
    private String sort;
    private String source;
    /**
     * Starts at 1. With the fixed size of 20, pageIndex 3 would cover rows 41 to 60.
     */
    private int pageIndex = 1;
    /**
     * Has no setter, so it stays 20 for every instance.
     */
    private int pageSize = 20;

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public String getRangePrice() {
        return rangePrice;
    }

    public void setRangePrice(String rangePrice) {
        this.rangePrice = rangePrice;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
