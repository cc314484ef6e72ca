/*
 * Read-only accessors for one flight segment's route, times, airline, cabin and rule texts.
 */
package com.ralnelio.hangtianeasygo.tmc.approve.interfaces;

public interface IRouteBean {
    String getCodeDes();

    String getArridate();

    String getArritime();

    String getDepttime();

    String getDeptdate();

    String getAirline();

    String getChangerule();

    String getMealcode();

    String getArriname();

    String getRefundrule();

    String getFlytime();

    String getOrgname();

    String getPlanestyle();

    String getCarriername();

    String getDisdes();

}
