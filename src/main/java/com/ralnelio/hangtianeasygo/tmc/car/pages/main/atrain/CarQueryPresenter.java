/*
 * Builds the tab fragments of the car booking screen from the services the server supports for a
 * city. getService asks DataManager for the city's services, and first resolves a city code when
 * the city has none. sortFragment groups the services under ordered tab keys. onNext then makes
 * one fragment per key, reusing the Bundle of an old fragment with the same tag, replaces the
 * fragments list and asks the view to refresh. On completion the city is stored and the view
 * refreshes its city. A newer request disposes an older one that is still running.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SupportService;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.Instant.InstantFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.air.CarAirFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.appointment.AppointmentCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.trainStation.TrainStationFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.AirportTransferFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.BookCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.CarImmediatelyFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.FragmentService;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.PickupStationFragment;
import com.ralnelio.hangtianeasygo.tmc.net.ApiException;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.Any;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.IolllInteFace;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;
import com.ralnelio.hangtianeasygo.tmc.ui.model.LocationCity;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ta.utdid2.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CarQueryPresenter<V> extends PresenterImpl<CarQueryConstast.V> {
    private static final String TAG = "CarIndexPresenter";
    public CityDTO addressAndCityChange;
    public BookCarFragment bookCarFragment;
    public CarImmediatelyFragment carImmediatelyFragment;
    public AirportTransferFragment airportTransferFragment;
    public PickupStationFragment pickupStationFragment;
    int selectFragmentPosetion = 0;
    /**
     * Holds the city whose services were loaded. The first getService call fills it, and each
     * completion replaces it.
     */
    public LocationCity city = new LocationCity();
    public boolean isInitFragments = false;
    public BookBookRequest bookBookRequest;

    public CarQueryPresenter() {
        bookBookRequest = new BookBookRequest();
    }

    /**
     * Holds the subscription of the latest getService request so that a newer request can cancel
     * it.
     */
    Disposable getServiceDispose;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        initData();
    }

    private void initData() {
        // Replaces the list on create, so fragments built before onCreate are not reused.
        fragments = new ArrayList<>();
    }

    /**
     * Set only when the city had to be resolved through getCityCode. It is reset at the start of
     * each request so that a stale lookup does not leak into the next one.
     */
    CityDTO queryCodCity = null;

    public void getService(LocationCity locationCity) {
        // Kept so that the completion callback can refresh the view with this LocationCity.
        this.locationCity = locationCity;
        getService(locationCity.getCityDTO());
    }

    @SuppressLint("CheckResult")
    public void getService(CityDTO cityDTO) {
        queryCodCity = null;
        // Only the first requested city fills city here; later cities are stored in onComplete.
        if (city.getCityDTO() == null) {
            city.setCityDTO(cityDTO);
        }
        System.out.println("开始Fragment   getService");
        Observable<Result<SupportService>> mapObservable = DataManager.INSTANCE.getCarServices(cityDTO);
        // A city without a code is first resolved via getCityCode. Only status 200 continues to
        // getCarServices, and the resolved city keeps the original address and POI name. Any other
        // status fails the chain with ApiException, using a default message when the server sent
        // none.
        if (StringUtils.isEmpty(cityDTO.getCode())) {
            mapObservable = DataManager.INSTANCE.getCityCode(cityDTO).flatMap(unwrap -> {
                if (200 == unwrap.getStatus()) {
                    return DataManager.INSTANCE.getCarServices(NiceUtil.apply(unwrap.getData(),
                            (IolllInteFace.Apply<CityDTO>) data -> {
                        data.setAddress(cityDTO.getAddress());
                        data.setPoiName(cityDTO.getPoiName());
                        queryCodCity = data;
                        return data;
                    }));
                } else if (StringUtils.isEmpty(unwrap.getMsg())) {
                    throw new ApiException(unwrap.getStatus(), "网络不给力");
                }
                throw new ApiException(unwrap.getStatus(), unwrap.getMsg());
            });
        }
        // map-> Sort
        mapObservable.map(start -> sortFragment(start)).as(bindLifecycle()).subscribe(new DialogObserver<LinkedHashMap<Integer, FragmentService>>(v.getContext()) {

            @Override
            public void onSubscribe(Disposable timerDisposable) {
                super.onSubscribe(timerDisposable);
                // 如果上次网络请求没走完，就取消掉，
                if (getServiceDispose != null && !getServiceDispose.isDisposed()) {
                    getServiceDispose.dispose();
                }
                getServiceDispose = timerDisposable;
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Errors, including the ApiException from the code lookup, are shown only as a
                // toast of their message.
                Utils.toast(t.getMessage());
            }

            @SuppressLint("CheckResult")
            @Override
            public void onComplete() {
                super.onComplete();
                city.setCityDTO((CityDTO) Any.whenNullC(queryCodCity, () -> cityDTO).whenNotNullC(d -> d).it);
                locationCity = (LocationCity) Any.whenNull(locationCity,
                        (IolllInteFace.ApplyE) v::refreshCity).whenNotNullR(_city -> {
                    v.refreshCity(_city);
                    return null;
                });
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(LinkedHashMap<Integer, FragmentService> createResult) {
                super.onNext(createResult);
                Log.i(TAG, "onNext: 开始Fragment 交替数据");
                //再创建
                ArrayList<BaseCarFragment> newFragments = new ArrayList<>();
                // Iterates in insertion order, so the tabs come out as 34, 56, 1, 2 for whichever
                // keys are present.
                for (Integer tag : createResult.keySet()) {
                    Bundle bundle = null;
                    // old不为空，拿到Bundle
                    if (!fragmentsIsEmpty(fragments)) {
                        bundle = findFragment(tag);
                    }
                    // Keys other than 1, 2, 34 and 56 match no case. For example, a service with
                    // id 7 becomes key 7 in sortFragment but gets no tab.
                    switch (tag) {
                        case 1:
                            if (bundle == null) {
                                bundle = getCarBundle(tag, createResult.get(tag).getServiceDTOS());
                            }
                            newFragments.add(InstantFragment.newInstance(bundle));
                            break;
                        case 2:
                            // 预约用车
                            if (bundle == null) {
                                bundle = getCarBundle(tag, createResult.get(tag).getServiceDTOS());
                            }
                            newFragments.add(AppointmentCarFragment.newInstance(bundle));
                            break;
                        case 34:
                            // 机场接送
                            if (bundle == null) {
                                bundle = getCarBundle(tag, createResult.get(tag).getServiceDTOS());
                            }
                            newFragments.add(CarAirFragment.newInstance(bundle));
                            break;
                        case 56:
                            // 接送站
                            if (bundle == null) {
                                bundle = getCarBundle(tag, createResult.get(tag).getServiceDTOS());
                            }
                            newFragments.add(TrainStationFragment.newInstance(bundle));
                            break;
                    }
                }
                Log.i(TAG, "onNext: 开始Fragment 新Fragment 有 " + newFragments.size() + "个");
                // Each matched old fragment was already removed by findFragment; the remaining
                // ones are dropped with the old list.
                fragments = newFragments;
                v.refreshFragments();
            }
        });
    }


    public ArrayList<BaseCarFragment> fragments = new ArrayList<>();

    /**
     * Returns true for an empty list and also for a list holding only nulls.
     */
    private boolean fragmentsIsEmpty(ArrayList<BaseCarFragment> fragments1) {
        for (BaseCarFragment fragment : fragments1) {
            if (fragment != null) return false;
        }
        return true;
    }

    /**
     * 从旧的里里面 扒出来 Bundle
     */
    @Nullable
    private Bundle findFragment(Integer tag) {
        // Removes the match so that a tag's Bundle is taken at most once. Returning right after
        // the removal ends the loop before iteration continues over the changed list.
        for (BaseCarFragment fragment : fragments) {
            if (fragment.tag == tag) {
                fragments.remove(fragment);
                return fragment.getBundle();
            }
        }
        return null;
    }

    /**
     * The default selectCode is the first service's id, so dtos must hold at least one service.
     * sortFragment removes keys that received none.
     */
    private Bundle getCarBundle(Integer tag, ArrayList<ServiceDTO> dtos) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putInt("selectCode", dtos.get(0).getId());
        bundle.putSerializable("types", dtos);
        return bundle;
    }

    /**
     * 确定Tablayout 应该 几个条目
     */
    @SuppressLint("CheckResult")
    private LinkedHashMap<Integer, FragmentService> sortFragment(Result<SupportService> result) {
        // Inserting the four keys first fixes their order in the LinkedHashMap. Later puts to an
        // existing key keep its position.
        final LinkedHashMap<Integer, FragmentService> createResult = new LinkedHashMap<>();
        //先按顺序放入，确定条目的顺序
        createResult.put(34, null);
        createResult.put(56, null);
        createResult.put(1, null);
        createResult.put(2, null);
        // services 不能为空
        if (result.getData() != null && result.getData().getServices() != null) {
            for (ServiceDTO dto : result.getData().getServices()) {
                int id;
                // Ids 3 and 4 share tab 34, and ids 5 and 6 share tab 56. For example, services 3,
                // 4 and 1 give key 34 with two services and key 1 with one.
                switch (dto.getId()) {
                    case 3:
                    case 4:
                        id = 34;
                        break;
                    case 5:
                    case 6:
                        id = 56;
                        break;
                    default:
                        id = dto.getId();
                }
                final int finalId = id;
                // The key's FragmentService is created when absent, and the dto is appended to its
                // service list.
                createResult.put(finalId, (FragmentService) Any.whenNullC(createResult.get(finalId), FragmentService::new)
                        .<FragmentService>whenNotNullV(fragmentService -> {
                            fragmentService.getServiceDTOS().add(dto);
                            return fragmentService;
                        }));
            }
        }
        //如果为空 移除
        for (Iterator<Map.Entry<Integer, FragmentService>> iterator = createResult.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Integer, FragmentService> entry = iterator.next();
            if (entry.getValue() == null) {
                iterator.remove();
            }
        }
        return createResult;
    }

    /**
     * 当前城市
     */
    public LocationCity locationCity;
    private Object service;
    private Object servicesIntegersAndAirs;


}
