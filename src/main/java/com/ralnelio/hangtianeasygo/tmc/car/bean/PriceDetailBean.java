/*
 * One named amount in a price breakdown. Both values are fixed at construction, and amount may be
 * null because it is a boxed Double.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class PriceDetailBean implements Serializable {
    private Double amount;
    private String name;

    public PriceDetailBean(Double amount, String name) {
        this.amount = amount;
        this.name = name;
    }

    public Double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

}
