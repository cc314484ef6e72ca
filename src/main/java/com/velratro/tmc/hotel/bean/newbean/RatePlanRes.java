package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** Answer of getNewHotelRoomRate: the rooms with their plans, and the booking rules keyed by platform and rule ids ("P_3"). */
public class RatePlanRes implements Serializable {
    private List<RoomDTO> rooms;
    private Map<String, RuleBookingDTO> bookingRules;

    public List<RoomDTO> getRooms() {
        return rooms;
    }

    public Map<String, RuleBookingDTO> getBookingRules() {
        return bookingRules;
    }
}
