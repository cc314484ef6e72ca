/*
 * Serializable subsidy summary: default and chosen start and end dates as strings, a day cap, a
 * time-selected flag, a total amount, and the per-kind allowance lines. Each scalar field has a
 * getter and a setter; detailList has only a getter and is returned by reference.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;
import java.util.List;

public class SubSidyBean implements Serializable {
    /**
     * Dates are plain strings; no format or order between start and end is checked here.
     */
    private String defaultEndDate;
    private String defaultStartDate;
    /**
     * The getter returns this list itself, so changing a DetailListBean taken from it changes the
     * lines held here.
     */
    private List<DetailListBean> detailList;
    private String endDate;
    private int maxSubSidyDay;
    private boolean selectTime;
    private String startDate;
    /**
     * Kept separately from the lines; nothing here sums their totals, so callers keep the two in
     * step.
     */
    private int totalAmount;

    public String getDefaultEndDate() {
        return defaultEndDate;
    }

    public void setDefaultEndDate(String defaultEndDate) {
        this.defaultEndDate = defaultEndDate;
    }

    public String getDefaultStartDate() {
        return defaultStartDate;
    }

    public void setDefaultStartDate(String defaultStartDate) {
        this.defaultStartDate = defaultStartDate;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getMaxSubSidyDay() {
        return maxSubSidyDay;
    }

    public void setMaxSubSidyDay(int maxSubSidyDay) {
        this.maxSubSidyDay = maxSubSidyDay;
    }

    public boolean isSelectTime() {
        return selectTime;
    }

    public void setSelectTime(boolean selectTime) {
        this.selectTime = selectTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

}
