package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The lowest fare of the searched day, kept by the flight list for the booking's price comparison. */
public class PlaneLowPriceBean implements Serializable {
    private double lowestPrice;

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }
}
