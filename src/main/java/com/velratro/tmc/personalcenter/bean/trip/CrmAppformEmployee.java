package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * A traveller of a business-trip application: the employee, and the phone, cost centre, project and show code
 * the application gives them.
 */
public class CrmAppformEmployee implements Serializable {
    private Long employeeid;
    private String mobile;
    private String costId;
    private String costName;
    private String itemNumber;
    private String itemNumberName;
    private String showCode;

    public Long getEmployeeid() {
        return employeeid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCostId() {
        return costId;
    }

    public String getCostName() {
        return costName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getItemNumberName() {
        return itemNumberName;
    }

    public String getShowCode() {
        return showCode;
    }
}
