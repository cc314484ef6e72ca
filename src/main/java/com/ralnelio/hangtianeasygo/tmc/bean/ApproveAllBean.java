/*
 * Serializable page of approval items. hasNextPage tells whether another page follows, and list
 * holds this page's entries. Each ListBean mixes fields for several kinds of item, such as
 * stations, hotel name, set and arrive places, and dates. All fields are read through getters
 * only, so they are filled by reflection or deserialization.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;
import java.util.List;

public class ApproveAllBean implements Serializable {
    /**
     * A primitive, so when the value is absent it reads as false, which looks the same as a real
     * "no more pages".
     */
    private boolean hasNextPage;
    /**
     * Stays null when the data carried no list. getList returns this same reference, not a copy.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * approvestatus and opstatus are ints, so an absent value reads as 0 and cannot be told
         * apart from a sent 0.
         */
        private int approvestatus;
        private String approvetimes;
        private String arriname;
        private String arrivalDate;
        private String arriveStation;
        private String arriveplace;
        private String chencheRen;
        /**
         * departureDate and deptdate are separate fields, as are arrivalDate and arriname. Each
         * getter returns only its own field, with no fallback to the similar one.
         */
        private String departureDate;
        private String deptdate;
        private String depttime;
        private String empname;
        private String endtime;
        private String fromStation;
        private String fromTime;
        private String hotelName;
        private int opstatus;
        private String orderno;
        private String orgname;
        private String setplace;
        private String settime;
        private String starttime;
        private String targetwhere;
        private String travelTime;
        private String traveldays;
        private String travelreason;
        private String type;
        private String typename;

        public int getApprovestatus() {
            return approvestatus;
        }

        public String getApprovetimes() {
            return approvetimes;
        }

        public String getArriname() {
            return arriname;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public String getArriveplace() {
            return arriveplace;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public String getDepttime() {
            return depttime;
        }

        public String getEmpname() {
            return empname;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromTime() {
            return fromTime;
        }

        public String getHotelName() {
            return hotelName;
        }

        public int getOpstatus() {
            return opstatus;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getSetplace() {
            return setplace;
        }

        public String getSettime() {
            return settime;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public String getTraveldays() {
            return traveldays;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public String getType() {
            return type;
        }

        public String getTypename() {
            return typename;
        }

    }
}
