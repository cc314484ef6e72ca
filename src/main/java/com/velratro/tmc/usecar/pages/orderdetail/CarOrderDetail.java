package com.velratro.tmc.usecar.pages.orderdetail;

import com.velratro.tmc.usecar.bean.TaxiOrderDetail;

import java.io.Serializable;

/** One card of the order sheet on the map screen: the order and which of its parts the card shows. */
public class CarOrderDetail implements Serializable {
    public enum ShowType {
        CARD, PSG, CB, APPROVAL, CONTACT, BOTTOM
    }

    private final TaxiOrderDetail detailBean;
    private final ShowType showType;

    public CarOrderDetail(TaxiOrderDetail detailBean, ShowType showType) {
        this.detailBean = detailBean;
        this.showType = showType;
    }

    public TaxiOrderDetail getDetailBean() {
        return detailBean;
    }

    public ShowType getShowType() {
        return showType;
    }
}
