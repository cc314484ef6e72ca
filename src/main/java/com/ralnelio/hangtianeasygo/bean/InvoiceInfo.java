/*
 * Holds a payment record of eight exposed fields, one double amount, one Date and six strings, for
 * Gson and Java serialization. The accessors store and return values without checks.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class InvoiceInfo implements Serializable {
    /**
     * Kept as a double, so an amount such as 0.1 is held as the nearest binary fraction; adding
     * many amounts can drift by tiny fractions.
     */
    @Expose
    private double mRealReceive;
    @Expose
    private String vcAccNo;
    @Expose
    private String vcJobKind;
    /**
     * Parsed into a Date using whatever date format the Gson instance is set to.
     */
    @Expose
    private Date dtPay;
    @Expose
    private String vcPayNo;
    @Expose
    private String vcPayType;
    @Expose
    private String vcJobType;
    @Expose
    private String vcTel;

    public double getmRealReceive() {
        return mRealReceive;
    }

    public void setmRealReceive(double mRealReceive) {
        this.mRealReceive = mRealReceive;
    }

    public String getVcAccNo() {
        return vcAccNo;
    }

    public void setVcAccNo(String vcAccNo) {
        this.vcAccNo = vcAccNo;
    }

    public String getVcTel() {
        return vcTel;
    }

    public void setVcTel(String vcTel) {
        this.vcTel = vcTel;
    }

    public String getVcJobKind() {
        return vcJobKind;
    }

    public void setVcJobKind(String vcJobKind) {
        this.vcJobKind = vcJobKind;
    }

    public Date getDtPay() {
        return dtPay;
    }

    public void setDtPay(Date dtPay) {
        this.dtPay = dtPay;
    }

    public String getVcPayNo() {
        return vcPayNo;
    }

    public void setVcPayNo(String vcPayNo) {
        this.vcPayNo = vcPayNo;
    }

    public String getVcPayType() {
        return vcPayType;
    }

    public void setVcPayType(String vcPayType) {
        this.vcPayType = vcPayType;
    }

    public String getVcJobType() {
        return vcJobType;
    }

    public void setVcJobType(String vcJobType) {
        this.vcJobType = vcJobType;
    }

    /**
     * Log lines from this start with InvoiceInfoType, and fields print in a different order from
     * their declarations, with vcTel third.
     */
    @Override
    public String toString() {
        return "InvoiceInfoType [mRealReceive = " + mRealReceive + ", vcAccNo = " + vcAccNo + ", vcTel = " + vcTel
                + ", vcJobKind = " + vcJobKind + ", dtPay = " + dtPay + ", vcPayNo = " +
                vcPayNo + ", vcPayType = " + vcPayType + ", vcJobType = " + vcJobType + "]";
    }
}
