package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** What the booking check hands back for the order: the booking's token and the model's signature. */
public class TaxiBookModel implements Serializable {
    private String velratroToken;
    private String modelSign;

    public String getVelratroToken() {
        return velratroToken;
    }

    public String getModelSign() {
        return modelSign;
    }
}
