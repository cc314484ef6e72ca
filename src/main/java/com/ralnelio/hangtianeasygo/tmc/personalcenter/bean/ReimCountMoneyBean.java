/*
 * Holds a count, a total amount and a name string, each with a plain getter and setter and no
 * validation; totalNum and totalPrice start at zero and tpyeName at null.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

public class ReimCountMoneyBean {
    private int totalNum;
    private double totalPrice;
    private String tpyeName;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTpyeName() {
        return tpyeName;
    }

    public void setTpyeName(String tpyeName) {
        this.tpyeName = tpyeName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
