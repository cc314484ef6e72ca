/*
 * Plain serializable data holding hotel price entries per city. Each city has a name and a list of
 * entries, and each entry gives a start time, an end time and a price, all as strings. Only
 * getters exist, so the values come from whatever builds or deserializes the bean.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelPolicyBean implements Serializable {

    /** A city's hotel standard: the nightly price allowed in each period. */
    public static class CitiesBean implements Serializable {
        private String cityName;
        /**
         * Stays null until populated, so iterate only after a null check.
         */
        private List<HotelContentsBean> hotelContents;

        public String getCityName() {
            return cityName;
        }

        public List<HotelContentsBean> getHotelContents() {
            return hotelContents;
        }

        public static class HotelContentsBean implements Serializable {
            private String starttime;
            private String endtime;
            /**
             * Kept as text with no format check, so callers must parse it before comparing or
             * adding prices.
             */
            private String price;

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
