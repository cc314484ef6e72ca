package com.velratro.tmc.utils;

/**
 * The library's name for the app's click listener that counts quick repeated clicks.
 */
public abstract class OnMultiTypeListener extends com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener {
}
