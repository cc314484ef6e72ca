/*
 * Drives the airport car screen: it looks up a flight by number, finds the terminals of the
 * flight's destination through a city-code lookup, and loads a list of flights. Each result is
 * copied into an Items list and passed to the view. The three MultiTypeAdapters get their binders
 * and click callbacks from setDialogListener, which has to run before they bind items. setAirData
 * then copies a chosen stopover into the booking and price-estimate requests inherited from
 * BaseCarPresenter. The isJie flag is shared state: it picks the type sent with the flight lookup
 * and decides whether setAirData writes anything.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.air;

import android.annotation.SuppressLint;
import android.util.Log;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModelViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiOrderRoute;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.net.ApiException;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.ui.ValueUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarAirPresenter<V extends CarAirContract.V> extends BaseCarPresenter<V> implements CarAirContract.P {

    private static final String TAG = "CarAirPresenter";
    /**
     * When true, queryPlaneNo sends type "1" instead of "0" and setAirData fills the route and
     * estimate fields; when false, setAirData leaves them as they are.
     */
    public boolean isJie = true;

    /**
     * Each Items list is cleared and refilled by its query callback; the adapters beside them
     * receive binders only in setDialogListener.
     */
    public Items airportItems = new Items();
    public MultiTypeAdapter airportAdapter = new MultiTypeAdapter();
    public Items taxiFlightModelItems = new Items();
    public MultiTypeAdapter taxiFlightModelAdapter = new MultiTypeAdapter();
    public Items terminalItems = new Items();
    public MultiTypeAdapter terminalAdapter = new MultiTypeAdapter();


    /**
     * Stamps selectCode the same way InstantPresenter does, through setSelectCode.
     */
    public CarAirPresenter(int selectCode) {
        super();
        setSelectCode(selectCode);
    }


    /**
     * 航班查询
     */
    public void queryPlaneNo(PlaneNoData data) {
        // Sets the type on the caller's own object, so the passed PlaneNoData is changed.
        data.setType(isJie ? "1" : "0");
        DataManager.INSTANCE.queryPlaneNo(data)
                .map(planeNo -> {
                    // A non-200 status is thrown as ApiException inside map, so it reaches
                    // onError, which shows its display message, instead of onNext.
                    if (planeNo.getStatus() != 200) throw new ApiException(planeNo.getStatus(), planeNo.getMsg());
                    return airStopoverDTOAddAirLine(planeNo);
                })
                .as(bindLifecycle())
                .subscribe(new DialogObserver<Result<PlaneNoData>>(v.getContext()){
                    @Override
                    public void onNext(Result<PlaneNoData> planeNoDataResult) {
                        if (planeNoDataResult.getStatus() == 200) {
                            if (Utils.isNotNull(planeNoDataResult.getData())) {
                                // airportItems keeps every stopover. The view gets content cut
                                // down to two copies of the first stopover; empty content is
                                // passed on as it is.
                                airportItems.clear();
                                airportItems.addAll(planeNoDataResult.getData().getContent());
                                if (!planeNoDataResult.getData().getContent().isEmpty())
                                planeNoDataResult.getData().setContent(new ArrayList<AirStopoverDTO>() {{
                                    add(planeNoDataResult.getData().getContent().get(0));
                                    add(planeNoDataResult.getData().getContent().get(0));
                                }});
                                v.getPlaneNoDataSuccess(planeNoDataResult.getData());
                            }
                        } else Utils.toast(planeNoDataResult.getMsg());
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e, null);
                        // Only ApiException gets a long toast; other errors are only logged after
                        // the base handler runs.
                        if (e instanceof ApiException) {
                            Utils.longToast(((ApiException) e).getDisplayMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Rebuilds the content list so every stopover carries the top-level airline; content of two
     * stopovers with airline X gives two stopovers that both carry X. The Observable runs
     * synchronously with no scheduler, so objects is complete before setContent. Null data or
     * content throws inside map and ends in onError.
     */
    @SuppressLint("CheckResult")
    private Result<PlaneNoData> airStopoverDTOAddAirLine(Result<PlaneNoData> planeNo) {
        String airline = planeNo.getData().getAirline();
        ArrayList<AirStopoverDTO> objects = new ArrayList<>();
        Observable.fromIterable(planeNo.getData().getContent())
                .subscribe(new Consumer<AirStopoverDTO>() {
                    @Override
                    public void accept(AirStopoverDTO airStopoverDTO) throws Exception {
                        // The return value of setAirline is what gets added, so the list holds the
                        // objects it returns.
                        objects.add(airStopoverDTO.setAirline(airline));
                    }
                });
        planeNo.getData().setContent(objects);

        return planeNo;
    }

    /**
     * 查询航站楼
     */
    public void getTerminal(AirStopoverDTO data) {
        // Two chained calls: the destination terminal's latitude and longitude give a city code,
        // and that code together with the destination airport code fetches the terminals. Only the
        // second call's status is checked; a missing first result throws in flatMap and goes to
        // onError.
        DataManager.INSTANCE.getCityCode(new CityDTO(data.getDsttermlat(), data.getDsttermlng()))
                .flatMap(cityDTOResult -> DataManager.INSTANCE.getTerminal(cityDTOResult.getData().getCode(), data.getDstcode()))

                .as(bindLifecycle())
                .subscribe(new DialogObserver<Result<ArrayList<TerminalDTO>>>(v.getContext()) {
                    @Override
                    public void onNext(Result<ArrayList<TerminalDTO>> terminalDTOResult) {
                        super.onNext(terminalDTOResult);
                        // A non-200 status shows the message through the view and leaves
                        // terminalItems unchanged.
                        if (terminalDTOResult.getStatus() == 200) {
                            if (Utils.isNotNull(terminalDTOResult.getData())) {
                                terminalItems.clear();
                                terminalItems.addAll(terminalDTOResult.getData());
                                v.getTerminalSuccess(terminalDTOResult.getData());
                            }
                        } else v.showToast(terminalDTOResult.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e.toString(), null);
                    }

                });
    }


    /**
     * 注册选择器的监听器
     */
    public void setDialogListener(OnItemClick<AirStopoverDTO> airportClick, OnItemClick<TaxiFlightModel> taxiFlightClick, OnItemClick<TerminalDTO> terminalClick) {
        // An adapter can bind only item classes registered on it, so this must run before the
        // adapters show items. Each binder is built with the matching click callback.
        airportAdapter.register(AirStopoverDTO.class, new AirStopoverDTOViewBinder(airportClick));
        taxiFlightModelAdapter.register(TaxiFlightModel.class, new TaxiFlightModelViewBinder(taxiFlightClick));
        terminalAdapter.register(TerminalDTO.class, new TerminalDTOViewBinder(terminalClick));
    }

    /**
     * Copies a chosen stopover into the shared route and estimate request; with isJie false
     * nothing is copied and the route is only set back.
     */
    public void setAirData(AirStopoverDTO item) {

        TaxiOrderRoute taxiOrderRoute = bookBookRequest.getRoute();
        if (isJie) {
            // The arrival date and time are joined without a space to match the yyyy-MM-ddHH:mm
            // input pattern, then reformatted to yyyy-MM-dd HH:mm:ss, with a fixed fallback string
            // given through vDefault. The departure time is then taken from that same arrival
            // time.
            taxiOrderRoute.setArriveTime(TimeUtils.dateToFormat(ValueUtils.vDefault(ValueUtils.vDefault(item.getArridate()) + ValueUtils.vDefault(item.getArritime()), "1970-01-0108:00"), "yyyy-MM-ddHH:mm", "yyyy-MM-dd HH:mm:ss"));
            setDepartureTime(taxiOrderRoute.getArriveTime());
            taxiOrderRoute.setRouteCode(ValueUtils.vDefault(item.getAirline()));
            taxiOrderRoute.setAirCode(ValueUtils.vDefault(item.getDstcode()));
            // airCode takes the destination code and arrAirCode the origin code, and the estimate
            // request below keeps the same mapping.
            taxiOrderRoute.setArrAirCode(item.getOrgcode());
            // The flight date is built the same way from the departure date and time. The estimate
            // request copies it as its departure time, so it must be set first.
            taxiOrderRoute.setFlightDate(TimeUtils.dateToFormat(ValueUtils.vDefault(ValueUtils.vDefault(item.getDepdate()) + ValueUtils.vDefault(item.getDepttime()), "1970-01-0108:00"), "yyyy-MM-ddHH:mm", "yyyy-MM-dd HH:mm:ss"));
            estimatePriceRequest.setFlt(ValueUtils.vDefault(item.getAirline()));
            estimatePriceRequest.setFlighDeptTime(taxiOrderRoute.getFlightDate());
            estimatePriceRequest.setAirCode(ValueUtils.vDefault(item.getDstcode()));
            estimatePriceRequest.setArrAirCode(ValueUtils.vDefault(item.getOrgcode()));
        }

        bookBookRequest.setRoute(taxiOrderRoute);
    }

    /**
     * Writes the same selectCode to the booking request, its route and the estimate request,
     * keeping all three equal.
     */
    public void setSelectCode(int selectCode) {
        bookBookRequest.setServiceId(selectCode);
        bookBookRequest.getRoute().setServiceId(selectCode);
        estimatePriceRequest.setServiceId(selectCode);
    }


    @Override
    public void queryFlight() {
        // Shows a progress dialog in onSubscribe and closes it in onComplete, and neither override
        // calls the base observer.
        DataManager.INSTANCE.queryFlight().as(bindLifecycle())
                .subscribe(new DialogObserver<Result<ArrayList<TaxiFlightModel>>>(v.getContext()){

                    @Override
                    public void onSubscribe(Disposable d) {
                        MobileBussinessApplication.getApplication().startProgressDialog(v.getContext(), false, "");

                    }

                    @Override
                    public void onNext(Result<ArrayList<TaxiFlightModel>> taxiFlightModelResult) {
                        // On 200 the flight list replaces taxiFlightModelItems before the view is
                        // told; any other status only shows the message as a toast.
                        if (taxiFlightModelResult.getStatus() == 200) {
                            taxiFlightModelItems.clear();
                            taxiFlightModelItems.addAll(taxiFlightModelResult.getData());
                            v.queryFlightSuccess(taxiFlightModelResult.getData());
                        } else Utils.toast(taxiFlightModelResult.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        MobileBussinessApplication.getApplication().stopProgressDialog();
                    }
                });
    }
}
