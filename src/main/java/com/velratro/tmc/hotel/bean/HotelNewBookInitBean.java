/*
 * Read-only holder for the booking screen: every field has just a getter, so the bean is filled
 * from outside and then only read. The nested guarantee rule pairs an int amount with a boolean
 * tomorrow flag.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import java.io.Serializable;

/** Answer of getNewHotelBookInit: the hotel, the room, the booking terms (bookModel), the city level and the guarantee rule. */
public class HotelNewBookInitBean implements Serializable {
    private HotelDetailDTO detail;
    private RoomDTO room;
    private BookModel bookModel;
    /**
     * Boxed Integer, so it can be null. Unboxing it to int without a null check would throw a
     * NullPointerException.
     */
    private Integer cityLevel;
    private String coerceApprove;
    private GuranteeTimeBean guranteeRule;

    public HotelDetailDTO getDetail() {
        return detail;
    }

    public RoomDTO getRoom() {
        return room;
    }

    public BookModel getBookModel() {
        return bookModel;
    }

    public Integer getCityLevel() {
        return cityLevel;
    }

    public String getCoerceApprove() {
        return coerceApprove;
    }

    public GuranteeTimeBean getGuranteeRule() {
        return guranteeRule;
    }

    public static class GuranteeTimeBean implements Serializable {
        /**
         * amount is a primitive int and tomorrow a primitive boolean, so missing values read as 0
         * and false, not null.
         */
        private int amount;
        private boolean tomorrow;

        public int getAmount() {
            return amount;
        }

        public boolean getTomorrow() {
            return tomorrow;
        }
    }
}
