package com.ralnelio.hangtianeasygo.tmc.approve;

/**
 * The approval detail of one order (its number under "orderNo"): the travel library's screen.
 */
public class PlaneApproveActivity extends com.velratro.tmc.approve.PlaneApproveActivity {
}
