package com.velratro.tmc.hotel.bean;

import java.util.List;

/**
 * Answer of getNewHotelBookApprove: approveType "-1" when the price keeps to the guests' hotel
 * standard, "1" when the booking needs approval; empApproveType holds the standard's rules.
 */
public class HotelNewApproveBean {
    private String approveType;
    private List<String> empApproveType;

    public String getApproveType() {
        return approveType;
    }

    public List<String> getEmpApproveType() {
        return empApproveType;
    }
}
