/*
 * Overrides the base fragment's ticket query so that it only records state: it sets the static
 * isWF flag and copies the inherited start_date and back_date into shared static fields.
 * getPosition reports 1.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.fragment;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;

public class PlaneHomeWFFragment extends BasePlaneHomeFragment2 {
    @Override
    protected void doQueryTickets() {
        MobileBussinessApplication.isWF=true;
        MobileBussinessApplication.gotoDate=start_date;
        MobileBussinessApplication.returnDate=back_date;
    }

    @Override
    protected int getPosition() {
        return 1;
    }
}
