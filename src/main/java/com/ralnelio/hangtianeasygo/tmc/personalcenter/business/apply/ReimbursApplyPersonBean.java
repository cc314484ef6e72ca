/*
 * Parent row of the two-level expandable reimbursement list: it reports item type 0 and level 0,
 * with ItemViewBean rows as its children. It holds the approval number, employee and
 * reimbursing-person ids and names, reason texts, a status, the linke value and two UI flags.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReimbursApplyPersonBean extends AbstractExpandableItem implements MultiItemEntity {
    /**
     * These five fields are public, so callers can write them directly; the setters below add no
     * checks, so both paths have the same effect.
     */
    public int id;
    public String approvalno;
    /**
     * A String here, while ItemViewBean keeps empId as an int.
     */
    public String empId;
    public String name;
    public int bxrEmployeeId;
    private int baoxiaorenid;
    private String baoxiaorenName;
    private String bxReason;
    private int linke;
    private int baoxiaostatus;
    /**
     * The accessors isHasInfo and setHasInfo expose this as the property hasInfo, while
     * CommitBsBean.BxEmpsBean names its flag isHaveInfo, so the two names do not map onto each
     * other automatically.
     */
    private boolean isHasInfo;
    private String bxPersonName; // 报销人名字
    /**
     * employeeid, bxrEmployeeId and baoxiaorenid are separate ints; nothing here ties one to
     * another.
     */
    private int employeeid; // 所属员工
    /**
     * isCheck and setCheck name the property check, not isCheck.
     */
    private boolean isCheck;  //选中
    private String specialBxReason;
    private String specialBxDesc;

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

    public int getBaoxiaorenid() {
        return baoxiaorenid;
    }

    public void setBaoxiaorenid(int baoxiaorenid) {
        this.baoxiaorenid = baoxiaorenid;
    }

    public String getBaoxiaorenName() {
        return baoxiaorenName;
    }

    public void setBaoxiaorenName(String baoxiaorenName) {
        this.baoxiaorenName = baoxiaorenName;
    }

    public String getBxReason() {
        return bxReason;
    }

    public void setBxReason(String bxReason) {
        this.bxReason = bxReason;
    }

    public int getLinke() {
        return linke;
    }

    public void setLinke(int linke) {
        this.linke = linke;
    }

    public int getBaoxiaostatus() {
        return baoxiaostatus;
    }

    public void setBaoxiaostatus(int baoxiaostatus) {
        this.baoxiaostatus = baoxiaostatus;
    }

    public boolean isHasInfo() {
        return isHasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        isHasInfo = hasInfo;
    }

    public String getBxPersonName() {
        return bxPersonName;
    }

    public void setBxPersonName(String bxPersonName) {
        this.bxPersonName = bxPersonName;
    }

    public int getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(int employeeid) {
        this.employeeid = employeeid;
    }

    public int getBxrEmployeeId() {
        return bxrEmployeeId;
    }

    public void setBxrEmployeeId(int bxrEmployeeId) {
        this.bxrEmployeeId = bxrEmployeeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    @Override
    public int getItemType() {
        // Type 0 is what the adapter uses to pick the parent row layout; ItemViewBean reports 2.
        return 0;
    }


    @Override
    public int getLevel() {
        // Level 0 marks a top-level row, the one that expand and collapse act on for its children.
        return 0;
    }
}
