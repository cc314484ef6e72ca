/*
 * Carries one car order for the list and detail screens to read. Most fields have getters only;
 * the driver and the passenger list can also be replaced. The nested OrderPrice and Driver group
 * the price flag and the order's driver and car, and TaxiOrderRoute holds the route itself. The
 * nested classes implement Serializable so that serializing the order does not stop at them.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.hotel.bean.newbean.OrderApproval;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One car order as the order list and the order screens show it: route, times, car and driver,
 * passengers, prices, approval, and which actions the order still allows.
 */
public class TaxiOrderDetail implements Serializable {
    private String orderNo;
    /** 1 ride now, 2 booked ride, 3 airport pick-up, 4 airport drop-off (the car screens' service ids). */
    private Integer serviceType;
    private String platform;
    private String carTypeName;
    private String airline;
    private Integer flightDelayTime;
    private String startTime;
    private String endTime;
    /**
     * A primitive, so an order without a trip date reads as 0 rather than null.
     */
    private long tripDate;
    private String depart;
    private String arrive;
    private TaxiOrderRoute routes;
    /** 0 booked, 1 waiting for a driver, 2 driver on the way, 3 driver arrived, 4 on trip, 5 finished, 6 cancelled, 7 waiting for approval. */
    private Integer showStatus;
    private Integer currentApproStatus;
    /**
     * Reads 0 when never filled.
     */
    private int countDown;
    /**
     * Boxed Boolean, unlike showCancel, so it has three states; using it directly in a condition
     * throws NullPointerException when it is null.
     */
    private Boolean showMsg;
    private boolean showCancel;
    private String showPrice;
    private String showSalePrice;
    private String chargePrice;
    private String priceDes;
    private OrderPrice orderPrice;
    private Driver driver;
    /**
     * Starts as an empty list, so a freshly built order yields an empty list rather than null.
     * setCustomers replaces the list with whatever is passed, null included.
     */
    private List<TaxiOrderCustomer> customers = new ArrayList<>();
    /** The passengers' names as one text. */
    private String names;
    private Map<String, Object> contact;
    private String createName;
    private String createPhone;
    private String remark;
    private String travelNo;
    private String travelReason;
    private String bookPolicy;
    private String overItem;
    private String appRuleName;
    private List<OrderApproval> approvals;

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getAirline() {
        return airline;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getTripDate() {
        return tripDate;
    }

    public String getDepart() {
        return depart;
    }

    public String getArrive() {
        return arrive;
    }

    public TaxiOrderRoute getRoutes() {
        return routes;
    }

    public Integer getShowStatus() {
        return showStatus;
    }

    public Integer getCurrentApproStatus() {
        return currentApproStatus;
    }

    public int getCountDown() {
        return countDown;
    }

    public Boolean getShowMsg() {
        return showMsg;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getShowSalePrice() {
        return showSalePrice;
    }

    public String getChargePrice() {
        return chargePrice;
    }

    public String getPriceDes() {
        return priceDes;
    }

    public OrderPrice getOrderPrice() {
        return orderPrice;
    }

    public Driver getDriver() {
        return driver;
    }

    /**
     * Replaces the whole driver; passing null clears it, and getDriver then returns null.
     */
    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public List<TaxiOrderCustomer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<TaxiOrderCustomer> customers) {
        this.customers = customers;
    }

    public String getNames() {
        return names;
    }

    public Map<String, Object> getContact() {
        return contact;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreatePhone() {
        return createPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getTravelNo() {
        return travelNo;
    }

    public String getTravelReason() {
        return travelReason;
    }

    public String getBookPolicy() {
        return bookPolicy;
    }

    public String getOverItem() {
        return overItem;
    }

    public String getAppRuleName() {
        return appRuleName;
    }

    public List<OrderApproval> getApprovals() {
        return approvals;
    }

    /** The order's price parts; whether the service charge is shown. */
    public static class OrderPrice implements Serializable {
        /**
         * A primitive, so a missing value reads as false.
         */
        private boolean showServiceCharge;

        public boolean getShowServiceCharge() {
            return showServiceCharge;
        }
    }

    /** The driver and car that took the order. */
    public static class Driver implements Serializable {
        /**
         * Held apart from the outer order's number; nothing here checks that the two match.
         */
        private String orderNo;
        private String driverName;
        private String driverMobile;
        private String plateNo;
        private String carModel;
        private String carColor;

        public String getOrderNo() {
            return orderNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarColor() {
            return carColor;
        }
    }
}
