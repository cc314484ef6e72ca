/*
 * Pairs a title with one driver's record, nested as DriverinfoBean: car number, car type, driver
 * name and a phone number for the purchaser. All of it is read-only once filled.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class CarWaitInfoBean implements Serializable {
    /**
     * Null when the payload has no driver object, so callers must check it before reading
     * DriverinfoBean fields.
     */
    private DriverinfoBean driverinfo;
    private String title;

    public DriverinfoBean getDriverinfo() {
        return driverinfo;
    }

    public String getTitle() {
        return title;
    }

    public static class DriverinfoBean implements Serializable {
        private String carNo;
        private String carType;
        private String driverName;
        private String virtualPhone4Purchaser;

        public String getCarNo() {
            return carNo;
        }

        public String getCarType() {
            return carType;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getVirtualPhone4Purchaser() {
            return virtualPhone4Purchaser;
        }

    }
}
