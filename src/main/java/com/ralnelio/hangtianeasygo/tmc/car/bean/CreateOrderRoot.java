/*
 * Wraps an order-creation response: a timestamp plus an OrderRes payload, with plain accessors.
 * Its toString embeds the payload's own toString.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class CreateOrderRoot implements Serializable {

    /**
     * timestamp : 1706359994046
     * data : {"id":5689,"orderno":"1281734092103250000","canclePrice":20,"flagCost":{"segmentsFlag":0,"transferFlag":0,"permitFlag":0}}
     */

    Long timestamp;
    OrderRes data;

    @Override
    public String toString() {
        return "CreateOrderRoot{" +
                "timestamp=" + timestamp +
                ", data=" + data +
                '}';
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public OrderRes getData() {
        return data;
    }

    public void setData(OrderRes data) {
        this.data = data;
    }

}
