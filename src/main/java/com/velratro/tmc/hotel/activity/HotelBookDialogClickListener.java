/*
 * Handles the booking dialog's buttons: the right button closes the booking activity, and the left
 * button does nothing.
 */
package com.velratro.tmc.hotel.activity;

import com.velratro.tmc.views.MyDialog;

class HotelBookDialogClickListener implements MyDialog.OnButtonClickListener {
    final HotelBookActivity hotelBookActivity ;
    HotelBookDialogClickListener(HotelBookActivity view) {
        hotelBookActivity=view;
    }

    @Override
    public void onLeftClick() {


    }

    @Override
    public void onRightClick() {
        hotelBookActivity.finish();
    }
}
