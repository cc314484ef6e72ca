package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/** One page of car orders and whether another page follows. */
public class TaxiOrderListBean implements Serializable {
    private List<TaxiOrderDetail> items;
    private boolean hasNext;

    public List<TaxiOrderDetail> getItems() {
        return items;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
