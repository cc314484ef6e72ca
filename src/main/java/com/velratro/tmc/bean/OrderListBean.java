/*
 * Serializable page of train orders as returned for the order list. It holds a flag for whether
 * more pages exist plus the orders, all with read-only getters and no setters or constructors. So
 * values arrive only by deserialization and stay fixed afterwards. Being Serializable, the whole
 * page can be put into an Intent or Bundle.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of train orders as the order list shows them.
 */
public class OrderListBean implements Serializable {
    /**
     * Tells the list whether to request another page; false means this page is the last.
     */
    private boolean hasNext;
    private List<ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One train order (a ticket, a refund or a change: orderType). */
    public static class ListBean implements Serializable {
        private String orderno;
        private String fromStation;
        private String arriveStation;
        private String traincode;
        private String travelTime;
        private String fromTime;
        private String chencheRen;
        private String orderType;
        /**
         * showStatus is an int code and totalPriceTure a double, the only non-string fields of an
         * order.
         */
        private int showStatus;
        private double totalPriceTure;

        public String getOrderno() {
            return orderno;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public String getTraincode() {
            return traincode;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public String getFromTime() {
            return fromTime;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public String getOrderType() {
            return orderType;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public double getTotalPriceTure() {
            return totalPriceTure;
        }
    }
}
