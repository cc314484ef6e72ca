package com.velratro.tmc.common;

/**
 * The library's name for the app's "not open yet" screen.
 */
public class WaitForOpenActivity extends com.ralnelio.hangtianeasygo.tmc.common.WaitForOpenActivity {
}
