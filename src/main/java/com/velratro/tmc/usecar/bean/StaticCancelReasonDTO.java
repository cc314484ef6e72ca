package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** A cancel reason of a car order: the app's reason with whether its row is open. */
public class StaticCancelReasonDTO extends com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCancelReasonDTO implements Serializable {
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }
}
