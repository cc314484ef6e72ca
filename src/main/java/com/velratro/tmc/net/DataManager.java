package com.velratro.tmc.net;

import com.velratro.tmc.plane.intercity.InterNationalRoot;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import android.content.Context;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.usecar.bean.BookBook;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.bean.TaxiOrderListBean;
import com.velratro.tmc.usecar.bean.TaxiOrderRequestParams;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.pages.cancelreason.CancelOrderParam;
import com.velratro.tmc.usecar.pages.orderdetail.TaxiOrderDiverCarLocation;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import com.iolll.liubo.niceutil.NiceUtil;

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

    // ---- Car screens (com.velratro.tmc.usecar): services, places, flights, estimates, booking, orders ----

    private static Map<String, String> carUser() {
        UserBean user = getUser();
        Map<String, String> params = new HashMap<>();
        params.put("loginuserid", String.valueOf(user.getId()));
        params.put("cid", String.valueOf(user.getCompanyid()));
        return params;
    }

    /** The city (code and name) at the given point of {@code city}. */
    public static Observable<BaseResponseBean<CityDTO>> getCityCode(CityDTO city) {
        Map<String, String> params = carUser();
        params.put("lat", city.getLat());
        params.put("lng", city.getLng());
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getCityCode(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The car services the company offers in the city. */
    public static Observable<BaseResponseBean<ArrayList<ServiceDTO>>> getCarServices(CityDTO city) {
        Map<String, String> params = carUser();
        params.put("cityCode", city.getCode());
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getCarServices(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The airport terminals of the city, of one airport when {@code airport} is given. */
    public static Observable<BaseResponseBean<ArrayList<TerminalDTO>>> getTerminal(String cityCode, String airport) {
        Map<String, String> params = carUser();
        params.put("cityCode", cityCode);
        if (!NiceUtil.isEmpty(airport))
            params.put("airport", airport);
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getTerminal(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The railway stations of the city. */
    public static Observable<BaseResponseBean<ArrayList<TrainStraionDTO>>> getTrainStation(String cityCode) {
        Map<String, String> params = carUser();
        params.put("cityCode", cityCode);
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getTrainStation(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The legs of a flight by its number and date. */
    public static Observable<BaseResponseBean<PlaneNoData>> queryPlaneNo(PlaneNoData data) {
        String json = AppUtils.getJson(data);
        return RxRetrofitManager.getInstance().getApiService()
                .queryPlaneNo(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The car types and their prices for a trip. */
    public static Observable<BaseResponseBean<EstimatePriceDTO>> getCarType(EstimatePriceRequest request) {
        String json = AppUtils.getJson(request);
        return RxRetrofitManager.getInstance().getApiService()
                .getCarType(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The travel policy that applies to a car booking ({level, serviceType, carType, cid}). */
    public static Observable<BaseResponseBean<BookMatchPolicyBean>> getCarBookPolicyInfo(Map<String, String> params) {
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getCarBookPolicyInfo(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** Checks a car booking before the order is made and answers the booking model to make it from. */
    public static Observable<BaseResponseBean<BookBook>> getBookParameter(BookBookRequest request) {
        String json = AppUtils.getJson(request);
        return RxRetrofitManager.getInstance().getApiService()
                .getBookParameter(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** Makes the car order. */
    public static Observable<BaseResponseBean<CreateOrderRoot>> createTaxiOrder(CarBookBean.OrderBean order) {
        String json = AppUtils.getJson(order);
        return RxRetrofitManager.getInstance().getApiService()
                .createTaxiOrder(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** One page of car orders. */
    public static Observable<BaseResponseBean<TaxiOrderListBean>> getTaxiOrderList(TaxiOrderRequestParams params) {
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getTaxiOrderList(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** One car order. */
    public static Observable<BaseResponseBean<TaxiOrderDetail>> getTaxiOrderDetail(String orderNo) {
        Map<String, String> params = carUser();
        params.put("orderNo", orderNo);
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getTaxiOrderDetail(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The message of how long the car order has waited for a driver. */
    public static Observable<BaseResponseBean<String>> getCarWaitInfo(String orderNo) {
        Map<String, String> params = carUser();
        params.put("orderNo", orderNo);
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getCarWaitInfo(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** Approves ({@code result} "Y") or rejects ("N") a car order with the approver's reason. */
    public static Observable<BaseResponseBean<String>> approvalTaxiOrder(String orderNo, String result, String reason) {
        Map<String, String> params = carUser();
        params.put("orderNo", orderNo);
        params.put("result", result);
        params.put("reason", reason == null ? "" : reason);
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .approvalTaxiOrder(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** Where the driver of the car order is now. */
    public static Observable<BaseResponseBean<TaxiOrderDiverCarLocation>> taxiOrderDriverLocation(String orderNo) {
        Map<String, String> params = carUser();
        params.put("orderNo", orderNo);
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .taxiOrderDriverLocation(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The reasons a car order can be cancelled for. */
    public static Observable<BaseResponseBean<ArrayList<StaticCancelReasonDTO>>> getCancelReason() {
        String json = AppUtils.getJson(carUser());
        return RxRetrofitManager.getInstance().getApiService()
                .getCancelReason(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** Cancels a car order with its reason. */
    public static Observable<BaseResponseBean<String>> cancelOrder(CancelOrderParam param) {
        String json = AppUtils.getJson(param);
        return RxRetrofitManager.getInstance().getApiService()
                .cancelOrder(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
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

    /** The car travel policy of the travellers. */
    public static Observable<BaseResponseBean<ArrayList<CarPolicy>>> getCarPolicy(ArrayList<UserBean> users) {
        Map<String, String> params = carUser();
        StringBuilder ids = new StringBuilder();
        for (UserBean u : users) {
            if (ids.length() > 0) ids.append(',');
            ids.append(u.getId());
        }
        params.put("empids", ids.toString());
        String json = AppUtils.getJson(params);
        return RxRetrofitManager.getInstance().getApiService()
                .getCarPolicy(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }

    /** The cities where cars can be booked. */
    public static Observable<BaseResponseBean<ArrayList<CityDTO>>> getCarCities() {
        String json = AppUtils.getJson(carUser());
        return RxRetrofitManager.getInstance().getApiService()
                .getCarCities(json, APP_KEY, CommonRequestParams.getSign(json)).compose(RxTransformer.transformer());
    }
}
