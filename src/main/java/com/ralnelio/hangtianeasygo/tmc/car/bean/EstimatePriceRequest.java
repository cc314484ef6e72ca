/*
 * Holds the inputs for a ride price estimate as a serializable bean, with plain accessors and a
 * toString that lists all eighteen fields. The nested EstimatePriceRequestX subclass adds
 * validation helpers. Methods prefixed eGet return fixed error messages for missing values. The
 * departure-time trio checks the time text against the pattern yyyy-MM-dd HH:mm:ss through
 * NiceUtil.isValidDate and picks a message for an empty or badly formatted value. The helpers only
 * read state through the inherited getters and never change it.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.text.TextUtils;

import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;

import java.io.Serializable;

public class EstimatePriceRequest implements Serializable {

    /**
     * platform : dida_didi
     * serviceId : 2
     * cityCode : 110100
     * departureTime : 2024-04-16 17:31:06
     * flt : DR666
     * flighDeptTime : 2024-03-06 19:41:06
     * flightDelayTime : 0
     * airCode : SZX
     * arrAirCode : SZX
     * level : FACT_NON_EXPERIENCE_LEVEL
     * pricingMode : 1
     */

    String platform;
    Integer serviceId;
    /**
     * Start and end coordinates are strings, so their format and range are whatever the caller
     * supplies. EstimatePriceRequestX only offers messages for when they are missing.
     */
    String slat;
    String slng;
    String elat;
    String elng;
    String cityCode;
    /**
     * EstimatePriceRequestX checks for text in the form yyyy-MM-dd HH:mm:ss. Other forms are still
     * stored here without complaint.
     */
    String departureTime;
    String flt;
    String flighDeptTime;
    /**
     * Boxed, so null differs from the 0 shown in the sample. Unboxing a null value throws
     * NullPointerException.
     */
    Integer flightDelayTime;
    String airCode;
    String arrAirCode;
    Long companyId;
    String level;
    Long employeeId;
    Integer pricingMode;
    /**
     * The only private field. The others are package-private, so classes in this package can
     * assign them directly without the setters.
     */
    private Integer isNowTaxi;

    public Integer getIsNowTaxi() {
        return isNowTaxi;
    }

    public void setIsNowTaxi(Integer isNowTaxi) {
        this.isNowTaxi = isNowTaxi;
    }

    @Override
    public String toString() {
        return "EstimatePriceRequest{" +
                "platform='" + platform + '\'' +
                ", serviceId=" + serviceId +
                ", slat='" + slat + '\'' +
                ", slng='" + slng + '\'' +
                ", elat='" + elat + '\'' +
                ", elng='" + elng + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", flt='" + flt + '\'' +
                ", flighDeptTime='" + flighDeptTime + '\'' +
                ", flightDelayTime=" + flightDelayTime +
                ", airCode='" + airCode + '\'' +
                ", arrAirCode='" + arrAirCode + '\'' +
                ", companyId=" + companyId +
                ", level='" + level + '\'' +
                ", employeeId=" + employeeId +
                ", pricingMode=" + pricingMode +
                ", isNowTaxi=" + isNowTaxi +
                '}';
    }

    public String getFlighDeptTime() {
        return flighDeptTime;
    }

    public void setFlighDeptTime(String flighDeptTime) {
        this.flighDeptTime = flighDeptTime;
    }

    public String getArrAirCode() {
        return arrAirCode;
    }

    public void setArrAirCode(String arrAirCode) {
        this.arrAirCode = arrAirCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getFlt() {
        return flt;
    }

    public void setFlt(String flt) {
        this.flt = flt;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(Integer flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getAirCode() {
        return airCode;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getPricingMode() {
        return pricingMode;
    }

    public void setPricingMode(Integer pricingMode) {
        this.pricingMode = pricingMode;
    }


    /**
     * Non-static inner class, so it is created from an existing EstimatePriceRequest instance. Its
     * helpers take no arguments and read the current instance through the inherited getters.
     */
    public class EstimatePriceRequestX extends EstimatePriceRequest implements Serializable {

        /**
         * Each eGet method returns a constant message, here one saying the start latitude is
         * empty. None of them inspects the field, so the caller pairs the check with the message.
         */
        public String eGetSlat() {
            return "出发地纬度为空！";
        }

        public String eGetSlng() {
            return "出发地经度为空！";
        }

        public String eGetElat() {
            return "目的地纬度为空！";
        }

        public String eGetElng() {
            return "目的地经度为空！";
        }

        public String eGetServiceId() {
            return "服务类型为空！";
        }

        public String eGetCityCode() {
            return "城市code 为空！";
        }

        /**
         * Single source of the expected pattern, used by both the check and the message text so
         * the two always agree.
         */
        public String dateFormatGetDepartureTime() {
            return "yyyy-MM-dd HH:mm:ss";
        }

        /**
         * True means the time is present but rejected. A null or empty departure time gives false,
         * since TextUtils.isEmpty covers both. A value that NiceUtil.isValidDate accepts also
         * gives false, so only a non-empty value it rejects gives true.
         */
        public boolean dateFormatResultGetDepartureTime() {
            return !TextUtils.isEmpty(getDepartureTime()) && !NiceUtil.isValidDate(getDepartureTime(), dateFormatGetDepartureTime());
        }

        /**
         * Chooses the message. A null or empty time gets the eGetDepartureTime text, and anything
         * else gets the format message ending in yyyy-MM-dd HH:mm:ss. It does not repeat the
         * format check, so it is meant to be called after dateFormatResultGetDepartureTime returns
         * true.
         */
        public String dateEGetDepartureTime() {
            return TextUtils.isEmpty(getDepartureTime()) ? eGetDepartureTime() : "出发时间格式不正确 应该为：" + dateFormatGetDepartureTime();
        }

        public String eGetDepartureTime() {
            return "出发时间为空！";
        }

        /**
         * Fixed message for a missing airport code, following the same pattern as the other eGet
         * methods.
         */
        public String eGetAirCode() {
            return "接机机场三字码为空！";
        }

        public String eGetArrAirCode() {
            return "起飞机场三字码为空！";
        }


    }
}
