package com.velratro.tmc.personalcenter.bean;

/**
 * Posted when a trip application changed; freshDate asks the detail screen to reload.
 */
public class FreshTripOrderEvent {
    private boolean freshDate;

    public FreshTripOrderEvent(boolean freshDate) {
        this.freshDate = freshDate;
    }

    public boolean isFreshDate() {
        return freshDate;
    }
}
