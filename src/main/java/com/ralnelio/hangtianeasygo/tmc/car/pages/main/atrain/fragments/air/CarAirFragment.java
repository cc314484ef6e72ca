/*
 * Drives the airport transfer car screen in two modes: with presenter.isJie true an airport
 * terminal becomes the trip start and is normally found through a flight lookup, and with it false
 * a terminal becomes the trip end and the user picks a boarding time. Each choice is written into
 * the presenter's start, end, air data, delay and departure fields before submit sends its booking
 * and estimate requests. The presenter's success callbacks either apply a single result directly
 * or open one bottom dialog, whose row clicks come back through the listeners registered in
 * setListener. In isJie mode, textPlaneNo flips the bottom button between flight lookup and
 * booking. A flight-number history is kept as JSON in SPUtils and shown in a horizontal list.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.air;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.RxLifecycleUtils;
import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.LocationDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean.AirLine;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean.AirLineHistory;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean.AirLineViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.AirportTransferFragment;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.RecyclerBottomDialog;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.CarUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.SpanUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarAirFragment extends BaseCarFragment<CarAirPresenter<CarAirContract.V>> implements CarAirContract.V {
    /**
     * The three rows shown or hidden together; in isJie mode they stay hidden until a flight is
     * entered. The array is built in initView, so it is null before that runs.
     */
    private View[] controllViews;

    /**
     * In-memory copy of the saved history, replaced on every refreshAirLineHistory call. It is
     * null until that method first runs, which setSelectCode(true) triggers. The clear button and
     * the flight lookup change it and write it back.
     */
    private AirLineHistory airLineHistory;
    private MultiTypeAdapter airLineHistoryAdapter = new MultiTypeAdapter();

    /**
     * Backing list of the history adapter, handed over once in initData. refreshAirLineHistory
     * refills this same instance in place so the adapter keeps seeing it.
     */
    private Items airLineItems = new Items();
    /**
     * The single bottom dialog in use. Each success callback dismisses a showing one before
     * building a replacement, and the row handlers dismiss it after a pick.
     */
    public RecyclerBottomDialog dialog;

    /**
     * Creates the fragment with no bundle, so its arguments are null.
     */
    public static CarAirFragment newInstance(int tag, int selectCode) {
        return newInstance(tag, selectCode, null);
    }

    /**
     * Rebuilds from a saved bundle, reading tag and selectCode from it; a missing key reads as 0.
     */
    public static CarAirFragment newInstance(Bundle bundle) {
        return newInstance(bundle.getInt("tag"), bundle.getInt("selectCode"), bundle);
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Double-brace initializer: it assigns the fragment's presenter field as a side effect
        // before adding it, using whatever selectCode holds when createPresenter runs.
        return new ArrayList<Presenter<? extends BaseCarConstast.V>>() {{
            presenter = new CarAirPresenter<>(selectCode);
            add(presenter);
        }};
    }

    /**
     * tag and selectCode are set as plain fields rather than through arguments; bundle may be
     * null, as the two-argument overload passes.
     */
    public static CarAirFragment newInstance(int tag, int selectCode, Bundle bundle) {
        CarAirFragment fragment = new CarAirFragment();
        fragment.tag = tag;
        fragment.selectCode = selectCode;
        fragment.setTitle("接送机");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Tapping a history chip only fills the flight number field. The TextWatcher calls
        // textPlaneNo only when the field becomes empty, so the chip alone does not change the
        // button's state.
        airLineHistoryAdapter.register(AirLine.class, new AirLineViewBinder(new OnItemClick<AirLine>() {
            @Override
            public void onClick(AirLine airLine) {
                super.onClick(airLine);
                carFlightNumberFragment.setText(airLine.getName());
            }
        }));
        airLineHistoryAdapter.setItems(airLineItems);
    }

    @Override
    protected void initView() {
        super.initView();
        // These rows are toggled together by NiceUtil in textPlaneNo, airStopoverDTOClick and the
        // mode buttons.
        controllViews = new View[]{
                carLocationLlFragment,
                llLeavePlaceFragment,
                carHomeClickPersonFragment};
        llPlaneType.setVisibility(View.VISIBLE);
        llEtFragment.setVisibility(View.VISIBLE);
        // A horizontal list lets saved flight numbers sit side by side as chips.
        airLineHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        airLineHistoryRecyclerView.setAdapter(airLineHistoryAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();

//        我的航班按钮
        carMyPlaneTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                presenter.queryFlight();
            }
        });

//        历史航班清空

        airLineHistoryClearBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Empties the list, saves it under the AirLineHistory class name, then reloads
                // from storage so the chips and the clear button's visibility follow what was
                // saved.
                airLineHistory.getAirLines().clear();
                SPUtils.put(getContext(), AirLineHistory.class.getName(), new Gson().toJson(airLineHistory));
                refreshAirLineHistory();
            }
        });

        // The presenter keeps these three handlers for the rows of the dialogs built in the
        // success callbacks, in this order: flight stopover rows, rows of the user's own flights,
        // and terminal rows.
        presenter.setDialogListener(
//                航班list点击事件
                new OnItemClick<AirStopoverDTO>() {
                    @Override
                    public void onClick(AirStopoverDTO airStopoverDTO) {
                        super.onClick(airStopoverDTO);
                        airStopoverDTOClick(airStopoverDTO);
                    }
                },
//                航班我的list点击事件
                new OnItemClick<TaxiFlightModel>() {
                    @Override
                    public void onClick(TaxiFlightModel model) {
                        super.onClick(model);
                        dialog.dismiss();
                        // Strips the time from the departure value, going from yyyy-MM-dd HH:mm to
                        // yyyy-MM-dd, so only the day is sent. The result returns through
                        // getPlaneNoDataSuccess.
                        presenter.queryPlaneNo(new PlaneNoData(model.getFlightNo(), TimeUtils.dateToFormat(model.getDepartDate(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd")));
                    }
                },
//                航站楼list点击事件
                new OnItemClick<TerminalDTO>() {
                    @Override
                    public void onClick(TerminalDTO dto) {
                        super.onClick(dto);
                        // A fresh stopover that carries only one side's terminal fields, filled
                        // from the chosen terminal.
                        AirStopoverDTO airStopoverDTO = new AirStopoverDTO();
//                        接机模式  设置起点的航站楼信息 送机模式 设置目的地的航站楼信息
                        if (presenter.isJie) {
                            airStopoverDTO.setDsttermlat(dto.getLat());
                            airStopoverDTO.setDsttermlng(dto.getLng());
                            airStopoverDTO.setDsttermname(dto.getTerminalName());
                            airStopoverDTO.setDsttermcode(dto.getTerminalCode());
                            carLocationTvFragment.setText(dto.getTerminalName());
                            searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
                            presenter.setStartAddress(searchGoAddressBean);
                            // Flight text, the 30-minute delay and the air data are also set only
                            // while the button is still in flight-lookup state.
                            if (isQueryPlaneNo) {
                                showPlaneNoData(airStopoverDTO);
                                presenter.setAirData(airStopoverDTO);
                            }
                            out.moveToLocation(searchGoAddressBean);
                        } else {
                            // In the other mode the terminal fills the origin-terminal fields and
                            // becomes the end address; passing true to SearchAddressBean selects
                            // that form.
                            airStopoverDTO.setOrgtermlat(dto.getLat());
                            airStopoverDTO.setOrgtermlng(dto.getLng());
                            airStopoverDTO.setOrgtermname(dto.getTerminalName());
                            airStopoverDTO.setOrgtermcode(dto.getTerminalCode());
                            carLeavePlaceFragment.setText(dto.getTerminalName());
                            searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
                            presenter.setEndAddress(searchAddressBean);
                        }
                        dialog.dismiss();
                    }
                }
        );

//        接送机模式选择
        planeTypeSongFragment.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                setSelectCode(false);
                llEtFragment.setVisibility(View.GONE);
                carStartTimeTvFragment.setText("");
                carStartTimeTvFragment.setHint("上车时间（必填）");
                carLeavePlaceFragment.setText("");
                carBottomQueryTv.setText("立即查询");
                carBottomQueryTv.setOnClickListener(queryListener);
                carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
                llLeavePlaceFragment.setOnClickListener(terminalOnClickListenner);
                // 0 equals View.VISIBLE, so all three rows show here whatever the flight field
                // holds.
                NiceUtil.setVisibleOrGoneOfViews(0, controllViews);
                carLocationTvFragment.setText(out.getCity().getName());
                // Resets every presenter field the previous mode may have set, so stale flight,
                // delay or address data is not submitted.
                presenter.setFlightDelayTime(0);
                presenter.setDepartureTime("");
                presenter.setAirData(new AirStopoverDTO());
                presenter.setEndAddress(new SearchAddressBean());
                presenter.setStartAddress(new SearchAddressBean());
                // Clears the address first, then applies the current location. Both calls pass the
                // isJie check in the overrides because setSelectCode(false) ran first.
                refreshAddress(new SearchAddressBean(""));
                refreshAddress(out.getLocation());
            }
        });

        // Switches to isJie mode and swaps the row listeners: the start row picks a terminal and
        // the destination row picks a location. Clearing the flight field means the closing
        // textPlaneNo call hides the rows and turns the button into flight lookup.
        planeTypeJieFragment.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                setSelectCode(true);
                llEtFragment.setVisibility(View.VISIBLE);
                carLocationLlFragment.setOnClickListener(terminalOnClickListenner);
                llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
//                输入框内容重置
                carStartTimeTvFragment.setText("");
                carStartTimeTvFragment.setHint("起飞日期");
                carFlightNumberFragment.setText("");
                carLocationTvFragment.setText("");
                carLeavePlaceFragment.setText("");
                presenter.setFlightDelayTime(0);
                presenter.setDepartureTime("");
                presenter.setAirData(new AirStopoverDTO());
                presenter.setEndAddress(new SearchAddressBean());
                presenter.setStartAddress(new SearchAddressBean());
                // isJie is already true here, so the override below ignores this call.
                refreshAddress(new SearchAddressBean(""));
                textPlaneNo();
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
                // Only an emptied field in isJie mode returns the screen to lookup state. Typed
                // text does not switch to booking; that happens once a flight is applied.
                if (s.length() == 0 && presenter.isJie) {
                    textPlaneNo();
                }
            }
        });

        // Opens one of three pickers, each after hiding the soft keyboard when a view has focus.
        carStartTimeLlFragment.setOnClickListener(view -> {
//                    接机设置方法
            if (presenter.isJie) {
                // Before a flight is found, the user picks a departure day. The callback's first
                // string goes into the time field, which queryPlaneNoListener later reads as the
                // date.
                if (isQueryPlaneNo) {
                    if (((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).isActive()) {
                        if (getActivity().getCurrentFocus() != null) {
                            ((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    CarUtil.jiejiDateDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                        @Override
                        public void callback(String year, String month, String day) {
                            super.callback(year, month, day);
                            carStartTimeTvFragment.setText(year);
                        }
                    });
                } else {
//                            隐藏输入法
                    if (((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).isActive()) {
                        if (getActivity().getCurrentFocus() != null) {
                            ((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    // After a flight is found, the picker returns styled text, and characters 5 to
                    // 7 are parsed as the delay in minutes. For 航班到达后30分钟上车, index 5 is '3' and
                    // index 6 is '0', giving 30. Text with no digits there makes Integer.valueOf
                    // throw.
                    CarUtil.jiejiTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                        @Override
                        public void callback(SpannableStringBuilder date) {
                            carStartTimeTvFragment.setText(date);
//                                      需要base 也设置数据
                            presenter.setFlightDelayTime(Integer.valueOf(String.valueOf(date.subSequence(5, 7))));
                        }
                    });
                }
            } else {
                if (((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).isActive()) {
                    if (getActivity().getCurrentFocus() != null) {
                        ((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // The other mode takes a day, hour and minute, shown as "day HH:mm", and the same
                // text is sent as the departure time.
                CarUtil.songjiDateTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                    @Override
                    public void callback(String data, String hour, String minute) {
                        carStartTimeTvFragment.setText(String.format("%s %s:%s", data, hour, minute));
                        presenter.setDepartureTime(carStartTimeTvFragment.getText().toString());
                    }
                });
            }
        });


    }

    //            查询到航班时会触发这个事件
    private void showPlaneNoData(AirStopoverDTO airStopoverDTO) {
        // Shows the airline with its arrival date and time, and sets boarding to 30 minutes after
        // arrival, the same value passed as the delay. The boarding text is built so its
        // characters 5 to 7 are the digits the time picker parses.
        carFlightNumberFragment.setText(String.format("%s    %s %s到达", airStopoverDTO.getAirline(), airStopoverDTO.getArridate(), airStopoverDTO.getArritime()));
        carStartTimeTvFragment.setText(new SpanUtils().append("航班到达后").setForegroundColor(Utils.getColor(R.color.color_333)).append("30分钟").setForegroundColor(Utils.getColor(R.color.appTheme2)).append("上车").setForegroundColor(Utils.getColor(R.color.color_333)).create());
//        需要base 也设置数据
        presenter.setFlightDelayTime(30);
    }

    @Override
    public Bundle getBundle() {
        return super.getBundle();
    }

    @Override
    protected void fragmentReBuild(Bundle bundle) {
        // Restores the mode buttons from the bundle's "types": code 3 controls the isJie button
        // and code 4 the other. It then reapplies the presenter's current mode and the button
        // state.
        super.fragmentReBuild(bundle);
        ArrayList<ServiceDTO> serviceTypes = (ArrayList<ServiceDTO>) bundle.getSerializable("types");
        ArrayList<Integer> integers = initSupportTypes(serviceTypes);
        planeTypeJieFragment.setVisibility(integers.contains(3) ? View.VISIBLE : View.GONE);
        planeTypeSongFragment.setVisibility(getSupportTypes().contains(4) ? View.VISIBLE : View.GONE);
        planeTypeJieFragment.setText(getName(serviceTypes, 3));
        planeTypeSongFragment.setText(getName(serviceTypes, 4));
        setSelectCode(presenter.isJie);
        textPlaneNo();
    }

    /**
     * Matches the lists by position: it finds the code's index in getSupportTypes and reads the
     * same index of serviceTypes. An unknown code, an index past the end or a null entry gives "".
     * For example, support types [3, 4] with code 4 give index 1, the second ServiceDTO's name.
     */
    public String getName(ArrayList<ServiceDTO> serviceTypes, int in) {
        int i = getSupportTypes().indexOf(in);
        if (i == -1) {
            return "";
        } else {
            if (i > serviceTypes.size() - 1) {
                return "";
            } else {
                ServiceDTO serviceDTO = serviceTypes.get(i);
                if (serviceDTO == null) {
                    return "";
                } else {
                    return serviceDTO.getName();
                }
            }
        }
    }

    /**
     * Highlights the chosen mode button and resets the other, then stores the mode and its code (3
     * or 4) on the presenter. The overrides below and textPlaneNo read that mode. History is
     * reloaded in isJie mode and hidden otherwise.
     */
    private void setSelectCode(boolean isJie) {
        AirportTransferFragment.setSelect(isJie ? planeTypeJieFragment : planeTypeSongFragment);
        AirportTransferFragment.setDefault(!isJie ? planeTypeJieFragment : planeTypeSongFragment);
        presenter.isJie = isJie;
        presenter.setSelectCode(isJie ? 3 : 4);
        if (isJie) {
            refreshAirLineHistory();
        } else {
            airLineHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a chosen flight. In isJie mode its destination terminal becomes the start address
     * and the flight text is filled; in the other mode its origin terminal becomes the end
     * address. Any dialog is dismissed either way.
     */
    private void airStopoverDTOClick(AirStopoverDTO airStopoverDTO) {
        if (presenter.isJie) {
            searchGoAddressBean = new SearchAddressBean(airStopoverDTO);
            presenter.setStartAddress(searchGoAddressBean);
            showPlaneNoData(airStopoverDTO);
            carLocationTvFragment.setText(airStopoverDTO.getDsttermname());
            presenter.setAirData(airStopoverDTO);
            out.moveToLocation(searchGoAddressBean);
            NiceUtil.setVisibleOrGoneOfViews(0, controllViews);
            // showPlaneNoData has just filled the flight field, so this takes the non-empty
            // branch: the rows show, the button books, and isQueryPlaneNo becomes false.
            textPlaneNo();
        } else {
            carLeavePlaceFragment.setText(airStopoverDTO.getOrgtermname());
            searchAddressBean = new SearchAddressBean(airStopoverDTO, true);
            presenter.setEndAddress(searchAddressBean);
        }
        if (Utils.isNotNull(dialog)) {
            dialog.dismiss();
        }
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return queryListener;
    }


    /**
     * Builds a query from the upper-cased, trimmed flight number and the date text. The filter
     * stops it when either is empty, and NiceUtil.hFilter is given a message for each case.
     * Otherwise the number is added to history, saved and redisplayed, then sent to
     * presenter.queryPlaneNo under a lifecycle-bound subscription.
     */
    private View.OnClickListener queryPlaneNoListener = new OnMultiTypeListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            Observable.just(new PlaneNoData(carFlightNumberFragment.getText().toString().toUpperCase().trim(), carStartTimeTvFragment.getText().toString().trim())).filter(new Predicate<PlaneNoData>() {
                @Override
                public boolean test(PlaneNoData planeNoData) throws Exception {
                    return NiceUtil.hFilter(planeNoData.getAirline(), "航班号为空！") && NiceUtil.hFilter(planeNoData.getDate(), "起飞日期为空！");
                }
            }).doOnNext(new Consumer<PlaneNoData>() {
                @Override
                public void accept(PlaneNoData planeNoData) throws Exception {
                    airLineHistory.add(new AirLine(planeNoData.getAirline()));
                    SPUtils.put(getContext(), AirLineHistory.class.getName(), new Gson().toJson(airLineHistory));
                    refreshAirLineHistory();
                }
            }).as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner())).subscribe(presenter::queryPlaneNo);
        }
    };
    //    查询按钮监听
    private View.OnClickListener queryListener = new OnMultiTypeListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
        }
    };

    /**
     * True while the bottom button looks up flights and false once it books; the terminal handler
     * and the time picker branch on it. It starts true and is changed only by textPlaneNo.
     */
    private boolean isQueryPlaneNo = true;

    private void textPlaneNo() {
        // This checks presenter.isJie, which setSelectCode keeps in step with the chosen mode.
        if (presenter.isJie) {
            // An empty flight field hides the rows, clears the time and makes the button look up
            // flights; any text shows the rows and makes it submit.
            if (TextUtils.isEmpty(carFlightNumberFragment.getText())) {
                NiceUtil.setVisibleOrGoneOfViews(View.GONE, controllViews);
                carStartTimeTvFragment.setText("");
                carBottomQueryTv.setText("查询航班");
                carBottomQueryTv.setOnClickListener(queryPlaneNoListener);
                isQueryPlaneNo = true;
            } else {
//                地点显示出来
                NiceUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);
                carBottomQueryTv.setText("立即查询");
                carBottomQueryTv.setOnClickListener(queryListener);
                isQueryPlaneNo = false;
            }
        }
    }

    private void refreshAirLineHistory() {
        // Loads the saved JSON, falling back to an empty history serialized the same way, so a
        // first run parses to no items.
        airLineHistory = Utils.gson.fromJson((String) SPUtils.get(getContext(), AirLineHistory.class.getName(), Utils.gson.toJson(new AirLineHistory())), AirLineHistory.class);
        airLineItems.clear();
        airLineItems.addAll(airLineHistory.getAirLines());
        airLineHistoryAdapter.notifyDataSetChanged();
        // The clear button and the list are hidden together when nothing is saved.
        NiceUtil.setVisibleOrGoneOfViews(airLineItems.isEmpty() ? View.GONE : View.VISIBLE, airLineHistoryClearBtn, airLineHistoryLayout);
    }

    private OnMultiTypeListener terminalOnClickListenner = new OnMultiTypeListener() {
        // This listener overrides onClick rather than onOneClick, unlike the others, so
        // super.onClick runs first. The terminals arrive in getTerminalSuccess.
        @Override
        public void onClick(View v) {
            super.onClick(v);
//            查询航站楼 接机且已有起点坐标时按坐标查询 否则按当前城市查询
            if (presenter.isJie) {
                if (TextUtils.isEmpty(presenter.estimatePriceRequest.getSlat()) || TextUtils.isEmpty(presenter.estimatePriceRequest.getSlng())) {
                    presenter.getTerminal(new AirStopoverDTO(out.getCity()));
                } else {
                    presenter.getTerminal(new AirStopoverDTO(presenter.estimatePriceRequest));
                }
            } else {
                presenter.getTerminal(new AirStopoverDTO(out.getCity()));
            }
        }
    };

    @Override
    public void getPlaneNoDataSuccess(PlaneNoData planeNoData) {
        // An empty result, or a null first entry, is ignored. Exactly one flight is applied
        // directly without a dialog.
        if (planeNoData.getContent().size() < 1 || Utils.isNull(planeNoData.getContent().get(0))) {
            return;
        }
        if (planeNoData.getContent().size() == 1) {
//            找到了航班 不需要弹弹框
            airStopoverDTOClick(planeNoData.getContent().get(0));
        } else {
            if (Utils.isNotNull(dialog) && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The dialog shows the presenter's airportItems rather than the received content, and
            // its row clicks reach airStopoverDTOClick.
            dialog = new RecyclerBottomDialog.Builder<>(getContext())
                    .setTitleName("航班列表")
                    .setAdapter(presenter.airportAdapter)
                    .setItems(presenter.airportItems)
                    .build();
            dialog.showDialog();
        }
    }

    @Override
    public void queryFlightSuccess(ArrayList<TaxiFlightModel> taxiFlightModels) {
        // A null list is ignored silently, while an empty one shows a no-data toast. Picking a row
        // dismisses the dialog and looks up that flight's number and day.
        if (Utils.isNull(taxiFlightModels)) {
            return;
        }
        if (taxiFlightModels.size() < 1) {
            Utils.toast("没有数据");
        } else {
            if (Utils.isNotNull(dialog) && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new RecyclerBottomDialog.Builder<>(getContext())
                    .setTitleName("我的航班")
                    .setAdapter(presenter.taxiFlightModelAdapter)
                    .setItems(presenter.taxiFlightModelItems)
                    .build();
            dialog.showDialog();
        }
    }

    @Override
    public void getTerminalSuccess(ArrayList<TerminalDTO> terminalDTOS) {
        // Same handling as the flight list. Picking a terminal fills the start or end side
        // depending on the current mode.
        if (Utils.isNull(terminalDTOS)) {
            return;
        }
        if (terminalDTOS.size() < 1) {
            Utils.toast("没有数据");
        } else {
            if (Utils.isNotNull(dialog) && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new RecyclerBottomDialog.Builder<>(getContext())
                    .setTitleName("选择机场")
                    .setAdapter(presenter.terminalAdapter)
                    .setItems(presenter.terminalItems)
                    .build();
            dialog.showDialog();
        }
    }

    @Override
    public void refreshAddress(LocationDTO location) {
        // Location updates reach the base class only in the non-isJie mode; in isJie mode the
        // start comes from a terminal, so they are dropped.
        if (!presenter.isJie) {
            super.refreshAddress(location);
        }
    }

    @Override
    public void refreshAddress(SearchAddressBean addr) {
        // Same mode check as the location overload, which is why the mode buttons call
        // setSelectCode before these refreshes.
        if (!presenter.isJie) {
            super.refreshAddress(addr);
        }
    }
}
