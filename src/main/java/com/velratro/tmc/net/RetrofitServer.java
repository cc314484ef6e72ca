package com.velratro.tmc.net;

import com.velratro.tmc.plane.intercity.InterNationalRoot;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.CertRuleDescribeModel;
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;
import com.velratro.tmc.common.bean.newModel.CrmProject;
import com.velratro.tmc.common.bean.newModel.Page;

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

    @FormUrlEncoded
    @POST("lib/getNewObtainProjectCenter")
    Observable<BaseResponseBean<Page<CrmProject>>> getNewObtainProjectCenter(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getNewCostCenter")
    Observable<BaseResponseBean<Page<CrmCostCenter>>> getNewCostCenter(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/certRuleDescribe")
    Observable<BaseResponseBean<ArrayList<CertRuleDescribeModel>>> certRuleDescribe(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    // Flights (velratro-plane).
    @FormUrlEncoded
    @POST("lib/checkAirRepeatOrder")
    Observable<BaseResponseBean<String>> checkAirRepeatOrder(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getInsuranceRoot")
    Observable<BaseResponseBean<InsuranceRoot>> getInsuranceRoot(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getCommonFukuankemu")
    Observable<BaseResponseBean<String>> getCommonFukuankemu(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("lib/getAirCityWithAirport")
    Observable<BaseResponseBean<InterNationalRoot>> getAirCityWithAirport(@Field("json") String json, @Field("appKey") String appKey, @Field("sign") String sign);
}
