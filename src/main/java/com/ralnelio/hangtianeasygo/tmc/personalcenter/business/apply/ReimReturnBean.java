/*
 * Carries one reimbursement preview record per person: approval number, company and employee ids,
 * masked certificate number, reimbursing person, status, reason texts and a check flag. It is
 * Serializable with no explicit serialVersionUID, so the runtime derives the id from the class
 * shape, and adding or removing fields stops older serialized forms from reading back.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;

/**
 * ReimReturnBean 类
 * 报销信息预览数据
 */
public class ReimReturnBean implements Serializable {
    private int id;
    private String approvalno; // 差旅审批号
    private int companyid;// 公司ID
    private String name; // 报销人
    private String certNoMask;// 证件号
    private int employeeid; // 员工ID
    /**
     * Held as a raw long; nothing here converts it to a date.
     */
    private long createtime; //预览日期
    private int baoxiaorenid; //报销人
    private int baoxiaostatus;
    private String baoxiaorenName;
    /**
     * The accessors isCheck and setCheck name this property check, while the field is isCheck, so
     * field-based and accessor-based mapping use different keys.
     */
    private boolean isCheck;  //详情是否选中
    private String bxreason; // 订单报销原因
    /**
     * Separate from employeeid and baoxiaorenid; the class links none of these ids together.
     */
    private int bxrEmployeeId; //  选择的与bxr Id
    private int linke;
    private String specialBxReason;
    private String specialBxDesc;

    /**
     * getBxreason/setBxreason and getBxReason/setBxReason both read and write this one bxreason
     * field, so a value set through either pair is seen by the other, while accessor-based mapping
     * sees two properties, bxreason and bxReason.
     */
    public String getBxreason() {
        return bxreason;
    }

    public void setBxreason(String bxreason) {
        this.bxreason = bxreason;
    }

    public String getSpecialBxReason() {
        return specialBxReason;
    }

    public void setSpecialBxReason(String specialBxReason) {
        this.specialBxReason = specialBxReason;
    }

    public String getSpecialBxDesc() {
        return specialBxDesc;
    }

    public void setSpecialBxDesc(String specialBxDesc) {
        this.specialBxDesc = specialBxDesc;
    }

    public String getBxReason() {
        return bxreason;
    }

    public void setBxReason(String bxreason) {
        this.bxreason = bxreason;
    }

    public int getLinke() {
        return linke;
    }

    public void setLinke(int linke) {
        this.linke = linke;
    }

    public int getBxrEmployeeId() {
        return bxrEmployeeId;
    }

    public void setBxrEmployeeId(int bxrEmployeeId) {
        this.bxrEmployeeId = bxrEmployeeId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNoMask() {
        return certNoMask;
    }

    public void setCertNoMask(String certNoMask) {
        this.certNoMask = certNoMask;
    }

    public int getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(int employeeid) {
        this.employeeid = employeeid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getBaoxiaorenid() {
        return baoxiaorenid;
    }

    public void setBaoxiaorenid(int baoxiaorenid) {
        this.baoxiaorenid = baoxiaorenid;
    }

    /**
     * Stored as given; no range or set of allowed values is checked here.
     */
    public int getBaoxiaostatus() {
        return baoxiaostatus;
    }

    public void setBaoxiaostatus(int baoxiaostatus) {
        this.baoxiaostatus = baoxiaostatus;
    }

    public String getBaoxiaorenName() {
        return baoxiaorenName;
    }

    public void setBaoxiaorenName(String baoxiaorenName) {
        this.baoxiaorenName = baoxiaorenName;
    }
}
