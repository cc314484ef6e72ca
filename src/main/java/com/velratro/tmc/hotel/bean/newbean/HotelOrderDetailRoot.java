/*
 * Wraps one HotelOrderDetail. getOrderDetail returns null when the wrapper holds no order.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/** Answer of getNewHotelOrderDetail: the order. */
public class HotelOrderDetailRoot implements Serializable {
    private HotelOrderDetail orderDetail;

    public HotelOrderDetail getOrderDetail() {
        return orderDetail;
    }
}
