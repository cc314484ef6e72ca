/*
 * Read-only data holding a page of rows and a total count. Each ListBean row exposes its places,
 * dates, approval and view states, reimbursement fields and log entries through getters only. The
 * rows have no setters, so their values come only from whatever populates or deserializes them.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import java.io.Serializable;
import java.util.List;

/**
 * A page of trip forms (or reimbursements): each with its places, dates, approval and view state,
 * and for reimbursements the number, city, maker and the log of its handling.
 */
public class GetTravalListBean implements Serializable {
    /**
     * May be null when never populated.
     */
    private List<ListBean> list;
    /**
     * Stored separately from list, so list.size() need not equal it.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Has the same field set as BusTravelListInfoBean, which adds setters for each field.
     */
    public static class ListBean implements Serializable {
        private String approvalempname;
        private String approvalno;
        private int approvestatus;
        private String beginwhere;
        private int id;
        private String newBaoxiaoStatus;
        private int showStatus;
        private String targetwhere;
        /**
         * Numeric timestamps as long, like travelstart and createTime; the unit is whatever the
         * source supplied.
         */
        private long travelend;
        private String travelreason;
        private long travelstart;
        private String viewStatus;
        private int viewStatusId;
        private int status;
        private int empId;
        private String cityName;
        private String baoxiaoNo;
        private long createTime;
        private String name;
        /**
         * May be null for rows that carry no log entries.
         */
        private List<LogsBean> logs;

        public String getApprovalempname() {
            return approvalempname;
        }

        public String getApprovalno() {
            return approvalno;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        public String getBeginwhere() {
            return beginwhere;
        }

        public int getId() {
            return id;
        }

        public String getNewBaoxiaoStatus() {
            return newBaoxiaoStatus;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public long getTravelend() {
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

        public int getViewStatusId() {
            return viewStatusId;
        }

        public int getStatus() {
            return status;
        }

        public int getEmpId() {
            return empId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getBaoxiaoNo() {
            return baoxiaoNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        /** One step in the handling of a reimbursement (logType 2: refused, with its remark). */
        public static class LogsBean implements Serializable {
            /**
             * A numeric code sent alongside logTypeName, so display code can show the name without
             * mapping the code.
             */
            private int logType;
            private String logTypeName;
            private String logRemark;

            public int getLogType() {
                return logType;
            }

            public String getLogTypeName() {
                return logTypeName;
            }

            /**
             * Free text with no length or presence rule here.
             */
            public String getLogRemark() {
                return logRemark;
            }
        }
    }
}
