/*
 * Serializable city lists in three groups: allcity, company and hotcity. Each CityBean holds a
 * check flag, a code, a name, lat and lng strings, and the fullp, h and jianp strings. Only
 * allcity, and a city's code, name, lat and lng, can be changed after filling; everything else is
 * read-only.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

public class CarCitiesBean implements Serializable {
    private List<CityBean> allcity;
    private List<CityBean> company;
    private List<CityBean> hotcity;

    public List<CityBean> getAllcity() {
        return allcity;
    }

    /**
     * Replaces the list reference. company and hotcity have no setters and keep whatever was
     * filled in.
     */
    public void setAllcity(List<CityBean> allcity) {
        this.allcity = allcity;
    }

    public List<CityBean> getCompany() {
        return company;
    }

    public List<CityBean> getHotcity() {
        return hotcity;
    }

    public static class CityBean implements Serializable {
        /**
         * Read-only here, so it stays false unless the filled data sets it.
         */
        private boolean check;
        private String code;
        private String fullp;
        private String h;
        private String jianp;
        /**
         * Coordinates are strings. setLat and setLng store any text without checking its format.
         */
        private String lat;
        private String lng;
        private String name;

        public boolean isCheck() {
            return check;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFullp() {
            return fullp;
        }

        public String getH() {
            return h;
        }

        public String getJianp() {
            return jianp;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
