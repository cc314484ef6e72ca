/*
 * Serializable Gson bean for one common-phone directory entry, exposing eight fields through plain
 * getters and setters and printing all of them in toString.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * 常用电话实体类
 */

public class CommonTelPhone implements Serializable {
    /**
     * Stored as received; nothing here resolves it against a base path or URL.
     */
    @Expose
    private String vcIcoPath;
    @Expose
    private String vcName;
    /**
     * Parsed as java.util.Date, so the incoming text must match the Gson date format configured by
     * the caller. When absent it stays null.
     */
    @Expose
    private Date dtReg;
    @Expose
    private String vcTel;
    @Expose
    private String vcTypeNo;
    @Expose
    private String vcNo;
    @Expose
    private String vcClass;
    /**
     * An absent id leaves 0, which cannot be told apart from a real id of 0.
     */
    @Expose
    private int nId;

    public String getVcIcoPath() {
        return vcIcoPath;
    }
    public void setVcIcoPath(String vcIcoPath) {
        this.vcIcoPath = vcIcoPath;
    }

    public String getVcName() {
        return vcName;
    }
    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public Date getDtReg() {
        return dtReg;
    }
    public void setDtReg(Date dtReg) {
        this.dtReg = dtReg;
    }

    public String getVcTel() {
        return vcTel;
    }
    public void setVcTel(String vcTel) {
        this.vcTel = vcTel;
    }

    public String getVcTypeNo() {
        return vcTypeNo;
    }
    public void setVcTypeNo(String vcTypeNo) {
        this.vcTypeNo = vcTypeNo;
    }

    public String getVcNo() {
        return vcNo;
    }
    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public String getVcClass() {
        return vcClass;
    }
    public void setVcClass(String vcClass) {
        this.vcClass = vcClass;
    }

    public int getnId() {
        return nId;
    }
    public void setnId(int nId) {
        this.nId = nId;
    }

    /**
     * Prints raw values, so a null field shows as the text null.
     */
    @Override
    public String toString() {
        return "CommonTelPhone [vcIcoPath = " + vcIcoPath + ", vcName = " + vcName
                + ", dtReg = " + dtReg + ", vcTel = " + vcTel + ", vcTypeNo = "
                + vcTypeNo + ", vcNo = " + vcNo + ", vcClass = " + vcClass
                + ", nId = " + nId + "]";
    }
}
