/*
 * Read-only description of one rate plan, identified by hotelNo, roomNo, roomTypeId and planId.
 * Rule references are held as id Strings, limits as nullable Integers, prices as averageRate and
 * totalRate, and the nightly prices as a list of RateDTO. Many getters share name and type with
 * HotelNewInitBean's setters; the differences are noted on the fields.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/** One rate plan of a room: prices per night, payment, guarantee and cancellation terms, the plan's gift. */
public class RatePlanDTO implements Serializable {
    private String hotelNo;
    private String roomNo;
    private String roomTypeId;
    private String planId;
    private String planCode;
    private String planName;
    private String platform;
    /**
     * Named bookingRuleIds here, while HotelNewInitBean's related setters are setBookRule and
     * setBruleType. Together with platform it forms the key into RatePlanRes.getBookingRules.
     */
    private String bookingRuleIds;
    private String guaranteeRuleIds;
    private String prepayRuleIds;
    private String valueAddIds;
    private String breakfast;
    private String coverCharge;
    private String customerType;
    private String paymentType;
    private String productGroup;
    private String settlement;
    private String refundType;
    private String refundDesc;
    private String guaranteeCost;
    /**
     * The only boxed flag of the plan, so it can be null. isGuarantee, needIdNo and status are
     * primitives.
     */
    private Boolean instantConfirmation;
    /**
     * tags and tagsStr are two separate Strings, and nothing in this class links them.
     */
    private String tags;
    private String tagsStr;
    /**
     * averageRate is a nullable Double and totalRate a primitive double, so only the average can
     * be absent. If both were derived from nightly rates of 300 and 320, the average would be 310
     * and the total 620.
     */
    private Double averageRate;
    private double totalRate;
    /**
     * An int here but a String in HotelNewInitBean, so it has to be turned into text when copied
     * across.
     */
    private int currentalloment;
    /**
     * daysMin, daysMax and minAmount are nullable Integers and need a null check before unboxing.
     * HotelNewInitBean names the first two minDays and maxDays.
     */
    private Integer daysMin;
    private Integer daysMax;
    private Integer minAmount;
    /**
     * Read through getIsGuarantee, not isGuarantee, while status is read through getStatus. Both
     * are primitive booleans that read false when unset.
     */
    private boolean isGuarantee;
    private boolean needIdNo;
    private boolean status;
    private List<RateDTO> rates;
    /**
     * May be null, so callers reach getGiftDesc only after a null check.
     */
    private HotelRoomGiftDto hotelRoomGiftDto;

    public String getHotelNo() {
        return hotelNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getBookingRuleIds() {
        return bookingRuleIds;
    }

    public String getGuaranteeRuleIds() {
        return guaranteeRuleIds;
    }

    public String getPrepayRuleIds() {
        return prepayRuleIds;
    }

    public String getValueAddIds() {
        return valueAddIds;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getCoverCharge() {
        return coverCharge;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getGuaranteeCost() {
        return guaranteeCost;
    }

    public Boolean getInstantConfirmation() {
        return instantConfirmation;
    }

    public Double getAverageRate() {
        return averageRate;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public int getCurrentalloment() {
        return currentalloment;
    }

    public Integer getDaysMin() {
        return daysMin;
    }

    public Integer getDaysMax() {
        return daysMax;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public boolean getIsGuarantee() {
        return isGuarantee;
    }

    public boolean isNeedIdNo() {
        return needIdNo;
    }

    public boolean getStatus() {
        return status;
    }

    public List<RateDTO> getRates() {
        return rates;
    }

    public String getTags() {
        return tags;
    }

    public String getTagsStr() {
        return tagsStr;
    }

    public HotelRoomGiftDto getHotelRoomGiftDto() {
        return hotelRoomGiftDto;
    }

    public static class HotelRoomGiftDto implements Serializable {
        private String giftDesc;

        public String getGiftDesc() {
            return giftDesc;
        }
    }
}
