package com.velratro.tmc.hotel.interfaces;

/**
 * What the hotel detail presenter (p.PHotelDetail) asks of its screen: show the loaded hotel and
 * rooms, show the stay's dates, show or hide the over-standard filter, and stop on a policy error.
 */
public interface ViewManager_hoteldetail {
    void updateView();

    void setData();

    void refreshWeiShowControl(boolean isShow);

    void setErrorPolicy(String response);
}
