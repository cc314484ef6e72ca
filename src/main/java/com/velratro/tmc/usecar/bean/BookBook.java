package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** The answer to the booking check: the booking model the order is then made from. */
public class BookBook implements Serializable {
    private TaxiBookModel model;

    public TaxiBookModel getModel() {
        return model;
    }
}
