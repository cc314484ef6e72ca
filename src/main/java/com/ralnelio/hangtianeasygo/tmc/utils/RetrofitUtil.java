/*
 * Every public call goes through post or postResult into request. request builds the signed form,
 * sends it through the shared static api on an IO thread and reads the reply envelope on the main
 * thread. A private Handler adapter turns that envelope into one of the two callback shapes.
 * OnResponse gets a ResponseOuterBean rebuilt from status, msg and the data text; OnResultResponse
 * gets the whole body parsed as Result. All calls share the Gson instance and the api proxy.
 * setUrl replaces the proxy for requests started afterwards, and a request already sent keeps the
 * proxy it started with.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnelio.hangtianeasygo.tmc.net.CommonRequestParams;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Callback client of the travel server. Each call posts its JSON to the path named after the call
 * (form fields data, appid and sign, as DataManager sends them) and answers on the main thread:
 * onSuccess with the envelope, its status and message, and its data parsed into the given bean class
 * (null when no class is given); onFailed when the request or the parsing fails. A callback that
 * returns false from onFailed leaves the message to this client, which shows a toast.
 */
public class RetrofitUtil {
    private static final String TAG = "RetrofitUtil";
    /**
     * Sent unchanged as the appid form field of every request.
     */
    private static final String APP_ID = "xinglvand";
    /**
     * Gson instances are thread-safe. This one parses reply data into beans and, for postResult,
     * the whole body into Result.
     */
    private static final Gson gson = new Gson();
    /**
     * Built when the class is first loaded, so an unusable base URL from Url.getUrl fails class
     * initialization instead of failing a single request.
     */
    private static Api api = create(Url.getUrl());

    /**
     * Single generic endpoint. With encoded = true, Retrofit inserts the path without escaping it,
     * so a value such as a/b keeps its slash. Being relative, the path resolves against the base
     * URL. The field map is sent as an application/x-www-form-urlencoded body, and Gson reads each
     * reply into a raw JsonObject.
     */
    interface Api {
        @FormUrlEncoded
        @POST("{path}")
        Observable<JsonObject> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> fields);
    }

    /**
     * Callback of the post wrappers. onFailed returns true when it has told the user itself;
     * returning false makes request show its own toast.
     */
    public interface OnResponse {
        boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data);

        boolean onFailed(Throwable e);
    }

    /**
     * Same contract as OnResponse, but onSuccess receives the whole reply parsed as Result instead
     * of a ResponseOuterBean.
     */
    public interface OnResultResponse {
        boolean onSuccess(Result result, int code, String msg, Object data);

        boolean onFailed(Throwable e);
    }

    /** Switches the server address of every later call. */
    public static void setUrl(String url) {
        // Only requests started after this call use the new proxy. The address must meet the same
        // Retrofit base URL rules as in create.
        api = create(url);
    }

    /**
     * Retrofit requires the base URL to end with a slash, otherwise baseUrl throws
     * IllegalArgumentException. The RxJava2 adapter lets Api return an Observable, and the Gson
     * converter turns the reply into a JsonObject.
     */
    private static Api create(String url) {
        return new Retrofit.Builder().baseUrl(url).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }

    /**
     * extra may be null. bean may be null too, in which case parsed is always null.
     */
    private static void post(Context context, String path, String json, Map<String, String> extra, Class<?> bean, final OnResponse response) {
        request(context, path, json, extra, bean, new Handler() {
            @Override
            public void answer(JsonObject body, int status, String msg, JsonElement data, Object parsed) {
                // String.valueOf on the JsonElement yields its JSON text, so data {"id":3} becomes
                // the string {"id":3}. A missing or JSON-null data field becomes the text null.
                response.onSuccess(new ResponseOuterBean(status, msg, String.valueOf(data)), status, msg, parsed);
            }

            @Override
            public boolean failed(Throwable e) {
                return response.onFailed(e);
            }
        });
    }

    private static void postResult(Context context, String path, String json, Class<?> bean, final OnResultResponse response) {
        request(context, path, json, null, bean, new Handler() {
            @Override
            public void answer(JsonObject body, int status, String msg, JsonElement data, Object parsed) {
                // The body is parsed a second time, whole, into Result. status, msg and parsed
                // still come from the first read in request.
                response.onSuccess(gson.fromJson(body, Result.class), status, msg, parsed);
            }

            @Override
            public boolean failed(Throwable e) {
                return response.onFailed(e);
            }
        });
    }

    /**
     * Adapter between request and the public callback types. answer runs only after the envelope
     * was read without error, and failed reports whether the caller handled the message itself.
     */
    private interface Handler {
        void answer(JsonObject body, int status, String msg, JsonElement data, Object parsed);

        boolean failed(Throwable e);
    }

    private static void request(final Context context, String path, String json, Map<String, String> extra, final Class<?> bean, final Handler handler) {
        // The three standard fields go in first, so extra fields added below overwrite them if a
        // key clashes. sign is derived from json alone.
        Map<String, String> fields = new HashMap<>();
        fields.put("data", json);
        fields.put("appid", APP_ID);
        fields.put("sign", CommonRequestParams.getSign(json));
        if (extra != null) {
            fields.putAll(extra);
        }
        // The network work runs on the RxJava IO scheduler and every callback below runs on the
        // Android main thread, so callers may touch views directly.
        api.post(path, fields).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            // The Disposable is not kept, so nothing here cancels a started request; its callbacks
            // run whenever the reply arrives.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObject body) {
                int status;
                String msg;
                // get returns null when the key is absent. That null is handled by the parse check
                // below and by String.valueOf in post.
                JsonElement data = body.get("data");
                Object parsed;
                // The fields are read into locals inside the try, so a malformed envelope goes to
                // the failure path before any success callback runs.
                try {
                    // A missing status gives a NullPointerException, and a non-numeric one gives a
                    // format or state exception. All of these are RuntimeExceptions caught below.
                    status = body.get("status").getAsInt();
                    // A missing or JSON-null msg becomes the empty string, so answer never
                    // receives a null msg.
                    msg = body.has("msg") && !body.get("msg").isJsonNull() ? body.get("msg").getAsString() : "";
                    // Example: {"status":0,"data":{"a":1}} with a bean class gives status 0, msg
                    // "" and a bean parsed from data. Without a class, or with data absent or
                    // null, parsed is null. A Gson syntax error from a mismatched bean is also a
                    // RuntimeException and ends in onError.
                    parsed = bean == null || data == null || data.isJsonNull() ? null : gson.fromJson(data, bean);
                } catch (RuntimeException e) {
                    // Reuses this observer's own error path, so a bad envelope is logged and
                    // reported through failed just like a network error. The return keeps answer
                    // from running.
                    onError(e);
                    return;
                }
                // This call sits outside the try, so an exception thrown by the caller's success
                // code is not turned into a failure callback here.
                handler.answer(body, status, msg, data, parsed);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "request failed", e);
                // The toast appears only when the callback returned false. It uses the application
                // context rather than the passed context.
                if (!handler.failed(e)) {
                    Toast.makeText(context.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The wrappers from here to versionUpdate differ only in the path string, which is used as the
     * URL path exactly as written. Adding an endpoint means copying one wrapper and changing that
     * string.
     */
    public static void approveChuChaiApply(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "approveChuChaiApply", json, null, bean, response);
    }

    public static void doChuChaiCommitApprove(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "doChuChaiCommitApprove", json, null, bean, response);
    }

    public static void doTrainCommitApprove(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "doTrainCommitApprove", json, null, bean, response);
    }

    public static void getAddTempPass(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getAddTempPass", json, null, bean, response);
    }

    public static void getAllApproveOrder(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getAllApproveOrder", json, null, bean, response);
    }

    public static void getBaoxiaobaselist(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBaoxiaobaselist", json, null, bean, response);
    }

    public static void getBaoxiaoDetailList(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBaoxiaoDetailList", json, null, bean, response);
    }

    public static void getBaoxiaoOrderList(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBaoxiaoOrderList", json, null, bean, response);
    }

    public static void getBudgetProducts(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBudgetProducts", json, null, bean, response);
    }

    public static void getBusinessTravelDelaySubmit(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBusinessTravelDelaySubmit", json, null, bean, response);
    }

    public static void getBusinessTravelInfo(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBusinessTravelInfo", json, null, bean, response);
    }

    public static void getBusinessUrl(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getBusinessUrl", json, null, bean, response);
    }

    public static void getCancelCrmApp(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCancelCrmApp", json, null, bean, response);
    }

    public static void getCancleOrderWithWbReason(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCancleOrderWithWbReason", json, null, bean, response);
    }

    public static void getCarApprove(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarApprove", json, null, bean, response);
    }

    public static void getCarApproveInfo(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarApproveInfo", json, null, bean, response);
    }

    public static void getCarCity(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarCity", json, null, bean, response);
    }

    public static void getCarOrderDetail(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarOrderDetail", json, null, bean, response);
    }

    public static void getCarOrderYuYue(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarOrderYuYue", json, null, bean, response);
    }

    public static void getCarPlaneService(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarPlaneService", json, null, bean, response);
    }

    public static void getCarPolicy(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarPolicy", json, null, bean, response);
    }

    public static void getCarWaitInfo(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCarWaitInfo", json, null, bean, response);
    }

    public static void getCheckOrderAmount(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCheckOrderAmount", json, null, bean, response);
    }

    public static void getCommitBaoxiao(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCommitBaoxiao", json, null, bean, response);
    }

    public static void getComModuleName(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getComModuleName", json, null, bean, response);
    }

    public static void getComSetting(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getComSetting", json, null, bean, response);
    }

    public static void getCountAddAllowance(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCountAddAllowance", json, null, bean, response);
    }

    public static void getCountAllowance(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getCountAllowance", json, null, bean, response);
    }

    public static void getdelExpense(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getdelExpense", json, null, bean, response);
    }

    public static void getDeptBycompany(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getDeptBycompany", json, null, bean, response);
    }

    public static void getEditBaoxiao(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getEditBaoxiao", json, null, bean, response);
    }

    public static void getEditTempPass(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getEditTempPass", json, null, bean, response);
    }

    public static void getEmployeeList(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getEmployeeList", json, null, bean, response);
    }

    public static void getEmployeeListByIds(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getEmployeeListByIds", json, null, bean, response);
    }

    public static void getExpenseImgSize(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getExpenseImgSize", json, null, bean, response);
    }

    public static void getListByEmployeeId(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getListByEmployeeId", json, null, bean, response);
    }

    public static void getloginBusType(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getloginBusType", json, null, bean, response);
    }

    public static void getMsg(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getMsg", json, null, bean, response);
    }

    public static void getMytravelinfo(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getMytravelinfo", json, null, bean, response);
    }

    public static void getPayType(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getPayType", json, null, bean, response);
    }

    public static void getProjects(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getProjects", json, null, bean, response);
    }

    public static void getPsgList(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getPsgList", json, null, bean, response);
    }

    public static void getReason(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getReason", json, null, bean, response);
    }

    public static void getRemoveEmployee(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getRemoveEmployee", json, null, bean, response);
    }

    public static void getSaveEmployee(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getSaveEmployee", json, null, bean, response);
    }

    public static void getSaveExpense(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getSaveExpense", json, null, bean, response);
    }

    public static void getSpecialReason(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getSpecialReason", json, null, bean, response);
    }

    public static void getTicketText(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getTicketText", json, null, bean, response);
    }

    public static void getTrainBookSwitch(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getTrainBookSwitch", json, null, bean, response);
    }

    public static void getUseAppForm(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "getUseAppForm", json, null, bean, response);
    }

    public static void login12306(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "login12306", json, null, bean, response);
    }

    public static void submitChuChaiApply(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "submitChuChaiApply", json, null, bean, response);
    }

    public static void versionUpdate(Context context, String json, Class<?> bean, OnResponse response) {
        post(context, "versionUpdate", json, null, bean, response);
    }

    /** busType 1 lists the trip forms, 2 those to reimburse. */
    public static void getBusinessTravelList(int busType, Context context, String json, Class<?> bean, OnResponse response) {
        // busType travels as an extra form field beside data, appid and sign; busType 2, for
        // example, adds busType=2.
        Map<String, String> extra = new HashMap<>();
        extra.put("busType", String.valueOf(busType));
        post(context, "getBusinessTravelList", json, extra, bean, response);
    }

    /** url, when given, is the path to post to. */
    public static void doHotelCommitApprove(Context context, String json, String url, OnResponse response) {
        // No bean class is passed, so parsed is always null and callers read the reply from the
        // outer bean. A null url falls back to the default path.
        post(context, url != null ? url : "doHotelCommitApprove", json, null, null, response);
    }

    /** url, when given, is the path to post to. */
    public static void doPlaneApproveCommit(Context context, String json, String url, OnResponse response) {
        // Same shape as doHotelCommitApprove: parsed is always null, and a null url means the
        // default path.
        post(context, url != null ? url : "doPlaneApproveCommit", json, null, null, response);
    }

    /** Uploads a receipt photo (base64) for recognition. */
    public static void getToExpenseImg(Context context, String base64, String json, Class<?> bean, OnResponse response) {
        // The base64 text travels as its own img form field. It is not part of json, so sign does
        // not cover it.
        Map<String, String> extra = new HashMap<>();
        extra.put("img", base64);
        post(context, "getToExpenseImg", json, extra, bean, response);
    }

    /**
     * Uses the Result-shaped callback and sends no extra fields.
     */
    public static void getCountDownInfo(Context context, String json, Class<?> bean, OnResultResponse response) {
        postResult(context, "getCountDownInfo", json, bean, response);
    }

    public static void getDriverLocation(Context context, String json, Class<?> bean, OnResultResponse response) {
        postResult(context, "getDriverLocation", json, bean, response);
    }
}
