/*
 * Backs the one-card recharge screen. getCarType loads the card item info into v, and getSubmit
 * submits a recharge for the chosen rushCardId. Both requests go through bindLifecycle() and a
 * DialogObserver on v.getContext(). Only onNext is overridden, so errors go to DialogObserver's
 * inherited handling.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardRechageSubmitBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.OneCardRechargeContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

public class OneCardRechargPresenter<V> extends PresenterImpl<OneCardRechargeContrast.V> implements OneCardRechargeContrast.P {

    @Override
    public void getCarType(){
        DataManager.INSTANCE.getOneCardItemInfo().as(bindLifecycle()).subscribe(new DialogObserver<Result<OneCardBean>>(v.getContext()) {
            @Override
            public void onNext(Result<OneCardBean> oneCardBeanResult) {
                super.onNext(oneCardBeanResult);
                // Any non-200 status, 500 included, only shows the server's msg, with no change to
                // v's page state.
                if (oneCardBeanResult.getStatus() == 200){
                    OneCardBean data = oneCardBeanResult.getData();
                    v.getCarTypeSueccess(data);
                    v.showSuccess();
                }else {
                    v.showToast(oneCardBeanResult.getMsg());
                }
            }


        });
    }

    @Override
    public void getSubmit(int rushCardId){
        DataManager.INSTANCE.getOneCardRecharge(rushCardId).as(bindLifecycle()).subscribe(new DialogObserver<Result<OneCardRechageSubmitBean>>(v.getContext()) {
            @Override
            public void onNext(Result<OneCardRechageSubmitBean> oneCardRechageSubmitBeanResult) {
                super.onNext(oneCardRechageSubmitBeanResult);
                // Status 200 hands the submit bean to getChargeSuccess. Status 666 passes both the
                // data and msg to v.payOrder, whereas the fuel card presenter passes the whole
                // Result. Any other status toasts msg.
                if (oneCardRechageSubmitBeanResult.getStatus() == 200){
                    v.getChargeSuccess(oneCardRechageSubmitBeanResult.getData());
                }else if (oneCardRechageSubmitBeanResult.getStatus() == 666){
                    v.payOrder(oneCardRechageSubmitBeanResult.getData(), oneCardRechageSubmitBeanResult.getMsg());
                }else {
                    v.showToast(oneCardRechageSubmitBeanResult.getMsg());
                }
            }
        });
    }
}
