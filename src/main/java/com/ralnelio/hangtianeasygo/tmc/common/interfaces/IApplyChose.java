/*
 * A Parcelable contract with string getters for numbers, a date, reasons, names, a project id and
 * project names.
 */
package com.ralnelio.hangtianeasygo.tmc.common.interfaces;

import android.os.Parcelable;

public interface IApplyChose extends Parcelable{
    String getNos();
    String getNo();
    String getDate();
    String getReason();
    String getnewTravelreasons();
    String getNames();

    String getProjectId();

    String getProjectNames();

}
