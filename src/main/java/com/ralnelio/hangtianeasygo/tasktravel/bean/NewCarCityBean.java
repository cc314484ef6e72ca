/*
 * Holds a list of cities, each with a code, a name and its latitude and longitude as strings, plus
 * a boolean flag type; fields are read-only and filled by deserialization.
 */
package com.ralnelio.hangtianeasygo.tasktravel.bean;

import java.io.Serializable;
import java.util.List;

public class NewCarCityBean implements Serializable {
    private List<CityBean> allcity;
    /**
     * Unlike the string type of the other beans, this one is boolean and reads false when absent.
     */
    private boolean type;

    public List<CityBean> getAllcity() {
        return allcity;
    }

    public boolean isType() {
        return type;
    }

    public static class CityBean implements Serializable {
        private String code;
        /**
         * lat and lng are strings, so they must be parsed before any numeric use.
         */
        private String lat;
        private String lng;
        private String name;

        public String getCode() {
            return code;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

    }
}
