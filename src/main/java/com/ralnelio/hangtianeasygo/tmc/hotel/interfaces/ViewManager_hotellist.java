/*
 * Callbacks for the hotel list screen; only getKeyWord returns a value, and each of the four state
 * setters takes a show flag.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.interfaces;

public interface ViewManager_hotellist {
    void dealFinishPage();

    void setAdapter();

    void setDate();

    void setDelVisibility();

    void setEmptyView();

    void setKeyword();

    void onLoadFinished();

    String getKeyWord();

    void setFiltState(boolean show);

    void setStarState(boolean show);

    void setSortState(boolean show);

    void setLocationState(boolean show);
}
