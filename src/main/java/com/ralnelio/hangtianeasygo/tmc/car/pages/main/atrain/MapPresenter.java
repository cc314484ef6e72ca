/*
 * Presenter for the map contract; it adds no behavior and only forwards onCreate to PresenterImpl.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import androidx.lifecycle.LifecycleOwner;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;

public class MapPresenter extends PresenterImpl implements MapContract.P {
    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }
}
