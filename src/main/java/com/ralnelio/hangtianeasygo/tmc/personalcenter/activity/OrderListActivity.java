package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

/**
 * 我的订单：the travel library's order list (flights, hotels, trains); "class" names the kind.
 */
public class OrderListActivity extends com.velratro.tmc.personalcenter.activity.OrderListActivity {
}
