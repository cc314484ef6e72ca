/*
 * Declares the library's server calls for Retrofit, which builds the implementation from these
 * annotations. Every method is a form-encoded POST of the same three fields; the methods differ
 * only in path and in the type read into BaseResponseBean's data. Each call returns a cold
 * Observable: nothing is sent until it is subscribed, and each subscription posts once and emits
 * one BaseResponseBean or an error. Callers such as PHotelDetail get the service from
 * RxRetrofitManager after setting a tag, compose RxTransformer and subscribe an RxObserver. They
 * sign the very json string they pass.
 */
package com.velratro.tmc.net;

import com.velratro.tmc.plane.intercity.InterNationalRoot;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.CertRuleDescribeModel;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;
import com.velratro.tmc.common.bean.newModel.CrmProject;
import com.velratro.tmc.common.bean.newModel.Page;
import com.velratro.tmc.usecar.bean.BookBook;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.bean.TaxiOrderListBean;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.pages.orderdetail.TaxiOrderDiverCarLocation;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The library's API behind RxRetrofitManager: each call posts its JSON with the app key and its signature to
 * the path of its name under "lib/".
 */
public interface RetrofitServer {

    /**
     * The answer's data is read as a plain String and is not parsed into a bean.
     */
    @FormUrlEncoded
    @POST("lib/getH5Url")
    Observable<BaseResponseBean<String>> getH5Url(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/updatePCInfo")
    Observable<BaseResponseBean<String>> updatePCInfo(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getConvertEmpFromTrip")
    Observable<BaseResponseBean<String>> getConvertEmpFromTrip(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/updatePassword")
    Observable<BaseResponseBean<String>> updatePassword(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * data is one Page holding CrmProject items, not a bare list.
     */
    @FormUrlEncoded
    @POST("lib/getNewObtainProjectCenter")
    Observable<BaseResponseBean<Page<CrmProject>>> getNewObtainProjectCenter(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * Paged like getNewObtainProjectCenter, but with CrmCostCenter items.
     */
    @FormUrlEncoded
    @POST("lib/getNewCostCenter")
    Observable<BaseResponseBean<Page<CrmCostCenter>>> getNewCostCenter(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/certRuleDescribe")
    Observable<BaseResponseBean<ArrayList<CertRuleDescribeModel>>> certRuleDescribe(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    // ---- hotels, flights, trains and cars (velratro-features) ----

    @FormUrlEncoded
    @POST("lib/getNewHotelCityList")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelNewCityBean>> getNewHotelCityList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/autoCompleteHotel")
    Observable<BaseResponseBean<ArrayList<com.velratro.tmc.hotel.bean.HotelKeywordSearchNode>>> autoCompleteHotel(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * This call declares java.util.List where most list calls here declare ArrayList, so callers
     * see only the List interface for the hotels.
     */
    @FormUrlEncoded
    @POST("lib/getNewHotelList")
    Observable<BaseResponseBean<java.util.List<com.velratro.tmc.hotel.bean.newbean.HotelDTO>>> getNewHotelList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * PHotelDetail.getData posts hotelNo, checkIn, checkOut and customerNo here and keeps the
     * single HotelDetailDTO from data.
     */
    @FormUrlEncoded
    @POST("lib/getNewHotelDetail")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO>> getNewHotelDetail(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * PHotelDetail posts the very json it sent to getNewHotelDetail. The rooms and rate plans in
     * the RatePlanRes are what its filter works on.
     */
    @FormUrlEncoded
    @POST("lib/getNewHotelRoomRate")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.newbean.RatePlanRes>> getNewHotelRoomRate(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * PHotelDetail posts empidLenvel, an empty geolevel and a price of 0 here. It reads
     * getEmpApproveType from the answer as the rule descriptions its filter checks plans against.
     */
    @FormUrlEncoded
    @POST("lib/getNewHotelBookApprove")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelNewApproveBean>> getNewHotelBookApprove(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelBookApprovePsgs")
    Observable<BaseResponseBean<java.util.List<com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean>>> getNewHotelBookApprovePsgs(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelCheckPrice")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelNewCheckPriceBean>> getNewHotelCheckPrice(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getHotelBookCheckCreatePrice")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.NewHotelBookCheckCreatePriceBean>> getHotelBookCheckCreatePrice(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelBookCreate")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelCreateResponseBean>> getNewHotelBookCreate(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelCreditcard")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelCardVerifyBean>> getNewHotelCreditcard(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * The air check answers with a String in data, while the hotel check below returns a list of
     * SimilarityOrderModel.
     */
    @FormUrlEncoded
    @POST("lib/checkAirRepeatOrder")
    Observable<BaseResponseBean<String>> checkAirRepeatOrder(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/checkHotelRepeatOrder")
    Observable<BaseResponseBean<java.util.List<com.velratro.tmc.hotel.bean.SimilarityOrderModel>>> checkHotelRepeatOrder(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * doHotelOrderPay and getHotelOrderPay answer with different beans: HotelOrderDoPayResult here
     * and HotelOrderPayResult further down.
     */
    @FormUrlEncoded
    @POST("lib/doHotelOrderPay")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.newbean.HotelOrderDoPayResult>> doHotelOrderPay(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getSyncLangchaoAppform")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.LangchaoAppformBean>> getSyncLangchaoAppform(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelBookInit")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelNewBookInitBean>> getNewHotelBookInit(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelBookConfirm")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean>> getNewHotelBookConfirm(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getHotelOrderPay")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.newbean.HotelOrderPayResult>> getHotelOrderPay(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewHotelOrderDetail")
    Observable<BaseResponseBean<com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot>> getNewHotelOrderDetail(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCountyList")
    Observable<BaseResponseBean<ArrayList<County>>> getCountyList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getIdCardTypeList")
    Observable<BaseResponseBean<ArrayList<IdCardType>>> getIdCardTypeList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getEmpCertInfoOfUpdateEmp")
    Observable<BaseResponseBean<com.velratro.tmc.common.bean.EmpAllCertInfoBean>> getEmpCertInfoOfUpdateEmp(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    // ---- Car screens (com.velratro.tmc.usecar) ----

    @FormUrlEncoded
    @POST("lib/getCityCode")
    Observable<BaseResponseBean<CityDTO>> getCityCode(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCarServices")
    Observable<BaseResponseBean<ArrayList<ServiceDTO>>> getCarServices(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getTerminal")
    Observable<BaseResponseBean<ArrayList<TerminalDTO>>> getTerminal(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getTrainStation")
    Observable<BaseResponseBean<ArrayList<TrainStraionDTO>>> getTrainStation(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/queryPlaneNo")
    Observable<BaseResponseBean<PlaneNoData>> queryPlaneNo(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * data is read as one EstimatePriceDTO.
     */
    @FormUrlEncoded
    @POST("lib/getCarType")
    Observable<BaseResponseBean<EstimatePriceDTO>> getCarType(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCarBookPolicyInfo")
    Observable<BaseResponseBean<BookMatchPolicyBean>> getCarBookPolicyInfo(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getBookParameter")
    Observable<BaseResponseBean<BookBook>> getBookParameter(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/createTaxiOrder")
    Observable<BaseResponseBean<CreateOrderRoot>> createTaxiOrder(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getTaxiOrderList")
    Observable<BaseResponseBean<TaxiOrderListBean>> getTaxiOrderList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getTaxiOrderDetail")
    Observable<BaseResponseBean<TaxiOrderDetail>> getTaxiOrderDetail(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * data arrives as a String, as it does for approvalTaxiOrder and cancelOrder.
     */
    @FormUrlEncoded
    @POST("lib/getCarWaitInfo")
    Observable<BaseResponseBean<String>> getCarWaitInfo(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/approvalTaxiOrder")
    Observable<BaseResponseBean<String>> approvalTaxiOrder(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * data is one TaxiOrderDiverCarLocation. The Observable emits once, so each new reading needs
     * a new subscription.
     */
    @FormUrlEncoded
    @POST("lib/taxiOrderDriverLocation")
    Observable<BaseResponseBean<TaxiOrderDiverCarLocation>> taxiOrderDriverLocation(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCancelReason")
    Observable<BaseResponseBean<ArrayList<StaticCancelReasonDTO>>> getCancelReason(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/cancelOrder")
    Observable<BaseResponseBean<String>> cancelOrder(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    // Flights (velratro-plane).
    @FormUrlEncoded
    @POST("lib/getInsuranceRoot")
    Observable<BaseResponseBean<InsuranceRoot>> getInsuranceRoot(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCommonFukuankemu")
    Observable<BaseResponseBean<String>> getCommonFukuankemu(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * data is a single InterNationalRoot, not a list of cities.
     */
    @FormUrlEncoded
    @POST("lib/getAirCityWithAirport")
    Observable<BaseResponseBean<InterNationalRoot>> getAirCityWithAirport(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCarPolicy")
    Observable<BaseResponseBean<ArrayList<CarPolicy>>> getCarPolicy(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCarCities")
    Observable<BaseResponseBean<ArrayList<CityDTO>>> getCarCities(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    // ---- personal centre (s-pcenter) ----

    @FormUrlEncoded
    @POST("lib/getTripApplyList")
    Observable<BaseResponseBean<com.velratro.tmc.personalcenter.bean.trip.CrmAppform>> getTripApplyList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getPlaneOrderList")
    Observable<BaseResponseBean<com.velratro.tmc.plane.bean.PlaneOrderListBean>> getPlaneOrderList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getTrainOrderList")
    Observable<BaseResponseBean<com.velratro.tmc.bean.OrderListBean>> getTrainOrderList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    /**
     * Hotel orders come back as a Page of HotelOrderDetail, while the plane and train order lists
     * use their own list beans.
     */
    @FormUrlEncoded
    @POST("lib/getHotelOrderList")
    Observable<BaseResponseBean<Page<com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail>>> getHotelOrderList(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);
}
