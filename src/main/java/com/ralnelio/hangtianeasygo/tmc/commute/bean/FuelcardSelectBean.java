/*
 * Holds a fuel-card selection response: score figures and card identifiers on the outer object,
 * plus a list of CardItemsBean options, each with an amount, an id, a status, text fields and a
 * local selection flag. Every member is a plain field behind a getter and setter with no checks.
 * Values are exactly what was last set, and unset fields keep Java defaults of 0, null or false.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.util.List;

public class FuelcardSelectBean {


    /**
     * balanceScore : 0
     * cardUseAbleScore : 0
     * carCardNo : 1
     * masterCardNo : 1
     * idNo : 1
     * cardItems : [{"cardMoney":0,"cardId":0,"cardDesc":"string","cardNumStatus":0,"scoreMultiple":"string","editInfo":"string"}]
     */

    private int balanceScore;
    private int cardUseAbleScore;
    /**
     * carLicenseNo is absent from the sample key list above. carCardNo, masterCardNo and idNo are
     * held as strings even though the sample shows each as 1.
     */
    private String carLicenseNo;
    private String carCardNo;
    private String masterCardNo;
    private String idNo;
    /**
     * Stays null until set, and the getter hands back the same list reference, so changes made
     * through it alter this bean.
     */
    private List<CardItemsBean> cardItems;

    public int getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(int balanceScore) {
        this.balanceScore = balanceScore;
    }

    public int getCardUseAbleScore() {
        return cardUseAbleScore;
    }

    public void setCardUseAbleScore(int cardUseAbleScore) {
        this.cardUseAbleScore = cardUseAbleScore;
    }

    public String getCarLicenseNo() {
        return carLicenseNo;
    }

    public void setCarLicenseNo(String carLicenseNo) {
        this.carLicenseNo = carLicenseNo;
    }

    public String getCarCardNo() {
        return carCardNo;
    }

    public void setCarCardNo(String carCardNo) {
        this.carCardNo = carCardNo;
    }

    public String getMasterCardNo() {
        return masterCardNo;
    }

    public void setMasterCardNo(String masterCardNo) {
        this.masterCardNo = masterCardNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    public void setCardItems(List<CardItemsBean> cardItems) {
        this.cardItems = cardItems;
    }

    /**
     * Static nested type, so items can be created and filled without an outer FuelcardSelectBean
     * instance.
     */
    public static class CardItemsBean {
        /**
         * cardMoney : 0
         * cardId : 0
         * cardDesc : string
         * cardNumStatus : 0
         * scoreMultiple : string
         * editInfo : string
         */

        private int cardMoney;
        private int cardId;
        private String cardDesc;
        private int cardNumStatus;
        private String scoreMultiple;
        private String editInfo;
        /**
         * isselect is not among the sample keys and starts false. It is read through isIsselect,
         * so the JavaBeans property name is isselect.
         */
        private boolean isselect;

        public String getEditInfo() {
            return editInfo;
        }

        public void setEditInfo(String editInfo) {
            this.editInfo = editInfo;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public int getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(int cardMoney) {
            this.cardMoney = cardMoney;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getCardDesc() {
            return cardDesc;
        }

        public void setCardDesc(String cardDesc) {
            this.cardDesc = cardDesc;
        }

        public int getCardNumStatus() {
            return cardNumStatus;
        }

        public void setCardNumStatus(int cardNumStatus) {
            this.cardNumStatus = cardNumStatus;
        }

        public String getScoreMultiple() {
            return scoreMultiple;
        }

        public void setScoreMultiple(String scoreMultiple) {
            this.scoreMultiple = scoreMultiple;
        }
    }
}
