/*
 * Serializable wrapper with no fields of its own. Its nested ListBean carries one order's number,
 * start and end times, and travel reason, all as strings read through getters only.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class ChuChaiOrderListBean implements Serializable {

    public static class ListBean implements Serializable {
        private String endtime;
        private String orderno;
        private String starttime;
        private String travelreason;

        public String getEndtime() {
            return endtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getTravelreason() {
            return travelreason;
        }

    }
}
