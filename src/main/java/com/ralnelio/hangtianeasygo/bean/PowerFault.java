/*
 * Holds one job record with many exposed fields: int values (nSurvey, nSurvey1 to nSurvey5,
 * nTopService, nId), contact, address, job and service text, and five Dates. A Gson that keeps
 * only @Expose fields fills and writes all of them, and the class is also Serializable. Every
 * accessor only reads or overwrites its field, so nothing keeps fields consistent with each other.
 * There is no toString, so logging an instance prints only the class name and hash code.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class PowerFault implements Serializable {
    @Expose
    private String vcRegister;
    /**
     * nSurvey4 and the other int fields stay 0 when JSON omits them, so 0 can't be told apart from
     * a missing value.
     */
    @Expose
    private int nSurvey4;
    @Expose
    private int nSurvey5;
    /**
     * dtReg, dtAppoint, dtPlanOver, dtRealOver and dtResponse all parse with the Gson instance's
     * date settings; with Gson's default adapter, text in an unrecognized format makes parsing
     * throw JsonSyntaxException.
     */
    @Expose
    private Date dtReg;
    @Expose
    private int nSurvey2;
    @Expose
    private String vcJobKind;
    @Expose
    private int nSurvey3;
    @Expose
    private int nSurvey1;
    @Expose
    private String vcFailureType;
    @Expose
    private String vcAddr;
    @Expose
    private String vcJobStatus;
    @Expose
    private int nId;
    @Expose
    private int nTopService;
    @Expose
    private int nSurvey;
    @Expose
    private String vcLinkTel;
    @Expose
    private String vcLinkMan;
    @Expose
    private String vcJobMemo;
    @Expose
    private String vcJobType;
    @Expose
    private String vcUserId;
    @Expose
    private String vcSurvey;
    @Expose
    private String vcMobileTel;
    @Expose
    private Date dtAppoint;
    /**
     * Held as a String, unlike nId, so getnUserId and setnUserId pass text, and a JSON number here
     * arrives as its digits.
     */
    @Expose
    private String nUserId;
    @Expose
    private Date dtPlanOver;
    @Expose
    private Date dtRealOver;
    @Expose
    private Date dtResponse;
    @Expose
    private String vcName;
    @Expose
    private String vcServiceType;
    @Expose
    private String vcResponse;
    @Expose
    private String vcAction;
    @Expose
    private String vcServicer;
    /**
     * Exposed like every other field, so vcPsw is written out whenever this object goes through an
     * expose-filtering Gson or Java serialization.
     */
    @Expose
    private String vcPsw;
    @Expose
    private String vcUserName;

    public String getVcRegister() {
        return vcRegister;
    }

    public void setVcRegister(String vcRegister) {
        this.vcRegister = vcRegister;
    }

    /**
     * Accessor names keep the field spelling (getnSurvey4, getnId, getnUserId), and anything
     * looking up properties by name must match it exactly.
     */
    public int getnSurvey4() {
        return nSurvey4;
    }

    public void setnSurvey4(int nSurvey4) {
        this.nSurvey4 = nSurvey4;
    }

    public int getnSurvey5() {
        return nSurvey5;
    }

    public void setnSurvey5(int nSurvey5) {
        this.nSurvey5 = nSurvey5;
    }

    public Date getDtReg() {
        return dtReg;
    }

    public void setDtReg(Date dtReg) {
        this.dtReg = dtReg;
    }

    public int getnSurvey2() {
        return nSurvey2;
    }

    public void setnSurvey2(int nSurvey2) {
        this.nSurvey2 = nSurvey2;
    }

    public String getVcJobKind() {
        return vcJobKind;
    }

    public void setVcJobKind(String vcJobKind) {
        this.vcJobKind = vcJobKind;
    }

    public int getnSurvey3() {
        return nSurvey3;
    }

    public void setnSurvey3(int nSurvey3) {
        this.nSurvey3 = nSurvey3;
    }

    public int getnSurvey1() {
        return nSurvey1;
    }

    public void setnSurvey1(int nSurvey1) {
        this.nSurvey1 = nSurvey1;
    }

    public String getVcFailureType() {
        return vcFailureType;
    }

    public void setVcFailureType(String vcFailureType) {
        this.vcFailureType = vcFailureType;
    }

    public String getVcAddr() {
        return vcAddr;
    }

    public void setVcAddr(String vcAddr) {
        this.vcAddr = vcAddr;
    }

    public String getVcJobStatus() {
        return vcJobStatus;
    }

    public void setVcJobStatus(String vcJobStatus) {
        this.vcJobStatus = vcJobStatus;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public int getnTopService() {
        return nTopService;
    }

    public void setnTopService(int nTopService) {
        this.nTopService = nTopService;
    }

    public int getnSurvey() {
        return nSurvey;
    }

    public void setnSurvey(int nSurvey) {
        this.nSurvey = nSurvey;
    }

    public String getVcLinkTel() {
        return vcLinkTel;
    }

    public void setVcLinkTel(String vcLinkTel) {
        this.vcLinkTel = vcLinkTel;
    }

    public String getVcLinkMan() {
        return vcLinkMan;
    }

    public void setVcLinkMan(String vcLinkMan) {
        this.vcLinkMan = vcLinkMan;
    }

    public String getVcJobMemo() {
        return vcJobMemo;
    }

    public void setVcJobMemo(String vcJobMemo) {
        this.vcJobMemo = vcJobMemo;
    }

    public String getVcJobType() {
        return vcJobType;
    }

    public void setVcJobType(String vcJobType) {
        this.vcJobType = vcJobType;
    }

    public String getVcUserId() {
        return vcUserId;
    }

    public void setVcUserId(String vcUserId) {
        this.vcUserId = vcUserId;
    }

    public String getVcSurvey() {
        return vcSurvey;
    }

    public void setVcSurvey(String vcSurvey) {
        this.vcSurvey = vcSurvey;
    }

    public String getVcMobileTel() {
        return vcMobileTel;
    }

    public void setVcMobileTel(String vcMobileTel) {
        this.vcMobileTel = vcMobileTel;
    }

    public String getVcServicer() {
        return vcServicer;
    }

    public void setVcServicer(String vcServicer) {
        this.vcServicer = vcServicer;
    }

    public String getVcPsw() {
        return vcPsw;
    }

    public void setVcPsw(String vcPsw) {
        this.vcPsw = vcPsw;
    }

    public String getVcAction() {
        return vcAction;
    }

    public void setVcAction(String vcAction) {
        this.vcAction = vcAction;
    }

    public String getVcUserName() {
        return vcUserName;
    }

    public void setVcUserName(String vcUserName) {
        this.vcUserName = vcUserName;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    /**
     * The setter stores the caller's Date object itself and the getter returns that same object,
     * so changing it later changes this record; the same holds for the other Date fields.
     */
    public Date getDtAppoint() {
        return dtAppoint;
    }

    public void setDtAppoint(Date dtAppoint) {
        this.dtAppoint = dtAppoint;
    }

    public String getnUserId() {
        return nUserId;
    }

    public void setnUserId(String nUserId) {
        this.nUserId = nUserId;
    }

    public Date getDtPlanOver() {
        return dtPlanOver;
    }

    public void setDtPlanOver(Date dtPlanOver) {
        this.dtPlanOver = dtPlanOver;
    }

    public Date getDtRealOver() {
        return dtRealOver;
    }

    public void setDtRealOver(Date dtRealOver) {
        this.dtRealOver = dtRealOver;
    }

    public Date getDtResponse() {
        return dtResponse;
    }

    public void setDtResponse(Date dtResponse) {
        this.dtResponse = dtResponse;
    }

    public String getVcServiceType() {
        return vcServiceType;
    }

    public void setVcServiceType(String vcServiceType) {
        this.vcServiceType = vcServiceType;
    }

    public String getVcResponse() {
        return vcResponse;
    }

    public void setVcResponse(String vcResponse) {
        this.vcResponse = vcResponse;
    }
}
