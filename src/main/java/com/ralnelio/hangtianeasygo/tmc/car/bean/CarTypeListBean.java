/*
 * Holds the per-car-type price rows read from the server. The outer class has no fields of its own
 * and only scopes PricesBean. PricesBean has no setters and no constructor arguments, so its
 * fields are only filled by reflection or deserialisation.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class CarTypeListBean implements Serializable {

    public static class PricesBean implements Serializable {
        private int kilometrePrice;
        private int longDistancePrice;
        private String maxCount;
        private String name;
        private int outCityPrice;
        /**
         * price and maxCount are text while the other price fields are ints, so callers must parse
         * these two before doing any arithmetic with them.
         */
        private String price;
        private int startPrice;
        private int timePrice;
        private int wbFlag;

        public int getKilometrePrice() {
            return kilometrePrice;
        }

        public int getLongDistancePrice() {
            return longDistancePrice;
        }

        public String getMaxCount() {
            return maxCount;
        }

        public String getName() {
            return name;
        }

        public int getOutCityPrice() {
            return outCityPrice;
        }

        public String getPrice() {
            return price;
        }

        public int getStartPrice() {
            return startPrice;
        }

        public int getTimePrice() {
            return timePrice;
        }

        public int getWbFlag() {
            return wbFlag;
        }

    }
}
