/*
 * Serializable Gson holder for five contract fields with plain accessors and a toString that
 * prints all five. @Expose only takes effect when Gson is built to exclude fields without it.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BBNUserStyle implements Serializable {
    @Expose
    private String	vcName;       // 合同名称
    @Expose
    private int	vcNo;             // 合同号
    /**
     * The fee stays text, so callers must parse it before any arithmetic. An absent fee stays
     * null, whereas the int fields vcNo and nMonthLen fall back to 0.
     */
    @Expose
    private String	mFee;         // 服务费(每账号)
    @Expose
    private int	nMonthLen;        // 期限(月)
    @Expose
    private String	vcRateMemo;   // 服务费说明

    public String getVcName() {
        return vcName;
    }
    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public int getVcNo() {
        return vcNo;
    }
    public void setVcNo(int vcNo) {
        this.vcNo = vcNo;
    }

    public String getmFee() {
        return mFee;
    }
    public void setmFee(String mFee) {
        this.mFee = mFee;
    }

    public int getnMonthLen() {
        return nMonthLen;
    }
    public void setnMonthLen(int nMonthLen) {
        this.nMonthLen = nMonthLen;
    }

    public String getVcRateMemo() {
        return vcRateMemo;
    }
    public void setVcRateMemo(String vcRateMemo) {
        this.vcRateMemo = vcRateMemo;
    }

    @Override
    public String toString() {
        return "BBNUserStyle [vcName = " + vcName + ", vcNo = " + vcNo + ", mFee"
                +" = " + mFee + ", nMonthLen = " + nMonthLen + ", vcRateMemo = "
                + vcRateMemo + "]";
    }
}
