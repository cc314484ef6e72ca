/*
 * Holds one exposed record with an int id, a boolean and eleven text fields, for Gson and Java
 * serialization. Setters overwrite a field without checks. toString lists every field for logs.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PictureURI implements Serializable {
    @Expose
    private int nId;
    @Expose
    private String vcRegister;
    @Expose
    private String vcContent;
    @Expose
    private String vcPlatform;
    /**
     * nclick is a String, so Gson keeps a JSON number here as its text, e.g. 42 becomes "42";
     * parse it before comparing it as a number.
     */
    @Expose
    private String nclick;
    /**
     * dtReg is kept as raw text rather than a Date, so no Gson date format applies and callers
     * must parse it themselves.
     */
    @Expose
    private String dtReg;
    @Expose
    private String vcTitle;
    @Expose
    private String vcType;
    @Expose
    private String vcPath;
    @Expose
    private String vcDescribe;
    @Expose
    private String vcMemo;
    @Expose
    private String vcUrl;
    /**
     * Defaults to false when the JSON leaves it out, just as nId defaults to 0.
     */
    @Expose
    private boolean bCustom;

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getVcRegister() {
        return vcRegister;
    }

    public void setVcRegister(String vcRegister) {
        this.vcRegister = vcRegister;
    }

    public String getVcContent() {
        return vcContent;
    }

    public void setVcContent(String vcContent) {
        this.vcContent = vcContent;
    }

    public String getVcPlatform() {
        return vcPlatform;
    }

    public void setVcPlatform(String vcPlatform) {
        this.vcPlatform = vcPlatform;
    }

    public String getNclick() {
        return nclick;
    }

    public void setNclick(String nclick) {
        this.nclick = nclick;
    }

    public String getDtReg() {
        return dtReg;
    }

    public void setDtReg(String dtReg) {
        this.dtReg = dtReg;
    }

    public String getVcTitle() {
        return vcTitle;
    }

    public void setVcTitle(String vcTitle) {
        this.vcTitle = vcTitle;
    }

    public String getVcType() {
        return vcType;
    }

    public void setVcType(String vcType) {
        this.vcType = vcType;
    }

    public String getVcPath() {
        return vcPath;
    }

    public void setVcPath(String vcPath) {
        this.vcPath = vcPath;
    }

    public String getVcDescribe() {
        return vcDescribe;
    }

    public void setVcDescribe(String vcDescribe) {
        this.vcDescribe = vcDescribe;
    }

    public String getVcMemo() {
        return vcMemo;
    }

    public void setVcMemo(String vcMemo) {
        this.vcMemo = vcMemo;
    }

    public String getVcUrl() {
        return vcUrl;
    }

    public void setVcUrl(String vcUrl) {
        this.vcUrl = vcUrl;
    }

    public boolean isbCustom() {
        return bCustom;
    }

    public void setbCustom(boolean bCustom) {
        this.bCustom = bCustom;
    }

    /**
     * Null strings print as null, e.g. vcUrl=null, so the output shows which fields were missing.
     */
    @Override
    public String toString() {
        return "PictureURI [nId=" + nId + ", vcRegister=" + vcRegister + ", vcContent=" + vcContent +
                ", vcPlatform=" + vcPlatform + ", nclick=" + nclick + ", dtReg=" + dtReg + ", vcTitle="
                + vcTitle + ", vcType=" + vcType + ", vcPath=" + vcPath + ", vcDescribe=" + vcDescribe +
                ", vcMemo=" + vcMemo + ", vcUrl=" + vcUrl + ", bCustom=" + bCustom + "]";
    }

}
