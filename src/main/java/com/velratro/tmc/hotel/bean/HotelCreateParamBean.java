/*
 * Carries the request body for the booking price check and the booking itself. It is write-only:
 * setters fill the top-level options and the nested BookBean, and none of the shown members read
 * them back.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** Request of getHotelBookCheckCreatePrice and getNewHotelBookCreate. */
public class HotelCreateParamBean implements Serializable {
    /**
     * Null until setBook is called.
     */
    private BookBean book;
    private String velratro_token;
    /**
     * A primitive long, so it is 0 when never set.
     */
    private long travelRouteId;
    /**
     * Defaults to false.
     */
    private boolean showServiceCharge;
    private String itemCode;
    private String itemName;
    private String costCode;
    private String costName;

    public void setBook(BookBean book) {
        this.book = book;
    }

    public void setVelratro_token(String velratro_token) {
        this.velratro_token = velratro_token;
    }

    public void setTravelRouteId(long travelRouteId) {
        this.travelRouteId = travelRouteId;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    /**
     * The booking part of the request, also write-only.
     */
    public static class BookBean implements Serializable {
        private String customerNo;
        private String createBy;
        private String geoLevel;
        private String signature;
        /**
         * A primitive double, so it is 0.0 when never set.
         */
        private double overRate;
        /**
         * Stays null unless setCreditCard is called.
         */
        private com.velratro.tmc.common.bean.newModel.CreditCardReq creditCard;

        public void setCreditCard(com.velratro.tmc.common.bean.newModel.CreditCardReq creditCard) {
            this.creditCard = creditCard;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setGeoLevel(String geoLevel) {
            this.geoLevel = geoLevel;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setOverRate(double overRate) {
            this.overRate = overRate;
        }
    }
}
