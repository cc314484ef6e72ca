/*
 * Holds the answer of getBusinessTravelList: a list of trip applications, each exposed through
 * getters only. No setters exist, so the fields keep their defaults unless filled from outside the
 * class's methods.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of getBusinessTravelList: the user's trip applications. */
public class GetTravalListBean implements Serializable {
    /**
     * Null when the answer carries no list, so callers should check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A read-only row with the same field names and types as BusTravelListInfoBean.
     */
    public static class ListBean implements Serializable {
        /**
         * The long fields read as 0 when absent.
         */
        private long id;
        private String approvalno;
        private long travelstart;
        private long travelend;
        private String targetwhere;
        private String beginwhere;
        private String approvalempname;
        private String approvalempno;
        private String travelreason;
        private String viewStatus;
        /**
         * These Integer fields stay null when absent; unboxing them to int without a check would
         * throw.
         */
        private Integer viewStatusId;
        private Integer newBaoxiaoStatus;
        private Integer showStatus;
        private String crmProjectId;
        private String crmProjectName;

        public long getId() {
            return id;
        }

        public String getApprovalno() {
            return approvalno;
        }

        public long getTravelstart() {
            return travelstart;
        }

        public long getTravelend() {
            return travelend;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public String getBeginwhere() {
            return beginwhere;
        }

        public String getApprovalempname() {
            return approvalempname;
        }

        public String getApprovalempno() {
            return approvalempno;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public String getViewStatus() {
            return viewStatus;
        }

        public Integer getViewStatusId() {
            return viewStatusId;
        }

        public Integer getNewBaoxiaoStatus() {
            return newBaoxiaoStatus;
        }

        public Integer getShowStatus() {
            return showStatus;
        }

        public String getCrmProjectId() {
            return crmProjectId;
        }

        public String getCrmProjectName() {
            return crmProjectName;
        }
    }
}
