package com.ralnelio.hangtianeasygo.tmc.plane.fragment;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;

/**
 * 单程：records the trip date in static application fields, with isWF set false.
 */
public class PlaneHomeDCFragment extends BasePlaneHomeFragment2 {
    @Override
    protected void doQueryTickets() {
        MobileBussinessApplication.isWF = false;
        MobileBussinessApplication.singDate = start_date;
        MobileBussinessApplication.gotoDate = start_date;
    }

    @Override
    protected int getPosition() {
        return 0;
    }
}
