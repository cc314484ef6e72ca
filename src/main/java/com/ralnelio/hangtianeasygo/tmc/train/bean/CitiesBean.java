/*
 * Holds one cityName; the nested CityBean is a separate record of code, name and jianp. Its
 * constructor takes code, name, then jianp, all Strings, so swapping the last two arguments still
 * compiles and silently mixes them.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

public class CitiesBean implements Serializable {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public static class CityBean implements Serializable {
        private String code;
        private String jianp;
        private String name;

        public CityBean(String code, String name, String jianp) {
            this.code = code;
            this.name = name;
            this.jianp = jianp;
        }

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
}
