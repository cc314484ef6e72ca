/*
 * Backs the fuel card recharge screen. getFuelList fetches selectable fuel card options by name
 * and level and hands them to v. getSubmit sends a recharge with card number, payment channel, pay
 * price and recharge amount. Both reply handlers branch on the status field. Neither observer
 * overrides onError, so DialogObserver's inherited onError applies to failures.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelcardSelectBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.FuelCardRechargeContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

public class FuelCardRechargePresenter<v> extends PresenterImpl<FuelCardRechargeContrast.V> implements FuelCardRechargeContrast.P{

    @Override
    public void getFuelList(String name, String level){
        DataManager.INSTANCE.getFuelcarSelectList(name,level).as(bindLifecycle()).subscribe(new DialogObserver<Result<FuelcardSelectBean>>(v.getContext()) {
            @Override
            public void onNext(Result<FuelcardSelectBean> fuelcardSelectBeanResult) {
                super.onNext(fuelcardSelectBeanResult);
                // Every non-200 status, including 500, only shows the server's msg, and v keeps
                // whatever page state it had.
                if (fuelcardSelectBeanResult.getStatus() == 200){
                    FuelcardSelectBean data = fuelcardSelectBeanResult.getData();
                    v.getFuelListSuccess(data);
                    v.showSuccess();
                }else {
                    v.showToast(fuelcardSelectBeanResult.getMsg());
                }
            }
        });
    }

    @Override
    public void getSubmit(String cardNumber, String paymentChannel, String payPrice,String rechargeMoney){
        DataManager.INSTANCE.getFuelcardRecharge(cardNumber,paymentChannel,payPrice,rechargeMoney).subscribe(new DialogObserver<Result>(v.getContext()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                // The reply has three outcomes. Status 200 calls subSubmitSuccess. Status 666
                // passes the whole raw Result to v.payOrder. Anything else is shown as a toast of
                // msg.
                if (result.getStatus() == 200){
                    v.subSubmitSuccess();
                }else if (result.getStatus() == 666){
                    v.payOrder(result);
                }else {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        });
    }
}
