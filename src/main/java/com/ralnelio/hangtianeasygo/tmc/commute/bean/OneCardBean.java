/*
 * Holds two score totals and a list of card options, each with an amount, an id, a description, a
 * status and a local selection flag. It mirrors FuelcardSelectBean without the vehicle identifiers
 * and without the scoreMultiple and editInfo item fields. Its CardItemsBean is a separate nested
 * type, so items from one class cannot go into the other's list. Accessors do no checks.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.util.List;

public class OneCardBean {


    /**
     * cardItems : [{"cardMoney":0,"cardId":0,"cardDesc":"string","cardNumStatus":0}]
     */

    private int balanceScore;
    private int cardUseAbleScore;
    /**
     * Null until set, and the getter returns this same list, so edits to it change the bean.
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

    public List<CardItemsBean> getCardItems() {
        return cardItems;
    }

    public void setCardItems(List<CardItemsBean> cardItems) {
        this.cardItems = cardItems;
    }

    public static class CardItemsBean {
        /**
         * cardMoney : 0
         * cardId : 0
         * cardDesc : string
         * cardNumStatus : 0
         */

        private int cardMoney;
        private int cardId;
        private String cardDesc;
        private int cardNumStatus;
        /**
         * Starts false and is not among the sample keys; it is read through isIsselect.
         */
        private boolean isselect;

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(int cardMoney) {
            this.cardMoney = cardMoney;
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
    }
}
