package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import java.io.Serializable;

/** Answer of getNewHotelBookConfirm: the booking to confirm, its room and the token that creates it. */
public class HotelNewBookConfirmBean implements Serializable {
    private BookModel bookModel;
    private RoomDTO room;
    private String velratro_token;

    public BookModel getBookModel() {
        return bookModel;
    }

    public RoomDTO getRoom() {
        return room;
    }

    public String getVelratro_token() {
        return velratro_token;
    }
}
