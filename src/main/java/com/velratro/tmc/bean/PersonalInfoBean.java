package com.velratro.tmc.bean;

/**
 * The signed-in employee's profile as the server keeps it: account, name, certificate, department, approval,
 * booking range (0 company, 1 department, 2 named departments, else self), level, cost and project centre,
 * approval flow, phone and e-mail.
 */
public class PersonalInfoBean {
    private String accno;
    private String name;
    private String certno;
    private String deptname;
    private int ifapprove;
    private int bookrange;
    private String levelName;
    private String costName;
    private String itemNumber;
    private String approveName;
    private String mobile;
    private String email;

    public String getAccno() {
        return accno;
    }

    public String getName() {
        return name;
    }

    public String getCertno() {
        return certno;
    }

    public String getDeptname() {
        return deptname;
    }

    public int getIfapprove() {
        return ifapprove;
    }

    public int getBookrange() {
        return bookrange;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getCostName() {
        return costName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getApproveName() {
        return approveName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
