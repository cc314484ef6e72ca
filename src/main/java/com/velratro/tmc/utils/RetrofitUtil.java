/*
 * Sends every backend call of the library as an HTTP POST through one shared OkHttp client and
 * reports back on the Android main thread. Each public method only names its endpoint and hands
 * the JSON text to post. post builds the address from the current server string, adds the session
 * token header and wraps the JSON in a form field. The reply is unpacked into a ResponseOuterBean
 * and, when a class is given, its data member is parsed into that class with the shared Gson. The
 * server string is shared static state: setUrl changes it, and only requests built afterwards use
 * the new address.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.train.bean.ResponseOuterBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The library's callback client: each call posts its JSON (form field "json") to the path of its name under
 * "lib/", and answers on the main thread with the outer bean, its status and message, and the data parsed
 * as {@code parseAs} (null when no class is given or the data is absent).
 */
public class RetrofitUtil {

    /**
     * Callbacks for one request; post delivers exactly one of the two per request, always through
     * the main-thread handler, so implementations may touch views. onSuccess means the exchange
     * and the JSON parse worked, not that the server accepted the request: the outer status
     * arrives as code and the caller has to check it.
     */
    public interface OnResponse {
        /**
         * code equals outerBean.getStatus() and msg equals outerBean.getMsg(); data is the object
         * parsed as parseAs, or null when no class was given or the data member was missing or
         * JSON null, so callers cast it to the class they passed.
         */
        boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data);

        /**
         * Receives OkHttp's IOException for network failures, an IOException reading "HTTP " plus
         * the status code for a non-2xx reply, or whatever exception reading or parsing the body
         * threw, such as a Gson syntax error.
         */
        boolean onFailed(Throwable e);
    }

    /**
     * Gson instances are thread-safe, so one instance serves every OkHttp callback thread.
     */
    private static final Gson gson = new Gson();
    /**
     * Bound to the main looper so results posted from OkHttp's background threads reach callers on
     * the UI thread.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One client for all calls, so connections are pooled and reused; connect, read and write may
     * each take up to 15 seconds before the call fails into onFailed.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Base address read when the class is first loaded; post appends "lib/" and the call name
     * directly, so it has to end with a slash, e.g. a base of "X/" yields "X/lib/getCities".
     */
    private static String server = Url.urls.get(Url.using).getUrl();

    /** Switches the server to the address of index {@code type} in Url.urls. */
    public static void setUrl(int type) {
        // Only the address is replaced; calls already enqueued keep the URL they were built with,
        // since post reads server at the moment it builds each request.
        server = Url.getUrl(type);
    }

    public static void approveAirApply(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        // Every wrapper forwards to post with its endpoint as a literal string; that string, not
        // the Java method name, is the last path segment, so renaming a method leaves the request
        // unchanged while editing the string changes the endpoint.
        post("approveAirApply", json, parseAs, onResponse);
    }

    public static void doChuChaiCommitApprove(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("doChuChaiCommitApprove", json, parseAs, onResponse);
    }

    public static void doHotelCommitApprove(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("doHotelCommitApprove", json, parseAs, onResponse);
    }

    public static void doPlaneApproveCommit(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("doPlaneApproveCommit", json, parseAs, onResponse);
    }

    public static void doTrainCommitApprove(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("doTrainCommitApprove", json, parseAs, onResponse);
    }

    public static void getAddOrEditEmpInfo(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getAddOrEditEmpInfo", json, parseAs, onResponse);
    }

    public static void getAlterOrderDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getAlterOrderDetail", json, parseAs, onResponse);
    }

    public static void getApplyNoDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getApplyNoDetail", json, parseAs, onResponse);
    }

    public static void getBindingTrainAccount(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getBindingTrainAccount", json, parseAs, onResponse);
    }

    public static void getBusinessTravelList(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getBusinessTravelList", json, parseAs, onResponse);
    }

    public static void getCities(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getCities", json, parseAs, onResponse);
    }

    public static void getAddRelatedEmployee(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getAddRelatedEmployee", json, parseAs, onResponse);
    }

    public static void getContactsList(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getContactsList", json, parseAs, onResponse);
    }

    public static void getNewPsgsFormat(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getNewPsgsFormat", json, parseAs, onResponse);
    }

    public static void getTrainStopStation(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getTrainStopStation", json, parseAs, onResponse);
    }

    public static void getRelatedEmployeeList(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getRelatedEmployeeList", json, parseAs, onResponse);
    }

    public static void getCostCenter(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getCostCenter", json, parseAs, onResponse);
    }

    public static void getDeleteContacts(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getDeleteContacts", json, parseAs, onResponse);
    }

    public static void getDeptnameByCompany(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getDeptnameByCompany", json, parseAs, onResponse);
    }

    public static void getEmpApproveLevel(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getEmpApproveLevel", json, parseAs, onResponse);
    }

    public static void getHomeBanner(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getHomeBanner", json, parseAs, onResponse);
    }

    public static void getHotelKeyword(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getHotelKeyword", json, parseAs, onResponse);
    }

    public static void getHotelLocations(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getHotelLocations", json, parseAs, onResponse);
    }

    public static void getJtInfo(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getJtInfo", json, parseAs, onResponse);
    }

    public static void getOrder(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getOrder", json, parseAs, onResponse);
    }

    public static void getPeisongAddr(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPeisongAddr", json, parseAs, onResponse);
    }

    public static void getPersonalInfo(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPersonalInfo", json, parseAs, onResponse);
    }

    public static void getPlaneAlterDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPlaneAlterDetail", json, parseAs, onResponse);
    }

    public static void getPlaneNewPolicy(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPlaneNewPolicy", json, parseAs, onResponse);
    }

    public static void getPlaneOrderDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPlaneOrderDetail", json, parseAs, onResponse);
    }

    public static void getPolicy(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPolicy", json, parseAs, onResponse);
    }

    public static void getTrain12306Account(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getTrain12306Account", json, parseAs, onResponse);
    }

    public static void getUnBinding12306Account(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getUnBinding12306Account", json, parseAs, onResponse);
    }

    public static void getWbReason(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getWbReason", json, parseAs, onResponse);
    }

    public static void getZhijiByCompany(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getZhijiByCompany", json, parseAs, onResponse);
    }

    // The personal centre's company settings and the day's sign card.
    public static void getComSetting(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getComSetting", json, parseAs, onResponse);
    }

    public static void getTagByEveryDay(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getTagByEveryDay", json, parseAs, onResponse);
    }

    // Recovering the password: a check code to the phone, then a new password for the right code.
    public static void getFindPswCode(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getFindPswCode", json, parseAs, onResponse);
    }

    public static void findPassword(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("findPassword", json, parseAs, onResponse);
    }

    /**
     * Builds and enqueues the request and returns at once; the callback runs later. A null json is
     * sent as an empty form value rather than left out, so the "json" field is always present.
     */
    private static void post(String name, String json, Class<?> parseAs, OnResponse onResponse) {
        Request request = new Request.Builder()
                .url(server + "lib/" + name)
                .addHeader("token", MyApplication.tokenCode)
                .post(new FormBody.Builder().add("json", json == null ? "" : json).build())
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so both branches below hand their
        // result to main instead of calling onResponse directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for connection errors, timeouts and cancellation; no response exists on
                // this path.
                main.post(() -> onResponse.onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseOuterBean outer = new ResponseOuterBean();
                Object data = null;
                try {
                    // string() reads and closes the body; doing it before the status check means
                    // error replies are consumed and closed too.
                    String body = response.body() == null ? "" : response.body().string();
                    // A non-2xx reply, e.g. 500, becomes IOException("HTTP 500") and reaches
                    // onFailed through the catch below without its body being parsed.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // A body that is not a JSON object throws here; an empty body yields null from
                    // Gson and then fails at o.has, so both cases end in onFailed.
                    JsonObject o = gson.fromJson(body, JsonObject.class);
                    // A missing status counts as 0; a numeric string such as "1" is also accepted
                    // by getAsInt.
                    outer.setStatus(o.has("status") ? o.get("status").getAsInt() : 0);
                    // A missing or JSON-null msg becomes an empty string.
                    outer.setMsg(o.has("msg") && !o.get("msg").isJsonNull() ? o.get("msg").getAsString() : "");
                    JsonElement d = o.get("data");
                    // data is kept as text: absent gives the string "null", a primitive its plain
                    // value ("abc" or "5"), and an object, array or JSON null its JSON text, such
                    // as {"id":1}.
                    outer.setData(d == null ? "null" : d.isJsonPrimitive() ? d.getAsString() : d.toString());
                    // Typed parsing happens only with a class and real data; a shape that does not
                    // fit parseAs throws and is reported through onFailed instead of onSuccess.
                    if (parseAs != null && d != null && !d.isJsonNull()) data = gson.fromJson(d, parseAs);
                } catch (Exception e) {
                    // The return keeps onSuccess from also running, so each request gets a single
                    // callback.
                    main.post(() -> onResponse.onFailed(e));
                    return;
                }
                // Copied into a final local because data is reassigned above and the lambda can
                // only capture an effectively final variable.
                Object parsed = data;
                // Delivered whatever the status value is; the outer bean carries the same status
                // and msg that are passed as code and msg.
                main.post(() -> onResponse.onSuccess(outer, outer.getStatus(), outer.getMsg(), parsed));
            }
        });
    }

    // Flight and train booking calls of the confirm pages' presenters (velratro-plane).
    public static void getPlaneCheckPrice(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        // Like every call here, a price check reported through onSuccess carries its outcome in
        // code; onSuccess alone does not mean the check passed.
        post("getPlaneCheckPrice", json, parseAs, onResponse);
    }

    public static void getPlaneCreateOrder(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPlaneCreateOrder", json, parseAs, onResponse);
    }

    public static void checkTrainRepeatOrder(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("checkTrainRepeatOrder", json, parseAs, onResponse);
    }

    public static void trainSubmitOrder(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("trainSubmitOrder", json, parseAs, onResponse);
    }

    public static void getPlaneList(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPlaneList", json, parseAs, onResponse);
    }

    public static void planeAlterApply(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("planeAlterApply", json, parseAs, onResponse);
    }

    public static void planeReturnApply(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("planeReturnApply", json, parseAs, onResponse);
    }

    public static void getPlaneReturnDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getPlaneReturnDetail", json, parseAs, onResponse);
    }

    public static void getTrainList(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getTrainList", json, parseAs, onResponse);
    }

    public static void trainAlterApply(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("trainAlterApply", json, parseAs, onResponse);
    }

    public static void getTrainReturnDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getTrainReturnDetail", json, parseAs, onResponse);
    }

    public static void trainReturnApply(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("trainReturnApply", json, parseAs, onResponse);
    }

    public static void submitInterSheet(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("submitInterSheet", json, parseAs, onResponse);
    }

    public static void getInterSheetList(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        post("getInterSheetList", json, parseAs, onResponse);
    }

    public static void getInterSheetDetail(Context context, String json, Class<?> parseAs, OnResponse onResponse) {
        // Adding an endpoint needs only another wrapper of this form, since post handles the URL,
        // header, body and result delivery.
        post("getInterSheetDetail", json, parseAs, onResponse);
    }
}
