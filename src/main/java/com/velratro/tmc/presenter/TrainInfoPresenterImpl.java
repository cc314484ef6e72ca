/*
 * Runs the train booking requests against the attached confirm view: a repeat-order check that, on
 * status 200, goes straight on to the passengers' travel policy, and an order submission from a
 * JSON string the caller built. Every callback re-reads getMvpView() and does nothing once the
 * view is gone. Transport failures and non-200 policy replies all go to the single
 * TrainCommonRequestFail method, while the repeat check and the submission have failure callbacks
 * of their own.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.train.bean.OrderNoBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The train confirm page's calls: the repeat-order check (the same passengers on the same train
 * and day), then the passengers' travel policy, and the order submission.
 */
public class TrainInfoPresenterImpl extends BasePresenter<Contract.TrainInfoConfirmView> {

    /**
     * Passengers are identified to the server by certificate number, in list order, and the train
     * by its train number and the travel date as passed in; an empty passenger list sends an empty
     * userIds array.
     */
    public void checkRepeatOrder(Context context, TrainListBean.TrainsBean train, String trainDate, List<UserBean> psgs) {
        List<String> ids = new ArrayList<>();
        for (UserBean u : psgs) ids.add(u.getCertno());
        Map<String, Object> params = new HashMap<>();
        params.put("trainCode", train.getTrainNo());
        params.put("travelTime", trainDate);
        params.put("userIds", ids);
        RetrofitUtil.checkTrainRepeatOrder(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() == null) return false;
                // Only a 200 lets the booking go on to the policy request; for any other code the
                // message is handed to the view as a repeat-order failure.
                if (code == 200) getPolicy(context, psgs);
                else getMvpView().TrainCheckRepeatOrderFail(msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                if (getMvpView() != null) getMvpView().TrainCommonRequestFail(e.getMessage());
                return false;
            }
        });
    }

    /**
     * Private because it is reached only after a passing repeat-order check; the body comes from
     * MUtils.getRequestStringByPsg.
     */
    private void getPolicy(Context context, List<UserBean> psgs) {
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() == null) return false;
                if (code == 200) getMvpView().TrainPolicySuccess(bean, code, msg);
                else getMvpView().TrainCommonRequestFail(msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                if (getMvpView() != null) getMvpView().TrainCommonRequestFail(e.getMessage());
                return false;
            }
        });
    }

    /** 202 is a refused payment (pay type), told apart from the other failures. */
    public void requestTrainSubmitOrder(Context context, String json) {
        // OrderNoBean.class asks RetrofitUtil to turn the reply data into that type, and that
        // object is what TrainSubmitOrderSuccess receives; for example, code 202 goes to the
        // pay-failure callback and 500 to the other-failure one.
        RetrofitUtil.trainSubmitOrder(context, json, OrderNoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() == null) return false;
                if (code == 200) getMvpView().TrainSubmitOrderSuccess(data);
                else if (code == 202) getMvpView().TrainSubmitOrderPayFailed(msg);
                else getMvpView().TrainSubmitOrderPayOtherFailed(msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                if (getMvpView() != null) getMvpView().TrainCommonRequestFail(e.getMessage());
                return false;
            }
        });
    }
}
