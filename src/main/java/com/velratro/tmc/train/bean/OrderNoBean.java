package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of a train order submission: the numbers of the orders made. */
public class OrderNoBean implements Serializable {
    private List<String> orderNo;

    public List<String> getOrderNo() {
        return orderNo;
    }
}
