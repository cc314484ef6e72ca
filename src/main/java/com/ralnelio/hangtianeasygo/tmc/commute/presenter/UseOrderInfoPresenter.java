/*
 * Fetches the details of a commute car order for the attached view. The order number goes to the
 * DataManager request. The response is received by a DialogObserver built on the view's context
 * and is handed back through getOrderInfoSueccess.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.UseOrderInfoBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.UseOrderInfoContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

/**
 * 用车订单详情
 */
public class UseOrderInfoPresenter<v> extends PresenterImpl<UseOrderInfoContrast.V> implements UseOrderInfoContrast.P{

    @Override
    public void getOrderInfo(String orderNo) {
        // Without an attached view nothing is requested. The callbacks below check v again, since
        // the view may detach before the response arrives.
        if(v==null) return;
        DataManager.INSTANCE.getCommuteCarDetail(orderNo).subscribe(new DialogObserver<Result<UseOrderInfoBean>>(v.getContext()){
            @Override
            public void onNext(Result<UseOrderInfoBean> result) {
                // The parent DialogObserver handles the result first; only then is it checked and
                // routed here.
                super.onNext(result);
                if(v==null) return;
                // Status 200 delivers the data to the view. Status 500 is passed over silently
                // here, and any other status shows the server message as a short toast.
                if(result.getStatus() == 200){
                    v.getOrderInfoSueccess(result.getData());
                } else if (result.getStatus() != 500) {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        });

    }
}
