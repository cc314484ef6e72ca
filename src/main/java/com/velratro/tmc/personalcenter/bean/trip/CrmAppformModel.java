/*
 * The request of the trip-application list, filled through setters and read back through getters.
 * No field has a default other than Java's own. The answer comes back as CrmAppform's items and
 * hasNext, so a caller moves pageNum forward while hasNext stays true. The remaining fields are
 * plain strings passed through as set.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * The query of the trip-application list: scope (queryType per/all), dates, page, company and the filters.
 */
public class CrmAppformModel implements Serializable {
    private String dataType;
    private String startTime;
    private String endTime;
    private String queryType;
    /**
     * pageNum and pageSize are ints, so both read as 0 when never set.
     */
    private int pageNum;
    private int pageSize;
    private String loginuserid;
    private String cid;
    private String companycode;
    /**
     * A boxed Integer, so unlike the int page fields it can stay null when not set.
     */
    private Integer approvestatus;
    private String approvalempname;
    private String empname;
    private String approvalno;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public Integer getApprovestatus() {
        return approvestatus;
    }

    public void setApprovestatus(Integer approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getApprovalempname() {
        return approvalempname;
    }

    public void setApprovalempname(String approvalempname) {
        this.approvalempname = approvalempname;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }
}
