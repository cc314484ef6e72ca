package com.velratro.tmc.net;

import com.velratro.tmc.plane.intercity.InterNationalRoot;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import android.content.Context;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import net.my.lib.UserBean;
import net.my.lib.Utils;

/**
 * The library's calls that screens share: the signed-in user, and the API calls wrapped so they run off
 * the main thread and answer on it.
 */
public class DataManager {
    private static final String APP_KEY = "xinglvand";

    /** The signed-in user, as saved at sign-in. */
    public static UserBean getUser() {
        return SpUtil.getObject(Utils.getContext(), UserBean.class);
    }

    /** The address of the company's certificate-name rules page. */
    public static Observable<BaseResponseBean<String>> getH5Url() {
        UserBean user = getUser();
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(user.getCompanyid()));
        params.put("empid", String.valueOf(user.getId()));
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getH5Url(json, APP_KEY, CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer());
    }

    /** Saves the user's phone and email; {@code tag} is the one to cancel the request by. */
    public static Observable<BaseResponseBean<String>> updatePCInfo(String tag, Map<String, String> params) {
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().setTag(tag).getApiService()
                .updatePCInfo(json, APP_KEY, CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer());
    }

    // Flights (velratro-plane).
    /** Answers of a call wrapped for a screen: the data on status 200, else onFail. */
    public interface NetCallBack<T> {
        void onSuccess(T t);

        void onFail();
    }

    /** The insurance products of a ticket kind ("air", "train") for the user's company. */
    public static Observable<BaseResponseBean<InsuranceRoot>> getInsuranceRoot(String type) {
        String json = companyJson(type);
        return RxRetrofitManager.getInstance().getApiService()
                .getInsuranceRoot(json, APP_KEY, CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer());
    }

    /** The company's pay type setting of a ticket kind: "1" company, "2" personal, "3" the booker chooses. */
    public static void getCommonFukuankemu(String type, Context context, NetCallBack<String> callBack) {
        String json = companyJson(type);
        RxRetrofitManager.getInstance().getApiService()
                .getCommonFukuankemu(json, APP_KEY, CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> bean) {
                        callBack.onSuccess(bean.getData());
                    }

                    @Override
                    public void onFailed(BaseResponseBean<String> bean) {
                        callBack.onFail();
                    }
                });
    }

    /** The international cities with their airports, and the hot ones. */
    public static Observable<BaseResponseBean<InterNationalRoot>> getAirCityWithAirport() {
        String json = companyJson("inter");
        return RxRetrofitManager.getInstance().getApiService()
                .getAirCityWithAirport(json, APP_KEY, CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer());
    }

    private static String companyJson(String type) {
        UserBean user = getUser();
        Map<String, String> params = new HashMap<>();
        params.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        params.put("type", type);
        return AppUtils.getJson(params);
    }
}
