/*
 * Holds a picker's city data: a cityName and two lists of CityBean, cities and allcity. Each
 * CityBean carries a code, a name, jianp and fullp text, a search string, a check flag and a list
 * of Airport entries. Each Airport has a code, a name, quanpin and a city code. Every class
 * implements Serializable so these lists can be passed between screens in extras.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Cities of a city picker: each city (code, name, pinyin, search text) and, for flights abroad, its airports. */
public class CitiesBean implements Serializable {
    private String cityName;
    /**
     * Two separate lists of the same type; setting check on a bean changes only that object, so
     * another object for the same city keeps its own flag.
     */
    private List<CityBean> cities;
    private List<CityBean> allcity;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    public List<CityBean> getAllcity() {
        return allcity;
    }

    public void setAllcity(List<CityBean> allcity) {
        this.allcity = allcity;
    }

    public static class CityBean implements Serializable {
        private String code;
        private String name;
        private String jianp;
        private String fullp;
        /**
         * Stored as given; nothing here derives it from name, jianp or fullp.
         */
        private String search;
        /**
         * Null when never set, so readers must check before looping over airports.
         */
        private List<Airport> airports;
        /**
         * False for each new bean until setCheck is called.
         */
        private boolean check;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJianp() {
            return jianp;
        }

        public void setJianp(String jianp) {
            this.jianp = jianp;
        }

        public String getFullp() {
            return fullp;
        }

        public void setFullp(String fullp) {
            this.fullp = fullp;
        }

        public String getSearch() {
            return search;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<Airport> getAirports() {
            return airports;
        }

        public void setAirports(List<Airport> airports) {
            this.airports = airports;
        }
    }

    public static class Airport implements Serializable {
        private String code;
        private String name;
        private String quanpin;
        /**
         * Separate from the enclosing CityBean's code; nothing here keeps the two equal.
         */
        private String cityCode;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuanpin() {
            return quanpin;
        }

        public void setQuanpin(String quanpin) {
            this.quanpin = quanpin;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
