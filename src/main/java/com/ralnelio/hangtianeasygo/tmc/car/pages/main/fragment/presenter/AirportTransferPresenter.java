/*
 * Presenter that looks up a flight list, the stops of a flight number and the terminals at a
 * chosen airport, keeps each result in its own Items list paired with a MultiTypeAdapter, and
 * reports it to the view. When the view passes the chosen stop to setAirData, the stop is kept in
 * airStopoverDTO and, if isJieji is true, its arrival and departure times, flight number and
 * airport codes are copied into both inherited requests. The setStartAddress and setDepartureTime
 * overrides then take values from that stored stop instead of their arguments, so setAirData
 * should run before them for the stop to take effect. Network calls go through DataManager and are
 * bound to the presenter lifecycle.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModelViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiOrderRoute;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.AirportTransferConstast;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.net.ApiException;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.ui.ValueUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ta.utdid2.android.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 接机详情
 *
 * @param <V>
 */
public class AirportTransferPresenter<V extends AirportTransferConstast.V> extends BaseUseCarPresenter<V> implements AirportTransferConstast.P {

    private static final String TAG = "AirportTransferFragment";
    /**
     * True selects the case where queryPlaneNo sends type "1" instead of "0", setAirData copies
     * flight data into the requests, and setDepartureTime takes its time from the stored stop.
     */
    public boolean isJieji = true;

    /**
     * Stops from the last successful flight-number lookup, cleared and refilled by queryPlaneNo.
     */
    public Items airportItems;
    public MultiTypeAdapter airportAdapter;

    /**
     * Set by setAirData; while it is null, setStartAddress and setDepartureTime use their
     * arguments unchanged.
     */
    public AirStopoverDTO airStopoverDTO;

    public Items taxiFlightModelItems;
    public MultiTypeAdapter taxiFlightModelAdapter;

    public Items terminalItems;
    public MultiTypeAdapter terminalAdapter;


    /**
     * Each adapter registers one binder for its item type, built with the matching click callback
     * passed in here.
     */
    public AirportTransferPresenter(boolean isJieji, OnItemClick<AirStopoverDTO> onAirStopoverDTOItemClick, OnItemClick<TaxiFlightModel> onTaxiFlightItemClick, OnItemClick<TerminalDTO> onTerminalDTOItemClick) {
        super();

        this.airportAdapter = new MultiTypeAdapter();
        this.airportItems = new Items();
        this.isJieji = isJieji;
        airportAdapter.register(AirStopoverDTO.class, new AirStopoverDTOViewBinder(onAirStopoverDTOItemClick));

        this.taxiFlightModelItems = new Items();
        this.taxiFlightModelAdapter = new MultiTypeAdapter();
        taxiFlightModelAdapter.register(TaxiFlightModel.class, new TaxiFlightModelViewBinder(onTaxiFlightItemClick));

        this.terminalItems = new Items();
        this.terminalAdapter = new MultiTypeAdapter();
        terminalAdapter.register(TerminalDTO.class, new TerminalDTOViewBinder(onTerminalDTOItemClick));
    }


    @Override
    public void queryFlight() {
        // A progress dialog opens on subscribe and closes on complete; on status 200 the flight
        // list replaces taxiFlightModelItems before the view gets it, otherwise the server message
        // is toasted.
        DataManager.INSTANCE.queryFlight()
                .as(bindLifecycle())
                .subscribe(new DialogObserver<Result<ArrayList<TaxiFlightModel>>>(v.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MobileBussinessApplication.getApplication().startProgressDialog(v.getContext(), false, "");
                    }

                    @Override
                    public void onNext(Result<ArrayList<TaxiFlightModel>> data) {
                        if (data.getStatus() == 200) {
                            // Clearing first keeps only the latest response instead of appending
                            // to earlier results.
                            taxiFlightModelItems.clear();
                            taxiFlightModelItems.addAll(data.getData());
                            v.queryFlightSuccess(data.getData());
                        } else {
                            Utils.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        MobileBussinessApplication.getApplication().stopProgressDialog();
                    }
                });
    }

    @Override
    public void getTerminal(@NonNull AirStopoverDTO airStopoverDTO) {
        // Two chained calls: the stop's destination terminal latitude and longitude are resolved
        // to a city code, then flatMap requests terminals with that code and the stop's
        // destination airport code, so the second call never starts if the first one errors.
        DataManager.INSTANCE.getCityCode(new CityDTO(airStopoverDTO.getDsttermlat(), airStopoverDTO.getDsttermlng()))
                .flatMap(new Function<Result<CityDTO>, ObservableSource<Result<ArrayList<TerminalDTO>>>>() {
                    @Override
                    public ObservableSource<Result<ArrayList<TerminalDTO>>> apply(Result<CityDTO> cityDTOResult) throws Exception {
                        // A null city payload throws inside apply, which RxJava routes to onError
                        // instead of onNext.
                        return DataManager.INSTANCE.getTerminal(
                                cityDTOResult.getData().getCode(),
                                airStopoverDTO.getDstcode());
                    }
                })
                .as(bindLifecycle())
                .subscribe(new DialogObserver<Result<ArrayList<TerminalDTO>>>(v.getContext()) {
                    @Override
                    public void onNext(Result<ArrayList<TerminalDTO>> data) {
                        super.onNext(data);
                        // On status 200 with a list that Utils.isNotNull rejects, nothing changes
                        // and the view is not called; only a non-200 status shows the server
                        // message.
                        if (data.getStatus() == 200) {
                            if (Utils.isNotNull(data.getData())) {
                                terminalItems.clear();
                                terminalItems.addAll(data.getData());
                                v.getTerminalSuccess(data.getData());
                            }
                        } else {
                            v.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e.toString(), null);
                    }
                });
    }

    @Override
    public void queryPlaneNo(PlaneNoData planeNoData) {

        // The caller's PlaneNoData is changed in place before it is sent.
        planeNoData.setType(isJieji ? "1" : "0");
        DataManager.INSTANCE.queryPlaneNo(planeNoData)
                .map(new Function<Result<PlaneNoData>, Result<PlaneNoData>>() {
                    @Override
                    public Result<PlaneNoData> apply(Result<PlaneNoData> planeNoDataResult) throws Exception {
                        // A non-200 status becomes an ApiException here, so it reaches onError and
                        // the long toast below, and onNext only sees results with status 200.
                        if (planeNoDataResult.getStatus() != 200) {
                            throw new ApiException(planeNoDataResult.getStatus(), planeNoDataResult.getMsg());
                        }
                        // The airline is stamped on every stop before the result moves downstream.
                        return airStopoverDTOAddAirLine(planeNoDataResult);
                    }
                })

                .as(bindLifecycle())
                .subscribe(new DialogObserver<Result<PlaneNoData>>(v.getContext()) {
                    @Override
                    public void onNext(Result<PlaneNoData> result) {
                        if (result.getStatus() == 200) {
                            if (Utils.isNotNull(result.getData())) {
                                // airportItems is refilled with every stop before the content is
                                // replaced below, so it keeps all stops while the view receives
                                // the replaced content.
                                airportItems.clear();
                                airportItems.addAll(result.getData().getContent());
                                if (!result.getData().getContent().isEmpty())
                                result.getData().setContent(new ArrayList<AirStopoverDTO>() {{
                                    add(result.getData().getContent().get(0));
                                    add(result.getData().getContent().get(0));
                                }});
                                v.getPlaneNoDataSuccess(result.getData());
                            }
                        } else {
                            Utils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then an ApiException from the map step shows
                        // its display message as a long toast; other errors are only logged.
                        super.onError(e);
                        Log.e(TAG, "onError: " + e, null);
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
     * The Disposable from subscribe is dropped, hence the suppression; fromIterable over a plain
     * list emits synchronously, so the loop finishes before setContent runs.
     */
    @SuppressLint("CheckResult")
    private Result<PlaneNoData> airStopoverDTOAddAirLine(Result<PlaneNoData> planeNoDataResult) {
        // A null data payload throws here, which inside map becomes an onError.
        final String airLine = planeNoDataResult.getData().getAirline();
        final ArrayList<AirStopoverDTO> arrayList = new ArrayList<>();
        Observable.fromIterable(
                planeNoDataResult.getData().getContent()
        ).subscribe(new Consumer<AirStopoverDTO>() {
            @Override
            public void accept(AirStopoverDTO airStopoverDTO) throws Exception {
                // Each stop gets the result's airline, and the value setAirline returns is what
                // goes into the new list.
                arrayList.add(airStopoverDTO.setAirline(airLine));
            }
        });
        planeNoDataResult.getData().setContent(arrayList);
        return planeNoDataResult;
    }

    @Override
    public void setStartAddress(SearchAddressBean startAddressCode) {
        // The stored stop replaces the caller's address only when its destination terminal
        // latitude is non-empty; no stored stop or an empty latitude keeps the address passed in.
        if (airStopoverDTO != null) {
            if (!StringUtils.isEmpty(airStopoverDTO.getDsttermlat())) {
                // The stop is wrapped as a SearchAddressBean so the base setter fills both
                // requests from it.
                SearchAddressBean searchAddressBean = new SearchAddressBean(airStopoverDTO);

                super.setStartAddress(searchAddressBean);
            } else {
                super.setStartAddress(startAddressCode);
            }
        } else {
            super.setStartAddress(startAddressCode);
        }
    }

    @Override
    public void setDepartureTime(String time) {
        // With a stored stop and isJieji true, the argument is ignored and arrival date and
        // arrival time are joined with no separator, which the base setter then parses as
        // yyyy-MM-ddHH:mm; otherwise the given time is used.
        if (Utils.isNotNull(airStopoverDTO)) {
            super.setDepartureTime(isJieji ? ValueUtils.vDefault(airStopoverDTO.getArridate()) + ValueUtils.vDefault(airStopoverDTO.getArritime()) :
                    time);
        } else {
            super.setDepartureTime(time);
        }

    }

    @Override
    public void setFlightDelayTime(int i) {
        // The same delay value goes to the route and the estimate so the two requests agree.
        bookBookRequest.getRoute().setFlightDelayTime(ValueUtils.vDefault(i));
        estimatePriceRequest.setFlightDelayTime(ValueUtils.vDefault(i));
    }

    @Override
    public void setIsNowCar(int isNow) {
        // Only the booking request records this flag; the estimate request is left as it was.
        bookBookRequest.setIsNowTaxi(isNow);

    }


    @Override
    public void setAirData(AirStopoverDTO airStopoverDTO) {
        System.out.println("setAirData" + airStopoverDTO);
        // Stored before the setDepartureTime call below, so that override reads this stop; a null
        // stop fails at the first getter when isJieji is true.
        this.airStopoverDTO = airStopoverDTO;
        // The route is the object the request already holds, so the setters below change the
        // request directly and setRoute stores it back.
        TaxiOrderRoute route = bookBookRequest.getRoute();
        if (isJieji) {
            /* 接机                 时间在 当前页面就确定了*/
            setDepartureTime(ValueUtils.vDefault(
                    ValueUtils.vDefault(this.airStopoverDTO.getArridate()) +
                            ValueUtils.vDefault(this.airStopoverDTO.getArritime())
            ));
            // Arrival time is the arrival date and time joined and reformatted from
            // yyyy-MM-ddHH:mm to yyyy-MM-dd HH:mm:ss, the same conversion setDepartureTime
            // applies.
            route.setArriveTime(TimeUtils.dateToFormat(
                    ValueUtils.vDefault(
                            ValueUtils.vDefault(this.airStopoverDTO.getArridate()) +
                                    ValueUtils.vDefault(this.airStopoverDTO.getArritime())
                            , "1970-01-0108:00"),
                    "yyyy-MM-ddHH:mm",
                    "yyyy-MM-dd HH:mm:ss"));

            // The airline here is the value airStopoverDTOAddAirLine stamped on each stop when the
            // stop came from queryPlaneNo.
            route.setRouteCode(ValueUtils.vDefault(this.airStopoverDTO.getAirline()));
            //选中机场站点 设置为到达机场code
            route.setAirCode(ValueUtils.vDefault(this.airStopoverDTO.getDstcode()));
            //航班起飞的机场code
            route.setArrAirCode(this.airStopoverDTO.getOrgcode());
            //航班起飞时间
            route.setFlightDate(
                    TimeUtils.dateToFormat(
                            ValueUtils.vDefault(
                                    ValueUtils.vDefault(this.airStopoverDTO.getDepdate()) +
                                            ValueUtils.vDefault(this.airStopoverDTO.getDepttime()),

                                    "1970-01-0108:00"),
                            "yyyy-MM-ddHH:mm",
                            "yyyy-MM-dd HH:mm:ss")

            );


            // The estimate gets the flight number, the flight departure time and both airport
            // codes, but no arrival time.
            estimatePriceRequest.setFlt(ValueUtils.vDefault(this.airStopoverDTO.getAirline()));
            estimatePriceRequest.setFlighDeptTime(
                    TimeUtils.dateToFormat(
                            ValueUtils.vDefault(this.airStopoverDTO.getDepdate() +
                                    this.airStopoverDTO.getDepttime() + ":00", "1970-01-010000:00"),
                            "yyyy-MM-ddHH:mm",
                            "yyyy-MM-dd HH:mm:ss")
            );
            estimatePriceRequest.setAirCode(ValueUtils.vDefault(this.airStopoverDTO.getDstcode()));
            estimatePriceRequest.setArrAirCode(ValueUtils.vDefault(this.airStopoverDTO.getOrgcode()));
        }

        bookBookRequest.setRoute(route);
    }
}
