/*
 * Holds one record with text, int, flag and date fields, all marked with Gson's @Expose, so a Gson
 * built to keep only exposed fields reads and writes every one of them; the class is also
 * Serializable for Java object streams. Accessors only read or overwrite a field and check
 * nothing, so any value, including null strings, is accepted. toString prints each of the thirteen
 * fields on one line for logs.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class HouseKeeping implements Serializable {
    /**
     * Primitive fields such as this flag and the int ones stay false or 0 when the JSON leaves
     * them out, so a missing value can't be told apart from a real false or 0.
     */
    @Expose
    private boolean bValid;
    /**
     * How JSON text becomes this Date depends on the date format set on the Gson instance that
     * parses it.
     */
    @Expose
    private Date dtRegist;
    @Expose
    private int nId;
    @Expose
    private int nOrder;
    @Expose
    private String userId;
    @Expose
    private String vcBriefIntro;
    @Expose
    private String vcDCClass;
    /**
     * Declared int, so the JSON value must be a whole number; Gson rejects a fractional value such
     * as 12.5 when parsing.
     */
    @Expose
    private int vcOrderPrice;
    @Expose
    private String vcPriceInfo;
    @Expose
    private String vcRegister;
    @Expose
    private String vcServeIntro;
    @Expose
    private String vcTelNo;
    @Expose
    private String vcType;

    public String getVcRegister() {
        return vcRegister;
    }

    public void setVcRegister(String vcRegister) {
        this.vcRegister = vcRegister;
    }

    public int getnOrder() {
        return nOrder;
    }

    public void setnOrder(int nOrder) {
        this.nOrder = nOrder;
    }

    public String getVcType() {
        return vcType;
    }

    public void setVcType(String vcType) {
        this.vcType = vcType;
    }

    public Date getDtRegist() {
        return dtRegist;
    }

    public void setDtRegist(Date dtRegist) {
        this.dtRegist = dtRegist;
    }

    public int getVcOrderPrice() {
        return vcOrderPrice;
    }

    public void setVcOrderPrice(int vcOrderPrice) {
        this.vcOrderPrice = vcOrderPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVcDCClass() {
        return vcDCClass;
    }

    public void setVcDCClass(String vcDCClass) {
        this.vcDCClass = vcDCClass;
    }

    /**
     * Accessor names keep the field spelling as is (isbValid, getnOrder, getnId), so anything that
     * looks accessors up by name must use these exact spellings.
     */
    public boolean isbValid() {
        return bValid;
    }

    public void setbValid(boolean bValid) {
        this.bValid = bValid;
    }

    public String getVcServeIntro() {
        return vcServeIntro;
    }

    public void setVcServeIntro(String vcServeIntro) {
        this.vcServeIntro = vcServeIntro;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getVcTelNo() {
        return vcTelNo;
    }

    public void setVcTelNo(String vcTelNo) {
        this.vcTelNo = vcTelNo;
    }

    public String getVcPriceInfo() {
        return vcPriceInfo;
    }

    public void setVcPriceInfo(String vcPriceInfo) {
        this.vcPriceInfo = vcPriceInfo;
    }

    public String getVcBriefIntro() {
        return vcBriefIntro;
    }

    public void setVcBriefIntro(String vcBriefIntro) {
        this.vcBriefIntro = vcBriefIntro;
    }

    /**
     * Null fields print as the word null and the Date prints in the default time zone; an empty
     * object gives "vcType = null" and "nOrder = 0".
     */
    @Override
    public String toString() {
        return "HouseKeeping [vcRegister = " + vcRegister + ", nOrder = " + nOrder + ", vcType = " + vcType
                + ", dtRegist = " + dtRegist + ", vcOrderPrice = " + vcOrderPrice + ", userId = " + userId +
                ", vcDCClass = " + vcDCClass + ", bValid = " + bValid + ", vcServeIntro = " + vcServeIntro +
                ", nId = " + nId + ", vcTelNo = " + vcTelNo + ", vcPriceInfo = " + vcPriceInfo + ", vcBriefIntro = " + vcBriefIntro
                + "]";
    }
}
