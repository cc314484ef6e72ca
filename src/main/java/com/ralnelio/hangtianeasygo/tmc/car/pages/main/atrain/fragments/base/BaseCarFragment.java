/*
 * Builds the shared screen for booking a car ride. It binds the layout's views, lets the user pick
 * passengers, start and end addresses and a departure time, and pushes each choice into the
 * presenter's booking and price-estimate requests. Address and passenger pickers are launched as
 * activities for result, and onActivityResult routes their answers by request code back into the
 * views and the presenter. getBundle and fragmentReBuild save and restore tag, selectCode and both
 * requests. submit checks both requests in turn and opens the car type list with them. The host's
 * Out, set through setOut, is dereferenced without a null check by the address pickers and submit,
 * so it must be set before they run.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.BaseLazyFragment;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.RxLifecycleUtils;
import com.ralnelio.hangtianeasygo.tmc.car.CarSearchForGDActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarPolicyInfoAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.LocationDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiOrderRoute;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.CarTypeListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views.ScrollMeLinearLayout;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views.ViewTouchListener;
import com.ralnelio.hangtianeasygo.tmc.common.PassengerListActivity;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.Any;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.ClickListener;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.IolllInteFace;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.IolllObs;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.CarUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.my.lib.UserBean;

/**
 * Generic over the presenter so subclasses read a typed presenter field; the fragment answers the
 * In and V contracts through getSelectCode, getTags, getBundle and getcarPolicySuccess.
 */
public class BaseCarFragment<P extends BaseCarPresenter> extends BaseLazyFragment implements BaseCarConstast.In, BaseCarConstast.V {
    /**
     * The keys are derived from the request classes' simple names, so getBundle and
     * fragmentReBuild always agree on them.
     */
    public static final String BUNDLE_BOOKBOOKREQUEST = BookBookRequest.class.getSimpleName();
    public static final String BUNDLE_ESTIMATEPRICEREQUEST = EstimatePriceRequest.class.getSimpleName();
    public static final String BUNDLE_SELECTCODE = "selectCode";
    public static final String BUNDLE_TAG = "tag";
    public static final String BUNDLE_TYPES = "types";
    /**
     * Request code for the passenger picker; onActivityResult only honours it together with result
     * code 10.
     */
    private static final int CAR_PSG_REQUEST = 3;
    @BindView(R.id.airLineHistoryClearBtn)
    public TextView airLineHistoryClearBtn;
    @BindView(R.id.airLineHistoryLayout)
    public CardView airLineHistoryLayout;
    @BindView(R.id.airLineHistoryRecyclerView)
    public RecyclerView airLineHistoryRecyclerView;
    @BindView(R.id.car_bottom_query_tv)
    public TextView carBottomQueryTv;
    @BindView(R.id.car_flight_number_fragment)
    public MyEdittext carFlightNumberFragment;
    @BindView(R.id.car_home_chailv_ll_fragment)
    public LinearLayout carHomeChailvLlFragment;
    @BindView(R.id.car_home_click_person_fragment)
    public LinearLayout carHomeClickPersonFragment;
    @BindView(R.id.car_home_persons_fragment)
    public TextView carHomePersonsFragment;
    @BindView(R.id.car_leave_place_fragment)
    public TextView carLeavePlaceFragment;
    @BindView(R.id.car_location_ll_fragment)
    public LinearLayout carLocationLlFragment;
    @BindView(R.id.car_location_tv_fragment)
    public TextView carLocationTvFragment;
    @BindView(R.id.car_my_plane_tv)
    public TextView carMyPlaneTv;
    @BindView(R.id.car_start_time_ll_fragment)
    public LinearLayout carStartTimeLlFragment;
    @BindView(R.id.car_start_time_tv_fragment)
    public TextView carStartTimeTvFragment;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.contentView)
    public ScrollMeLinearLayout contentView;
    @BindView(R.id.ll_et_fragment)
    public LinearLayout llEtFragment;
    @BindView(R.id.ll_leave_place_fragment)
    public LinearLayout llLeavePlaceFragment;
    @BindView(R.id.ll_plane_type)
    public LinearLayout llPlaneType;
    @BindView(R.id.mapTo)
    public ImageView mapTo;
    /**
     * Host callback used to move the map and to read the current city; only the mapTo click checks
     * it for null.
     */
    public BaseCarConstast.Out out;
    @BindView(R.id.plane_type_jie_fragment)
    public TextView planeTypeJieFragment;
    @BindView(R.id.plane_type_song_fragment)
    public TextView planeTypeSongFragment;
    /**
     * Owns bookBookRequest and estimatePriceRequest, which getBundle saves, fragmentReBuild
     * restores and the pickers fill in.
     */
    public P presenter;
    /**
     * End address chosen through request 35; searchGoAddressBean below holds the start address
     * from request 34.
     */
    public SearchAddressBean searchAddressBean;
    public SearchAddressBean searchGoAddressBean;
    /**
     * Selected passengers; every path that writes it falls back to
     * MobileBussinessApplication.mUserInfoBean when the list would otherwise be empty.
     */
    public ArrayList<UserBean> psgs = new ArrayList<>();
    public ArrayList<Integer> supportTypes = new ArrayList<>();
    /**
     * Both values are saved by getBundle; on rebuild selectCode is written as the service id of
     * every request.
     */
    public int tag = 0;
    public int selectCode = 0;
    @BindView(R.id.tv_type_desc)
    public TextView tvTypeDesc;
    private String title = "";
    private static final String TAG = "BaseCarFragment";

    public void setOut(BaseCarConstast.Out out) {
        this.out = out;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public int getSelectCode() {
        return this.selectCode;
    }

    @Override
    public int getTags() {
        return this.tag;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_airport_transfer2;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void setListener() {
        super.setListener();
        // Only this listener tolerates a null out; the others assume it is set.
        this.mapTo.setOnClickListener(new ClickListener(view -> {
            BaseCarConstast.Out out = this.out;
            if (out != null) {
                out.moveToUserLocation();
            }
        }));
        // The current list is handed to the picker, and its answer returns through
        // onActivityResult with CAR_PSG_REQUEST.
        this.carHomePersonsFragment.setOnClickListener(view -> {
            selectPsgs(this.psgs);
        });
        this.carBottomQueryTv.setOnClickListener(getQueryClickListener());
        this.contentView.setOnTouchListener(new ViewTouchListener(this.contentView, this.constraintLayout, getContext(), 280));
        this.carLocationLlFragment.setOnClickListener(this.locationStartOnclickListener);
        this.llLeavePlaceFragment.setOnClickListener(this.locationEndOnclickListener);
        this.carStartTimeLlFragment.setOnClickListener(view -> {
            // Hides the soft keyboard first, but only when the input method is active and some
            // view holds focus, since getCurrentFocus() supplies the window token.
            if (((InputMethodManager) getActivity().getSystemService("input_method")).isActive() && getActivity().getCurrentFocus() != null) {
                ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
            }
            CarUtil.songjiDateTimeDialog(getActivity(), new CarUtil.DataTimeCallBack() {
                @Override
                public void callback(String date, String hour, String minute) {
                    // For hour "09" and minute "05" the label reads "<date> 09:05"; the presenter
                    // then gets that same string read back from the label, so both always match.
                    BaseCarFragment.this.carStartTimeTvFragment.setText(String.format("%s %s:%s", date, hour, minute));
                    BaseCarFragment.this.presenter.setDepartureTime(BaseCarFragment.this.carStartTimeTvFragment.getText().toString());
                }
            });
        });
    }

    @Override
    public Bundle getBundle() {
        // Starts from getArguments(), with Bundle::new as the default when it is null, writes tag
        // and selectCode, and adds both requests only when a presenter exists.
        return (Bundle) Any.whenNullDefaultA(getArguments(), Bundle::new).whenNotNull(bundle -> {
            bundle.putInt(BUNDLE_TAG, BaseCarFragment.this.tag);
            bundle.putInt(BUNDLE_SELECTCODE, BaseCarFragment.this.selectCode);
            Any.whenNotNullV(presenter, presenter -> {
                bundle.putSerializable(BUNDLE_BOOKBOOKREQUEST, presenter.bookBookRequest);
                bundle.putSerializable(BUNDLE_ESTIMATEPRICEREQUEST, presenter.estimatePriceRequest);
            });
            return bundle;
        }).it;
    }

    @Override
    protected void fragmentReBuild(Bundle bundle) {
        super.fragmentReBuild(bundle);
        // Nothing is restored without a presenter. Missing requests are replaced by new ones, and
        // selectCode then overwrites the service id of the booking request, its route and the
        // estimate request so all three agree; a bundle without the key yields 0.
        if (presenter != null) {
            presenter.estimatePriceRequest = Any.whenNullDefaultToRIt(bundle.getSerializable(BUNDLE_ESTIMATEPRICEREQUEST), EstimatePriceRequest::new);
            presenter.bookBookRequest = Any.whenNullDefaultToRIt(bundle.getSerializable(BUNDLE_BOOKBOOKREQUEST), BookBookRequest::new);
            selectCode = bundle.getInt(BUNDLE_SELECTCODE);
            tag = bundle.getInt(BUNDLE_TAG);
            presenter.bookBookRequest.setServiceId(selectCode);
            presenter.bookBookRequest.getRoute().setServiceId(selectCode);
            presenter.estimatePriceRequest.setServiceId(selectCode);
            // Passengers come back from the application's selectedPsgs, which submit writes.
            reBuild(MobileBussinessApplication.getApplication().selectedPsgs);
            reBuild(presenter.bookBookRequest.getRoute());
        }
    }

    /**
     * The list is adopted by reference, not copied, so later in-place edits to psgs also change
     * the list held by the application.
     */
    private void reBuild(List<UserBean> userBeans) {
        psgs = (ArrayList<UserBean>) userBeans;
        if (psgs == null) {
            psgs = new ArrayList<>();
        }
        if (psgs.isEmpty()) {
            psgs.add(MobileBussinessApplication.mUserInfoBean);
        }
        updateSelectedPsgs(psgs);
    }

    private void reBuild(TaxiOrderRoute route) {
    }

    /**
     * The label is set even without a presenter; the location is wrapped in a SearchAddressBean to
     * become the start address.
     */
    public void refreshAddress(LocationDTO locationDTO) {
        carLocationTvFragment.setText(locationDTO.getPoiName());
        if (presenter != null) {
            presenter.setStartAddress(new SearchAddressBean(locationDTO));
        }
    }

    /**
     * Same as the LocationDTO overload, but the label shows the bean's title.
     */
    public void refreshAddress(SearchAddressBean searchAddressBean) {
        carLocationTvFragment.setText(searchAddressBean.getTitle());
        if (presenter != null) {
            presenter.setStartAddress(searchAddressBean);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the activity is created the passengers are reset to mUserInfoBean alone,
        // dropping any earlier choice.
        this.psgs = new ArrayList<>();
        this.psgs.clear();
        this.psgs.add(MobileBussinessApplication.mUserInfoBean);
        if (!this.psgs.isEmpty()) {
            updateSelectedPsgs(this.psgs);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent ends handling here, whatever the codes.
        if (data == null) {
            return;
        }
        // Result 10 with CAR_PSG_REQUEST updates passengers; result 60 with request 34 sets the
        // start and with 35 sets the end; any other pairing is ignored.
        if (resultCode != 10) {
            if (resultCode == 60) {
                if (requestCode != 34) {
                    if (requestCode == 35) {
                        // Only the label and presenter change for the end address; the map is not
                        // moved.
                        this.searchAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                        SearchAddressBean searchAddressBean = this.searchAddressBean;
                        if (searchAddressBean != null) {
                            this.carLeavePlaceFragment.setText(searchAddressBean.getTitle());
                            this.presenter.setEndAddress(this.searchAddressBean);
                        } else {
                            Utils.toast("DEBUG searchAddressBean == null");
                        }
                    }
                } else {
                    this.searchGoAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                    SearchAddressBean searchGoAddressBean = this.searchGoAddressBean;
                    if (searchGoAddressBean != null) {
                        this.carLocationTvFragment.setText(searchGoAddressBean.getTitle());
                        // The start address also recentres the host's map before it reaches the
                        // presenter.
                        this.out.moveToLocation(this.searchGoAddressBean);
                        this.presenter.setStartAddress(this.searchGoAddressBean);
                    } else {
                        Utils.toast("DEBUG searchGoAddressBean == null");
                    }
                }
            }
        } else if (requestCode == CAR_PSG_REQUEST) {
            // Contents are replaced in place rather than reassigned, so a list shared with
            // selectedPsgs after fragmentReBuild sees the new passengers too.
            ArrayList<UserBean> arrayList = (ArrayList) data.getSerializableExtra("psgs");
            this.psgs.clear();
            this.psgs.addAll(arrayList);
            if (this.psgs.size() == 0) {
                this.psgs.add(MobileBussinessApplication.mUserInfoBean);
            }
            updateSelectedPsgs(this.psgs);
        }
    }

    /**
     * Names are joined with "、" and the single trailing separator removed, so A and B give "A、B";
     * an empty list gives empty text, and null leaves the label untouched.
     */
    private void updateSelectedPsgs(ArrayList<UserBean> arrayList) {
        if (arrayList != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                builder.append(arrayList.get(i).getName());
                builder.append("、");
            }
            if (builder.toString().endsWith("、")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            this.carHomePersonsFragment.setText(builder.toString());
        }
    }

    /**
     * The list and two origin markers travel inside a nested Bundle under the "bundle" extra; the
     * answer comes back as the "psgs" extra.
     */
    private void selectPsgs(ArrayList<UserBean> arrayList) {
        Intent intent = new Intent(getActivity(), PassengerListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("psgs", arrayList);
        bundle.putString("from", "taxi");
        bundle.putString("frompage", "query");
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, CAR_PSG_REQUEST);
    }

    public String getTitle() {
        return this.title;
    }

    @SuppressLint("CheckResult")
    public void submit(BookBookRequest bookBookRequest, EstimatePriceRequest estimatePriceRequest) {
        // These three steps write presenter.estimatePriceRequest, so they only reach the checks
        // when the caller passes that same object as estimatePriceRequest; selectedPsgs is
        // published here so fragmentReBuild can restore it.
        this.presenter.estimatePriceRequest.setLevel(MUtils.getRequestZhijiByPsg(this.psgs));
        MobileBussinessApplication.getApplication().selectedPsgs = this.psgs;
        this.presenter.estimatePriceRequest.setCityCode(this.out.getCity().getCode());
        // The booking check runs before the estimate check; submitOrder is called last, errors are
        // only logged, and the subscription is bound to this fragment's lifecycle.
        IolllObs.just(bookBookRequest, estimatePriceRequest).filter(zip -> checkBookBookRequest(zip)).filter(zip -> checkEstimatePriceRequest(zip)).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(zip -> submitOrder(zip), e -> Log.e(TAG, "submit: " + e.getMessage()));
    }

    /**
     * The estimate is viewed as EstimatePriceRequestX and each field is passed to NiceUtil.hFilter
     * with its e-prefixed counterpart; && stops at the first false. The two air-code conditions
     * are true only when the service id is 3 and the code is empty, so for other ids they are
     * passed as false.
     */
    private boolean checkEstimatePriceRequest(IolllInteFace.IOZip<BookBookRequest, EstimatePriceRequest> iOZip) {
        return (Boolean) NiceUtil.apply(NiceUtil.sonBeSuper(iOZip.t2, EstimatePriceRequest.EstimatePriceRequestX.class), (IolllInteFace.ApplyR<EstimatePriceRequest.EstimatePriceRequestX, Boolean>) estimatePriceRequestX -> {
            return NiceUtil.hFilter(estimatePriceRequestX.getServiceId(), estimatePriceRequestX.eGetServiceId())
                && NiceUtil.hFilter(estimatePriceRequestX.getServiceId() == 3 && NiceUtil.isEmpty(estimatePriceRequestX.getAirCode()), estimatePriceRequestX.eGetAirCode())
                && NiceUtil.hFilter(estimatePriceRequestX.getServiceId() == 3 && NiceUtil.isEmpty(estimatePriceRequestX.getArrAirCode()), estimatePriceRequestX.eGetArrAirCode())
                && NiceUtil.hFilter(estimatePriceRequestX.getSlat(), estimatePriceRequestX.eGetSlat())
                && NiceUtil.hFilter(estimatePriceRequestX.getSlng(), estimatePriceRequestX.eGetSlng())
                && NiceUtil.hFilter(estimatePriceRequestX.getElat(), estimatePriceRequestX.eGetElat())
                && NiceUtil.hFilter(estimatePriceRequestX.getElng(), estimatePriceRequestX.eGetElng())
                && NiceUtil.hFilter(estimatePriceRequestX.dateFormatResultGetDepartureTime(), estimatePriceRequestX.dateEGetDepartureTime())
                && NiceUtil.hFilter(estimatePriceRequestX.getCityCode(), estimatePriceRequestX.eGetCityCode());
        });
    }

    /**
     * Checks the booking's service id, then the route's own fields in order, including start and
     * end addresses, flight date and, for service id 3 only, air codes and flight delay time; the
     * route is read through getRoute() as a TaxiOrderRouteX.
     */
    private boolean checkBookBookRequest(IolllInteFace.IOZip<BookBookRequest, EstimatePriceRequest> iOZip) {
        return (Boolean) NiceUtil.apply(NiceUtil.sonBeSuper(iOZip.t1, BookBookRequest.BookBookRequestX.class), (IolllInteFace.ApplyR<BookBookRequest.BookBookRequestX, Boolean>) bookBookRequestX -> {
            return NiceUtil.hFilter(bookBookRequestX.getServiceId(), bookBookRequestX.eGetServiceId())
                && (Boolean) NiceUtil.apply(bookBookRequestX.getRoute(), (IolllInteFace.ApplyR<TaxiOrderRoute.TaxiOrderRouteX, Boolean>) taxiOrderRouteX -> {
                return NiceUtil.hFilter(taxiOrderRouteX.getServiceId(), taxiOrderRouteX.eGetServiceId())
                    && NiceUtil.hFilter(taxiOrderRouteX.getServiceId() == 3 && NiceUtil.isEmpty(taxiOrderRouteX.getArrAirCode()), taxiOrderRouteX.eGetArrAirCode())
                    && NiceUtil.hFilter(taxiOrderRouteX.getServiceId() == 3 && NiceUtil.isEmpty(taxiOrderRouteX.getAirCode()), taxiOrderRouteX.eGetAirCode())
                    && NiceUtil.hFilter(taxiOrderRouteX.getStartAddress(), taxiOrderRouteX.eGetStartAddress())
                    && NiceUtil.hFilter(taxiOrderRouteX.getSlat(), taxiOrderRouteX.eGetSlat())
                    && NiceUtil.hFilter(taxiOrderRouteX.getSlng(), taxiOrderRouteX.eGetSlng())
                    && NiceUtil.hFilter(taxiOrderRouteX.getEndAddress(), taxiOrderRouteX.eGetEndAddress())
                    && NiceUtil.hFilter(taxiOrderRouteX.getElat(), taxiOrderRouteX.eGetElat())
                    && NiceUtil.hFilter(taxiOrderRouteX.getElng(), taxiOrderRouteX.eGetElng())
                    && NiceUtil.hFilter(taxiOrderRouteX.dateFormatResultGetDepartureTime(), taxiOrderRouteX.dateEGetDepartureTime())
                    && NiceUtil.hFilter(taxiOrderRouteX.dateFormatResultGetFlightDate(), taxiOrderRouteX.dateEGetFlightDate())
                    && NiceUtil.hFilter(taxiOrderRouteX.getServiceId() == 3 && NiceUtil.isEmpty(taxiOrderRouteX.getFlightDelayTime()), taxiOrderRouteX.eGetFlightDelayTime());
            });
        });
    }

    /**
     * Extras are keyed by the full class names, unlike the simple names used by getBundle, so the
     * receiving activity must read them with getName().
     */
    private void submitOrder(IolllInteFace.IOZip<BookBookRequest, EstimatePriceRequest> iOZip) {
        Log.i(TAG, "submitOrder: ");
        Intent intent = new Intent(getActivity(), CarTypeListActivity.class);
        intent.putExtra(BookBookRequest.class.getName(), iOZip.t1);
        intent.putExtra(EstimatePriceRequest.class.getName(), iOZip.t2);
        startActivity(intent);
    }

    @Override
    public void getcarPolicySuccess(ArrayList<ShowCarPolicyBean> arrayList) {
        // The policy dialog is shown only for a non-null, non-empty list.
        if (arrayList != null && arrayList.size() > 0) {
            DialogUtil.showCarPolicyDialog(getContext(), new CarPolicyInfoAdapter(getContext(), arrayList));
        }
    }

    /**
     * Rebuilds supportTypes from the service ids in iteration order, keeping duplicates, and
     * returns the same list object that getSupportTypes exposes.
     */
    public ArrayList<Integer> initSupportTypes(ArrayList<ServiceDTO> arrayList) {
        this.supportTypes.clear();
        Iterator<ServiceDTO> it = arrayList.iterator();
        while (it.hasNext()) {
            this.supportTypes.add(Integer.valueOf(it.next().getId()));
        }
        return this.supportTypes;
    }

    public ArrayList<Integer> getSupportTypes() {
        return this.supportTypes;
    }

    /**
     * Subclasses override this to give the query button its handler; setListener reads it once
     * while wiring the views.
     */
    public View.OnClickListener getQueryClickListener() {
        return null;
    }

    /**
     * Opens the address search for the start point in the host's current city with request code
     * 34, which onActivityResult treats as the start address.
     */
    public OnMultiTypeListener locationStartOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View view) {
            super.onOneClick(view);
            Intent intent = new Intent(BaseCarFragment.this.getActivity(), CarSearchForGDActivity.class);
            intent.putExtra("cityname", BaseCarFragment.this.out.getCity().getName());
            intent.putExtra("code", BaseCarFragment.this.out.getCity().getCode());
            intent.putExtra("carPoint", CarSearchForGDActivity.CARPOINTGO);
            BaseCarFragment.this.startActivityForResult(intent, 34);
        }
    };
    /**
     * Same as the start picker but marked CARPOINTBACK and sent with request code 35, which
     * onActivityResult treats as the end address.
     */
    public OnMultiTypeListener locationEndOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View view) {
            super.onOneClick(view);
            Intent intent = new Intent(BaseCarFragment.this.getActivity(), CarSearchForGDActivity.class);
            intent.putExtra("cityname", BaseCarFragment.this.out.getCity().getName());
            intent.putExtra("code", BaseCarFragment.this.out.getCity().getCode());
            intent.putExtra("carPoint", CarSearchForGDActivity.CARPOINTBACK);
            BaseCarFragment.this.startActivityForResult(intent, 35);
        }
    };
}
