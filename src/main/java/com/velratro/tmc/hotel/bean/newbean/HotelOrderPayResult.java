package com.velratro.tmc.hotel.bean.newbean;

import com.velratro.tmc.common.bean.newModel.BookModel;

import java.io.Serializable;

/** Answer of getHotelOrderPay: the order's booking, whose signature the card payment then sends. */
public class HotelOrderPayResult implements Serializable {
    private BookModel bookModel;

    public BookModel getBookModel() {
        return bookModel;
    }
}
