/*
 * Models one page of fuel-card order records: the outer bean holds paging values and a list of
 * RecordsBean entries, each describing one recharge order with its times, card and licence
 * numbers, amount and status texts. Values are only stored and returned, with no paging or status
 * logic here.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.util.List;

//油卡订单列表
public class FuelCarOrderListBean {

    /**
     * total is a double while current and size are strings, so arithmetic across them needs
     * conversion first: with total 45.0 and Integer.parseInt("10") for size, Math.ceil(45.0 / 10)
     * gives 5.0.
     */
    private double total;
    private String current;
    private String size;
    /**
     * Null until setRecords is called, and the getter returns the stored list itself rather than a
     * copy.
     */
    private List<RecordsBean> records;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * realPayTime and exchangeTime are longs defaulting to 0, so an unset time cannot be told
         * apart from a stored 0.
         */
        private long realPayTime;
        private String carCardNo;
        private long exchangeTime;
        /**
         * cardMoney is an int, so it can hold only whole values.
         */
        private int cardMoney;
        private String orderNo;
        private String carLicenseNo;
        /**
         * rechargeStatus and rechargeStatusValue are two independent strings, and nothing here
         * keeps them in step.
         */
        private String rechargeStatus;
        private String rejectReason;
        private String rechargeStatusValue;

        public long getRealPayTime() {
            return realPayTime;
        }

        public void setRealPayTime(long realPayTime) {
            this.realPayTime = realPayTime;
        }

        public String getCarCardNo() {
            return carCardNo;
        }

        public void setCarCardNo(String carCardNo) {
            this.carCardNo = carCardNo;
        }

        public long getExchangeTime() {
            return exchangeTime;
        }

        public void setExchangeTime(long exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public int getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(int cardMoney) {
            this.cardMoney = cardMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCarLicenseNo() {
            return carLicenseNo;
        }

        public void setCarLicenseNo(String carLicenseNo) {
            this.carLicenseNo = carLicenseNo;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getRechargeStatusValue() {
            return rechargeStatusValue;
        }

        public void setRechargeStatusValue(String rechargeStatusValue) {
            this.rechargeStatusValue = rechargeStatusValue;
        }
    }
}
