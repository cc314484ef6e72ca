package com.ralnelio.hangtianeasygo.tmc.common;

/**
 * The travel part's calendar picker: the travel library's (single day or a range, result code 9, the
 * caller's "position" returned with the result).
 */
public class CldActivity extends com.velratro.tmc.common.CldActivity {
}
