/*
 * Holds one car-use order's details as Strings, numbers and flags, plus a nested RouteBean with
 * four coordinate Strings. Every field is read through a getter, and none has a setter.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class UseOrderInfoBean implements Serializable {
    private String arrivePlace;
    private String carColor;
    private String carType;
    private String carTypeName;
    private String carUseScorePrice;
    private String carnum;
    private String channel;
    private String channelName;
    /**
     * countDown is a plain stored value. Nothing here decrements it, so a running countdown has to
     * be advanced by whoever reads it.
     */
    private long countDown;
    private String driverMobile;
    private String driverName;
    private String nextMonthScorePrice;
    /**
     * Booleans missing from the data read false, so nextMonthShow and showCancel are false unless
     * the data sets them true.
     */
    private boolean nextMonthShow;
    /**
     * price is a double, while carUseScorePrice and nextMonthScorePrice are Strings, so the two
     * kinds of amount need different handling before they are compared or added.
     */
    private double price;
    /**
     * This type is the nested RouteBean declared below, not the bean.RouteBean in the same
     * package. A member type shadows the same simple name from the package or an import.
     */
    private RouteBean route;
    private String setPlace;
    private boolean showCancel;
    private int showStatus;

    public String getArrivePlace() {
        return arrivePlace;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarUseScorePrice() {
        return carUseScorePrice;
    }

    public String getCarnum() {
        return carnum;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public long getCountDown() {
        return countDown;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getNextMonthScorePrice() {
        return nextMonthScorePrice;
    }

    public boolean isNextMonthShow() {
        return nextMonthShow;
    }

    public double getPrice() {
        return price;
    }

    public RouteBean getRoute() {
        return route;
    }

    public String getSetPlace() {
        return setPlace;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public int getShowStatus() {
        return showStatus;
    }

    /**
     * Holds only the four coordinate Strings. A caller building a map point must parse each one,
     * and getRoute() returns null when the data had no route.
     */
    public static class RouteBean implements Serializable {
        private String slat;
        private String slng;
        private String elat;
        private String elng;

        public String getSlat() {
            return slat;
        }

        public String getSlng() {
            return slng;
        }

        public String getElat() {
            return elat;
        }

        public String getElng() {
            return elng;
        }
    }
}
