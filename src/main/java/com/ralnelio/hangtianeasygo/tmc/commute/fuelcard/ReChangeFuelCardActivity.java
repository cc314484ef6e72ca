/*
 * Fuel-card recharge screen: loads the user's fuel cards, lets one card be chosen, lists that
 * card's recharge options in a two-column grid, and submits a recharge after a confirm dialog. The
 * chosen card is held in fuelCardNo, idNo and mMasterCardNo; these are filled by the first load,
 * by a tap in the card list, or by a result from FuelCardManagerActivity, and each change asks the
 * presenter for that card's options again. The presenter reports back through getFuelListSuccess,
 * subSubmitSuccess and payOrder. A JykNumBus event can supply an entered amount string that takes
 * precedence over the selected grid item on submit.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.fuelcard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.FuelCardAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.FuelCardRechargeAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.GridSpacingItemDecoration;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelcardSelectBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuleCardListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bus.JykNumBus;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseOrderInfoActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.common.RechargeSuccessActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.FuelCardRechargeContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.FuelCardRechargePresenter;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReChangeFuelCardActivity extends MvpActivity implements FuelCardRechargeContrast.V {

    private static final String TAG = "ReChangeFuelCardActivity";

    @BindView(R.id.home_bg_title_rl)
    RelativeLayout homeBgTitleRl;
    @BindView(R.id.home_title_back)
    ImageView homeTitleBack;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.recharge_fuel_jyk_tv)
    TextView rechargeFuelJykTv;
    @BindView(R.id.recharge_fuel_car_num_tv)
    TextView rechargeFuelCarNumTv;
    @BindView(R.id.fuel_card_rv)
    RecyclerView fuelCardRv;
    @BindView(R.id.fuel_integral_now_tv)
    TextView fuelIntegralNowTv;
    @BindView(R.id.fuel_integral_surplus_tv)
    TextView fuelIntegralSurplusTv;
    @BindView(R.id.recharge_fuel_time_tv)
    TextView rechargeFuelTimeTv;
    @BindView(R.id.fuel_recharge_ll)
    LinearLayout fuelRechargeLl;
    @BindView(R.id.fuel_submit_btn)
    Button fuelSubmitBtn;
    @BindView(R.id.fuel_card_record_tv)
    TextView fuelCardRecordTv;
    @BindView(R.id.recharge_fuel_rv)
    RecyclerView rechargeFuelRv;
    /**
     * Assigned inside createPresenter, so it stays null until the base activity has called that
     * method.
     */
    private FuelCardRechargePresenter<FuelCardRechargeContrast.V> presenter;
    private FuleCardListBean mFuleCardListBean;
    /**
     * The current card's numbers; all three are sent with every options request and with every
     * submit.
     */
    private String fuelCardNo;
    /**
     * Entered amount from the last JykNumBus event; when it is non-empty, submit uses it instead
     * of the selected grid item.
     */
    private String mNum;

    /**
     * The grid's option list; upData replaces this reference with each new result, so later clicks
     * and submits read the latest options.
     */
    private List<FuelcardSelectBean.CardItemsBean> mCarListBeans;
    private FuelCardRechargeAdapter mOneCardRechargeAdapter;
    /**
     * Id of the selected grid item, filled only at submit time when mNum is empty.
     */
    private String mCardId;
    private String mMasterCardNo;
    private String idNo;
    private FuelcardSelectBean mFuelcardSelectBean;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Anonymous ArrayList subclass whose instance initializer creates the presenter, stores it
        // in the field and adds it as the only entry.
        return new ArrayList<Presenter<FuelCardRechargeContrast.V>>() {
            {
                presenter = new FuelCardRechargePresenter<>();
                add(presenter);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_fuel_card;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘顶起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // The list must exist before initView's adapter uses it and before any bus event loops
        // over it.
        mCarListBeans = new ArrayList<>();
        requestData();

        // Registered after the first request is started; onDestroy unregisters so the bus stops
        // holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData() {

    }

    @Subscribe
    public void onEventBus(JykNumBus jykNumBus) {
        mNum = jykNumBus.getOneCardCode();
        if (StringToUtils.stringToInt(mNum) > 0) {
            fuelSubmitBtn.setEnabled(true);
        } else {
            fuelSubmitBtn.setEnabled(false);
        }
        for (int i = 0; i < mCarListBeans.size(); i++) {
            if (mCarListBeans.get(i).isIsselect()) {
                fuelSubmitBtn.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initLoadSir(contentView, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String path, String msg) {
                // Pages tied to this TAG carry a page name after "|": "x|TIMEOUT" becomes
                // "TIMEOUT", and only that page reloads. valueOf throws if the text is not a Pages
                // constant.
                if (TAG.equals(msg)) {
                    if (path.contains("|")) {
                        path = path.substring(path.indexOf("|") + 1, path.length());
                    }
                    StatusPageSetting.Pages pages = StatusPageSetting.Pages.valueOf(path);
                    switch (pages) {
                        case TIMEOUT:
                            requestData();
                            break;
                        default:
                            break;
                    }
                } else {
                    // Other messages keep the part before "|", so "ServiceError|detail" becomes
                    // "ServiceError" and triggers a reload.
                    if (path.contains("|")) {
                        path = path.substring(0, path.indexOf("|"));
                    }
                    switch (path) {
                        case "ServiceError":
                            requestData();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // The adapter wraps the initial empty list; upData later swaps its contents in.
        mOneCardRechargeAdapter = new FuelCardRechargeAdapter(R.layout.item_fuel_select_card, mCarListBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rechargeFuelRv.setLayoutManager(gridLayoutManager);
        // Two columns to match the grid's span count, with 20 spacing and no outer edge spacing.
        rechargeFuelRv.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        rechargeFuelRv.setAdapter(mOneCardRechargeAdapter);
    }

    /**
     * 初始化数据
     */
    private void requestData() {
        // DialogObserver is built with this activity's context; only a status of 200 is handled
        // here.
        DataManager.INSTANCE.getFuelCardOrderlist().subscribe(new DialogObserver<Result<FuleCardListBean>>(context) {

            @Override
            public void onNext(Result<FuleCardListBean> result) {
                super.onNext(result);
                if (result.getStatus() == 200) {
                    mFuleCardListBean = result.getData();
                    // The card list is set up only when it has entries, but the options request
                    // below is sent in every case with whatever card numbers are currently held.
                    if (mFuleCardListBean.getCarList().size() > 0) {
                        setDataRechargeData();
                    }
                    presenter.getFuelList(fuelCardNo, idNo);
                }
            }
        });
    }

    /**
     * Marks the first card as selected and copies its three numbers into the fields, so the first
     * options request targets that card.
     */
    private void setDataRechargeData() {
        List<FuleCardListBean.CarListBean> carListBeans = mFuleCardListBean.getCarList();
        carListBeans.get(0).setSelect(true);
        FuleCardListBean.CarListBean listBean = mFuleCardListBean.getCarList().get(0);
        fuelCardNo = listBean.getFuelCardNo();
        idNo = listBean.getIdNo();
        mMasterCardNo = listBean.getMasterCardNo();

        //配置油卡的RecycleView。
        FuelCardAdapter fuelCardAdapter = new FuelCardAdapter(R.layout.item_fuel_card, carListBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        fuelCardRv.setLayoutManager(linearLayoutManager);
        fuelCardRv.setAdapter(fuelCardAdapter);
        fuelCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the card that is already selected does nothing; any other tap clears
                // every flag, selects the tapped card, shows its fuel card and plate numbers, and
                // reloads its options.
                if (carListBeans.get(position).isSelect()) {
                    return;
                }
                for (int i = 0; i < carListBeans.size(); i++) {
                    carListBeans.get(i).setSelect(false);
                }
                carListBeans.get(position).setSelect(true);
                fuelCardAdapter.notifyDataSetChanged();

                FuleCardListBean.CarListBean listBean = carListBeans.get(position);
                mMasterCardNo = listBean.getMasterCardNo();
                fuelCardNo = listBean.getFuelCardNo();
                idNo = listBean.getIdNo();
                rechargeFuelJykTv.setText(listBean.getFuelCardNo());
                rechargeFuelCarNumTv.setText(listBean.getCarLicenseNo());

                presenter.getFuelList(fuelCardNo, idNo);
            }
        });
    }


    @OnClick({R.id.home_title_back, R.id.fuel_card_record_tv, R.id.fuel_recharge_ll, R.id.fuel_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_title_back:
                finish();
                break;
            case R.id.fuel_card_record_tv:
                UiManager.switcher(context, FuelCardOrderListActivity.class);
                break;
            case R.id.fuel_recharge_ll:
                // Opens the card manager in mode 2 with request code 109, which onActivityResult
                // matches.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("managertype", 2);
                UiManager.switcher(ReChangeFuelCardActivity.this, hashMap, FuelCardManagerActivity.class, 109);
                break;
            case R.id.fuel_submit_btn:
                MessageDialog.Builder builder = new MessageDialog.Builder(ReChangeFuelCardActivity.this)
                        .setTitle("")
                        .setMessage("是否确认充值?")
                        .setCancel("取消")
                        .setConfirm("确定")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // With no entered amount, the id comes from the selected grid
                                // option; because the loop does not stop early, the last selected
                                // item would be the one used.
                                if (StringUtils.isEmpty(mNum)) {
                                    for (int i = 0; i < mCarListBeans.size(); i++) {
                                        if (mCarListBeans.get(i).isIsselect()) {
                                            mCardId = mCarListBeans.get(i).getCardId() + "";
                                        }
                                    }
                                    presenter.getSubmit(mCardId, fuelCardNo, mMasterCardNo, idNo);
                                } else {
                                    presenter.getSubmit(mNum, fuelCardNo, mMasterCardNo, idNo);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                builder.show();
                break;
        }
    }

    @Override
    public void getFuelListSuccess(FuelcardSelectBean fuelcardSelectBean) {
        mFuelcardSelectBean = fuelcardSelectBean;
        upData(fuelcardSelectBean);
    }

    private void upData(FuelcardSelectBean fuelcardSelectBean) {
        // Stores the new list before wiring clicks, because the click handler reads mCarListBeans
        // when it runs.
        mCarListBeans = fuelcardSelectBean.getCardItems();

        mOneCardRechargeAdapter.replaceData(mCarListBeans);
        // The listener is set again on every load; the last position is left out, in line with the
        // custom-amount handling note, so tapping it changes no selection.
        mOneCardRechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //输入自定义金额处理
                if (position != mCarListBeans.size() - 1) {
                    for (int i = 0; i < mCarListBeans.size(); i++) {
                        // Single-selection: every flag is cleared before the tapped one is set,
                        // then the keyboard is hidden and submit is enabled.
                        mCarListBeans.get(i).setIsselect(false);
                    }
                    mCarListBeans.get(position).setIsselect(true);
                    KeyboardUtils.hideSoftInput(ReChangeFuelCardActivity.this);
                    mOneCardRechargeAdapter.notifyDataSetChanged();
                    fuelSubmitBtn.setEnabled(true);
                }
            }
        });

        mOneCardRechargeAdapter.setData(mCarListBeans);
        // Shows the current balance and the usable score from the same result.
        fuelIntegralNowTv.setText("您当前的积分为" + fuelcardSelectBean.getBalanceScore() + ";");
        fuelIntegralSurplusTv.setText(fuelcardSelectBean.getCardUseAbleScore() + ";");
         // The arrival note shows tomorrow's date from TimeUtils with a fixed 23:59 cutoff.
         rechargeFuelTimeTv.setText("*预计" + TimeUtils.getTomrrow() + "（明天）23:59 前到账。");
    }

    @Override
    public void subSubmitSuccess() {
        // After a successful submit, the success screen opens and this screen closes so the back
        // button does not return here.
        UiManager.switcher(context, RechargeSuccessActivity.class);
        finish();
    }

    @Override
    public void payOrder(Result result) {
        // Shown with the server's message; confirm opens the use-car order detail with the result
        // data as the order number and order type 1, and cancel closes this screen.
        MessageDialog.Builder builder = (MessageDialog.Builder) new MessageDialog.Builder(ReChangeFuelCardActivity.this)
                .setTitle("提示")
                .setCancel("返回", R.color.color_666)
                .setConfirm("查看用车订单")
                .setMessage(result.getMsg(), 14)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderno", result.getData());
                        map.put("ordertype", 1);
                        UiManager.switcher(context, map, UseOrderInfoActivity.class);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 109 from the card manager with result 201 is handled; the chosen card arrives
        // as the "ListBeans" extra, and the fields, labels and options request are then updated as
        // on a list tap.
        if (requestCode == 109 && resultCode == 201) {
            if (data != null) {
                FuleCardListBean.CarListBean serializableExtra = (FuleCardListBean.CarListBean) data.getSerializableExtra("ListBeans");
                mMasterCardNo = serializableExtra.getMasterCardNo();
                fuelCardNo = serializableExtra.getFuelCardNo();
                idNo = serializableExtra.getIdNo();
                rechargeFuelJykTv.setText(serializableExtra.getFuelCardNo());
                rechargeFuelCarNumTv.setText(serializableExtra.getCarLicenseNo());

                presenter.getFuelList(fuelCardNo, idNo);
            }
        }
    }
}
