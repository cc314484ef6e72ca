package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** A car policy line of the booker's company: service, car type, time rule and control. */
public class CarPolicy implements Serializable {
    private String serverTypeName;
    private String carTypeName;
    private String timeRuleDesc;
    private String controlTypeDesc;

    public String getServerTypeName() {
        return serverTypeName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getTimeRuleDesc() {
        return timeRuleDesc;
    }

    public String getControlTypeDesc() {
        return controlTypeDesc;
    }
}
