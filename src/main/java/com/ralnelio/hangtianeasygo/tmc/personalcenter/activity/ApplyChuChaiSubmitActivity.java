/*
 * Collects a business-trip application and posts it to the server. The form holds travellers, a
 * trip date range, start, route and destination cities, optional flight, train and hotel rows, a
 * project, a budget subject, an approval rule, a reason, remarks and one attachment image. Picker
 * screens are opened with startActivityForResult, and onActivityResult writes each answer into the
 * shared fields and row lists, keyed by result code and request code. When travellers, dates,
 * cities or trip type change, getTravelAllowance asks the server for an allowance and refreshes
 * the totals. Submit runs its checks in a fixed order, merges train rows into the flight list,
 * builds one JSON map and opens a success screen on status 200.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.adapter.ChoseApproveLevelAdapter;
import com.ralnelio.hangtianeasygo.tmc.adapter.TravellerListAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.BusinessTypeBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.common.AddLsPsdNewActivity;
import com.ralnelio.hangtianeasygo.tmc.common.CityListActivity;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.ralnelio.hangtianeasygo.tmc.common.cityselectcommon.CitySelectActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.helper.DialogHelper;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.SubmintSucessActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ApplyAddHotelAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ApplyAddHotelRvAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ApplyAddPlaneAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ApplyAddPlaneRvAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ApplyAddTrainAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ApplyAddTrainRvAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.SubmitSpAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CountAllowanceBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformHotel;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformTravel;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.budget.BudgetProjectActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.budget.BudgetProjectBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.followers.FollowerPersonActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ApproveLevelBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AdminViewRuleUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.FastClickUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.MoneyTextWatcherUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.ButtomCameraPup;
import com.ralnelio.hangtianeasygo.tmc.views.MenuDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.ralnelio.hangtianeasygo.tmc.views.TypeButtomPup;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

/**
 * The ARouter path lets other modules open this screen by its route string instead of by class
 * reference.
 */
@Route(path = "/travel/ApplyChuChaiSubmitActivity")
public class ApplyChuChaiSubmitActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ApplyChuChaiSubmitActivity";
    private LinearLayout llSubmitChuChaiApply;
    private EditText etMoney;
    private EditText etReason;
    private EditText etBeiZhu;
    private TextView tvName;
    private TextView tvApplyStartTime;
    private TextView tvApplyEndTime;
    private TextView tvStartAddress;
    private TextView tvRouteAddress;
    private TextView tvDestination;
    private TextView tvTotalTime;
    private MyListView personListView;


    private ImageView ivAddPlane;
    private MyListView planeListView;
    private RecyclerView planeRecyclerView;
    private ApplyAddPlaneRvAdapter planeRvAdapter;
    private ApplyAddPlaneAdapter planeAdapter;
    private List<CrmAppformTravel> planeList;



    private ImageView ivAddTrain;
    private MyListView trainListView;
    private RecyclerView trainRecyclerView;
    private List<CrmAppformTravel> trainList;
    private ApplyAddTrainRvAdapter trainRvAdapter;
    private ApplyAddTrainAdapter trainAdapter;

    private ImageView ivAddHotel;
    private MyListView hotelListView;
    private RecyclerView hotelRecyclerView;
    private List<CrmAppformHotel> hotelList;
    private ApplyAddHotelRvAdapter hotelRvAdapter;
    private ApplyAddHotelAdapter hotelAdapter;
    private LinearLayout llPlane;
    private LinearLayout llTrain;
    private LinearLayout llHotel;
    private LinearLayout llYusuan;

    /**
     * Today's date, taken once when the activity is created. Every calendar picker is seeded with
     * it, so pickers open on today rather than on the chosen trip range.
     */
    private String date = TimeUtils.getToday();


    private TravellerListAdapter personAdapter;
    private TextView mSelectRuleTv;
    private LinearLayout mCcPersonAddImg;
    private RecyclerView mSubSpRv;
    private LinearLayout mCcAddLsLl;
    private View apply_chu_chai_line;
    /**
     * Comma-joined traveller names, rebuilt by getPersonNames just before submit and sent as
     * approvalempname.
     */
    private StringBuilder sb;
    /**
     * Comma-joined traveller ids, in the same order as the names in sb, sent as approvalempno.
     */
    private StringBuilder sb2;
    /**
     * Comma-joined traveller ids rebuilt by getPersonIds. They are sent as empIds in the allowance
     * query and handed to the budget picker. When the builder is empty, getTravelAllowance stops.
     */
    private StringBuilder personIdSb;
    private String personName;
    /**
     * Read from the launching intent with a default of 0 when the extra is absent.
     */
    private int mNewTravelFlag;
    private ChoseApproveLevelAdapter approveAdapter;
    private MyListView approveListView;
    private LinearLayout mApprovalXmLl;
    private TextView mSelectRuddleTv;
    private TextView mApplySelectXmTv;
    private TextView mApplyCcAllowanceTv;//补助
    private EditText mApplyCcYsEt;
    private TextView mApplyCcAllMoneyTv;
    private LinearLayout mOurApplyCcbzLl;
    private TextView mOurApplyAllowanceTv;
    private LinearLayout mApplyCcYsAllLl;
    private View mApply_chu_chai_line;
    private BasePopupView mPersonMPup;
    private LinearLayout mChuchaiTypeLayout;
    private TextView mChuchaiTypeTv;
    /**
     * Display name of the chosen trip type, sent as traveltype on submit. It stays null until a
     * type is picked in showChuchaiType.
     */
    private String mChuchaiType;
    /**
     * Id of the chosen trip type, sent as traveltype in the allowance query, whereas submit sends
     * the name held in mChuchaiType.
     */
    private String mChuchaiIds;
    private LinearLayout mYgbzLayout;
    private BasePopupView mMPup;
    private ButtomCameraPup mButtomCameraPup;
    /**
     * Result of the image picker. While it is null or empty, tapping the image opens the picker;
     * once it holds an item, the tap opens the viewer instead.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Compressed path of the first picked image. The viewer shows it and upDataPhoto reads it for
     * the Base64 upload.
     */
    private String mCompressPath;
    private RoundImageView mUpdataPicImg;
    private ImageView mChuchaiDeleteImg;
    /**
     * Data returned by the upload call, sent as path on submit. Deleting the picture clears it
     * together with the selection.
     */
    private String mSubUrls;
    /**
     * Trip types loaded at start. The type row is shown only when this list is non-empty, and
     * showChuchaiType does nothing while it is null or empty.
     */
    private List<BusinessTypeBean> mBusinessTypeBeanList;
    private EditText mChuchaSxbhEd;
    private LinearLayout mChuchaLxdhLl;
    /**
     * Matter number read from its edit text when submit is tapped. It is required only when
     * shixiangbianhao is "3".
     */
    private String matterno = "";
    /**
     * Start date string returned by the range calendar (request 49). It stays null until a range
     * is picked, and it bounds the dates of every flight, train and hotel row at submit.
     */
    private String startTime;
    private String endTime;
    /**
     * Whole days between trip start and end. Submit sends it plus one as traveldays, so a one-day
     * trip has 0 here and sends 1.
     */
    private int totalTime;
    /**
     * Last destination selection. It is passed back to the picker as selectcity so that the picker
     * opens with the previous choices ticked; the start and route lists below work the same way.
     */
    private ArrayList<CitiesBean.CityBean> destinationCities;
    private ArrayList<CitiesBean.CityBean> startCities;
    private ArrayList<CitiesBean.CityBean> routeCities;
    private ImageView routeCityDeleteImg;
    private LinearLayout startVsLl;
    private TextView routeCityNameTv;
    private ImageView routeCityNameImg;
    private LinearLayout llRouteAddress;
    private ArrayList<String> userIds = new ArrayList<>();
    private ArrayList<String> deptIds = new ArrayList<>();
    /**
     * Project id from the project picker (request 75). It stays 0 when no project is chosen and is
     * then sent as "0".
     */
    private int mXmSubId;
    /**
     * Budget subject id from the budget picker (request 76). While it is 0 and yusuanprojectinfo
     * is "1", getChuChaiApprove refuses to load rules.
     */
    private int mYsSubId;
    private String crmProjectId;
    private String budgetId;
    private String startCityTrainName;
    private String startCityAirCode;
    private String endCityAirCode;
    private String startCityTrainCode;
    private String endCityTrainCode;
    private String endCityTrainName;
    /**
     * Code of the most recent flight start and arrival pick. Each new pick overwrites them,
     * whichever row it was for.
     */
    private String fromCityCode = "";
    private String toCityCode = "";

    /**
     * Code of the most recent train start and arrival pick, overwritten on each pick like the
     * flight codes above.
     */
    private String fromTrainCityCode = "";
    private String toTrainCityCode = "";

    private String startCityAirName;
    private String endCityAirName;
    /**
     * Filled during submit with the index of each checked approval rule. If the map is still empty
     * after the scan, submission is blocked.
     */
    private Map<Integer, Boolean> approveFlagMap = new HashMap<>();
    /**
     * Approval rules parsed from the server. The list is null when rule mode is "2", when the
     * reply is empty or "[]", on a non-200 status and on failure. When tralvelapprove is "1",
     * submit needs this list to be non-empty.
     */
    private List<ApproveLevelBean> albs;
    private int approveStatus;
    /**
     * Id of the rule confirmed in the rule dialog. It is sent as approveid only while albs is
     * non-empty.
     */
    private int approveId;
    /**
     * Allowance from the last successful query, with -1 meaning none has arrived yet. While it is
     * -1, the budget watcher leaves the total untouched.
     */
    private int mAllowance = -1;
    private String hotelStartTime;
    private String hotelEndTime;
    private int budgetAmount = 0;
    /**
     * Travellers shown by personAdapter, seeded with the signed-in user in onCreate. It is changed
     * in place, followed by notifyDataSetChanged, rather than replaced.
     */
    private List<UserBean> personList;
    private LinearLayout applyReasonLl;
    //是否显示途径城市
    private boolean isShowRouteCity=false;
    private StringBuilder placeSb;
    private String startCityHotelCode;
    /**
     * Comma-joined city codes built by getMudidiCityNames. They are sent as beginwherecode,
     * targetwherecode and stopwherecode, and stay null until the matching picker returns.
     */
    private String mStartAddressCode;
    private String mEndAddressCode;
    private String mRouteAddressCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNewTravelFlag = getIntent().getIntExtra("newTravelFlag",0);
        // Views must be bound first. The lines below set layout managers on the three recycler
        // views, and iniListener registers on adapters, so calling either before iniViews would
        // hit null fields.
        iniViews();
        // Each transport list starts empty and its recycler view gets a vertical layout manager
        // now. The adapter is attached only when the first row is added in onClick.
        planeList = new ArrayList<>();
        planeAdapter = new ApplyAddPlaneAdapter(this, null);
        planeRvAdapter = new ApplyAddPlaneRvAdapter(this, null);
        planeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        trainList = new ArrayList<>();
        trainAdapter = new ApplyAddTrainAdapter(this, null);
        trainRvAdapter = new ApplyAddTrainRvAdapter(this, null);
        trainRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        hotelList = new ArrayList<>();
        hotelAdapter = new ApplyAddHotelAdapter(this, null);
        hotelRvAdapter = new ApplyAddHotelRvAdapter(this, null);
        hotelRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        personList = new ArrayList<>();
        // The signed-in user is the default first traveller. If the application holds no user this
        // adds null, which getPsg and setPsgList skip.
        personList.add(MobileBussinessApplication.mUserInfoBean);
        //出差人
        personAdapter = new TravellerListAdapter(this, personList, new TravellerListAdapter.OnPsgChangeListener() {
            @Override
            public void onPsgChange() {
                getTravelAllowance();
            }
        });
        personListView.setAdapter(personAdapter);
        // Must run after the three rv adapters above exist, because it sets listeners on them.
        iniListener();

        // Runs once at start. With no destination or dates chosen yet it returns early; real
        // queries come from the later picker results.
        getTravelAllowance();
        getBusinessType();
        // Hides the row for adding a temporary traveller when the user's addcustflage is "0" or
        // ifallowbook is 0. With no user info the row stays visible.
        if (MobileBussinessApplication.mUserInfoBean != null
                && ("0".equals(MobileBussinessApplication.mUserInfoBean.getAddcustflage())
                || MobileBussinessApplication.mUserInfoBean.getIfallowbook() == 0)) {
            mCcAddLsLl.setVisibility(View.GONE);
        }
        // Keeps the total in step with the budget field. With empsubsidy "1" the total is budget
        // plus allowance: 500 typed with an allowance of 300 shows 800, and before the first
        // allowance reply the total is not touched. Otherwise the total equals the budget alone.
        mApplyCcYsEt.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int budgetfee = StringToUtils.stringToInt(s.toString());
                if (MobileBussinessApplication.empsubsidy.equals("1")){
                    if (mAllowance != -1) {
                        mApplyCcAllMoneyTv.setText("" + (budgetfee + mAllowance));
                    }
                }else {
                    mApplyCcAllMoneyTv.setText("" + budgetfee);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Loads trip types once at start. A non-empty list shows the type row, an empty one hides it,
     * and a non-200 status only shows the server message.
     */
    private void getBusinessType() {
        DataManager.INSTANCE.getBusinessType().subscribe(new DialogObserver<Result<List<BusinessTypeBean>>>(context) {
            @Override
            public void onNext(Result<List<BusinessTypeBean>> result) {
                super.onNext(result);
                if (result.getStatus() == 200) {
                    mBusinessTypeBeanList = result.getData();
                    if (mBusinessTypeBeanList.size() > 0) {
                        mChuchaiTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        mChuchaiTypeLayout.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showTextToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Uploads the picked image as a Base64 string and keeps the returned data, as text, in
     * mSubUrls for submit. A non-200 reply leaves mSubUrls as it was and shows the server message.
     */
    private void upDataPhoto(String resourcePath) {
        DataManager.INSTANCE.getToUploadImg(imageToBase64(resourcePath)).subscribe(new DialogObserver<Result>(context) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getStatus() == 200) {
                    mSubUrls = result.getData().toString();
                } else {
                    ToastUtils.showTextToast(result.getMsg());
                }

            }
        });
    }

    /**
     * 图片转成base64字符串
     *
     * @param path 图片存放路径
     * @return base64字符串
     */
    public static String imageToBase64(String path) {
        // A null or empty path returns null without opening any file.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;

        // The buffer is sized from available() and filled with a single read. For encodeToString
        // the NO_CLOSE flag only matters to Base64 streams, so the text is encoded with the
        // default line breaks. Any exception leaves result null.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //以 NO_CLOSE 标志进行 Base64 编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released on the failure path as well; a
            // failure while closing is only printed.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }


    /**
     * Queries the travel allowance for the current travellers, trip range, cities and trip type,
     * and only when empsubsidy is "1". It returns silently while the destination or dates still
     * show their placeholder or no traveller is listed, so callers can invoke it at any time.
     */
    private void getTravelAllowance() {
        if (MobileBussinessApplication.empsubsidy.equals("1")){
            // Rebuilds personIdSb first, so the empty check and empIds reflect the travellers as
            // they are now.
            getPersonIds();
            // City names are shown joined by "/" and sent joined by ",".
            String start = tvDestination.getText().toString().replaceAll("/", ",");
            if (start.equals("请选择目的城市(可多选)")) {
                return;
            }
            // The route placeholder counts as no route and becomes an empty string.
            String startRoute=tvRouteAddress.getText().toString().equals("请选择途经城市(可多选)")?"":tvRouteAddress.getText().toString().replaceAll("/", ",");
            // Destination and route are joined by a comma. Destination "A/B" with no route gives
            // "A,B," with a trailing comma; with route "C" it gives "A,B,C".
            String targetwhere=start+","+startRoute;
            if (StringUtils.isEmpty(personIdSb)) {
                return;
            }
            // Tests the label rather than startTime. startTime stays null until the range picker
            // returns, and the label reverts to its placeholder when a reversed range was picked.
            if (tvApplyStartTime.getText().toString().equals("请选择出差时间")) {
                return;
            }
            Map map = new HashMap();
            map.put("travelstart", startTime);
            map.put("travelend", endTime);
            map.put("targetwhere", targetwhere);
            map.put("empIds", personIdSb);
            // The trip-type id, which is null until a type is chosen.
            map.put("traveltype", mChuchaiIds);
            map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null
                    ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
            // On status 200 the count is stored in mAllowance, shown in both allowance labels, and
            // the total is recomputed from the budget field the same way the watcher does it.
            // Other statuses and failures leave the previous values on screen.
            RetrofitUtil.getCountAllowance(context, AppUtils.getJson(map), CountAllowanceBean.class, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
                    if (status == 200) {
                        CountAllowanceBean countAllowanceBean = (CountAllowanceBean) obj;
                        mAllowance = countAllowanceBean.getAllowanceCount();
                        mApplyCcAllowanceTv.setText("" + mAllowance);
                        mOurApplyAllowanceTv.setText("" + mAllowance);
                        int budgetfee = StringToUtils.stringToInt(mApplyCcYsEt.getText().toString());
                        mApplyCcAllMoneyTv.setText("" + (budgetfee + mAllowance));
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

    @Override
    protected void initData() {
        // Colours the status bar and fits the layout below it. keyboardEnable lets ImmersionBar
        // adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Fetches the approval rules that apply to the current travellers and shows them in a bottom
     * menu dialog. Confirming stores the chosen rule's id, shows its name and lists its approvers
     * horizontally. albs is cleared whenever rules cannot be used, which is what submit checks
     * later.
     */
    private void getChuChaiApprove() {
        ArrayList user_ids = new ArrayList();
        ArrayList dept_ids = new ArrayList();
        // An empty traveller list stops here with a toast and leaves albs unchanged.
        if (personList.size() > 0) {
            for (int i = 0; i < personList.size(); i++) {
                user_ids.add(personList.get(i).getId() + "");
                dept_ids.add(personList.get(i).getDeptid() + "");
            }
        } else {
            ToastUtils.showTextToast("请选择出差人");
            return;
        }
        Log.d("cdcd", MobileBussinessApplication.tralvelapprove);
        // Rule mode "2" fetches nothing and clears albs. Submit demands a rule only in mode "1".
        if (MobileBussinessApplication.tralvelapprove.equals("2")) {
            albs = null;
            return;
        }
        // With budget projects switched on, a budget subject must be chosen first, because its id
        // is part of the rule query.
        if (MobileBussinessApplication.yusuanprojectinfo.equals("1") && mYsSubId == 0) {
            ToastUtils.showTextToast("请选择预算科目");
            return;
        }
        Map map = new HashMap();
        // The signed-in user's id is appended after the travellers' ids with no matching
        // department id. Two travellers therefore give three user ids and two department ids.
        user_ids.add(String.valueOf(MobileBussinessApplication.mUserInfoBean != null
                ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null
                ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("userids", user_ids);
        map.put("deptids", dept_ids);
        // Sends 0 when no budget subject has been chosen, which can only get this far when
        // yusuanprojectinfo is not "1".
        map.put("budgetId", mYsSubId);//预算科目ID
        RetrofitUtil.approveChuChaiApply(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object obj) {
                if (status == 200) {
                    // Null data or an empty JSON array means no rule applies, so albs is cleared
                    // and submit will refuse when rules are required.
                    if (bean.getData() != null && !bean.getData().equals("[]")) {
                        Type listType = new TypeToken<List<ApproveLevelBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Parsed with Gson into ApproveLevelBean entries. Submit later reads the
                        // isCheck flags from the entries held in this field.
                        albs = gson.fromJson(bean.getData(), listType);
                        if (albs != null) {
                            new MenuDialog.Builder(ApplyChuChaiSubmitActivity.this)
                                    // 设置列表的数据
                                    .setDialogHeight(albs.size() > 5 ? true : false)
                                    .setCancel("")
                                    .setBeanList(albs)
                                    // 设置点击监听
                                    .setListener(new MenuDialog.OnListener() {
                                        @Override
                                        public void onConfirm(Dialog dialog, List<ApproveLevelBean> albs) {
                                            // Every checked rule is applied in turn. With several
                                            // checked, the id, name and approver list of the last
                                            // one remain.
                                            for (int i = 0; i < albs.size(); i++) {
                                                if (albs.get(i).isCheck()) {
                                                    approveId = albs.get(i).getId();
                                                    mSelectRuleTv.setText(albs.get(i).getName());
                                                    mSelectRuleTv.setTextColor(getResources().getColor(R.color.black333));
                                                    // Shows the approvers of the chosen rule in a
                                                    // horizontal list under the rule label.
                                                    SubmitSpAdapter adapter = new SubmitSpAdapter(R.layout.item_submint_sp, albs.get(i).getShenpirens());
                                                    LinearLayoutManager spManager = new LinearLayoutManager(ApplyChuChaiSubmitActivity.this);
                                                    spManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                    mSubSpRv.setLayoutManager(spManager);
                                                    mSubSpRv.setAdapter(adapter);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel(Dialog dialog) {


                                        }

                                        @Override
                                        public void onSelected(Dialog dialog, int position, String text) {
                                        }

                                    })
                                    // 设置 Dialog 动画
                                    .setGravity(Gravity.BOTTOM)
                                    .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                                    .show();
                        } else {
                            // Reached when Gson yields null for non-empty data; albs then stays
                            // null.
                            ToastUtils.showTextToast("请先选择预算项目");
                        }
                    } else {
                        albs = null;
                    }
                } else {
                    // A non-200 status clears albs, so submit will report that no rules were
                    // obtained.
                    albs = null;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed request also clears albs, with the same effect on submit as a non-200
                // status.
                albs = null;
                return false;
            }
        });

    }

    /**
     * Binds the view fields, routes taps to this activity's onClick and sets section visibility
     * from the company flags in MobileBussinessApplication. It ends by building the camera popup,
     * so the popup exists before any image tap.
     */
    private void iniViews() {
        mChuchaLxdhLl = findViewById(R.id.chucha_sxdh_ll);
        mChuchaSxbhEd = findViewById(R.id.chucha_sxbh_ed);
        tvApplyStartTime = findViewById(R.id.apply_tv_start_time);
        tvTotalTime = findViewById(R.id.apply_tv_total_time);
        tvDestination = findViewById(R.id.tv_destination);
        personListView = findViewById(R.id.chuchai_person_listview);
        ivAddPlane = findViewById(R.id.iv_add_plane);
        planeListView = findViewById(R.id.add_plane_listview);
        planeRecyclerView = findViewById(R.id.add_plane_rv);
        ivAddTrain = findViewById(R.id.iv_add_train);
        trainListView = findViewById(R.id.add_train_listview);
        trainRecyclerView = findViewById(R.id.add_train_rv);
        ivAddHotel = findViewById(R.id.iv_add_hotel);
        hotelListView = findViewById(R.id.add_hotel_listview);
        hotelRecyclerView = findViewById(R.id.add_hotel_rv);
        RelativeLayout mApprovalRuleLayout = findViewById(R.id.submit_approval_rl);
        View mApprovalRuleLine = findViewById(R.id.submit_approval_rl_line);
        etMoney = findViewById(R.id.et_money);
        etReason = findViewById(R.id.et_chuchai_reason);
        etBeiZhu = findViewById(R.id.et_chuchai_beizhu);
        llSubmitChuChaiApply = findViewById(R.id.submit_chuchai_apply);
        approveListView = findViewById(R.id.approve_chose_lv);
        llPlane = findViewById(R.id.ll_plane);
        llTrain = findViewById(R.id.ll_train);
        llHotel = findViewById(R.id.ll_hotel);
        llYusuan = findViewById(R.id.ll_yusuan);
        mApprovalRuleLayout.setOnClickListener(this);
        mSelectRuleTv = findViewById(R.id.select_rule_tv);
        mCcPersonAddImg = findViewById(R.id.cc_apply_person_add_img);
        mCcAddLsLl = findViewById(R.id.cc_apply_add_ls_ll);
        mSubSpRv = findViewById(R.id.submit_sp_rv);
        mApprovalXmLl = findViewById(R.id.submit_approval_xm_ll);
        mSelectRuddleTv = findViewById(R.id.select_ruddle_tv);
        mApplySelectXmTv = findViewById(R.id.apply_select_xm_tv);
        mApplyCcAllowanceTv = findViewById(R.id.apply_cc_allowance_tv);
        mApplyCcYsEt = findViewById(R.id.apply_cc_ys_et);
        mApplyCcAllMoneyTv = findViewById(R.id.apply_cc_all_money_tv);
        RelativeLayout mApprovalRuleLayout2 = findViewById(R.id.submit_approval_rddl);
        mOurApplyCcbzLl = findViewById(R.id.our_apply_ch_ccbz_ll);
        mOurApplyAllowanceTv = findViewById(R.id.our_apply_cc_allowance_tv);
        mApplyCcYsAllLl = findViewById(R.id.apply_cc_ys_all_ll);
        mApply_chu_chai_line = findViewById(R.id.apply_chu_chai_line);
        final ImageView mYgJlTripImg = findViewById(R.id.yg_jl_trip_img);
        mChuchaiTypeLayout = findViewById(R.id.submit_chuchai_type_layout);
        mUpdataPicImg = findViewById(R.id.updata_pic_img);
        mChuchaiDeleteImg = findViewById(R.id.chuchai_delete_img);
        mChuchaiTypeTv = findViewById(R.id.submit_chuchai_type_tv);
        mYgbzLayout = findViewById(R.id.ygbz_layout);
        applyReasonLl =  findViewById(R.id.apply_reason_ll);
        LinearLayout mApplyAllTripLl = findViewById(R.id.apply_all_trip_ll);
        LinearLayout mApplyAttachmentLl = findViewById(R.id.apply_attachment_ll);
        final ImageView mYgImg = findViewById(R.id.yg_img);
        TitleView mTrainListTitle = findViewById(R.id.train_list_title);
        tvStartAddress = findViewById(R.id.tv_start_address);
        tvRouteAddress = findViewById(R.id.tv_route_address);

        // The train section title comes from the application's busTrip text.
        mTrainListTitle.setTitle(MobileBussinessApplication.busTrip);
        //途经城市
        startVsLl =  findViewById(R.id.route_city_vs_ll);
        routeCityNameImg =  findViewById(R.id.route_city_name_img);
        routeCityNameTv =  findViewById(R.id.route_city_name_tv);
        llRouteAddress =  findViewById(R.id.ll_route_address);
        routeCityDeleteImg =  findViewById(R.id.route_city_delete_img);
        startVsLl.setOnClickListener(this);
        routeCityDeleteImg.setOnClickListener(this);

        mYgImg.setOnClickListener(this);
        tvStartAddress.setOnClickListener(this);
        tvRouteAddress.setOnClickListener(this);
        mChuchaiDeleteImg.setOnClickListener(this);
        mUpdataPicImg.setOnClickListener(this);
        mChuchaiTypeLayout.setOnClickListener(this);
        planeRecyclerView.setNestedScrollingEnabled(false);
        mApprovalRuleLayout2.setOnClickListener(this);
        mCcPersonAddImg.setOnClickListener(this);
        mCcAddLsLl.setOnClickListener(this);
        mApprovalXmLl.setOnClickListener(this);

        trainRecyclerView.setNestedScrollingEnabled(false);
        hotelRecyclerView.setNestedScrollingEnabled(false);
        mYgJlTripImg.setOnClickListener(this);
        etMoney.setOnClickListener(this);
        // etMoney gets its own watcher, separate from the budget field that drives the total.
        etMoney.addTextChangedListener(new MoneyTextWatcherUtil(etMoney));
        mChuchaSxbhEd.setOnClickListener(this);
        etReason.setOnClickListener(this);
        etBeiZhu.setOnClickListener(this);
        tvApplyStartTime.setOnClickListener(this);
        tvDestination.setOnClickListener(this);
        ivAddPlane.setOnClickListener(this);
        ivAddTrain.setOnClickListener(this);
        ivAddHotel.setOnClickListener(this);
        llSubmitChuChaiApply.setOnClickListener(this);

        // Matter number row: hidden for "1", shown for "2" and "3". Only "3" makes the number
        // required at submit, and any other value leaves the layout default.
        if (MobileBussinessApplication.shixiangbianhao.equals("1")) {
            mChuchaLxdhLl.setVisibility(View.GONE);
        } else if (MobileBussinessApplication.shixiangbianhao.equals("2")) {
            mChuchaLxdhLl.setVisibility(View.VISIBLE);
        } else if (MobileBussinessApplication.shixiangbianhao.equals("3")) {
            mChuchaLxdhLl.setVisibility(View.VISIBLE);
        }
        // The approval rule row shows only for "1". Any other value hides the row and both of its
        // separator lines.
        if (MobileBussinessApplication.tralvelapprove.equals("1")) {
            mApprovalRuleLayout.setVisibility(View.VISIBLE);
            mApprovalRuleLayout.setVisibility(View.VISIBLE);
        } else {
            mApprovalRuleLayout.setVisibility(View.GONE);
            mApply_chu_chai_line.setVisibility(View.GONE);
            mApprovalRuleLine.setVisibility(View.GONE);
        }
        // With budget projects on ("1"), the budget block replaces the plain allowance row.
        // Otherwise the allowance row shows only when empsubsidy is "1".
        if (MobileBussinessApplication.yusuanprojectinfo.equals("1")) {
            mApplyCcYsAllLl.setVisibility(View.VISIBLE);
            mOurApplyCcbzLl.setVisibility(View.GONE);
        } else {
            mApplyCcYsAllLl.setVisibility(View.GONE);
            if (MobileBussinessApplication.empsubsidy.equals("1")) {
                mOurApplyCcbzLl.setVisibility(View.VISIBLE);
            }else {
                mOurApplyCcbzLl.setVisibility(View.GONE);
            }
        }
        // Project row: shown for "1" and "3", hidden for "2". Only "1" makes a project required at
        // submit.
        if (MobileBussinessApplication.projectinfo.equals("1")) {
            mApprovalXmLl.setVisibility(View.VISIBLE);
        } else if (MobileBussinessApplication.projectinfo.equals("2")) {
            mApprovalXmLl.setVisibility(View.GONE);
        } else if (MobileBussinessApplication.projectinfo.equals("3")) {
            mApprovalXmLl.setVisibility(View.VISIBLE);
        }
        // The estimated-allowance area follows the same empsubsidy flag that gates the allowance
        // query.
        if (MobileBussinessApplication.empsubsidy.equals("1")) {
            mYgbzLayout.setVisibility(View.VISIBLE);
        } else {
            mYgbzLayout.setVisibility(View.GONE);
        }
        //原因
        AdminViewRuleUtil.INS.initTravelReasonstr(applyReasonLl);

        // When all three flags are "0" the whole trip section is hidden. Otherwise each of the
        // flight, train and hotel sections hides on its own "0".
        if (MobileBussinessApplication.showair.equals("0") && MobileBussinessApplication.showtrain.equals("0") && MobileBussinessApplication.showhotel.equals("0")) {
            mApplyAllTripLl.setVisibility(View.GONE);
        } else {
            mApplyAllTripLl.setVisibility(View.VISIBLE);
            if (MobileBussinessApplication.showair.equals("0")) {
                llPlane.setVisibility(View.GONE);
            } else {
                llPlane.setVisibility(View.VISIBLE);
            }

            if (MobileBussinessApplication.showtrain.equals("0")) {
                llTrain.setVisibility(View.GONE);
            } else {
                llTrain.setVisibility(View.VISIBLE);
            }

            if (MobileBussinessApplication.showhotel.equals("0")) {
                llHotel.setVisibility(View.GONE);
            } else {
                llHotel.setVisibility(View.VISIBLE);
            }
        }
        // The attachment section hides only on "0".
        if (MobileBussinessApplication.applyattachment.equals("0")) {
            mApplyAttachmentLl.setVisibility(View.GONE);
        } else {
            mApplyAttachmentLl.setVisibility(View.VISIBLE);
        }

        setOnClick();
    }

    /**
     * Routes taps inside rows to pickers and tags each intent with the row position, so
     * onActivityResult writes the answer into the same row. Flight cities come back under 47 and
     * flight dates under 48. Train uses 52 and 53. Hotel check-in uses 54, check-out 55 and city
     * 56.
     */
    private void iniListener() {
        planeRvAdapter.setOnTextViewClickListener(new ApplyAddPlaneRvAdapter.OnTextViewClickListener() {
            @Override
            public void onContent(int position, int index) {
                // Index 0 is the start city, 1 the arrival city, and anything else the date. Both
                // city picks share request 47; the index travels in the bundle, and the result
                // handler reads it back to tell them apart.
                if (index == 0) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CityListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    bundle.putString("from", "air");
                    bundle.putString("cityCode", "");
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 47);
                } else if (index == 1) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CityListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putString("from", "air");
                    bundle.putString("cityCode", "");
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 47);
                } else {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    // The date picker opens on today. The chosen date is checked against the trip
                    // range only at submit.
                    intent.putExtra("KEY_SELECTED_DATE_1", date);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 48);
                }
            }
        });

        trainRvAdapter.setOnTrainTextViewClickListener(new ApplyAddTrainRvAdapter.OnTrainTextViewClickListener() {
            @Override
            public void onContent(int position, int index) {
                // Same layout as the flight rows: indexes 0 and 1 pick the two cities under 52,
                // and any other index picks the date under 53.
                if (index == 0) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CityListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    bundle.putString("from", "train");
                    bundle.putString("cityCode", "");
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 52);
                } else if (index == 1) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CityListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putString("from", "train");
                    bundle.putString("cityCode", "");
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 52);
                } else {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    intent.putExtra("KEY_SELECTED_DATE_1", date);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 53);
                }
            }
        });

        hotelRvAdapter.setOnHotelTextViewClickListener(new ApplyAddHotelRvAdapter.OnHotelTextViewClickListener() {
            @Override
            public void onContent(int position, int index) {
                // Hotel rows use the indexes the other way round: 0 and 1 are check-in and
                // check-out dates, and any other index is the city.
                if (index == 0) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    intent.putExtra("KEY_SELECTED_DATE_1", date);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 54);
                } else if (index == 1) {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CldActivity.class);
                    intent.putExtra("KEY_SELECTED_DATE_1", date);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 55);
                } else {
                    Intent intent = new Intent(ApplyChuChaiSubmitActivity.this, CityListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    bundle.putString("from", "hotel");
                    bundle.putString("cityCode", "");
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 56);
                }

            }
        });

    }

    /**
     * Creates the bottom camera popup once; showCamera reuses this instance. Its listener only
     * logs the key it receives.
     */
    private void setOnClick() {
        //选择照片
        mButtomCameraPup = new ButtomCameraPup(
                context, this, 500, new ButtomCameraPup.onListener() {
            @Override
            public void OnListener(String key_value) {
                Log.d("xsdsd", key_value);
            }
        });
    }


    /**
     * The single click handler for the views registered in iniViews. The pickers, row additions
     * and the submission all start here.
     */
    @Override
    public void onClick(View v) {
        Map map;
        switch (v.getId()) {
            // Clears the picked image, its compressed path and the uploaded path together, so
            // submit sends no attachment, and restores the placeholder picture.
            case R.id.chuchai_delete_img:
                if (mSelectList.size() > 0) {
                    mChuchaiDeleteImg.setVisibility(View.GONE);
                    mSelectList = null;
                    mCompressPath = null;
                    mSubUrls = null;
                    mUpdataPicImg.setImageResource(R.mipmap.apply_add_pic_bg);
                }
                break;
            case R.id.updata_pic_img:
                //选择照片
                KeyboardUtils.hideSoftInput(this);
                // With no image yet, API 23 and later request camera and storage first, and the
                // popup opens from the grant callback. Older versions open the popup directly.
                if (mSelectList == null || mSelectList.size() == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getrePermission();
                    } else {
                        showCamera();
                    }
                } else if (StringUtils.isEmpty(mCompressPath)) {
                    return;
                } else {
                    //点击图片查看大图
                    showPicPhoto();
                }
                break;
            case R.id.submit_chuchai_type_layout:
                //显示出差类型
                showChuchaiType();
                break;
            // Opens a two-date calendar with both dates preset to today. The range comes back
            // under request 49 with result code 9.
            case R.id.apply_tv_start_time://选择出差日期
                Intent intent = new Intent(this, CldActivity.class);
                intent.putExtra("KEY_ISSINGLE", false);
                intent.putExtra("KEY_SELECTED_DATE_1", TimeUtils.getDateByCostDays(date, 0, "yyyy-MM-dd"));
                intent.putExtra("KEY_SELECTED_DATE_2", TimeUtils.getDateByCostDays(date, 0, "yyyy-MM-dd"));
                intent.putExtra("KEY_FIRST_TAG", "去程");
                intent.putExtra("KEY_SECOND_TAG", "返程");
                intent.putExtra("KEY_CC", 2);
                startActivityForResult(intent, 49);
                break;
            // Multi-choice city picker preloaded with the previous route selection; the answer
            // comes back under 512.
            case R.id.tv_route_address:
                Intent intentRouteAddress = new Intent(this, CitySelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                bundle.putString("from", "hotel");
                bundle.putString("cityCode", "");
                bundle.putBoolean("isMutiChose", true);
                bundle.putSerializable("selectcity",routeCities);
                intentRouteAddress.putExtra("bundle", bundle);
                startActivityForResult(intentRouteAddress, 512);
                break;
            // Start-city picker, multi-choice and preloaded with the previous start selection; the
            // answer comes back under 511.
            case R.id.tv_start_address:
                Intent intentStartAddress = new Intent(this, CitySelectActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", 0);
                bundle1.putString("from", "hotel");
                bundle1.putString("cityCode", "");
                bundle1.putBoolean("isMutiChose", true);
                bundle1.putSerializable("selectcity",startCities);
                intentStartAddress.putExtra("bundle", bundle1);
                startActivityForResult(intentStartAddress, 511);

                break;
            // Destination picker; the answer comes back under 51 and triggers an allowance query.
            case R.id.tv_destination:
                Intent intentDestination = new Intent(this, CitySelectActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("index", 0);
                bundle2.putString("from", "hotel");
                bundle2.putString("cityCode", "");
                bundle2.putBoolean("isMutiChose", true);
                bundle2.putSerializable("selectcity",destinationCities);
                intentDestination.putExtra("bundle", bundle2);
                startActivityForResult(intentDestination, 51);
                break;
            // The traveller picker reuses request code 47, the same as the flight city picker. Its
            // reply is recognised by result code 10 alone. When isAllowBook returns false, only a
            // toast is shown.
            case R.id.cc_apply_person_add_img:
                //选择出差人
                Map<String, Object> m = new HashMap<>();
                LogUtils.d("MobIfallowbook", "MobIfallowbook():" + MobileBussinessApplication.mUserInfoBean.getIfallowbook());
                if(isAllowBook()){
                    m.put("selectPersonanList", personList);
                    m.put("from", "submit");
                    UiManager.switcher(this, m, FollowerPersonActivity.class, 47);
                }else {
                    ToastUtils.showTextToast("没有权限选择其他出差人");
                }
                break;
            // Hides the route row, re-enables the add button and restores the placeholder.
            // getTravelAllowance and submit treat that placeholder as no route.
            case R.id.route_city_delete_img:
                //删除途经城市
                isShowRouteCity=false;
                llRouteAddress.setVisibility(View.GONE);
                startVsLl.setEnabled(true);
                routeCityNameImg.setImageResource(R.mipmap.icon_cc_ls_add_blue);
                routeCityNameTv.setTextColor(getResources().getColor(R.color.common_blue_f6));

                //清除途经城市
                tvRouteAddress.setText("请选择途经城市(可多选)");
                tvRouteAddress.setTextColor(getResources().getColor(R.color.travel_colors_d8));
                break;
            // The add button works once. isShowRouteCity and the disabled state keep it inactive
            // until the delete icon re-enables it.
            case R.id.route_city_vs_ll:
                //点击添加途经城市
                if (!isShowRouteCity) {
                    isShowRouteCity = true;
                    llRouteAddress.setVisibility(View.VISIBLE);
                    startVsLl.setEnabled(false);
                    routeCityNameTv.setTextColor(getResources().getColor(R.color.color_dcdcdc));
                    routeCityNameImg.setImageResource(R.mipmap.icon_apply_no_add);
                }
                break;
            // New rows carry placeholder labels. Submit compares against these exact strings to
            // find unfilled rows, so the texts here and in the checks must match. travelby marks
            // the row as a flight once train rows are merged into the same list.
            case R.id.iv_add_plane:
                //添加机票行程
                CrmAppformTravel crmAppformTravel1 = new CrmAppformTravel();
                crmAppformTravel1.setBegincityname("出发城市");
                crmAppformTravel1.setStopcityname("到达城市");
                crmAppformTravel1.setBegintime("出发时间");
                crmAppformTravel1.setTravelbegin("");
                crmAppformTravel1.setTravelstop("");
                crmAppformTravel1.setTravelby("air");
                planeList.add(crmAppformTravel1);
                // The adapter is set again on every add, which also attaches it the first time.
                planeRvAdapter.setRefreshDatas(planeList);
                planeRecyclerView.setAdapter(planeRvAdapter);
                break;
            // Train rows use the same placeholders as flight rows and are marked "train" so they
            // stay distinguishable after the merge in getTravels.
            case R.id.iv_add_train:
                CrmAppformTravel crmAppformTravel2 = new CrmAppformTravel();
                crmAppformTravel2.setBegincityname("出发城市");
                crmAppformTravel2.setStopcityname("到达城市");
                crmAppformTravel2.setBegintime("出发时间");
                crmAppformTravel2.setTravelbegin("");
                crmAppformTravel2.setTravelstop("");
                crmAppformTravel2.setTravelby("train");
                trainList.add(crmAppformTravel2);
                trainRvAdapter.setRefreshDatas(trainList);
                trainRecyclerView.setAdapter(trainRvAdapter);
                break;
            // Hotel placeholders are compared both in the submit checks and in the nights
            // calculation under results 54 and 55.
            case R.id.iv_add_hotel:
                CrmAppformHotel crmAppformHotel = new CrmAppformHotel();
                crmAppformHotel.setCityname("城市");
                crmAppformHotel.setStarttime("住店时间");
                crmAppformHotel.setEndtime("离店时间");
                crmAppformHotel.setSleepby("hotel");
                hotelList.add(crmAppformHotel);
                hotelRvAdapter.setRefreshDatas(hotelList);
                hotelRecyclerView.setAdapter(hotelRvAdapter);
                break;
            // Budget subject picker (type 2), given the current traveller ids; its answer comes
            // back as result 77 under request 76.
            case R.id.submit_approval_rddl:
                getPersonIds();
                Map<String, Object> m1 = new HashMap<>();
                m1.put("type", 2);
                m1.put("personIdSb", personIdSb);
                UiManager.switcher(this, m1, BudgetProjectActivity.class, 76);
                break;
            // Fetches rules anew on each tap, so a change of travellers or budget subject is
            // reflected.
            case R.id.submit_approval_rl://审批规则
                getChuChaiApprove();
                break;
            // Project picker (type 1); its answer comes back as result 77 under request 75.
            case R.id.submit_approval_xm_ll:
                Map<String, Object> m2 = new HashMap<>();
                m2.put("type", 1);
                UiManager.switcher(this, m2, BudgetProjectActivity.class, 75);
                break;
            case R.id.et_chuchai_reason:
                etReason.setCursorVisible(true);
                etReason.requestFocus();
                etReason.setFocusableInTouchMode(true);
                break;
            // Temporary traveller form; its answer comes back as result 78 under request 79.
            case R.id.cc_apply_add_ls_ll:
                UiManager.switcher(this, AddLsPsdNewActivity.class, 79);
                break;
            // Checks run in this order: trip range, travellers, flight rows, train rows, hotel
            // rows, matter number, project, budget subject, destination, start city, approval rule
            // and reason. Most failing checks show a toast and return before anything is posted.
            case R.id.submit_chuchai_apply://提交出差申请单
                // Repeated taps within the fast-click window are ignored, so one tap posts once.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                matterno = mChuchaSxbhEd.getText().toString();
                // Holds label text that is only compared with the placeholder; the project and
                // budget ids actually sent come from mXmSubId and mYsSubId.
                crmProjectId = mApplySelectXmTv.getText().toString();
                budgetId = mSelectRuddleTv.getText().toString();
                int budgetfee = StringToUtils.stringToInt(mApplyCcYsEt.getText().toString());
                // The placeholder label means no valid range has been chosen.
                if (!tvApplyStartTime.getText().toString().equals("请选择出差时间")) {
                    // Whole-day gap between trip end and start; a negative value means the end is
                    // earlier than the start.
                    long dates = (TimeUtils.getDateFormatToLong(this.endTime) -
                            TimeUtils.getDateFormatToLong(this.startTime)) / 60 / 60 / 24;
                    if ((int) dates < 0){
                        ToastUtils.showTextToast("出差申请的开始时间不能大于结束时间");
                    } else {
                        if (personList.size() <= 0) {
                            ToastUtils.showTextToast("请选择出差人");
                            return;
                        }

                        // A flight row fails if a placeholder remains, if its departure date lies
                        // outside the trip range (both ends inclusive), or if its two city names
                        // match. On a trip from day 1 to day 5, a day 5 departure passes and day 6
                        // fails. Passing rows get the trip end as stop time before the same-city
                        // test.
                        if (planeList.size() > 0) {
                            for (int i = 0; i < planeList.size(); i++) {
                                if (planeList.get(i).getBegincityname().equals("出发城市") || planeList.get(i).getStopcityname().equals("到达城市") || planeList.get(i).getBegintime().equals("出发时间")) {
                                    ToastUtils.showTextToast("您未选择飞机的出发城市/到达城市/出发时间");
                                    return;
                                } else if (!(TimeUtils.getDateFormatToLong(planeList.get(i).getBegintime()) >= TimeUtils.getDateFormatToLong(this.startTime) &&
                                        TimeUtils.getDateFormatToLong(planeList.get(i).getBegintime()) <= TimeUtils.getDateFormatToLong(this.endTime))) {
                                    ToastUtils.showTextToast("飞机的出发日期不在出差日期范围内，请重新选择");
                                    return;
                                } else {
                                    planeList.get(i).setStoptime(this.endTime);
                                    if (planeList.get(i).getBegincityname().equals(planeList.get(i).getStopcityname())) {
                                        ToastUtils.showTextToast("机票的出发城市和到达城市不能相同");
                                        return;
                                    }
                                }
                            }
                        }

                        // Train rows follow exactly the flight rules, including the stop time set
                        // to the trip end.
                        if (trainList.size() > 0) {
                            for (int i = 0; i < trainList.size(); i++) {
                                if (trainList.get(i).getBegincityname().equals("出发城市") || trainList.get(i).getStopcityname().equals("到达城市") || trainList.get(i).getBegintime().equals("出发时间")) {
                                    ToastUtils.showTextToast("您未选择火车的出发城市/到达城市/出发时间");
                                    return;
                                } else if (!(TimeUtils.getDateFormatToLong(trainList.get(i).getBegintime()) >= TimeUtils.getDateFormatToLong(this.startTime) &&
                                        TimeUtils.getDateFormatToLong(trainList.get(i).getBegintime()) <= TimeUtils.getDateFormatToLong(this.endTime))) {
                                    ToastUtils.showTextToast("火车的出发日期不在出差日期范围内，请重新选择");
                                    return;
                                } else {
                                    trainList.get(i).setStoptime(this.endTime);
                                    if (trainList.get(i).getBegincityname().equals(trainList.get(i).getStopcityname())) {
                                        ToastUtils.showTextToast("火车票的出发城市和到达城市不能相同");
                                        return;
                                    }
                                }
                            }
                        }

                        // A hotel row needs check-in on or after the trip start and check-out on
                        // or before the trip end. The night count was already validated when the
                        // dates were picked.
                        if (hotelList.size() > 0) {
                            for (int i = 0; i < hotelList.size(); i++) {
                                if (hotelList.get(i).getCityname().equals("城市") || hotelList.get(i).getStarttime().equals("住店时间") || hotelList.get(i).getEndtime().equals("离店时间")) {
                                    ToastUtils.showTextToast("您未选择酒店的入住城市/住店时间/离店时间");
                                    return;
                                } else if (!(TimeUtils.getDateFormatToLong(hotelList.get(i).getStarttime()) >= TimeUtils.getDateFormatToLong(this.startTime) &&
                                        TimeUtils.getDateFormatToLong(hotelList.get(i).getEndtime()) <= TimeUtils.getDateFormatToLong(this.endTime))) {
                                    ToastUtils.showTextToast("酒店的入住日期或离店日期不在出差日期范围内，请重新选择");
                                    return;
                                }
                            }
                        }
                        // Mode "3" makes the matter number required; whitespace alone still counts
                        // as filled.
                        if (MobileBussinessApplication.shixiangbianhao.equals("3")) {
                            if (StringUtils.isEmpty(matterno)) {
                                ToastUtils.showTextToast("请填写事项单号");
                                return;
                            }
                        }
                        if (MobileBussinessApplication.projectinfo.equals("1")) {
                            if (crmProjectId.equals("选择项目")) {
                                ToastUtils.showTextToast("请选择项目");
                                return;
                            }
                        }
                        // Compares the budget label with its placeholder text, which changes only
                        // when the budget picker returns.
                        if (MobileBussinessApplication.yusuanprojectinfo.equals("1")) {
                            if (mSelectRuddleTv.getText().equals("选择预算科目")) {
                                ToastUtils.showTextToast("请选择预算科目");
                                return;
                            }
                        }
                    }
                } else {
                    ToastUtils.showTextToast("您还未选择开始时间或者结束时间");
                    return;
                }
                // The placeholder contains no "/", so the replacement leaves it unchanged and the
                // comparison still finds it.
                if (tvDestination.getText().toString().replaceAll("/", ",").equals("请选择目的城市(可多选)")) {
                    ToastUtils.showTextToast("请填写目的城市");
                    return;
                }
                if (tvStartAddress.getText().toString().equals("请选择出发城市")){
                    ToastUtils.showTextToast("请填写出发城市");
                    return;
                }
                // Rules are required only in mode "1". In that mode, a list that was never loaded
                // or came back empty blocks submission before the checked-rule scan.
                if ( MobileBussinessApplication.tralvelapprove.equals("1")) {
                    if (albs == null || albs.size() <= 0) {
                        ToastUtils.showTextToast("未获取到审批规则，无法提交");
                        return;
                    } else if (albs.size() > 0) {
                            for (int j = 0; j < albs.size(); j++) {
                                if (albs.get(j).isCheck()) {
                                    approveFlagMap.put(j, albs.get(j).isCheck());
                                }
                            }
                        if (approveFlagMap.size() <= 0) {
                            ToastUtils.showTextToast("请选择审批规则");
                            return;
                        }

                    }
                }

                // Only when travelreason is "1"; a reason made only of spaces counts as empty.
                if (MobileBussinessApplication.travelreason.equals("1") && TextUtils.isEmpty(etReason.getText().toString().trim())) {
                    ToastUtils.showTextToast("请填写出差原因");
                    return;
                }
                // getPersonNames fills sb and sb2 for the map, and getTravels appends the train
                // rows to planeList so that appformTravels carries both kinds. Both calls must
                // come before the map is built.
                getPersonNames();
                getTravels();
                String destination = tvDestination.getText().toString().replaceAll("/", ",");
                String startAddressName = tvStartAddress.getText().toString().replaceAll("/", ",");
                String roudAddressName = tvRouteAddress.getText().toString().replaceAll("/", ",");
                // The route placeholder is sent as an empty string.
                roudAddressName = roudAddressName.equals("请选择途经城市(可多选)") ? "" : roudAddressName;
                map = new HashMap();
                // The code strings stay null for any city field that was never picked.
                map.put("stopwherecode", mRouteAddressCode);
                map.put("targetwherecode", mEndAddressCode);
                map.put("beginwherecode",mStartAddressCode);
                map.put("beginwhere",startAddressName);
                map.put("stopwhere",roudAddressName);
                map.put("companyid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");
                map.put("employeeid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
                // Ids and names come from the same traveller order, so the n-th id matches the
                // n-th name.
                map.put("approvalempno", sb2.toString());
                map.put("approvalempname", sb.toString());
                map.put("travelreason", etReason.getText().toString() != null ? etReason.getText().toString() : "");//出差原因
                map.put("targetwhere", destination);
                map.put("budgetfee", etMoney.getText().toString() != null ? etMoney.getText().toString() : "");
                map.put("travelstart", startTime);
                map.put("travelend", endTime);
                // Inclusive day count: a trip that starts and ends on the same day sends 1.
                map.put("traveldays", totalTime + 1);
                // The rule id is sent only when rules were loaded; otherwise an empty string goes
                // out.
                map.put("approveid", albs != null && albs.size() > 0 ? String.valueOf(approveId) : "");//审批id
                map.put("orderFrom", 3);
                // At this point planeList holds the train rows as well, each marked by its
                // travelby value.
                map.put("appformTravels", planeList);//飞机火车票单
                map.put("appformHotels", hotelList);//酒店住宿单
                map.put("matterno", matterno);//事项单号
                // Ids stay 0 when the project or budget picker was never used.
                map.put("crmProjectId", mXmSubId + "");//项目名称编号
                map.put("budgetId", mYsSubId + "");//预算科目
                // budgetAmount comes from the budget field that feeds the total, while budgetfee
                // above is the separate money field.
                map.put("budgetAmount", budgetfee);//预算金额
                map.put("remark", !TextUtils.isEmpty(etBeiZhu.getText().toString().trim()) ? etBeiZhu.getText().toString().trim() : "");//备注
                map.put("path", mSubUrls);
                map.put("traveltype", mChuchaiType);
                // On status 200: a toast, the success screen with typesub 1 and the rule id, then
                // this screen finishes. Any other status shows a failure toast and leaves the form
                // open for another try.
                RetrofitUtil.submitChuChaiApply(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                    @Override
                    public boolean onSuccess(ResponseOuterBean bean, @NonNull int status, String msg, Object obj) {
                        if (status == 200) {
                            ToastUtils.showTextToast("提交申请单成功");
                            Intent intent1 = new Intent(ApplyChuChaiSubmitActivity.this, SubmintSucessActivity.class);
                            intent1.putExtra("typesub", 1);
                            intent1.putExtra("abls", albs != null && albs.size() > 0 ? String.valueOf(approveId) : "");
                            startActivity(intent1);
                            finish();
                        } else {
                            ToastUtils.showTextToast("提交申请单失败");
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailed(Throwable e) {
                        return false;
                    }
                });
                // Runs right after the call is issued. AppUtils.getJson built the request body as
                // the call's argument, so taking the merged train rows back out here does not
                // change the request, and the next submit starts again from a flight-only list.
                planeList.removeAll(trainList);
                break;
            // Styles the toast dark with centred white text before showing the estimated-allowance
            // notice.
            case R.id.yg_img:
            case R.id.yg_jl_trip_img:
                com.blankj.utilcode.util.ToastUtils.setBgColor(getResources().getColor(R.color.commute_colors_black_b3));
                com.blankj.utilcode.util.ToastUtils.setMsgColor(getResources().getColor(R.color.white));
                com.blankj.utilcode.util.ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                com.blankj.utilcode.util.ToastUtils.showLong("这里仅为预估补助,不做报销凭证");
                break;

        }
    }

    /**
     * 图片大图
     */
    private void showPicPhoto() {
            // Opens a full-screen viewer from the thumbnail with the compressed image path; Glide
            // loads the image at its original size. Returning null from getImageFile gives the
            // viewer no local file for it.
            new XPopup.Builder(context)
                    .asImageViewer(mUpdataPicImg, mCompressPath, false, -1, -1, -1, false, new XPopupImageLoader() {
                        @Override
                        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                            Glide.with(ApplyChuChaiSubmitActivity.this).load(uri).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(imageView);
                        }

                        @Override
                        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                            return null;
                        }
                    })
                    .show();

    }

    private void showChuchaiType() {
        // Does nothing until getBusinessType has loaded a non-empty list.
        if (null == mBusinessTypeBeanList || mBusinessTypeBeanList.size() <= 0) {
            return;
        }
        // A pick stores the name and id, darkens the label and recomputes the allowance, since the
        // id is part of that query.
        TypeButtomPup pup = new TypeButtomPup(context, mBusinessTypeBeanList, new TypeButtomPup.onListener() {
            @Override
            public void OnListener(String business_name, String business_id) {
                mChuchaiType = business_name;
                mChuchaiIds = business_id;
                mChuchaiTypeTv.setTextColor(getResources().getColor(R.color.black333));
                mChuchaiTypeTv.setText(business_name);
                //根据出差类型重新计算出差补助
                getTravelAllowance();
            }
        });

        // A tap while the popup is showing closes it instead of stacking a second one.
        if (null != mPersonMPup && mPersonMPup.isShow()) {
            mPersonMPup.dismiss();
        } else {
            mPersonMPup = new XPopup.Builder(context).moveUpToKeyboard(false).asCustom(pup).show();
        }
    }

    /**
     * Requests the camera and storage permission groups. The rationale dialog lets the user
     * continue the request, a grant opens the camera popup, and a permanent denial offers the app
     * settings screen; a plain denial is only logged.
     */
    private void getrePermission() {
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showCamera();
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }

                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }

    /**
     * Toggles the camera popup: a tap while it shows closes it, otherwise the popup built in
     * setOnClick is shown.
     */
    private void showCamera() {
        if (null != mMPup && mMPup.isShow()) {
            mMPup.dismiss();
        } else {
            mMPup = new XPopup.Builder(context).moveUpToKeyboard(false).asCustom(mButtomCameraPup).show();
        }

    }

    /**
     * Returns a new list of the travellers that are non-null and have a nonzero id; entries with
     * id 0 are left out.
     */
    private Serializable getPsg() {
        ArrayList<UserBean> personsWithId = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            UserBean bean = personList.get(i);
            if (bean != null && bean.getId() != 0) {
                personsWithId.add(bean);
            }
        }
        return personsWithId;
    }

    /**
     * Replaces the travellers with the picker's result but keeps entries whose id is 0, placed
     * after the picked ones; null entries are dropped. Current [5, row with id 0] and picked [5,
     * 9] give [5, 9, row with id 0].
     */
    public void setPsgList(List<UserBean> psgs) {
        ArrayList<UserBean> personsWithoutId = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            UserBean bean = personList.get(i);
            if (bean != null && bean.getId() == 0) {
                personsWithoutId.add(bean);
            }
        }
        // The list is cleared and refilled in place rather than replaced, so the object handed to
        // personAdapter in onCreate is the one updated before notifyDataSetChanged.
        personList.clear();
        personList.addAll(psgs);
        personList.addAll(personsWithoutId);
        personAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches first on request code, for the image picker only, then on result code for
     * everything else. The result code says which kind of picker answered and the request code
     * says which field it was for. Result codes without a case are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Uses only the first picked item. It shows the thumbnail and the delete icon, then
            // uploads at once so that mSubUrls is ready before submit.
            case 188:
                // 图片选择结果回调
                mSelectList = PictureSelector.obtainMultipleResult(data);//获取图片文件
                if (mSelectList.size() > 0) {
                    LocalMedia localMedia = mSelectList.get(0);
                    LogUtils.d(TAG, "原图路径:" + mSelectList.get(0).getPath());
                    LogUtils.d(TAG, "压缩路径:" + mSelectList.get(0).getCompressPath());
                    mCompressPath = mSelectList.get(0).getCompressPath();
                    Glide.with(this)
                            .load(mSelectList.get(0).getCompressPath())
                            .into(mUpdataPicImg);
                    mChuchaiDeleteImg.setVisibility(View.VISIBLE);
                    upDataPhoto(mCompressPath);
                }
                break;
        }
        switch (resultCode) {
            // Result code 8 carries a city pick, told apart by request code: 47 flight, 52 train,
            // 56 hotel, 51 destination, 511 start and 512 route.
            case 8:
                if (requestCode == 47) {
                    // Position and index come back from the extras the row listener put in, with 0
                    // as the default when missing.
                    int position = data.getIntExtra("position", 0);
                    int index = data.getIntExtra("index", 0);
                    // Both name and code are kept. The name is displayed and compared with the
                    // placeholder at submit; the code is sent as travelbegin or travelstop.
                    if (index == 0) {
                        startCityAirName = data.getStringExtra("name");
                        startCityAirCode = data.getStringExtra("code");
                        planeList.get(position).setBegincityname(startCityAirName);
                        planeList.get(position).setTravelbegin(startCityAirCode);
                        planeList.get(position).setTravelby("air");
                        planeRvAdapter.notifyDataSetChanged();
                        fromCityCode = startCityAirCode;
                    } else {
                        endCityAirName = data.getStringExtra("name");
                        endCityAirCode = data.getStringExtra("code");
                        planeList.get(position).setTravelstop(endCityAirCode);
                        planeList.get(position).setStopcityname(endCityAirName);
                        planeList.get(position).setTravelby("air");
                        planeRvAdapter.notifyDataSetChanged();
                        toCityCode = endCityAirCode;
                    }
                }

                // Train city picks mirror the flight branch: index 0 fills the start city, any
                // other index the arrival city.
                if (requestCode == 52) {// 搜索回来的结果
                    int position = data.getIntExtra("position", 0);
                    int index = data.getIntExtra("index", 0);
                    if (index == 0) {
                        startCityTrainName = data.getStringExtra("name");
                        startCityTrainCode = data.getStringExtra("code");
                        trainList.get(position).setBegincityname(startCityTrainName);
                        trainList.get(position).setTravelbegin(startCityTrainCode);
                        trainList.get(position).setTravelby("train");
                        trainRvAdapter.notifyDataSetChanged();
                        fromTrainCityCode = startCityTrainCode;
                    } else {
                        endCityTrainName = data.getStringExtra("name");
                        endCityTrainCode = data.getStringExtra("code");
                        trainList.get(position).setStopcityname(endCityTrainName);
                        trainList.get(position).setTravelstop(endCityTrainCode);
                        trainList.get(position).setTravelby("train");
                        trainRvAdapter.notifyDataSetChanged();
                        toTrainCityCode = endCityTrainCode;
                    }
                }

                // Hotel rows take a single city, so the returned index is not needed to choose a
                // field.
                if (requestCode == 56) {// 搜索回来的结果
                    String code = data.getStringExtra("code");
                    String name = data.getStringExtra("name");
                    int position = data.getIntExtra("position", 0);
                    int index = data.getIntExtra("index", 0);
                    hotelList.get(position).setCityname(name);
                    hotelList.get(position).setCitycode(code);
                    hotelList.get(position).setSleepby("hotel");
                    hotelRvAdapter.notifyDataSetChanged();
                }

                // The destination list rebuilds the label and the codes, then the allowance is
                // recomputed because destinations are part of that query.
                if (requestCode == 51) {// 搜索回来的结果
                    String code = data.getStringExtra("code");
                    String name = data.getStringExtra("name");
                    destinationCities = (ArrayList<CitiesBean.CityBean>) data.getSerializableExtra("citys");
                   getMudidiCityNames( destinationCities,51);
                    getTravelAllowance();
                }
                // Start cities do not trigger an allowance query, because the query does not
                // include the start city.
                if (requestCode == 511) {// 搜索回来的结果
                     startCities = (ArrayList<CitiesBean.CityBean>) data.getSerializableExtra("citys");
                    getMudidiCityNames( startCities,511);

                }
                // Route cities are part of the allowance query's targetwhere, so the allowance is
                // recomputed here.
                if (requestCode == 512) {// 搜索回来的结果
                    routeCities = (ArrayList<CitiesBean.CityBean>) data.getSerializableExtra("citys");
                    getMudidiCityNames( routeCities,512);
                    getTravelAllowance();
                }
                break;
            // Result code 9 carries a calendar pick: 48 flight date, 53 train date, 54 hotel
            // check-in, 55 hotel check-out and 49 trip range.
            case 9:
                // The stop time is set to the current trip end, which may still be null. Submit
                // sets it again from the trip end, so a later range change is still picked up.
                if (requestCode == 48) {
                    String firstTime = data.getStringExtra("KEY_RESULT_FIRST");
                    int position = data.getIntExtra("position", 0);
                    planeList.get(position).setBegintime(firstTime);
                    planeList.get(position).setStoptime(endTime);
                    planeRvAdapter.notifyDataSetChanged();
                }
                if (requestCode == 53) {
                    String firstTime = data.getStringExtra("KEY_RESULT_FIRST");
                    int position = data.getIntExtra("position", 0);
                    trainList.get(position).setBegintime(firstTime);
                    trainList.get(position).setStoptime(endTime);
                    trainRvAdapter.notifyDataSetChanged();
                }

                if (requestCode == 54) {//酒店入住时间
                    hotelStartTime = data.getStringExtra("KEY_RESULT_FIRST");
                    int position = data.getIntExtra("position", 0);
                    hotelList.get(position).setStarttime(hotelStartTime);
                    if (!hotelList.get(position).getEndtime().equals("离店时间")) {
                        // Nights are computed from this row's own check-in and check-out dates.
                        // Nights is the whole-day gap. For example, check-out two days after
                        // check-in gives 2. A gap of 0 or less resets both dates of the row to
                        // their placeholders.
                        long dates = (TimeUtils.getDateFormatToLong(hotelList.get(position).getEndtime()) -
                                TimeUtils.getDateFormatToLong(hotelStartTime)) / 60 / 60 / 24;
                        // Because both dates are reset, the row fails the submit check until
                        // check-in and check-out are picked again.
                        if (dates > 0) {
                            hotelList.get(position).setNights(String.valueOf(dates));
                        } else {
                            hotelList.get(position).setStarttime("住店时间");
                            hotelList.get(position).setEndtime("离店时间");
                            ToastUtils.showTextToast("离店日期必须大于住店日期");
                            hotelList.get(position).setNights("");
                        }
                    }
                    hotelRvAdapter.notifyDataSetChanged();
                }
                if (requestCode == 55) {//酒店离店时间
                    hotelEndTime = data.getStringExtra("KEY_RESULT_FIRST");
                    int position = data.getIntExtra("position", 0);
                    hotelList.get(position).setEndtime(hotelEndTime);
                    // Nights are only computed once this row has a check-in date. A result of 0
                    // or less clears both dates and the night count of this row.
                    if (!hotelList.get(position).getStarttime().equals("住店时间")) {
                        long dates = (TimeUtils.getDateFormatToLong(hotelEndTime) -
                                TimeUtils.getDateFormatToLong(hotelList.get(position).getStarttime())) / 60 / 60 / 24;
                        // Same rule as the check-in branch, so the order in which the two dates
                        // are picked does not change the outcome.
                        if (dates > 0) {
                            hotelList.get(position).setNights(String.valueOf(dates));
                        } else {
                            hotelList.get(position).setEndtime("离店时间");
                            hotelList.get(position).setStarttime("住店时间");
                            ToastUtils.showTextToast("离店日期必须大于住店日期！");
                            hotelList.get(position).setNights("");
                        }
                    }
                    hotelRvAdapter.notifyDataSetChanged();
                }
                // startTime and endTime are stored before they are checked. When the range is
                // reversed the label returns to its placeholder, which getTravelAllowance and
                // submit read as no dates, but the two fields keep the values that were picked.
                if (requestCode == 49) {// 搜索回来的结果
                    startTime = data.getStringExtra("KEY_RESULT_FIRST");
                    endTime = data.getStringExtra("KEY_RESULT_SECOND");
                    tvApplyStartTime.setTextColor(getResources().getColor(R.color.color_333));
                    tvApplyStartTime.setText(startTime + " 至 " + endTime);
                    long dates = (TimeUtils.getDateFormatToLong(this.endTime) -
                            TimeUtils.getDateFormatToLong(startTime)) / 60 / 60 / 24;
                    int applyTime = (int) dates;
                    if (applyTime < 0){
                        tvApplyStartTime.setText("请选择出差时间");
                        tvApplyStartTime.setTextColor(getResources().getColor(R.color.travel_colors_d8));
                        ToastUtils.showTextToast("出差申请的开始日期不能大于结束日期");
                    }else {
                        tvTotalTime.setTextColor(getResources().getColor(R.color.color_333));
                        tvTotalTime.setText((applyTime+1)+"天");
                    }
                    // Recomputes the gap into totalTime for submit. An end two days after the
                    // start gives totalTime 2 and a label of 3 days.
                    if (null != startTime && null != endTime) {
                        totalTime = (int) (TimeUtils.getDateFormatToLong(endTime) -
                                TimeUtils.getDateFormatToLong(startTime)) / 60 / 60 / 24;
                        if (totalTime < 0) {
                            tvTotalTime.setText("");
                            ToastUtils.showTextToast("出差申请的结束日期不能小于开始日期");
                        } else {
                            tvTotalTime.setText((totalTime + 1) + "天");
                        }
                    }
                    // Refreshes the allowance for the new range; with a reversed range the
                    // placeholder label makes the query return early.
                    getTravelAllowance();
                }
                break;
            // Traveller picker result. It is not tied to a request code, and it replaces the list
            // and refreshes the allowance.
            case 10:
                final List<UserBean> psgs = (List<UserBean>) data.getSerializableExtra("psgs");
                setPsgList(psgs);
                getTravelAllowance();
                break;
            // A temporary traveller is appended, then duplicates by id are removed so that the
            // first occurrence stays. The allowance is then recomputed.
            case 78:
                if (requestCode == 79) {
                    UserBean psBean = (UserBean) data.getSerializableExtra("bean");
                    Log.d("ApplyChuChaiSubmitActiv", psBean.getName());
                    personList.add(psBean);
                    removeDuplicate(personList);
                    personAdapter.notifyDataSetChanged();
                    getTravelAllowance();
                }
                break;
            // Request 75 is the project picker; any other request code under result 77 is treated
            // as the budget subject picker.
            case 77://项目/预算科目回显
                if (requestCode == 75) {
                    BudgetProjectBean.RecordsBean recordsBean = (BudgetProjectBean.RecordsBean) data.getSerializableExtra("recordsBean");
                    mXmSubId = recordsBean.getProjectId();
                    mApplySelectXmTv.setText(recordsBean.getProjectName());
                    mApplySelectXmTv.setTextColor(getResources().getColor(R.color.black333));
                } else {
                    BudgetProjectBean.RecordsBean recordsBean = (BudgetProjectBean.RecordsBean) data.getSerializableExtra("recordsBean");
                    mYsSubId = recordsBean.getBudgetId();
                    mSelectRuddleTv.setText(recordsBean.getBudgetName());
                    mSelectRuddleTv.setTextColor(getResources().getColor(R.color.black333));
                }
                break;
        }
    }

    /**
     * Removes later entries whose id repeats an earlier one and keeps the first occurrence. The
     * inner loop walks from the end, so each removal does not shift the entries still to be
     * compared. Ids [5, 7, 5, 7] become [5, 7].
     */
    public List<UserBean> removeDuplicate(List<UserBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getId() == (list.get(i).getId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Turns a city selection into a "/"-joined label and a ","-joined code string, and writes them
     * to the field chosen by code: 51 destination, 511 start, anything else route. Cities A and B
     * with codes X and Y give label "A/B" and codes "X,Y". A null or empty selection restores that
     * field's placeholder.
     */
    private void getMudidiCityNames( ArrayList<CitiesBean.CityBean> cities,int code) {
        if (cities != null && cities.size() > 0) {
            StringBuilder siteName=new StringBuilder();
            StringBuilder siteCode=new StringBuilder();
            for (int i = 0; i < cities.size(); i++) {

                siteName.append(cities.get(i).getName()).append("/");
               siteCode.append(cities.get(i).getCode()).append(",");
            }
            // The trailing separator is trimmed from both builders; a non-empty selection always
            // leaves one to trim.
            if (siteName.toString().endsWith("/")) {
                siteName.deleteCharAt(siteName.length() - 1);
            }
            if (siteCode.toString().endsWith(",")) {
                siteCode.deleteCharAt(siteCode.length() - 1);
            }
            if (code==51){
                tvDestination.setText(siteName.toString());
                tvDestination.setTextColor(getResources().getColor(R.color.black333));
                mEndAddressCode=siteCode.toString();
            }else if (code==511){
                tvStartAddress.setText(siteName.toString());
                tvStartAddress.setTextColor(getResources().getColor(R.color.black333));
                mStartAddressCode=siteCode.toString();
            }else {
                tvRouteAddress.setText(siteName.toString());
                tvRouteAddress.setTextColor(getResources().getColor(R.color.black333));
                mRouteAddressCode=siteCode.toString();
            }

        } else {
            if (code==51){
                tvDestination.setText("请选择目的城市(可多选)");
                tvDestination.setTextColor(getResources().getColor(R.color.travel_colors_d8));
            }else if (code==511){
                tvStartAddress.setText("请选择出发城市");
                tvStartAddress.setTextColor(getResources().getColor(R.color.travel_colors_d8));
            }else {
                tvRouteAddress.setText("请选择途经城市(可多选)");
                tvRouteAddress.setTextColor(getResources().getColor(R.color.travel_colors_d8));
            }

        }
    }


    /**
     * Parses a yyyy-MM-dd string in the device time zone and returns seconds since the epoch, so
     * two dates a day apart usually differ by 86400.
     */
    private long SimpleDateFormatToLong(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = simpleDateFormat.parse(dateStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return d.getTime() / 1000;
    }

    /**
     * Rebuilds both builders from personList in the same order, so the n-th name pairs with the
     * n-th id, and trims the trailing comma. An empty list leaves both empty.
     */
    private void getPersonNames() {
        sb = new StringBuilder();
        sb2 = new StringBuilder();
        for (int i = 0; i < personList.size(); i++) {
            sb.append(personList.get(i).getName()).append(",");
            sb2.append(personList.get(i).getId()).append(",");
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (sb2.toString().endsWith(",")) {
            sb2.deleteCharAt(sb2.length() - 1);
        }
    }
    /**
     * Builds the same comma-joined id string as sb2, but into personIdSb. The allowance query and
     * the budget picker launch rebuild it each time they need it.
     */
    private void getPersonIds() {
        personIdSb = new StringBuilder();
        for (int i = 0; i < personList.size(); i++) {
            personIdSb.append(personList.get(i).getId()).append(",");
        }
        if (personIdSb.toString().endsWith(",")) {
            personIdSb.deleteCharAt(personIdSb.length() - 1);
        }
    }

    /**
     * Appends every train row to planeList so that the submit map carries both kinds in
     * appformTravels. It must run just before the map is built, and removeAll after the call takes
     * the train rows back out.
     */
    private void getTravels() {
        planeList.addAll(trainList);
    }

    /**
     * The layout whose view ids iniViews binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_chu_chai_submit;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {
    }
}
