/*
 * Keeps the last loaded order and the last waiting message, and rebuilds a whole CarOrderStatus
 * from both whenever either changes. The two replies may arrive in either order. An order renders
 * with the current message, which starts empty. A message that arrives before any order is only
 * stored, for the next load.
 */
package com.velratro.tmc.usecar.pages.orderdetail.presenter;

import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderStatus;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrastMVI;

import net.my.lib.Utils;

/**
 * Presenter of the order detail screen (MVI): each loaded order, and each new waiting message,
 * becomes one whole CarOrderStatus pushed to the screen's render. Only a newly loaded order
 * restarts the countdown.
 */
public class CarOrderDetailPresenterMVI<V> extends PresenterImpl<CarOrderDetailContrastMVI.V> implements CarOrderDetailContrastMVI.P {

    private TaxiOrderDetail detail;
    private String carDescribleRule = "";

    @Override
    public void getOrderDetail(String orderNo) {
        DataManager.getTaxiOrderDetail(orderNo).as(bindLifecycle())
                .subscribe(res -> {
                    // A failed load leaves detail and the screen as they were and only shows a
                    // toast.
                    if (res.getStatus() == 200 && res.getData() != null) {
                        detail = res.getData();
                        if (v != null)
                            v.render(new CarOrderStatus(detail, carDescribleRule));
                    } else
                        Utils.toast(res.getMsg());
                }, throwable -> Utils.toast("订单详情请求失败！"));
    }

    @Override
    public void getCarWaitInfo(String orderNo) {
        DataManager.getCarWaitInfo(orderNo).as(bindLifecycle())
                .subscribe(res -> {
                    if (res.getStatus() != 200)
                        return;
                    carDescribleRule = res.getData();
                    if (detail != null && v != null) {
                        CarOrderStatus status = new CarOrderStatus(detail, carDescribleRule);
                        // The constructor sets this flag from the countdown view. Clearing it
                        // keeps a message refresh from restarting a running countdown.
                        status.isStartCountDown = false;
                        v.render(status);
                    }
                }, throwable -> {
                });
    }
}
