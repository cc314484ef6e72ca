package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import java.io.Serializable;
import java.util.List;

public class GetTravalListBean implements Serializable {
    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean implements Serializable {
        private String approvalempname;
        private String approvalno;
        private String approvestatus;
        private String beginwhere;
        private String id;
        private String newBaoxiaoStatus;
        private String showStatus;
        private String targetwhere;
        private String travelend;
        private String travelreason;
        private long travelstart;
        private String viewStatus;
        private String viewStatusId;

        public String getApprovalempname() {
            return approvalempname;
        }

        public String getApprovalno() {
            return approvalno;
        }

        public String getApprovestatus() {
            return approvestatus;
        }

        public String getBeginwhere() {
            return beginwhere;
        }

        public String getId() {
            return id;
        }

        public String getNewBaoxiaoStatus() {
            return newBaoxiaoStatus;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public String getTravelend() {
            return travelend;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public long getTravelstart() {
            return travelstart;
        }

        public String getViewStatus() {
            return viewStatus;
        }

        public String getViewStatusId() {
            return viewStatusId;
        }

        public static class LogsBean implements Serializable {
        }
    }
}
