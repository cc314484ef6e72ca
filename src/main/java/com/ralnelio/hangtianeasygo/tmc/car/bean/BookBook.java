/*
 * Holds a single TaxiBookModel, exposed through a getter and a setter.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

public class BookBook {

    private TaxiBookModel model;

    public TaxiBookModel getModel() {
        return model;
    }

    public void setModel(TaxiBookModel model) {
        this.model = model;
    }


}
