package com.velratro.tmc.common.loadSirCallback;

/**
 * The library's status pages: the app's (the page states, their texts and art, and the view that shows them).
 */
public class StatusPageSetting extends com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting {
}
