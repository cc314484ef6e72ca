/*
 * Provides the shared car-booking screen. It binds the layout's views, keeps the chosen passengers
 * and the start and end addresses, and forwards each user choice to the presenter. Picking an
 * address or passengers opens another screen, and the pick comes back through onActivityResult;
 * picking a time opens a dialog whose callback returns the value. In each case the value is shown
 * and passed on. The city callback must be set before the view is built, because initView,
 * refreshAddress and the address pickers read the current city from it. getBundle and initData
 * save and restore the request state under class-name keys.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.BaseLazyFragment;
import com.ralnelio.hangtianeasygo.tmc.car.CarSearchForGDActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarPolicyInfoAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.CarIndexActivity;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeBean;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.followers.FollowerPersonActivity;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.CarUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;

import java.util.ArrayList;

import net.my.lib.UserBean;

public class BaseUseCarFragment<P extends BaseUseCarPresenter> extends BaseLazyFragment implements BaseUseCarConstast.V {

    /**
     * Receives the addresses, departure time and passengers picked here, and holds the book and
     * estimate requests that getBundle saves and initData restores.
     */
    public P presenter;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field below.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_type_desc)
    public TextView tvTypeDesc;
    @BindView(R.id.plane_type_jie_fragment)
    public TextView planeTypeJieFragment;
    @BindView(R.id.plane_type_song_fragment)
    public TextView planeTypeSongFragment;
    @BindView(R.id.ll_plane_type)
    public LinearLayout llPlaneType;
    @BindView(R.id.car_flight_number_fragment)
    public MyEdittext carFlightNumberFragment;
    @BindView(R.id.ll_et_fragment)
    public LinearLayout llEtFragment;
    @BindView(R.id.car_start_time_tv_fragment)
    public TextView carStartTimeTvFragment;
    @BindView(R.id.car_start_time_ll_fragment)
    public LinearLayout carStartTimeLlFragment;
    @BindView(R.id.car_location_tv_fragment)
    public TextView carLocationTvFragment;
    @BindView(R.id.car_location_ll_fragment)
    public LinearLayout carLocationLlFragment;
    @BindView(R.id.car_leave_place_fragment)
    public TextView carLeavePlaceFragment;
    @BindView(R.id.ll_leave_place_fragment)
    public LinearLayout llLeavePlaceFragment;
    @BindView(R.id.car_home_persons_fragment)
    public TextView carHomePersonsFragment;
    @BindView(R.id.car_home_chailv_ll_fragment)
    public LinearLayout carHomeChailvLlFragment;
    @BindView(R.id.car_home_click_person_fragment)
    public LinearLayout carHomeClickPersonFragment;
    @BindView(R.id.car_bottom_query_tv)
    public TextView carBottomQueryTv;
    @BindView(R.id.airport_checkbox)
    public CheckBox airportCheckbox;

    @BindView(R.id.airLineHistoryRecyclerView)
    public RecyclerView airLineHistoryRecyclerView;

    @BindView(R.id.airLineHistoryClearBtn)
    public TextView airLineHistoryClearBtn;

    @BindView(R.id.airLineHistoryLayout)
    public LinearLayout airLineHistoryLayout;

    @BindView(R.id.car_my_plane_tv)
    public TextView carMyPlaneTv;

    @BindView(R.id.car_notice)
    public LinearLayout carNotice;
    @BindView(R.id.address_to_plane_ll)
    public LinearLayout addressToPlaneLl;


    /**
     * Goes with selectCode into each CityChangeBean and is returned by getTags; both are 0 unless
     * something else assigns them.
     */
    public int tag = 0;

    /**
     * The last city change handed to the callback; getBundle saves it and initData restores it.
     */
    public CityChangeBean cityChangeBean;

    /**
     * Delegates to initBundle, which does nothing here, so what a bundle changes depends on an
     * override.
     */
    public void setBundle(Bundle bundle) {
        initBundle(bundle);
    }

    public void initBundle(Bundle bundle) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The passenger list always starts with one entry, the logged-in user, even when that user
        // is null; a null entry shows as empty text instead of a name.
        psgs = new ArrayList<>();
        psgs.clear();
        psgs.add(MobileBussinessApplication.mUserInfoBean);

        if (!psgs.isEmpty()) {
            carHomePersonsFragment.setText(psgs.get(0) == null ? "" : psgs.get(0).getName());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_airport_transfer;
    }

    private static final String TAG = "BaseUseCarFragment";

    /**
     * 当前选择 人
     */
    public ArrayList<UserBean> psgs;
    /**
     * 选择乘车人 请求码
     */
    private static final int CAR_PSG_REQUEST = 3;
    /**
     * 当前app所在的城市
     */
    public CarIndexActivity.CityChangeCallBack cityCallBack;

    /**
     * searchAddressBean 存储的是终点
     * searchGoAddressBean 存储的是起点
     */
    public SearchAddressBean searchAddressBean, searchGoAddressBean;


    @Override
    protected void setListener() {
        super.setListener();
        // Tapping the passenger text opens passenger selection, whose result replaces psgs.
        carHomePersonsFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPsgs();
            }
        });

        // A null listener, which the base getQueryClickListener returns, leaves the query button
        // with no click action.
        carBottomQueryTv.setOnClickListener(getQueryClickListener());
        carHomeChailvLlFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the car policies of the passengers chosen at the moment of the tap; the
                // answer arrives in getcarPolicySuccess.
                if (Utils.isNotNull(presenter)) {
                    presenter.getCarPolicy(psgs);
                }
            }
        });
        carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
        llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
        carStartTimeLlFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the picker opens so it does not cover it; the
                // focus check avoids reading a window token when no view holds focus.
                InputMethodManager service = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (service.isActive() && getActivity().getCurrentFocus() != null) {
                    service.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                CarUtil.songjiDateTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                    @Override
                    public void callback(String calendaString, String hourString, String minuteString) {
                        // The parts are joined as day, space, hour, colon, minute, so hour 09 and
                        // minute 30 show as the day string followed by 09:30. The presenter gets
                        // exactly the displayed text.
                        carStartTimeTvFragment.setText(String.format("%s %s:%s", calendaString, hourString, minuteString));
                        presenter.setDepartureTime(carStartTimeTvFragment.getText().toString());
                    }

                });
            }
        });
    }

    private void selectPsgs() {
        // Sends the current passengers to the selection screen. Its answer comes back with result
        // code 10 for CAR_PSG_REQUEST.
        Intent intent = new Intent(getActivity(), FollowerPersonActivity.class);
        intent.putExtra("selectPersonanList", psgs);
        intent.putExtra("from", "taxi");
        startActivityForResult(intent, CAR_PSG_REQUEST);
    }

    @Override
    public void cityChange(CityDTO cityDTO, CityChangeType cityChangeType) {
        // Pairs the city with this fragment's tag and selectCode, keeps the bean for getBundle,
        // and hands it to the city callback, which must already be set.
        cityChangeBean = new CityChangeBean(cityDTO, tag, selectCode);
        cityCallBack.cityChange(cityChangeBean);
    }

    @Override
    protected void initView() {
        super.initView();

        // The start address begins as the current city, so setCityCallBack must have been called
        // before this runs, otherwise getCity is called on a null reference.
        searchGoAddressBean = new SearchAddressBean(cityCallBack.getCity());
        carLocationTvFragment.setText(searchGoAddressBean.getTitle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing is done without result data. Result code 60 carries a place picked for request
        // 34 (start) or 35 (end), and result code 10 carries passengers for CAR_PSG_REQUEST. Other
        // code pairs are ignored.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 60:
                switch (requestCode) {
                    case 34:
                        // 该给起点城市赋值
                        searchGoAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                        // On a null pick only a toast appears, but the field has already been
                        // overwritten with null.
                        if (searchGoAddressBean != null) {
                            carLocationTvFragment.setText(searchGoAddressBean.getTitle());
                            // A new start clears the shown destination text, moves the map to the
                            // new start and gives it to the presenter.
                            carLeavePlaceFragment.setText("");
                            cityCallBack.setNoLastMove();
                            cityCallBack.mapMove(new CityDTO(searchGoAddressBean));
                            presenter.setStartAddress(searchGoAddressBean);
                        } else {
                            Utils.toast("DEBUG searchGoAddressBean == null");
                        }
                        break;
                    case 35:
                        // The end code travels in its own extra and is attached to the picked
                        // place before the presenter receives it.
                        String endAddressCode = data.getStringExtra("endAddress");
                        LogUtils.d("endAddressCode:" + endAddressCode);
                        searchAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                        if (searchAddressBean != null) {
                            carLeavePlaceFragment.setText(searchAddressBean.getTitle());
                            searchAddressBean.setEndAddressCode(endAddressCode);
                            presenter.setEndAddress(searchAddressBean);
                        } else {
                            Utils.toast("DEBUG searchAddressBean == null");
                        }
                        break;
                }
                break;
            case 10:
                if (requestCode == CAR_PSG_REQUEST) {
                    // The "psgs" extra must be present, because addAll would throw on null. An
                    // empty selection falls back to the logged-in user when one is stored.
                    ArrayList<UserBean> mUserInfoBeans = (ArrayList<UserBean>) data.getSerializableExtra("psgs");
                    psgs.clear();
                    psgs.addAll(mUserInfoBeans);
                    if (psgs.size() == 0 && MobileBussinessApplication.mUserInfoBean != null) {
                        psgs.add(MobileBussinessApplication.mUserInfoBean);
                    }
                    updateSelectedPsgs();
                }
                break;
        }
    }


    /**
     * 获取查询按钮
     * 不同的类型  实现不同的点击
     */
    public View.OnClickListener getQueryClickListener() {
        // setListener installs this return value directly, so null means the query button has no
        // action.
        return null;
    }

    private void updateSelectedPsgs() {
        // Joins passenger names with 、 and drops the trailing separator: names A and B build A、B、,
        // which is trimmed to A、B. An empty list leaves empty text.
        if (psgs != null) {
            StringBuilder psgsstr = new StringBuilder();
            for (int i = 0; i < psgs.size(); i++) {
                psgsstr.append(psgs.get(i).getName()).append("、");
            }
            if (psgsstr.toString().endsWith("、")) {
                psgsstr.deleteCharAt(psgsstr.length() - 1);
            }
            carHomePersonsFragment.setText(psgsstr.toString());
        }
    }



    @Override
    public void getcarPolicySuccess(ArrayList<ShowCarPolicyBean> showCarPolicyBeans) {
        // A null or empty policy list opens no dialog.
        if (showCarPolicyBeans != null && showCarPolicyBeans.size() > 0) {
            DialogUtil.showCarPolicyDialog(getContext(), new CarPolicyInfoAdapter(getContext(), showCarPolicyBeans));
        }
    }


    @Override
    public int getSelectCode() {
        return selectCode;
    }

    @Override
    public int getTags() {
        return tag;
    }


    public void setCityCallBack(CarIndexActivity.CityChangeCallBack cityCallBack) {
        this.cityCallBack = cityCallBack;
    }

    /**
     * Returned by getSelectCode and put into each CityChangeBean.
     */
    public int selectCode = 0;


    public void refreshAddress() {
        // The chosen start is kept only when its latitude and longitude are equal to the city's;
        // then its title becomes the city's address. Otherwise, or when there is no start yet, the
        // start is rebuilt from the city. In every case the text shows the city's address and the
        // presenter gets the start.
        if (searchGoAddressBean != null) {
            if (cityCallBack.getCity().getLat().equals(searchGoAddressBean.getLatitude()) && cityCallBack.getCity().getLng().equals(searchGoAddressBean.getLongitude())) {
                cityCallBack.getCity().setAddress(searchGoAddressBean.getTitle());
                Log.i(TAG, "refreshAddress: LL");

            } else {
                searchGoAddressBean = new SearchAddressBean(cityCallBack.getCity());
            }
        } else {
            searchGoAddressBean = new SearchAddressBean(cityCallBack.getCity());
        }
        carLocationTvFragment.setText(cityCallBack.getCity().getAddress());
        presenter.setStartAddress(searchGoAddressBean);
    }

    /**
     * Opens the place search for the start point in the current city; the pick returns under
     * request 34 and fills searchGoAddressBean.
     */
    public OnMultiTypeListener locationStartOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            Intent it = new Intent(getActivity(), CarSearchForGDActivity.class);
            it.putExtra("cityname", cityCallBack.getCity().getName());
            it.putExtra("code", cityCallBack.getCity().getCode());
            it.putExtra("carPoint", CarSearchForGDActivity.CARPOINTGO);
            startActivityForResult(it, 34);
        }
    };

    /**
     * Opens the same search for the end point; the pick returns under request 35 and fills
     * searchAddressBean.
     */
    public OnMultiTypeListener locationEndOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            Intent it = new Intent(getActivity(), CarSearchForGDActivity.class);
            it.putExtra("cityname", cityCallBack.getCity().getName());
            it.putExtra("code", cityCallBack.getCity().getCode());
            it.putExtra("carPoint", CarSearchForGDActivity.CARPOINTBACK);
            startActivityForResult(it, 35);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view from super.onCreateView, so it must follow that call; the view
        // fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, and a second unbind on the same binder
        // throws.
        unbinder.unbind();
    }

    @Override
    public Bundle getBundle() {
        // Writes into the arguments bundle itself when one exists, so saved state and the original
        // arguments share one bundle. The presenter's requests are added only when a presenter
        // exists. The start address is stored under the SearchAddressBean class name plus go.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (presenter != null) {
            bundle.putSerializable(BookBookRequest.class.getName(), presenter.bookBookRequest);
            bundle.putSerializable(EstimatePriceRequest.class.getName(), presenter.estimatePriceRequest);
        }
        bundle.putSerializable(SearchAddressBean.class.getName(), searchAddressBean);
        bundle.putSerializable(SearchAddressBean.class.getName() + "go", searchGoAddressBean);
        bundle.putSerializable(CityChangeBean.class.getName(), cityChangeBean);
        return bundle;
    }

    @Override
    protected void initData() {
        super.initData();
        System.out.println("数据回填  getArguments " + getArguments());

        if (getArguments() == null) {
            return;
        }

        searchGoAddressBean = new SearchAddressBean((CityDTO) getArguments().get(CityDTO.class.getName()));
        BookBookRequest bookBookRequest = (BookBookRequest) getArguments().get(BookBookRequest.class.getName());
        if (bookBookRequest != null) {
            presenter.bookBookRequest = bookBookRequest;
        }
        EstimatePriceRequest estimatePriceRequest = (EstimatePriceRequest) getArguments().get(EstimatePriceRequest.class.getName());
        if (estimatePriceRequest != null) {
            presenter.estimatePriceRequest = estimatePriceRequest;
        }

        searchAddressBean = (SearchAddressBean) getArguments().get(SearchAddressBean.class.getName());
        searchGoAddressBean = (SearchAddressBean) getArguments().get(SearchAddressBean.class.getName() + "go");
        cityChangeBean = (CityChangeBean) getArguments().get(CityChangeBean.class.getName());

    }
}
