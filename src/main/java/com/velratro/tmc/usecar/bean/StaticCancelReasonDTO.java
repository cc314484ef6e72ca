package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.ISeleceOne;

import java.io.Serializable;

/** A cancel reason of a car order: the app's reason with whether its row is open. */
public class StaticCancelReasonDTO extends com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCancelReasonDTO implements Serializable, ISeleceOne {
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    @Override
    public void expand() {
        expand = true;
    }

    @Override
    public void unExpand() {
        expand = false;
    }
}
