/*
 * Holds one page of one-card orders as a records list beside a double total, with getters only.
 * Both the page and each record are Serializable, so the whole page, records included, can be
 * passed as one object.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;
import java.util.List;

public class OneCardOrderBean implements Serializable {
    private List<RecordsBean> records;
    private double total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public double getTotal() {
        return total;
    }


    /**
     * exchangeTime and realPayTime are longs, while cardMoney and oneCardCode stay Strings. A time
     * missing from the data reads as 0 and cannot be told apart from a real zero.
     */
    public static class RecordsBean implements Serializable {
        private String cardMoney;
        private long exchangeTime;
        private String oneCardCode;
        private String orderNo;
        private long realPayTime;

        public String getCardMoney() {
            return cardMoney;
        }

        public long getExchangeTime() {
            return exchangeTime;
        }

        public String getOneCardCode() {
            return oneCardCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getRealPayTime() {
            return realPayTime;
        }

    }
}
