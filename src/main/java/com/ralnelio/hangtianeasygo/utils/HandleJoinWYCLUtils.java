/*
 * Finishes a login: it stores the returned user in MobileBussinessApplication, requests the
 * payment-type settings for that user's company, and opens HomeActivity with the order email only
 * when that request returns code 200. Either handleData overload starts this chain. The orderEmail
 * field carries the caller's value across to the asynchronous callback that navigates. doSetAlias
 * stands apart: it registers a JPush alias made from the MD5 of the device's unique ID.
 */
package com.ralnelio.hangtianeasygo.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.common.bean.PayTypeResultBean;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.my.lib.UserBean;

import org.json.JSONObject;

public class HandleJoinWYCLUtils {
    private Context mContext;
    /**
     * This is kept as a field because jumpActivity reads it only later, inside the pay-type
     * callback.
     */
    private String orderEmail;
    public HandleJoinWYCLUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void handleData(JSONObject serializedJsonStr,String orderEmail) {
        this.orderEmail = orderEmail;
        String str = serializedJsonStr.toString();
        // Expects a "returnData" object holding a "data" string of user JSON and an integer
        // "status". Because optInt gives 0 for a missing status, such a response goes to the
        // failure branch.
        String data = serializedJsonStr.optJSONObject("returnData").optString("data");
        int status = serializedJsonStr.optJSONObject("returnData").optInt("status");
        Gson gson = new Gson();
        UserBean userInfoBean = gson.fromJson(data, UserBean.class);
        // Only status 200 counts as success. Any other status shows a toast and leaves the stored
        // user untouched.
        if (status == 200) {
            // The user has to be stored before getPayment, because getPayment reads the company id
            // from MobileBussinessApplication.mUserInfoBean.
            MobileBussinessApplication.setmUserInfoBean(userInfoBean);
            LogFactory.d("-----IMEI-----------"+AppUtils.getMD5(DeviceUtils.getUniqueID()));
            getPayment();

        } else {
            ToastUtils.showTextToast("登录失败");
        }

    }

    /**
     * Takes an already parsed user and status, then follows the same path as the JSON overload.
     */
    public void handleData(UserBean userInfoBean, int status, String orderEmail) {
        this.orderEmail = orderEmail;
        if (status == 200) {
            MobileBussinessApplication.setmUserInfoBean(userInfoBean);
            LogFactory.d("-----IMEI-----------"+AppUtils.getMD5(DeviceUtils.getUniqueID()));
            getPayment();

        } else {
            ToastUtils.showTextToast("登录失败");
        }

    }

    public void doSetAlias() {
        // 以设备唯一标识的MD5作为别名
        String alias =  AppUtils.getMD5(DeviceUtils.getUniqueID());
        Set<String> tagSet = null;

        JPushInterface.setAliasAndTags(mContext, alias, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // Only code 0 is logged as success; 6002 and every other code are only logged,
                // with no retry.
                switch (code) {
                    case 0:
                        LogFactory.d("setAlias------->", "success");
                        break;
                    case 6002:
                        LogFactory.d("setAlias------->", "failed " );
                        break;
                    default:
                        LogFactory.d("setAlias----errorCode--->", code + "");
                }
            }
        });

    }

    /**
     * 获取支付类型
     */
    private void getPayment() {
        Map<String, String> pMap = new HashMap<>();
        // The company id is sent as a string under "cid", and the map is converted to JSON by
        // AppUtils.getJson.
        pMap.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        RetrofitUtil.getPayType(this.mContext, AppUtils.getJson(pMap), PayTypeResultBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String message, Object data) {
                // Only code 200 stores the pay type, clears isShowVersionUpdate and navigates. A
                // non-200 reply and a transport failure both end in the same toast with no
                // navigation.
                if (code == 200) {
                    MobileBussinessApplication.getApplication().setmPayType((PayTypeResultBean) data);
                    MobileBussinessApplication.getApplication().isShowVersionUpdate = false;
                    toHome();
                } else {
                    ToastUtils.showTextToast("获取支付配置失败");
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("获取支付配置失败");
                return false;
            }
        });
    }

    private void toHome() {
        jumpActivity(0);
    }

    /**
     * Only topage 0 fills in a target; toHome is the only caller and passes 0.
     */
    private void jumpActivity(int topage) {
        Intent it = new Intent();
        if (topage == 0) {
            it.setClass(mContext, HomeActivity.class);
            it.putExtra("order_email", orderEmail);
            LogFactory.e("LoginInActivity-------123-------》》》" + orderEmail);
        }
        // No new-task flag is added, so the Context given to the constructor needs to be an
        // Activity.
        mContext.startActivity(it);
    }

}
