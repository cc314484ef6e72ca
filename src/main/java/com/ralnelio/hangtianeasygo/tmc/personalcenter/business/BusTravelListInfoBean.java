package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import java.io.Serializable;
import java.util.List;

public class BusTravelListInfoBean implements Serializable {
    private String approvalempname;
    private String approvalno;
    private String approvestatus;
    private String baoxiaoNo;
    private String beginwhere;
    private String cityName;
    private long createTime;
    private String id;
    private List<String> logs;
    private String name;
    private String newBaoxiaoStatus;
    private int showStatus;
    private String targetwhere;
    private String travelend;
    private String travelreason;
    private long travelstart;
    private String viewStatus;
    private int viewStatusId;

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

    public void setApprovestatus(String approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getBaoxiaoNo() {
        return baoxiaoNo;
    }

    public String getBeginwhere() {
        return beginwhere;
    }

    public void setBeginwhere(String beginwhere) {
        this.beginwhere = beginwhere;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getLogs() {
        return logs;
    }

    public String getName() {
        return name;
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

    public String getTravelend() {
        return travelend;
    }

    public void setTravelend(String travelend) {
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

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getViewStatusId() {
        return viewStatusId;
    }

    public void setViewStatusId(int viewStatusId) {
        this.viewStatusId = viewStatusId;
    }

}
