/*
 * Holds one page of car orders as a records list beside a double total, readable through getters
 * only. There are no setters or constructors, so the fields keep their defaults (a null list and
 * 0.0) unless something that writes fields directly, such as deserialization, fills them.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;
import java.util.List;

public class CarOrderBean implements Serializable {
    private List<RecordsBean> records;
    private double total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public double getTotal() {
        return total;
    }

    /**
     * One order row. It implements Serializable because serializing the outer page writes every
     * record, and a non-serializable element would throw NotSerializableException. realPayTime is
     * a long, while createtime and totalprice stay Strings that callers must parse themselves.
     */
    public static class RecordsBean implements Serializable {
        private String arriveplace;
        private String carType;
        private String createtime;
        private String orderno;
        private long realPayTime;
        private String setplace;
        private int showStatus;
        private String totalprice;

        public String getArriveplace() {
            return arriveplace;
        }

        public String getCarType() {
            return carType;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public long getRealPayTime() {
            return realPayTime;
        }

        public String getSetplace() {
            return setplace;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public String getTotalprice() {
            return totalprice;
        }

    }
}
