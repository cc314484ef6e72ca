/*
 * A plain Serializable holder with a list of nested Price entries and three scalar fields. Price
 * is Serializable as well, so the whole object serializes together.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A lower cabin the price check offers for one leg: its fares, and the leg's own price, tax and trip kind for the dialog. */
public class MustLowCangWei implements Serializable {
    /**
     * May be null until set. The list must be a serializable List implementation for the object to
     * serialize.
     */
    private List<Price> prices;
    private double yPrice;
    /**
     * Held as an int, so only whole amounts are stored.
     */
    private int jijianfei;
    private boolean WF;

    public List<Price> getPrices() {
        return prices;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public double getyPrice() {
        return yPrice;
    }

    public void setyPrice(double yPrice) {
        this.yPrice = yPrice;
    }

    public int getJijianfei() {
        return jijianfei;
    }

    public void setJijianfei(int jijianfei) {
        this.jijianfei = jijianfei;
    }

    public boolean isWF() {
        return WF;
    }

    public void setWF(boolean WF) {
        this.WF = WF;
    }

    /**
     * One entry of prices: a fare amount, a cabin and its description.
     */
    public static class Price implements Serializable {
        private double farePirce;
        private String cabin;
        private String codeDes;

        public double getFarePirce() {
            return farePirce;
        }

        public void setFarePirce(double farePirce) {
            this.farePirce = farePirce;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public String getCodeDes() {
            return codeDes;
        }

        public void setCodeDes(String codeDes) {
            this.codeDes = codeDes;
        }
    }
}
