/*
 * Pairs the profile screen's view, which redraws from a PersonalInfoBean and exposes its Context,
 * with a presenter driven by getData and startPersonPhoneAndEmailEditActivity.
 */
package com.velratro.tmc.personalcenter.interfaces;

import android.content.Context;

import com.velratro.tmc.bean.PersonalInfoBean;

/**
 * My profile screen and its presenter.
 */
public interface PersonInfoContract {
    interface V {
        Context getContext();

        void updateView(PersonalInfoBean bean);
    }

    interface p {
        void getData();

        void startPersonPhoneAndEmailEditActivity();
    }
}
