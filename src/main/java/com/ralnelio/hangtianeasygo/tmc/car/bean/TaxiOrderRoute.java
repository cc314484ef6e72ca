/*
 * Holds one trip's route for a car order: the start and end points (address, name, city code and
 * text coordinates), flight codes, date and delay, the service id with its name, and the estimated
 * distance, duration and price. The class itself is a plain mutable holder. The nested
 * TaxiOrderRouteX adds per-field messages and date patterns. Its date checks run
 * NiceUtil.isValidDate against the pattern returned by the matching dateFormatGet.. method, so
 * changing a pattern changes both the check and the message.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.text.TextUtils;

import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;

import java.io.Serializable;

public class TaxiOrderRoute implements Serializable {
    private String airCode;
    private String arrAirCode;
    private String arriveTime;
    private String departureTime;
    /**
     * edistance defaults to 0, while eduration and eprice are boxed and stay null until set. No
     * unit is given for any of the three.
     */
    private int edistance;
    private Double eduration;
    private String elat;
    private String elng;
    private String endAddress;
    private String endCityCode;
    private String endName;
    private Double eprice;
    private String flightDate;
    /**
     * Boxed, so null (no delay given) is distinct from a delay of 0.
     */
    private Integer flightDelayTime;
    private String routeCode;
    /**
     * A primitive int, so an unset route reports 0 rather than null, and a check for an empty
     * service sees 0.
     */
    private int serviceId;
    private String slat;
    private String slng;
    private String startAddress;
    private String startCityCode;
    private String startName;
    /**
     * Text kept beside serviceId. Setting one never updates the other.
     */
    private String serviceIdName;

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public void setArrAirCode(String arrAirCode) {
        this.arrAirCode = arrAirCode;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setEdistance(int edistance) {
        this.edistance = edistance;
    }

    public void setEduration(Double eduration) {
        this.eduration = eduration;
    }

    public String getElat() {
        return elat;
    }

    public void setElat(String elat) {
        this.elat = elat;
    }

    public String getElng() {
        return elng;
    }

    public void setElng(String elng) {
        this.elng = elng;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setEprice(Double eprice) {
        this.eprice = eprice;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(Integer flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getSlat() {
        return slat;
    }

    public void setSlat(String slat) {
        this.slat = slat;
    }

    public String getSlng() {
        return slng;
    }

    public void setSlng(String slng) {
        this.slng = slng;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setServiceIdName(String serviceIdName) {
        this.serviceIdName = serviceIdName;
    }

    public String getAirCode() {
        return airCode;
    }

    public String getArrAirCode() {
        return arrAirCode;
    }

    public int getEdistance() {
        return edistance;
    }

    public Double getEduration() {
        return eduration;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Double getEprice() {
        return eprice;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getServiceIdName() {
        return serviceIdName;
    }

    /**
     * The route as the booking checks it field by field: each eGet.. is the message for an empty field, the
     * date ones also check the text's pattern.
     */
    public static class TaxiOrderRouteX extends TaxiOrderRoute {

        /**
         * Returns a constant and reads no field, as every eGet.. method here does, so deciding
         * whether a field is empty is left to the caller.
         */
        public String eGetServiceId() {
            return "服务类型为空！";
        }

        public String eGetAirCode() {
            return "接机机场三字码为空！";
        }

        public String eGetArrAirCode() {
            return "起飞机场三字码为空！";
        }

        public String eGetStartAddress() {
            return "出发地为空！";
        }

        public String eGetSlat() {
            return "出发地纬度为空！";
        }

        public String eGetSlng() {
            return "出发地经度为空！";
        }

        public String eGetEndAddress() {
            return "目的地为空！";
        }

        public String eGetElat() {
            return "目的地纬度为空！";
        }

        public String eGetElng() {
            return "目的地经度为空！";
        }

        /**
         * flightDelayTime is an Integer, so for this field "empty" means null, not 0.
         */
        public String eGetFlightDelayTime() {
            return "航班延误时间为空！";
        }

        /**
         * Full date and time to the second: a four-digit year, month and day, then hours 00–23,
         * minutes and seconds.
         */
        public String dateFormatGetDepartureTime() {
            return "yyyy-MM-dd HH:mm:ss";
        }

        /**
         * True only when a departure time is present and fails the pattern. A null or empty time
         * gives false, so this check alone never flags a missing time.
         */
        public boolean dateFormatResultGetDepartureTime() {
            return !TextUtils.isEmpty(getDepartureTime()) && !NiceUtil.isValidDate(getDepartureTime(), dateFormatGetDepartureTime());
        }

        /**
         * Picks one of two messages: the empty one when the time is null or empty, and otherwise
         * the format one with the expected pattern appended.
         */
        public String dateEGetDepartureTime() {
            return TextUtils.isEmpty(getDepartureTime()) ? "出发时间为空！" : "出发时间格式不正确 应该为：" + dateFormatGetDepartureTime();
        }

        /**
         * Date only, with no time part, unlike the departure pattern.
         */
        public String dateFormatGetFlightDate() {
            return "yyyy-MM-dd";
        }

        /**
         * Same rule as the departure check: true only for a non-empty flight date that fails the
         * date-only pattern.
         */
        public boolean dateFormatResultGetFlightDate() {
            return !TextUtils.isEmpty(getFlightDate()) && !NiceUtil.isValidDate(getFlightDate(), dateFormatGetFlightDate());
        }

        /**
         * Builds its message the same way as dateEGetDepartureTime, with the date-only pattern
         * appended.
         */
        public String dateEGetFlightDate() {
            return TextUtils.isEmpty(getFlightDate()) ? "航班日期为空！" : "航班日期格式不正确 应该为：" + dateFormatGetFlightDate();
        }
    }
}
