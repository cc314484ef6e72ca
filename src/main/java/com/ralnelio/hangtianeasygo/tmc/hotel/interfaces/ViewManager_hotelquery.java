/*
 * Callbacks for the hotel query screen; only getKeyWord returns data, setDelVisibility takes a
 * visibility int and showPolicy takes a policy text.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.interfaces;

public interface ViewManager_hotelquery {
    void updateSelectedPsgs();
    void updateHotelPolicy();

    String getKeyWord();

    void setKeyword();
    void setStarLevel();
    void setDelVisibility(int visibility);
    void setCityName();
    void setDate();

    void finish();

    void showPolicy(String policy);
}
