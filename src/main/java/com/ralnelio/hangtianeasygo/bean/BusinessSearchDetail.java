/*
 * Serializable Gson bean for one searched business record. getVcJobMemo chooses between vcJobMemo
 * and vcMemo by whether vcFailType is null, so the memo it returns depends on two other fields.
 * The setters store values unchanged. Dates are java.util.Date, so parsing depends on the Gson
 * date format in use.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * 查询业务详情实体类
 */

public class BusinessSearchDetail implements Serializable{
    @Expose
    private Date dtPay;
    @Expose
    private double mReceive;        // 实收
    @Expose
    private String vcJobMemo;

    @Expose
    private String vcMemo;          // 失败订单时代替 vcJobMemo 返回


    @Expose
    private Date dtReg;         // 下单时间
    @Expose
    private String vcJobType;       // 业务
    @Expose
    private String vcPayType;           // 支付方式


    /**
     * Leaves out dtPay, vcMemo and vcFailType, so logged output does not show which memo the
     * getter would return.
     */
    @Override
    public String toString() {
        return "BusinessDetail [mReceive = " + mReceive + ", vcJobMemo = "
                + vcJobMemo + ", dtReg = " + dtReg + ", vcJobType = " + vcJobType
                + ", vcPayType = " + vcPayType + "]";
    }


    /**
     * Any non-null vcFailType, even an empty string, returns vcMemo, which may itself be null.
     * Only a null vcFailType returns vcJobMemo.
     */
    public String getVcJobMemo() {
        if(vcFailType != null)
        {
            return vcMemo;
        }else
        {
            return vcJobMemo;
        }
    }
    /**
     * Writes only vcJobMemo, so once vcFailType is set the value stored here is not what the
     * getter returns.
     */
    public void setVcJobMemo(String vcJobMemo) {
        this.vcJobMemo = vcJobMemo;
    }

    public double getmReceive() {
        return mReceive;
    }
    public void setmReceive(double mReceive) {
        this.mReceive = mReceive;
    }

    public Date getDtReg() {
        return dtReg;
    }
    public void setDtReg(Date dtReg) {
        this.dtReg = dtReg;
    }

    public Date getDtPay() {
        return dtPay;
    }
    public void setDtPay(Date dtPay) {
        this.dtPay = dtPay;
    }

    public String getVcJobType() {
        return vcJobType;
    }
    public void setVcJobType(String vcJobType) {
        this.vcJobType = vcJobType;
    }

    public String getVcPayType() {
        return vcPayType;
    }
    public void setVcPayType(String vcPayType) {
        this.vcPayType = vcPayType;
    }

    @Expose
    private String vcFailType;  //失败无法继续订单不为null

    public String getVcFailType() {
        return vcFailType;
    }
    public void setVcFailType(String vcFailType) {
        this.vcFailType = vcFailType;
    }
}
