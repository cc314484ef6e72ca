/*
 * Home screen of the commute section: it shows the employee's company, name and point balances,
 * and starts the commute car, fuel card, one-card, personal and customer-service flows. Setup in
 * initView (repeated in onNewIntent) resolves the company label from the shared
 * commutingUserInfoBean or from saved preferences, then asks the server whether a notice popup is
 * due. Each onResume refetches the main data, which fills the score views and caches
 * mUserScoreInfoBean for the fuel card button. The two ride buttons follow a chain: location
 * check, then a server check for an unfinished order, then a runtime location permission request,
 * then CommuteUsecarActivity. The activity is registered on EventBus from initData until onDestroy
 * so that it can receive OneCardEvent.
 */
package com.ralnelio.hangtianeasygo.tmc.commute;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.SelectCompanyBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CommuteMainBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.IsPopBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bus.OneCardEvent;
import com.ralnelio.hangtianeasygo.tmc.commute.car.CommuteUsecarActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseOrderInfoActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.common.CommonDialog;
import com.ralnelio.hangtianeasygo.tmc.commute.fuelcard.ReChangeFuelCardActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.helper.DialogHelper;
import com.ralnelio.hangtianeasygo.tmc.commute.onecard.OneCardRechargeActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.personal.CommutePersonalActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.point.ExpireThirtyActivity;
import com.ralnelio.hangtianeasygo.tmc.home.ChooseCompanyActivity;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.LocationUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.dialog.MessageDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

public class CommuteMainActivity extends BaseActivity {
    @BindView(R.id.home_title_back)
    ImageView homeTitleBack;
    @BindView(R.id.home_company_name_tv)
    TextView homeCompanyNameTv;
    @BindView(R.id.home_commute_go_home_img)
    ImageView homeCommuteGoHomeImg;
    @BindView(R.id.home_bg_title_rl)
    RelativeLayout homeBgTitleRl;
    @BindView(R.id.commute_home_head_ri)
    RoundImageView commuteHomeHeadRi;
    @BindView(R.id.commute_home_name_tv)
    TextView commuteHomeNameTv;
    @BindView(R.id.home_commute_go_work_rl)
    RelativeLayout homeCommuteGoWorkRl;
    @BindView(R.id.home_commute_go_home_rl)
    RelativeLayout homeCommuteGoHomeRl;
    @BindView(R.id.home_commute_jyk_rl)
    RelativeLayout homeCommuteJykRl;
    @BindView(R.id.home_commute_ykt_rl)
    RelativeLayout homeCommuteYktRl;
    @BindView(R.id.commute_bg_img)
    ImageView commuteBgImg;
    @BindView(R.id.commute_home_month_tv)
    TextView commuteHomeMonthTv;
    @BindView(R.id.commute_home_used_tv)
    TextView commuteHomeUsedTv;
    @BindView(R.id.commute_home_all_balance_tv)
    TextView commuteHomeAllBalanceTv;
    @BindView(R.id.commute_home_all_time_tv)
    TextView commuteHomeAllTimeTv;
    @BindView(R.id.commute_home_kf_tb_layout)
    LinearLayout commuteHomeKfTbLayout;
    @BindView(R.id.commute_home_personal)
    LinearLayout commuteHomePersonal;
    /**
     * The company entry matched in upDataCompany. It is reset to null before every search, so a
     * failed match never keeps an older entry.
     */
    private UserBean.EmpCompanyListBean empCompanyListBean;
    private boolean isFirst = true;
    /**
     * Order number and card code from the last OneCardEvent, kept only to pass to the one-card
     * dialog.
     */
    private String mMOrderNo;
    private String mMOneCardCode;
    /**
     * Score info from the last main-data reply with status 200. It stays null until that reply
     * arrives, so the fuel card button does nothing before then.
     */
    private CommuteMainBean.UserScoreInfoBean mUserScoreInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commute_main_activity;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).init();
        // Needed so onEventBus receives OneCardEvent; the matching unregister is in onDestroy, and
        // without it the bus would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        upDataCompany();
        requestDialogData();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initView() {
        upDataCompany();
        requestDialogData();
        // Opens the expiring-points page with the current user and company ids. If no commuting
        // user info is loaded, both ids are sent as empty strings; "from" is fixed to
        // validDateEnd.
        commuteHomeAllTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("userId", MobileBussinessApplication.commutingUserInfoBean != null ?
                        "" + MobileBussinessApplication.commutingUserInfoBean.getId() : "");
                params.put("comId", MobileBussinessApplication.commutingUserInfoBean != null ?
                        "" + MobileBussinessApplication.commutingUserInfoBean.getCompanyid() : "");
                params.put("from", "validDateEnd");
                UiManager.switcher(CommuteMainActivity.this, params, ExpireThirtyActivity.class);
            }
        });
    }

    /**
     * Resolves the company label in two ways: with exactly one company it uses that entry
     * directly; otherwise it reads the saved selection and also switches the shared user bean's
     * company, department and employee id to the matching entry.
     */
    private void upDataCompany() {
        homeCompanyNameTv.setVisibility(View.VISIBLE);
        // With a single company there is nothing to choose, so the compound drawables are cleared
        // and preferences are never read.
        if (MobileBussinessApplication.commutingUserInfoBean != null && MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList().size() == 1) {
            homeCompanyNameTv.setText(MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList().get(0).getSimpname());
            homeCompanyNameTv.setCompoundDrawables(null, null, null, null);
            return;
        }
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // A two-step lookup: the value stored under "moble" is itself the key of the saved JSON.
        // For example, if "moble" holds X, the selection is read from key X. When nothing is
        // saved, Gson gives no bean and the method returns at the next check.
        String fromJson = sp.getString(sp.getString("moble", ""), "");
        Gson gson = new Gson();
        SelectCompanyBean selectCompanyBean = gson.fromJson(fromJson, SelectCompanyBean.class);
        if (selectCompanyBean == null) return;
        // This local shadows the field of the same name. The saved selection is applied only when
        // its commute part exists and reports isFirst.
        boolean isFirst = selectCompanyBean.getCommute() != null && selectCompanyBean.getCommute().isFirst();
        if (isFirst) {
            int companyId = selectCompanyBean.getCommute().getCompanyId();
            empCompanyListBean = null;
            // The loop bound falls to 0 when there is no user info, so the null-guarded get inside
            // is never reached. If several entries share the company id, the last one wins.
            for (int i = 0; i < (MobileBussinessApplication.commutingUserInfoBean != null ?
                    MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList().size() : 0); i++) {
                if (MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList().get(i).getCompanyid() == companyId) {
                    empCompanyListBean = MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList().get(i);
                }
            }
            // Later code reads getId and getCompanyid from this shared bean (the expiring-points
            // and popup navigation, for example), so overwriting it here switches the whole
            // section to the chosen company. With no match, the label keeps its previous text.
            if (MobileBussinessApplication.commutingUserInfoBean != null && empCompanyListBean != null) {
                MobileBussinessApplication.commutingUserInfoBean.setCompanyid(empCompanyListBean.getCompanyid());
                MobileBussinessApplication.commutingUserInfoBean.setDeptid(empCompanyListBean.getDeptid());
                MobileBussinessApplication.commutingUserInfoBean.setDeptname(empCompanyListBean.getDeptname());
                MobileBussinessApplication.commutingUserInfoBean.setId(empCompanyListBean.getEmpid());
                homeCompanyNameTv.setText(empCompanyListBean.getSimpname());
            }
        }
    }

    private void requestData() {
        // Only status 200 updates the cache and views; any other status just toasts the server
        // message, and the old values stay on screen.
        DataManager.INSTANCE.getTongqinMain().subscribe(new DialogObserver<Result<CommuteMainBean>>(context) {
            @Override
            public void onNext(Result<CommuteMainBean> commuteMainBeanResult) {
                super.onNext(commuteMainBeanResult);
                if (commuteMainBeanResult.getStatus() == 200) {
                    mUserScoreInfoBean = commuteMainBeanResult.getData().getUserScoreInfo();
                    upData(mUserScoreInfoBean);
                } else {
                    ToastUtils.showShort(commuteMainBeanResult.getMsg());
                }
            }
        });
    }

    private void requestDialogData() {
        // Unlike requestData, this uses the observer constructor with false. The tip dialog
        // appears only when status is 200 and the payload's isPop is true; otherwise nothing is
        // shown except an error toast for non-200 replies.
        DataManager.INSTANCE.getIsPop().subscribe(new DialogObserver<Result<IsPopBean>>(context, false) {
            @Override
            public void onNext(Result<IsPopBean> isPopBeanResult) {
                super.onNext(isPopBeanResult);
                if (isPopBeanResult.getStatus() == 200) {
                    if (isPopBeanResult.getData().isPop()) {
                        showTipDialog(isPopBeanResult.getData().getMsg());
                    }
                } else {
                    ToastUtils.showShort(isPopBeanResult.getMsg());
                }
            }
        });
    }

    /**
     * Writes the cached score info into the header views. Numbers are turned into text by
     * concatenating them with an empty string.
     */
    private void upData(CommuteMainBean.UserScoreInfoBean userScoreInfo) {
        commuteHomeNameTv.setText(userScoreInfo.getEmpName());
        commuteHomeAllBalanceTv.setText("" + userScoreInfo.getBalanceScore());
        // With an expire score of 50, the text becomes "50" followed by the fixed notice. A value
        // of 0 or less hides the view with INVISIBLE, which keeps its layout space, so the rows
        // around it do not shift.
        if (userScoreInfo.getExpireScore() > 0) {
            commuteHomeAllTimeTv.setVisibility(View.VISIBLE);
            commuteHomeAllTimeTv.setText(userScoreInfo.getExpireScore() + "积分即将到期");
        } else {
            commuteHomeAllTimeTv.setVisibility(View.INVISIBLE);
        }
        commuteHomeMonthTv.setText("" + userScoreInfo.getMonthScore());
        commuteHomeUsedTv.setText("" + userScoreInfo.getUsedMonthScore());
    }

    /**
     * Asks the server whether an unfinished order exists before a new ride is booked. Status 200
     * continues to the ride page, with isGoWork choosing work (1) or home (2). Status 300 means an
     * open order, and the reply data is used as its order number. Any other status only toasts the
     * message.
     */
    private void getRequestHaveOrder(final boolean isGoWork) {
        DataManager.INSTANCE.getCheckNotFinished().subscribe(new DialogObserver<Result>(context) {
            @Override
            public void onNext(final Result result) {
                super.onNext(result);
                if (result.getStatus() == 200) {
                    if (isGoWork) {
                        // Runtime permission requests exist only from API 23 (M). Below that,
                        // permissions are granted at install, so the ride page opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getrePermission(1);
                        } else {
                            goWork();
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getrePermission(2);
                        } else {
                            goHome();
                        }
                    }
                } else if (result.getStatus() == 300) {
                    new MessageDialog.Builder(CommuteMainActivity.this)
                            .setTitle("温馨提示")
                            .setCancel("返回", R.color.travel_colors_99)
                            .setConfirm("查看此订单")
                            .setMessage(result.getMsg(), 14)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                    if (result.getData() != null) {
                                        Map<String, Object> params = new HashMap<>();
                                        // The reply data is passed on as the order number, and
                                        // ordertype 1 goes with it. If the data is null, a toast
                                        // is shown instead of opening the details page.
                                        params.put("orderno", result.getData());
                                        params.put("ordertype", 1);
                                        UiManager.switcher(context, params, UseOrderInfoActivity.class);
                                    } else {
                                        ToastUtils.showLong("订单号不存在!");
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }).show();
                } else {
                    ToastUtils.showLong(result.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.home_title_back, R.id.commute_home_all_balance_tv, R.id.commute_home_head_ri,
            R.id.home_company_name_tv, R.id.home_commute_go_home_rl, R.id.home_commute_go_work_rl,
            R.id.home_commute_jyk_rl, R.id.home_commute_ykt_rl, R.id.commute_home_personal,
            R.id.commute_home_kf_tb_layout})
    public void onViewClicked(View view) {
        // One handler for all bound click targets. A case ending in break or return does nothing
        // further; the company label returns early when there is only one company.
        switch (view.getId()) {
            case R.id.home_title_back:
                finish();
                break;
            case R.id.commute_home_all_balance_tv:
                Map<String, String> params = new HashMap<>();
                params.put("userId", MobileBussinessApplication.commutingUserInfoBean != null ?
                        "" + MobileBussinessApplication.commutingUserInfoBean.getId() : "");
                params.put("comId", MobileBussinessApplication.commutingUserInfoBean != null ?
                        "" + MobileBussinessApplication.commutingUserInfoBean.getCompanyid() : "");
                break;

            // The chooser is opened only when the user has more than one company (or no user info
            // is loaded), matching the single-company shortcut in upDataCompany.
            case R.id.home_company_name_tv:
                if (MobileBussinessApplication.commutingUserInfoBean != null && MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList().size() == 1)
                    return;
                Map<String, Object> params1 = new HashMap<>();
                params1.put("from", "home");
                params1.put("serviceType", 2);
                UiManager.switcher(context, params1, ChooseCompanyActivity.class);
                break;
            case R.id.home_commute_go_home_rl:
                LocationUtils locationUtils = new LocationUtils(this);
                // The location service must be on before the server check runs. Otherwise only a
                // toast is shown and no request is made.
                if (locationUtils.isOpen()) {
                    getRequestHaveOrder(false);
                } else {
                    ToastUtils.showLong("请打开系统的定位权限!");
                }
                break;
            case R.id.home_commute_go_work_rl:
                LocationUtils locationUtils1 = new LocationUtils(this);
                if (locationUtils1.isOpen()) {
                    getRequestHaveOrder(true);
                } else {
                    ToastUtils.showLong("请打开系统的定位权限!");
                }
                break;
            case R.id.home_commute_ykt_rl:
                //一卡通
                UiManager.switcher(context, OneCardRechargeActivity.class);
                break;
            case R.id.home_commute_jyk_rl:
                //加油卡
                if (mUserScoreInfoBean != null) {
                    if (mUserScoreInfoBean.getExistFuelCard().equals("0")) {
                        // These ToastUtils styling calls are static, made just before this toast
                        // is shown.
                        ToastUtils.setBgColor(getResources().getColor(R.color.commute_colors_black_b3));
                        ToastUtils.setMsgColor(getResources().getColor(R.color.white));
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showLong("你还没有加油卡,\n请联系你们主管部门申领");
                    } else {
                        UiManager.switcher(context, ReChangeFuelCardActivity.class);
                    }
                }

                break;
            case R.id.commute_home_personal:
                UiManager.switcher(this, CommutePersonalActivity.class);
                break;
            case R.id.commute_home_kf_tb_layout:
                // Confirmation dialog before dialing: the right button calls the service number
                // and the left button only closes the dialog.
                DialogUtil.showDialog(context, "提示", "取消", "拨打",
                        context.getString(R.string.callPhone), new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick() {
                                AppUtils.callPhone(context, "400 000 0000");
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                break;
        }
    }

    /**
     * Point-expiry popup. The button roles are reversed from their callback names: the button
     * wired to onCancel opens the expiring-points page, and onConfirm only dismisses.
     */
    private void showTipDialog(String message) {
        new MessageDialog.Builder(this)
                .setTitle("积分到期提醒")
                .setCancel("去查看", R.color.travel_colors_blue_f6)
                .setConfirm("我知道了", R.color.travel_colors_99)
                .setMessage(message, 14)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        //我要知道详情
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", MobileBussinessApplication.commutingUserInfoBean != null ?
                                "" + MobileBussinessApplication.commutingUserInfoBean.getId() : "");
                        params.put("comId", MobileBussinessApplication.commutingUserInfoBean != null ?
                                "" + MobileBussinessApplication.commutingUserInfoBean.getCompanyid() : "");
                        params.put("from", "validDateEnd");
                        UiManager.switcher(CommuteMainActivity.this, params, ExpireThirtyActivity.class);
                    }
                }).show();
    }

    /**
     * userCar 2 opens the ride page for the trip home; goWork uses 1. The same 1/2 mapping is used
     * by getrePermission's type.
     */
    private void goHome() {
        Map<String, Object> params = new HashMap<>();
        params.put("userCar", 2);
        UiManager.switcher(context, params, CommuteUsecarActivity.class);
    }

    private void goWork() {
        Map<String, Object> params = new HashMap<>();
        params.put("userCar", 1);
        UiManager.switcher(context, params, CommuteUsecarActivity.class);
    }

    /**
     * Requests the location permission group. A rationale dialog is shown when the library asks
     * for one. On grant, type 1 goes to work and any other type goes home. On denial, only a
     * permanent denial offers the app settings dialog; a plain denial just logs and leaves the
     * user on this screen.
     */
    private void getrePermission(final int type) {
        /*申请权限*/
        PermissionUtils.permission("android.permission-group.LOCATION").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                DialogHelper.showRationaleDialog(shouldRequest);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (type == 1) {
                    goWork();
                } else {
                    goHome();
                }
                LogUtils.d(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showOpenAppSettingDialog();
                }
                LogUtils.d(permissionsDeniedForever, permissionsDenied);
            }
        }).request();
    }

    /**
     * Called for each posted OneCardEvent: it stores the order number and card code and shows the
     * one-card dialog with them.
     */
    @Subscribe
    public void onEventBus(OneCardEvent event) {
        mMOrderNo = event.getOrderNo();
        mMOneCardCode = event.getOneCardCode();
        CommonDialog.oneDialogShow(CommuteMainActivity.this, mMOrderNo, mMOneCardCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData, so no further events reach this destroyed instance.
        EventBus.getDefault().unregister(this);
    }
}
