/*
 * Presenter for a car-hire home screen that asks the backend which car services a city supports
 * and builds the matching tabs: airport transfer, station pickup, immediate ride and booked ride.
 * A city change enters through setCityDTO, setTextCityDTO or getServices(cityDTO, isUserSelect)
 * and reaches getServices, which looks up a missing city code before it fetches the service list.
 * observerSub routes each result by the isTextChange and isUserSelect flags and by
 * isInitFragments. On some routes the AMap reverse geocoder fills in an address first, then
 * initFragments builds the tab list or refreshFragments rebuilds it, carrying each old fragment's
 * bundle over by tag. The fragment list and mTitles stay index-aligned, and the view is told to
 * redraw through initFragments and changTitleCity.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.presenter;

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
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.contrast.CarIndexContrast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.AirportTransferFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.BookCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.CarImmediatelyFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.PickupStationFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter.AirportTransferPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter.PickupStationPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeBean;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;
import com.ralnelio.hangtianeasygo.tmc.net.ApiException;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ta.utdid2.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CarIndexPresenter<V> extends PresenterImpl<CarIndexContrast.V> implements CarIndexContrast.P {
    private static final String TAG = "CarIndexPresenter";
    /**
     * Address to apply to the new city when refreshFragments switches to a city with a different
     * name; it is cleared once used.
     */
    public CityDTO addressAndCityChange;
    /**
     * Bundles of the previous fragments keyed by tag, captured at the start of refreshFragments so
     * the rebuilt fragments can reuse them.
     */
    private Map<Integer, Bundle> bundleMap;
    private Object servicesIntegersAndAirs;
    /**
     * Pending city switch made from text input; observerSub and refreshFragments read it, and it
     * is set to null when the requested service is not supported.
     */
    public CityChangeBean cityChangeBean;
    /**
     * Set once initFragments finishes; after that, plain service results go through
     * refreshFragments instead of a full init.
     */
    public boolean isInitFragments=false;
    public CarImmediatelyFragment carImmediatelyFragment;
    public BookCarFragment bookCarFragment;
    public PickupStationFragment pickupStationFragment;
    public AirportTransferFragment airportTransferFragment;
    /**
     * Tab fragments in display order, kept the same length and order as mTitles so iteratorDel can
     * remove pairs together.
     */
    public ArrayList<BaseUseCarFragment> fragments= new ArrayList<>();
    public BookBookRequest bookBookRequest=new BookBookRequest();
    /**
     * Tab titles, one per fragment in initData's order.
     */
    public ArrayList<String> mTitles = new ArrayList<String>() {{
        add("接送机");
        add("接送站");
        add("立即用车");
        add("预约用车");
    }};
    /**
     * True while a text-entered city change is in flight; every result path in observerSub resets
     * it.
     */
    private boolean isTextChange=false;
    /**
     * Makes the next successful service result reverse-geocode the current city before
     * initFragments, and is cleared once that result is handled.
     */
    public boolean isUserSelect=false;
    /**
     * Builds the default four fragments as soon as the presenter is created, so fragments is never
     * empty before the first service result.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        initData();
    }

    /**
     * Resets the titles and creates four fresh fragments in the same order as the titles; the
     * numbers 34, 56, 1 and 2 are the keys later checked against the service map.
     */
    private void initData() {
        mTitles = new ArrayList<String>() {{
            add("接送机");
            add("接送站");
            add("立即用车");
            add("预约用车");
        }};
        fragments=new ArrayList<>();
        airportTransferFragment= AirportTransferFragment.newInstance(34);
        fragments.add(airportTransferFragment);
        pickupStationFragment= PickupStationFragment.newInstance(56);
        fragments.add(pickupStationFragment);
        carImmediatelyFragment= CarImmediatelyFragment.newInstance(1);
        fragments.add(carImmediatelyFragment);
        bookCarFragment= BookCarFragment.newInstance(2);
        fragments.add(bookCarFragment);

    }

    public CityDTO getCityDTO() {
        System.out.println(" PPPPPP "+cityDTO+" ID"+java.util.Objects.hashCode(cityDTO));
        return cityDTO;
    }

    /**
     * Only forwards to cityChange; unlike setTextCityDTO it starts no service request itself.
     */
    public void setCityDTO(CityDTO cityDTO,CityChangeType cityChangeType) {
        System.out.println("presenter setCityDTO "+cityDTO);
        cityChange(cityDTO,cityChangeType);

    }

    /**
     * Keeps the first city seen, refreshes a same-named city without losing its code, or hands a
     * different city to the selected tab.
     */
    private void cityChange(CityDTO cityDTO,CityChangeType cityChangeType)  {
        Log.i(TAG, "cityChange: "+cityDTO);
        Log.i(TAG, "cityChange: this "+this.cityDTO);
        // The first city becomes current and the view shows it as the location.
        if (this.cityDTO==null){
            this.cityDTO=cityDTO;
            v.setLocationData(cityDTO);
        }else {
            // Same city name: adopt the newer object (for example, with a new address) but keep
            // the already-known code, so getServices will not look the code up again.
            if (this.cityDTO.getName().equals(cityDTO.getName())){
                String string=(this.cityDTO.getCode());
                this.cityDTO=cityDTO;
                this.cityDTO.setCode(string);
            }else {
                // A different city is not stored here; the currently selected tab decides how to
                // handle it.
                fragments.get(v.getSelectFragmentPosetion()).cityChange(cityDTO, cityChangeType);
                System.out.println(" 不一样的城市切换  从"+this.cityDTO.getAddress());
                System.out.println(" 不一样的城市切换  到"+cityDTO.getAddress());
            }
        }
    }

    /**
     * Starts a service lookup for a city picked from text input, unless its name matches the
     * current city.
     */
    public void setTextCityDTO(CityChangeBean cityDTO) {
        if (cityDTO.getCityDTO().getName().equals(this.cityDTO.getName())) return;
        // Set before the request so the flatMap and observerSub treat the result as a text-driven
        // switch.
        this.isTextChange=true;
        this.cityChangeBean =cityDTO;
        getServices(cityDTO.getCityDTO());

    }

    /**
     * Current city; replaced by service lookups, geocoding and refreshFragments, and read by the
     * view through getCityDTO.
     */
    public CityDTO cityDTO;
    /**
     * Loads the supported services for a city, resolving its code first when the code is empty;
     * results go to observerSub.
     */
    @Override
    public void getServices(CityDTO cityDTO) {
        if (StringUtils.isEmpty(cityDTO.getCode())){
            // The flatMap turns a code lookup into the service request, so the two calls run in
            // sequence inside one subscription.
            observerSub(DataManager.INSTANCE.getCityCode(cityDTO).flatMap(new Function<Result<CityDTO>, ObservableSource<Result<SupportService>>>() {
                @Override
                public ObservableSource<Result<SupportService>> apply(Result<CityDTO> cityDTOResult) throws Exception {
                    if (200==(cityDTOResult.getStatus())) {
                        // On a normal lookup the coded city replaces cityDTO but keeps the address
                        // and POI name of the current city; on a text change only cityChangeBean
                        // is updated, leaving the current city untouched.
                        if (!isTextChange) {
                            cityDTOResult.getData().setAddress(CarIndexPresenter.this.cityDTO.getAddress());
                            cityDTOResult.getData().setPoiName(CarIndexPresenter.this.cityDTO.getPoiName());
                            CarIndexPresenter.this.cityDTO=(cityDTOResult.getData());
                        }else {
                            if (cityChangeBean==null){
                                Utils.toast(" cityChangeBean = null");
                            }else {
                                CarIndexPresenter.this.cityChangeBean.setCityDTO(cityDTOResult.getData());
                            }
                        }

                        // Chains the service request with the freshly coded city.
                        return DataManager.INSTANCE.getCarServices(cityDTOResult.getData());
                    }else {
                        // Any status other than 200 aborts the chain with an ApiException, using a
                        // fixed fallback message when the server sent none; observerSub's onError
                        // then shows the timeout view.
                        if (StringUtils.isEmpty(cityDTOResult.getMsg())){
                            throw new ApiException(cityDTOResult.getStatus(),"网络不给力");
                        }else {
                            throw new ApiException(cityDTOResult.getStatus(),cityDTOResult.getMsg());
                        }
                    }
                }
            }));
        }else {
            // The code is already known, so the service list is requested directly.
            observerSub(DataManager.INSTANCE.getCarServices(cityDTO));

        }
    }

    /**
     * Subscribes to a service-list request and dispatches the result; the subscription is bound to
     * the ON_STOP lifecycle event.
     */
    private void observerSub(Observable<Result<SupportService>> observable) {
        System.out.println("observerSub ");

        observable.as(this.<Result<SupportService>>bindLifecycle(Lifecycle.Event.ON_STOP)).subscribe(new DialogObserver<Result<SupportService>>(v.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                v.showLoading();
            }

            @Override
            public void onNext(Result<SupportService> supportServiceResult) {
                // Only statuses 200 and 300 are handled here; any other status leaves the view
                // unchanged.
                if (supportServiceResult.getStatus()==200){
                    if (isTextChange){
                        Map<Integer, Integer> integers=new HashMap<>();
                        ArrayList<ServiceDTO> airs=new ArrayList<>();
                        ArrayList<ServiceDTO> trains=new ArrayList<>();
                        getServicesIntegersAndAirs(supportServiceResult.getData().getServices(), integers, airs,trains);
                        isTextChange=false;
                        Log.i(TAG, supportServiceResult.getData().getServices()+"\n"+integers+"onNext: getSelectTag"+ cityChangeBean.getSelectTag());
                        // The tab the user had selected (cityChangeBean's select tag) is missing
                        // from the new city's services: warn, move the map back to the current
                        // city and drop the pending switch.
                        if (integers.get(cityChangeBean.getSelectTag())==null ){
                            v.showDialogServiceNotSupport(MUtils.getServiceIdName(cityChangeBean.getSelectTag()));
                            v.mapMove(CarIndexPresenter.this.cityDTO);
                            cityChangeBean=null;
                            v.showSuccess();
                        }else {
                            // The selected service exists, so the new city's address is resolved
                            // before the tabs are rebuilt with the maps computed above.
                            getAddress(cityChangeBean.getCityDTO(),supportServiceResult.getData().getServices(),integers,airs,trains);
                        }

                    }else {

                        // A user-selected city is reverse-geocoded first, then the tabs are built
                        // from scratch by the private getAddress.
                        if (isUserSelect){
                            isUserSelect=false;
                            getAddress(cityDTO,supportServiceResult.getData().getServices());
                        }else {
                            // Plain refresh: nulls make refreshFragments compute the service maps
                            // itself.
                            if ( isInitFragments ){
                                refreshFragments(supportServiceResult.getData().getServices(),null,null,null);
                            }else {
                                initFragments(supportServiceResult.getData().getServices());
                            }
                        }


                    }
                }else if (supportServiceResult.getStatus()==300){
                    // Status 300 means the city has no supported service; a pending text switch is
                    // adopted as the current city before the view reports it.
                    isTextChange=false;
                    Utils.toast(supportServiceResult.getMsg());
                    if (cityChangeBean!=null) {
                        cityDTO=cityChangeBean.getCityDTO();
                        v.showNotSerVicesSupport(cityChangeBean.getCityDTO());
                    }

                    // Also runs when cityChangeBean was set, so the view is told twice, both times
                    // with the same city.
                    v.showNotSerVicesSupport(cityDTO);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.toString() , null);
                isTextChange=false;
                // Failed code lookups arrive as ApiException and, like socket timeouts, show the
                // timeout view; other errors just end the loading state.
                if (e instanceof ApiException){
                    v.showTimeOut();
                }else if (e instanceof SocketTimeoutException){
                    v.showTimeOut();
                }else
                {
                    Log.e(TAG, "onError: "+e.toString() );
                    v.showSuccess();
                }
            }

        });
    }

    /**
     * Rebuilds the tab list for a new service set while keeping each surviving tab's saved bundle
     * and pickup/drop-off mode, then applies any pending city switch and redraws.
     */
    private void refreshFragments(@NonNull ArrayList<ServiceDTO> services,Map<Integer, Integer> integers,ArrayList<ServiceDTO> airs,ArrayList<ServiceDTO> trains) {
        Log.d(TAG, "refreshFragments: ");
        // observerSub passes nulls; in that case the maps are derived from services, which also
        // adds the combined keys 34 and 56.
        if (Utils.isNull(integers,airs,trains) ){
            integers=new HashMap<>();
            airs=new ArrayList<>();
            trains=new ArrayList<>();
            getServicesIntegersAndAirs(services, integers, airs,trains);
        }
        // Must be captured before initData replaces the fragments list.
        bundleMap=new HashMap<>();
        for (BaseUseCarFragment fragment : fragments) {
            bundleMap.put(fragment.tag,fragment.getBundle());
        }

        // keep the old fragments to carry their state over to the rebuilt list
        ArrayList<BaseUseCarFragment> fragmentsTemp = fragments;
        // Replaces fragments and mTitles with fresh instances; fragmentsTemp still points to the
        // old list.
        initData();
        // Drops tabs whose tag is not in the service map, before the state is copied over.
        iteratorDel(fragments, mTitles,integers);
        for(int i=0;i<fragments.size();i++) {
            for (int i1 = 0; i1 < fragmentsTemp.size(); i1++) {
                // Matching by tag pairs each new fragment with its old one, whatever positions the
                // removal shifted.
                if (fragments.get(i).tag ==fragmentsTemp.get(i1).tag){
                    Bundle bundle=bundleMap.get(fragments.get(i).tag);
                    if (bundle==null) bundle=new Bundle();
                    System.out.println(" 设置 bundle 城市数据");
                    // Each surviving tab gets the current city and pending switch, overwriting
                    // those keys in its old bundle.
                    bundle.putSerializable(CityDTO.class.getName(),cityDTO);
                    bundle.putSerializable(CityChangeBean.class.getName(), cityChangeBean);
                    // Airport and station tabs also keep the old presenter's pickup/drop-off flag
                    // and receive their own service subset as types.
                    if (fragments.get(i).tag==34){
                        if (fragments.get(i) instanceof AirportTransferFragment){
                            AirportTransferPresenter airportTransferPresenter=((AirportTransferFragment)fragmentsTemp.get(i1)).presenter;
                            bundle.putBoolean("isJieji",airportTransferPresenter.isJieji);
                        }
                        bundle.putSerializable("types",airs);
                    }
                    if (fragments.get(i).tag==56){
                        if (fragments.get(i) instanceof PickupStationFragment){
                            PickupStationPresenter pickupStationPresenter=((PickupStationFragment)fragmentsTemp.get(i1)).presenter;
                            bundle.putBoolean("isJie",pickupStationPresenter.isJie);
                        }
                        bundle.putSerializable("types",trains);

                    }
                    // The rebuilt bundle becomes the new fragment's arguments.
                    fragments.get(i).setArguments(bundle);
                }
            }
        }

            // If the airport tab at index 0 ended up without types while service 3 or 4 exists, it
            // is replaced by a new instance built with airs.
            if ( fragments.size()>0&&
                    fragments.get(0) instanceof AirportTransferFragment&&
                    ((AirportTransferFragment)fragments.get(0)).getBundle().getSerializable("types")==null
                    &&( integers.get(3)!=null||integers.get(4)!=null)){

                integers.remove(3);
                integers.remove(4);
                integers.put(34,34);
                Bundle bundle=new Bundle();
                bundle.putSerializable("types",airs);
                fragments.set(0,AirportTransferFragment.newInstance(bundle,34));
            }
            // Same fallback for the station tab at index 1, applied only when more than two tabs
            // remain.
            if ( fragments.size()>2&&
                    fragments.get(1) instanceof PickupStationFragment&&
                    ((PickupStationFragment)fragments.get(1)).getBundle().getSerializable("types")==null
                    &&( integers.get(5)!=null||integers.get(6)!=null)){
                integers.remove(5);
                integers.remove(6);
                integers.put(56,56);

                Bundle bundle=new Bundle();
                bundle.putSerializable("types",trains);
                fragments.set(1, PickupStationFragment.newInstance(bundle,56));
            }







        System.out.println("mapMove cityDTO"+cityDTO);
        if (addressAndCityChange!=null){
            System.out.println("mapMove addressAndCityChange"+addressAndCityChange);
        }
        // Apply the pending switch: a same-named city is adopted quietly, while a different city
        // also takes the saved address and moves the map.
        if (cityChangeBean!=null){
            System.out.println("mapMove cityC"+cityChangeBean);
            if (cityDTO==null){
                cityDTO=cityChangeBean.getCityDTO();
            }else {
                if (cityChangeBean.getCityDTO().getName().equals(cityDTO.getName())) {
                    cityDTO=cityChangeBean.getCityDTO();

                }else {
                    cityDTO=cityChangeBean.getCityDTO();
                    if (addressAndCityChange!=null){
                        cityDTO.refresh(addressAndCityChange);
                        addressAndCityChange=null;
                    }
                    v.mapMove(cityDTO);
                }

            }


        }
        // Runs on every refresh, whether or not a switch was pending.
        v.changTitleCity(cityDTO);

        v.initFragments();


    }

    /**
     * Builds the tab set from scratch for a service list: resets fragments, maps service ids, fits
     * the airport and station tabs, removes unsupported tabs and notifies the view.
     */
    @SuppressLint("CheckResult")
    public void initFragments(ArrayList<ServiceDTO> services) {
        initData();
        Map<Integer, Integer> integers=new HashMap<>();
        ArrayList<ServiceDTO> airs=new ArrayList<>();
        ArrayList<ServiceDTO> trains=new ArrayList<>();
        // With no services the fresh fragments from initData stay in place but the view is not
        // notified and isInitFragments stays false.
        if (services.size()==0)return;

        // fromIterable with no scheduler emits synchronously, so onComplete runs before this
        // method returns.
        Observable.fromIterable(services)
                .filter(new Predicate<ServiceDTO>() {
                    @Override
                    public boolean test(ServiceDTO serviceDTO) throws Exception {
                        // Service id 7 is left out of the map and the tabs.
                        return serviceDTO.getId()!=7;
                    }
                })
                .doOnNext(new Consumer<ServiceDTO>() {
                    @Override
                    public void accept(ServiceDTO serviceDTO) throws Exception {
                        integers.put(serviceDTO.getId(),serviceDTO.getId());
                    }
                })
                .subscribe(new Observer<ServiceDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ServiceDTO serviceDTO) {
                        // Ids 3 and 4 feed the airport tab and ids 5 and 6 the station tab; other
                        // ids only mark their tab as supported.
                        switch (serviceDTO.getId()){
                            case 3:
                            case 4:
                                airs.add(serviceDTO);
                                break;
                            case 5:
                            case 6:
                                trains.add(serviceDTO);
                                break;

                            default:
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Example: ids 3, 5, 7 and 1 give a map of 3, 5 and 1, which becomes 34, 56
                    // and 1, so the booked-ride tab (2) is removed.
                    @Override
                    public void onComplete() {


                        // The individual ids are swapped for the combined key 34 so iteratorDel
                        // keeps the airport tab, which is recreated with airs as its types.
                        if(integers.get(3)!=null||integers.get(4)!=null){
                            integers.remove(3);
                            integers.remove(4);
                            integers.put(34,34);

                            Bundle bundle=new Bundle();
                            bundle.putSerializable("types",airs);
                            fragments.set(0,AirportTransferFragment.newInstance(bundle,34));
                        }
                        if (integers.get(5)!=null||integers.get(6)!=null){
                            integers.remove(5);
                            integers.remove(6);
                            integers.put(56,56);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("types",trains);
                            fragments.set(1, PickupStationFragment.newInstance(bundle,56));
                        }
                        // Must follow the replacements at indexes 0 and 1, since removing tabs
                        // shifts positions.
                        iteratorDel(fragments, mTitles,integers);

                        v.changTitleCity(cityDTO);
                        v.initFragments();
                       // From now on plain results rebuild through refreshFragments.
                       isInitFragments  = true;
                    }
                }) ;

    }

    /**
     * Removes each fragment whose tag is not a key of the map, together with the title at the same
     * position; a null map removes nothing.
     */
    private void iteratorDel(ArrayList<BaseUseCarFragment> fragments, ArrayList<String> mTitles, Map<Integer, Integer> serviceTagMap) {
        if (serviceTagMap == null) {
            return;
        }
        Iterator<BaseUseCarFragment> it =fragments.iterator();
        Iterator<String> it2= mTitles.iterator();
        // Walks both lists in step, so mTitles must have at least as many entries as fragments or
        // it2.next throws.
        while(it.hasNext()){
            BaseUseCarFragment fragment = it.next();
            String title=it2.next();
            if (serviceTagMap.get(fragment.tag) == null){
                System.out.println("remove "+fragment.tag);
                it.remove();
                it2.remove();
            }
        }

    }

    /**
     * Fills the given map with every service id mapped to itself and splits the airport (3, 4) and
     * station (5, 6) services into airs and trains.
     */
    public void getServicesIntegersAndAirs(@NonNull ArrayList<ServiceDTO> services, @NonNull Map<Integer, Integer> integers, @NonNull ArrayList<ServiceDTO> airs,@NonNull ArrayList<ServiceDTO> trains) {
        if (Utils.isNull(services,integers,airs) ){
            throw new NullPointerException("getServicesIntegersAndAirs isNotNull  services,integers,airs");
        }

        // Unlike initFragments, id 7 is kept and ids 3 to 6 stay in the map next to the combined
        // keys.
        for (int i = 0; i < services.size(); i++) {
            integers.put(services.get(i).getId(),services.get(i).getId());
            switch (services.get(i).getId()){
                case 3:
                case 4:
                    airs.add(services.get(i));
                    break;
            }
            switch (services.get(i).getId()){
                case 5:
                case 6:
                    trains.add(services.get(i));
                    break;

            }

        }
        // 34 and 56 are the tags of the combined airport and station fragments
        if(integers.get(3)!=null||integers.get(4)!=null)integers.put(34,34);
        // Example: ids 1, 3 and 5 yield keys 1, 3, 5, 34 and 56, airs with service 3 and trains
        // with service 5.
        if (integers.get(5)!=null||integers.get(6)!=null)integers.put(56,56);

    }
    /**
     * Created on first use and shared by both getAddress methods, each of which sets its listener
     * again.
     */
    GeocodeSearch geocodeSearch;
    /**
     * Reverse-geocodes dto, then writes the formatted address into the current cityDTO, not into
     * dto, and builds the tabs.
     */
    private void getAddress(CityDTO dto,ArrayList<ServiceDTO> services) {
        if (geocodeSearch==null)geocodeSearch = new GeocodeSearch(v.getContext());
        // Lat and lng are stored as text; Double.valueOf throws NumberFormatException if they are
        // not numbers.
        LatLonPoint point=new LatLonPoint(Double.valueOf(dto.getLat()),Double.valueOf(dto.getLng()));
        // Searches within 500 metres of the point, given in AMap's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(point, 500,"autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                cityDTO.setAddress(address);
                cityDTO.setPoiName(address);
                // Address and POI name both get the formatted address before the tabs are built.
                initFragments(services);

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Reverse-geocodes a pending text-selected city, stores the address on cityChangeBean's city
     * and rebuilds the tabs with the maps already computed in observerSub.
     */
    public void getAddress(CityDTO cityDTO, ArrayList<ServiceDTO> services, Map<Integer, Integer> integers, ArrayList<ServiceDTO> airs, ArrayList<ServiceDTO> trains) {
        Log.d(TAG, "getAddress: "+cityDTO);
        if (geocodeSearch==null)geocodeSearch = new GeocodeSearch(v.getContext());
        LatLonPoint point=new LatLonPoint(Double.valueOf(cityDTO.getLat()),Double.valueOf(cityDTO.getLng()));
        RegeocodeQuery query = new RegeocodeQuery(point, 500,"autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.d(TAG, "getAddress成功 ");
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Writes to the pending city, not to the parameter, so cityChangeBean must still
                // be set when the result arrives.
                CarIndexPresenter.this.cityChangeBean.getCityDTO().setAddress(address);
                CarIndexPresenter.this.cityChangeBean.getCityDTO().setPoiName(address);
                refreshFragments(services,integers,airs,trains);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only forward-geocode results arrive here, and this query is a reverse one, so
                // the callback only logs.
                Log.d(TAG, "getAddress失败 "+geocodeResult);
            }
        });
    }

    /**
     * Sets isUserSelect before the request so observerSub resolves the address and fully rebuilds
     * the tabs instead of refreshing.
     */
    public void getServices(CityDTO cityDTO, boolean isUserSelect) {
        this.isUserSelect=isUserSelect;
        Log.i(TAG, "getServices: "+ isUserSelect);
        getServices(cityDTO);
    }
}
