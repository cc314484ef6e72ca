package com.velratro.tmc.train.interfaces;

/**
 * The library home's view, the same (memberless) view as the app's travel home.
 */
public interface ViewManager_home extends com.ralnelio.hangtianeasygo.tmc.train.interfaces.ViewManager_home {
}
