package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** Answer of getNewHotelBookCreate: the new order, whether it waits for approval, and its change rule. */
public class HotelCreateResponseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderNo;
        private boolean enableAppro;
        private String changeRule;

        public String getOrderNo() {
            return orderNo;
        }

        public boolean getEnableAppro() {
            return enableAppro;
        }

        public String getChangeRule() {
            return changeRule;
        }
    }
}
