/*
 * Holds the card's number, holder name, identity document, expiry and verification code as strings
 * set one field at a time. There are no getters, so the class itself gives no way to read them
 * back. Because month and year are strings, a value such as "05" keeps its leading zero, which an
 * int field would drop.
 */
package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/** The credit card that guarantees or pays a hotel order (doHotelOrderPay). */
public class CreditCardReq implements Serializable {
    private String number;
    private String holderName;
    private String idType;
    private String idNo;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
