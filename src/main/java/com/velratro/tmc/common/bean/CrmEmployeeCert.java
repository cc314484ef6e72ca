/*
 * Holds one employee certificate to be sent with the add/edit request. The class has setters and
 * no getters, so code fills it field by field.
 */
package com.velratro.tmc.common.bean;

/**
 * An employee's certificate as sent with the add/edit employee request ("cert").
 */
public class CrmEmployeeCert {
    /**
     * The ids are boxed Long, so any left unset stay null rather than 0.
     */
    private Long id;
    private Long companyid;
    private Long empid;
    /**
     * certtype and certtypeName are set separately and are not kept in step by this class.
     */
    private String certtype;
    private String certtypeName;
    private String certificate;
    private String guoji;
    /**
     * isdefault is a boxed Integer and likewise stays null until set.
     */
    private Integer isdefault;
    private String passportdate;
    private String username;
    private String birthday;
    private String placeIssue;
    private String sex;
    /**
     * chinese is a primitive, so it reads false unless setChinese is called.
     */
    private boolean chinese;
    private String flag;

    public void setId(Long id) {
        this.id = id;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    public void setEmpid(Long empid) {
        this.empid = empid;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public void setCerttypeName(String certtypeName) {
        this.certtypeName = certtypeName;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public void setIsdefault(Integer isdefault) {
        this.isdefault = isdefault;
    }

    public void setPassportdate(String passportdate) {
        this.passportdate = passportdate;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPlaceIssue(String placeIssue) {
        this.placeIssue = placeIssue;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
