package com.ralnelio.hangtianeasygo.convalesce;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import de.greenrobot.event.EventBus;

import io.flutter.plugin.common.MethodChannel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts one high-accuracy location fix as soon as it is constructed, and posts the result on the
 * EventBus as a Map: the location on success, errorCode and errorInfo on failure. The Result
 * passed in is stored but never answered here.
 */
public  class AmapLocationUtil implements AMapLocationListener {
    public  MethodChannel.Result myResult;
    private Context mContext;
    public  AMapLocationClient mLocationClient = null;
    AMapLocationClientOption option=new AMapLocationClientOption();
    public AmapLocationUtil(Context context,MethodChannel.Result result) {
        myResult=result;
        mContext=context;
        mLocationClient = new AMapLocationClient(mContext);
        // The listener is set before startLocation so that the single fix comes back to
        // onLocationChanged.
        mLocationClient.setLocationListener(this);
        if(null != mLocationClient){
            //设置定位模式为Hight_Accuracy，高精度模式。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            option.setOnceLocation(true);
            //设置返回地址信息
            option.setNeedAddress(true);
            //设置定位请求超时时间，单位是毫秒
            option.setHttpTimeOut(10000);
            //关闭缓存机制
            option.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(option);
            //启动之前先停一下
            mLocationClient.stopLocation();
            //拿到定位参数开启定位
            mLocationClient.startLocation();
        }
    }
    @Override
    public void onLocationChanged(AMapLocation location) {
        Log.i("ContentValues", "onLocationChanged: ===="+location.getErrorCode()+":"+location.getErrorInfo());
        // Only error code 0 counts as success. Any other code is posted as errorCode and errorInfo,
        // with none of the location keys.
        if(location.getErrorCode() == 0){
            Map <String,Object> mapResult = new HashMap<>();
            mapResult.put("type",location.getLocationType());//定位结果来源
            mapResult.put("latitude",location.getLatitude());//获取纬度
            mapResult.put("longitude",location.getLongitude());//获取经度
            mapResult.put("address",location.getAddress());//地址
            mapResult.put("country",location.getCountry());//国家信息
            mapResult.put("province",location.getProvince());//省信息
            mapResult.put("city",location.getCity());//城市信息
            mapResult.put("street",location.getStreet());//街道信息
            mapResult.put("cityCode",location.getCityCode());//城市编码
            mapResult.put("aoi",location.getAoiName());//获取当前定位点的AOI信息
            mapResult.put("district",location.getDistrict());//区县信息
            mapResult.put("streetNum",location.getStreetNum());//门牌号信息


            // The time is formatted in the device's default time zone as year-month-day and
            // 24-hour time.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
            Date date = new Date(location.getTime());
            df.format(date);
            mapResult.put("locTime",df.format(date));

            System.out.println("定位结果信息:-----"+mapResult.toString());
            // This posts a HashMap with mixed value types (int, double, String), so subscribers
            // must accept that event type.
            EventBus.getDefault().post(mapResult);

        }else{
            //定位失败
            System.out.println("AmapErrorCode:"+location.getErrorCode()+"       errorInfo:"+location.getErrorInfo());
            Map <String,Object> mapResult = new HashMap<>();
            mapResult.put("errorCode",location.getErrorCode());
            mapResult.put("errorInfo",location.getErrorInfo());
            EventBus.getDefault().post(mapResult);
        }

    }
}
