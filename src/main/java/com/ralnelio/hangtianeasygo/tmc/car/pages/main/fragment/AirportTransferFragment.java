/*
 * Drives an airport pickup or drop-off car-booking form: it fills the presenter's BookBookRequest
 * and EstimatePriceRequest from flight, terminal, time and address picks, then opens
 * CarTypeListActivity with both. In pickup mode the user first enters a flight number and date.
 * queryPlaneNoListener sends these to the presenter, and results return through
 * getPlaneNoDataSuccess or the item callbacks built in createPresenter; textPlaneNo then rewires
 * the bottom button to queryListener. Drop-off mode skips the flight lookup. presenter.isJieji
 * selects the mode and is read by most handlers, while airStopoverDTO, terminalDTO, both address
 * beans and one shared bottom dialog carry picks between callbacks.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.CarCityListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.CarTypeListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean.AirLine;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean.AirLineHistory;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean.AirLineViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.AirportTransferConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter.AirportTransferPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeBean;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;
import com.ralnelio.hangtianeasygo.tmc.common.LoginActivity;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;
import com.ralnelio.hangtianeasygo.tmc.common.budgetcheck.BudgetCheck;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.RecyclerBottomDialog;
import com.ralnelio.hangtianeasygo.tmc.constants.Constant;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.CarUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.SpanUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.google.gson.Gson;
import com.hjq.dialog.MessageDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AirportTransferFragment
        extends BaseUseCarFragment<AirportTransferPresenter>
        implements View.OnClickListener, AirportTransferConstast.V {


    private LinearLayout llCarPolicy;
    private ImageView ivMyPlane;
    /**
     * Flight-number history, assigned only in refreshAirLineHistory; queryPlaneNoListener and the
     * clear button use it, so that method must have run (initData calls it) before either is
     * tapped.
     */
    private AirLineHistory airLineHistory;
    private boolean jjIsNow;

    /**
     * Flight and terminal data for the current pick; handlers write its dst* or org* terminal
     * fields depending on mode, and getBundle saves it under the class name that initData reads
     * back.
     */
    public AirStopoverDTO airStopoverDTO;
    /**
     * One bottom sheet shared by the flight, own-flight and terminal lists; each *Success method
     * dismisses any showing sheet before building a new one, and the item callbacks dismiss it on
     * selection.
     */
    public RecyclerBottomDialog dialog;

    /**
     * Last terminal chosen, set by the item callbacks; getBundle reapplies it to airStopoverDTO
     * and to the matching presenter address before saving state.
     */
    private TerminalDTO terminalDTO;

    public static final int REQUEST_GO_LOCATION = 34;
    public static final int REQUEST_BACK_LOCATION = 35;

    /**
     * Service ids offered in the current city, rebuilt by initTypes; setBackGroundColor changes
     * the form only when the id for the requested mode (3 or 4) is in this list.
     */
    private ArrayList<Integer> supportTypes = new ArrayList<>();


    private static final String TAG = "AirportTransferFragment";
    /**
     * Backing list of airLineHistoryAdapter; refreshAirLineHistory clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    private Items airLineItems = new Items();
    private MultiTypeAdapter airLineHistoryAdapter = new MultiTypeAdapter();
    /**
     * Starting mode, read when createPresenter builds the presenter; after that presenter.isJieji
     * is the live flag, and setBackGroundColor writes here only while presenter is null.
     */
    public boolean isJieji = true;
    /**
     * Becomes true on the first setBackGroundColor call; until then the flight-number watcher
     * ignores an emptied field, so setup code can clear text without resetting the form.
     */
    public boolean isInitType = false;


    /**
     * Opens the terminal list. Pickup asks by the known flight when airStopoverDTO is set, else by
     * the current city; drop-off always asks by city. The list arrives in getTerminalSuccess and a
     * pick reaches the third callback in createPresenter.
     */
    private OnMultiTypeListener terminalOnClickListenner = new OnMultiTypeListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (presenter.isJieji) {
                presenter.getTerminal(airStopoverDTO == null ? new AirStopoverDTO(cityCallBack.getCity()) : airStopoverDTO);
            } else {
                presenter.getTerminal(new AirStopoverDTO(cityCallBack.getCity()));
            }
        }
    };

    /**
     * Pickup step one: rejects an empty flight number or date, adds the number to the history,
     * saves the history as JSON under AirLineHistory's class name, redraws it, then asks the
     * presenter to look the flight up. The history keeps the text as typed, while the query sends
     * it upper-cased and trimmed, because the capitalising transformation set in initView changes
     * only what is displayed.
     */
    private View.OnClickListener queryPlaneNoListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            Log.e(TAG, "initData: Fragment " + hashCode(), null);
            if (TextUtils.isEmpty(carFlightNumberFragment.getText().toString().trim())) {
                Utils.toast("航班号为空");
                return;
            }
            if (TextUtils.isEmpty(carStartTimeTvFragment.getText().toString().trim())) {
                Utils.toast("起飞日期为空");
                return;
            }
            AirLine airLine = new AirLine(carFlightNumberFragment.getText().toString());
            airLineHistory.add(airLine);
            // Saved before the query, so the number stays in history even when the lookup returns
            // nothing.
            SPUtils.put(getContext(), AirLineHistory.class.getName(), new Gson().toJson(airLineHistory));
            refreshAirLineHistory();
            presenter.queryPlaneNo(new PlaneNoData(carFlightNumberFragment.getText().toString().toUpperCase().trim(), carStartTimeTvFragment.getText().toString().trim()));
        }
    };

    /**
     * Final step: each check below shows a toast and returns on the first missing field; when all
     * pass it copies city, passenger level, service id and the now-ride flag into both requests,
     * runs BudgetCheck.isRepeat, and opens CarTypeListActivity with both requests only when no
     * repeat is reported.
     */
    private View.OnClickListener queryListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);

            // When Constant.TASK_TRAVEL equals 3 and the shared city bean's type flag is set, the
            // current city must allow car use and any destination city code must appear in
            // newCarCityBean's city list.
            if (Constant.TASK_TRAVEL == 3) {
                if (MobileBussinessApplication.newCarCityBean.isType()) {
                    if (!MobileBussinessApplication.isUseCar) {
                        Utils.toast("当前城市未开启用车服务");
                        return;
                    }

                    if (presenter.bookBookRequest.getRoute().getEndCityCode() != null) {
                        boolean isContrains = false;
                        // The scan has no early exit; isContrains ends true if any entry matches,
                        // duplicates included.
                        for (int i = 0; i < MobileBussinessApplication.newCarCityBean.getAllcity().size(); i++) {
                            if (presenter.bookBookRequest.getRoute().getEndCityCode().equals(MobileBussinessApplication.newCarCityBean.getAllcity().get(i).getCode())) {
                                isContrains = true;
                            }
                        }
                        if (Constant.TASK_TRAVEL == 3 && !isContrains) {
                            Utils.toast("目的地城市未开启用车服务");
                            return;
                        }
                    }
                }
            }
            // The departure time must be present in both requests; the message names the take-off
            // date in pickup mode and the boarding time in drop-off mode.
            if (TextUtils.isEmpty(presenter.estimatePriceRequest.getDepartureTime())) {
                Utils.toast(presenter.isJieji ? "起飞日期为空" : "上车时间为空");
                return;
            }
            if (TextUtils.isEmpty(presenter.bookBookRequest.getRoute().getDepartureTime())) {
                Utils.toast(presenter.isJieji ? "起飞日期为空" : "上车时间为空");
                return;
            }
            // Pickup needs a nonzero delay after landing; initType sets it to 0, so after a tab
            // switch a delay has to be set again before submitting.
            if (presenter.isJieji && (presenter.bookBookRequest.getRoute().getFlightDelayTime() == null || presenter.bookBookRequest.getRoute().getFlightDelayTime() == 0)) {
                Utils.toast("多少分钟后上车没有设定");
                return;
            }
            // An empty drop-off label replaces the end address, both in the presenter and in
            // searchAddressBean, with a fresh bean, so the title check below judges that bean
            // rather than an earlier pick.
            if (TextUtils.isEmpty(carLeavePlaceFragment.getText())) {
                presenter.setEndAddress(searchAddressBean = new SearchAddressBean());
            }

            if (Utils.isNull(searchAddressBean) || TextUtils.isEmpty(searchAddressBean.getTitle())) {
                Utils.toast("下车地点为空");
                return;
            }
            // Missing start coordinates get one retry by pushing searchGoAddressBean to the
            // presenter; only if the latitude is still empty does the check fail.
            if (TextUtils.isEmpty(presenter.estimatePriceRequest.getSlat())) {
                presenter.setStartAddress(searchGoAddressBean);
                if (TextUtils.isEmpty(presenter.estimatePriceRequest.getSlat())) {
                    Utils.toast("上车地点为空");
                    return;
                }
            }
            if (presenter.isJieji && Utils.isNull(airStopoverDTO)) {
                Utils.toast("航班信息为空");
                return;
            }
            if (Utils.isNull(psgs) || psgs.size() == 0) {
                Utils.toast("乘车人为空");
                return;
            }
            // City code and passenger level are set at submit time, so they match the current city
            // and passenger list rather than the state when the picks were made.
            presenter.estimatePriceRequest.setCityCode(cityCallBack.getCity().getCode());
            presenter.estimatePriceRequest.setLevel(MUtils.getRequestZhijiByPsg(psgs));

            MobileBussinessApplication.getApplication().selectedPsgs = psgs;

            // selectCode is 3 or 4 once setBackGroundColor has switched modes; before that it
            // still holds the tag given to newInstance.
            presenter.bookBookRequest.setServiceId(selectCode);
            presenter.estimatePriceRequest.setServiceId(selectCode);

            // The now-ride state lives in bookBookRequest.isIsjjNow and is copied as 1 or 0 into
            // both requests, so they agree.
            presenter.estimatePriceRequest.setIsNowTaxi(presenter.bookBookRequest.isIsjjNow() ? 1 : 0);
            presenter.bookBookRequest.setIsNowTaxi(presenter.bookBookRequest.isIsjjNow() ? 1 : 0);

            // Company and passenger ids come from the first passenger only; the size check above
            // ensures there is one. The callback starts the next screen only when isRepeat is
            // false.
            BudgetCheck.isRepeat(getActivity(), presenter.bookBookRequest.getRoute().getStartName(), presenter.bookBookRequest.getRoute().getEndName(), presenter.estimatePriceRequest.getDepartureTime(), cityCallBack.getCity().getCode(), psgs.get(0).getCompanyid() + "", psgs.get(0).getId() + "", new BudgetCheck.IsRepeatLisener() {
                @Override
                public void isRepeatLisener(boolean isRepeat) {
                    if (!isRepeat) {
                        Intent intent = new Intent(getActivity(), CarTypeListActivity.class);
                        intent.putExtra(BookBookRequest.class.getName(), presenter.bookBookRequest);
                        intent.putExtra(EstimatePriceRequest.class.getName(), presenter.estimatePriceRequest);
                        startActivity(intent);
                    }
                }
            });
        }
    };


    /**
     * Passes no arguments, so getArguments() is null and initData stops at its first check for
     * such an instance.
     */
    public static AirportTransferFragment newInstance(int tag) {
        return newInstance(null, tag);
    }

    /**
     * tag labels this fragment's CityChangeBean events, and selectCode starts equal to it until a
     * mode is chosen.
     */
    public static AirportTransferFragment newInstance(Bundle bundle, int tag) {
        AirportTransferFragment fragment = new AirportTransferFragment();
        fragment.tag = tag;
        fragment.selectCode = tag;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True while a pickup flight is still unknown; onClick uses it to choose the date picker over
     * the delay picker, and textPlaneNo updates it together with the bottom button.
     */
    boolean isQueryPlaneNo = true;


    /**
     * Before saving, re-reads the delay from the time label and applies the last terminal to
     * airStopoverDTO and to a presenter address, then adds airStopoverDTO to the base bundle.
     */
    @Override
    public Bundle getBundle() {
        // For a label such as 航班到达后30分钟上车 the five-character prefix covers indexes 0 to 4, so
        // subSequence(5, 7) yields 30; this requires the minute count to have exactly two digits.
        if (carStartTimeTvFragment != null && !TextUtils.isEmpty(carLeavePlaceFragment.getText()) && carStartTimeTvFragment.getText().toString().startsWith("航班到达后")) {
            presenter.setFlightDelayTime(Integer.valueOf(String.valueOf(carStartTimeTvFragment.getText().subSequence(5, 7))));
        }
        // Pickup writes the terminal into the org* fields and makes it the start address; drop-off
        // writes the dst* fields and makes it the end address.
        if (presenter != null && terminalDTO != null) {
            if (presenter.isJieji) {
                if (airStopoverDTO == null) airStopoverDTO = new AirStopoverDTO();
                airStopoverDTO.setOrgtermlat(terminalDTO.getLat());
                airStopoverDTO.setOrgtermlng(terminalDTO.getLng());
                airStopoverDTO.setOrgtermname(terminalDTO.getTerminalName());
                airStopoverDTO.setOrgtermcode(terminalDTO.getTerminalCode());

                searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
                presenter.setStartAddress(searchGoAddressBean);
            } else {
                if (airStopoverDTO == null) airStopoverDTO = new AirStopoverDTO();
                airStopoverDTO.setDsttermlat(terminalDTO.getLat());
                airStopoverDTO.setDsttermlng(terminalDTO.getLng());
                airStopoverDTO.setDsttermname(terminalDTO.getTerminalName());
                airStopoverDTO.setDsttermcode(terminalDTO.getTerminalCode());

                searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                presenter.setEndAddress(searchAddressBean);
            }
        }


        Bundle bundle = super.getBundle();
        // Stored under the same key initData reads, so a fragment created with this bundle
        // restores the flight.
        bundle.putSerializable(AirStopoverDTO.class.getName(), airStopoverDTO);
        return bundle;
    }

    /**
     * @param cityDTO 当前城市
     */
    @Override
    public void cityChange(final CityDTO cityDTO, CityChangeType cityChangeType) {
        // Sends city changes to cityCallBack wrapped with this fragment's tag and selectCode. A
        // MAP_SCROLL is dropped in pickup mode, and every other change type is forwarded in both
        // modes.
        switch (cityChangeType) {
            case MAP_SCROLL:
                if (!presenter.isJieji) {
                    cityChangeBean = new CityChangeBean(cityDTO, tag, selectCode);
                    cityCallBack.cityChange(cityChangeBean);
                }
                break;
            default:
                cityChangeBean = new CityChangeBean(cityDTO, tag, selectCode);
                if (cityCallBack != null)
                    cityCallBack.cityChange(cityChangeBean);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The types entry must hold an ArrayList<ServiceDTO>: initTypes casts it to that, and RxJava's
     * fromIterable rejects null.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        Log.i(TAG, "initBundle: ");
        initTypes(bundle.getSerializable("types"));
    }

    /**
     * Runs only when arguments exist. It restores a saved flight as the presenter's air data and
     * start address, sets a default 30-minute delay, builds the service tabs from the arguments,
     * and loads the flight history, whose items fill the flight-number box when tapped.
     */
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() == null) return;
        airStopoverDTO = (AirStopoverDTO) getArguments().getSerializable(AirStopoverDTO.class.getName());


        if (airStopoverDTO != null) {
            presenter.setAirData(airStopoverDTO);
            searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
            presenter.setStartAddress(searchGoAddressBean);
        }
        // Also covers a searchGoAddressBean already held without a saved flight; when a flight was
        // restored above, the same bean is simply set again.
        if (searchGoAddressBean != null) {
            presenter.setStartAddress(searchGoAddressBean);
        }
        // 30 matches the 30分钟 that showPlaneNoData(AirStopoverDTO) writes into the time label.
        presenter.setFlightDelayTime(30);


        // initTypes' completion handler reads presenter.isJieji and presenter.bookBookRequest,
        // which by then include the data set above.
        initBundle(getArguments());
        refreshAirLineHistory();

        airLineHistoryAdapter.register(AirLine.class, new AirLineViewBinder(new OnItemClick<AirLine>() {
            @Override
            public void onClick(AirLine airLine) {
                super.onClick(airLine);
                carFlightNumberFragment.setText(airLine.getName());
            }
        }));
        airLineHistoryAdapter.setItems(airLineItems);

    }

    /**
     * Reloads the history from SPUtils, using the JSON of an empty AirLineHistory as the default,
     * so a first run parses an empty history. It then refills the shared list and shows the clear
     * button only when entries exist.
     */
    private void refreshAirLineHistory() {
        Gson gson = new Gson();
        String ss = gson.toJson(new AirLineHistory());
        System.out.println("sssssssssss" + ss);
        // The cast requires the stored value to be a String, which is what the saves in this class
        // write.
        String fromSp = (String) SPUtils.get(getContext(), AirLineHistory.class.getName(), ss);
        System.out.println("sssssssssss" + fromSp);
        airLineHistory = gson.fromJson(fromSp, AirLineHistory.class);
        airLineItems.clear();
        airLineItems.addAll(airLineHistory.getAirLines());
        airLineHistoryAdapter.notifyDataSetChanged();

        airLineHistoryClearBtn.setVisibility(airLineItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the only presenter and gives it three item callbacks: one for a flight chosen from
     * the lookup list, one for a flight from the user's own list, and one for a terminal. Each
     * writes the pick into airStopoverDTO, the labels and the presenter's addresses.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<? extends BaseUseCarConstast.V>>() {
            {
                presenter = new AirportTransferPresenter(isJieji, new OnItemClick<AirStopoverDTO>() {
                    // Flight chosen from the lookup list. In pickup mode its terminal becomes the
                    // start only when the arrival city name, after CarCityListActivity.replaceStr
                    // on both sides, equals the current city's name; otherwise a TERMINAL city
                    // change is sent. In drop-off mode the terminal becomes the drop point.
                    @Override
                    public void onClick(AirStopoverDTO t) {
                        super.onClick(t);
                        dialog.dismiss();
                        airStopoverDTO = t;
                        // The terminal is derived from the flight for the current mode and kept in
                        // the field, so getBundle can reapply it later.
                        terminalDTO = new TerminalDTO(airStopoverDTO, presenter.isJieji);

                        if (presenter.isJieji) {
                            String s = airStopoverDTO.getDstcityname();

                            if (CarCityListActivity.replaceStr(s).equals(CarCityListActivity.replaceStr(cityCallBack.getCity().getName()))) {
                                if (airStopoverDTO == null) airStopoverDTO = new AirStopoverDTO();
                                airStopoverDTO.setDsttermlat(terminalDTO.getLat());
                                airStopoverDTO.setDsttermlng(terminalDTO.getLng());
                                airStopoverDTO.setDsttermname(terminalDTO.getTerminalName());
                                airStopoverDTO.setDsttermcode(terminalDTO.getTerminalCode());
                                carLocationTvFragment.setText(terminalDTO.getTerminalName());

                                searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
                                presenter.setStartAddress(searchGoAddressBean);


                                // showPlaneNoData also stores the flight in airStopoverDTO and,
                                // through textPlaneNo, moves the button on to the final query.
                                showPlaneNoData(airStopoverDTO);
                                presenter.setAirData(airStopoverDTO);
                            } else {
                                terminalDTO = terminalDTO;
                                cityChange(new CityDTO(terminalDTO), CityChangeType.TERMINAL);
                            }
                        } else {
                            if (airStopoverDTO == null) airStopoverDTO = new AirStopoverDTO();
                            airStopoverDTO.setOrgtermlat(terminalDTO.getLat());
                            airStopoverDTO.setOrgtermlng(terminalDTO.getLng());
                            airStopoverDTO.setOrgtermname(terminalDTO.getTerminalName());
                            airStopoverDTO.setOrgtermcode(terminalDTO.getTerminalCode());
                            carLeavePlaceFragment.setText(terminalDTO.getTerminalName());

                            searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                            presenter.setEndAddress(searchAddressBean);
                        }
                        dialog.dismiss();
                    }
                }, new OnItemClick<TaxiFlightModel>() {
                    // Flight from the user's own list. Pickup runs the flight lookup again with
                    // the flight number and the departure reduced from yyyy-MM-dd HH:mm to its day
                    // part; drop-off replaces airStopoverDTO with a new object holding only the
                    // origin terminal and makes that the drop point.
                    @Override
                    public void onClick(TaxiFlightModel flightModel) {
                        super.onClick(flightModel);
                        if (presenter.isJieji) {
                            dialog.dismiss();
                            presenter.queryPlaneNo(new PlaneNoData(flightModel.getFlightNo(), TimeUtils.dateToFormat(flightModel.getDepartDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd")));
                        } else {
                            dialog.dismiss();
                            airStopoverDTO = new AirStopoverDTO();
                            airStopoverDTO.setOrgtermlat(flightModel.getOrgtermlat());
                            airStopoverDTO.setOrgtermlng(flightModel.getOrgtermlng());
                            airStopoverDTO.setOrgtermname(flightModel.getOrgtermname());
                            airStopoverDTO.setOrgtermcode(flightModel.getOrgtermcode());

                            carLeavePlaceFragment.setText(flightModel.getOrgtermname());
                            searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                            presenter.setEndAddress(searchAddressBean);
                        }
                    }
                }, new OnItemClick<TerminalDTO>() {
                    // Terminal chosen. Pickup compares the terminal's cityId, as a string, with
                    // the current city's id; on a match the terminal becomes the start and the map
                    // moves to it, otherwise the terminal is remembered and a TERMINAL city change
                    // is sent. Drop-off sets the terminal as the end point.
                    @Override
                    public void onClick(TerminalDTO terminalDTO) {
                        super.onClick(terminalDTO);
                        if (presenter.isJieji) {
                            if (String.valueOf(terminalDTO.getCityId()).equals(cityCallBack.getCity().getId())) {
                                if (airStopoverDTO == null)
                                    airStopoverDTO = new AirStopoverDTO();
                                airStopoverDTO.setDsttermlat(terminalDTO.getLat());
                                airStopoverDTO.setDsttermlng(terminalDTO.getLng());
                                airStopoverDTO.setDsttermname(terminalDTO.getTerminalName());
                                airStopoverDTO.setDsttermcode(terminalDTO.getTerminalCode());

                                carLocationTvFragment.setText(terminalDTO.getTerminalName());

                                searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
                                presenter.setStartAddress(searchGoAddressBean);

                                showPlaneNoData(airStopoverDTO);
                                presenter.setAirData(airStopoverDTO);
                                cityCallBack.mapMove(new CityDTO(terminalDTO));
                            } else {
                                // The parameter shadows the field, so the qualified name is needed
                                // to keep this terminal for getBundle.
                                AirportTransferFragment.this.terminalDTO = terminalDTO;
                                cityChange(new CityDTO(terminalDTO), CityChangeType.TERMINAL);
                            }
                        } else {
                            if (airStopoverDTO == null) airStopoverDTO = new AirStopoverDTO();
                            airStopoverDTO.setOrgtermlat(terminalDTO.getLat());
                            airStopoverDTO.setOrgtermlng(terminalDTO.getLng());
                            airStopoverDTO.setOrgtermname(terminalDTO.getTerminalName());
                            airStopoverDTO.setOrgtermcode(terminalDTO.getTerminalCode());
                            carLeavePlaceFragment.setText(terminalDTO.getTerminalName());

                            searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                            presenter.setEndAddress(searchAddressBean);

                        }
                        dialog.dismiss();
                    }
                });
                add(presenter);
            }
        };
    }

    /**
     * Hides both tabs and detaches their listeners, then walks the service list. Each id is
     * recorded and tabs 3 and 4 are shown and wired to onClick. On completion it picks the
     * starting mode from the isJieji argument, clears the drop-off end address, and redraws a
     * booking this fragment sent earlier.
     */
    @SuppressLint("CheckResult")
    private void initTypes(Serializable types) {

        planeTypeJieFragment.setVisibility(View.GONE);
        planeTypeSongFragment.setVisibility(View.GONE);

        ArrayList<ServiceDTO> serviceDTOs = (ArrayList<ServiceDTO>) types;
        supportTypes.clear();

        planeTypeJieFragment.setOnClickListener(null);
        planeTypeSongFragment.setOnClickListener(null);

        // doOnNext comes after observeOn, so ids are added on the main thread before onNext runs
        // for the same item, and supportTypes is complete when onComplete runs.
        Observable.fromIterable(serviceDTOs)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ServiceDTO>() {
                    @Override
                    public void accept(ServiceDTO serviceDTO) throws Exception {
                        supportTypes.add(serviceDTO.getId());
                    }
                })
                .subscribe(new Observer<ServiceDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServiceDTO serviceDTO) {
                        // 3: airport pickup, 4: airport drop-off
                        switch (serviceDTO.getId()) {
                            case 3:
                                planeTypeJieFragment.setVisibility(View.VISIBLE);
                                planeTypeJieFragment.setOnClickListener(AirportTransferFragment.this);
                                break;
                            case 4:
                                planeTypeSongFragment.setVisibility(View.VISIBLE);
                                planeTypeSongFragment.setOnClickListener(AirportTransferFragment.this);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString(), null);
                    }

                    @Override
                    public void onComplete() {
                        // With the argument absent or true, pickup is chosen when service 3 is
                        // offered; otherwise false is passed and drop-off is tried.
                        Boolean isJieji = (Boolean) getArguments().get("isJieji");
                        if (isJieji == null) {
                            setBackGroundColor(supportTypes.contains(3));
                        } else if (isJieji) {
                            setBackGroundColor(supportTypes.contains(3));
                        } else {
                            setBackGroundColor(!supportTypes.contains(4));
                        }

                        if (!presenter.isJieji) {
                            presenter.setEndAddress(searchAddressBean = new SearchAddressBean());
                        }

                        // The booking is redrawn only when the last city change came from this
                        // fragment's own tag.
                        if (cityChangeBean != null && cityChangeBean.getFromTag() == tag) {
                            showPlaneNoData(presenter.bookBookRequest);
                        }

                        // The time row's listener is attached again after the tabs have been
                        // configured.
                        carStartTimeLlFragment.setOnClickListener(AirportTransferFragment.this);
                    }
                });
    }

    /**
     * Lets the base class refresh addresses only in drop-off mode; in pickup the start stays the
     * terminal set by the callbacks.
     */
    @Override
    public void refreshAddress() {
        System.out.println("setStartAddress refresh");
        if (super.presenter != null) {
            if (!presenter.isJieji) {
                super.refreshAddress();
            }
        } else {
            Log.i(TAG, "refreshAddress: debug presenter == null");
        }
    }

    /**
     * Handles the time row and the two mode tabs. The time row first hides the soft keyboard, then
     * opens a date picker while the pickup flight is unknown, a delay picker once it is known, or
     * a date-time picker in drop-off mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_start_time_ll_fragment:
                if (presenter.isJieji) {
                    if (isQueryPlaneNo) {
                        if (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                            if (getActivity().getCurrentFocus() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        // Only the first callback argument is shown; queryPlaneNoListener later
                        // reads this label as the flight date.
                        CarUtil.jiejiDateDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                            @Override
                            public void callback(String year, String month, String day) {
                                super.callback(year, month, day);
                                carStartTimeTvFragment.setText(year);
                            }
                        });
                    } else {
                        if (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                            if (getActivity().getCurrentFocus() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        CarUtil.jiejiTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                            @Override
                            public void callback(SpannableStringBuilder spanText) {
                                carStartTimeTvFragment.setText(spanText);
                                // Same two-digit rule as getBundle: 航班到达后45分钟上车 gives characters 5
                                // and 6, which parse to 45.
                                presenter.setFlightDelayTime(Integer.valueOf(String.valueOf(spanText.subSequence(5, 7))));
                            }

                            @Override
                            public void callbackNowTime(int isnowtime) {
                                carStartTimeTvFragment.setText("现在用车");
                                presenter.setIsNowCar(isnowtime);
                            }
                        });
                    }

                } else {
                    if (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                        if (getActivity().getCurrentFocus() != null) {
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    CarUtil.carNewDateTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                        @Override
                        public void callback(String year, String month, String date, String weekDay) {
                            super.callback(year, month, date, weekDay);
                            // A weekDay containing 现在出发 means leave now: the label shows the
                            // current MM-dd HH:mm, the now flag is set, and the current time in
                            // the library's default format becomes the departure time. Otherwise
                            // the label built below is sent as the departure time as it stands.
                            if (weekDay.contains("现在出发")) {
                                SimpleDateFormat fTime = new SimpleDateFormat("MM-dd HH:mm");
                                String nowDate = com.blankj.utilcode.util.TimeUtils.getNowString(fTime);
                                carStartTimeTvFragment.setText("现在叫车  " + nowDate);
                                presenter.bookBookRequest.setIsjjNow(true);
                                presenter.setDepartureTime(com.blankj.utilcode.util.TimeUtils.getNowString());
                            } else {
                                carStartTimeTvFragment.setText(String.format("%s %s:%s", year, month, date));
                                presenter.setDepartureTime(carStartTimeTvFragment.getText().toString());
                            }
                        }
                    });
                }
                break;

            // Pickup tab: unlocks the time row, clears the now flag, switches mode, resets the
            // presenter's fields and hides the drop-off own-flight entry.
            case R.id.plane_type_jie_fragment:
                carStartTimeLlFragment.setEnabled(true);
                presenter.bookBookRequest.setIsjjNow(false);
                setBackGroundColor(true);
                initType(true);
                carStartTimeLlFragment.setVisibility(View.VISIBLE);
                addressToPlaneLl.setVisibility(View.GONE);
                break;
            // Drop-off tab: switches mode, resets the presenter's fields and shows the own-flight
            // entry used to pick an origin terminal.
            case R.id.plane_type_song_fragment:
                setBackGroundColor(false);
                initType(false);
                addressToPlaneLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets delay, departure time, flight and both addresses in the presenter, then refreshes the
     * address, so values picked in one mode do not carry into the other.
     */
    private void initType(boolean isJieji) {
        presenter.setFlightDelayTime(0);
        presenter.setDepartureTime("");
        presenter.setAirData(new AirStopoverDTO());
        presenter.setEndAddress(new SearchAddressBean());
        presenter.setStartAddress(new SearchAddressBean());
        refreshAddress();
    }

    /**
     * @param isJieji 是否是接机服务
     */
    private void setBackGroundColor(boolean isJieji) {
        // Switches the form to a mode. The flag goes to the presenter when one exists, else to the
        // field, and the history row is shown only in pickup. Pickup resets the labels and
        // addresses at once and leaves the bottom button to textPlaneNo; drop-off posts its reset.
        // If the mode's service id is not offered, only the flag and the history row change.
        Log.e(TAG, "setBackGroundColor: " + isJieji, null);
        if (presenter != null)
            presenter.isJieji = isJieji;
        else this.isJieji = isJieji;
        airLineHistoryLayout.setVisibility(presenter.isJieji ? View.VISIBLE : View.GONE);

        isInitType = true;
        if (isJieji) {
            if (supportTypes.contains(3)) {
                selectCode = 3;
                setSelect(planeTypeJieFragment);
                setDefault(planeTypeSongFragment);
                llEtFragment.setVisibility(View.VISIBLE);

                // In pickup the start row opens the terminal list and the end row opens location
                // search; drop-off swaps these.
                carLocationLlFragment.setOnClickListener(terminalOnClickListenner);
                llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);

                carStartTimeTvFragment.setText("");
                carStartTimeTvFragment.setHint("起飞日期");

                carFlightNumberFragment.setText("");
                carLocationTvFragment.setText("");
                carLeavePlaceFragment.setText("");

                // Clearing both beans means queryListener's start and drop-off checks fail until
                // new picks are made.
                searchAddressBean = null;
                searchGoAddressBean = null;
                textPlaneNo();

            }
        } else {
            if (supportTypes.contains(4)) {
                Log.e(TAG, "setBackGroundColor: 送机", null);
                // Posted to the view's queue, so selectCode, the labels and the listeners change
                // only when the queue reaches it; code running right after this call still sees
                // the old values.
                llEtFragment.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "setBackGroundColor: 送机 run", null);
                        selectCode = 4;
                        setSelect(planeTypeSongFragment);
                        setDefault(planeTypeJieFragment);
                        llEtFragment.setVisibility(View.GONE);

                        carStartTimeTvFragment.setText("");
                        carStartTimeTvFragment.setHint("上车时间（必填）");

                        carBottomQueryTv.setText("立即查询");

                        carLeavePlaceFragment.setText("");

                        // Drop-off has no flight lookup, so the bottom button goes straight to the
                        // final query.
                        carBottomQueryTv.setOnClickListener(queryListener);
                        carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
                        llLeavePlaceFragment.setOnClickListener(terminalOnClickListenner);

                        NiceUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);

                        // The start defaults to the current city, with its title shown in the
                        // start row.
                        searchGoAddressBean = new SearchAddressBean(cityCallBack.getCity());
                        carLocationTvFragment.setText(searchGoAddressBean.getTitle());
                    }
                });

            }
        }
    }

    /**
     * Supplies the flight-lookup handler as the query button's listener; textPlaneNo may later
     * replace it on the button.
     */
    @Override
    public View.OnClickListener getQueryClickListener() {
        return queryPlaneNoListener;
    }

    /**
     * Rows hidden while a pickup flight is unknown; filled in initView from the start, drop-off
     * and passenger rows.
     */
    private View[] controllViews;


    /**
     * Keeps the pickup form in step with the flight field, and only when selectCode is 3. An empty
     * field hides the controlled rows, clears the time, and wires the button to the flight lookup.
     * A filled field shows the rows and wires the final query; with a now-ride it also shows the
     * current time and locks the time row.
     */
    public void textPlaneNo() {
        if (selectCode == 3) {
            if (TextUtils.isEmpty(carFlightNumberFragment.getText())) {
                NiceUtil.setVisibleOrGoneOfViews(View.GONE, controllViews);
                carStartTimeTvFragment.setText("");
                carBottomQueryTv.setText("查询航班");
                carStartTimeLlFragment.setEnabled(true);
                carBottomQueryTv.setOnClickListener(queryPlaneNoListener);
                isQueryPlaneNo = true;
            } else {
                NiceUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);
                carBottomQueryTv.setText("立即查询");
                carBottomQueryTv.setOnClickListener(queryListener);
                isQueryPlaneNo = false;

                if (presenter.bookBookRequest.isIsjjNow()) {
                    SimpleDateFormat fTime = new SimpleDateFormat("MM-dd HH:mm");
                    String nowDate = com.blankj.utilcode.util.TimeUtils.getNowString(fTime);
                    carStartTimeTvFragment.setText("现在叫车  " + nowDate);
                    carStartTimeLlFragment.setEnabled(false);
                }
            }
        }
    }


    /**
     * setSelect and setDefault mark a tab as chosen or not by changing only its background and
     * text color.
     */
    public static void setSelect(TextView tv) {
        tv.setBackgroundResource(R.drawable.selected_car_type);
        tv.setTextColor(Color.parseColor("#2772ff"));
    }

    public static void setDefault(TextView tv) {
        tv.setBackgroundResource(R.drawable.selected_default_car_type);
        tv.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    PlaneNoData mPlanData;

    /**
     * 查询航班成功更改航班显示样式
     */
    private void showPlaneNoData(AirStopoverDTO airStopoverDTO) {
        // Stores the flight, shows the airline with its arrival date and time, and writes a fixed
        // 30-minute delay label; textPlaneNo then switches the button because the flight field is
        // no longer empty.
        this.airStopoverDTO = airStopoverDTO;
        carFlightNumberFragment.setText(String.format("%s    %s %s到达", airStopoverDTO.getAirline(), airStopoverDTO.getArridate(), airStopoverDTO.getArritime()));
        carStartTimeTvFragment.setText(new SpanUtils().append("航班到达后").setForegroundColor(Utils.getColor(R.color.color_333)).append("30分钟").setForegroundColor(Utils.getColor(R.color.appTheme2)).append("上车").setForegroundColor(Utils.getColor(R.color.color_333)).create());
        textPlaneNo();
    }

    /**
     * Redraws a saved booking. In pickup, if the flight has already landed, a dialog asks whether
     * to book a ride now: confirming sets the now flag and fills the labels, and cancelling clears
     * the flag and leaves the labels unchanged. Other pickups fill the labels directly, and
     * drop-off shows the departure time.
     */
    private void showPlaneNoData(BookBookRequest data) {
        if (presenter.isJieji) {//接机
            if (airStopoverDTO != null && airStopoverDTO.isIfArrived()) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("该航班已降落,无法预约用车,您是否现在就在机场想要平台提供接机服务?")
                        .setCancel("返回")
                        .setConfirm("是的,继续叫车")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                presenter.bookBookRequest.setIsjjNow(true);
                                if (!TextUtils.isEmpty(data.getRoute().getArriveTime())) {
                                    // The arrival time is reformatted from yyyy-MM-dd HH:mm:ss to
                                    // yyyy-MM-dd HH:mm with trailing spaces. It is set at once and
                                    // again in a posted runnable, which runs after work already
                                    // queued on the view.
                                    carFlightNumberFragment.setText(String.format("%s    %s到达", data.getRoute().getRouteCode(), TimeUtils.dateToFormat(data.getRoute().getArriveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm   ")));
                                }
                                carFlightNumberFragment.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(data.getRoute().getArriveTime())) {
                                            carFlightNumberFragment.setText(String.format("%s    %s到达", data.getRoute().getRouteCode(), TimeUtils.dateToFormat(data.getRoute().getArriveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm   ")));
                                        }
                                        llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
                                        carLocationLlFragment.setOnClickListener(terminalOnClickListenner);
                                    }
                                });
                                carBottomQueryTv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delay comes from the booking's saved flight delay,
                                        // unlike the fixed 30 in the other overload; textPlaneNo
                                        // then wires the final query.
                                        carStartTimeTvFragment.setText(new SpanUtils().append("航班到达后").setForegroundColor(Utils.getColor(R.color.color_333)).append(data.getRoute().getFlightDelayTime() + "分钟").setForegroundColor(Utils.getColor(R.color.appTheme2)).append("上车").setForegroundColor(Utils.getColor(R.color.color_333)).create());
                                        carLocationTvFragment.setText(data.getRoute().getStartAddress());
                                        textPlaneNo();
                                    }
                                });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                presenter.bookBookRequest.setIsjjNow(false);
                            }
        }).show();

            } else {
                if (!TextUtils.isEmpty(data.getRoute().getArriveTime())) {
                    carFlightNumberFragment.setText(String.format("%s    %s到达", data.getRoute().getRouteCode(), TimeUtils.dateToFormat(data.getRoute().getArriveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm   ")));
                }
                carFlightNumberFragment.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(data.getRoute().getArriveTime())) {
                            carFlightNumberFragment.setText(String.format("%s    %s到达", data.getRoute().getRouteCode(), TimeUtils.dateToFormat(data.getRoute().getArriveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm   ")));
                        }
                        llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
                        carLocationLlFragment.setOnClickListener(terminalOnClickListenner);
                    }
                });
                carBottomQueryTv.post(new Runnable() {
                    @Override
                    public void run() {
                        carStartTimeTvFragment.setText(new SpanUtils().append("航班到达后").setForegroundColor(Utils.getColor(R.color.color_333)).append(data.getRoute().getFlightDelayTime() + "分钟").setForegroundColor(Utils.getColor(R.color.appTheme2)).append("上车").setForegroundColor(Utils.getColor(R.color.color_333)).create());
                        carLocationTvFragment.setText(data.getRoute().getStartAddress());
                        textPlaneNo();
                    }
                });
            }

        } else {//送机
            // Drop-off shows the saved departure time and rewires the rows for drop-off after work
            // already queued on the view.
            carFlightNumberFragment.post(new Runnable() {
                @Override
                public void run() {
                    carStartTimeTvFragment.setText(data.getRoute().getDepartureTime());
                    llLeavePlaceFragment.setOnClickListener(terminalOnClickListenner);
                    carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
                    textPlaneNo();
                }
            });
        }
    }

    /**
     * Shows the mode tabs and makes flight numbers display in capitals; the text itself is
     * unchanged, so queryPlaneNoListener still upper-cases it. The history is laid out as a
     * horizontal list.
     */
    @Override
    protected void initView() {
        super.initView();
        controllViews = new View[]{carLocationLlFragment, llLeavePlaceFragment, carHomeClickPersonFragment};
        llPlaneType.setVisibility(View.VISIBLE);
        carHomeClickPersonFragment = (LinearLayout) findViewById(R.id.car_home_click_person_fragment);

        carFlightNumberFragment.setTransformationMethod(new LoginActivity.AllCapTransformationMethod());

        airLineHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        airLineHistoryRecyclerView.setAdapter(airLineHistoryAdapter);
    }


    /**
     * Wires the history clear button; sends the rows, tabs and checkbox to onClick; sets the
     * own-flight entries for each mode; and adds a watcher that resets the pickup form when the
     * flight field is emptied.
     */
    @Override
    protected void setListener() {
        super.setListener();
        airLineHistoryClearBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Empties the in-memory list, saves the empty history, and reloads it, which hides
                // the clear button.
                airLineHistory.getAirLines().clear();
                SPUtils.put(getContext(), AirLineHistory.class.getName(), new Gson().toJson(airLineHistory));
                refreshAirLineHistory();
            }
        });

        carStartTimeLlFragment.setOnClickListener(this);
        carLocationLlFragment.setOnClickListener(this);
        llLeavePlaceFragment.setOnClickListener(this);
        planeTypeJieFragment.setOnClickListener(this);
        planeTypeSongFragment.setOnClickListener(this);

        airportCheckbox.setOnClickListener(this);

        // Forces pickup before asking for the user's flights; the list arrives in
        // queryFlightSuccess, and a pick goes through the second callback in createPresenter.
        carMyPlaneTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                presenter.isJieji = true;
                presenter.queryFlight();
            }
        });
        // Forces drop-off before the same request, so a picked flight supplies the origin terminal
        // as the drop point.
        addressToPlaneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.isJieji = false;
                presenter.queryFlight();
            }
        });

        carFlightNumberFragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field, after the first mode switch and in pickup, resets
                // the form; typing leaves it as it is.
                if (s.length() == 0 && isInitType && presenter.isJieji) {
                    textPlaneNo();
                }
            }
        });
    }

    /**
     * A null list returns silently and an empty one shows a toast; otherwise any open sheet is
     * replaced by one showing the presenter's own-flight items.
     */
    @Override
    public void queryFlightSuccess(ArrayList<TaxiFlightModel> flightModels) {
        if (Utils.isNull(flightModels)) return;
        if (flightModels.size() < 1) {
            Utils.toast("没有数据");
        } else {
            if (Utils.isNotNull(dialog) && dialog.isShowing()) dialog.dismiss();
            dialog = new RecyclerBottomDialog.Builder<TaxiFlightModel>(getContext()).setTitleName("我的航班").setAdapter(presenter.taxiFlightModelAdapter).setItems(presenter.taxiFlightModelItems).build();
            dialog.showDialog();
        }
    }


    /**
     * Same pattern for terminals: null returns, empty shows a toast, and otherwise a sheet lists
     * the presenter's terminal items for the third callback.
     */
    @Override
    public void getTerminalSuccess(ArrayList<TerminalDTO> terminalDTOs) {
        if (Utils.isNull(terminalDTOs)) return;
        if (terminalDTOs.size() < 1) {
            Utils.toast("没有数据");
        } else {
            if (Utils.isNotNull(dialog) && dialog.isShowing()) dialog.dismiss();
            dialog = new RecyclerBottomDialog.Builder<TerminalDTO>(getContext()).setTitleName("选择机场").setAdapter(presenter.terminalAdapter).setItems(presenter.terminalItems).build();
            dialog.showDialog();
        }
    }

    /**
     * data.getContent() must be non-null. An empty result shows a toast, a null first entry stops
     * without a message, a single flight is applied directly, and several open a list whose pick
     * reaches the first callback.
     */
    @Override
    public void getPlaneNoDataSuccess(PlaneNoData data) {
        if (data.getContent().size() < 1) {
            Utils.toast("没有数据");
            return;
        }
        if (Utils.isNull(data.getContent().get(0))) return;
        if (data.getContent().size() == 1) {
            showPlaneNoData(data.getContent().get(0));
        } else {
            if (Utils.isNotNull(dialog) && dialog.isShowing()) dialog.dismiss();
            dialog = new RecyclerBottomDialog.Builder<AirStopoverDTO>(getContext()).setTitleName("航班列表").setAdapter(presenter.airportAdapter).setItems(presenter.airportItems).build();
            dialog.showDialog();
        }
    }


}
