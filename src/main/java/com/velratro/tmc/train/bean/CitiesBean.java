package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Cities of a city picker: each city (code, name, pinyin, search text) and, for flights abroad, its airports. */
public class CitiesBean implements Serializable {
    private String cityName;
    private List<CityBean> cities;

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

    public static class CityBean implements Serializable {
        private String code;
        private String name;
        private String jianp;
        private String fullp;
        private String search;
        private List<Airport> airports;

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
