/*
 * Holds two city lists, all cities and hot cities, which share the CityListBean type. Each city
 * carries a code, a Chinese name, a letter, a pinyin, a check flag and a list of location ids.
 * Code, name, check and locations have setters. Letter and pinyin are only read.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getNewHotelCityList: every hotel city (sorted by letter, for the pinned list and the
 * side bar) and the hot cities.
 */
public class HotelNewCityBean {
    /**
     * Neither list has an initializer or a setter here, so either getter may return null. Callers
     * should check before iterating.
     */
    private List<CityListBean> allcity;
    private List<CityListBean> hotcity;

    public List<CityListBean> getAllcity() {
        return allcity;
    }

    public List<CityListBean> getHotcity() {
        return hotcity;
    }

    public static class CityListBean implements Serializable {
        private String cityCode;
        private String nameCn;
        private String letter;
        private String pinyin;
        private boolean check;
        private List<LocationsBean> locations;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getLetter() {
            return letter;
        }

        public String getPinyin() {
            return pinyin;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<LocationsBean> getLocations() {
            return locations;
        }

        /**
         * Stores the reference that is passed in. Later changes a caller makes to that same list
         * show through getLocations.
         */
        public void setLocations(List<LocationsBean> locations) {
            this.locations = locations;
        }

        /**
         * Each location carries only an id String, which can be read and replaced.
         */
        public static class LocationsBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
