/*
 * Callbacks for the hotel order detail screen; setButtonState takes the status, the check-in time,
 * and the refund and modify flags.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.interfaces;

public interface ViewManager_hotelOrderDetail {
    void refreshCompleted();

    void setButtonState(String status, String checkintime, boolean isrefundenabled, boolean ismodifyenabled);

    void updateViews();
}
