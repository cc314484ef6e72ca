package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

public class CitiesBean implements Serializable {
    private String cityName;
    private List<HotelContentsBean> hotelContents;

    public String getCityName() {
        return cityName;
    }

    public List<HotelContentsBean> getHotelContents() {
        return hotelContents;
    }

    public static class CityBean implements Serializable {
        private String code;
        private String jianp;
        private String name;

        public String getCode() {
            return code;
        }

        public String getJianp() {
            return jianp;
        }

        public String getName() {
            return name;
        }

    }

    public static class HotelContentsBean implements Serializable {
    }
}
