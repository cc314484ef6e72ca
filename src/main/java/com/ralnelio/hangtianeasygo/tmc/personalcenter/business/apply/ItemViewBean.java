/*
 * Child row of a two-level expandable list: it reports item type 2 and level 1, so it sits under
 * level-0 parents such as ReimbursApplyPersonBean. Apart from the fixed type and level it only
 * stores an employee id, a mark, reason texts, a flag and a status int.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 二级列表项
 */

public class ItemViewBean extends AbstractExpandableItem implements MultiItemEntity {

    private int empId; //员工
    private String mark;
    private String reason; //理由
    private boolean isContainSystemOrder; //包含系统代预定的订单
    private String specialBxReason;
    private String specialBxDesc;
    /**
     * Starts at 0; only its getter and setter touch it.
     */
    private int mChangeStatus;
    public int getmChangeStatus() {
        return mChangeStatus;
    }

    public void setmChangeStatus(int mChangeStatus) {
        this.mChangeStatus = mChangeStatus;
    }

    public boolean isContainSystemOrder() {
        return isContainSystemOrder;
    }

    public void setContainSystemOrder(boolean containSystemOrder) {
        isContainSystemOrder = containSystemOrder;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    @Override
    public int getItemType() {
        // Must equal the view type the adapter registers this row's layout under; the parent rows
        // report 0.
        return 2;
    }

    @Override
    public int getLevel() {
        // Constant, so every instance is a child level whatever its data.
        return 1;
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


}
