/*
 * Shows car groups and their priced services for a trip, then passes a chosen offer on to the
 * booking screen. initData reads the estimate request and booking request from intent extras, and
 * initView reads both, so it depends on initData having run first. initView wires the status-page
 * reload listener, two RecyclerViews backed by the presenter's adapters and click handlers, and
 * sends a common request with company, employee, trip and passenger parameters. getData asks the
 * presenter for car types, and getCarTypeSueccess fills the group list and the service list of a
 * selected group. Clicking a price starts CarBookActivity with the price, both requests and the
 * presenter's estimate as extras.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.cartype;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PriceDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCarGroupDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCarGroupDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.pages.CarBookActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.contrast.CarTypeContrast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.presenter.CarTypePresenter;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.RecyclerViewDivider;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarTypeListActivity extends MvpActivity implements CarTypeContrast.V {
    /**
     * Also used as the status tag given to initLoadSir and compared in the reload listener.
     */
    private static final String TAG = "CarTypeListActivity";
    @BindView(R.id.carTypeRecyclerView)
    RecyclerView carTypeRecyclerView;
    @BindView(R.id.pagesizeTv)
    TextView pagesizeTv;
    @BindView(R.id.xingchengTv)
    TextView xingchengTv;
    @BindView(R.id.servicesRecyclerView)
    RecyclerView servicesRecyclerView;
    @BindView(R.id.contentView)
    View contentView;

    /**
     * Assigned in createPresenter; initView dereferences its adapters and item lists, so
     * createPresenter must run before initView.
     */
    private CarTypePresenter<CarTypeContrast.V> presenter;
    private BookBookRequest mBookBookRequest;

    /**
     * getData does nothing while this is null, but initView and refreshService call methods on it
     * without a check.
     */
    private EstimatePriceRequest request;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_type_list;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The anonymous list's initializer assigns the field and adds the same object, so the
        // presenter used by this activity is the one returned to the base class.
        return new ArrayList<Presenter<CarTypeContrast.V>>() {{
            presenter = new CarTypePresenter<>();
            add(presenter);
        }};
    }

    @Override
    protected void initData() {
        // Both extras are keyed by the bean's class name, the same keys used when forwarding to
        // CarBookActivity.
        request = (EstimatePriceRequest) getIntent().getSerializableExtra(EstimatePriceRequest.class.getName());
        mBookBookRequest = (BookBookRequest) getIntent().getSerializableExtra(BookBookRequest.class.getName());
    }


    @Override
    protected void initView() {
        initLoadSir(contentView, TAG, new AutoLoadSirPageListener.OnReloadListener() {
           @Override
           public void OnReload(String status, String tag) {
               // Status strings may hold two parts joined by "|". For this activity's own tag, the
               // part after the bar must be a StatusPageSetting.Pages constant name, e.g.
               // "x|TIMEOUT" gives TIMEOUT and reloads; any other name makes valueOf throw
               // IllegalArgumentException.
               if (TAG.equals(tag)) {
                   String pageName =status;
                   if (status.contains("|")) {
                       pageName = status.substring(status.indexOf("|") + 1, status.length());
                   }
                   switch (StatusPageSetting.Pages.valueOf(pageName)) {
                       case TIMEOUT:
                           getData();
                           break;
                   }
               } else {
                   // For other tags only the part before the bar is compared, so "ServiceError|x"
                   // also reloads the data.
                   String pageName = status;
                   if (status.contains("|")) {
                       pageName = status.substring(0, status.indexOf("|"));
                   }
                   switch (pageName) {
                       case "ServiceError":
                           getData();
                           break;
                   }

               }
           }
       });


        // Car groups scroll horizontally in one row; services stack vertically with a divider.
        carTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carTypeRecyclerView.setAdapter(presenter.carTypeAdapter);
        servicesRecyclerView.setAdapter(presenter.serviceAdapter);
        servicesRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayout.VERTICAL));
        // The adapter picks a binder by item class, so each class must be registered before items
        // of it are shown.
        presenter.carTypeAdapter.register(StaticCarGroupDTO.class, new StaticCarGroupDTOViewBinder(new OnItemClick<StaticCarGroupDTO>() {
            @Override
            public void onClick(StaticCarGroupDTO staticCarGroupDTO) {
                super.onClick(staticCarGroupDTO);
                presenter.setSelected(staticCarGroupDTO);
            }
        }));

        presenter.serviceAdapter.register(PriceDTO.class, new PriceDTOViewBinder(new OnItemClick<PriceDTO>() {
            @Override
            public void onClick(PriceDTO priceDTO) {
                super.onClick(priceDTO);
                Intent intent = new Intent(context, CarBookActivity.class);
                intent.putExtra(PriceDTO.class.getName(), priceDTO);
                intent.putExtra(EstimatePriceRequest.class.getName(), request);
                intent.putExtra(EstimatePriceDTO.class.getName(), presenter.estimatePriceDTO);

                // Fills channel, estimated price and estimate id from the clicked price, and
                // distance and duration from the presenter's estimate. The route and
                // presenter.estimatePriceDTO are read without null checks.
                BookBookRequest bookBookRequest = (BookBookRequest) getIntent().getSerializableExtra(BookBookRequest.class.getName());
                bookBookRequest.setChannel(priceDTO.getPlatform());
                bookBookRequest.getRoute().setEprice(priceDTO.getPrice());
                bookBookRequest.setEstimateId(priceDTO.getEstimateId());
                bookBookRequest.getRoute().setEdistance(presenter.estimatePriceDTO.getDistance());
                bookBookRequest.getRoute().setEduration(presenter.estimatePriceDTO.getDuration());
                intent.putExtra(BookBookRequest.class.getName(), bookBookRequest);
                startActivity(intent);
            }
        }));



        // loginComId and loginEmpId become empty strings when no user info is held; the ids are
        // joined to "" so they are sent as strings.
        Map parm=new HashMap();

        parm.put("proType",1);
        parm.put("pageCode","taxiType");
        parm.put("businessType",4);
        parm.put("loginComId",MobileBussinessApplication.mUserInfoBean!=null?""+MobileBussinessApplication.mUserInfoBean.getCompanyid():"");
        parm.put("loginEmpId",MobileBussinessApplication.mUserInfoBean!=null?""+MobileBussinessApplication.mUserInfoBean.getId():"");
        parm.put("carServiceType",request.getServiceId());//接送机/接送站
        // A blank flight number or departure time is sent as an empty string rather than null.
        parm.put("flightNo",(StringUtils.isEmpty(request.getFlt()))?"":request.getFlt());//航班号
        parm.put("departTime",(!StringUtils.isEmpty(request.getDepartureTime()))?request.getDepartureTime():"");//起飞时间
        // Both names come from the booking request's route, which must be non-null here.
        parm.put("startCityName",mBookBookRequest.getRoute().getStartName());//出发城市
        parm.put("endCityName",mBookBookRequest.getRoute().getEndName());//到达城市
        //旅客信息
        parm.put("passengerEmpId", DialogUtil.getPersonIds(MobileBussinessApplication.getApplication().selectedPsgs));
        //审批流
        DialogUtil.commonRequest(parm,context,this);

    }

    @Override
    protected void getData() {
        // Without an estimate request nothing is fetched, and the lists stay empty.
        if (request != null) {
            presenter.getCarType(request);
        }
    }

    @Override
    public void getCarTypeSueccess(EstimatePriceDTO estimatePriceDTO) {
        refreshShowText(estimatePriceDTO);
        // The presenter's list instance is cleared and refilled, then handed to the adapter again,
        // so the adapter and presenter share one list.
        presenter.carTypeItems.clear();
        presenter.carTypeItems.addAll(estimatePriceDTO.getCarGroups());
        presenter.carTypeAdapter.setItems(presenter.carTypeItems);
        presenter.carTypeAdapter.notifyDataSetChanged();
        // Every group flagged selected refreshes the service list and scrolls to itself, so with
        // several flagged the last one wins. With none flagged, the service list keeps its earlier
        // items.
        if (estimatePriceDTO.getCarGroups().size() > 0) {
            for (int i = 0; i < estimatePriceDTO.getCarGroups().size(); i++) {
                StaticCarGroupDTO carGroup = estimatePriceDTO.getCarGroups().get(i);
                if(carGroup.isSelected()){
                    // The cast requires getPrices to return an ArrayList, or it throws
                    // ClassCastException.
                    ArrayList<PriceDTO> prices = (ArrayList<PriceDTO>) carGroup.getPrices();
                    refreshService(prices);
                    carTypeRecyclerView.scrollToPosition(i);
                }
            }
        }
    }

    private void refreshShowText(EstimatePriceDTO estimatePriceDTO) {
        // The distance is divided by 1000 and shown with one decimal, e.g. 12345 gives "12.3".
        // Below 1000 the formatted text starts with ".", and it is then replaced by "0".
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        String kilometre = decimalFormat.format(estimatePriceDTO.getDistance()/1000d);
        kilometre = kilometre.startsWith(".") ? "0" : kilometre;
        // Duration is formatted with pattern "#", which rounds it to a whole number.
        xingchengTv.setText(String.format("时长约%s分钟 | 里程约%s公里", new DecimalFormat("#").format(estimatePriceDTO.getDuration()), kilometre));
    }

    private void refreshService(ArrayList<PriceDTO> prices) {
        for (int i = 0; i < prices.size(); i++) {
            PriceDTO priceDTO = prices.get(i);

            // Every price is flagged as immediate exactly when the request's service id is 1; the
            // flag is set before the adapter shows the items.
            priceDTO.setImmediately(request.getServiceId() == 1);

        }
        presenter.serviceItems.clear();
        presenter.serviceItems.addAll(prices);
        presenter.serviceAdapter.setItems(presenter.serviceItems);
        presenter.serviceAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches car types straight from DataManager and prints the result to standard output; it
     * updates no view and no presenter state.
     */
    private static void getCarType(EstimatePriceRequest estimatePriceRequest) {
        DataManager.INSTANCE.getCarType(estimatePriceRequest)
                .subscribe(new Consumer<Result<EstimatePriceDTO>>() {
                    @Override
                    public void accept(Result<EstimatePriceDTO> estimatePriceDTOResult) throws Exception {
                        System.out.println("wwwww"+estimatePriceDTOResult);
                    }
                });
    }
}
