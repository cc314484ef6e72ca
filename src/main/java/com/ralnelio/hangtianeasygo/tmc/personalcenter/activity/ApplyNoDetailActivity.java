package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

/**
 * 出差单详情 (its number under "orderNo"): the travel library's screen.
 */
public class ApplyNoDetailActivity extends com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity {
}
