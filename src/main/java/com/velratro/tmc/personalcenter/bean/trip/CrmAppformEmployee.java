/*
 * A plain data holder for one traveller of an application. It holds identity and contact details,
 * plus a cost centre and a project, each as an id or number with its display name. Every field has
 * a getter and a setter, and there is no logic.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * 出差申请的一位出行人, with the cost centre and project the booking takes over.
 */
public class CrmAppformEmployee implements Serializable {
    /**
     * A boxed Long, so it may be null when the id is absent.
     */
    private Long employeeid;
    private String username;
    private String deptname;
    private String mobile;
    /**
     * costId and costName are independent fields; setting one leaves the other as it was, so copy
     * them together.
     */
    private String costId;
    private String costName;
    /**
     * itemNumber and itemNumberName pair up the same way as the cost fields and must be kept in
     * step by the caller.
     */
    private String itemNumber;
    private String itemNumberName;
    private String showCode;

    public Long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(Long employeeid) {
        this.employeeid = employeeid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemNumberName() {
        return itemNumberName;
    }

    public void setItemNumberName(String itemNumberName) {
        this.itemNumberName = itemNumberName;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }
}
