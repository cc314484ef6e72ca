/*
 * Adds modelSign and ewanyuan_token, each with a getter and setter, to the fields inherited from
 * TaxiOrderCreateRequest. The class is Serializable. toString lists the two added fields followed
 * by the inherited request fields.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

/**
 * 创建订单用的json
 */
public  class TaxiBookModel extends TaxiOrderCreateRequest implements Serializable  {
    /**
     * modelSign and ewanyuan_token are package-private, so classes in this package can read them
     * directly.
     */
    String modelSign;

    @Override
    public String toString() {
        // The inherited fields are read directly rather than through getters, so they must be
        // visible in TaxiOrderCreateRequest for this class to compile.
        return "TaxiBookModel{" +
                "modelSign='" + modelSign + '\'' +
                ", ewanyuan_token='" + ewanyuan_token + '\'' +
                ", companyid=" + companyid +
                ", companycode='" + companycode + '\'' +
                ", companyname='" + companyname + '\'' +
                ", channel='" + channel + '\'' +
                ", orderFrom=" + orderFrom +
                ", serviceId=" + serviceId +
                ", estimateId='" + estimateId + '\'' +
                ", costid=" + costid +
                ", costname='" + costname + '\'' +
                ", totalprice=" + totalprice +
                ", opusername='" + opusername + '\'' +
                ", opuserid=" + opuserid +
                ", tjusername='" + tjusername + '\'' +
                ", tjcertno='" + tjcertno + '\'' +
                ", tjmobile='" + tjmobile + '\'' +
                ", tjempid=" + tjempid +
                ", tjdeptid=" + tjdeptid +
                ", tjdeptname='" + tjdeptname + '\'' +
                ", approveid=" + approveid +
                ", payType='" + payType + '\'' +
                ", caigouPayType='" + caigouPayType + '\'' +
                ", proid=" + proid +
                ", proname='" + proname + '\'' +
                ", showCode='" + showCode + '\'' +
                ", chailvitem='" + chailvitem + '\'' +
                ", shenqingno='" + shenqingno + '\'' +
                ", weibeiflag=" + weibeiflag +
                ", wbreason='" + wbreason + '\'' +
                ", bookpolicy='" + bookpolicy + '\'' +
                ", remark='" + remark + '\'' +
                ", ifnotify=" + ifnotify +
                ", includeUPlus=" + includeUPlus +
                ", approves=" + approves +
                ", passenger=" + passenger +
                ", route=" + route +
                ", payment=" + payment +
                '}';
    }

    /**
     * This field can sit below toString because Java instance fields are visible to every method
     * in the class, whatever their order.
     */
    String ewanyuan_token;

    public String getModelSign() {
        return modelSign;
    }

    public void setModelSign(String modelSign) {
        this.modelSign = modelSign;
    }
    public String getEwanyuan_token() {
        return ewanyuan_token;
    }

    public void setEwanyuan_token(String ewanyuan_token) {
        this.ewanyuan_token = ewanyuan_token;
    }




}
