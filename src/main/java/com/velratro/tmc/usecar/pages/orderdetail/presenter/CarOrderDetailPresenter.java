/*
 * Serves the car order screens over DataManager. getOrderDetail stores the order number and keeps
 * the loaded order in detailBean. getCarWaitInfo reports the waiting message. approvalAdopt and
 * approvalVeto send "Y" or "N" with reason. Every request is bound to the lifecycle, and each
 * callback checks v for null before calling it.
 */
package com.velratro.tmc.usecar.pages.orderdetail.presenter;

import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;

import net.my.lib.Utils;

/**
 * Loads a car order for the order screens, polls its waiting message, and approves or rejects it
 * with the approver's reason. detailBean is the last order loaded.
 */
public class CarOrderDetailPresenter<V extends CarOrderDetailContrast.V> extends PresenterImpl<V> implements CarOrderDetailContrast.P {

    public TaxiOrderDetail detailBean;
    /** The approver's remark sent with the next approve or reject. */
    public String reason;
    private String orderNo;

    @Override
    public void getOrderDetail(String orderNo) {
        // An approval sends the number stored here, so getOrderDetail must run before
        // approvalAdopt or approvalVeto.
        this.orderNo = orderNo;
        DataManager.getTaxiOrderDetail(orderNo).as(bindLifecycle())
                .subscribe(res -> {
                    if (v == null)
                        return;
                    // A 200 status with no data counts as a failure: the message is toasted and
                    // the view is told the load failed.
                    if (res.getStatus() == 200 && res.getData() != null) {
                        detailBean = res.getData();
                        v.getOrderDetailSueccess(detailBean);
                    } else {
                        Utils.toast(res.getMsg());
                        v.getOrderDetailFail();
                    }
                }, throwable -> {
                    if (v != null)
                        v.getOrderDetailFail();
                });
    }

    @Override
    public void getCarWaitInfo(String orderNo) {
        DataManager.getCarWaitInfo(orderNo).as(bindLifecycle())
                .subscribe(res -> {
                    // Non-200 replies and errors are ignored, so the view keeps its last message.
                    if (v != null && res.getStatus() == 200)
                        v.getMsgSuccess(res.getData());
                }, throwable -> {
                });
    }

    @Override
    public void approvalAdopt() {
        approve("Y");
    }

    @Override
    public void approvalVeto() {
        approve("N");
    }

    private void approve(String result) {
        // reason is read when the request is sent, so the screen must set it before approving. The
        // reply's message is toasted whatever its status.
        DataManager.approvalTaxiOrder(orderNo, result, reason).as(bindLifecycle())
                .subscribe(res -> {
                    Utils.toast(res.getMsg());
                    if (v != null && res.getStatus() == 200)
                        v.approvalSuccess();
                }, throwable -> Utils.toast("审批失败，请稍后再试！"));
    }
}
