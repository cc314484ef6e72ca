package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** Answer of getNewHotelBookCreate. */
public class HotelCreateResponseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String changeRule;

        public String getChangeRule() {
            return changeRule;
        }
    }
}
