/*
 * Train-home view contract: swap cities, set policy and seat-type text, read both city names,
 * finish.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

public interface ViewManager_trainhome {

    void chageCities();

    void finish();
    void setPolicy(String policyName);
    void setSeatType(String seatType);

    String getFromCityName();

    String getToCityName();

}
