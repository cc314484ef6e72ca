/*
 * A read-only page of order rows: neither class has setters or a constructor that takes values, so
 * the private fields can only be filled by code that writes fields directly, such as
 * reflection-based mapping or Java deserialization.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/** A page of the user's flight orders (and unused tickets): the rows, and whether another page follows. */
public class PlaneOrderListBean implements Serializable {
    /**
     * Null rather than empty when the source omits it, so check before iterating.
     */
    private List<ListBean> list;
    /**
     * Defaults to false, so a bean whose source omits it reads as the last page; under JavaBeans
     * naming the isHasNext getter exposes a property called hasNext.
     */
    private boolean hasNext;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One flight order row: carrier, route, times, travellers, status and total price. */
    public static class ListBean implements Serializable {
        private String carriername;
        private String airline;
        private String departCityName;
        private String orgname;
        private String arriveCityName;
        private String arriname;
        private String depttimes;
        private String validity;
        private String chencheRen;
        private String orderno;
        private String orderType;
        private String deptdate;
        private String depttime;
        /**
         * showStatus and statu are separate ints that both read 0 when absent; nothing here
         * relates one to the other.
         */
        private int showStatus;
        private int statu;
        private double totalPriceTure;

        public String getCarriername() {
            return carriername;
        }

        public String getAirline() {
            return airline;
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

        public String getDepttimes() {
            return depttimes;
        }

        public String getValidity() {
            return validity;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public String getDepttime() {
            return depttime;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public int getStatu() {
            return statu;
        }

        public double getTotalPriceTure() {
            return totalPriceTure;
        }
    }
}
