package com.ralnelio.hangtianeasygo.tmc.car.uibean;

/**
 * fragment tag
 */

public enum FragmentTag {
    /**
     * 接机送机
     */
     AIRPORTTRANSFER,

    /**
     * 包车
     */
     BOOKCAR,

    /**
     * 实时用车
     */
     CARIMMEDIATELY
    ;


}
