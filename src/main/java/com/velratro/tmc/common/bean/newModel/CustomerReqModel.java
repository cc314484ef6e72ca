package com.velratro.tmc.common.bean.newModel;

/**
 * A traveller of a booking as the server formats it: employee, department, the certificate
 * booked with, and the cost centre charged.
 */
public class CustomerReqModel {
    private String userId;
    private String deptId;
    private String certNo;
    private String certType;
    private String costCode;
    private String costId;
    private int mappring;
    private String uname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getCostCode() {
        return costCode;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    /** The room (from 1) the guest is booked in. */
    public int getMappring() {
        return mappring;
    }

    public String getUname() {
        return uname;
    }
}
