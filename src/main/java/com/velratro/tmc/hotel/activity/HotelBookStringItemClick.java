/*
 * Item-click callback for string items that only keeps a reference to the booking activity.
 */
package com.velratro.tmc.hotel.activity;

import net.my.lib.interfaces.OnItemClick;

class HotelBookStringItemClick extends OnItemClick<String> {
    final HotelBookActivity hotelBookActivity;
    HotelBookStringItemClick(HotelBookActivity view) {
        hotelBookActivity=view;
    }
}
