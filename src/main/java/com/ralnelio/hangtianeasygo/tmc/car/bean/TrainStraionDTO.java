/*
 * One station point: its name and text coordinates, read-only once filled.
 * TrainStraionDTOViewBinder shows trainName in its row.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class TrainStraionDTO implements Serializable {
    private String lat;
    private String lng;
    private String trainName;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getTrainName() {
        return trainName;
    }

}
