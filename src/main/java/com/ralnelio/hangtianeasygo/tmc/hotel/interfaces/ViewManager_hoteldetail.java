/*
 * Three no-argument callbacks for a hotel detail screen, with no state or logic.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.interfaces;

public interface ViewManager_hoteldetail {
    void dealFinishPage();

    void setData();

    void updateView();
}
