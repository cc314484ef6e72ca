/*
 * Chains the flight confirmation requests: a price check on the chosen routes and passengers,
 * which on status 200 starts the travel-policy lookup for the same passengers, and a separate
 * order creation from a JSON string the caller built. Replies go to the attached view as the raw
 * ResponseOuterBean with code and message, and the view reads them itself. null is passed as the
 * bean class, so no data is parsed here. Transport failures only toast the throwable's message and
 * never call the view.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import net.my.lib.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The flight confirm page's calls: the price check of the chosen fares (200 goes on to the
 * passengers' travel policy, anything else goes back to the page), the policy, and the order.
 */
public class PlaneInfoPresenterImpl extends BasePresenter<Contract.PlaneCheckInfoView> {

    /**
     * psgs is not sent with the price check; it is kept only for the policy request that follows a
     * 200, while routes and users go into one map serialized as JSON.
     */
    public void getCheckPrice(Context context, List<UserBean> psgs, List<RequestCreatePlaneOrder.Route> routes, List<RequestCreatePlaneOrder.PsgBean> users) {
        Map<String, Object> params = new HashMap<>();
        params.put("routes", routes);
        params.put("users", users);
        RetrofitUtil.getPlaneCheckPrice(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() == null) return false;
                // Only a 200 moves on to the policy, with afterLowCabin false; any other code goes
                // back to the view together with the whole bean.
                if (code == 200) getPlanePolicy(context, psgs, false);
                else getMvpView().planeCheckPriceFailed(bean, code, msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast(e.getMessage());
                return false;
            }
        });
    }

    /** afterLowCabin: the user kept the current fare after the lower-cabin offer. */
    public void getPlanePolicy(Context context, List<UserBean> psgs, boolean afterLowCabin) {
        // The request body is built from the passenger list by MUtils.getRequestStringByPsg.
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() != null) getMvpView().planePolicySuccess(bean, code, msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast(e.getMessage());
                return false;
            }
        });
    }

    public void getPlaneCreateOrder(Context context, String json) {
        RetrofitUtil.getPlaneCreateOrder(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() != null) getMvpView().planeCreateOrderSuccess(bean, code, msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast(e.getMessage());
                return false;
            }
        });
    }
}
