package com.velratro.tmc.bean;

/**
 * The app's list of business-trip orders awaiting approval, as the travel library names it.
 */
public class ChuChaiOrderListBean extends com.ralnelio.hangtianeasygo.tmc.bean.ChuChaiOrderListBean {
}
