/*
 * Holds one car order's display data: set and arrive places, city, channel, car type, passengers,
 * prices and status, with a nested TaxiOrderRoute. Most fields are read-only. price, priceType,
 * settime, setTimeVisibility, showStatusName and totalprice have setters, so those values can be
 * rewritten on the object after loading. The numeric showStatus always stays as received, even
 * when showStatusName is replaced.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class TaxiAirport implements Serializable {
    private String arriveplace;
    private String carTypeName;
    private String channel;
    private String channelName;
    private String cityname;
    private String orderno;
    private String passengers;
    /**
     * price is text and totalprice is a nullable Double. Each has its own setter, and changing one
     * never changes the other.
     */
    private String price;
    private String priceType;
    /**
     * Null when the payload carries no route; getRoute returns it as is.
     */
    private TaxiOrderRoute route;
    private int setTimeVisibility;
    private String setplace;
    private String settime;
    private int showStatus;
    private String showStatusName;
    private Double totalprice;

    public String getArriveplace() {
        return arriveplace;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCityname() {
        return cityname;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPassengers() {
        return passengers;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public TaxiOrderRoute getRoute() {
        return route;
    }

    public int getSetTimeVisibility() {
        return setTimeVisibility;
    }

    public void setSetTimeVisibility(int setTimeVisibility) {
        this.setTimeVisibility = setTimeVisibility;
    }

    public String getSetplace() {
        return setplace;
    }

    public void setSettime(String settime) {
        this.settime = settime;
    }

    public void setShowStatusName(String showStatusName) {
        this.showStatusName = showStatusName;
    }

    public String getSettime() {
        return settime;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getShowStatusName() {
        return showStatusName;
    }

    public Double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(Double totalprice) {
        this.totalprice = totalprice;
    }

}
