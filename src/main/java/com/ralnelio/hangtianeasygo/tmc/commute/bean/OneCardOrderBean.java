package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class OneCardOrderBean implements Serializable {

    public static class RecordsBean implements Serializable {
        private String cardMoney;
        private String exchangeTime;
        private String oneCardCode;
        private String orderNo;
        private int realPayTime;

        public String getCardMoney() {
            return cardMoney;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public String getOneCardCode() {
            return oneCardCode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getRealPayTime() {
            return realPayTime;
        }

    }
}
