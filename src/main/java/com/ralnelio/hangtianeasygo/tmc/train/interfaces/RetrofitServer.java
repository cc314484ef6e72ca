/*
 * Declares the server's HTTP calls for Retrofit. Each method becomes one form-encoded POST whose
 * body fields come from its parameters, and returns an RxJava Observable that sends the request
 * when subscribed and emits the decoded body once. Most calls decode into Result<T>; the four that
 * take a field map (getPushTag, getAllMsg, getVersions and getNewLogin) decode into NewResult
 * instead. Callers build the field values, pick the threads and must subscribe, since nothing is
 * sent before that.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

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
import com.ralnelio.hangtianeasygo.tmc.net.NewResult;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneNewRuleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The travel server's API (DataManager, RxRetrofitManager). Each call posts to the path named after
 * it; the request is the form fields data (the JSON), appid and sign (CommonRequestParams.getSign of
 * data), and the new service's calls post their parameters as form fields.
 */
public interface RetrofitServer {
    @FormUrlEncoded
    @POST("getPlaneListDetail")
    Observable<Result<ArrayList<PlaneListBean.CangweisBean>>> getPlaneListDetail(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Each map entry becomes a form field. Retrofit throws IllegalArgumentException for a null key
     * or null value in the map, so optional entries must be left out rather than set to null. The
     * raw NewResult leaves the payload type open.
     */
    @FormUrlEncoded
    @POST("getPushTag")
    Observable<NewResult> getPushTag(@FieldMap Map<String, Object> map);

    /**
     * Combines a map with a separate sign field. If the map also holds a sign key, both go into
     * the body and the server receives that field twice.
     */
    @FormUrlEncoded
    @POST("getAllMsg")
    Observable<NewResult<ArrayList<CommonDialogBean>>> getAllMsg(@FieldMap Map<String, Object> map, @Field("sign") String sign);

    /**
     * Map values are sent as their toString() text, so an Integer 3 is posted as 3, while a nested
     * object or list is not turned into JSON.
     */
    @FormUrlEncoded
    @POST("getVersions")
    Observable<NewResult<VersionsBean>> getVersions(@FieldMap Map<String, Object> map);

    /**
     * No appid or sign parameter is declared, so whatever the server expects for them has to be
     * placed in the map.
     */
    @FormUrlEncoded
    @POST("getNewLogin")
    Observable<NewResult<TeamConLoginBean>> getNewLogin(@FieldMap Map<String, Object> map);

    /**
     * The remaining calls use the three-field form. Retrofit percent-encodes each value, so JSON
     * in data needs no escaping by the caller, and a null argument omits that field from the body
     * instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("getCityAddress")
    Observable<Result<NewSearchBean>> getCityAddress(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * An HTTP status outside 200 to 299 reaches subscribers as an error (HttpException), not as a
     * Result to inspect.
     */
    @FormUrlEncoded
    @POST("getCityCode")
    Observable<Result<CityDTO>> getCityCode(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * The declared type is what the converter decodes into; a reply shaped differently fails or
     * leaves bean fields empty, depending on the converter.
     */
    @FormUrlEncoded
    @POST("getNewHotelPolicy")
    Observable<Result<HotelPolicyBean>> getNewHotelPolicy(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getNewCarCitys and getCommuteCarCitys post to different paths but both decode into
     * CarCitiesBean, so changing that bean affects both calls.
     */
    @FormUrlEncoded
    @POST("getNewCarCitys")
    Observable<Result<CarCitiesBean>> getNewCarCitys(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCarServices")
    Observable<Result<SupportService>> getCarServices(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * queryPlaneNo decodes a single PlaneNoData, whereas queryFlight below returns an ArrayList of
     * TaxiFlightModel.
     */
    @FormUrlEncoded
    @POST("queryPlaneNo")
    Observable<Result<PlaneNoData>> queryPlaneNo(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Returns EstimatePriceDTO, while getCarEstimate further down returns CarSelectTypeBean; the
     * two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("getCarType")
    Observable<Result<EstimatePriceDTO>> getCarType(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCarBookPolicyInfo")
    Observable<Result<BookMatchPolicyBean>> getCarBookPolicyInfo(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getBookParameter")
    Observable<Result<BookBook>> getBookParameter(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("queryFlight")
    Observable<Result<ArrayList<TaxiFlightModel>>> queryFlight(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Every subscription repeats the POST, so subscribing twice to this Observable submits the
     * order request twice; share the stream if several observers need the reply.
     */
    @FormUrlEncoded
    @POST("createTaxiOrder")
    Observable<Result<CreateOrderRoot>> createTaxiOrder(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Reasons come back as an ArrayList of StaticCancelReasonDTO; getCancelReason below uses
     * another path and a List of CancelReasonBean.
     */
    @FormUrlEncoded
    @POST("getCarCancelReasons")
    Observable<Result<ArrayList<StaticCancelReasonDTO>>> getCarCancelReasons(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * The only call whose payload is itself a Result. The outer Result's data holds another
     * Result, whose data is the ArrayList of TaxiAirport, so callers unwrap twice and may need to
     * check both levels.
     */
    @FormUrlEncoded
    @POST("getCarOrderList")
    Observable<Result<Result<ArrayList<TaxiAirport>>>> getCarOrderList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getTerminal")
    Observable<Result<ArrayList<TerminalDTO>>> getTerminal(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Stations come as an ArrayList of TrainStraionDTO from the car package, not one of this
     * package's beans.
     */
    @FormUrlEncoded
    @POST("getTrainStation")
    Observable<Result<ArrayList<TrainStraionDTO>>> getTrainStation(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getTongqinMain")
    Observable<Result<CommuteMainBean>> getTongqinMain(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getOnecardIteminfo")
    Observable<Result<OneCardBean>> getOnecardIteminfo(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getOnecardRecharge and getOnecardCommitcode post to different paths but share the result
     * type OneCardRechageSubmitBean.
     */
    @FormUrlEncoded
    @POST("getOnecardRecharge")
    Observable<Result<OneCardRechageSubmitBean>> getOnecardRecharge(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Raw Result: the payload has no declared type, so callers must check and cast whatever it
     * holds. The same goes for the other raw Result calls.
     */
    @FormUrlEncoded
    @POST("getOnecardExtractcard")
    Observable<Result> getOnecardExtractcard(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getOnecardCommitcode")
    Observable<Result<OneCardRechageSubmitBean>> getOnecardCommitcode(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getOnecardOrder and getNewOnecardOrder use different paths and different beans,
     * OneCardOrderBean and NewOneCradBean.
     */
    @FormUrlEncoded
    @POST("getOnecardOrder")
    Observable<Result<OneCardOrderBean>> getOnecardOrder(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getNewOnecardOrder")
    Observable<Result<NewOneCradBean>> getNewOnecardOrder(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCompanyAddress")
    Observable<Result<CompanyAdrressBean>> getCompanyAddress(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCarEstimate")
    Observable<Result<CarSelectTypeBean>> getCarEstimate(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getTqCarBook")
    Observable<Result<ConfirmSuccessBean>> getTqCarBook(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCreateorder")
    Observable<Result<FoundUesOrderBean>> getCreateorder(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCommuteCarDetail")
    Observable<Result<UseOrderInfoBean>> getCommuteCarDetail(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Declared as List rather than ArrayList; the converter chooses the concrete list class, so
     * callers should not cast it to ArrayList.
     */
    @FormUrlEncoded
    @POST("getCancelReason")
    Observable<Result<List<CancelReasonBean>>> getCancelReason(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCancelCommit")
    Observable<Result<CancelCommitBean>> getCancelCommit(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getUseOrderList")
    Observable<Result<CarOrderBean>> getUseOrderList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Pairs with getUseOrderList above, with its own path and NewCarOrderBean instead of
     * CarOrderBean.
     */
    @FormUrlEncoded
    @POST("getNewUseOrderList")
    Observable<Result<NewCarOrderBean>> getNewUseOrderList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCommuteCarCitys")
    Observable<Result<CarCitiesBean>> getCommuteCarCitys(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getFuelCardOrderlist")
    Observable<Result<FuelCarOrderListBean>> getFuelCardOrderlist(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Pairs with getFuelCardOrderlist, with its own path and NewFuelCarOrderListBean instead of
     * FuelCarOrderListBean.
     */
    @FormUrlEncoded
    @POST("getNewFuelCardOrderList")
    Observable<Result<NewFuelCarOrderListBean>> getNewFuelCardOrderList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Method and path share the spelling gefuelcarList; changing the annotation value changes the
     * URL requested.
     */
    @FormUrlEncoded
    @POST("gefuelcarList")
    Observable<Result<FuleCardListBean>> gefuelcarList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getFuelcarSelectList")
    Observable<Result<FuelcardSelectBean>> getFuelcarSelectList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Raw Result again, so nothing about the payload is checked at compile time.
     */
    @FormUrlEncoded
    @POST("getFuelcardRecharge")
    Observable<Result> getFuelcardRecharge(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Another List-typed call; as with getCancelReason, do not assume an ArrayList.
     */
    @FormUrlEncoded
    @POST("getBusinessType")
    Observable<Result<List<BusinessTypeBean>>> getBusinessType(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * The only call with a fourth field, img, placed before data. As a form field it is sent as
     * URL-encoded text, so image bytes must already be encoded as a String; this is not a
     * multipart upload.
     */
    @FormUrlEncoded
    @POST("getToUploadImg")
    Observable<Result> getToUploadImg(@Field("img") String img, @Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getTaskTravelApplyVerify and getTaskTravelApply share TaskApplyBean, while
     * getTaskTravelVerify between them decodes into TaskLoginBean.
     */
    @FormUrlEncoded
    @POST("getTaskTravelApplyVerify")
    Observable<Result<TaskApplyBean>> getTaskTravelApplyVerify(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getTaskTravelVerify")
    Observable<Result<TaskLoginBean>> getTaskTravelVerify(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getTaskTravelApply")
    Observable<Result<TaskApplyBean>> getTaskTravelApply(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getNeedDealList and getAlreadyDealList both decode into NeedDealBean; getApplyDetail returns
     * a single NeedDealBean.ListBean instead of the whole bean.
     */
    @FormUrlEncoded
    @POST("getNeedDealList")
    Observable<Result<NeedDealBean>> getNeedDealList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getAlreadyDealList")
    Observable<Result<NeedDealBean>> getAlreadyDealList(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getApplyDetail")
    Observable<Result<NeedDealBean.ListBean>> getApplyDetail(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getapplyAdopt, getapplyRefuse and gettravelLeave return raw Result, so only the envelope is
     * typed. Their paths are matched literally, lowercase start included.
     */
    @FormUrlEncoded
    @POST("getapplyAdopt")
    Observable<Result> getapplyAdopt(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getapplyRefuse")
    Observable<Result> getapplyRefuse(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("gettravelLeave")
    Observable<Result> gettravelLeave(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getNewTaxiQuery")
    Observable<Result<NewCarCityBean>> getNewTaxiQuery(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getValidBusinessAppForm and getNewtaxiBookCheck post to different paths but decode into the
     * same ValidAppFormBean.
     */
    @FormUrlEncoded
    @POST("getValidBusinessAppForm")
    Observable<Result<ValidAppFormBean>> getValidBusinessAppForm(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getNewtaxiBookCheck")
    Observable<Result<ValidAppFormBean>> getNewtaxiBookCheck(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * getIsPop and getMyScore share IsPopBean as their result type, so a field added for one also
     * appears in the other's decoded result.
     */
    @FormUrlEncoded
    @POST("getIsPop")
    Observable<Result<IsPopBean>> getIsPop(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getMyScore")
    Observable<Result<IsPopBean>> getMyScore(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getOverdueScore")
    Observable<Result<ArrayList<ExpireThirtyBean>>> getOverdueScore(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Raw Result, with an untyped payload as in the other raw calls.
     */
    @FormUrlEncoded
    @POST("getCheckNotFinished")
    Observable<Result> getCheckNotFinished(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getAirValidOrder")
    Observable<Result<AirValidOrderBean>> getAirValidOrder(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("getCheckOverBaoxiao")
    Observable<Result<CheckOverBxBean>> getCheckOverBaoxiao(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);

    /**
     * Like every method here, it keeps no state. The interface holds nothing, and the Retrofit
     * instance that creates it supplies the base URL, converter and call adapter.
     */
    @FormUrlEncoded
    @POST("getPlaneNewRule")
    Observable<Result<PlaneNewRuleBean>> getPlaneNewRule(@Field("data") String data, @Field("appid") String appid, @Field("sign") String sign);
}
