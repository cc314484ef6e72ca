/*
 * Lists the travellers on one approval form, lets the user choose which of them to reimburse,
 * assign a reimburser to all of them or to one row, and submit the claim. initData reads the form
 * number and calls getRequestData. That call fetches the travellers, then each traveller's
 * bookings, filling mRes and rebuilding LinkedOrderAdapter as each response arrives. Row checkbox
 * taps and allSelect keep three things in step: the check flag on each row in mRes, the employee
 * ids in selectbxStrings and the submission entries in mCommotbxEmpsBeans; countMoney and
 * isSummitConfirm are then rerun from that state. A bottom popup searches people by mobile, saves
 * a new reimburser and offers a unified pick, and submitBxData posts the entries and opens the
 * success screen.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.linked;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.SubmintSucessActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.ReimCountMoneyBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.BspopAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.CommitBsBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.DefaultBxPersonBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimReturnBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimReturnInfoBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursApplyPersonBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursApplyPersonInfoBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson.AddBxAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson.AddReimBursBxPersonActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.GsonUtilListS;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.BottomBxAllMoneyPup;
import com.ralnelio.hangtianeasygo.tmc.views.BottomBxPupwindow;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the getLayoutId, initView, initData and setViews hooks of BaseActivity; the context
 * used by every request below is not declared here, so it comes from that base class.
 */
public class LinkedOrderActivity extends BaseActivity {

    @BindView(R.id.reim_apply_title)
    TitleView reimApplyTitle;
    @BindView(R.id.reim_apply_top_img)
    ImageView reimApplyTopImg;
    /**
     * Header row: tapping it toggles the totals popup, and the popup is also anchored to it in
     * showAllMoneyPup.
     */
    @BindView(R.id.reim_apply_rl)
    RelativeLayout reimApplyRl;
    @BindView(R.id.reim_apply_rv)
    RecyclerView reimApplyRv;
    /**
     * Mirrors the select-all state held in isQxTitle; allSelect and the row checkbox handler set
     * it in code rather than reading it.
     */
    @BindView(R.id.reim_all_select_cb)
    CheckBox reimAllSelectCb;
    @BindView(R.id.reim_all_select_ll)
    LinearLayout reimAllSelectLl;
    /**
     * Shows either the plain "统一报销人" label or that label followed by the chosen unified
     * reimburser's name; several handlers reset it to the plain text.
     */
    @BindView(R.id.reim_apply_tv)
    TextView reimApplyTv;
    /**
     * Submit button; its enabled state is set by isSummitConfirm and by the unified-reimburser
     * picker in getRequestBxData.
     */
    @BindView(R.id.reim_apply_btn)
    Button reimApplyBtn;
    @BindView(R.id.v_apply)
    View vApply;
    @BindView(R.id.reim_bx_all_money_tv)
    TextView reimBxAllMoneyTv;

    /**
     * Tracks which arrow icon the header shows; true means the up icon, which is also the state
     * onDismiss restores.
     */
    private boolean isArrowUp = true;
    private BottomBxPupwindow mBottomBxPupwindow;
    private View mContentView;
    private RecyclerView mPupRv;
    private BspopAdapter mBspopAdapter;
    private RelativeLayout mDialogVisiLl;
    /**
     * Holds -1 until the first tap in the unified list, then the last tapped index; the click
     * handler compares against it to decide between a fresh pick and a toggle of the same row.
     */
    private int pupwindowSelectPositon = -1; // 选中的报销人位置选择
    private boolean isQxTitle;
    private TextView mDialogAddPeson;
    private LinearLayout mDialogReimLl;
    private ImageView mDialogReimSearchImg;
    private EditText mDialogReimEd;
    private Button mDialoReimConfirmBtn;
    private RecyclerView mPupAddBxRv;
    private AddBxAdapter mAddBxAdapter;
    /**
     * Same single-choice bookkeeping as pupwindowSelectPositon, but for the mobile-search result
     * list in searchData.
     */
    private int oldAddBxposition = -1;
    /**
     * Both this and mStatus stay at -1 when no search result is checked; AddUpPersonalSubmint
     * treats -1 in either as "nothing chosen".
     */
    private int mBxrEmployeeId = -1;
    private int mStatus = -1;
    /**
     * Results of the latest mobile search; null until a search succeeds, which
     * AddUpPersonalSubmint checks before reading it.
     */
    private List<DefaultBxPersonBean.ListBean> mListBeans;
    private ReimbursApplyPersonBean mRursA;
    private ReimbursApplyPersonInfoBean mMRursA;
    /**
     * Submission payload: one entry per checked traveller, carrying the row id, whether the
     * traveller has bookings, and the reimburser id once one is assigned.
     */
    private List<CommitBsBean.BxEmpsBean> mCommotbxEmpsBeans;
    /**
     * Employee ids of checked travellers as strings, kept in step with mCommotbxEmpsBeans;
     * getemployeeIdsString joins them for the reimburser lookup.
     */
    private List<String> selectbxStrings;
    /**
     * Id of the reimburser chosen in the unified picker, copied onto every submission entry by
     * getSubmintBx.
     */
    private int mBxPersonId;
    private LinkedOrderAdapter mReimbursApplyAdapter;
    /**
     * Adapter position of the last row whose child view was tapped; onActivityResult uses it to
     * find the row that launched the reimburser picker.
     */
    private int mPressPosition;
    private DefaultBxPersonBean.ListBean mBxpersonbean;
    /**
     * Backing list of the traveller adapter; entries are read back as ReimbursApplyPersonBean by
     * every loop in this class.
     */
    private ArrayList<MultiItemEntity> mRes;
    private List<String> requestedPersons;
    private BottomBxAllMoneyPup.OrderDetailsAdapter mAdapter;
    private RecyclerView mMBottomBxAllMoneyPupRv;
    private BottomBxAllMoneyPup mBottomBxAllMoneyPup;
    private DefaultBxPersonBean mDefaultBxPersonBean;
    private List<DefaultBxPersonBean.ListBean> mDefaultBxPersonBeanList;
    private List<ReimReturnBean> mReimReturnBean;
    private String mApprovalno;
    /**
     * Per-type totals shown in the totals popup; countMoney clears and refills this same list
     * object, which is the one handed to mAdapter in initData.
     */
    private List<ReimCountMoneyBean> mReimCountMoneyBeans;
    /**
     * The popup returned by XPopup the last time it was shown; showAllMoneyPup checks it to decide
     * between dismissing and showing.
     */
    private BottomBxAllMoneyPup mMBxmoneyPup;
    private BasePopupView mMPup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linked_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6) //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .init();

        // Form number passed by the caller; it is shown in the title as busTripFormNum + ":" +
        // number and sent with every request, so a missing extra sends null.
        mApprovalno = getIntent().getStringExtra("approvalno");
        reimApplyTitle.setTitle(MobileBussinessApplication.busTripFormNum + ":" + mApprovalno);

        // The lists are created before getRequestData runs, because its callbacks and the click
        // handlers they install add to them.
        mRes = new ArrayList<>();
        mDefaultBxPersonBeanList = new ArrayList<>();
        mCommotbxEmpsBeans = new ArrayList<>();
        selectbxStrings = new ArrayList<>();
        requestedPersons = new ArrayList<>();
        mReimCountMoneyBeans = new ArrayList<>();
        //添加数据
        getRequestData();


        // The reimburser popup's child views are looked up once here; setViews and the request
        // callbacks use these references, so initData must run before either of them.
        mBottomBxPupwindow = new BottomBxPupwindow(LinkedOrderActivity.this);

        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_reimburser, null, false);
        mPupRv = mBottomBxPupwindow.findViewById(R.id.dialog_reim_rv);
        mDialogVisiLl = mBottomBxPupwindow.findViewById(R.id.dialog_visi_rl);
        mDialoReimConfirmBtn = mBottomBxPupwindow.findViewById(R.id.dialog_reim_confirm_btn);
        mDialogAddPeson = mBottomBxPupwindow.findViewById(R.id.dialog_reim_add_tv);
        mDialogReimLl = mBottomBxPupwindow.findViewById(R.id.dialog_reim_ll);
        mDialogReimSearchImg = mBottomBxPupwindow.findViewById(R.id.dialog_reim_search_img);
        mDialogReimEd = mBottomBxPupwindow.findViewById(R.id.dialog_reim_ed);
        mPupAddBxRv = mBottomBxPupwindow.findViewById(R.id.pup_add_bx_rv);

        //总金额弹框
        mBottomBxAllMoneyPup = new BottomBxAllMoneyPup(LinkedOrderActivity.this, LinkedOrderActivity.this);

        mMBottomBxAllMoneyPupRv = mBottomBxAllMoneyPup.findViewById(R.id.pup_bx_money_rv);

        // The adapter is bound to mReimCountMoneyBeans, so totals written by countMoney appear
        // once notifyDataSetChanged is called in showAllMoneyPup.
        mAdapter = new BottomBxAllMoneyPup.OrderDetailsAdapter(R.layout.item_pup_bx_money, mReimCountMoneyBeans, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMBottomBxAllMoneyPupRv.setLayoutManager(linearLayoutManager);
        mMBottomBxAllMoneyPupRv.setAdapter(mAdapter);
    }


    //配置报销人
    private void getRequestBxData() {
        LogUtils.d(getemployeeIdsString());
        Map<String, Object> map = new HashMap<>();

        // The ids are one comma-joined string; with travellers 12 and 34 checked and current user
        // 7 it is "12,34,7", and with nobody checked it is "".
        map.put("employeeIds", getemployeeIdsString());
        RetrofitUtil.getEmployeeListByIds(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    // A successful reply replaces both the list and the adapter, so earlier check
                    // flags and the selection index no longer describe the new rows.
                    mDefaultBxPersonBean = (DefaultBxPersonBean) data;
                    mDefaultBxPersonBeanList = mDefaultBxPersonBean.getList();
                    mBspopAdapter = new BspopAdapter(R.layout.item_bx_pop_rv, mDefaultBxPersonBeanList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    mPupRv.setLayoutManager(linearLayoutManager);
                    mPupRv.setAdapter(mBspopAdapter);

                    mBspopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Keeps at most one row checked: the first tap checks a row, tapping
                            // another clears all rows and checks that one, and tapping the same
                            // row flips it. For example, tapping row 2, then 2 again, unchecks it
                            // while the index stays 2.
                            if (pupwindowSelectPositon != position) {
                                if (pupwindowSelectPositon != -1) {
                                    for (int i = 0; i < mDefaultBxPersonBeanList.size(); i++) {
                                        mDefaultBxPersonBeanList.get(i).setIscheck(false);
                                    }
                                    mDefaultBxPersonBeanList.get(position).setIscheck(true);
                                } else {
                                    mDefaultBxPersonBeanList.get(position).setIscheck(true);
                                }
                                pupwindowSelectPositon = position;
                            } else {
                                mDefaultBxPersonBeanList.get(position).setIscheck(!mDefaultBxPersonBeanList.get(position).isIscheck());
                            }
                            mBspopAdapter.notifyDataSetChanged();
                            // The state after the toggle decides the outcome: checked sets the
                            // label, id and names; unchecked clears them and disables submit.
                            if (mDefaultBxPersonBeanList.get(position).isIscheck()) {
                                reimApplyTv.setText("统一报销人: " + mDefaultBxPersonBeanList.get(position).getName());
                                reimApplyBtn.setEnabled(true);
                                mBxPersonId = mDefaultBxPersonBeanList.get(position).getBxrEmployeeId();
                                // Each row is collapsed before its entry is read and cast as a
                                // ReimbursApplyPersonBean, and only checked rows receive the
                                // unified reimburser's name.
                                for (int i = 0; i < mRes.size(); i++) {
                                    mReimbursApplyAdapter.collapse(i);
                                    ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    if (reimbursApplyPersonBean.isCheck()) {
                                        reimbursApplyPersonBean.setBxPersonName(mDefaultBxPersonBeanList.get(position).getName());
                                    }
                                    mRes.set(i, reimbursApplyPersonBean);
                                }

                                // Writes the chosen id onto every submission entry, replacing any
                                // per-row reimburser set earlier through onActivityResult.
                                getSubmintBx(mBxPersonId);

                            } else {
                                // Unlike the checked branch, this clears the reimburser name on
                                // every row, checked or not.
                                for (int i = 0; i < mRes.size(); i++) {
                                    mReimbursApplyAdapter.collapse(i);
                                    ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    reimbursApplyPersonBean.setBxPersonName("");
                                    mRes.set(i, reimbursApplyPersonBean);
                                }
                                reimApplyTv.setText("统一报销人");
                                reimApplyBtn.setEnabled(false);
                            }

                            mReimbursApplyAdapter.notifyDataSetChanged();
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

    private void getRequestData() {
        Map<String, Object> map = new HashMap<>();
        // Falls back to an empty company id when no user info is loaded; String.valueOf keeps the
        // value a string either way.
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("approvalno", mApprovalno);
        RetrofitUtil.getBaoxiaobaselist(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    mReimReturnBean = GsonUtilListS.stringToList(bean.getData(), ReimReturnBean.class);
                    // Issues one detail request per traveller, so the list fills in over several
                    // callbacks rather than all at once.
                    for (int i = 0; i < mReimReturnBean.size(); i++) {
                        // Declared final so the detail callback below can fill it; each callback
                        // owns the row for exactly one traveller.
                        final ReimbursApplyPersonBean reimbursData = new ReimbursApplyPersonBean();
                        reimbursData.setName(mReimReturnBean.get(i).getName());
                        reimbursData.setApprovalno(mReimReturnBean.get(i).getApprovalno());
                        reimbursData.setId(mReimReturnBean.get(i).getId());
                        reimbursData.setEmployeeid(mReimReturnBean.get(i).getEmployeeid());
                        reimbursData.setBaoxiaostatus(mReimReturnBean.get(i).getBaoxiaostatus());
                        reimbursData.setLinke(mReimReturnBean.get(i).getLinke());
                        Map<String, Object> map = new HashMap<>();
                        map.put("approvalno", mReimReturnBean.get(i).getApprovalno());
                        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
                        map.put("empId", mReimReturnBean.get(i).getEmployeeid());
                        map.put("hasAllowance", 0);
                        RetrofitUtil.getBaoxiaoDetailList(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                            @Override
                            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                                if (code == 200) {
                                    List<ReimReturnInfoBean> mReimReturnInfoBean;
                                    mReimReturnInfoBean = GsonUtilListS.stringToList(bean.getData(), ReimReturnInfoBean.class);
                                    // hasInfo records whether the traveller has any booking rows;
                                    // the submit handler refuses a selection that contains a
                                    // traveller without them.
                                    if (mReimReturnInfoBean.size() == 0) {
                                        reimbursData.setHasInfo(false);
                                    } else {
                                        reimbursData.setHasInfo(true);
                                    }

                                    // Each booking becomes a child row; approvalno and subId copy
                                    // the parent's values so every child can be traced back to its
                                    // traveller.
                                    for (int j = 0; j < mReimReturnInfoBean.size(); j++) {
                                        ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = new ReimbursApplyPersonInfoBean();
                                        reimbursApplyPersonInfoBean.setTProType(mReimReturnInfoBean.get(j).getTProType());
                                        reimbursApplyPersonInfoBean.settArriveName(mReimReturnInfoBean.get(j).gettArriveName());
                                        reimbursApplyPersonInfoBean.settOrgName(mReimReturnInfoBean.get(j).gettOrgName());
                                        reimbursApplyPersonInfoBean.settAirportTax(mReimReturnInfoBean.get(j).gettAirportTax());
                                        reimbursApplyPersonInfoBean.settCarrierName(mReimReturnInfoBean.get(j).gettCarrierName());
                                        reimbursApplyPersonInfoBean.setTPiaoZhengType(mReimReturnInfoBean.get(j).getTPiaoZhengType());
                                        reimbursApplyPersonInfoBean.setTArriveDate(mReimReturnInfoBean.get(j).getTArriveDate());
                                        reimbursApplyPersonInfoBean.setTArriveTime(mReimReturnInfoBean.get(j).getTArriveTime());
                                        reimbursApplyPersonInfoBean.setTArriveDateTime(mReimReturnInfoBean.get(j).getTArriveDateTime());
                                        reimbursApplyPersonInfoBean.setTDeptDate(mReimReturnInfoBean.get(j).getTDeptDate());
                                        reimbursApplyPersonInfoBean.setTDeptTime(mReimReturnInfoBean.get(j).getTDeptTime());
                                        reimbursApplyPersonInfoBean.setTDeptDateTime(mReimReturnInfoBean.get(j).getTArriveDateTime());
                                        reimbursApplyPersonInfoBean.setTRouteName(mReimReturnInfoBean.get(j).getTRouteName());
                                        reimbursApplyPersonInfoBean.setTCodeDes(mReimReturnInfoBean.get(j).getTCodeDes());
                                        reimbursApplyPersonInfoBean.setTTicketPrice(mReimReturnInfoBean.get(j).getTTicketPrice());

                                        reimbursApplyPersonInfoBean.setTAirline(mReimReturnInfoBean.get(j).getTAirline());
                                        reimbursApplyPersonInfoBean.setTDisDes(mReimReturnInfoBean.get(j).getTDisDes());
                                        reimbursApplyPersonInfoBean.setViewAmount(mReimReturnInfoBean.get(j).getViewAmount());

                                        reimbursApplyPersonInfoBean.setTTicketType(mReimReturnInfoBean.get(j).getTTicketType());
                                        reimbursApplyPersonInfoBean.setApprovalno(reimbursData.getApprovalno());
                                        reimbursApplyPersonInfoBean.setSubId(reimbursData.getId());

                                        reimbursData.addSubItem(reimbursApplyPersonInfoBean);
                                    }
                                    // Rows are appended in the order detail responses are handled,
                                    // and a traveller whose detail reply is not 200 never reaches
                                    // mRes.
                                    mRes.add(reimbursData);
                                    // The adapter, layout manager and click listener are rebuilt
                                    // on every detail response, so they always cover all rows
                                    // added so far.
                                    mReimbursApplyAdapter = new LinkedOrderAdapter(mRes, LinkedOrderActivity.this);

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                    reimApplyRv.setLayoutManager(linearLayoutManager);

                                    reimApplyRv.setAdapter(mReimbursApplyAdapter);
                                    // 只有一个出差人时默认展开
                                    if (mReimReturnBean.size() == 1) {
                                        mReimbursApplyAdapter.expand(0);
                                    }

                                    mReimbursApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                            // Recorded for every child tap, not only the picker
                                            // row, so onActivityResult reads whichever row was
                                            // tapped last.
                                            mPressPosition = position;
                                            switch (view.getId()) {
                                                case R.id.item_expandable_person_cb:
                                                    // The row is read from the adapter's data at the
                                                    // tapped position and cast as a
                                                    // ReimbursApplyPersonBean.
                                                    ReimbursApplyPersonBean mRts = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(position);
                                                    // Unchecking removes the traveller from both
                                                    // selectbxStrings and mCommotbxEmpsBeans and drops
                                                    // the select-all state, since the selection is no
                                                    // longer complete.
                                                    if (mRts.isCheck()) {
                                                        for (int i = 0; i < selectbxStrings.size(); i++) {
                                                            if (selectbxStrings.get(i).equals(mRts.getEmployeeid() + "")) {
                                                                selectbxStrings.remove(i);
                                                            }
                                                        }
                                                        for (int i = 0; i < mCommotbxEmpsBeans.size(); i++) {
                                                            if (mCommotbxEmpsBeans.get(i).getId() == mRts.getId()) {
                                                                mCommotbxEmpsBeans.remove(i);
                                                            }
                                                        }
                                                        mRts.setCheck(false);
                                                        isQxTitle = false;
                                                        reimAllSelectCb.setChecked(false);
                                                        reimApplyTv.setText("统一报销人");
                                                        mRts.setBxPersonName(null);

                                                    } else {
                                                        // Checking adds a fresh submission entry with no
                                                        // reimburser id, which keeps submit disabled in
                                                        // isSummitConfirm until one is assigned.
                                                        CommitBsBean.BxEmpsBean bxEmpsBean = new CommitBsBean.BxEmpsBean();
                                                        bxEmpsBean.setId(mRts.getId());
                                                        bxEmpsBean.setHaveInfo(mRts.isHasInfo());
                                                        mCommotbxEmpsBeans.add(bxEmpsBean);
                                                        selectbxStrings.add(mRts.getEmployeeid() + "");
                                                        mRts.setCheck(true);
                                                        // The name is cleared on both paths, so a newly
                                                        // checked row starts with no reimburser shown.
                                                        mRts.setBxPersonName(null);

                                                    }

                                                    // Totals are recomputed from the checked rows on
                                                    // every toggle; the popup list only refreshes when
                                                    // showAllMoneyPup runs.
                                                    countMoney();

                                                    mRes.set(position, mRts);
                                                    isSummitConfirm();
                                                    mReimbursApplyAdapter.notifyDataSetChanged();

                                                    break;
                                                case R.id.item_expandable_add_person_rl:
                                                    Map<String, Object> map = new HashMap<>();
                                                    // Only a checked row opens the picker; request code
                                                    // 70 is matched in onActivityResult together with
                                                    // result code 71.
                                                    if (((ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(position)).isCheck()) {
                                                        map.put("employeeIds", ((ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(position)).getEmployeeid());
                                                        UiManager.switcher(LinkedOrderActivity.this, map, AddReimBursBxPersonActivity.class, 70);
                                                    }

                                                    break;
                                            }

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
     * Sums the booking amounts of checked travellers by product type. For example, one traveller
     * with 机票 800.5 and 酒店 300 and another with 机票 600 give [机票, 2, 1400.5] and [酒店, 1, 300.0].
     * Counts are booking rows, not people.
     */
    private void countMoney() {
        mReimCountMoneyBeans.clear();

        double airPrice = 0, hotelPrice = 0, yongchePrice = 0, trainTicketPrice = 0;
        int airNum = 0, hotelNum = 0, yongcheNum = 0, trainTicketNum = 0;


        // Any entry that is not a ReimbursApplyPersonBean fails the cast, is caught below and
        // skipped.
        for (int i = 0; i < mRes.size(); i++) {
            try {
                ReimbursApplyPersonBean expandableItem = (ReimbursApplyPersonBean) mRes.get(i);
                if (expandableItem.isCheck()) {
                    if (expandableItem.getSubItems() != null) {
                        for (int j = 0; j < expandableItem.getSubItems().size(); j++) {
                            ReimbursApplyPersonInfoBean subItem = (ReimbursApplyPersonInfoBean) expandableItem.getSubItem(j);
                            double price = StringToUtils.stringToDouble(subItem.getViewAmount());
                            // Four type strings are matched; 接送机 bookings are added to the 用车
                            // totals, and rows of any other type are left out of all totals.
                            if (subItem.getTProType().equals("机票")) {
                                airPrice += price;
                                airNum = airNum + 1;
                            } else if (subItem.getTProType().equals("火车票")) {
                                trainTicketPrice += price;
                                trainTicketNum = trainTicketNum + 1;
                            } else if (subItem.getTProType().equals("酒店")) {

                                hotelPrice += price;
                                hotelNum = hotelNum + 1;
                            } else if (subItem.getTProType().equals("接送机")) {

                                yongchePrice += price;
                                yongcheNum = yongcheNum + 1;
                            }
                        }
                    }
                }
            } catch (ClassCastException e) {
                continue;
            }
        }
        Log.d("dededd", "airPrice:" + airPrice);

        // A type is listed only when it has at least one booking, always in the order 机票, 酒店, 用车,
        // 火车票.
        if (airNum != 0) {
            ReimCountMoneyBean airReim = new ReimCountMoneyBean();
            airReim.setTpyeName("机票");
            airReim.setTotalNum(airNum);
            airReim.setTotalPrice(airPrice);
            mReimCountMoneyBeans.add(airReim);
        }
        if (hotelNum != 0) {
            ReimCountMoneyBean hotelReim = new ReimCountMoneyBean();
            hotelReim.setTpyeName("酒店");
            hotelReim.setTotalNum(hotelNum);
            hotelReim.setTotalPrice(hotelPrice);
            mReimCountMoneyBeans.add(hotelReim);
        }


        if (yongcheNum != 0) {
            ReimCountMoneyBean yongcheReim = new ReimCountMoneyBean();
            yongcheReim.setTpyeName("用车");
            yongcheReim.setTotalNum(yongcheNum);
            yongcheReim.setTotalPrice(yongchePrice);
            mReimCountMoneyBeans.add(yongcheReim);
        }
        if (trainTicketNum != 0) {
            ReimCountMoneyBean trainReim = new ReimCountMoneyBean();
            trainReim.setTpyeName("火车票");
            trainReim.setTotalNum(trainTicketNum);
            trainReim.setTotalPrice(trainTicketPrice);
            mReimCountMoneyBeans.add(trainReim);
        }

    }


    /**
     * Returns "" when nobody is checked; otherwise each checked id followed by a comma, then the
     * current user's id, or nothing after the last comma when user info is absent.
     */
    private String getemployeeIdsString() {
        String employeeids = "";
        if (selectbxStrings != null && selectbxStrings.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectbxStrings.size(); i++) {
                sb.append(selectbxStrings.get(i)).append(",");
            }
            sb.append(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : "");
            return sb.toString();
        }

        return employeeids;
    }

    /**
     * Overwrites the reimburser on every submission entry; entries added later by checking more
     * rows get no id until a reimburser is picked again.
     */
    private void getSubmintBx(int bxPersonId) {
        for (int i = 0; i < mCommotbxEmpsBeans.size(); i++) {
            mCommotbxEmpsBeans.get(i).setBaoxiaorenid(bxPersonId + "");
        }
    }

    @Override
    protected void setViews() {
        // The add-person link only reveals the search row; a second tap while it is visible does
        // nothing.
        mDialogAddPeson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogReimLl.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    mDialogReimLl.setVisibility(View.VISIBLE);
                }


            }
        });

        mDialogReimSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RegexUtils checks the mobile format before any request is sent; an invalid entry
                // only shows a toast.
                if (RegexUtils.isMobileSimple(mDialogReimEd.getText().toString())) {
                    searchData();
                } else {
                    ToastUtils.showShort("请输入正确手机号");
                }
            }
        });

        mDialogReimEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before validating; returning false leaves the action
                    // unconsumed, so the system's own handling still runs.
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(mDialogReimEd.getApplicationWindowToken(), 0);
                    }
                    if (RegexUtils.isMobileSimple(mDialogReimEd.getText().toString())) {
                        searchData();
                    } else {
                        ToastUtils.showShort("请输入正确手机号");
                    }

                }
                return false;
            }
        });

        mDialoReimConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddUpPersonalSubmint();
            }
        });
    }

    /**
     * Looks up people by mobile number on behalf of the current user; validation in setViews uses
     * the untrimmed text, while the request sends it trimmed.
     */
    private void searchData() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mDialogReimEd.getText().toString().trim());
        map.put("employeeId", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        RetrofitUtil.getEmployeeList(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    DefaultBxPersonBean mDefaultBxPersonBean = (DefaultBxPersonBean) data;
                    mListBeans = mDefaultBxPersonBean.getList();
                    // With no match, mListBeans becomes an empty list and the old result adapter
                    // stays on screen, so a following confirm shows "请选择报销人".
                    if (mListBeans.size() > 0) {
                        mAddBxAdapter = new AddBxAdapter(R.layout.item_add_bx_rv, mListBeans);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        mPupAddBxRv.setLayoutManager(linearLayoutManager);
                        mPupAddBxRv.setAdapter(mAddBxAdapter);

                        mDialoReimConfirmBtn.setVisibility(View.VISIBLE);
                        mDialogVisiLl.setVisibility(View.VISIBLE);

                        mAddBxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Same single-choice toggle as the unified list: at most one
                                // result is checked, and tapping the checked one again unchecks
                                // it.
                                if (oldAddBxposition != position) {
                                    if (oldAddBxposition != -1) {
                                        for (int i = 0; i < mListBeans.size(); i++) {
                                            mListBeans.get(i).setIscheck(false);
                                        }
                                        mListBeans.get(position).setIscheck(true);
                                    } else {
                                        mListBeans.get(position).setIscheck(true);
                                    }
                                    oldAddBxposition = position;

                                } else {
                                    mListBeans.get(position).setIscheck(!mListBeans.get(position).isIscheck());
                                }
                                mAddBxAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        ToastUtils.showShort("没有搜到报销人");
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

    /**
     * Saves the checked search result as a reimburser for the current user, then reloads the
     * unified list; the steps run in a fixed order: search, pick, confirm.
     */
    private void AddUpPersonalSubmint() {
        //获取选中的员工ID
        mBxrEmployeeId = -1;
        // Both sentinels are reset on each attempt, so a pick from an earlier confirm is never
        // reused.
        mStatus = -1;
        if (mListBeans == null) {
            ToastUtils.showShort("请先搜索添加的报销人");
        } else {
            selectEmployId();
            if (mBxrEmployeeId == -1 || mStatus == -1) {
                ToastUtils.showShort("请选择报销人");
            } else {
                // A status of 1 on the checked person means they are already a reimburser, and no
                // save request is sent.
                if (mStatus == 1) {
                    ToastUtils.showShort("已添加过报销人");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("employeeId", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                map.put("bxrEmployeeId", mBxrEmployeeId + "");
                RetrofitUtil.getSaveEmployee(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                    @Override
                    public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                        // On success the search area is hidden and getRequestBxData reloads the
                        // list, replacing mDefaultBxPersonBeanList with the server's version.
                        if (code == 200) {
                            ToastUtils.showShort("添加成功");
                            mDefaultBxPersonBeanList.add(mListBeans.get(0));
                            mDialoReimConfirmBtn.setVisibility(View.GONE);
                            mDialogReimLl.setVisibility(View.GONE);
                            mDialogVisiLl.setVisibility(View.GONE);
                            getRequestBxData();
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
    }

    /**
     * Scans every result and keeps the last checked one; with the single-choice handler at most
     * one can be checked, and nothing checked leaves both fields at -1.
     */
    private void selectEmployId() {
        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i).isIscheck()) {
                mBxrEmployeeId = mListBeans.get(i).getId();
                mStatus = mListBeans.get(i).getStatus();
            }
        }
    }


    @OnClick({R.id.reim_apply_rl, R.id.reim_all_select_ll, R.id.reim_apply_btn, R.id.reim_bx_all_money_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reim_apply_rl:
                // onDismiss puts isArrowUp back to true, so a dismissal from outside the header keeps
                // the arrow in step with the popup.
                isArrowUp = !isArrowUp;
                reimApplyTopImg.setImageResource(isArrowUp ? R.mipmap.icon_top_black_info : R.mipmap.icon_buttom_black_info);

                showAllMoneyPup();
                break;
            case R.id.reim_all_select_ll:
                // allSelect changes which rows are checked, so the totals are recomputed right
                // after it.
                allSelect();
                countMoney();

                break;
            case R.id.reim_apply_btn:
                // Submission needs at least one checked traveller, and every checked traveller
                // must have booking rows; the first one without them stops the submit.
                if (mCommotbxEmpsBeans.size() == 0) {
                    ToastUtils.showShort("请选择出差人");
                    return;
                } else {
                    for (int i = 0; i < mCommotbxEmpsBeans.size(); i++) {
                        if (!mCommotbxEmpsBeans.get(i).isHaveInfo()) {
                            ToastUtils.showShort("选择的出行人还没有定票信息");
                            return;
                        }
                    }
                }

                if (StringUtils.isEmpty(mBxPersonId + "")) {
                    ToastUtils.showShort("请选择报销人");
                    return;
                } else {
                    submitBxData();
                }


                break;

            default:
                break;
        }
    }

    /**
     * Acts as a toggle: an open popup is dismissed, otherwise a new one is built around the shared
     * mBottomBxAllMoneyPup view.
     */
    private void showAllMoneyPup() {
        if (mMBxmoneyPup != null && mMBxmoneyPup.isShow()) {
            mMBxmoneyPup.dismiss();

        } else {
            // Anchored to the header row and placed above it; the callback below restores the up
            // arrow however the popup is closed.
            mMBxmoneyPup = (BottomBxAllMoneyPup) new XPopup.Builder(this).atView(reimApplyRl).
                    setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            //pup关闭

                            reimApplyTopImg.setImageResource(R.mipmap.icon_top_black_info);

                            isArrowUp = true;
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onCreated() {

                        }
                    })
                    .popupPosition(PopupPosition.Top)
                    .asCustom(mBottomBxAllMoneyPup)
                    .show();
            // Refreshes after showing so the popup lists the totals from the latest countMoney
            // run.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles between checking and unchecking every traveller, using isQxTitle rather than the
     * checkbox to know the current state.
     */
    private void allSelect() {
        // The adapter exists only after the first detail response, so a tap before that does
        // nothing.
        if (mReimbursApplyAdapter == null) {
            return;
        }
        if (isQxTitle) {
            reimAllSelectCb.setChecked(false);
            requestedPersons.clear();


            for (int i = 0; i < mRes.size(); i++) {
                // Each row is collapsed before its entry is read and cast in the loop.
                mReimbursApplyAdapter.collapse(i);
                ReimbursApplyPersonBean mRts = (ReimbursApplyPersonBean) mRes.get(i);
                mRts.setCheck(false);
                mRts.setBxPersonName(null);
                mRes.set(i, mRts);


            }
            reimApplyTv.setText("统一报销人");
            selectbxStrings.clear();
            mCommotbxEmpsBeans.clear();
            reimApplyBtn.setEnabled(false);
            isQxTitle = false;

        } else {
            // Both lists are cleared before being rebuilt from every row, so travellers checked
            // one by one earlier are not added twice.
            reimAllSelectCb.setChecked(true);
            mCommotbxEmpsBeans.clear();
            selectbxStrings.clear();

            for (int i = 0; i < mRes.size(); i++) {
                mReimbursApplyAdapter.collapse(i);
                ReimbursApplyPersonBean mRts = (ReimbursApplyPersonBean) mRes.get(i);
                // Reimburser names already on rows are kept here, unlike the deselect branch,
                // which clears them.
                mRts.setCheck(true);
                mRes.set(i, mRts);
                selectbxStrings.add(mRts.getEmployeeid() + "");
                CommitBsBean.BxEmpsBean bxEmpsBean = new CommitBsBean.BxEmpsBean();
                bxEmpsBean.setId(mRts.getId());
                bxEmpsBean.setHaveInfo(mRts.isHasInfo());
                mCommotbxEmpsBeans.add(bxEmpsBean);
            }

            // The rebuilt entries carry no reimburser id, so this check runs again to set the
            // submit button from the new entries.
            isSummitConfirm();

            isQxTitle = true;
        }

        mReimbursApplyAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the whole selection for this form; on a 200 reply it opens the success screen and
     * closes this one, so the user cannot submit twice from here.
     */
    private void submitBxData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("approvalno", mApprovalno);
        // The entry list is serialised to a JSON string and placed as one field inside the request
        // map.
        map.put("bxEmps", GsonUtilListS.beanToString(mCommotbxEmpsBeans));
        RetrofitUtil.getCommitBaoxiao(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("typesub", 2);
                    UiManager.switcher(context, map, SubmintSucessActivity.class);
                    finish();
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
     * Receives the reimburser chosen for a single row; only the pair 70 and 71 is handled, and any
     * other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 70 && resultCode == 71) {
            mBxpersonbean = (DefaultBxPersonBean.ListBean) data.getSerializableExtra("bxpersonbean");
            // The row is found by mPressPosition, the position stored when the picker row was
            // tapped.
            ReimbursApplyPersonBean expandableItem = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(mPressPosition);

            expandableItem.setBxPersonName(mBxpersonbean.getName());

            mRes.set(mPressPosition, expandableItem);

            // Only the submission entry whose id matches this row gets the new reimburser id; an
            // unchecked row has no entry, so only its displayed name changes.
            for (int j = 0; j < mCommotbxEmpsBeans.size(); j++) {
                if (mCommotbxEmpsBeans.get(j).getId() == expandableItem.getId()) {
                    mCommotbxEmpsBeans.get(j).setBaoxiaorenid(mBxpersonbean.getBxrEmployeeId() + "");
                }
            }


            //统一报销人重置
            if (requestedPersons != null && requestedPersons.size() > 0) {
                for (int i = 0; i < mDefaultBxPersonBeanList.size(); i++) {
                    mDefaultBxPersonBeanList.get(i).setIscheck(false);
                }
                mBspopAdapter.notifyDataSetChanged();
                reimApplyTv.setText("统一报销人");
            }
            // Recheck submit state, since this entry may have been the last one without a
            // reimburser id.
            isSummitConfirm();

            mReimbursApplyAdapter.notifyDataSetChanged();
            LogUtils.d(mCommotbxEmpsBeans.size());
            LogUtils.d(mBxpersonbean.getName());
        }
    }

    /**
     * Submit is enabled only when selected entries carry a reimburser id. The first entry without
     * one disables it and ends the check. With exactly one selected traveller
     * the label always reverts to the plain "统一报销人".
     */
    private void isSummitConfirm() {
        // For example, entries [A with reimburser "15", B with none]: A enables the button, B
        // disables it, sets the plain label and stops the loop, leaving the button disabled.
        if (mCommotbxEmpsBeans.size() > 0) {
            for (int i = 0; i < mCommotbxEmpsBeans.size(); i++) {
                if (!StringUtils.isEmpty(mCommotbxEmpsBeans.get(i).getId() + "") && !StringUtils.isEmpty(mCommotbxEmpsBeans.get(i).getBaoxiaorenid())) {
                    reimApplyBtn.setEnabled(true);

                } else {
                    reimApplyBtn.setEnabled(false);
                    reimApplyTv.setText("统一报销人");
                    break;
                }

            }
        } else {
            reimApplyBtn.setEnabled(false);
            reimApplyTv.setText("统一报销人");
        }
        if (mCommotbxEmpsBeans.size() == 1) {
            reimApplyTv.setText("统一报销人");
        }
    }
}
