/*
 * A reusable car-booking form fragment: it binds the form views, collects passengers, pickup and
 * drop-off addresses and a departure time, and writes each choice into the presenter's shared
 * BookBookRequest and EstimatePriceRequest. Choices come back through onActivityResult or the time
 * dialog, and each one calls submit. submit checks both requests and, when both checks pass, hands
 * them to the Out callback's startTypeList. The selected passenger list is shared through the
 * application object's selectedPsgs and triggers a travel-policy fetch through the presenter.
 * getBundle and fragmentReBuild carry the requests, tag and selectCode across recreation, and
 * presenter and out must be set before the click handlers run.
 */
package com.velratro.tmc.usecar.fragments.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.mvp.BaseLazyFragment;
import com.velratro.tmc.base.mvp.RxLifecycleUtils;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogForTaxi;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.activity.CarSearchForGDActivity;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.TaxiOrderRoute;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.ralnelio.hangtianeasygo.R;
import com.iolll.liubo.ifunction.Any;
import com.iolll.liubo.ifunction.AnyRun;
import com.iolll.liubo.ifunction.IolllUtil;
import com.iolll.liubo.niceutil.NiceUtil;
import com.iolll.liubo.niceutil.ValueUtils;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.List;

import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;
import net.my.lib.interfaces.OnMultiTypeListener;

/**
 * P is bound to BaseCarPresenter because this class reads and replaces the presenter's
 * bookBookRequest and estimatePriceRequest fields directly, not only through methods.
 */
public class BaseCarFragment<P extends BaseCarPresenter> extends BaseLazyFragment implements BaseCarConstast.In, BaseCarConstast.V {

    public static final String BUNDLE_TAG = "tag";
    public static final String BUNDLE_SELECTCODE = "selectCode";
    public static final String BUNDLE_TYPES = "types";
    /**
     * The two request keys are the simple class names, so getBundle and fragmentReBuild agree on
     * them without separate literals.
     */
    public static final String BUNDLE_BOOKBOOKREQUEST = BookBookRequest.class.getSimpleName();
    public static final String BUNDLE_ESTIMATEPRICEREQUEST = EstimatePriceRequest.class.getSimpleName();
    private static final String TAG = "BaseCarFragment";
    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on these same
     * values to tell passenger results from pickup and drop-off results.
     */
    public static final int CAR_PSG_REQUEST = 3;
    public static final int REQUEST_GO_LOCATION = 34;
    public static final int REQUEST_BACK_LOCATION = 35;
    public static final int REQUEST_PLANE_NO = 36;
    /**
     * Holds the last drop-off address returned for REQUEST_BACK_LOCATION; searchGoAddressBean
     * below holds the last pickup address from REQUEST_GO_LOCATION.
     */
    public SearchAddressBean searchAddressBean;
    public SearchAddressBean searchGoAddressBean;
    public P presenter;
    @BindView(R.id.car_home_persons_fragment)
    public TextView carHomePersonsFragment;
    @BindView(R.id.car_home_click_person_fragment)
    public LinearLayout carHomeClickPersonFragment;
    @BindView(R.id.car_start_time_tv_fragment)
    public TextView carStartTimeTvFragment;
    @BindView(R.id.car_start_time_ll_fragment)
    public LinearLayout carStartTimeLlFragment;
    @BindView(R.id.car_location_tv_fragment)
    public TextView carLocationTvFragment;
    @BindView(R.id.car_leave_place_fragment)
    public TextView carLeavePlaceFragment;
    @BindView(R.id.plane_type_song_fragment)
    public TextView planeTypeSongFragment;
    @BindView(R.id.plane_type_jie_fragment)
    public TextView planeTypeJieFragment;
    @BindView(R.id.plane_date_tv)
    public TextView planeDateTv;
    @BindView(R.id.car_leave_place_ll_fragment)
    public LinearLayout llLeavePlaceFragment;
    @BindView(com.velratro.tmc.R.id.car_location_ll_fragment)
    public LinearLayout carLocationLlFragment;
    @BindView(R.id.car_home_chailv_ll_fragment)
    public LinearLayout carHomeChailvLlFragment;
    @BindView(R.id.constraint_layout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.map_to)
    public ImageView mapTo;
    @BindView(R.id.headerLayout)
    public LinearLayout llEtFragment;
    @BindView(R.id.tv_plane_no)
    public TextView planeNoTv;
    @BindView(com.velratro.tmc.R.id.car_my_plane_tv)
    public TextView carMyPlaneTv;
    @BindView(R.id.my_trip_btn)
    ImageView myOrderBtn;
    @BindView(R.id.problem_btn)
    ImageView problemBtn;
    @BindView(R.id.llPlaneType)
    public LinearLayout llPlaneType;
    @BindView(2131430023)
    public CardView taxiTabSelectJie;
    @BindView(2131430024)
    public CardView taxiTabSelectSong;
    /**
     * Host callback; some handlers check it for null through AnyRun, while the address, passenger
     * and submit paths dereference it directly and so need it set first.
     */
    public BaseCarConstast.Out out;


    public void setOut(BaseCarConstast.Out out) {
        this.out = out;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Created in onCreateView and released in onDestroyView, so the bound view fields are only
     * usable between those two calls.
     */
    Unbinder unbinder;

    @Override
    public int getSelectCode() {
        return selectCode;
    }

    @Override
    public int getTags() {
        return tag;
    }

    @Override
    protected int setLayoutId() {
        if (selectCode == 3) {
            return com.velratro.tmc.R.layout.hotel_fragment_airport_transfer2;
        } else {
            return com.velratro.tmc.R.layout.hotel_fragment_airport_transfer2;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The plane-type row starts hidden each time the view is set up.
        llPlaneType.setVisibility(View.GONE);
    }

    /**
     * The policy request is only sent when at least one passenger is selected; the answer arrives
     * later in getcarPolicySuccess.
     */
    private void getPolicy() {
        if (psgs != null && !psgs.isEmpty()) {
            presenter.getCarPolicy(psgs);
        }
    }

    public View.OnClickListener getQueryClickListener() {
        return null;
    }

    /**
     * Caches the last non-empty policy list so a later tap on the policy row can show it without a
     * new request.
     */
    private ArrayList<CarPolicy> policy;
    public ArrayList<UserBean> psgs = new ArrayList<>();
    public ArrayList<Integer> supportTypes = new ArrayList<>();
    public int tag = 0;
    public int selectCode = 0;
    private String title = "";
    /**
     * Set just before a policy tap is handled so that getcarPolicySuccess opens the policy view
     * once; a fetch triggered by a passenger change leaves it false and only updates the row.
     */
    private boolean isShow = false;

    /**
     * Opens the address search for the pickup point, passing the host's current city name and
     * code; the result returns under REQUEST_GO_LOCATION and needs out and its city to be
     * non-null.
     */
    public OnMultiTypeListener locationStartOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View view) {
            super.onOneClick(view);
            Intent intent = new Intent(getActivity(), CarSearchForGDActivity.class);
            intent.putExtra("cityname", out.getCity().getName());
            intent.putExtra("code", out.getCity().getCode());
            intent.putExtra("carPoint", CarSearchForGDActivity.CARPOINTGO);
            startActivityForResult(intent, REQUEST_GO_LOCATION);
        }
    };

    /**
     * Same search as the pickup listener but marked CARPOINTBACK and returned under
     * REQUEST_BACK_LOCATION, so onActivityResult treats the result as the drop-off address.
     */
    public OnMultiTypeListener locationEndOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View view) {
            super.onOneClick(view);
            Intent intent = new Intent(getActivity(), CarSearchForGDActivity.class);
            intent.putExtra("cityname", out.getCity().getName());
            intent.putExtra("code", out.getCity().getCode());
            intent.putExtra("carPoint", CarSearchForGDActivity.CARPOINTBACK);
            startActivityForResult(intent, REQUEST_BACK_LOCATION);
        }
    };


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setListener() {
        super.setListener();
        myOrderBtn.setOnClickListener(new ClickListener(v ->
                AnyRun.ins(out).whenNotNull(BaseCarConstast.Out::startMyOrder)
        ));
        problemBtn.setOnClickListener(new ClickListener(v ->
                AnyRun.ins(out).whenNotNull(BaseCarConstast.Out::startProblem)
        ));
        // Both branches set isShow first: with a cached policy it is shown at once, otherwise the
        // fetch result will show it when it arrives.
        carHomeChailvLlFragment.setOnClickListener(new ClickListener(v -> {
            if (policy != null && !policy.isEmpty()) {
                isShow = true;
                getcarPolicySuccess(policy);
            } else {
                isShow = true;
                getPolicy();
            }
        }));
        mapTo.setOnClickListener(new ClickListener(v -> {
            if (out != null) out.moveToUserLocation();
        }));
        // Opens the passenger picker with the current list so it starts from what is already
        // chosen.
        carHomePersonsFragment.setOnClickListener(v -> selectPsgs(psgs));
        carLocationLlFragment.setOnClickListener(locationStartOnclickListener);

        llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);


        carStartTimeLlFragment.setOnClickListener(v -> {
            // Hides the soft keyboard, if one is open and a view has focus, before the picker
            // dialog covers the screen.
            if (((InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() && getActivity().getCurrentFocus() != null) {
                ((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
            SelectDateTimeDialogModel defaultModel = SelectDateTimeDialog.getDefaultModel();
            System.out.println("frontierTimeHFilterForMins" + System.currentTimeMillis() +
                    SelectDateTimeDialog
                            .getLongForMins(36));

            System.out.println("frontierTimeHFilterForMins" + TimeUtils.longToString(System.currentTimeMillis() +
                    SelectDateTimeDialog
                            .getLongForMins(36), "HH:mm"));

            // The earliest selectable start is the current time plus the offset returned by
            // getLongForMins(36).
            defaultModel
                    .setStartTime(System.currentTimeMillis() + SelectDateTimeDialog
                            .getLongForMins(36));

            // only whole ten-minute steps can be picked
            defaultModel.setRole(SelectDateTimeDialogModel.DateTimeType.MIN, integer -> integer < 60 && (integer == 0 || integer % 10 == 0));

            // On submit the chosen text is shown, stored as the presenter's departure time and
            // resubmitted before the dialog closes; the listener reads startTimeDialog, which is
            // assigned as soon as build returns and before the dialog is shown.
            startTimeDialog = new SelectDateTimeDialogForTaxi.Builder<>(getContext())
                    .setTitleName("选择上车时间")
                    .setInfoName("(当地时间)")
                    .setOnItemClick(new OnItemClick<String>() {
                        @Override
                        public void onSubmit(String t) {
                            super.onSubmit(t);

                            carStartTimeTvFragment.setText(t);
                            presenter.setDepartureTime(t);
                            submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                            startTimeDialog.dismiss();
                        }
                    })
                    .setModel(defaultModel)
                    .build();
            // The dialog receives the time text currently displayed in the form.
            startTimeDialog.showDialog(carStartTimeTvFragment.getText().toString());
        });

        // Clicks on the header layout are cleared here.
        llEtFragment.setOnClickListener(null);


    }

    private void selectPsgs(ArrayList<UserBean> psgs) {
        // Reads the stored user's ifallowbook flag; a value of 0 returns without opening the
        // picker.
        int ifallowbook = SpUtil.getObject(Utils.getContext(), UserBean.class).getIfallowbook();


        if (ifallowbook == 0) {
            return;
        }


        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Sends the current list, the value 4 under "nums" and the source "taxi"; the picked list
        // comes back under "psgs" with request code CAR_PSG_REQUEST.
        bundle.putSerializable("commonPsgsLists", psgs);
        bundle.putInt("nums", 4);
        bundle.putString("from","taxi");
        intent.setClass(getContext(), PassengerListNewActivity.class);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, CAR_PSG_REQUEST);
    }

    SelectDateTimeDialogForTaxi startTimeDialog;

    /**
     * Builds on the fragment's own arguments Bundle when one exists, else on a new Bundle, and
     * writes tag and selectCode into it; both requests are added only when a presenter is
     * attached. The same Bundle object is returned.
     */
    @Override
    public Bundle getBundle() {
        System.out.println("selectCode " + selectCode + "TAG " + tag);
        return Any.ins(getArguments())
                .whenNull(Bundle::new)
                .whenNotNull(
                        bundle -> {
                            bundle.putInt(BUNDLE_TAG, tag);
                            bundle.putInt(BUNDLE_SELECTCODE, selectCode);
                            Any.ins(presenter)
                                    .whenNotNull(p -> {
                                        bundle.putSerializable(BUNDLE_BOOKBOOKREQUEST, p.bookBookRequest);
                                        bundle.putSerializable(BUNDLE_ESTIMATEPRICEREQUEST, p.estimatePriceRequest);
                                        return p;
                                    });
                            return bundle;
                        }
                ).it;
    }

    @Override
    protected void fragmentReBuild(Bundle savedInstanceState) {
        super.fragmentReBuild(savedInstanceState);

        if ((presenter) != null) {
            presenter.estimatePriceRequest = Any.ins((EstimatePriceRequest) savedInstanceState
                    .getSerializable(BUNDLE_ESTIMATEPRICEREQUEST))
                    .whenNull(EstimatePriceRequest::new).it;
            presenter.bookBookRequest = Any.ins((BookBookRequest) savedInstanceState
                    .getSerializable(BUNDLE_BOOKBOOKREQUEST))
                    .whenNull(BookBookRequest::new).it;

            selectCode = savedInstanceState.getInt(BUNDLE_SELECTCODE);
            tag = savedInstanceState.getInt(BUNDLE_TAG);
            System.out.println(" re selectCode " + selectCode + "TAG " + tag);
            // The restored selectCode is copied into the book request, its route and the estimate
            // request so all three carry the same service id; getRoute must return a non-null
            // route.
            presenter.bookBookRequest.setServiceId(selectCode);
            presenter.bookBookRequest.getRoute().setServiceId(selectCode);
            presenter.estimatePriceRequest.setServiceId(selectCode);

            // Passengers are restored from the application-wide list rather than from the saved
            // bundle.
            reBuild(MyApplication.getApplication().selectedPsgs);
            reBuild(presenter.bookBookRequest.getRoute());

        }
    }

    /**
     * Adopts the given list object itself; null becomes a new list, and an empty list gets the
     * current user added so at least one passenger is always selected before the label and policy
     * are refreshed.
     */
    private void reBuild(List<UserBean> userBeans) {
        this.psgs = (ArrayList<UserBean>) userBeans;
        if (this.psgs == null) {
            this.psgs = new ArrayList<>();
        }
        if (this.psgs.isEmpty()) {
            this.psgs.add(DataManager.getUser());
        }
        updateSelectedPsgs(this.psgs);
    }

    private void reBuild(TaxiOrderRoute route) {
    }

    /**
     * A null location does nothing; otherwise its POI name is shown and it is wrapped in a
     * SearchAddressBean as the presenter's start address.
     */
    public void refreshAddress(LocationDTO locationDTO) {
        AnyRun.ins(locationDTO).whenNotNull(l -> {
            carLocationTvFragment.setText(l.getPoiName());
            if (presenter != null)
                presenter.setStartAddress(new SearchAddressBean(l));
        });
    }

    /**
     * Unlike the LocationDTO overload, this re-syncs passengers from the application list first
     * and needs a non-null argument.
     */
    public void refreshAddress(SearchAddressBean locationDTO) {
        reBuild(MyApplication.getApplication().selectedPsgs);
        carLocationTvFragment.setText(locationDTO.getTitle());
        if (presenter != null)
            presenter.setStartAddress((locationDTO));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null application list keeps the fragment's current list, but updateSelectedPsgs still
        // receives null: it leaves the label alone, stores null back into selectedPsgs and fetches
        // policy for the existing field.
        ArrayList<UserBean> psgs = (ArrayList<UserBean>) MyApplication.getApplication().selectedPsgs;
        if (psgs != null) this.psgs = psgs;
        updateSelectedPsgs(psgs);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; resultCode 10 carries passengers and 160 carries an
        // address.
        if (data == null) return;
        if (resultCode == 10) {
            //回调乘机者
            if (requestCode == CAR_PSG_REQUEST) {
                // userBeans is the same list object as the field, so clear and addAll update
                // this.psgs in place; the local psgs shadows the field and holds only the returned
                // list.
                List<UserBean> userBeans = psgs;
                ArrayList<UserBean> psgs = (ArrayList<UserBean>) data.getSerializableExtra("psgs");
                userBeans.clear();
                userBeans.addAll(psgs);
                // An empty pick falls back to the current user, keeping at least one passenger.
                if (userBeans.size() == 0) {
                    userBeans.add(DataManager.getUser());
                }
                updateSelectedPsgs(this.psgs);
                submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                // After resubmitting, the host is asked to refresh its service list through
                // getService.
                out.getService();
            }
        } else if (resultCode == 160) {

            if (requestCode == REQUEST_BACK_LOCATION) {
                searchAddressBean = ((SearchAddressBean) data.getSerializableExtra("searchWhere"));
                if (searchAddressBean != null) {
                    carLeavePlaceFragment.setText(searchAddressBean.getTitle());
                    presenter.setEndAddress(searchAddressBean);
                    submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                } else {
                    Utils.toast("DEBUG searchAddressBean == null");
                }
            } else if (requestCode == REQUEST_GO_LOCATION) {
                searchGoAddressBean = ((SearchAddressBean) data.getSerializableExtra("searchWhere"));
                if (searchGoAddressBean != null) {
                    // The pickup label and presenter update run 500 ms later while the map moves
                    // at once; the view is rechecked because unbinding can null it during the
                    // delay.
                    carLocationTvFragment.postDelayed(() -> {
                        if (carLocationTvFragment != null) {
                            carLocationTvFragment.setText(searchGoAddressBean.getTitle());
                        }
                        presenter.setStartAddress(searchGoAddressBean);
                        submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                    }, 500);
                    out.moveToLocation(searchGoAddressBean);
                } else {
                    Utils.toast("DEBUG searchGoAddressBean == null");
                }
            }


        }

    }


    /**
     * Joins names with "、" and drops the trailing separator, e.g. names A and B give "A、B"; an
     * empty list gives an empty label and a null list leaves the label unchanged.
     */
    private void updateSelectedPsgs(ArrayList<UserBean> psgs) {
        if (psgs != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < psgs.size(); i++) {
                builder.append(psgs.get(i).getName()).append("、");
            }
            if (builder.toString().endsWith("、")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            carHomePersonsFragment.setText(builder.toString());
        }
        // Publishes the list application-wide before the policy fetch; getPolicy reads the field,
        // not this argument.
        MyApplication.getApplication().selectedPsgs = psgs;

        getPolicy();
    }


    public String getTitle() {
        return this.title;
    }

    @SuppressLint("CheckResult")
    public void submit(BookBookRequest bookBookRequest, EstimatePriceRequest estimatePriceRequest) {
        Log.i(TAG, "submit: " + bookBookRequest + estimatePriceRequest);
        presenter.estimatePriceRequest.setLevel(DataManager.getUser().getZhiwei());
        MyApplication.getApplication().selectedPsgs = psgs;
        presenter.estimatePriceRequest.setCityCode(out.getCity().getCode());
        // The pair flows through the book check and then the estimate check; submitOrder runs only
        // if both return true, and the subscription is bound to this fragment's lifecycle, with
        // errors shown as a toast.
        NiceUtil.just(bookBookRequest, estimatePriceRequest)
                .filter(this::checkBookBookRequest)
                .filter(this::checkEstimatePriceRequest)
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(this::submitOrder, e -> {
                    Utils.toast("发生异常！");
                    Log.e(TAG, "submit: " + e.getMessage());
                });

    }

    /**
     * Converts the request to EstimatePriceRequestX via Utils.sonBeSuper and passes each condition
     * to NiceUtil.hFilter, chained with &&, so evaluation stops at the first false. Airport codes
     * and flight arrival time are consulted only when serviceId is 3, and the departure-time
     * format result only when serviceId is not 1.
     */
    private boolean checkEstimatePriceRequest(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> ioZip) {
        return IolllUtil.runR(Utils.sonBeSuper(ioZip.t2, EstimatePriceRequest.EstimatePriceRequestX.class), (EstimatePriceRequest.EstimatePriceRequestX x) ->
                NiceUtil.hFilter(x.getServiceId(), "")
                        && NiceUtil.hFilter(x.getServiceId() == 3 && ValueUtils.isEmpty(x.getAirCode()), "")
                        && NiceUtil.hFilter(x.getServiceId() == 3 && ValueUtils.isEmpty(x.getArrAirCode()), "")
                        && NiceUtil.hFilter(x.getSlat(), "")
                        && NiceUtil.hFilter(x.getSlng(), "")
                        && NiceUtil.hFilter(x.getElat(), "")
                        && NiceUtil.hFilter(x.getElng(), "")
                        && NiceUtil.hFilter(x.getServiceId() != 1 && x.dateFormatResultGetDepartureTime(), "")
                        && NiceUtil.hFilter(x.getServiceId() == 3 && ValueUtils.isEmpty(x.getFlightArrTime()), "")
                        && NiceUtil.hFilter(x.getCityCode(), "")
        );
    }

    /**
     * Same pattern for the book request: the service id first, then the route's fields through a
     * nested runR, where airport codes, flight date and delay time are consulted only for
     * serviceId 3 and the departure-time format only when serviceId is not 1.
     */
    private boolean checkBookBookRequest(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> ioZip) {
        return IolllUtil.runR(Utils.sonBeSuper(ioZip.t1, BookBookRequest.BookBookRequestX.class), (BookBookRequest.BookBookRequestX t) ->
                NiceUtil.hFilter(t.getServiceId(), "")
                        && IolllUtil.runR(t.getRoute(), ti ->
                        NiceUtil.hFilter(ti.getServiceId(), "")
                                && NiceUtil.hFilter(ti.getServiceId() == 3 && ValueUtils.isEmpty(ti.getArrAirCode()), "")
                                && NiceUtil.hFilter(ti.getServiceId() == 3 && ValueUtils.isEmpty(ti.getAirCode()), "")
                                && NiceUtil.hFilter(ti.getDepartAddress(), "")
                                && NiceUtil.hFilter(ti.getDepartSlng(), "")
                                && NiceUtil.hFilter(ti.getDepartSlat(), "")
                                && NiceUtil.hFilter(ti.getArriveSlat(), "")
                                && NiceUtil.hFilter(ti.getArriveSlng(), "")
                                && NiceUtil.hFilter(ti.getArriveAddress(), "")
                                && NiceUtil.hFilter(ti.getServiceId() != 1 && ti.dateFormatResultGetDepartureTime(), "")
                                && NiceUtil.hFilter(ti.getServiceId() == 3 && ti.dateFormatResultGetFlightDate(), "")
                                && NiceUtil.hFilter(ti.getServiceId() == 3 && ValueUtils.isEmpty(ti.getFlightDelayTime()), "")
                )
        );
    }

    /**
     * Marks that a submission reached the host, which is what lets clearEndAddress act later.
     */
    private void submitOrder(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> request) {
        Log.i(TAG, "submitOrder: ");
        out.startTypeList(request);
        isResult = true;
    }

    /**
     * Rebuilds the id list in the same order as types; getName relies on that index alignment.
     */
    public ArrayList<Integer> initSupportTypes(ArrayList<ServiceDTO> types) {
        supportTypes.clear();
        for (ServiceDTO type : types) {
            supportTypes.add(type.getId());
        }
        return supportTypes;
    }

    public ArrayList<Integer> getSupportTypes() {
        return this.supportTypes;
    }


    /**
     * After 200 ms the policy row is hidden when mode equals "市内用车" and shown otherwise; nothing
     * runs if the view is not bound, and the inner check covers unbinding during the delay.
     */
    public void setCarMode(String mode) {
        this.mode = mode;
        if (carHomeChailvLlFragment != null)
            carHomeChailvLlFragment.postDelayed(() -> {
                if (carHomeChailvLlFragment != null) {
                    carHomeChailvLlFragment.setVisibility(mode.equals("市内用车") ? View.GONE : View.VISIBLE);
                }
            }, 200);
    }

    private String mode;

    @Override
    public void getcarPolicySuccess(ArrayList<CarPolicy> carPolicies) {
        boolean hasPolicies = carPolicies != null && !carPolicies.isEmpty();
        carHomeChailvLlFragment.setVisibility(hasPolicies ? View.VISIBLE : View.GONE);

        if (carPolicies != null && carPolicies.size() > 0) {
            policy = carPolicies;
            if (isShow) {
                AnyRun.ins(out)
                        .whenNotNull(out -> out.showTravelPolicy(carPolicies));
                isShow = false;
            }

        }
    }


    /**
     * Null-safe styling for a selected tab: dark text colour and a visible indicator card;
     * setDefault reverses both, using INVISIBLE so the card keeps its space.
     */
    public static void setSelect(TextView planeTypeSongFragment, CardView taxiTabSelectSong) {
        if (planeTypeSongFragment != null) {
            planeTypeSongFragment.setTextColor(Color.parseColor("#383F4F"));
        }
        if (taxiTabSelectSong != null) {
            taxiTabSelectSong.setVisibility(View.VISIBLE);
        }
    }

    public static void setDefault(TextView planeTypeSongFragment, CardView taxiTabSelectSong) {
        if (planeTypeSongFragment != null)
            planeTypeSongFragment.setTextColor(Color.parseColor("#ADB7C9"));
        if (taxiTabSelectSong != null)
            taxiTabSelectSong.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the superclass has inflated the view, because ButterKnife needs
        // the view tree to look up the ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the delayed runnables recheck them.
        unbinder.unbind();
    }

    private boolean isResult = false;

    /**
     * Acts only after submitOrder has run: it resets the end address to an empty-title bean,
     * clears the label and resets the flag so repeated calls do nothing.
     */
    public void clearEndAddress() {
        if (isResult) {
            presenter.setEndAddress(new SearchAddressBean(""));
            carLeavePlaceFragment.setText("");
            isResult = false;
        }
    }

    public void reDoAir(AirStopoverDTO airStopoverDTO) {

    }

    public AirStopoverDTO airStopoverDTO;

    /**
     * Finds selectCode's index in supportTypes and reads the ServiceDTO at the same index, e.g.
     * supportTypes [1, 3] and selectCode 3 give index 1 and objects.get(1).getName(). A missing
     * id, an index beyond objects or a null entry returns "".
     */
    public String getName(ArrayList<ServiceDTO> objects, int selectCode) {
        int i = getSupportTypes().indexOf(selectCode);
        if (i == -1) return "";
        if (i > (objects.size() - 1)) return "";
        ServiceDTO dto = objects.get(i);
        if (dto == null) return "";
        return dto.getName();
    }
}
