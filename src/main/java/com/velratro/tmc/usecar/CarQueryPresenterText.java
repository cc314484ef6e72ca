/*
 * Turns a city into a row of service tabs: getService(CityDTO) first makes sure the city has a
 * code, then loads the city's services, groups them and rebuilds the tab fragments. The shared
 * fields are written along the way, city once the code is known and fragments once the services
 * arrive, after which the view is told to redraw. The request runs through a DialogObserver built
 * from v.getContext(), so the view must be attached when a load starts.
 */
package com.velratro.tmc.usecar;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.fragments.base.BaseCarPresenter;

import com.iolll.liubo.niceutil.NiceUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.my.lib.Utils;

/**
 * Finds the car services of the screen's city (the city's code first when the map gave only a
 * point) and builds one tab per service group, in the order airport transfer (services 3, 4),
 * station transfer (5, 6), ride now (1), booked ride (2). A rebuilt tab keeps the state of the
 * old tab of the same group.
 */
public class CarQueryPresenterText<V> extends PresenterImpl<CarQueryConstast.V> implements CarQueryConstast.P {

    /**
     * Replaced wholesale after each successful load; the previous list is read by oldBundle while
     * the new one is built.
     */
    public ArrayList<BaseCarFragment> fragments = new ArrayList<>();
    /** The city the tabs are for. */
    public LocationCity city = new LocationCity();
    /** The city and place the map or the device last reported. */
    public LocationCity locationCity = new LocationCity();
    public int selectFragmentPosetion = 0;
    private String carMode;

    public void setCarMode(String carMode) {
        this.carMode = carMode;
    }

    /**
     * Stores the reported place as given, then loads services for its city; the city field changes
     * only once the code is known.
     */
    public void getService(LocationCity locationCity) {
        this.locationCity = locationCity;
        getService(locationCity.getCityDTO());
    }

    @Override
    public void getService() {
        // Does nothing until a city DTO has been stored, e.g. before the first successful load.
        if (city.getCityDTO() != null)
            getService(city.getCityDTO());
    }

    @SuppressLint("CheckResult")
    public void getService(CityDTO cityDTO) {
        // An empty code sends the DTO to DataManager.getCityCode for lookup; a DTO that already
        // has a code skips the network through known().
        Observable<BaseResponseBean<CityDTO>> cityOf = NiceUtil.isEmpty(cityDTO.getCode())
                ? DataManager.getCityCode(cityDTO)
                : Observable.just(known(cityDTO));
        cityOf.flatMap(res -> {
            // Throwing here stops the chain before the service call and reaches onError, which
            // toasts the message.
            if (res.getStatus() != 200)
                throw new IllegalStateException(res.getMsg());
            // Set before the service request, so city keeps the resolved DTO even when that
            // request then fails.
            city.setCityDTO(res.getData());
            return DataManager.getCarServices(res.getData());
        }).subscribe(new DialogObserver<BaseResponseBean<ArrayList<ServiceDTO>>>(v.getContext()) {
            @Override
            public void onNext(BaseResponseBean<ArrayList<ServiceDTO>> res) {
                // A non-200 reply leaves the old fragments and the view as they were.
                if (res.getStatus() != 200) {
                    Utils.toast(res.getMsg());
                    return;
                }
                // build runs before the assignment, so oldBundle still sees the previous tabs and
                // can reuse their bundles.
                fragments = build(group(res.getData()));
                // The new tabs are stored even when the view is gone; only the redraw is skipped.
                if (v == null)
                    return;
                v.refreshFragments();
                v.refreshCity(city);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Utils.toast(e.getMessage());
            }
        });
    }

    private static BaseResponseBean<CityDTO> known(CityDTO cityDTO) {
        BaseResponseBean<CityDTO> res = new BaseResponseBean<>();
        res.setStatus(200);
        res.setData(cityDTO);
        return res;
    }

    /** Services by tab: 3 and 4 share tab 34, 5 and 6 share tab 56; empty tabs are dropped. */
    private static LinkedHashMap<Integer, ArrayList<ServiceDTO>> group(ArrayList<ServiceDTO> services) {
        // The LinkedHashMap keeps insertion order, which becomes tab order; e.g. ids [1, 4, 3, 7]
        // give 34:[4, 3], 56:[], 1:[1], 2:[], id 7 finds no list and is dropped, and after
        // removing empty groups {34:[4, 3], 1:[1]} remains.
        LinkedHashMap<Integer, ArrayList<ServiceDTO>> tabs = new LinkedHashMap<>();
        for (int tag : new int[]{34, 56, 1, 2})
            tabs.put(tag, new ArrayList<>());
        if (services != null) {
            for (ServiceDTO dto : services) {
                int id = dto.getId();
                int tag = id == 3 || id == 4 ? 34 : id == 5 || id == 6 ? 56 : id;
                ArrayList<ServiceDTO> list = tabs.get(tag);
                if (list != null)
                    list.add(dto);
            }
        }
        // Removing empty groups is what lets build and title call get(0) without an
        // IndexOutOfBoundsException.
        tabs.values().removeIf(ArrayList::isEmpty);
        return tabs;
    }

    private ArrayList<BaseCarFragment> build(LinkedHashMap<Integer, ArrayList<ServiceDTO>> tabs) {
        ArrayList<BaseCarFragment> built = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<ServiceDTO>> tab : tabs.entrySet()) {
            // A reused bundle keeps whatever tag and select code it held; only its service list is
            // replaced.
            Bundle bundle = oldBundle(tab.getKey());
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putInt(BaseCarFragment.BUNDLE_TAG, tab.getKey());
                // A new tab selects its group's first service, e.g. 4 for group 34 holding [4, 3].
                bundle.putInt(BaseCarFragment.BUNDLE_SELECTCODE, tab.getValue().get(0).getId());
            }
            bundle.putSerializable(BaseCarFragment.BUNDLE_TYPES, tab.getValue());
            BaseCarFragment<BaseCarPresenter> fragment = new BaseCarFragment<>();
            BaseCarPresenter presenter = new BaseCarPresenter<>();
            presenter.attachView(fragment);
            fragment.presenter = presenter;
            fragment.setArguments(bundle);
            fragment.initSupportTypes(tab.getValue());
            fragment.setTitle(title(tab.getKey(), tab.getValue()));
            built.add(fragment);
        }
        return built;
    }

    /**
     * The first old tab with a matching tag wins; on the first load fragments is empty and this
     * returns null.
     */
    private Bundle oldBundle(int tag) {
        for (BaseCarFragment old : fragments) {
            if (old.tag == tag)
                return old.getBundle();
        }
        return null;
    }

    private static String title(int tag, ArrayList<ServiceDTO> services) {
        switch (tag) {
            case 34:
                return "接送机";
            case 56:
                return "接送站";
            default:
                return services.get(0).getName();
        }
    }
}
