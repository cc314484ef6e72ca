/*
 * Builds one screen state from an order and the waiting message. The constructor derives the
 * visibilities, the texts and the status drawable once, through the activity's and Helper's static
 * methods. The getters then hand these values out unchanged.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.graphics.drawable.Drawable;

import com.velratro.tmc.usecar.bean.TaxiOrderDetail;

/** One state of the order detail screen (MVI): the order, its visibilities, texts and status art. */
public class CarOrderStatus {
    public boolean isStartCountDown;
    private final TaxiOrderDetail detail;
    private final CarOrderDetailViewStatus viewStatus;
    private final CarOrderDetailActViewDatas viewDatas;
    private final Drawable orderStatusDrawable;

    /**
     * detail must not be null, because its show status is read here.
     */
    public CarOrderStatus(TaxiOrderDetail detail, String carDescribleRule) {
        this.detail = detail;
        this.viewStatus = CarOrderDetailActivityMVI.getStatus(detail, carDescribleRule);
        this.viewDatas = CarOrderDetailActivityMVI.getDatas(detail, carDescribleRule);
        this.orderStatusDrawable = Helper.getOrderStatus(detail.getShowStatus());
        // The countdown starts only when the countdown view shows. A caller may clear this flag
        // afterwards, as the MVI presenter does when it refreshes only the message.
        this.isStartCountDown = viewStatus.isShowCountdownView;
    }

    public TaxiOrderDetail getDetail() {
        return detail;
    }

    public CarOrderDetailViewStatus getViewStatus() {
        return viewStatus;
    }

    public CarOrderDetailActViewDatas getViewDatas() {
        return viewDatas;
    }

    public Drawable getOrderStatusDrawable() {
        return orderStatusDrawable;
    }
}
