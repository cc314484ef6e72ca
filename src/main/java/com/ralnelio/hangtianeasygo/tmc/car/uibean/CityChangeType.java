package com.ralnelio.hangtianeasygo.tmc.car.uibean;

/**
 * 城市切换类型
 */

public enum CityChangeType {
    /**
     * 地图拖动城市变化
     */
     MAP_SCROLL,
    /**
     * 航站楼变化导致城市变化
     */
     TERMINAL,

    /**
     * 位置变化导致的城市变化
     */

     LOCATION_CHANGE,

    /**
     * 用户选择的城市
     */
     USER_SELECT ,

    /**
     * 测试数据城市
     */
     TESTCITY;
}
