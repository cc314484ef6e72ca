/*
 * Builds request payloads for the app's travel, commute, card and approval endpoints and hands
 * them to two Retrofit-generated RetrofitServer clients held by one enum instance. Most methods
 * fill a map or bean with ids read from the static user beans on MobileBussinessApplication and
 * serialize it with AppUtils.getJson. They then pass that JSON string to server together with the
 * fixed "xinglvand" value and a signature of the same string. The push-tag, message, version and
 * login calls go to serverNew instead and hand it the map itself rather than a JSON string. Every
 * call returns a cold Observable that runs the HTTP call on the RxJava io scheduler and delivers
 * results on the Android main thread, so nothing is sent until a caller subscribes; setUrl and
 * setNewUrl swap the clients, and only calls made afterwards use the new address.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.TeamConLoginBean;
import com.ralnelio.hangtianeasygo.bean.VersionsBean;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NeedDealBean;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NewCarCityBean;
import com.ralnelio.hangtianeasygo.tasktravel.bean.TaskApplyBean;
import com.ralnelio.hangtianeasygo.tasktravel.bean.TaskLoginBean;
import com.ralnelio.hangtianeasygo.tmc.bean.BusinessTypeBean;
import com.ralnelio.hangtianeasygo.tmc.bean.CancelCommitBean;
import com.ralnelio.hangtianeasygo.tmc.bean.CheckOverBxBean;
import com.ralnelio.hangtianeasygo.tmc.bean.CommonDialogBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBook;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookMatchPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarBookBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CreateOrderRoot;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.NewSearchBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCancelReasonDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SupportService;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiAirport;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;
import com.ralnelio.hangtianeasygo.tmc.common.bean.ValidAppFormBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CancelReasonBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarEstimateBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarSelectTypeBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CommuteMainBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CompanyAdrressBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSubUesCarBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSuccessBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CreateorderUseBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ExpireThirtyBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FoundUesOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelCarOrderListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelcardSelectBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuleCardListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.IsPopBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewCarOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewFuelCarOrderListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewOneCradBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardRechageSubmitBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.UseOrderInfoBean;
import com.ralnelio.hangtianeasygo.tmc.hotel.bean.HotelPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.AirValidOrderBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneListBean;
import com.ralnelio.hangtianeasygo.tmc.train.interfaces.RetrofitServer;
import com.ralnelio.hangtianeasygo.tmc.utils.AppDeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Url;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.google.gson.Gson;
import com.ta.utdid2.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An enum with a single constant gives a process-wide singleton. Every method reaches its clients
 * through INSTANCE, so all screens share the same two service fields, and a setUrl or setNewUrl
 * call from anywhere changes the target for everyone.
 */
public enum DataManager {
    INSTANCE;

    private static final String TAG = "DataManager1";
    private static Gson gson;
    /**
     * The main client is built once, when the enum initializes, with the base address Url.getUrl()
     * returns at that moment. Its application interceptor adds identity and device headers to each
     * request. The network interceptor from debugLogging runs after it, so logged requests show
     * those headers. Gson parses the responses and the call adapter turns each call into an
     * RxJava2 Observable.
     */
    private RetrofitServer server = new Retrofit.Builder().baseUrl(Url.getUrl()).client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Header values are read when each request is sent, not when the client is built, so a
            // token stored after login is used by the next request without rebuilding anything.
            // The screen header joins width and height with an x, so 1080 and 2340 become
            // "1080x2340", and net carries the name of the network-type enum constant. OkHttp
            // rejects a null header value, so getToken and the device helpers must return non-null
            // strings here.
            return chain.proceed(chain.request().newBuilder().addHeader("version", AppUtils.getVersionName(Utils.getContext())).addHeader("token", MobileBussinessApplication.getToken()).addHeader("os", AppDeviceUtils.getSDKVersionName()).addHeader("from", "android").addHeader("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight()).addHeader("model", AppDeviceUtils.getModel()).addHeader("net", AppDeviceUtils.getNetworkType().name()).build());
        }
    }).addNetworkInterceptor(debugLogging()).build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServer.class);
    // 新接口服务，不带token请求头
    private RetrofitServer serverNew = new Retrofit.Builder().baseUrl("https://api.example").client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request().newBuilder().addHeader("version", AppUtils.getVersionName(Utils.getContext()))
                    .addHeader("os", AppDeviceUtils.getSDKVersionName()).addHeader("from", "and")
                    .addHeader("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight())
                    .addHeader("model", AppDeviceUtils.getModel()).addHeader("net", AppDeviceUtils.getNetworkType().name()).addHeader("appKey","CHANNEL_AND")
                    .build());
        }
    }).addNetworkInterceptor(debugLogging()).build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServer.class);

    /**
     * Replaces server with a client for the given base address, rebuilding the OkHttp client and
     * interceptors with the same headers as the field initializer. Retrofit rejects a base URL
     * whose path does not end in a slash. Observables already obtained from the old service keep
     * the old address; only calls that read INSTANCE.server after this assignment use the new one.
     */
    public void setUrl(String url) {
        server = new Retrofit.Builder().baseUrl(url).client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Keep this header list in step with the field initializer above, because
                // whichever client is current decides what the backend receives.
                return chain.proceed(chain.request().newBuilder().addHeader("version", AppUtils.getVersionName(Utils.getContext())).addHeader("token", MobileBussinessApplication.getToken()).addHeader("os", AppDeviceUtils.getSDKVersionName()).addHeader("from", "android").addHeader("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight()).addHeader("model", AppDeviceUtils.getModel()).addHeader("net", AppDeviceUtils.getNetworkType().name()).build());
            }
        }).addNetworkInterceptor(debugLogging()).build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServer.class);
    }

    // 新接口服务的地址切换，与setUrl相同
    public void setNewUrl(String url) {
        // Rebuilds serverNew for the new address with the token-free header set and the appKey
        // header. Observables created before the swap stay bound to the previous client.
        serverNew = new Retrofit.Builder().baseUrl(url).client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder().addHeader("version", AppUtils.getVersionName(Utils.getContext()))
                        .addHeader("os", AppDeviceUtils.getSDKVersionName()).addHeader("from", "and")
                        .addHeader("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight())
                        .addHeader("model", AppDeviceUtils.getModel()).addHeader("net", AppDeviceUtils.getNetworkType().name()).addHeader("appKey","CHANNEL_AND")
                        .build());
            }
        }).addNetworkInterceptor(debugLogging()).build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServer.class);
    }

    /**
     * Returns a wrapper that decides for each request whether to log. On a debuggable build it
     * delegates to the body-level logger; otherwise it forwards the request untouched. Each call
     * creates its own logger, so each client built in this class gets a separate instance.
     */
    private static Interceptor debugLogging() {
        final Interceptor logging = new XHttpLoggingInterceptor().setLevel(XHttpLoggingInterceptor.Level.BODY);
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // FLAG_DEBUGGABLE is read from the running app's ApplicationInfo on every request.
                // A build without that flag never reaches the body logger and pays only for a bit
                // test.
                if ((Utils.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    return logging.intercept(chain);
                }
                // With logging off, the request goes on down the chain unchanged.
                return chain.proceed(chain.request());
            }
        };
    }

    public  Observable<Result<ArrayList<PlaneListBean.CangweisBean>>> getPlaneListDetail(final Map<String, Object> map) {
        // The caller's map is serialized as given, and no user or company ids are added here, so
        // the map must already hold everything the endpoint needs.
        String data=AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", data);
        // The signature is computed from the very string that is sent, so the payload must be
        // complete before getSign is called. INSTANCE.server is read at call time, so an earlier
        // setUrl takes effect here.
        return INSTANCE.server.getPlaneListDetail(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //新的接口+++++++++++++
    public  Observable<NewResult> getPushTag(Map<String, Object> map) {

        // The map goes to serverNew as it is, with no JSON conversion, no signature and no token
        // header, and the result type is the raw NewResult.
        android.util.Log.i(TAG, "提交的json字符串 " + map);

        return INSTANCE.serverNew.getPushTag(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public  Observable<NewResult<ArrayList<CommonDialogBean>>> getAllMsg(Map<String, Object> map) {
        // str is built only for the log line below. The sign it prints comes from the map in its
        // own iteration order, so it can differ from the sign actually sent when that order is not
        // key order.
        String str = ConvalesceMaps.buildMap(map);
        android.util.Log.i(TAG, "提交的json字符串 " + CommonRequestParams.getConSign(str));
        // The request still carries the original map. Its signature comes from getConSign, not the
        // getSign used by the server calls, over the string built from the sorted map.
        Log.i(TAG, "提交sssssssssn字符串 " + map.toString());
        // 签名按key排序后计算，请求参数保持原样
        return INSTANCE.serverNew.getAllMsg(map,CommonRequestParams.getConSign(ConvalesceMaps.buildMap(ConvalesceMaps.sortMapByKey(map))))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }




    /**
     * Uses the same unsigned serverNew path as getPushTag, with the payload typed as VersionsBean.
     */
    public  Observable<NewResult<VersionsBean>> getVersions(Map<String, Object> map) {
        android.util.Log.i(TAG, "提交的json字符串 " + map);
        return INSTANCE.serverNew.getVersions(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }





    public  Observable<NewResult<TeamConLoginBean>> getNewLogin(Map<String, Object> map) {

        // Only the key set is logged, so the values in this map are kept out of the log. The map
        // is sent unsigned through serverNew.
        android.util.Log.i(TAG, "提交的json字符串 " + map.keySet());
        return INSTANCE.serverNew.getNewLogin(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索火车站，机场，酒店  城市和入参
     *
     * @return
     */
    public Observable<Result<NewSearchBean>> getCityAddress(String city, String input) {

        // The city and the search input are the only fields; no user or company id is added to
        // this search.
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("input", input);
        String data = AppUtils.getJson(map);
        Log.i(TAG, "getCityCode: data" + data);
        return INSTANCE.server.getCityAddress(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过地址转换城市
     *
     * @param data
     * @return
     */
    public Observable<Result<CityDTO>> getCityCode(CityDTO data) {

        // A raw Map holds values of mixed types: the user id as a String, the company id as
        // getCompanyid returns it, and the coordinates as CityDTO returns them. mUserInfoBean is
        // dereferenced without a null check, so this call needs a logged-in travel user, and data
        // must be non-null.
        Map map = new HashMap<>();
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        map.put("lng", data.getLng());
        map.put("lat", data.getLat());

        String json = AppUtils.getJson(map);
        Log.i(TAG, "getCityCode: data" + json);
        return INSTANCE.server.getCityCode(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询乘车人的酒店差旅政策
     *
     * @param ubLIst
     * @param oid
     * @param type
     * @return
     */
    public Observable<Result<HotelPolicyBean>> getHotelNewPolicy(List<UserBean> ubLIst, String oid, String type) {

        // MUtils builds the whole request string from the passenger list, oid and type. The string
        // is signed and sent unchanged.
        String data = MUtils.getRequestStringWithCityIdByPsg(ubLIst, oid, type);
        LogUtils.d("上传的data::" + data);
        return INSTANCE.server.getNewHotelPolicy(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Result<CarCitiesBean>> getCarCitys() {
        // Only the login user id and the company id are sent. The log line computes the signature
        // a second time, only for output.
        Map map = new HashMap<>();
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        String data=AppUtils.getJson(map);
        Log.i(TAG, "getCarCitys: "+data+" \n"+CommonRequestParams.getSign(data));
        return INSTANCE.server.getNewCarCitys(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询所有可用用车类型
     *
     * @param data
     * @return
     */
    public Observable<Result<SupportService>> getCarServices(CityDTO data) {
        // The company id is sent under both cid and companyid. The city code and coordinates come
        // from the CityDTO, so data must be non-null and mUserInfoBean must be set.
        Map map = new HashMap<>();
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        map.put("companyid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        map.put("cityCode", data.getCode());
        map.put("lat", data.getLat());
        map.put("lng", data.getLng());
        String json = AppUtils.getJson(map);
        Log.i(TAG, "getCarServices: " + json);
        return INSTANCE.server.getCarServices(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询航班
     */

    public Observable<Result<PlaneNoData>> queryPlaneNo(PlaneNoData data) {
        // Writes the company and user ids into the caller's PlaneNoData before it is serialized,
        // so the passed object is changed by this call.
        data.setCid(MobileBussinessApplication.mUserInfoBean.getCompanyid());
        data.setLoginuserid(MobileBussinessApplication.mUserInfoBean.getId());
        String json = AppUtils.getJson(data);
        return INSTANCE.server.queryPlaneNo(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 估价接口
     *
     * @param request
     * @return
     */
    public Observable<Result<EstimatePriceDTO>> getCarType(EstimatePriceRequest request) {
        //添加用户ID
        if (MobileBussinessApplication.mUserInfoBean != null) {
            // The ids are cast to long and set only when a travel user exists. Otherwise whatever
            // the caller put in those fields is sent.
            request.setEmployeeId((long) MobileBussinessApplication.mUserInfoBean.getId());
            request.setCompanyId((long) MobileBussinessApplication.mUserInfoBean.getCompanyid());
        }
        //判断是否为现在用车
        if (request.getIsNowTaxi() != null && request.getIsNowTaxi() == 1) {
            // For an immediate ride (isNowTaxi equal to 1), the departure time is overwritten with
            // the current time from TimeUtils.getNowString. The null check comes first so that a
            // missing flag does not throw when it is unboxed. With isNowTaxi 0 or null, the
            // caller's departure time is sent unchanged.
            request.setDepartureTime(TimeUtils.getNowString());
        }
        String json = AppUtils.getJson(request);
        System.out.println("data::ss:  "+json);
        return INSTANCE.server.getCarType(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 行程申请查询
     *
     * @param data
     * @return
     */
    public  Observable<Result<BookMatchPolicyBean>> getCarBookPolicyInfo(Map<String, String> data) {
        // The map is serialized exactly as the caller built it; no ids are added.
        String json = AppUtils.getJson(data);
        return INSTANCE.server.getCarBookPolicyInfo(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用车校验
     *
     * @param data
     * @return
     */
    public  Observable<Result<BookBook>> getBookParameter(BookBookRequest data) {
        // Overwrites the user and company fields on the caller's request: loginuserid and cid as
        // Strings, companyid as a long, and orderFrom fixed at 3 on every call, whatever the
        // caller set. mUserInfoBean must be non-null.
        data.setLoginuserid(String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        data.setCompanyid((long) MobileBussinessApplication.mUserInfoBean.getCompanyid());
        data.setCid(String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        data.setOrderFrom(3);
        String json = AppUtils.getJson(data);
        return INSTANCE.server.getBookParameter(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 所有航站楼查询
     *
     * @return
     */
    public Observable<Result<ArrayList<TaxiFlightModel>>> queryFlight() {
        // Sends only the user id and the company id, the latter twice under cid and companyid. The
        // request holds no city or airport.
        Map map = new HashMap<>();
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        map.put("companyid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        String data = AppUtils.getJson(map);
        return INSTANCE.server.queryFlight(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 下单接口
     *
     * @param data
     * @return
     */
    public  Observable<Result<CreateOrderRoot>> createTaxiOrder(CarBookBean.OrderBean data) {
        // The order bean is sent as the caller filled it. Unlike getBookParameter, this method
        // adds no user or company ids, so those must already be set on the bean.
        String json = AppUtils.getJson(data);
        android.util.Log.d("ddddddddddddsdsdsdsd", json);
        return INSTANCE.server.createTaxiOrder(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询取消原因
     *
     * @return
     */
    public Observable<Result<ArrayList<StaticCancelReasonDTO>>> getCarCancelReasons() {
        // Sends the same user-id and company-id pair as getCarCitys to the cancel-reason endpoint.
        Map map = new HashMap<>();
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", MobileBussinessApplication.mUserInfoBean.getCompanyid());
        String json = AppUtils.getJson(map);
        return INSTANCE.server.getCarCancelReasons(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 机场，火车站，酒店列表
     *
     * @return
     */
    public  Observable<Result<Result<ArrayList<TaxiAirport>>>> getCarOrderList(Map<String, String> map) {
        // Adds loginuserid and cid to the caller's own map, replacing any earlier values under
        // those keys. The map must be mutable, since an unmodifiable map throws
        // UnsupportedOperationException, and the caller sees the added entries afterwards. The
        // response is a Result wrapped around another Result that holds the list.
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        String data = AppUtils.getJson(map);
        return INSTANCE.server.getCarOrderList(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public  Observable<Result<ArrayList<TerminalDTO>>> getTerminal(String cityCode, String airport) {
        Map<String, String> map = new HashMap<>();
        map.put("cityCode", cityCode);
        // airport is left out of the payload when StringUtils.isEmpty reports it empty, so the key
        // is absent rather than sent blank. cityCode is always put.
        if (!StringUtils.isEmpty(airport))
            map.put("airport", airport);
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        String data = AppUtils.getJson(map);
        return INSTANCE.server.getTerminal(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public  Observable<Result<ArrayList<TrainStraionDTO>>> getTrainStation(String cityCode) {
        Map<String, String> map = new HashMap<>();
        // Has the same shape as getTerminal but without the airport entry.
        map.put("cityCode", cityCode);
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        String data = AppUtils.getJson(map);
        return INSTANCE.server.getTrainStation(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 通勤首页
    public  Observable<Result<CommuteMainBean>> getTongqinMain() {
        Map<String, String> map = new HashMap<>();
        // The commute endpoints read commutingUserInfoBean, not the travel user. When it is null,
        // userid is sent as an empty string instead of the call failing.
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getTongqinMain(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //  一卡通首页 详情
    public  Observable<Result<OneCardBean>> getOneCardItemInfo() {
        Map<String, String> map = new HashMap<>();
        // Sends the same userid-only payload as getTongqinMain to the card-detail endpoint.
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getOnecardIteminfo(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 一卡通首页 充值接口
    public  Observable<Result<OneCardRechageSubmitBean>> getOneCardRecharge(int cardid) {
        // A Map<String, Object> lets cardId stay a number in the JSON while userid is a string.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("cardId", cardid);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getOnecardRecharge(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 一卡通  提取卡
    public  Observable<Result> getOneCardExtractcard(String orderno) {
        // The response is typed as a raw Result, so callers get no typed payload back.
        Map<String, String> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("orderNo", orderno);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getOnecardExtractcard(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 一卡通确认激活
    public  Observable<Result<OneCardRechageSubmitBean>> getOneCardCommitCode(String idcardNo, String orderno) {
        // Mind the argument order: the first parameter is sent as checkCode and the second as
        // orderNo. This overload and the (int, int) one below share a name and differ only in
        // their parameter types.
        Map<String, String> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("orderNo", orderno);
        map.put("checkCode", idcardNo);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getOnecardCommitcode(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 一卡通订单接口提交
    public  Observable<Result<OneCardOrderBean>> getOneCardCommitCode(int page, int pagesize) {
        // This overload pages the card orders. page and pageSize are boxed as Integers and so
        // appear in the JSON as numbers, while getUseOrderList sends them as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("page", page);
        map.put("pageSize", pagesize);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getOnecardOrder(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    // 新的一卡通接口
    public  Observable<Result<NewOneCradBean>> getNewOneCardOrder(int page, int pagesize,String mydate,String twodate,boolean isfilter,String filterType) {
        // queryTimeType is always sent, and the two date strings go under different keys depending
        // on isfilter.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("page", page);
        map.put("pageSize", pagesize);
        map.put("queryTimeType", filterType);
        // With isfilter true, mydate and twodate go to queryMonth and queryMonthEnd; with false,
        // the same two values go to startQueryTimeStr and endQueryTimeStr. Only one of these pairs
        // is ever in the payload.
        if(isfilter){
            map.put("queryMonth", mydate);
            map.put("queryMonthEnd", twodate);
        } else {
            map.put("startQueryTimeStr", mydate);
            map.put("endQueryTimeStr", twodate);
        }
        String json = AppUtils.getJson(map);

        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getNewOnecardOrder(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 获取公司归属地址
    public  Observable<Result<CompanyAdrressBean>> getcompanyAddress() {
        // The commute user's ids go under the travel-style keys loginuserid and cid, and both fall
        // back to empty strings when no commute user is set.
        Map<String, String> map = new HashMap<>();
        map.put("loginuserid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("cid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCompanyAddress(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 查预估价
    public  Observable<Result<CarSelectTypeBean>> getCarEsTimate(CarEstimateBean map) {
        // This method is overloaded with the ConfirmSubUesCarBean version below, and the
        // argument's static type picks the endpoint; this one calls getCarEstimate. The bean is
        // serialized as the caller filled it.
        String json = AppUtils.getJson(map);
        System.out.println("data  "+json);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCarEstimate(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //车型确认提交
    public  Observable<Result<ConfirmSuccessBean>> getCarEsTimate(ConfirmSubUesCarBean map) {
        // This overload sends to getTqCarBook and returns ConfirmSuccessBean, so a bean of the
        // other type reaches the other endpoint.
        String json = AppUtils.getJson(map);
        System.out.println("data  "+json);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getTqCarBook(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 创建用车订单
    public  Observable<Result<FoundUesOrderBean>> getCreateorder(CreateorderUseBean map) {
        // The bean is sent as built, and no commute user id is added here.
        String json = AppUtils.getJson(map);
        System.out.println("data  "+json);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCreateorder(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    // 通勤订单详情查询
    public  Observable<Result<UseOrderInfoBean>> getCommuteCarDetail(String orderno) {
        Map<String, Object> map = new HashMap<>();
        // getId() is boxed directly, so userid is a JSON number when a commute user exists and an
        // empty string otherwise.
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : "");
        map.put("orderno", orderno);
        String json = AppUtils.getJson(map);
        System.out.println("data  "+json);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCommuteCarDetail(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 通勤订单取消原因
    public  Observable<Result<List<CancelReasonBean>>> getCancelReason() {
        Map<String, Object> map = new HashMap<>();
        // loginuserid and cid likewise switch between numbers and empty strings, depending on
        // whether a commute user is set.
        map.put("loginuserid", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : "");
        map.put("cid", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getCompanyid() : "");
        String json = AppUtils.getJson(map);
        System.out.println("data  "+json);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCancelReason(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 通勤取消提交接口
    public  Observable<Result<CancelCommitBean>> getCancelCommit(String innerId, String id, boolean forceFlag) {
        // innerId is sent as reason and id as orderno, and force is a JSON boolean. The commute
        // user's id appears under both operationId and loginuserid, and the name goes to
        // operationName.
        Map<String, Object> map = new HashMap<>();
        map.put("reason", innerId);
        map.put("orderno", id);
        map.put("force", forceFlag);
        map.put("operationName", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getName() : "");
        map.put("operationId", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : "");
        map.put("loginuserid", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : "");
        map.put("cid", MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getCompanyid() : "");
        String json = AppUtils.getJson(map);
        System.out.println("data  "+json);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCancelCommit(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    // 通勤订单分页查询
    public  Observable<Result<CarOrderBean>> getUseOrderList(int page,int pagesize) {
        // page and pageSize are turned into strings here, so page 2 is sent as "2" rather than 2.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("cid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()) : "");
        map.put("page", page+"");
        map.put("pageSize", pagesize+"");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getUseOrderList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    // 新通勤订单分页查询
    public  Observable<Result<NewCarOrderBean>> getNewUseOrderList(int page, int pagesize, String loseTime, String getTime, boolean isMonth, String filtertype) {
        // Uses the same split as getNewOneCardOrder: isMonth puts loseTime and getTime into either
        // the queryMonth pair or the startQueryTimeStr pair. Page values are strings here, and cid
        // is included.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("cid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()) : "");
        map.put("page", page+"");
        map.put("pageSize", pagesize+"");
        map.put("queryTimeType", filtertype);
        if(isMonth){
            map.put("queryMonth", loseTime);
            map.put("queryMonthEnd", getTime);
        } else {
            map.put("startQueryTimeStr", loseTime);
            map.put("endQueryTimeStr", getTime);
        }
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getNewUseOrderList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // 查询城市列表服务
    public  Observable<Result<CarCitiesBean>> getCommuteCarCitys() {
        // A raw Map mixes types: loginuserid as a String and cid as an Integer, each falling back
        // to an empty string without a commute user. The log line recomputes the signature only
        // for output.
        Map map = new HashMap<>();
        map.put("loginuserid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("cid", MobileBussinessApplication.commutingUserInfoBean != null ? Integer.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()) : "" );
        String data=AppUtils.getJson(map);
        Log.i(TAG, "getCarCitys: "+data+" \n"+CommonRequestParams.getSign(data));
        return INSTANCE.server.getCommuteCarCitys(data,"xinglvand",CommonRequestParams.getSign(data)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }




    // 加油卡订单
    public  Observable<Result<FuelCarOrderListBean>> getFuelCardOrderlist(int page, int pagesize) {
        // The no-argument overload below lists the cards instead. This one pages the fuel-card
        // orders and sends the page values as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("page", page+"");
        map.put("pageSize", pagesize+"");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getFuelCardOrderlist(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    //新的加油卡订单
    public  Observable<Result<NewFuelCarOrderListBean>> getNewFuelCardOrderList(int page, int pagesize, String fuelcardNo, String fuelcardId, boolean isMonth, String filterType) {
        // fuelcardNo and fuelcardId fill the time-range keys: isMonth puts them under queryMonth
        // and queryMonthEnd, otherwise under startQueryTimeStr and endQueryTimeStr.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("page", page+"");
        map.put("pageSize", pagesize+"");
        map.put("queryTimeType", filterType);
        if(isMonth){
            map.put("queryMonth", fuelcardNo);
            map.put("queryMonthEnd", fuelcardId);
        } else {
            map.put("startQueryTimeStr", fuelcardNo);
            map.put("endQueryTimeStr", fuelcardId);
        }
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getNewFuelCardOrderList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    // 加油卡列表查询
    public  Observable<Result<FuleCardListBean>> getFuelCardOrderlist() {
        // This overload calls gefuelcarList, so despite the shared name it returns the card list,
        // and only userid is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.gefuelcarList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }




    // 指定加油卡余额查询
    public  Observable<Result<FuelcardSelectBean>> getFuelcarSelectList(String fuelCardNo,String idNo) {
        // The card number and idNo are sent next to userid, as the caller passed them.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("fuelCardNo", fuelCardNo);
        map.put("idNo",idNo );
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getFuelcarSelectList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    // 新的加油卡二级接口
    public  Observable<Result> getFuelcardRecharge(String cardId,String fuelCardNo,String masterCardNo,String idNo) {
        // The four card and identity values are sent as given next to userid, and the response is
        // a raw Result.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("cardId", cardId);
        map.put("fuelCardNo", fuelCardNo);
        map.put("masterCardNo",masterCardNo);
        map.put("idNo", idNo);

        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getFuelcardRecharge(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //获取公司类型
    public  Observable<Result<List<BusinessTypeBean>>> getBusinessType() {
        Map<String, Object> map = new HashMap<>();
        // Only the travel company id is sent; it falls back to an empty string when no user is
        // set.
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getBusinessType(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //提交图片
    public  Observable<Result> getToUploadImg(String url) {
        // url is passed to the service method ahead of the JSON, apart from the signed data, so it
        // is not part of what getSign covers.
        Map<String, Object> map = new HashMap<>();
        map.put("empId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");
        map.put("companyId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getToUploadImg(url,json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //验证申请人是否存在
    public  Observable<Result<TaskApplyBean>> getTaskApplyVerify(String applicantName, String applicantPhone) {
        // No login ids are sent here; the two arguments go out as dispatcherName and
        // dispatcherPhone.
        Map<String, Object> map = new HashMap<>();
        map.put("dispatcherName", applicantName);
        map.put("dispatcherPhone", applicantPhone);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getTaskTravelApplyVerify(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //验证被申请人是否存在
    public  Observable<Result<TaskLoginBean>> getTaskTravelVerify(String phone) {
        // The single phone goes under applicantPhone, the same key getTaskTravelApply uses for its
        // third argument.
        Map<String, Object> map = new HashMap<>();
        map.put("applicantPhone", phone);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getTaskTravelVerify(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //提交接机申请
    public  Observable<Result<TaskApplyBean>> getTaskTravelApply(String applicantName, String applicantPhone, String phone) {
        // Combines both checks' fields: the first two arguments as dispatcher fields and phone as
        // applicantPhone.
        Map<String, Object> map = new HashMap<>();
        map.put("dispatcherName", applicantName);
        map.put("dispatcherPhone", applicantPhone);
        map.put("applicantPhone", phone);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getTaskTravelApply(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //待办列表
    public  Observable<Result<NeedDealBean>> getNeedDealList(String pagenumber, String tasknumber) {
        Map<String, Object> map = new HashMap<>();
        // empId becomes a string by concatenation. The page number and size are passed through as
        // the caller's strings.
        map.put("empId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
        map.put("pageNum", pagenumber);
        map.put("pageSize", tasknumber);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getNeedDealList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    //已办申请列表
    public  Observable<Result<NeedDealBean>> getAlreadyDealList(String pagenumber, String tasknumber) {
        // Sends the same payload as getNeedDealList, to the endpoint for handled applications.
        Map<String, Object> map = new HashMap<>();
        map.put("empId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
        map.put("pageNum", pagenumber);
        map.put("pageSize", tasknumber);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getAlreadyDealList(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //待办详情
    public  Observable<Result<NeedDealBean.ListBean>> getApplyDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        // Only the item id is sent.
        map.put("id", id);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getApplyDetail(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //同意申请
    public  Observable<Result> getapplyAdopt(String id) {
        // Only the id is sent, and the response is a raw Result.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getapplyAdopt(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //拒绝申请
    public  Observable<Result> getapplyRefuse(String id, String reason) {
        // Sends the id together with the caller's reason text.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("reason", reason);
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getapplyRefuse(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //常用发布任务人
    public  Observable<Result> gettravelLeave() {
        Map<String, Object> map = new HashMap<>();
        // The travel user id is sent under applicantId, or an empty string without a user.
        map.put("applicantId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.gettravelLeave(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //获取新app的城市
    public  Observable<Result<NewCarCityBean>> getNewTaxiQuery() {
        Map<String, Object> map = new HashMap<>();
        // The travel company id is sent under comId.
        map.put("comId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getNewTaxiQuery(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
}

    //用车事由检验
    public  Observable<Result<ValidAppFormBean>> getValidBusinessAppForm(String empId,String businessType,String originCode,String arriveCode,String approvalno)
    {
        // empId goes under the plural key empIds, and the caller's codes under the lowercase keys
        // origincode and arrivecode. cid and loginuserid come from the travel user, not from the
        // arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("businessType", businessType);
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");
        map.put("loginuserid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId()+"" : "");
        map.put("origincode", originCode);
        map.put("arrivecode",arriveCode);
        map.put("approvalno",approvalno);
        map.put("empIds", empId);

        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getValidBusinessAppForm(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //新taxi检验
    public  Observable<Result<ValidAppFormBean>> getNewtaxiBookCheck(String setplace,String arriveplace,String settime,String cityCode,String companyid,String cid)
    {
        // Every id comes from the arguments and none from the user beans: companyid as given, the
        // cid argument under tjempid, and fromType fixed to "0".
        Map<String, Object> map = new HashMap<>();
        map.put("companyid", companyid);
        map.put("tjempid", cid);
        map.put("fromType", "0");
        map.put("setplace", setplace);
        map.put("arriveplace", arriveplace);
        map.put("settime",settime);
        map.put("cityCode", cityCode);

        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getNewtaxiBookCheck(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //是否弹框
    public  Observable<Result<IsPopBean>> getIsPop()
    {
        Map<String, Object> map = new HashMap<>();
        // Uses camel-case userId and companyId keys filled from the commute user.
        map.put("userId", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("companyId", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()) : "");

        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getIsPop(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //查询我的积分
    public  Observable<Result<IsPopBean>> getMyScore()
    {
        Map<String, Object> map = new HashMap<>();
        // Sends the same payload as getIsPop, and the response is parsed into IsPopBean as well.
        map.put("userId", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()) : "");
        map.put("companyId", MobileBussinessApplication.commutingUserInfoBean != null ? String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()) : "");

        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getMyScore(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    //用户30天内将过期积分
    public  Observable<Result<ArrayList<ExpireThirtyBean>>> getOverdueScore()
    {
        Map<String, Object> map = new HashMap<>();
        // Unlike the two calls above, this one reads the travel user, mUserInfoBean, for the same
        // userId and companyId keys.
        map.put("userId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");
        map.put("companyId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getOverdueScore(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //订单检测
    public  Observable<Result> getCheckNotFinished()
    {
        Map<String, Object> map = new HashMap<>();
        // Sends the travel user id as userid and the company id as cid.
        map.put("userid", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCheckNotFinished(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //飞机用车事由校验
    public  Observable<Result<AirValidOrderBean>> getAirValidOrder(String json)
    {
        // Takes JSON that is already serialized; it is signed and sent unchanged, so the caller
        // must produce the exact request body.
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getAirValidOrder(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //检查是否逾期报销
    public  Observable<Result<CheckOverBxBean>> getCheckOverBaoxiao()
    {
        Map<String, Object> map = new HashMap<>();
        // The travel ids go under the keys loginUserId and comId.
        map.put("loginUserId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");
        map.put("comId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        String json = AppUtils.getJson(map);
        LogFactory.d("提交的json字符串-------------->", json);
        return INSTANCE.server.getCheckOverBaoxiao(json,"xinglvand",CommonRequestParams.getSign(json)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
