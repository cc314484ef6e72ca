/*
 * A plain data holder for one approver entry of an application, with a getter and a setter for
 * each field and no logic.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * 出差申请的一位审批人: level groups approvers, opstatus 5 = waiting for this level.
 */
public class CrmAppformApprove implements Serializable {
    /**
     * A boxed Long, so the id can be null when absent.
     */
    private Long employeeid;
    /**
     * A boxed Integer that may be null; unboxing it to int without a check throws.
     */
    private Integer level;
    /**
     * A primitive, so a status that was never set reads as 0.
     */
    private int opstatus;
    private String name;
    private String approveReason;
    private String mobile;

    public Long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(Long employeeid) {
        this.employeeid = employeeid;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public int getOpstatus() {
        return opstatus;
    }

    public void setOpstatus(int opstatus) {
        this.opstatus = opstatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApproveReason() {
        return approveReason;
    }

    public void setApproveReason(String approveReason) {
        this.approveReason = approveReason;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
