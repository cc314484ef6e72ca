/*
 * Holds a list of entries, each pairing an integer order type and a long sort value with a nested
 * result that carries string details such as names, dates and order numbers. Data goes in only
 * through the setters and comes back unchanged through the getters; nothing here sorts, filters or
 * validates it. The outer bean and each entry hold their children by reference, so whoever fills
 * them controls the content.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

import java.util.List;

public class HomeRecentTripBean {

    /**
     * Null until setList is called; getList returns this same list, so changes made through it
     * show up in the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list; it has no logic, only the three values below.
     */
    public static class ListBean {

        /**
         * Zero when never set. It is an int, while ResultBean has its own String orderType, and
         * nothing here keeps the two equal.
         */
        private int orderType;
        /**
         * A long, so values beyond the int range fit; zero when never set. No code here orders
         * entries by it.
         */
        private long sortDate;
        /**
         * Null until set, so callers must check it before reading the details inside.
         */
        private ResultBean result;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public long getSortDate() {
            return sortDate;
        }

        public void setSortDate(long sortDate) {
            this.sortDate = sortDate;
        }

        /**
         * Flat carrier of the detail values; every field is null until set except id, which starts
         * at zero.
         */
        public static class ResultBean{
            private String arridate;


            private String orderType;
            private String orderno;
            /**
             * Typed Object, as are hotelAddress, edistance and latestArrivalTime, so any value is
             * stored as given and readers must check its runtime type before casting.
             */
            private Object starRateName;
            private String carriername;
            private String arriname;
            private String busName;
            private String deptdate;
            private String arriterm;
            private Object hotelAddress;
            private Object edistance;
            private String orgcityname;
            private Object latestArrivalTime;
            private String deptterm;
            private String orgname;
            private String gOrderno;
            /**
             * Primitive int, so an unset id reads as 0 rather than null.
             */
            private int id;

            private String dstcityname;


            public String getArridate() {
                return arridate;
            }

            public void setArridate(String arridate) {
                this.arridate = arridate;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public Object getStarRateName() {
                return starRateName;
            }

            public void setStarRateName(Object starRateName) {
                this.starRateName = starRateName;
            }

            public String getCarriername() {
                return carriername;
            }

            public void setCarriername(String carriername) {
                this.carriername = carriername;
            }

            public String getArriname() {
                return arriname;
            }

            public void setArriname(String arriname) {
                this.arriname = arriname;
            }

            public String getBusName() {
                return busName;
            }

            public void setBusName(String busName) {
                this.busName = busName;
            }

            public String getDeptdate() {
                return deptdate;
            }

            public void setDeptdate(String deptdate) {
                this.deptdate = deptdate;
            }

            public String getArriterm() {
                return arriterm;
            }

            public void setArriterm(String arriterm) {
                this.arriterm = arriterm;
            }

            public Object getHotelAddress() {
                return hotelAddress;
            }

            public void setHotelAddress(Object hotelAddress) {
                this.hotelAddress = hotelAddress;
            }

            public Object getEdistance() {
                return edistance;
            }

            public void setEdistance(Object edistance) {
                this.edistance = edistance;
            }

            public String getOrgcityname() {
                return orgcityname;
            }

            public void setOrgcityname(String orgcityname) {
                this.orgcityname = orgcityname;
            }

            public Object getLatestArrivalTime() {
                return latestArrivalTime;
            }

            public void setLatestArrivalTime(Object latestArrivalTime) {
                this.latestArrivalTime = latestArrivalTime;
            }

            public String getDeptterm() {
                return deptterm;
            }

            public void setDeptterm(String deptterm) {
                this.deptterm = deptterm;
            }

            public String getOrgname() {
                return orgname;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            /**
             * These accessors are spelled GOrderno but read and write the gOrderno field.
             */
            public String getGOrderno() {
                return gOrderno;
            }

            public void setGOrderno(String gOrderno) {
                this.gOrderno = gOrderno;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDstcityname() {
                return dstcityname;
            }

            public void setDstcityname(String dstcityname) {
                this.dstcityname = dstcityname;
            }
        }
    }
}
