package com.velratro.tmc.common;

/**
 * The library's name for the app's business-travel sign-in screen (opened again after logging out).
 */
public class LoginActivity extends com.ralnelio.hangtianeasygo.tmc.common.LoginActivity {
}
