/*
 * Serializable container for one approval-list entry type. The outer class holds no data itself;
 * everything lives in the nested ListBean. ListBean fields are filled from outside, with no
 * constructor or field setters except setApprovestatus. So approvestatus is the only value code
 * can change through the API after an item is built. Readers pick which getters to use by the
 * item's type string, and fields not used by that type stay null or 0.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * The travel library's list of items awaiting approval (flight, train, hotel, trip application, car, expense).
 */
public class ApproveAllBean implements Serializable {

    /** One item; its type (air, airgq, airtp, train, traingq, traintp, newHotel, appform, taxi, expense) says which fields it fills. */
    public static class ListBean implements Serializable {
        private String type;
        /**
         * All names and places are plain strings; the bean itself does no formatting.
         */
        private String chencheRen;
        private String departCityName;
        private String orgname;
        private String arriveCityName;
        private String arriname;
        /**
         * Dates and times are held as strings, e.g. deptdate and depttime separately. Any
         * comparison or sorting needs parsing first.
         */
        private String deptdate;
        private String depttime;
        /**
         * isExceed is an int flag, unlike the string-typed fields around it.
         */
        private int isExceed;
        private String fromStation;
        private String arriveStation;
        private String travelTime;
        private String fromTime;
        private String hotelName;
        private String arrivalDate;
        private String departureDate;
        private String overItem;
        /**
         * These fields describe an employee, a time span and a reason.
         */
        private String empname;
        private String starttime;
        private String endtime;
        private String travelreason;
        /**
         * These fields are names of a place, channel, service and car type, kept as display
         * strings.
         */
        private String geoName;
        private String channelName;
        private String serviceTypeName;
        private String carTypeName;
        private String depart;
        private String arrive;
        private String tripDate;
        /**
         * totalPrice and orderCount are strings, so arithmetic on them needs parsing and must cope
         * with null or non-numeric text.
         */
        private String totalPrice;
        private String orderCount;
        /**
         * createtimesort is a string, so ordering by it is textual unless callers parse it.
         */
        private String createtimesort;
        /**
         * opstatus is a string while approvestatus below is an int. Comparisons must match each
         * field's type, e.g. "1".equals(opstatus) versus approvestatus == 1.
         */
        private String opstatus;
        private int approvestatus;

        public String getType() {
            return type;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public String getDepartCityName() {
            return departCityName;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getArriveCityName() {
            return arriveCityName;
        }

        public String getArriname() {
            return arriname;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public String getDepttime() {
            return depttime;
        }

        public int getIsExceed() {
            return isExceed;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public String getFromTime() {
            return fromTime;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getOverItem() {
            return overItem;
        }

        public String getEmpname() {
            return empname;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public String getGeoName() {
            return geoName;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getDepart() {
            return depart;
        }

        public String getArrive() {
            return arrive;
        }

        public String getTripDate() {
            return tripDate;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getCreatetimesort() {
            return createtimesort;
        }

        public String getOpstatus() {
            return opstatus;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        /**
         * The only setter in the bean, letting a screen update an item's approval status in place
         * without reloading the list.
         */
        public void setApprovestatus(int approvestatus) {
            this.approvestatus = approvestatus;
        }
    }
}
