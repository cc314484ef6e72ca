/*
 * Carries one order number read from a server reply.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class OrderRes implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

}
