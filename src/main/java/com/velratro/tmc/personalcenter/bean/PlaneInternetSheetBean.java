/*
 * One page of international request sheets as read from a response, with read-only accessors.
 * hasNext tells the list whether to ask for another page, and each ListBean carries the text a row
 * shows.
 */
package com.velratro.tmc.personalcenter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of international flight request sheets (国际需求单).
 */
public class PlaneInternetSheetBean implements Serializable {
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One sheet: route, days, contact and status (1 in hand, 2 done, 3 cancelled). */
    public static class ListBean implements Serializable {
        private String orderno;
        private String orgname;
        private String arrivename;
        private String fromday;
        private String arriveday;
        private String linkman;
        /**
         * A primitive int, so a missing value reads as 0, which is none of the three listed
         * statuses.
         */
        private int status;

        public String getOrderno() {
            return orderno;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getArrivename() {
            return arrivename;
        }

        public String getFromday() {
            return fromday;
        }

        public String getArriveday() {
            return arriveday;
        }

        public String getLinkman() {
            return linkman;
        }

        public int getStatus() {
            return status;
        }
    }
}
