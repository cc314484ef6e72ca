/*
 * Asks the server to turn trip employees into user records for the logged-in company, then copies
 * each employee's mobile, cost, item-number and show-code fields onto the matching record and
 * passes the list to a callback. getConvertPsgLists builds the id string with getPsgIdByTripEmps,
 * signs the JSON request and sends it. The reply's data field is parsed into UserBean objects,
 * merged by convertAddInfoToPsg and delivered through ConverEmpListener. Nothing is delivered when
 * the reply holds no records.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformEmployee;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;
import net.my.lib.Utils;

public class ParamsUtil {

    public ConverEmpListener listener;
    /**
     * Joins employee ids with "-", skipping any id already among the ids of psgIds (split at any
     * non-digit); e.g. ids 12 and 34 with psgIds "12" give "34", and with psgIds "123" give "12-34".
     * A null or empty list gives "".
     */
    private static String getPsgIdByTripEmps(List<CrmAppformEmployee> empList,String psgIds){
        StringBuilder sb = new StringBuilder();
        if (empList != null && empList.size() > 0){
            if (!TextUtils.isEmpty(psgIds)){
                for (CrmAppformEmployee employee : empList){
                    // Both sides are compared as decimal strings, so an id is skipped only when it
                    // equals a whole token of psgIds.
                    if (!Arrays.asList(psgIds.split("\\D+")).contains(String.valueOf(employee.getEmployeeid()))){
                        sb.append(String.valueOf(employee.getEmployeeid()));
                        sb.append("-");
                    }
                }

            }else{
                for (CrmAppformEmployee employee : empList){
                    sb.append(String.valueOf(employee.getEmployeeid()));
                    sb.append("-");
                }
            }

            // Each kept id is followed by "-", so the last one is trimmed; when every id was
            // skipped the builder is empty and nothing is removed.
            if (sb.toString().endsWith("-")){
                sb.deleteCharAt(sb.length()-1);
            }
        }
        return sb.toString();
    }

    public static void getConvertPsgLists(Context context, List<CrmAppformEmployee> empList, String psgIds,ConverEmpListener listener){
        UserBean loginInfo = SpUtil.getObject(Utils.getContext(), UserBean.class);
        Map<String, String> params = new HashMap<>();
        // Without a stored login the company id is sent as an empty string.
        params.put("cid", loginInfo != null ? String.valueOf(loginInfo.getCompanyid()) : "");
        params.put("empids", getPsgIdByTripEmps(empList,psgIds));
        String json = AppUtils.dataToJson(params);
        // The signature is computed over the same JSON string that is sent; the request runs on
        // the IO scheduler and the reply is observed on the Android main thread, so the listener
        // is called there.
        RxRetrofitManager.getInstance().getApiService().getConvertEmpFromTrip(json, "xinglvand", CommonRequestParams.getSign(json))
                .subscribeOn(Schedulers.io())//线程管理
                .observeOn(AndroidSchedulers.mainThread())//线程管理
                .subscribe(new RxObserver<BaseResponseBean<String>>(context,false,false) {
                    @Override
                    public void onSuccess(BaseResponseBean<String> baseResponseBean) {
                        String data = baseResponseBean.getData();
                        // The data field holds its own JSON array of users; Gson yields null for a
                        // null string, which the next check covers.
                        List<UserBean> userBeans = new Gson().fromJson(data, new TypeToken<List<UserBean>>() {
                        }.getType());
                        if (userBeans!= null && userBeans.size() > 0){
                            List<UserBean> result = convertAddInfoToPsg(empList, userBeans);
                            if (listener!= null){
                                listener.onConvertSuccess(result);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the server's users in place and returns the same list; each user is checked against
     * every employee by id, so with repeated employee ids the last match wins, and users without a
     * match keep their own values.
     */
    private static List<UserBean> convertAddInfoToPsg(List<CrmAppformEmployee> empList,List<UserBean> userBeans){
        for (UserBean userBean : userBeans){
            for (CrmAppformEmployee employee : empList){
                if (userBean.getId() == employee.getEmployeeid().longValue()){
                    userBean.setMobile(employee.getMobile());
                    userBean.setCostId(employee.getCostId());
                    userBean.setCostName(employee.getCostName());
                    userBean.setItemNumberId(employee.getItemNumber());
                    userBean.setItemNumber(employee.getItemNumberName());
                    userBean.setShowCode(employee.getShowCode());
                }
            }
        }
        return userBeans;
    }

    public interface ConverEmpListener{
        void onConvertSuccess(List<UserBean> empList);
    }

}
