/*
 * Callbacks to refresh a hotel approval screen and set its state.
 */
package com.ralnelio.hangtianeasygo.tmc.approve.interfaces;

public interface ViewManager_hotelApprove {
    void updateViews();

    void setViewState();
}
