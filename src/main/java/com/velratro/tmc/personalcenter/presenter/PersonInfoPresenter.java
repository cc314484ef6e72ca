/*
 * Presenter for the personal info screen. getData looks up the stored user, requests that
 * employee's profile and caches it in personalInfoBean before telling the view to redraw.
 * startPersonPhoneAndEmailEditActivity and the isNotNullPib predicate both depend on that cached
 * value, so they only see data after a successful load.
 */
package com.velratro.tmc.personalcenter.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.personalcenter.activity.PersonPhoneAndEmailEditActivity;
import com.velratro.tmc.personalcenter.interfaces.PersonInfoContract;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;

import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.LinkedHashMap;

import net.my.lib.UserBean;
import net.my.lib.Utils;

public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.V> implements PersonInfoContract.p {
    /**
     * Null until getData gets a 200 response with data; replaced on each later success.
     */
    PersonalInfoBean personalInfoBean;//个人信息数据


    @Override
    public void startPersonPhoneAndEmailEditActivity() {
        // Does nothing before the profile has loaded; otherwise passes the cached mobile and email
        // under the keys "phone" and "email".
        if(Utils.isNotNull(personalInfoBean)){
        Bundle extras = new Bundle();
        extras.putString("phone",personalInfoBean.getMobile());
        extras.putString("email",personalInfoBean.getEmail());
        Utils.startAct(PersonPhoneAndEmailEditActivity.class,extras);
        }
    }

    @Override
    public void getData() {
        if (getMvpView() != null) {
            // A LinkedHashMap keeps cid and empid in insertion order for getJson.
            HashMap<String, String> params = new LinkedHashMap<>();
            UserBean userBean = SpUtil.getObject(getMvpView().getContext(), UserBean.class);
            // Without a stored user no request is made and the view is left unchanged.
            if (userBean != null) {
                params.put("cid", String.valueOf(userBean.getCompanyid()));
                params.put("empid", String.valueOf(userBean.getId()));
                RetrofitUtil.getPersonalInfo(getMvpView().getContext(), AppUtils.getJson(params), PersonalInfoBean.class, new RetrofitUtil.OnResponse() {
                    @Override
                    public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String result, Object data) {
                        if (code == 200 && data != null) {
                            // The view is checked again because it may have gone away while the
                            // request was running.
                            if (getMvpView() != null) {
                                personalInfoBean=(PersonalInfoBean) data;
                                getMvpView().updateView(personalInfoBean);
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailed(Throwable throwable) {
                        return false;
                    }
                });

            }
        }


    }

    public Predicate<PersonalInfoBean> isNotNullPib() {
        return new Predicate<PersonalInfoBean>() {
            @Override
            public boolean test(@NonNull PersonalInfoBean personalInfoBean) throws Exception {
                // Ignores the bean passed in and tests the presenter's cached field instead,
                // handing Utils.handlefilter whether that field is null.
                return Utils.handlefilter(PersonInfoPresenter.this.personalInfoBean == null, "");
            }
        };

    }
}
