/*
 * Turns a tile code from the home screen into an activity class and starts it with a bare Intent
 * from the stored context. The switch is the whole mapping, so a new tile needs a new case here.
 * Unknown codes return before any Intent is built.
 */
package com.velratro.tmc.p;

import android.content.Context;
import android.content.Intent;

import com.velratro.tmc.hotel.activity.HotelQueryActivity;
import com.velratro.tmc.personalcenter.activity.PersonalCenterActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;
import com.velratro.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.train.activity.TrainQueryActivity;
import com.velratro.tmc.train.interfaces.ViewManager_home;

/**
 * The library home's tiles: 1 flights, 2 hotels, 3 trains, 4 approvals, 5 the personal centre, 46 a new
 * trip application, 65 the international flight sheets; other codes open nothing.
 */
public class PHome {
    private final Context context;

    public PHome(Context context, ViewManager_home vm) {
        this.context = context;
    }

    public void jumpActivity(int code) {
        Class<?> target;
        // Each case only picks a class; starting the activity happens once, after the switch.
        switch (code) {
            case 1:
                target = PlaneQueryActivity.class;
                break;
            case 2:
                target = HotelQueryActivity.class;
                break;
            case 3:
                target = TrainQueryActivity.class;
                break;
            case 4:
                target = com.ralnelio.hangtianeasygo.tmc.approve.ApproveAllActivity.class;
                break;
            case 5:
                target = PersonalCenterActivity.class;
                break;
            case 46:
                target = com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity.class;
                break;
            case 65:
                target = PlaneInterSheetListActivity.class;
                break;
            default:
                return;
        }
        // No extras are attached, so each target opens with its own defaults.
        context.startActivity(new Intent(context, target));
    }
}
