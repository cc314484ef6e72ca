/*
 * Carries a page of the trip-application list and its entries. Both are Serializable, so a page or
 * a single entry can be passed on whole. A list screen pages with items and hasNext, and a detail
 * screen reads one ItemsModel's routes, travellers and approvers. getBookStartDateTime is the only
 * method with logic. It turns startTime into milliseconds in the device's time zone; a null day
 * and one that fails to parse both give 0, so callers cannot tell them apart.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import com.velratro.tmc.common.component.nine_pic.ImageLoadBean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 出差申请单: one page of the trip-application list (items, hasNext); ItemsModel is one application
 * with its routes, travellers, approvers and certificate pictures.
 */
public class CrmAppform implements Serializable {
    /**
     * False means no further page should be requested.
     */
    private boolean hasNext;
    /**
     * Null until set; there is no default list.
     */
    private List<ItemsModel> items;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<ItemsModel> getItems() {
        return items;
    }

    public void setItems(List<ItemsModel> items) {
        this.items = items;
    }

    public static class ItemsModel implements Serializable {
        private String approvalno;
        /**
         * A primitive int, so a missing value reads as 0. TripDetailRouteAdapter offers booking
         * only for 1 and 3.
         */
        private int approvestatus;
        private String approvaltime;
        private String empname;
        private String approvalempname;
        private String travelreason;
        private String departurePlace;
        private String targetwhere;
        private String startTime;
        private String endTime;
        /**
         * Stored as given; it is not derived from startTime and endTime here.
         */
        private int traveldays;
        private String budgetfee;
        private String remark;
        private String sysNewTime;
        /**
         * Defaults to false when never set.
         */
        private boolean bookExpense;
        private String externalOrderNo;
        /**
         * These four lists have no default and stay null until set, unlike certificatList.
         */
        private List<CrmAppformApprove> approves;
        private List<CrmAppformEmployee> appformEmployees;
        /**
         * Legs and hotel stays are kept in separate lists here; TripRouteMergeBean holds either
         * kind in one type for the route list.
         */
        private List<CrmAppformTravel> appformTravels;
        private List<CrmAppformHotel> appformHotels;
        /**
         * Starts as an empty list so the getter returns non-null on a new object;
         * setCertificatList can still replace it with null.
         */
        private List<ImageLoadBean> certificatList = new ArrayList<>();

        public String getApprovalno() {
            return approvalno;
        }

        public void setApprovalno(String approvalno) {
            this.approvalno = approvalno;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        public void setApprovestatus(int approvestatus) {
            this.approvestatus = approvestatus;
        }

        public String getApprovaltime() {
            return approvaltime;
        }

        public void setApprovaltime(String approvaltime) {
            this.approvaltime = approvaltime;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getApprovalempname() {
            return approvalempname;
        }

        public void setApprovalempname(String approvalempname) {
            this.approvalempname = approvalempname;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public void setTravelreason(String travelreason) {
            this.travelreason = travelreason;
        }

        public String getDeparturePlace() {
            return departurePlace;
        }

        public void setDeparturePlace(String departurePlace) {
            this.departurePlace = departurePlace;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public void setTargetwhere(String targetwhere) {
            this.targetwhere = targetwhere;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getTraveldays() {
            return traveldays;
        }

        public void setTraveldays(int traveldays) {
            this.traveldays = traveldays;
        }

        public String getBudgetfee() {
            return budgetfee;
        }

        public void setBudgetfee(String budgetfee) {
            this.budgetfee = budgetfee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSysNewTime() {
            return sysNewTime;
        }

        public void setSysNewTime(String sysNewTime) {
            this.sysNewTime = sysNewTime;
        }

        public boolean isBookExpense() {
            return bookExpense;
        }

        public void setBookExpense(boolean bookExpense) {
            this.bookExpense = bookExpense;
        }

        public String getExternalOrderNo() {
            return externalOrderNo;
        }

        public void setExternalOrderNo(String externalOrderNo) {
            this.externalOrderNo = externalOrderNo;
        }

        public List<CrmAppformApprove> getApproves() {
            return approves;
        }

        public void setApproves(List<CrmAppformApprove> approves) {
            this.approves = approves;
        }

        public List<CrmAppformEmployee> getAppformEmployees() {
            return appformEmployees;
        }

        public void setAppformEmployees(List<CrmAppformEmployee> appformEmployees) {
            this.appformEmployees = appformEmployees;
        }

        public List<CrmAppformTravel> getAppformTravels() {
            return appformTravels;
        }

        public void setAppformTravels(List<CrmAppformTravel> appformTravels) {
            this.appformTravels = appformTravels;
        }

        public List<CrmAppformHotel> getAppformHotels() {
            return appformHotels;
        }

        public void setAppformHotels(List<CrmAppformHotel> appformHotels) {
            this.appformHotels = appformHotels;
        }

        public List<ImageLoadBean> getCertificatList() {
            return certificatList;
        }

        public void setCertificatList(List<ImageLoadBean> certificatList) {
            this.certificatList = certificatList;
        }

        /** startTime (yyyy-MM-dd) as milliseconds; 0 when it is missing or not a day. */
        public long getBookStartDateTime() {
            // A null day returns 0 instead of reaching parse.
            if (startTime == null) return 0;
            try {
                // Gives midnight of that day in the device's default time zone. parse reads a
                // leading date and ignores trailing text, so a "yyyy-MM-dd HH:mm" value still
                // gives that day's midnight.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(startTime).getTime();
            } catch (ParseException e) {
                // Text with no leading date, such as "tomorrow", also gives 0, so a 0 result means
                // no usable start date.
                return 0;
            }
        }
    }
}
