/*
 * Fragment for booking a car to or from a train station, in either a pickup mode (the station is
 * the start) or a drop-off mode (the station is the destination). Service types from the "types"
 * argument decide which mode buttons appear, and once they are processed a default mode is chosen
 * through setBackGroundColor. The current mode lives in presenter.isJie and drives listeners, the
 * station dialog callback and refreshAddress. Tapping the station row asks the presenter for
 * stations, getTrainStationSuccess shows them in a bottom dialog, and the chosen item becomes the
 * start or end address. The query button validates both presenter requests, runs a repeat-order
 * check and then opens CarTypeListActivity with them.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.TimeUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.CarTypeListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.PickupStationConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter.PickupStationPresenter;
import com.ralnelio.hangtianeasygo.tmc.common.budgetcheck.BudgetCheck;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.RecyclerBottomDialog;
import com.ralnelio.hangtianeasygo.tmc.constants.Constant;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.CarUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Works with the presenter's two request objects, bookBookRequest and estimatePriceRequest, and
 * with base-class views and address beans; selectCode set here (5 or 6) is written into both
 * requests on query.
 */
public class PickupStationFragment extends BaseUseCarFragment<PickupStationPresenter> implements PickupStationConstast.V, View.OnClickListener {
    private static final String TAG = "PickupStationFragment";
    /**
     * Station picker; replaced each time a station list arrives, and dismissed by the item
     * callback before the choice is applied.
     */
    public RecyclerBottomDialog dialog;
    /**
     * Holds the mode only while there is no presenter; createPresenter passes it in, and later
     * changes go to presenter.isJie instead.
     */
    public boolean isJie = true;
    public boolean isInitType = false;
    public boolean isNowTaxi = false;
    /**
     * Ids of the service types from the last initTypes call; 5 allows pickup and 6 allows
     * drop-off.
     */
    private ArrayList<Integer> supportTypes = new ArrayList<>();
    /**
     * Filled in initView so the drop-off branch can make these rows visible in one call.
     */
    private View[] controllViews;


    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<PickupStationConstast.V>>() {
            {
                // The callback reads presenter.isJie when the item is tapped, not when it is
                // built, so a mode change after creation still sends the station to the right
                // side: start address and label in pickup mode, end address and label in drop-off
                // mode.
                presenter = new PickupStationPresenter(isJie, new OnItemClick<TrainStraionDTO>() {
                    @Override
                    public void onClick(TrainStraionDTO data) {
                        dialog.dismiss();
                        SearchAddressBean bean = new SearchAddressBean(data);
                        if (presenter.isJie) {
                            searchGoAddressBean = bean;
                            presenter.setStartAddress(bean);
                            carLocationTvFragment.setText(bean.getTitle());
                        } else {
                            searchAddressBean = bean;
                            presenter.setEndAddress(bean);
                            carLeavePlaceFragment.setText(bean.getTitle());
                        }
                    }
                });
                add(presenter);
            }
        };
    }


    public static PickupStationFragment newInstance(int tag) {
        return newInstance(null, tag);
    }

    /**
     * The tag is stored on the instance, not in the arguments; a null bundle means initBundle
     * skips initTypes.
     */
    public static PickupStationFragment newInstance(Bundle bundle, int tag) {
        PickupStationFragment pickupStationFragment = new PickupStationFragment();
        pickupStationFragment.setArguments(bundle);
        pickupStationFragment.tag = tag;
        return pickupStationFragment;
    }

    /**
     * Loads stations for the city the callback reports now; the result arrives in
     * getTrainStationSuccess.
     */
    View.OnClickListener trainStationOnClickListenner = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            presenter.getTrainStation(cityCallBack.getCity());
        }
    };

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("types");
            initTypes(serializable);
        }
    }

    @Override
    public Bundle getBundle() {
        return super.getBundle();
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments are only read here, after the base data setup, so the mode buttons exist when
        // initTypes changes them.
        initBundle(getArguments());
    }

    @Override
    protected void initView() {
        super.initView();
        controllViews = new View[]{carLocationLlFragment, llLeavePlaceFragment, carHomeClickPersonFragment};
        // Shows the mode button row and hides the plane address row, which this fragment does not
        // use.
        llPlaneType.setVisibility(View.VISIBLE);
        addressToPlaneLl.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        //预估费用
        carBottomQueryTv.setOnClickListener(queryListener);
        airportCheckbox.setOnClickListener(this);
        carStartTimeLlFragment.setOnClickListener(this);
    }

    //根据可用的服务类型显示接站/送站按钮
    private void initTypes(Serializable serializable) {
        planeTypeJieFragment.setVisibility(View.GONE);
        planeTypeSongFragment.setVisibility(View.GONE);
        ArrayList<ServiceDTO> types = (ArrayList<ServiceDTO>) serializable;
        //每次注册调用这个方法的时候，应该都清空一下以前的就数据
        supportTypes.clear();
        // Listeners are removed along with visibility, so a button only becomes clickable again
        // when its id appears in the new list.
        planeTypeJieFragment.setOnClickListener(null);
        planeTypeSongFragment.setOnClickListener(null);
        // doOnNext comes after observeOn, so each id is added to supportTypes on the main thread
        // before onNext handles that item, and onComplete sees the full list. Example: ids [5, 6]
        // make both buttons visible and leave supportTypes as [5, 6].
        Observable.fromIterable(types).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ServiceDTO>() {
            @Override
            public void accept(ServiceDTO serviceDTO) throws Exception {
                supportTypes.add(serviceDTO.getId());
            }
        }).subscribe(new Observer<ServiceDTO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ServiceDTO serviceDTO) {
                switch (serviceDTO.getId()) {
                    //允许接站
                    case 5:
                        planeTypeJieFragment.setText("接站");
                        planeTypeJieFragment.setVisibility(View.VISIBLE);
                        planeTypeJieFragment.setOnClickListener(PickupStationFragment.this);
                        break;
                    //允许送站
                    case 6:
                        planeTypeSongFragment.setText("送站");
                        planeTypeSongFragment.setVisibility(View.VISIBLE);
                        planeTypeSongFragment.setOnClickListener(PickupStationFragment.this);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so no default mode is chosen.
                Log.e(TAG, "onError: " + e.toString(), null);
            }

            @Override
            public void onComplete() {
                //设置默认
                Boolean isJie = (Boolean) getArguments().get("isJie");
                // A missing or true "isJie" argument picks pickup when 5 is supported. For false
                // the flag is negated: with [5, 6] it passes false and drop-off is chosen, while
                // with only [5] it passes true and pickup stays selected.
                if (isJie == null) {
                    setBackGroundColor(supportTypes.contains(5));
                } else if (isJie) {
                    setBackGroundColor(supportTypes.contains(5));
                } else {
                    setBackGroundColor(!supportTypes.contains(6));
                }
                // Checked after the default is set, so a drop-off default always starts with an
                // empty end address.
                if (!presenter.isJie) {
                    //只有切换到送站的时候，才需要清除地址，
                    searchAddressBean = new SearchAddressBean();
                    presenter.setEndAddress(searchAddressBean);
                }


                if (cityChangeBean != null) {
                    if (cityChangeBean.getFromTag() == tag) {

                    }
                }


            }
        });
    }

    View.OnClickListener queryListener=new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            //职旅的城市管控   用车城市判断
            if (Constant.TASK_TRAVEL == 3&&MobileBussinessApplication.newCarCityBean.isType()){
                if (MobileBussinessApplication.isUseCar==false){
                    Utils.toast("当前城市未开启用车服务");
                    return;
                }else {
                    //如果用车服务开启后那判断目的地城市是否开启用车
                    if (presenter.bookBookRequest.getRoute().getEndCityCode()!=null){
                        boolean isContrains=false;
                        // Linear scan of enabled city codes; isContrains becomes true on any match
                        // and is never reset, so one match is enough.
                        for (int i=0;i<MobileBussinessApplication.newCarCityBean.getAllcity().size();i++){
                            if (presenter.bookBookRequest.getRoute().getEndCityCode().equals(MobileBussinessApplication.newCarCityBean.getAllcity().get(i).getCode())){
                                isContrains=true;
                            }
                        }
                        //如果行程目的地城市在开启城市里面则放行；否则提示
                        if (Constant.TASK_TRAVEL == 3 &&!isContrains){
                            Utils.toast("目的地城市未开启用车服务");
                            return;
                        }
                    }
                }
            }
            // Both requests must carry a departure time; presenter.setDepartureTime is expected to
            // fill both, and each is checked.
            if (TextUtils.isEmpty(presenter.estimatePriceRequest.getDepartureTime())) {
                Utils.toast("上车时间为空");
                return;
            }
            if (TextUtils.isEmpty(presenter.bookBookRequest.getRoute().getDepartureTime())) {
                Utils.toast("上车时间为空");
                return;
            }
            // A null or zero delay is rejected; a value such as 15 passes.
            if (presenter.bookBookRequest.getRoute().getFlightDelayTime()==null||presenter.bookBookRequest.getRoute().getFlightDelayTime().intValue()==0){
                Utils.toast("多少分钟后上车没有设定");
                return;
            }
            // An empty end label discards any stale end address, so the title check below then
            // reports a missing end point.
            if (TextUtils.isEmpty(carLeavePlaceFragment.getText())) {
                searchAddressBean = new SearchAddressBean();
                presenter.setEndAddress(searchAddressBean);
            }
            if (Utils.isNull(searchAddressBean) || TextUtils.isEmpty(searchAddressBean.getTitle())) {
                Utils.toast("下车地点为空");
                return;
            }
            // A missing start latitude is retried from searchGoAddressBean; in drop-off mode that
            // bean is set from the city by the posted runnable without touching the presenter, so
            // this is where it reaches the request.
            if (TextUtils.isEmpty(presenter.estimatePriceRequest.getSlat())) {
                presenter.setStartAddress(searchGoAddressBean);
                if (TextUtils.isEmpty(presenter.estimatePriceRequest.getSlat())) {
                    Utils.toast("上车地点为空");
                    return;
                }
            }
            if (Utils.isNull(psgs) || psgs.size() == 0) {
                Utils.toast("乘车人为空");
                return;
            }
            // City code and level are set only after all checks pass; the level is derived from
            // the selected passengers.
            presenter.estimatePriceRequest.setCityCode(cityCallBack.getCity().getCode());
            presenter.estimatePriceRequest.setLevel(MUtils.getRequestZhijiByPsg(psgs));

            // Passengers are also saved on the application object, where later screens can read
            // them.
            MobileBussinessApplication.getApplication().selectedPsgs = psgs;
            presenter.bookBookRequest.setServiceId(selectCode);
            presenter.estimatePriceRequest.setServiceId(selectCode);
            // 1 means ride now and 0 means booked ride, the same in both requests.
            presenter.estimatePriceRequest.setIsNowTaxi(isNowTaxi ? 1 : 0);
            presenter.bookBookRequest.setIsNowTaxi(isNowTaxi ? 1 : 0);//    0：预约用车  1：立即用车

            // Uses the first passenger's company and id; the car type screen opens only when the
            // callback reports no repeat, and on a repeat nothing more happens here.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the mode even when that type is unsupported; in that case the views keep their previous
     * state. isInitType is set either way.
     */
    private void setBackGroundColor(boolean isJie) {
        Log.e(TAG, "setBackGroundColor: " + isJie, null);
        if (presenter != null) {
            presenter.isJie = isJie;
        } else {
            this.isJie = isJie;
        }
        isInitType = true;
        if (isJie) {
            if (supportTypes.contains(5)) {
                selectCode = 5;
                AirportTransferFragment.setSelect(planeTypeJieFragment);
                AirportTransferFragment.setDefault(planeTypeSongFragment);
                // In pickup mode the start row opens the station list and the end row opens the
                // general end location chooser.
                carLocationLlFragment.setOnClickListener(trainStationOnClickListenner);
                llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
                carStartTimeTvFragment.setText("");
                carStartTimeTvFragment.setHint("上车时间（必填）");
                carFlightNumberFragment.setText("");
                carLocationTvFragment.setText("");
                carLocationTvFragment.setHint("上车地点（必填）");
                carLeavePlaceFragment.setText("");
                // Both beans are cleared, so a previous trip's addresses cannot be submitted by
                // the query checks.
                searchAddressBean = null;
                searchGoAddressBean = null;

            }
        } else {
            if (supportTypes.contains(6)) {
                Log.e(TAG, "setBackGroundColor: 送机", null);
                // The drop-off setup is posted, so it runs after the current call returns; from
                // the drop-off button that means after initType has reset the addresses, and the
                // city-based start label set here is not wiped.
                llEtFragment.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "setBackGroundColor: 送机 run", null);
                        selectCode = 6;
                        AirportTransferFragment.setSelect(planeTypeSongFragment);
                        AirportTransferFragment.setDefault(planeTypeJieFragment);
                        carStartTimeTvFragment.setText("");
                        carStartTimeTvFragment.setHint("上车时间（必填）");
                        carBottomQueryTv.setText("立即查询");
                        carLeavePlaceFragment.setText("");
                        carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
                        llLeavePlaceFragment.setOnClickListener(trainStationOnClickListenner);
                        NiceUtil.setVisibleOrGoneOfViews(View.VISIBLE, controllViews);
                        // Drop-off starts from the current city as the start point, while the
                        // station becomes the end point via the end row.
                        searchGoAddressBean = new SearchAddressBean(cityCallBack.getCity());
                        carLocationTvFragment.setText(searchGoAddressBean.getTitle());

                    }
                });
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_start_time_ll_fragment:
                // The keyboard is hidden first, only when one is active and a view has focus, so
                // the dialog is not covered.
                if (((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() && getActivity().getCurrentFocus() != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                CarUtil.carNewDateTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                    @Override
                    public void callback(String day, String hour, String minute, String name) {
                        super.callback(day, hour, minute, name);
                        // A "现在出发" choice uses the current time: the label shows "现在叫车" with
                        // "MM-dd HH:mm" and the request gets TimeUtils' default format. Any other
                        // choice sends the label text, for example hour "09" and minute "30" give
                        // "<day> 09:30".
                        if (name.contains("现在出发")) {//下单时调用当前时间；
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                            carStartTimeTvFragment.setText("现在叫车" + "  " + TimeUtils.getNowString(sdf));
                            presenter.setDepartureTime(TimeUtils.getNowString());
                            isNowTaxi = true;
                        } else {
                            carStartTimeTvFragment.setText(String.format("%s %s:%s", day, hour, minute));
                            presenter.setDepartureTime(carStartTimeTvFragment.getText().toString());//下单时传递"上车时间"；
                            isNowTaxi = false;
                        }
                    }
                });
                break;
            case R.id.plane_type_jie_fragment:
                // The mode is switched before the reset, so refreshAddress in initType already
                // sees the new mode; a mode change always drops the ride-now choice.
                setBackGroundColor(true);
                initType(true);
                isNowTaxi = false;
                break;
            case R.id.plane_type_song_fragment:
                setBackGroundColor(false);
                initType(false);
                isNowTaxi = false;
                break;

        }
    }

    /**
     * Clears departure time and both addresses in the presenter, so each mode change starts from
     * an empty request.
     */
    private void initType(boolean isJie) {
        presenter.setDepartureTime("");
        presenter.setEndAddress(new SearchAddressBean());
        presenter.setStartAddress(new SearchAddressBean());
        refreshAddress();
    }

    @Override
    public void refreshAddress() {
        System.out.println("setStartAddress refresh");
        if (presenter != null) {
            // The base address refresh runs only in drop-off mode; in pickup mode the start
            // address comes from the station dialog instead.
            if (!presenter.isJie) {
                super.refreshAddress();
            }
        } else {
            Log.i(TAG, "refreshAddress: debug presenter == null");
        }
    }

    @Override
    public void getTrainStationSuccess(ArrayList<TrainStraionDTO> trainStations) {
        // A null list is ignored silently, while an empty list shows a toast and no dialog.
        if (Utils.isNull(trainStations)) return;
        if (trainStations.size() < 1) {
            Utils.toast("没有数据");
        } else {
            // Any visible dialog is closed before a new one replaces the field, so one picker
            // shows at a time.
            if (Utils.isNotNull(dialog) && dialog.isShowing()) dialog.dismiss();

            dialog = new RecyclerBottomDialog.Builder(getContext()).setTitleName("选择火车站")
                    .setAdapter(presenter.trainStationAdapter)
                    .setItems(presenter.trainStationItems).build();
            dialog.showDialog();
        }
    }


}
