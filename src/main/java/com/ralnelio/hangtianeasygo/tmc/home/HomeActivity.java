/*
 * Runs the home screen of a business-travel app: the current company, booking tiles for car,
 * hotel, plane and train, approval and reimbursement entries, and a list of recent trips. Setup
 * stores the launch mode in the shared Constant.TASK_TRAVEL flag and settles which company the
 * user acts for. It then requests module names, company settings, the home page config and the
 * overdue-reimbursement check. Company settings fill static switches on
 * MobileBussinessApplication, which the click handlers read to decide whether to open a screen,
 * show a prompt or show a toast. Booking tiles first ask the server for a web URL and fall back to
 * native screens through PHome.jumpActivity. A scroll listener fades the title bar from
 * transparent to white.
 */
package com.ralnelio.hangtianeasygo.tmc.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.utils.SpUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.WebViewActivity;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tasktravel.TaskDialogUtil;
import com.ralnelio.hangtianeasygo.tasktravel.TeamApprovalActivity;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.AppformNameBean;
import com.ralnelio.hangtianeasygo.tmc.bean.BannerImgsBean;
import com.ralnelio.hangtianeasygo.tmc.bean.CheckOverBxBean;
import com.ralnelio.hangtianeasygo.tmc.bean.HomeUrlBean;
import com.ralnelio.hangtianeasygo.tmc.bean.SelectCompanyBean;
import com.ralnelio.hangtianeasygo.tmc.bean.UseAppFormBean;
import com.ralnelio.hangtianeasygo.tmc.car.CarOrderDetailActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.helper.DialogHelper;
import com.ralnelio.hangtianeasygo.tmc.constants.Constant;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.p.PHome;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.HomeRecentTripBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.GetTravalListBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.home.HomeRecentTripAdapter;
import com.ralnelio.hangtianeasygo.tmc.reimmanager.TabReimManageActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.train.interfaces.ViewManager_home;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;
import com.liubo.allforoneiolllkit.closingback.INiceBack;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;
import net.my.lib.UserBean;

/**
 * Implements the BaseActivity hooks getLayoutId, initData, initView, setViews and getData, and
 * passes itself to PHome as its ViewManager_home view.
 */
public class HomeActivity extends BaseActivity implements ViewManager_home, OnBannerListener {
    public static final int ALPHA_HEIGHT_CHANGE = 150;
    public static final int ALPHA_HEIGHT_MAX = 300;
    @BindView(R.id.home_bg_img)
    ImageView homeBgImg;
    @BindView(R.id.home_title_back)
    ImageView homeTitleBack;
    @BindView(R.id.home_title_tv)
    TextView homeTitleTv;
    @BindView(R.id.home_company_name_tv)
    TextView homeCompanyNameTv;
    @BindView(R.id.home_hotel)
    LinearLayout homeHotelLL;
    @BindView(R.id.home_bg_title_rl)
    RelativeLayout homeBgTitleRl;
    @BindView(R.id.home_approve)
    LinearLayout homeApprove;
    @BindView(R.id.home_reim_manager_ll)
    LinearLayout homeReimManagerLl;
    @BindView(R.id.home_tb_bus_tv)
    TextView homeTbBusTv;
    @BindView(R.id.home_bxsq_layout)
    LinearLayout homeBxsqLayout;
    @BindView(R.id.home_apply_layout)
    LinearLayout homeApplyLayout;
    @BindView(R.id.leave_team_ll)
    LinearLayout leaveTeamLl;
    @BindView(R.id.home_delay_ll)
    LinearLayout mDeLinearLayout;
    @BindView(R.id.home_nescroview)
    NestedScrollView mNestedScrollView;
    private List<Integer> lists;
    private LinearLayout rlChuChaiApply;
    private LinearLayout llCallPhone;
    private BannerImgsBean bannerBean;
    private PHome pHome;
    private UserBean.EmpCompanyListBean empCompanyListBean;
    /**
     * Static so the static oneMonthRequest can store the latest check result without an instance;
     * it is shared by every HomeActivity instance.
     */
    private static CheckOverBxBean checkOverBxBean;
    /**
     * Holds the overdue-reimbursement dialog built in showOneMonthDialog; static for the same
     * reason as checkOverBxBean.
     */
    private static BaseDialog dialog;
    /**
     * Last isCheckStatus value returned by getUseAppForm; false means the user must fill in an
     * application before booking.
     */
    private boolean checkStatus = false;
    /**
     * Tags passed to showManageDialog so that its confirm button knows which reimbursement screen
     * to open: BX_SQ opens the travel list and MANAGER opens TabReimManageActivity.
     */
    private int BX_SQ = 1;
    private int MANAGER = 2;


    private String orderEmail;
    private RecyclerView mRecyclerView;
    private View mNotDataView;
    private ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        // Binds the status-bar spacer view so that content sits below the system bar;
        // addRecyclerViewOnScrollListener re-initialises the same bar as the page scrolls.
        ImmersionBar.with(this).statusBarView(R.id.top_view)
                .init();
        ButterKnife.bind(this);
        // PHome receives this activity as both context and view manager, and every native
        // navigation in the class goes through its jumpActivity codes.
        pHome = new PHome(this, this);
        // The mode is kept in a static that other screens also read; 3 selects task-travel mode,
        // and a missing extra gives 0, the normal mode.
        Constant.TASK_TRAVEL = getIntent().getIntExtra("istestteam", 0);
        // Runs before the home config request so that loginComId below carries the company that
        // upDataCompany may have just switched to.
        upDataCompany();

        //home 配置
        Map<String, Object> mMap2 = new HashMap<>();
        mMap2.put("pageCode", "homePage");
        mMap2.put("proType", 1);
        // Ids are sent as strings; when no user is loaded, both ids are sent as empty strings
        // rather than being left out.
        mMap2.put("loginComId", MobileBussinessApplication.mUserInfoBean != null ? "" + MobileBussinessApplication.mUserInfoBean.getCompanyid() : "");
        mMap2.put("loginEmpId", MobileBussinessApplication.mUserInfoBean != null ? "" + MobileBussinessApplication.mUserInfoBean.getId() : "");
        DialogUtil.commonRequest(mMap2, context, this);
        // Starts the overdue-reimbursement check, which may open a blocking dialog over the home
        // screen.
        oneMonthRequest(this);
    }


    /**
     * Settles the company shown in the header. With exactly one company, its short name is shown
     * and the method returns early, so the module-name request at the end runs only for
     * multi-company users. Otherwise it reads the JSON record saved under the user's mobile key
     * and matches its bus company id against the employee company list. In task-travel mode (3)
     * the whole method does nothing.
     */
    private void upDataCompany() {
        if (Constant.TASK_TRAVEL != 3) {
            homeCompanyNameTv.setVisibility(View.VISIBLE);
            if (MobileBussinessApplication.mUserInfoBean != null && MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().size() == 1) {
                homeCompanyNameTv.setText(MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().get(0).getSimpname());
                // Clears the compound drawable, presumably a selector arrow, because a single
                // company cannot be switched.
                homeCompanyNameTv.setCompoundDrawables(null, null, null, null);
                return;
            } else {
                SharedPreferences mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                // The stored mobile number is itself the preference key of the saved company
                // record, so reading it takes two lookups.
                String moble = mSharedPreferences.getString("moble", "");
                String mCompanyTmcInfo = mSharedPreferences.getString(moble, "");
                SelectCompanyBean companyTmcInfo = new Gson().fromJson(mCompanyTmcInfo, SelectCompanyBean.class);
                // When no record parses, companyTmcInfo is null and the current company stays
                // unchanged.
                if (companyTmcInfo != null) {
                    empCompanyListBean = null;
                    // When the bus entry is marked first, its company becomes the active company
                    // for the whole app, and the global user bean is rewritten below.
                    if (companyTmcInfo.getBus() != null ? companyTmcInfo.getBus().isFirst() : false) {
                        boolean srtIsBus = companyTmcInfo.getBus() != null ? companyTmcInfo.getBus().isFirst() : false;
                        LogUtils.d("sdsdsdsdsdczfdsf sd    " + srtIsBus);
                        int busComId = companyTmcInfo.getBus().getCompanyId();
                        // The loop does not stop at the first hit, so with duplicate company ids
                        // the last matching entry wins.
                        for (int i = 0; i < (MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().size() : 0); i++) {
                            if (MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().get(i).getCompanyid() == busComId) {
                                empCompanyListBean = MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().get(i);
                            }
                        }
                        if (MobileBussinessApplication.mUserInfoBean != null && empCompanyListBean != null) {
                            // Copies the chosen company's ids, department, position, level and
                            // booking and approval flags onto the shared user bean, so that later
                            // requests use this company's ids.
                            MobileBussinessApplication.mUserInfoBean.setCompanyid(empCompanyListBean.getCompanyid());
                            MobileBussinessApplication.mUserInfoBean.setDeptid(empCompanyListBean.getDeptid());
                            MobileBussinessApplication.mUserInfoBean.setDeptname(empCompanyListBean.getDeptname());
                            MobileBussinessApplication.mUserInfoBean.setId(empCompanyListBean.getEmpid());
                            MobileBussinessApplication.mUserInfoBean.setZhiwei(empCompanyListBean.getZhiwei());
                            MobileBussinessApplication.mUserInfoBean.setCompanycode(empCompanyListBean.getBianhao());
                            MobileBussinessApplication.mUserInfoBean.setIfapprove(empCompanyListBean.getIfapprove());
                            MobileBussinessApplication.mUserInfoBean.setIfallowbook(empCompanyListBean.getIfallowbook());
                            MobileBussinessApplication.mUserInfoBean.setAddcustflage(empCompanyListBean.getAddcustflage());
                            MobileBussinessApplication.mUserInfoBean.setLevel(empCompanyListBean.getLevel());
                            // Stores the updated bean back through the application setter after
                            // the in-place edits.
                            MobileBussinessApplication.setmUserInfoBean(MobileBussinessApplication.mUserInfoBean);
                            homeCompanyNameTv.setText(empCompanyListBean.getSimpname());
                        }

                    } else if (companyTmcInfo.getBus() != null) {
                        int busComId = companyTmcInfo.getBus().getCompanyId();
                        for (int i = 0; i < (MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().size() : 0); i++) {
                            if (MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().get(i).getCompanyid() == busComId) {
                                empCompanyListBean = MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().get(i);
                            }
                        }
                        if (empCompanyListBean != null) {
                            homeCompanyNameTv.setText(empCompanyListBean.getSimpname());
                        }
                    }
                }
            }
            Map<String, Object> mMap1 = new HashMap<>();
            mMap1.put("comId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : "");
            // Fetches the company's form naming. busName and busNameMsg set here decide whether
            // booking tiles run the usage-form check and whether the reimbursement notice dialog
            // can appear.
            RetrofitUtil.getComModuleName(this, AppUtils.getJson(mMap1), AppformNameBean.class, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object mBean) {
                    if (code == 200) {
                        AppformNameBean mFlowStatusBean = (AppformNameBean) mBean;
                        MobileBussinessApplication.busName = mFlowStatusBean.getAppform();
                        MobileBussinessApplication.busNameMsg = mFlowStatusBean.getAlertMsg();
                        // setBusOrTrip derives busTrip from the new names, and busTrip then labels
                        // the reimbursement-request tile.
                        MobileBussinessApplication.setBusOrTrip();
                        homeTbBusTv.setText(MobileBussinessApplication.busTrip);
                    }
                    return false;
                }

                @Override
                public boolean onFailed(Throwable e) {
                    return false;
                }
            });
        }

    }

    /**
     * Requests the first page of up to 10 trips of type baoxiao with bxstatus 1 for the current
     * company and employee.
     */
    private void getListData() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        mMap.put("userid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        mMap.put("pageNum", "1");
        mMap.put("pagesize", 10);
        mMap.put("searchKey", "");
        mMap.put("type", "baoxiao");
        mMap.put("bxstatus", "1");
        RetrofitUtil.getBusinessTravelList(2, context, AppUtils.getJson(mMap), GetTravalListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object mBean) {
                if (code == 200) {
                    GetTravalListBean mGetTravelbBean = (GetTravalListBean) mBean;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Asks whether the employee may book without filling in an application form, then routes the
     * tile. type 58, 3 and 1 map to the same jumpActivity codes, while type 2 maps to 22 (hotel).
     * When checkStatus is false, showCheckStatusDialog offers to open the application screen
     * instead. Any other type only updates checkStatus.
     */
    private void getUseAppForm(int type) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("empId", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        mMap.put("comId", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        RetrofitUtil.getUseAppForm(context, AppUtils.getJson(mMap), UseAppFormBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object mBean) {
                if (code == 200) {
                    UseAppFormBean useAppFormBean = (UseAppFormBean) mBean;
                    checkStatus = useAppFormBean.isCheckStatus();
                    switch (type) {

                        case 58:
                            if (!checkStatus) {
                                // If the server sends no alert message, showCheckStatusDialog
                                // returns at once, so the tap has no visible result.
                                showCheckStatusDialog(useAppFormBean.getAlertMsg());
                            } else {
                                pHome.jumpActivity(58);
                            }
                            break;
                        case 2:
                            if (!checkStatus) {
                                showCheckStatusDialog(useAppFormBean.getAlertMsg());
                            } else {
                                pHome.jumpActivity(22);
                            }
                            break;
                        case 3:
                            if (!checkStatus) {
                                showCheckStatusDialog(useAppFormBean.getAlertMsg());
                            } else {
                                pHome.jumpActivity(3);
                            }
                            break;
                        case 1:
                            if (!checkStatus) {
                                showCheckStatusDialog(useAppFormBean.getAlertMsg());
                            } else {
                                pHome.jumpActivity(1);
                            }
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads recent trips every time the screen returns to the foreground, for example after
        // a booking.
        getRecentTripData();
    }

    @Override
    protected void initView() {
        // These views are looked up by hand rather than bound by ButterKnife; the mode branch
        // below toggles them.
        rlChuChaiApply = findViewById(R.id.home_chuchai_apply);
        llCallPhone = findViewById(R.id.home_call_phone);
        mRecyclerView = findViewById(R.id.activity_home_rv);
        // Company settings are requested here as well as in onNewIntent, so the tile visibility
        // set by that callback follows the current company.
        getComponySetting();
        // Task-travel mode (3) swaps title and background, hides the trip-application and
        // reimbursement-management tiles, and shows the leave-team tile.
        if (Constant.TASK_TRAVEL == 3) {
            homeTitleTv.setText("任务出行");
            Glide.with(context).load(R.mipmap.home_test_team_bg).into(homeBgImg);
            rlChuChaiApply.setVisibility(View.GONE);
            homeReimManagerLl.setVisibility(View.GONE);
            leaveTeamLl.setVisibility(View.VISIBLE);
        } else {
            homeTitleTv.setText("示例商旅");
            Glide.with(context).load(R.mipmap.home_title_bg).into(homeBgImg);
            rlChuChaiApply.setVisibility(View.VISIBLE);
            homeReimManagerLl.setVisibility(View.VISIBLE);
            leaveTeamLl.setVisibility(View.GONE);
            homeBxsqLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts company and employee ids and, on a 200 response, builds a new adapter and layout
     * manager for the list. A non-200 response or a failure leaves the previous list as it is.
     */
    private void getRecentTripData() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        mMap.put("empid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));

        RetrofitUtil.getMytravelinfo(context, AppUtils.getJson(mMap), HomeRecentTripBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object mBean) {
                if (code == 200) {
                    HomeRecentTripBean mHomeRecentTripBean = (HomeRecentTripBean) mBean;
                    HomeRecentTripAdapter mHomeRecentTrip = new HomeRecentTripAdapter(mHomeRecentTripBean.getList());
                    // Inflated against the RecyclerView's parent with attach false, so it gets
                    // that parent's layout params but is only shown as the adapter's empty view.
                    mNotDataView = getLayoutInflater().inflate(R.layout.layout_home_list_empty_view, (ViewGroup) mRecyclerView.getParent(), false);

                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);

                    mRecyclerView.setLayoutManager(mLinearLayoutManager);
                    mHomeRecentTrip.setEmptyView(mNotDataView);
                    // Lets the list scroll together with the outer NestedScrollView instead of
                    // handling scroll gestures itself.
                    mRecyclerView.setNestedScrollingEnabled(false);
                    mRecyclerView.setAdapter(mHomeRecentTrip);
                    mHomeRecentTrip.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            HomeRecentTripBean.ListBean data = (HomeRecentTripBean.ListBean) adapter.getData().get(position);
                            data.getOrderType();
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键时关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            gotoBack();
            return false;
        }
        return false;
    }

    private void gotoBack() {
        finish();
    }


    /**
     * API 23 is required because the scroll listener uses View.setOnScrollChangeListener, which
     * exists only from Android M.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setViews() {
        addRecyclerViewOnScrollListener();
    }

    /**
     * Loads the company's product settings and the train booking switch. The settings callback
     * parses the proconfvalue JSON string into name and value pairs, stores the bean through
     * SpUtil and on the application, and copies known names into static switches. With no user
     * loaded, neither request is made.
     */
    public void getComponySetting() {
        if (MobileBussinessApplication.mUserInfoBean == null) return;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("cid", MobileBussinessApplication.mUserInfoBean.getCompanyid() + "");
        RetrofitUtil.getComSetting(context, AppUtils.getJson(params), ComSettingBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, @NonNull int code, String msg, Object mBean) {
                if (code == 200) {
                    ComSettingBean bean = (ComSettingBean) mBean;
                    if (bean == null) return false;
                    if (bean.getProductSet() == null) return false;
                    // A TypeToken is needed because MyList is generic; a plain class literal would
                    // lose the element type when Gson parses the list.
                    Type jsonType = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
                    }.getType();
                    MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> mList = new Gson().fromJson(bean.getProductSet().getProconfvalue(), jsonType);
                    // The parsed list is put back on the bean before SpUtil.putObject, so the
                    // stored copy holds both the raw string and the parsed list.
                    bean.getProductSet().setProconfValue(mList);
                    SpUtil.putObject(context, bean);
                    MobileBussinessApplication.mComSettingBean = bean;
                    // The loop also stops when parsing gave null. Entries with a null name or
                    // value are skipped, so they leave the matching static switch unchanged.
                    for (int i = 0; mList != null && i < mList.size(); i++) {
                        ComSettingBean.ProductSetBean.ProconfvalueBean proconfvalueBean = mList.get(i);
                        if (proconfvalueBean != null && proconfvalueBean.getName() != null
                                && proconfvalueBean.getValue() != null) {
                            if (proconfvalueBean.getName().equals("shixiangbianhao")) {
                                MobileBussinessApplication.shixiangbianhao = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("yanqireason")) {
                                MobileBussinessApplication.yanqireason = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("tralvelapprove")) {
                                MobileBussinessApplication.tralvelapprove = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("yusuanprojectinfo")) {
                                MobileBussinessApplication.yusuanprojectinfo = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("projectinfo")) {
                                MobileBussinessApplication.projectinfo = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("yijianbaoxiao")) {
                                MobileBussinessApplication.yijianbaoxiao = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("addbaoxiaoren")) {
                                MobileBussinessApplication.addbaoxiaoren = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("addzifei")) {
                                MobileBussinessApplication.addzifei = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("empsubsidy")) {
                                MobileBussinessApplication.empsubsidy = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("applyattachment")) {
                                MobileBussinessApplication.applyattachment = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("travelreason")) {
                                MobileBussinessApplication.travelreason = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("checkhotel")) {
                                MobileBussinessApplication.checkhotel = proconfvalueBean.getValue();
                            }
                            if (proconfvalueBean.getName().equals("checkrudui")) {
                                MobileBussinessApplication.checkrudui = proconfvalueBean.getValue();
                            }
                            // Tile visibility is recomputed for every valid entry, so it ends up
                            // reflecting checkrudui and checkhotel as they stand after the last
                            // entry. Example in mode 3 for an approver: with checkrudui "1" and
                            // checkhotel "0", the reimbursement and hotel tiles are hidden and the
                            // delay row is shown.
                            if (Constant.TASK_TRAVEL == 3) {
                                int isApprover = MobileBussinessApplication.mUserInfoBean != null ?
                                        MobileBussinessApplication.mUserInfoBean.getIsApprover() : 0;
                                // Non-approvers never see the delay row in task-travel mode,
                                // whatever the switches say.
                                if (isApprover == 0) {
                                    mDeLinearLayout.setVisibility(View.GONE);
                                } else {
                                    if (MobileBussinessApplication.checkrudui.equals("0")) {
                                        mDeLinearLayout.setVisibility(View.GONE);
                                        if (MobileBussinessApplication.checkhotel.equals("0")) {
                                            homeHotelLL.setVisibility(View.GONE);
                                        } else {
                                            homeHotelLL.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (MobileBussinessApplication.checkhotel.equals("0")) {
                                            homeBxsqLayout.setVisibility(View.GONE);
                                            homeHotelLL.setVisibility(View.GONE);
                                        } else {
                                            // INVISIBLE rather than GONE keeps the tile's space in
                                            // the layout while the hotel tile is shown.
                                            homeBxsqLayout.setVisibility(View.INVISIBLE);
                                            homeHotelLL.setVisibility(View.VISIBLE);
                                        }
                                        if (MobileBussinessApplication.checkrudui.equals("1")) {
                                            mDeLinearLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            mDeLinearLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // Outside task-travel mode, the hotel, delay and reimbursement
                                // tiles are always shown, whatever the settings values are.
                                homeHotelLL.setVisibility(View.VISIBLE);
                                mDeLinearLayout.setVisibility(View.VISIBLE);
                                homeBxsqLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
        // Passes null as the bean class and reads the raw body data instead, converting it to a
        // boolean for the train booking switch.
        RetrofitUtil.getTrainBookSwitch(context, AppUtils.getJson(new HashMap<>()), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object mBean) {
                if (code == 200) {
                    MobileBussinessApplication.trianReserve = StringToUtils.stringToBoolean(body.getData());
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });


    }

    /**
     * Static and taking any AppCompatActivity so other screens can run the same
     * overdue-reimbursement check. DialogObserver is given the activity, and its onNext runs
     * before the result is handled. The result data is stored even when the status is not 200, but
     * the dialog is only considered on 200.
     */
    public static void oneMonthRequest(AppCompatActivity activity) {
        DataManager.INSTANCE.getCheckOverBaoxiao()
                .subscribe(new DialogObserver<Result<CheckOverBxBean>>(activity) {
                    @Override
                    public void onNext(Result<CheckOverBxBean> result) {
                        super.onNext(result);
                        checkOverBxBean = result.getData();
                        if (result.getStatus() == 200) {
                            showOneMonthDialog(checkOverBxBean, activity);
                        }
                    }
                });
    }

    /**
     * Shows a dialog only when checkFlag is false. When isForceSubmit is true, the cancel label
     * changes, the dialog cannot be dismissed by touch, back closes both the dialog and the host
     * activity, and cancel opens the travel list. Otherwise cancel and back just close the dialog.
     */
    public static void showOneMonthDialog(CheckOverBxBean checkOverBxBean, AppCompatActivity activity) {
        if (!checkOverBxBean.isCheckFlag()) {
            dialog = new MessageDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setCancel(checkOverBxBean.isForceSubmit() ? "修改行程" : "知道了", R.color.color_666)
                    .setConfirm("提交报销")
                    .setMessage(checkOverBxBean.getMsg(), 14)
                    // 设置点击按钮后不关闭对话框
                    .setAutoDismiss(false)
                    .setCancelable(!checkOverBxBean.isForceSubmit())
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (checkOverBxBean.isForceSubmit()) {
                                    dialog.dismiss();
                                    activity.finish();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                            // Returns false so the key event keeps propagating after the dialog
                            // has been handled.
                            return false;
                        }
                    })
                    // 设置事件回调监听
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            Map<String, Object> mMap = new HashMap<>();
                            mMap.put("busType", 2);
                            mMap.put("isHome", true);
                            // Because auto-dismiss is off, the dialog stays open under the opened
                            // list; busType 2 together with isHome tells the list it was opened
                            // for reimbursement from the home screen.
                            UiManager.switcher(activity, mMap, BusinessTravelListActivity.class);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            if (checkOverBxBean.isForceSubmit()) {
                                Map<String, Object> mMap = new HashMap<>();
                                mMap.put("isHome", true);
                                // A forced cancel opens the same travel list without busType, so
                                // the user can correct the trip rather than go on.
                                UiManager.switcher(activity, mMap, BusinessTravelListActivity.class);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setGravity(Gravity.CENTER)
                    .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                    .show();
        }
    }

    /**
     * Fills lists with four banner drawables in display order.
     */
    private void setImags() {
        lists = new ArrayList<>();
        lists.add(R.drawable.banner1);
        lists.add(R.drawable.banner2);
        lists.add(R.drawable.banner3);
        lists.add(R.drawable.banner4);
    }

    @Override
    public void OnBannerClick(int position) {
    }


    @OnClick({R.id.home_bxsq_layout, R.id.home_reim_manager_ll, R.id.home_hotel,
            R.id.home_plane, R.id.home_train, R.id.home_yongche, R.id.home_personal, R.id.home_chuchai_apply, R.id.home_call_phone, R.id.home_approve,
            R.id.home_title_back, R.id.leave_team_ll, R.id.home_company_name_tv, R.id.new_home_hotel
            , R.id.home_apply_layout
    })
    void onClick(View view) {
        // Booking tiles pass getURl a flag that must be a key of flagMap and titleMap; the other
        // tiles open screens directly or through PHome codes (5 personal, 4 approval, 46 trip
        // application, 83 application list).
        switch (view.getId()) {
            case R.id.home_yongche:
                // 获取用车地址
                getURl(58);
                break;
            // Both hotel views share flag 22.
            case R.id.new_home_hotel:
            case R.id.home_hotel:
                getURl(22);
                break;
            case R.id.home_plane:
                getURl(1);
                break;
            case R.id.home_train:
                getURl(3);
                break;
            case R.id.home_personal:
                pHome.jumpActivity(5);
                break;
            case R.id.home_approve:
                // Task-travel mode opens team approval directly; otherwise PHome handles the
                // approval route.
                if (Constant.TASK_TRAVEL == 3) {
                    UiManager.switcher(context, TeamApprovalActivity.class);

                } else {
                    pHome.jumpActivity(4);
                }
                break;
            case R.id.home_chuchai_apply:
                pHome.jumpActivity(46);
                break;
            case R.id.home_bxsq_layout:
                // Reimbursement opens only when yijianbaoxiao is "1". With busName set and the
                // "managers" preference still 0, the notice dialog comes first. After the user
                // chooses the don't-show-again button, the preference is 1 and the list opens
                // directly.
                if (MobileBussinessApplication.yijianbaoxiao.equals("1")) {
                    if (!StringUtils.isEmpty(MobileBussinessApplication.busName)) {
                        if ((int) SPUtils.get(context, "managers", 0) == 0) {
                            showManageDialog(BX_SQ);
                        } else {
                            Map<String, Object> mMap = new HashMap<>();
                            mMap.put("busType", 2);
                            UiManager.switcher(context, mMap, BusinessTravelListActivity.class);
                        }
                    } else {
                        Map<String, Object> mMap = new HashMap<>();
                        mMap.put("busType", 2);
                        UiManager.switcher(context, mMap, BusinessTravelListActivity.class);
                    }
                } else {
                    ToastUtils.showShort("贵公司还没有开启报销管理");
                }
                break;
            case R.id.home_company_name_tv:
                // The chooser opens only when the company count is not exactly one, which includes
                // the case where no user is loaded.
                if (MobileBussinessApplication.mUserInfoBean != null && MobileBussinessApplication.mUserInfoBean.getEmpCompanyList().size() == 1) {
                } else {
                    Map<String, Object> mMap1 = new HashMap<>();
                    mMap1.put("inType", "home");
                    mMap1.put("serviceType", 1);
                    mMap1.put("from", "home");
                    UiManager.switcher(context, mMap1, ChooseCompanyActivity.class);
                }
                break;
            case R.id.home_title_back:
                finish();
                break;
            case R.id.home_reim_manager_ll:
                // Uses the same gate as the reimbursement tile but ends at TabReimManageActivity,
                // and on refusal shows the app's own toast helper rather than the utilcode toast.
                if (MobileBussinessApplication.yijianbaoxiao.equals("1")) {
                    if (!StringUtils.isEmpty(MobileBussinessApplication.busName)) {
                        if ((int) SPUtils.get(context, "managers", 0) == 0) {
                            showManageDialog(MANAGER);
                        } else {
                            UiManager.switcher(context, TabReimManageActivity.class);
                        }
                    } else {
                        UiManager.switcher(context, TabReimManageActivity.class);
                    }
                } else {
                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("贵公司还没有开启报销管理");
                }
                break;
            case R.id.leave_team_ll:
                // Only non-approvers may leave the team; approvers get a toast instead.
                int isApprover = MobileBussinessApplication.mUserInfoBean != null ?
                        MobileBussinessApplication.mUserInfoBean.getIsApprover() : 0;
                if (isApprover == 0) {
                    TaskDialogUtil.showLeaveTeam(this);
                } else {
                    ToastUtils.showShort(" 您是调度员，不可离队");
                }
                break;
            case R.id.home_call_phone:
                // Dialling happens only from the right-hand button of the confirmation dialog; the
                // left button just closes it.
                DialogUtil.showDialog(context, "提示", "取消", "拨打", context.getString(R.string.callPhone), new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        AppUtils.callPhone(context, "400 000 0000");
                    }
                });
                break;
            case R.id.home_apply_layout:
                pHome.jumpActivity(83);
                break;


            default:
                break;
        }
    }


    /**
     * Asks the server for a web entry point for the tile's homePage key. A non-empty URL opens
     * WebViewActivity titled from titleMap. Otherwise it falls back to native screens: 58 needs
     * location permission on Android M and later, 22 opens directly, and 3 and 1 run the
     * usage-form check when busName is set. Example: plane tile, flag 1, "air", empty URL, busName
     * set, getUseAppForm(1), checkStatus true, jumpActivity(1).
     */
    private void getURl(int flag) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("homePage", flagMap.get(flag));
        mMap.put("cid", MobileBussinessApplication.mUserInfoBean != null ? "" + MobileBussinessApplication.mUserInfoBean.getCompanyid() : "");
        mMap.put("empid", MobileBussinessApplication.mUserInfoBean != null ? "" + MobileBussinessApplication.mUserInfoBean.getId() : "");
        RetrofitUtil.getBusinessUrl(this, AppUtils.getJson(mMap), HomeUrlBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object mBean) {
                // The response code is not checked here; any success callback with a null bean or
                // empty URL takes the native fallback.
                HomeUrlBean urls = (HomeUrlBean) mBean;
                if (urls == null || StringToUtils.isEmpty(urls.getUrl())) {
                    switch (flag) {
                        case 58:
                            // Before Android M, permissions are granted at install time, so this
                            // branch skips the runtime request and goes straight to routing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getrePermission();
                            } else {
                                if (!StringUtils.isEmpty(MobileBussinessApplication.busName)) {
                                    getUseAppForm(58);
                                } else {
                                    pHome.jumpActivity(58);
                                }
                            }
                            break;
                        case 22:
                            pHome.jumpActivity(22);
                            break;
                        case 3:
                            if (!StringUtils.isEmpty(MobileBussinessApplication.busName)) {
                                getUseAppForm(3);
                            } else {
                                pHome.jumpActivity(3);
                            }
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(MobileBussinessApplication.busName)) {
                                getUseAppForm(1);
                            } else {
                                pHome.jumpActivity(1);
                            }
                            break;
                    }
                } else {
                    Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                    intent.putExtra("title", titleMap.get(flag));
                    intent.putExtra("url", urls.getUrl());
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Requests the location permission group for the car tile. A grant gives the same routing as
     * the pre-M path. A permanent denial offers the app settings dialog, and a plain denial only
     * logs, leaving the tile without action until the next tap.
     */
    private void getrePermission() {
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {

                    @Override
                    public void rationale(@NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Lets the user confirm before the system prompt when the platform says a
                        // rationale should be shown.
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 任意位置定位权限授予成功
                        if (!StringUtils.isEmpty(MobileBussinessApplication.busName)) {
                            getUseAppForm(58);
                        } else {
                            pHome.jumpActivity(58);
                        }
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        // 定位权限授予失败
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                }).request();
    }

    /**
     * Maps tile flags to the homePage keys sent to the server; built with an anonymous HashMap
     * subclass whose initializer block runs at construction.
     */
    Map<Integer, String> flagMap = new HashMap<Integer, String>() {
        {
            put(58, "taxi");
            put(22, "hotel");
            put(3, "train");
            put(1, "air");
        }

    };
    /**
     * Maps the same flags to WebView titles; a flag missing here would give the WebView a null
     * title.
     */
    Map<Integer, String> titleMap = new HashMap<Integer, String>() {
        {
            put(58, "用车");
            put(22, "酒店");
            put(3, "火车");
            put(1, "机票");
        }

    };


    /**
     * Shows the server's busNameMsg before a reimbursement screen and returns silently when that
     * message is empty, in which case the tap opens nothing. Confirm re-checks yijianbaoxiao
     * before opening the screen chosen by bxTypes. Cancel stores "managers" as 1 so later taps
     * skip this dialog.
     */
    private void showManageDialog(int bxTypes) {
        if (StringUtils.isEmpty(MobileBussinessApplication.busNameMsg)) {
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(MobileBussinessApplication.busNameMsg, 14)
                .setCancel("不再提示")
                .setConfirm("我知道了")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (bxTypes == BX_SQ) {
                            if (MobileBussinessApplication.yijianbaoxiao.equals("1")) {
                                Map<String, Object> mMap = new HashMap<>();
                                mMap.put("busType", 2);
                                UiManager.switcher(context, mMap, BusinessTravelListActivity.class);
                            } else {
                                ToastUtils.showShort("贵公司还没有开启报销管理");
                            }
                        } else if (bxTypes == MANAGER) {
                            if (MobileBussinessApplication.yijianbaoxiao.equals("1")) {
                                UiManager.switcher(context, TabReimManageActivity.class);
                            } else {
                                com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("贵公司还没有开启报销管理");
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        SPUtils.put(context, "managers", 1);
                    }
                })
                .show();
    }

    /**
     * Explains why booking is blocked; confirm opens the trip-application screen (46) and cancel
     * only closes. An empty message shows nothing.
     */
    private void showCheckStatusDialog(String message) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message, 14)
                .setCancel("取消")
                .setConfirm("立即填写")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        pHome.jumpActivity(46);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onStart and later getIntent calls read the new extras
        // instead of the original launch ones.
        setIntent(intent);
        LogFactory.e("HomeActivity-------onNewIntent(Intent intent)-------》》》");
        // Refreshes the company before the settings so the settings request carries the company id
        // that was just chosen.
        upDataCompany();
        getComponySetting();
        // The home config is reloaded only when the new intent reports a company selection.
        if (intent.getBooleanExtra("selectcompany", false)) {
            Map<String, Object> mMap2 = new HashMap<>();
            mMap2.put("pageCode", "homePage");
            mMap2.put("proType", 1);
            mMap2.put("loginComId", MobileBussinessApplication.mUserInfoBean != null ? "" + MobileBussinessApplication.mUserInfoBean.getCompanyid() : "");
            mMap2.put("loginEmpId", MobileBussinessApplication.mUserInfoBean != null ? "" + MobileBussinessApplication.mUserInfoBean.getId() : "");
            DialogUtil.commonRequest(mMap2, context, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String orderEmail = getIntent().getStringExtra("order_email");
        LogFactory.e("HomeActivity--------------》》》" + orderEmail);
        // checkSMSToDetail is a one-shot flag cleared before launching, so returning to this
        // screen does not reopen the same order detail.
        if (!TextUtils.isEmpty(orderEmail) && MobileBussinessApplication.getApplication().checkSMSToDetail) {
            MobileBussinessApplication.getApplication().checkSMSToDetail = false;
            Intent intent = new Intent(this, CarOrderDetailActivity.class);
            intent.putExtra("orderNo", orderEmail);
            LogFactory.e("HomeActivity 22222--------------》》》" + orderEmail);
            startActivity(intent);

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogFactory.e("HomeActivity  onDestroy()--------------》》》");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addRecyclerViewOnScrollListener() {
        mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade range is twice the title bar height. Example: with a 100 px bar, topH
                // is 200, and scrollY 50 gives scale 0.25 and alpha 63 (255 × 0.25 = 63.75,
                // truncated).
                int topH = homeBgTitleRl.getHeight() * 2;
                // At the top the bar is fully transparent with white title text, light status-bar
                // icons and the white back arrow.
                if (scrollY <= 0) {
                    ImmersionBar.with(HomeActivity.this).statusBarView(R.id.top_view)
                            .statusBarDarkFont(false)
                            .init();
                    homeTitleTv.setTextColor(getColor(R.color.white));
                    homeTitleBack.setImageResource(R.mipmap.back);
                    homeBgTitleRl.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= topH) {
                    float scale = (float) scrollY / topH;
                    ImmersionBar.with(HomeActivity.this).barAlpha(scale).init();
                    float alp = 255 * scale;
                    homeBgTitleRl.setBackgroundColor(Color.argb((int) alp, 255, 255, 255));
                } else {
                    // Past the fade range the bar is opaque white, so the title, back icon and
                    // status-bar text switch to dark for contrast.
                    homeBgTitleRl.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    homeTitleTv.setTextColor(getColor(R.color.black333));
                    homeTitleBack.setImageResource(R.mipmap.icon_left_black_home);
                    //顶部状态栏背景
                    ImmersionBar.with(HomeActivity.this).statusBarColorTransform(R.color.white)
                            //顶部状态栏字体
                            .statusBarDarkFont(true)
                            .barAlpha(1)
                            .init();
                }
            }
        });
    }


    /**
     * Static entry point for callers that only have an INiceBack; it records the caller's name
     * under MvpActivity.ACTIVITY_FROM and starts this screen from the caller's context.
     */
    public static void launch(INiceBack at
    ) {
        Intent intent = new Intent();
        intent.setClass(at.getContext(), HomeActivity.class);
        intent.putExtra(MvpActivity.ACTIVITY_FROM, at.getMeName());
        at.getContext().startActivity(intent);
    }

    @Override
    protected void getData() {
    }
}
