/*
 * Presenter for the commute-car screen that tracks the current city and a pending city switch,
 * checks which car services a city supports, and fills in street addresses by reverse geocoding.
 * The fields cityDTO, cityChangeBean, isTextChange and isUserSelect are shared state.
 * setTextCityDTO or getServices must set a flag before a service result arrives, and the next
 * successful result consumes that flag. The matching getAddress overload then writes an AMap
 * formatted address into either the current city or the switch target. getCityCode is a separate
 * round trip that asks the backend for a city code from coordinates and hands it to the view.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car.mvp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SupportService;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeBean;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;
import com.ralnelio.hangtianeasygo.tmc.net.ApiException;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Drives the view `v` inherited from PresenterImpl, and is called back through the
 * CommuteCarContrast.P contract.
 */
public class CommuteCarPersenter<V> extends PresenterImpl<CommuteCarContrast.V> implements CommuteCarContrast.P {
    
    private static final String TAG = "CarIndexPresenter";
    private Map<Integer, Bundle> bundleMap;
    private Object servicesIntegersAndAirs;
    public CityDTO addressAndCityChange;
    
    public boolean isInitFragments = false;
    public BookBookRequest bookBookRequest = new BookBookRequest();
    /**
     * The city the user switched to by text, set only when its name differs from the current city.
     * It is cleared when that city lacks the selected service.
     */
    public CityChangeBean cityChangeBean;
    /**
     * The current city. The first cityChange assigns it, and the private getAddress later writes a
     * geocoded address into it.
     */
    public CityDTO cityDTO;
    /**
     * Raised by setTextCityDTO and reset by the next status-200 service result, which then checks
     * the target city's services.
     */
    private boolean isTextChange = false;
    /**
     * Raised by getServices and reset by the next status-200 result, but only when no text change
     * is pending, since that branch is checked first.
     */
    public boolean isUserSelect = false;
    
    public CityDTO getCityDTO() {
        System.out.println(" PPPPPP " + cityDTO + " ID" + java.util.Objects.hashCode(cityDTO));

        return cityDTO;
    }
    
    /**
     * The switch has only a default branch, so every CityChangeType reaches cityChange the same
     * way.
     */
    public void setCityDTO(CityDTO cityDTO, CityChangeType system) {
        System.out.println("presenter setCityDTO "+cityDTO);
        switch (system) {
            default:
                break;
        }
        cityChange( cityDTO, system);
    }
    
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
    }
    
    /**
     * 城市切换
     */
    private void cityChange(CityDTO cityDTO, CityChangeType system) {
        Log.i(TAG, "cityChange: " + cityDTO);

        Log.i(TAG, "cityChange: this " + this.cityDTO);

        // The first city ever received becomes current and is pushed straight to the view. Later
        // calls never call setLocationData.
        if (this.cityDTO == null) {
            this.cityDTO = cityDTO;
            v.setLocationData(cityDTO);
        } else {
            // Same name means the same city: the new object replaces the old one but keeps the old
            // code, overwriting the incoming object's own code. Both names must be non-null.
            if (this.cityDTO.getName().equals(cityDTO.getName())) {
                String code = this.cityDTO.getCode();
                this.cityDTO = cityDTO;
                this.cityDTO.setCode(code);
            } else {
                System.out.println(" 不一样的城市切换  从" + this.cityDTO.getAddress());
                System.out.println( " 不一样的城市切换  到" + cityDTO.getAddress());
            }
        }
    }
    
    /**
     * cityDTO must already be set, because its name is read here. A same-name switch records
     * nothing, so isTextChange stays false.
     */
    public void setTextCityDTO(CityChangeBean cityChangeBean) {
        if (!cityChangeBean.getCityDTO().getName().equals(cityDTO.getName())) {
            isTextChange = true;
            this.cityChangeBean = cityChangeBean;
        }
    }
    
    private void observerSub(Observable<Result<SupportService>> servicesRequest) {
     
        System.out.println("observerSub ");
        // The subscription is bound to ON_STOP, so a result arriving after the screen stops is not
        // delivered.
        servicesRequest.
                as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DialogObserver<Result<SupportService>>(v.getContext()) {
             
                    @Override
                    public void onSubscribe(Disposable d) {
                        v.showLoading();
                    }
    
                    @Override
                    public void onNext(Result<SupportService> result) {
                     
                        if (result.getStatus() == 200) {
                            // A pending text switch takes priority over a user selection. Both
                            // flags are reset only inside their own branch.
                            if (isTextChange) {
                                Map<Integer, Integer> maps = new HashMap<>();
                                ArrayList<ServiceDTO> integers = new ArrayList<>();
                                ArrayList<ServiceDTO> airs = new ArrayList<>();
    
                                getServicesIntegersAndAirs(result.getData().getServices(), maps, integers, airs);
                               isTextChange = false;


                                Log.i(TAG, result.getData().getServices() + "\n" + maps + "onNext: getSelectTag" + cityChangeBean.getSelectTag());
                                // The selected tag is looked up among the returned ids plus the
                                // group keys. For example, services [3,5] give {3,5,34,56}: tag 34
                                // passes, while tag 4 shows the "not supported" dialog.
                                if (maps.get(cityChangeBean.getSelectTag()) == null) {
                                    v.showDialogServiceNotSupport(MUtils.getServiceIdName(cityChangeBean.getSelectTag()));
                                    // Dropping the pending switch keeps the current city
                                    // unchanged. showSuccess then dismisses the loading started in
                                    // onSubscribe.
                                    cityChangeBean = null;

                                    v.showSuccess();
                                } else {
                                    // The target city is supported, so its address is resolved
                                    // into cityChangeBean's city.
                                    getAddress(cityChangeBean.getCityDTO(), result.getData().getServices(),maps,integers,airs);
                                }

    
                            } else if (isUserSelect) {
                                isUserSelect = false;
                                getAddress(cityDTO, result.getData().getServices());
    
                            }
                            
                        } else if (result.getStatus() == 300) {
    
                            Utils.toast(result.getMsg());
    
                            // Status 300 means no service. A pending target becomes the current
                            // city before the view is told, and cityChangeBean and isTextChange
                            // are left as they are. Statuses other than 200 and 300 do nothing.
                            if (cityChangeBean != null) {
                                cityDTO = cityChangeBean.getCityDTO();
                                v.showNotSerVicesSupport(cityChangeBean.getCityDTO());
                            }
    
                            v.showNotSerVicesSupport(cityDTO);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString(), null);
                        // API errors and socket time-outs both show the time-out view. Any other
                        // error only dismisses the loading.
                        if (e instanceof ApiException) {
                            v.showTimeOut();
                        } else if (e instanceof SocketTimeoutException) {
                            v.showTimeOut();
                        }else{
                            Log.e(TAG, "onError: " + e.toString());
                            v.showSuccess();
                        }
                    }
                });
        
    }
    
 
    @SuppressLint("CheckResult")
    private void iteratorDel(ArrayList<BaseUseCarFragment> fragments, ArrayList<String> fragmentsName, Map<Integer, Integer> map) {
        if (map == null) {return;}
        Iterator<BaseUseCarFragment> fragmentIterator = fragments.iterator();
        Iterator<String> stringIterator = fragmentsName.iterator();
        while (fragmentIterator.hasNext()) {
            BaseUseCarFragment fragment = fragmentIterator.next();
            String name = stringIterator.next();

            if (map.get(fragment.tag) == null) {
                System.out.println("remove " + fragment.tag);
                fragmentIterator.remove();
                stringIterator.remove();
            }
        }
    }
    
    /**
     * 返回的map ，id表示服务，也用来表示对应的fragment
     * 有3或4时再存34，有5或6时再存56
     * @param services 服务列表
     * @param map 存id
     * @param integers 存id为3、4的服务
     * @param airs 存id为5、6的服务
     */
    public void getServicesIntegersAndAirs(@NonNull ArrayList<ServiceDTO> services,
                                                  @NonNull Map<Integer, Integer> map,
                                                  @NonNull ArrayList<ServiceDTO> integers,
                                                  @NonNull ArrayList<ServiceDTO> airs) {
        if (Utils.isNull(new Object[]{services, map, integers})) {
            throw new NullPointerException("getServicesIntegersAndAirs isNotNull  services,integers,airs");
        }
        
        // Each id is stored as both key and value. A duplicate id overwrites the map entry but is
        // appended to the list again.
        for (int i = 0; i < services.size(); i++) {
                map.put(services.get(i).getId(),services.get(i).getId());
                if (services.get(i).getId() == 3 || services.get(i).getId() == 4)
                    integers.add(services.get(i));
            if (services.get(i).getId() == 5 || services.get(i).getId() == 6)
                    airs.add(services.get(i));
                
            }
       
        // The group keys are added after the loop. For example, ids [1,4,6] give map
        // {1,4,6,34,56}, integers [4] and airs [6].
        if (map.get(3) != null || map.get(4) != null) {
            map.put(34, 34);
        }
        if (map.get(5) != null || map.get(6) != null) {
            map.put(56, 56);
        }
    }
    
    /**
     * 逆地理编码得到地址，写入当前城市
     */
    private void getAddress(CityDTO cityDTO, ArrayList<ServiceDTO> datas) {
        
        // One GeocodeSearch is created lazily and shared by both getAddress overloads. Each call
        // replaces its listener, so whichever listener was registered last handles the result that
        // arrives.
        if (geocodeSearch == null){
            geocodeSearch = new GeocodeSearch(v.getContext());
        }
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(cityDTO.getLat()),Double.valueOf(cityDTO.getLng()));
        // Reverse geocodes within a 500-metre radius of the city's coordinates, using AMap
        // coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Writes into the presenter's current city, not the parameter, so the two are the
                // same only when the caller passes cityDTO.
                CommuteCarPersenter.this.cityDTO.setAddress(formatAddress);
                CommuteCarPersenter.this.cityDTO.setPoiName(formatAddress);
            }
            
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }
    
    GeocodeSearch geocodeSearch;
    /**
     * 逆地理编码得到地址，写入切换后的城市
     */
    public void getAddress(CityDTO cityDTO, ArrayList<ServiceDTO> datas, Map<Integer, Integer> map, ArrayList<ServiceDTO> integers, ArrayList<ServiceDTO> airs) {
        Log.d(TAG, "getAddress: "+cityDTO);
        // Reuses the same lazily created GeocodeSearch as the other overload.
        if (geocodeSearch == null){
            geocodeSearch = new GeocodeSearch(v.getContext());
        }
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(cityDTO.getLat()),Double.valueOf(cityDTO.getLng()));
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                Log.d(TAG, "getAddress成功 ");
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }

                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // The result goes into the pending target city, so cityChangeBean must still be
                // non-null when this callback runs.
                cityChangeBean.getCityDTO().setAddress(formatAddress);
                cityChangeBean.getCityDTO().setPoiName(formatAddress);

            }
            
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // This is the forward-geocode callback. Only reverse queries are issued on this
                // instance, so it just logs.
                Log.d(TAG, "getAddress失败 " + geocodeResult);
            }
        });
    }
    
    /**
     * Only records the flag that the next service result reads. No request is made here, and the
     * cityDTO argument is not read.
     */
    public void getServices(CityDTO cityDTO, boolean isUserSelect) {
        this.isUserSelect = isUserSelect;
        Log.i(TAG, "getServices: " + isUserSelect);
    
    }

    @Override
    public void getCityCode(CityDTO cityDTO) {
        // Only the latitude and longitude are sent, wrapped in a new CityDTO. On status 200 the
        // view receives the code and loading is dismissed; otherwise the server message is
        // toasted.
        DataManager.INSTANCE.getCityCode(new CityDTO(cityDTO.getLat(), cityDTO.getLng())).subscribe(new DialogObserver<Result<CityDTO>>(v.getContext()) {
            @Override
            public void onNext(@NonNull Result<CityDTO> cityDTO) {
                super.onNext(cityDTO);
                if (cityDTO.getStatus() == 200) {
                    v.successCityCode(cityDTO.getData());
                    v.showSuccess();
                }else{
                    ToastUtils.showTextToast(cityDTO.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left to DialogObserver, plus a log line.
                super.onError(e);
                Log.e(TAG, "onError: " + e.toString(), null);
            }
        });
    }
}
