/*
 * Item-click callback for ReadBean items that keeps a reference to the booking activity and adds
 * no methods of its own.
 */
package com.velratro.tmc.hotel.activity;

import com.velratro.tmc.hotel.ReadBean;

import net.my.lib.interfaces.OnItemClick;

class HotelBookReadItemClick extends OnItemClick<ReadBean> {
      final  HotelBookActivity hotelBookActivity;
    HotelBookReadItemClick(HotelBookActivity view) {
        hotelBookActivity=view;
    }
}
