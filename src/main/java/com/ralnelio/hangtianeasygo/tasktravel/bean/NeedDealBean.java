/*
 * Holds one page of pending items: the items in list and a separate count in total, each item
 * carrying applicant and approver details, times, an id, a reject reason and a numeric status.
 * Neither class has setters or a constructor, so fields are filled only by reflection or Java
 * deserialization.
 */
package com.ralnelio.hangtianeasygo.tasktravel.bean;

import java.io.Serializable;
import java.util.List;

public class NeedDealBean implements Serializable {
    private List<ListBean> list;
    /**
     * total is read as given and is not derived from list, so it need not equal list.size(); a
     * missing list stays null.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean implements Serializable {
        private String applicantComName;
        private String applicantName;
        private String applicantPhone;
        private String applyTime;
        private String approverName;
        private String createTime;
        private String id;
        /**
         * operateTime is a long number while applyTime and createTime are strings, so callers
         * format it themselves.
         */
        private long operateTime;
        private String rejectReason;
        /**
         * When absent from the data, status stays 0, as operateTime does.
         */
        private int status;

        public String getApplicantComName() {
            return applicantComName;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantPhone() {
            return applicantPhone;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getApproverName() {
            return approverName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public long getOperateTime() {
            return operateTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public int getStatus() {
            return status;
        }

    }
}
