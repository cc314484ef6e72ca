/*
 * Read-only view of one car order. It holds order and status texts, driver and car, estimates,
 * price, approval steps, passengers, and the route as a TaxiOrderRoute. Every field has only a
 * getter, so values come from reflection-based filling or deserialization. Lists and object fields
 * stay null when absent.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

public class CarOrderDetailBean implements Serializable {
    private String airline;
    private List<ApprovesBean> approves;
    /**
     * A string here, while ApproveAllBean holds approvestatus as an int.
     */
    private String approvestatus;
    private String arrivePlace;
    private String carColor;
    private String carType;
    private String carTypeName;
    private String carnum;
    private String chailvItem;
    private String channelName;
    private String costName;
    /**
     * A primitive long, so an absent value reads as 0.
     */
    private long countDown;
    private String driverMobile;
    private String driverName;
    private String estimateDistance;
    private String estimateTime;
    /**
     * An int here, while RouteBean holds flightDelayTime as a string. A missing value reads as 0.
     */
    private int flightDelayTime;
    private String linkMobile;
    private String linkName;
    private List<PassengersBean> passengers;
    private String price;
    private String priceDes;
    private String projectName;
    private TaxiOrderRoute route;
    private String serviceType;
    private String setPlace;
    private String shenqingNo;
    /**
     * A primitive, false when absent, unlike showMsg below.
     */
    private boolean showCancel;
    /**
     * A Boolean that can be null. Unboxing getShowMsg() straight into a boolean throws
     * NullPointerException when the value was absent.
     */
    private Boolean showMsg;
    private String showStatus;
    private String startTime;
    private String statusDes;

    public String getAirline() {
        return airline;
    }

    public List<ApprovesBean> getApproves() {
        return approves;
    }

    public String getApprovestatus() {
        return approvestatus;
    }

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

    public String getCarnum() {
        return carnum;
    }

    public String getChailvItem() {
        return chailvItem;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCostName() {
        return costName;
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

    public String getEstimateDistance() {
        return estimateDistance;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public int getFlightDelayTime() {
        return flightDelayTime;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getLinkName() {
        return linkName;
    }

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDes() {
        return priceDes;
    }

    public String getProjectName() {
        return projectName;
    }

    public TaxiOrderRoute getRoute() {
        return route;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSetPlace() {
        return setPlace;
    }

    public String getShenqingNo() {
        return shenqingNo;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public Boolean getShowMsg() {
        return showMsg;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatusDes() {
        return statusDes;
    }

    /** One approval step: the approver and its state (0 pending). */
    public static class ApprovesBean implements Serializable {
        private int employeeid;
        private String name;
        private String mobile;
        /**
         * status and opstatus are separate ints. Both read 0 when absent.
         */
        private int status;
        private int opstatus;

        public int getEmployeeid() {
            return employeeid;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStatus() {
            return status;
        }

        public int getOpstatus() {
            return opstatus;
        }
    }

    /**
     * A passenger with only four strings: name, mobile, certificate type and number. It is
     * separate from the top-level PassengersBean type.
     */
    public static class PassengersBean implements Serializable {
        private String name;
        private String mobile;
        private String certtype;
        private String certno;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCerttype() {
            return certtype;
        }

        public String getCertno() {
            return certno;
        }
    }
}
