/*
 * A mutable row with the same twenty fields, names and types as GetTravalListBean.ListBean, and a
 * setter for each. Its logs list uses ListBean's nested LogsBean type directly, so a row can take
 * a ListBean's log entries without converting them. No setter validates or derives anything, so
 * every value is exactly what the caller stored.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the trip-form and reimbursement lists, copied from a GetTravalListBean.ListBean.
 */
public class BusTravelListInfoBean implements Serializable {
    private String approvalempname;
    private String approvalno;
    /**
     * A numeric approval state, kept apart from the text viewStatus and its numeric viewStatusId
     * below.
     */
    private int approvestatus;
    private String beginwhere;
    private int id;
    /**
     * Text, unlike the int status field, so the two cannot be compared directly.
     */
    private String newBaoxiaoStatus;
    private int showStatus;
    private String targetwhere;
    /**
     * Stored as long with no unit enforced here, like travelstart and createTime; keep the unit
     * the source used.
     */
    private long travelend;
    private String travelreason;
    private long travelstart;
    private String viewStatus;
    private int viewStatusId;
    private int status;
    private int empId;
    private String cityName;
    /**
     * Reimbursement number, stored alongside cityName and name in the same row as the trip fields.
     */
    private String baoxiaoNo;
    private long createTime;
    private String name;
    /**
     * Null until setLogs is called.
     */
    private List<GetTravalListBean.ListBean.LogsBean> logs;

    public String getApprovalempname() {
        return approvalempname;
    }

    public void setApprovalempname(String approvalempname) {
        this.approvalempname = approvalempname;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public int getApprovestatus() {
        return approvestatus;
    }

    public void setApprovestatus(int approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getBeginwhere() {
        return beginwhere;
    }

    public void setBeginwhere(String beginwhere) {
        this.beginwhere = beginwhere;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewBaoxiaoStatus() {
        return newBaoxiaoStatus;
    }

    public void setNewBaoxiaoStatus(String newBaoxiaoStatus) {
        this.newBaoxiaoStatus = newBaoxiaoStatus;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getTargetwhere() {
        return targetwhere;
    }

    public void setTargetwhere(String targetwhere) {
        this.targetwhere = targetwhere;
    }

    public long getTravelend() {
        return travelend;
    }

    /**
     * Does not check that travelend is at or after travelstart.
     */
    public void setTravelend(long travelend) {
        this.travelend = travelend;
    }

    public String getTravelreason() {
        return travelreason;
    }

    public void setTravelreason(String travelreason) {
        this.travelreason = travelreason;
    }

    public long getTravelstart() {
        return travelstart;
    }

    public void setTravelstart(long travelstart) {
        this.travelstart = travelstart;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getViewStatusId() {
        return viewStatusId;
    }

    public void setViewStatusId(int viewStatusId) {
        this.viewStatusId = viewStatusId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBaoxiaoNo() {
        return baoxiaoNo;
    }

    public void setBaoxiaoNo(String baoxiaoNo) {
        this.baoxiaoNo = baoxiaoNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GetTravalListBean.ListBean.LogsBean> getLogs() {
        return logs;
    }

    /**
     * Stores the given list itself, so a list taken from a ListBean stays shared between the two
     * objects.
     */
    public void setLogs(List<GetTravalListBean.ListBean.LogsBean> logs) {
        this.logs = logs;
    }
}
