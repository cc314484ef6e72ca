package com.velratro.tmc.common.bean.newModel;

/**
 * The traveller a booking's cost centre is looked up for: employee and department.
 */
public class CustomerReqModel {
    private String userId;
    private String deptId;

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
}
