/*
 * Mutable holder of one record: an id and time, traveller and receivables details, invoice check
 * code, code and number, start and end stations and times, two amounts, a reason and several other
 * values. Each field has a plain getter and setter with no checks or conversions, so a getter
 * returns exactly what was last set. The accessors follow their own order, not the order the
 * fields are declared in.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

/**
 * 上传图片返回数据
 */

public class UpLoadPhotoBean {

    /**
     * Primitive fields such as id and time start at 0 when never set, so a stored 0 cannot be told
     * apart from a missing value.
     */
    private int id;
    private long time;
    /**
     * The traveller fields are typed Object, so they accept any value, including null, and a
     * caller must check or cast what it reads back.
     */
    private Object travelEmpId;
    private Object travelEmpName;
    private Object travelEmpCertNo;
    private Object bookType;
    /**
     * The receivables fields mirror the traveller trio above: id, name and cert number, each an
     * untyped Object.
     */
    private Object receivablesEmpId;
    private Object receivablesEmpName;
    private Object receivablesEmpCertNo;
    /**
     * The check code, invoice code and invoice number are kept as strings and stay null until set.
     */
    private String checkCode;
    private String invoiceCode;
    private String invoiceNum;
    private String startStation;
    private String endStation;
    /**
     * Start and end times are longs defaulting to 0; nothing here applies a unit or range to them.
     */
    private long startTime;
    private long endTime;
    /**
     * empAmount is a double that defaults to 0.0, while finalAmount is an untyped Object that
     * defaults to null, so the two amounts are read back in different ways.
     */
    private double empAmount;
    private Object finalAmount;
    private String reason;
    private Object city;
    private Object isDel;
    private Object imgPath;
    /**
     * distingType is an int defaulting to 0; nothing here limits which values it may hold.
     */
    private int distingType;
    private Object approvalno;
    private Object baixiaoId;
    private Object createTime;


    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored Object as is; no cast or conversion happens here.
     */
    public Object getTravelEmpId() {
        return travelEmpId;
    }

    public void setTravelEmpId(Object travelEmpId) {
        this.travelEmpId = travelEmpId;
    }

    public Object getTravelEmpName() {
        return travelEmpName;
    }

    public void setTravelEmpName(Object travelEmpName) {
        this.travelEmpName = travelEmpName;
    }

    public Object getTravelEmpCertNo() {
        return travelEmpCertNo;
    }

    public void setTravelEmpCertNo(Object travelEmpCertNo) {
        this.travelEmpCertNo = travelEmpCertNo;
    }

    public Object getBookType() {
        return bookType;
    }

    public void setBookType(Object bookType) {
        this.bookType = bookType;
    }

    public Object getReceivablesEmpId() {
        return receivablesEmpId;
    }

    public void setReceivablesEmpId(Object receivablesEmpId) {
        this.receivablesEmpId = receivablesEmpId;
    }

    public Object getReceivablesEmpName() {
        return receivablesEmpName;
    }

    public void setReceivablesEmpName(Object receivablesEmpName) {
        this.receivablesEmpName = receivablesEmpName;
    }

    public Object getReceivablesEmpCertNo() {
        return receivablesEmpCertNo;
    }

    public void setReceivablesEmpCertNo(Object receivablesEmpCertNo) {
        this.receivablesEmpCertNo = receivablesEmpCertNo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getEmpAmount() {
        return empAmount;
    }

    public void setEmpAmount(double empAmount) {
        this.empAmount = empAmount;
    }

    public Object getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(Object finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(Object approvalno) {
        this.approvalno = approvalno;
    }

    public Object getImgPath() {
        return imgPath;
    }

    public void setImgPath(Object imgPath) {
        this.imgPath = imgPath;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getBaixiaoId() {
        return baixiaoId;
    }

    public void setBaixiaoId(Object baixiaoId) {
        this.baixiaoId = baixiaoId;
    }

    /**
     * isDel is an Object rather than a boolean, so the value read back may be null or of any type.
     */
    public Object getIsDel() {
        return isDel;
    }

    public void setIsDel(Object isDel) {
        this.isDel = isDel;
    }

    public int getDistingType() {
        return distingType;
    }

    public void setDistingType(int distingType) {
        this.distingType = distingType;
    }
}
