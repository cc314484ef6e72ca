/*
 * Read-only view of one hotel list entry; every value is a String except the integer distance.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.interfaces;

public interface IHotelListBean {

    String getComments();

    int getDistance();

    String getHotelName();

    String getMark();

    String getImg();

    String getLevel();

    String getLocation();

    String getOther();

    String getPos();

    String getPrice();

    String getScore();
}
