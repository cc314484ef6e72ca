/*
 * Gathers the chosen rate plan, the stay and the booker into one request object that callers fill
 * field by field. The class implements Serializable and has only setters, so the shown code never
 * reads the values back. Most values are Strings, including ids, times and costs. total is a
 * primitive double, averageDaily a Double, the day and amount limits are nullable Integers, and
 * the nightly prices go in a list of RateBean.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/** Request of getNewHotelBookInit: the chosen rate plan, the stay and the booker. */
public class HotelNewInitBean implements Serializable {
    private String roomNo;
    private String roomTypeId;
    private String paymentType;
    private String refundType;
    private String refundRule;
    private String breakfast;
    private String bruleType;
    private String bookRule;
    private String invoiceType;
    private String settlement;
    private String prepayRuleIds;
    private String guaranteeRuleIds;
    private String valueAddIds;
    private String plandId;
    /**
     * averageDaily is a boxed Double and may stay null. total is a primitive double that reads 0.0
     * until setTotal is called, so skipping setTotal leaves a zero total rather than an absent
     * one.
     */
    private Double averageDaily;
    private double total;
    private String signature;
    /**
     * currentalloment is a String here, although RatePlanDTO.getCurrentalloment returns an int.
     * Copying it across needs a conversion, for example 5 becomes "5".
     */
    private String currentalloment;
    /**
     * guarantee is a primitive boolean that defaults to false. guaranteeCost and guaranteeType are
     * Strings that stay null when they are not set.
     */
    private boolean guarantee;
    private String guaranteeCost;
    private String guaranteeType;
    /**
     * start, startTime and endTime are Strings kept apart from checkIn and checkOut. The class
     * does not check that they agree or that any of them follows a date format.
     */
    private String start;
    private String startTime;
    private String endTime;
    private String rateUnit;
    private String violateApruleRule;
    private String overMsgId;
    /**
     * minAmount, minDays and maxDays are nullable Integers. RatePlanDTO's getMinAmount, getDaysMin
     * and getDaysMax return the same boxed type, so their values, null included, pass across
     * without unboxing.
     */
    private Integer minAmount;
    private Integer minDays;
    private Integer maxDays;
    private String createBy;
    private String customerNo;
    /**
     * setRates stores the caller's list itself. Changes made to that list afterwards are seen
     * through this object.
     */
    private List<RateBean> rates;
    /**
     * A boxed Boolean, so it can be null, with the same type as
     * RatePlanDTO.getInstantConfirmation.
     */
    private Boolean instantConfirmation;
    private String platform;
    private String hotelNo;
    private String planCode;
    private String planName;
    private String checkIn;
    private String checkOut;
    private String customerType;
    private String coverCharge;
    private String orderSource;
    private String source;

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setBruleType(String bruleType) {
        this.bruleType = bruleType;
    }

    public void setBookRule(String bookRule) {
        this.bookRule = bookRule;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setPrepayRuleIds(String prepayRuleIds) {
        this.prepayRuleIds = prepayRuleIds;
    }

    public void setGuaranteeRuleIds(String guaranteeRuleIds) {
        this.guaranteeRuleIds = guaranteeRuleIds;
    }

    public void setValueAddIds(String valueAddIds) {
        this.valueAddIds = valueAddIds;
    }

    public void setPlandId(String plandId) {
        this.plandId = plandId;
    }

    public void setAverageDaily(Double averageDaily) {
        this.averageDaily = averageDaily;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCurrentalloment(String currentalloment) {
        this.currentalloment = currentalloment;
    }

    public void setGuarantee(boolean guarantee) {
        this.guarantee = guarantee;
    }

    public void setGuaranteeCost(String guaranteeCost) {
        this.guaranteeCost = guaranteeCost;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    public void setViolateApruleRule(String violateApruleRule) {
        this.violateApruleRule = violateApruleRule;
    }

    public void setOverMsgId(String overMsgId) {
        this.overMsgId = overMsgId;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setRates(List<RateBean> rates) {
        this.rates = rates;
    }

    public void setInstantConfirmation(Boolean instantConfirmation) {
        this.instantConfirmation = instantConfirmation;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCoverCharge(String coverCharge) {
        this.coverCharge = coverCharge;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * One night's entry for the request, holding a date, a rate, a cost, a breakfast value and a
     * rate code. Like the outer class it has only setters. rate and cost are primitive doubles
     * that read 0.0 when not set.
     */
    public static class RateBean implements Serializable {
        private String date;
        /**
         * RateDTO has date, cost and rateCode with the same names and types, so those three can be
         * copied straight across.
         */
        private double rate;
        private double cost;
        private String breakFast;
        private String rateCode;

        public void setDate(String date) {
            this.date = date;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public void setBreakFast(String breakFast) {
            this.breakFast = breakFast;
        }

        public void setRateCode(String rateCode) {
            this.rateCode = rateCode;
        }
    }
}
