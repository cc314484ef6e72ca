/*
 * Declares three string getters, getTv0 to getTv2, for implementers to supply.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.interfaces;

/**
 * @Describe: 传递办事单号的接口
 */
public interface IApplyNoDetail {

    String getTv0();

    String getTv1();

    String getTv2();
}
