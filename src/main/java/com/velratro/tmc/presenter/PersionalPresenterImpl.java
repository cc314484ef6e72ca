/*
 * Sends two requests for the personal centre view and routes each reply to the matching success or
 * failure callback of the attached view. Both build a small string map, turn it into JSON with
 * AppUtils.getJson and hand it to RetrofitUtil with the bean class the data should become. Each
 * callback first checks getMvpView(), so a reply that arrives after the view has detached is
 * dropped. A transport failure reaches the view's failure method with a fixed network-error text,
 * not with the throwable's message.
 */
package com.velratro.tmc.presenter;

import android.content.Context;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import net.my.lib.ComSettingBean;

/**
 * The personal centre's calls: the company settings (handed back with the entry that asked for them) and
 * the day's sign card.
 */
public class PersionalPresenterImpl extends BasePresenter<Contract.PersionalView> {

    /**
     * jumpType is not read here; it goes back untouched with the settings, so the view can tell
     * which entry started the request.
     */
    public void getCompanySetting(Context context, int jumpType) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(com.velratro.tmc.net.DataManager.getUser().getCompanyid()));
        RetrofitUtil.getComSetting(context, AppUtils.getJson(params), ComSettingBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() == null) return true;
                // Success needs both status 200 and non-null data; a 200 with no data counts as a
                // failure and passes msg on.
                if (code == 200 && data != null) {
                    getMvpView().companySettingSuccess((ComSettingBean) data, jumpType);
                } else {
                    getMvpView().companySettingFailed(msg);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                if (getMvpView() != null) getMvpView().companySettingFailed("网络连接异常");
                return true;
            }
        });
    }

    public void getTagByEveryDay(Context context, String empid, String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("empid", empid);
        params.put("cid", cid);
        RetrofitUtil.getTagByEveryDay(context, AppUtils.getJson(params), EveryDayTagBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (getMvpView() == null) return true;
                // Unlike the settings call, only the code is checked here, so a 200 with null data
                // reaches tagEveryDaySuccess as null.
                if (code == 200) {
                    getMvpView().tagEveryDaySuccess((EveryDayTagBean) data);
                } else {
                    getMvpView().tagEveryDayFailed(msg);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                if (getMvpView() != null) getMvpView().tagEveryDayFailed("网络连接异常");
                return true;
            }
        });
    }
}
