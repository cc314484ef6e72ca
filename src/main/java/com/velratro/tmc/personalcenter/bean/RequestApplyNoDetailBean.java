package com.velratro.tmc.personalcenter.bean;

/**
 * Request of the trip-application detail: the application number and the company id.
 */
public class RequestApplyNoDetailBean {
    private String approvalno;
    private String cid;

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
