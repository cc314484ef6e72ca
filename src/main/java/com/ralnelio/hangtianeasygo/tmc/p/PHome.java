/*
 * Maps an entry code from the home screen to a screen class and opens that screen through
 * UiManager.switcher with the Context kept by BaseP. The presenter keeps no other state, so each
 * call stands alone.
 */
package com.ralnelio.hangtianeasygo.tmc.p;

import android.content.Context;

import com.ralnelio.hangtianeasygo.tmc.approve.ApproveAllActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.CarIndexActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.StartStrokeActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.activity.PlaneQueryActivity;
import com.ralnelio.hangtianeasygo.tmc.train.activity.TrainQueryActivity;
import com.ralnelio.hangtianeasygo.tmc.train.interfaces.ViewManager_home;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.velratro.tmc.hotel.activity.HotelQueryActivity;

/**
 * The travel home's routing: each entry code opens its screen (the same screens as the
 * application's /native/travel/... routes). 1 flights, 3 trains, 4 approvals, 5 personal centre,
 * 22 hotels, 46 a new trip application, 58 cars, 83 my trip forms; other codes do nothing.
 */
public class PHome extends BaseP {
    public PHome(Context context, ViewManager_home vm) {
        super(context);
    }

    /**
     * A code without a case returns before anything starts, e.g. jumpActivity(2) does nothing and
     * jumpActivity(22) opens HotelQueryActivity.
     */
    public void jumpActivity(int code) {
        // Assigned in every case that reaches the launch below, so it is never null there.
        Class<?> target;
        switch (code) {
            case 1:
                target = PlaneQueryActivity.class;
                break;
            case 3:
                target = TrainQueryActivity.class;
                break;
            case 4:
                target = ApproveAllActivity.class;
                break;
            case 5:
                target = PersonalCenterActivity.class;
                break;
            case 22:
                target = HotelQueryActivity.class;
                break;
            case 46:
                target = StartStrokeActivity.class;
                break;
            case 58:
                target = CarIndexActivity.class;
                break;
            case 83:
                target = BusinessTravelListActivity.class;
                break;
            default:
                return;
        }
        // The only launch point, so adding an entry needs just one new case above.
        UiManager.switcher(context, target);
    }
}
