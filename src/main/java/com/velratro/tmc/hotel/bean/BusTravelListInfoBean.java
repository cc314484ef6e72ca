/*
 * Holds one trip application for the application picker as a plain Serializable bean. Its fields
 * match GetTravalListBean.ListBean one to one in name and type. Being Serializable, it can be put
 * in an Intent or Bundle as a serializable extra.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** A trip application row of the booking's application picker. */
public class BusTravelListInfoBean implements Serializable {
    /**
     * id has a setter but no getter among the shown members.
     */
    private long id;
    private String approvalno;
    /**
     * The two long fields default to 0 when never set.
     */
    private long travelstart;
    private long travelend;
    private String targetwhere;
    private String beginwhere;
    private String approvalempname;
    private String approvalempno;
    private String travelreason;
    private String viewStatus;
    /**
     * The three status fields are boxed Integers, so they stay null when unset, unlike the long
     * fields.
     */
    private Integer viewStatusId;
    private Integer newBaoxiaoStatus;
    private Integer showStatus;
    private String crmProjectId;
    private String crmProjectName;

    public void setId(long id) {
        this.id = id;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public long getTravelstart() {
        return travelstart;
    }

    public void setTravelstart(long travelstart) {
        this.travelstart = travelstart;
    }

    public long getTravelend() {
        return travelend;
    }

    public void setTravelend(long travelend) {
        this.travelend = travelend;
    }

    public String getTargetwhere() {
        return targetwhere;
    }

    public void setTargetwhere(String targetwhere) {
        this.targetwhere = targetwhere;
    }

    public String getBeginwhere() {
        return beginwhere;
    }

    public void setBeginwhere(String beginwhere) {
        this.beginwhere = beginwhere;
    }

    public String getApprovalempname() {
        return approvalempname;
    }

    public void setApprovalempname(String approvalempname) {
        this.approvalempname = approvalempname;
    }

    public String getApprovalempno() {
        return approvalempno;
    }

    public void setApprovalempno(String approvalempno) {
        this.approvalempno = approvalempno;
    }

    public String getTravelreason() {
        return travelreason;
    }

    public void setTravelreason(String travelreason) {
        this.travelreason = travelreason;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * viewStatusId, newBaoxiaoStatus and showStatus have setters only, with no getters here.
     */
    public void setViewStatusId(Integer viewStatusId) {
        this.viewStatusId = viewStatusId;
    }

    public void setNewBaoxiaoStatus(Integer newBaoxiaoStatus) {
        this.newBaoxiaoStatus = newBaoxiaoStatus;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }

    public String getCrmProjectId() {
        return crmProjectId;
    }

    public void setCrmProjectId(String crmProjectId) {
        this.crmProjectId = crmProjectId;
    }

    public String getCrmProjectName() {
        // Like every String field here, this returns null until set.
        return crmProjectName;
    }

    public void setCrmProjectName(String crmProjectName) {
        this.crmProjectName = crmProjectName;
    }
}
