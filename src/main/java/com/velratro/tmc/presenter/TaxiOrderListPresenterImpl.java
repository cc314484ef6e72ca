/*
 * Fetches one page of car orders through DataManager's observable and gives the result to the
 * view, toasting the server message when the status is not 200. The view is looked up again inside
 * each callback, so a reply after the view has detached is ignored. A stream error calls the
 * failure method without a toast.
 */
package com.velratro.tmc.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams;

import net.my.lib.Utils;

/** Loads one page of car orders for the car order list. */
public class TaxiOrderListPresenterImpl extends BasePresenter<Contract.TaxiOrdersView> {

    @SuppressLint("CheckResult")
    public void getTaxiOrderListParams(Context context, TaxiOrderRequestParams params) {
        DataManager.getTaxiOrderList(params)
                .subscribe(res -> {
                    Contract.TaxiOrdersView view = getMvpView();
                    if (view == null)
                        return;
                    if (res.getStatus() == 200) {
                        view.taxiOrderListSuccess(res.getData());
                    } else {
                        Utils.toast(res.getMsg());
                        view.taxiOrderListFailed();
                    }
                }, throwable -> {
                    Contract.TaxiOrdersView view = getMvpView();
                    if (view != null)
                        view.taxiOrderListFailed();
                });
    }
}
