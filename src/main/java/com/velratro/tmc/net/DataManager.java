package com.velratro.tmc.net;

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
}
