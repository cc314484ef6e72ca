/*
 * Drives a screen for claiming trip expenses under one approval number. It loads the travellers,
 * then makes one detail request per traveller, and turns each answer into an expandable person
 * row. A person row holds one child row per expense item, then a trailing ItemViewBean footer. The
 * user checks travellers, can pick one claimant for all checked travellers from a popup (or search
 * for and add a new one), edits subsidy dates and reasons, and sees per-type totals in a second
 * popup. Three shared structures must stay in step. mRes backs the list adapter,
 * mCommotbxEmpsBeans is the submission payload for checked rows, and selectbxStrings holds the
 * checked employee ids. Submitting posts either a new claim or, in edit mode (islistinfo 1), an
 * edit of one existing claim.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bus.ZfBus;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.SubmintSucessActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.ReimCountMoneyBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.AtOwnExpenseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson.AddBxAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson.AddReimBursBxPersonActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.GsonUtilListS;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.BottomBxAllMoneyPup;
import com.ralnelio.hangtianeasygo.tmc.views.BottomBxPupwindow;
import com.ralnelio.hangtianeasygo.tmc.views.ButtomListPup;
import com.ralnelio.hangtianeasygo.tmc.views.CommonMenuDialog;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen built on BaseActivity's hooks. getLayoutId supplies the layout, initView registers with
 * EventBus, initData reads the extras, starts loading and builds both popups, and setViews wires
 * the claimant popup's controls. setViews uses views that initData looks up, so it depends on
 * initData having run first.
 */
public class ReimbursementApplyActivity extends BaseActivity {
    @BindView(R.id.reim_apply_title)
    TitleView reimApplyTitle;
    @BindView(R.id.reim_apply_rv)
    RecyclerView reimApplyRv;
    @BindView(R.id.reim_all_select_cb)
    CheckBox reimAllSelectCb;
    @BindView(R.id.reim_all_select_ll)
    LinearLayout reimAllSelectLl;
    @BindView(R.id.reim_apply_tv)
    TextView reimApplyTv;
    @BindView(R.id.reim_apply_btn)
    Button reimApplyBtn;
    @BindView(R.id.add_zf_btn)
    Button addZfBtn;
    @BindView(R.id.all_add_layout)
    RelativeLayout allAddLayout;
    @BindView(R.id.ty_layout)
    LinearLayout tyLayout;
    /**
     * True while the select-all toggle is in its all-selected state. allSelect flips it, and
     * unchecking any single row sets it back to false so the next select-all tap selects again.
     */
    private boolean isQxTitle;
    /**
     * Read from the "showStatus" extra and only passed on to the list adapter through
     * setMIslistinfo.
     */
    private int showStatus;

    //统一报销人弹窗
    private DefaultBxPersonBean mDefaultBxPersonBean;
    /**
     * Candidates shown in the unified claimant popup. getRequestData resets it to an empty list,
     * and getRequestBxData replaces it with the server list. The popup's click handler toggles the
     * check flags of its items.
     */
    private List<DefaultBxPersonBean.ListBean> mDefaultBxPersonBeanList;
    private View mContentView;

    /**
     * Adapter for the claimant popup list, created in getRequestBxData's success callback.
     * onActivityResult refreshes it after clearing its check marks.
     */
    private BspopAdapter mBspopAdapter;
    private BottomBxPupwindow mBottomBxPupwindow;
    /**
     * Matches the arrow icon shown on reimApplyTopImg: true shows the up arrow. Both popups'
     * onDismiss set it back to true.
     */
    private boolean isArrowUp = true;
    /**
     * This view and the six after it are found inside mBottomBxPupwindow in initData. They are the
     * claimant list, the search row, the search field and icon, and the confirm button and area
     * shown for search results.
     */
    private RecyclerView mPupRv;
    private TextView mDialogAddPeson;
    private LinearLayout mDialogReimLl;
    private EditText mDialogReimEd;
    private ImageView mDialogReimSearchImg;
    private Button mDialoReimConfirmBtn;
    private RelativeLayout mDialogVisiLl;
    /**
     * Adapter for search results in the claimant popup, rebuilt by every search that returns at
     * least one person.
     */
    private AddBxAdapter mAddBxAdapter;

    //再次搜索之前的位置
    private int oldAddBxposition = -1;
    //确认添加的人员加入
    private List<DefaultBxPersonBean.ListBean> mListBeans;
    /**
     * Both hold -1 as a "nothing chosen" marker. AddUpPersonalSubmint resets them, and
     * selectEmployId fills them from the checked search result.
     */
    private int mBxrEmployeeId = -1;
    private int mStatus = -1;
    //再次搜索的人的参数
    private int mBxPersonId;
    /**
     * Last tapped position in the claimant popup list; -1 before any tap. A repeat tap on the same
     * position toggles that item instead of moving the selection.
     */
    private int pupwindowSelectPositon = -1;

    /**
     * From the "islistinfo" extra (default 0). A value of 1 selects edit mode: only the traveller
     * whose employeeid equals mBaoxiaoId is loaded, select-all is hidden, and the submit button
     * calls chageZfOrderSub.
     */
    private int mIslistinfo;
    /**
     * From the "status" extra, default 101. In edit mode only the value 1 enables the buttons and
     * marks the footer row as changeable, so a missing extra behaves like a locked record.
     */
    private int mChangeStatus;
    //未提交选择冲账的报账人ID
    private int mBaoxiaoId ;
    //已提交选择的冲账id
    private int mRealybxid;
    /**
     * Approval number from the "approvalno" extra. It keys the traveller list request and the
     * submission, and is passed on to AtOwnExpenseActivity.
     */
    private String mApprovalno;
    //报销总额
    private BottomBxAllMoneyPup mBottomBxAllMoneyPup;
    @BindView(R.id.reim_apply_top_img)
    ImageView reimApplyTopImg;
    @BindView(R.id.v_apply)
    View vApply;
    @BindView(R.id.reim_bx_all_money_tv)
    TextView reimBxAllMoneyTv;
    @BindView(R.id.reim_apply_rl)
    RelativeLayout reimApplyRl;
    /**
     * List inside mBottomBxAllMoneyPup that shows the per-type totals built by countMoney.
     */
    private RecyclerView mMBottomBxAllMoneyPupRv;
    /**
     * Rebuilt on every detail response in getBxDataInfo, so its item listeners are attached again
     * each time.
     */
    private ReimbursApplyAdapter mReimbursApplyAdapter;
    /**
     * Travellers from the base list request. getBxDataInfo reads a traveller's approval number,
     * employee id and linke flag from it by index.
     */
    private List<ReimReturnBean> mReimReturnBean, mOneLists;
    /**
     * Overwritten by every detail response, so it holds the rows of whichever traveller was
     * handled last.
     */
    private List<ReimReturnInfoBean> mReimReturnInfoBeans;
    /**
     * Claimant returned by AddReimBursBxPersonActivity in onActivityResult.
     */
    private DefaultBxPersonBean.ListBean mBxpersonbean;
    /**
     * Number of travellers whose baoxiaostatus is not 1, counted by isVisibleTybxr. A count of
     * exactly 1 hides the unified claimant bar.
     */
    private int mBxPersonSize;


    /**
     * Data behind the list adapter. Person rows are appended in the order their detail responses
     * are handled. When a row is expanded, its child rows and footer sit in the list right after
     * it.
     */
    private ArrayList<MultiItemEntity> mRes;


    /**
     * Reason list cached by requetDialog; null means it has not been fetched yet.
     */
    private List<BxReasonBean> mBxReasonBeans;
    /**
     * From the "isHome" extra and forwarded only to the success screen by submitBxData.
     */
    private boolean isHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimbursement_apply;
    }

    /**
     * Paired with the unregister in onDestroy; while registered, any ZfBus event reloads the whole
     * screen through onEventBus.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the launch extras, starts the list request, then builds both popups and sets the
     * initial button states.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true).init();
        mApprovalno = getIntent().getStringExtra("approvalno");
        // A default of 101 means a missing "status" extra is treated as anything but 1.
        mChangeStatus = getIntent().getIntExtra("status",101);
        mIslistinfo = getIntent().getIntExtra("islistinfo",0);
        mBaoxiaoId = getIntent().getIntExtra("baoxiaoId",0);
        mRealybxid = getIntent().getIntExtra("realybxid",0);
        showStatus = getIntent().getIntExtra("showStatus",0);
        isHome = getIntent().getBooleanExtra("isHome",false);
        // Clears all selection state and starts loading the travellers. The popups and total lists
        // below are set up afterwards.
        getRequestData();

        // These two list instances are handed to the totals popup adapters below. countMoney
        // clears and refills the same instances, and never replaces them, so the adapters keep
        // showing current data.
        bzMoneyBeans = new ArrayList<>();
        mReimCountMoneyBeans = new ArrayList<>();


        mReimReturnBean = new ArrayList<>();


        // One claimant popup instance is reused for every showing. Its child views are found once
        // here and kept in fields.
        mBottomBxPupwindow = new BottomBxPupwindow(this);
        // The company-level "addzifei" flag must be the string "1" for the self-paid order button
        // to appear. onViewClicked checks it again before acting.
        if(MobileBussinessApplication.addzifei.equals("1")){
            addZfBtn.setVisibility(View.VISIBLE);
        }else{
            addZfBtn.setVisibility(View.GONE);
        }


        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_reimburser, null, false);
        mPupRv = mBottomBxPupwindow.findViewById(R.id.dialog_reim_rv);
        mDialogVisiLl = mBottomBxPupwindow.findViewById(R.id.dialog_visi_rl);
        mDialoReimConfirmBtn = mBottomBxPupwindow.findViewById(R.id.dialog_reim_confirm_btn);
        mDialogAddPeson = mBottomBxPupwindow.findViewById(R.id.dialog_reim_add_tv);
        mDialogReimLl = mBottomBxPupwindow.findViewById(R.id.dialog_reim_ll);
        mDialogReimSearchImg = mBottomBxPupwindow.findViewById(R.id.dialog_reim_search_img);
        mDialogReimEd = mBottomBxPupwindow.findViewById(R.id.dialog_reim_ed);
        mPupAddBxRv = mBottomBxPupwindow.findViewById(R.id.pup_add_bx_rv);


        // Totals popup with two lists: per-type amounts bound to mReimCountMoneyBeans and subsidy
        // amounts bound to bzMoneyBeans.
        mBottomBxAllMoneyPup = new BottomBxAllMoneyPup(this,this);
        mMBottomBxAllMoneyPupRv = mBottomBxAllMoneyPup.findViewById(R.id.pup_bx_money_rv);
        RecyclerView pupBzRv = mBottomBxAllMoneyPup.findViewById(R.id.pup_bx_bz_money_rv);
        mAdapter = new BottomBxAllMoneyPup.OrderDetailsAdapter(R.layout.item_pup_bx_money, mReimCountMoneyBeans,1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReimbursementApplyActivity.this);
        mMBottomBxAllMoneyPupRv.setLayoutManager(linearLayoutManager);
        mMBottomBxAllMoneyPupRv.setAdapter(mAdapter);

        bzAdapter = new BottomBxAllMoneyPup.OrderDetailsAdapter(R.layout.item_pup_bx_bz, bzMoneyBeans,2);
        LinearLayoutManager bLinearLayoutManager = new LinearLayoutManager(ReimbursementApplyActivity.this);
        pupBzRv.setLayoutManager(bLinearLayoutManager);
        pupBzRv.setAdapter(bzAdapter);



        // Hides the unified claimant bar when the company flag is off. getRequestData decides its
        // visibility again once the travellers are known.
        if(!MobileBussinessApplication.addbaoxiaoren.equals("1")){
            tyLayout.setVisibility(View.GONE);
        }

        // In edit mode both buttons are enabled only when mChangeStatus is 1. Otherwise a new
        // claim always starts with both enabled, and getRequestData may still disable the
        // self-paid button for a linke traveller.
        if(mIslistinfo == 1){
            if(mChangeStatus == 1){
                addZfBtn.setEnabled(true);
                reimApplyBtn.setEnabled(true);
            }else{
                addZfBtn.setEnabled(false);
                reimApplyBtn.setEnabled(false);
            }
        }else{
            addZfBtn.setEnabled(true);
            reimApplyBtn.setEnabled(true);
        }

    }


    /**
     * Asks the server for claimant candidates for the checked employees plus the current user. It
     * rebuilds the popup list and installs the handler that applies a chosen claimant to every
     * checked row.
     */
    private void getRequestBxData() {
        LogUtils.d(getemployeeIdsString());
        Map<String,Object> map = new HashMap<>();
        map.put("employeeIds",getemployeeIdsString());
        RetrofitUtil.getEmployeeListByIds(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    mDefaultBxPersonBean = (DefaultBxPersonBean) data;
                    mDefaultBxPersonBeanList = mDefaultBxPersonBean.getList();
                    mBspopAdapter = new BspopAdapter(R.layout.item_bx_pop_rv, mDefaultBxPersonBeanList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    mPupRv.setLayoutManager(linearLayoutManager);
                    mPupRv.setAdapter(mBspopAdapter);
                    mBspopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Single-select with toggle. Example: at -1, tapping item 2 checks it
                            // and stores 2; tapping 2 again unchecks it; tapping 0 next clears
                            // every item, checks 0 and stores 0.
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
                            // A checked candidate becomes the claimant shown on the bar and is
                            // copied into every checked row; an unchecked one clears the display
                            // name on all rows.
                            if (mDefaultBxPersonBeanList.get(position).isIscheck()) {
                                reimApplyTv.setText("统一报销人: " + mDefaultBxPersonBeanList.get(position).getName());
                                mBxPersonId = mDefaultBxPersonBeanList.get(position).getBxrEmployeeId();

                                // Each row is collapsed before it is cast to a person row, because
                                // expanded child and footer rows in mRes are other types and would
                                // fail the cast.
                                for (int i = 0; i < mRes.size(); i++) {
                                    mReimbursApplyAdapter.collapse(i);
                                    ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    if (reimbursApplyPersonBean.isCheck()) {
                                        reimbursApplyPersonBean.setBxPersonName(mDefaultBxPersonBeanList.get(position).getName());
                                        reimbursApplyPersonBean.setBaoxiaorenName(mDefaultBxPersonBeanList.get(position).getName());
                                        reimbursApplyPersonBean.setBaoxiaorenid(mDefaultBxPersonBeanList.get(position).getBxrEmployeeId());
                                    }
                                    mRes.set(i, reimbursApplyPersonBean);
                                }


                                // Writes the chosen claimant id into every selected payload entry,
                                // so submitBxData sends it.
                                getSubmintBx(mBxPersonId);
                            } else {
                                // Clears only the display name on each row and resets the bar text
                                // to its placeholder.
                                for (int i = 0; i < mRes.size(); i++) {
                                    mReimbursApplyAdapter.collapse(i);
                                    ReimbursApplyPersonBean pBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    pBean.setBxPersonName("");
                                    mRes.set(i, pBean);
                                }

                                reimApplyTv.setText("统一报销人");
                            }

                            // Refreshes the main list so the new or cleared claimant names show on
                            // each row.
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Unregisters from EventBus, balancing the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Employee ids used for the last claimant fetch. addTybxr compares it with the current
     * selection to decide whether to fetch again, and a full deselect clears it to force a fetch.
     */
    private List<String> requestedPersons;

    /**
     * Starts a full reload. It resets the selection lists, the candidate list and mRes, clears the
     * total text, then requests the travellers for mApprovalno. deleteZfOrder and onEventBus call
     * it too, so any checks the user made are lost on reload.
     */
    private void getRequestData() {
        mDefaultBxPersonBeanList = new ArrayList<>();
        mCommotbxEmpsBeans = new ArrayList<>();
        selectbxStrings = new ArrayList<>();
        bookidsStrings = new ArrayList<>();
        requestedPersons= new ArrayList<>();
        reimBxAllMoneyTv.setText("");
        mRes = new ArrayList<>();
        Map<String,Object> map = new HashMap<>();
        // When no user is logged in, the company and employee ids are sent as empty strings.
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() +"" : "");
        map.put("approvalno", mApprovalno);
        map.put("empId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() +"" : "");
        RetrofitUtil.getBaoxiaobaselist(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
               if(code == 200){
                   // Parses the raw data string into travellers; visibleAllSelect runs next
                   // because it needs the list size.
                   mReimReturnBean = GsonUtilListS.stringToList(bean.getData(),ReimReturnBean.class);
                   visibleAllSelect();
                   // Each traveller kept starts its own detail request through getBxDataInfo,
                   // passing its index so the request reads that traveller's fields. In edit mode
                   // only the traveller matching mBaoxiaoId is kept.
                   for(int i = 0;i < mReimReturnBean.size();i++){
                       isVisibleTybxr(mReimReturnBean,i);
                       if( mIslistinfo == 1){
                           if( mReimReturnBean.get(i).getEmployeeid()== mBaoxiaoId){
                               // A linke value of 1 on the edited traveller disables the self-paid
                               // order button.
                               if(mReimReturnBean.get(i).getLinke() == 1){
                                   addZfBtn.setEnabled(false);
                               }
                               // Copies the list fields into a new person row. The claimant name
                               // falls back to "" when empty, so later string use does not meet a
                               // null.
                               ReimbursApplyPersonBean  reimbursData = new ReimbursApplyPersonBean();
                               reimbursData.setName(mReimReturnBean.get(i).getName());
                               reimbursData.setApprovalno(mReimReturnBean.get(i).getApprovalno());
                               reimbursData.setId(mReimReturnBean.get(i).getId());
                               reimbursData.setEmployeeid(mReimReturnBean.get(i).getEmployeeid());
                               reimbursData.setBaoxiaostatus(mReimReturnBean.get(i).getBaoxiaostatus());
                               reimbursData.setLinke(mReimReturnBean.get(i).getLinke());
                               reimbursData.setBxReason(mReimReturnBean.get(i).getBxReason());
                               reimbursData.setBaoxiaorenName(StringUtils.isEmpty(mReimReturnBean.get(i).getBaoxiaorenName())?"": mReimReturnBean.get(i).getBaoxiaorenName());
                               reimbursData.setBaoxiaorenid(mReimReturnBean.get(i).getBaoxiaorenid());
                               reimbursData.setSpecialBxDesc(mReimReturnBean.get(i).getSpecialBxDesc());
                               reimbursData.setSpecialBxReason(mReimReturnBean.get(i).getSpecialBxReason());
                               getBxDataInfo(reimbursData,i);
                           }
                       }else{
                           // Same field copy as in edit mode, done for every traveller.
                           ReimbursApplyPersonBean  reimbursData = new ReimbursApplyPersonBean();
                           reimbursData.setName(mReimReturnBean.get(i).getName());
                           reimbursData.setApprovalno(mReimReturnBean.get(i).getApprovalno());
                           reimbursData.setId(mReimReturnBean.get(i).getId());
                           reimbursData.setEmployeeid(mReimReturnBean.get(i).getEmployeeid());
                           reimbursData.setBaoxiaostatus(mReimReturnBean.get(i).getBaoxiaostatus());
                           reimbursData.setLinke(mReimReturnBean.get(i).getLinke());
                           reimbursData.setBxReason(mReimReturnBean.get(i).getBxReason());
                           reimbursData.setBaoxiaorenName(StringUtils.isEmpty(mReimReturnBean.get(i).getBaoxiaorenName())?"": mReimReturnBean.get(i).getBaoxiaorenName());
                           reimbursData.setBaoxiaorenid(mReimReturnBean.get(i).getBaoxiaorenid());
                           reimbursData.setSpecialBxDesc(mReimReturnBean.get(i).getSpecialBxDesc());
                           reimbursData.setSpecialBxReason(mReimReturnBean.get(i).getSpecialBxReason());
                           getBxDataInfo(reimbursData,i);
                       }
                   }
                  // Decided after the loop because mBxPersonSize is only complete then. With one
                  // counted traveller there is nothing to unify, so the bar is hidden; otherwise
                  // the company flag decides.
                  if(mBxPersonSize == 1){
                      tyLayout.setVisibility(View.GONE);
                  }else{
                      if(MobileBussinessApplication.addbaoxiaoren.equals("1")){
                          tyLayout.setVisibility(View.VISIBLE);
                      }else{
                          tyLayout.setVisibility(View.GONE);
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
    }

    /**
     * Counts the traveller at index x toward mBxPersonSize when its baoxiaostatus is not 1.
     */
    private void isVisibleTybxr(List<ReimReturnBean> mReimReturnBean, int x) {
        if(mReimReturnBean.get(x).getBaoxiaostatus() != 1) {
            mBxPersonSize++;
        }
    }

    /**
     * Fetches the expense rows for traveller j and turns each one into a child of reimbursData. It
     * then adds an ItemViewBean footer last, appends the person to mRes and rebuilds the adapter
     * with all its listeners. Every traveller's response repeats this, so the adapter ends up
     * holding all loaded rows.
     */
    private void getBxDataInfo(ReimbursApplyPersonBean reimbursData, int j) {
        Map<String,Object> map = new HashMap<>();
        map.put("approvalno",mReimReturnBean.get(j).getApprovalno());
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() +"" : "");
        map.put("empId",mReimReturnBean.get(j).getEmployeeid());
        //是否临客 0是1否
        map.put("hasAllowance", mReimReturnBean.get(j).getLinke()==1?0:1);
        RetrofitUtil.getBaoxiaoDetailList(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if(code == 200){
                    mReimReturnInfoBeans = GsonUtilListS.stringToList(bean.getData(),ReimReturnInfoBean.class);
                    // hasInfo records whether the server returned any expense rows; it is later
                    // copied into the payload as haveInfo.
                    if(mReimReturnInfoBeans.size() == 0){
                        reimbursData.setHasInfo(false);
                    }else{
                        reimbursData.setHasInfo(true);
                    }

                    // Becomes true if any row of this traveller contains a system order. The
                    // footer and the adapter use this aggregate.
                    boolean issystemOder = false;
                    for(int i = 0;i < mReimReturnInfoBeans.size();i++){

                        if(mReimReturnInfoBeans.get(i).isContainSystemOrder()){
                            issystemOder = true;
                        }

                        ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = new ReimbursApplyPersonInfoBean();

                        reimbursApplyPersonInfoBean.setTProType(mReimReturnInfoBeans.get(i).getTProType());
                        reimbursApplyPersonInfoBean.settArriveName(mReimReturnInfoBeans.get(i).gettArriveName());
                        reimbursApplyPersonInfoBean.settOrgName(mReimReturnInfoBeans.get(i).gettOrgName());

                        reimbursApplyPersonInfoBean.settAirportTax(mReimReturnInfoBeans.get(i).gettAirportTax());
                        reimbursApplyPersonInfoBean.settCarrierName(mReimReturnInfoBeans.get(i).gettCarrierName());
                        reimbursApplyPersonInfoBean.setTPiaoZhengType(mReimReturnInfoBeans.get(i).getTPiaoZhengType());
                        reimbursApplyPersonInfoBean.setTArriveDate(mReimReturnInfoBeans.get(i).getTArriveDate());
                        reimbursApplyPersonInfoBean.setTArriveTime(mReimReturnInfoBeans.get(i).getTArriveTime());
                        reimbursApplyPersonInfoBean.setTArriveDateTime(mReimReturnInfoBeans.get(i).getTArriveDateTime());
                        reimbursApplyPersonInfoBean.setTDeptDate(mReimReturnInfoBeans.get(i).getTDeptDate());
                        reimbursApplyPersonInfoBean.setTDeptTime(mReimReturnInfoBeans.get(i).getTDeptTime());
                        reimbursApplyPersonInfoBean.setTDeptDateTime(mReimReturnInfoBeans.get(i).getTArriveDateTime());
                        reimbursApplyPersonInfoBean.setTRouteName(mReimReturnInfoBeans.get(i).getTRouteName());
                        reimbursApplyPersonInfoBean.setTCodeDes(mReimReturnInfoBeans.get(i).getTCodeDes());
                        reimbursApplyPersonInfoBean.setTTicketPrice(mReimReturnInfoBeans.get(i).getTTicketPrice());
                        reimbursApplyPersonInfoBean.setTAirline(mReimReturnInfoBeans.get(i).getTAirline());
                        reimbursApplyPersonInfoBean.setTDisDes(mReimReturnInfoBeans.get(i).getTDisDes());
                        reimbursApplyPersonInfoBean.setViewAmount(mReimReturnInfoBeans.get(i).getViewAmount());
                        reimbursApplyPersonInfoBean.setTTicketType( mReimReturnInfoBeans.get(i).getTTicketType());
                        reimbursApplyPersonInfoBean.setId(mReimReturnInfoBeans.get(i).getId());
                        reimbursApplyPersonInfoBean.setIfPush(mReimReturnInfoBeans.get(i).isIfPush());
                        reimbursApplyPersonInfoBean.setSubSidy(mReimReturnInfoBeans.get(i).getSubSidy());
                        reimbursApplyPersonInfoBean.setContainSystemOrder(mReimReturnInfoBeans.get(i).isContainSystemOrder());
                        // Each child also gets its parent's approval number, id (as subId), status
                        // and name, so a child row can identify its person without a lookup.
                        reimbursApplyPersonInfoBean.setApprovalno(reimbursData.getApprovalno());
                        reimbursApplyPersonInfoBean.setSubId(reimbursData.getId());
                        reimbursApplyPersonInfoBean.setBaoxiaostatus(reimbursData.getBaoxiaostatus());
                        reimbursApplyPersonInfoBean.setName(reimbursData.getName());


                        reimbursData.addSubItem(reimbursApplyPersonInfoBean);
                    }
                    // The footer is added after all children, so it is always the last sub-item.
                    // Loops that cast every sub-item to ReimbursApplyPersonInfoBean reach it last.
                    // Its empId is the person row's id, not the employee id.
                    ItemViewBean itemViewBean = new ItemViewBean();
                    itemViewBean.setEmpId(reimbursData.getId());
                    itemViewBean.setContainSystemOrder(issystemOder);

                    // The footer is marked unchangeable (0) only in edit mode with mChangeStatus
                    // other than 1; new claims always get 1.
                    if(mIslistinfo == 1){
                        if(mChangeStatus == 1){
                            itemViewBean.setmChangeStatus(1);
                        }else{
                            itemViewBean.setmChangeStatus(0);
                        }
                    }else{
                        itemViewBean.setmChangeStatus(1);
                    }
                    itemViewBean.setSpecialBxDesc(reimbursData.getSpecialBxDesc());
                    itemViewBean.setSpecialBxReason(reimbursData.getSpecialBxReason());
                    reimbursData.addSubItem(itemViewBean);
                    mRes.add(reimbursData);

                    mReimbursApplyAdapter = new ReimbursApplyAdapter(mRes,ReimbursementApplyActivity.this);
                    mReimbursApplyAdapter.setMIslistinfo(mIslistinfo,mChangeStatus,showStatus);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    reimApplyRv.setLayoutManager(linearLayoutManager);
                    reimApplyRv.setAdapter(mReimbursApplyAdapter);
                    // With a single traveller or in edit mode, the first row opens expanded so its
                    // items are visible at once.
                    if(mReimReturnBean.size() ==1 || mIslistinfo ==1 ){
                        if(reimbursData.getSubItems() == null){
                            mReimbursApplyAdapter.collapse(0);
                        }else{
                            mReimbursApplyAdapter.expand(0);
                        }
                    }
                   // 只有一个人的时候。需要显示合计
                    if((mReimReturnBean.size() ==1 && mReimReturnBean.get(0).getBaoxiaostatus() == 1) ||(mIslistinfo ==1)){
                        countMoney();
                    }

                    mReimbursApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Stores the tapped position so onActivityResult knows which row the
                            // returned claimant belongs to.
                            mPressPosition = position;
                            switch (view.getId()) {
                                // Deleting a self-paid row needs a non-zero server id. On success
                                // deleteZfOrder reloads everything.
                                case R.id.item_delete_tv:
                                    ReimbursApplyPersonInfoBean dataBean = (ReimbursApplyPersonInfoBean) mReimbursApplyAdapter.getData().get(position);
                                    if(dataBean.getId() != 0){
                                        deleteZfOrder(dataBean.getId());
                                    }
                                    break;
                                case R.id.item_expandable_bx_reason_rl:
                                    requetDialog(position);
                                    break;
                                // Toggles a person's check. Unchecking removes the person from
                                // selectbxStrings and the payload, and resets select-all and the
                                // bar label. Checking builds a payload entry from the row and its
                                // subsidy child.
                                case R.id.item_expandable_person_cb:

                                    ReimbursApplyPersonBean reimBursPersonBean = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(position);
                                    if (reimBursPersonBean.isCheck()) {
                                        for (int j = 0; j < selectbxStrings.size(); j++) {
                                            if(selectbxStrings.get(j).equals(reimBursPersonBean.getEmployeeid()+"")){
                                                selectbxStrings.remove(j);
                                            }
                                        }
                                        for(int j= 0;j< mCommotbxEmpsBeans.size();j++){
                                            if( mCommotbxEmpsBeans.get(j).getId()==reimBursPersonBean.getId()){
                                                mCommotbxEmpsBeans.remove(j);
                                            }
                                        }
                                        reimBursPersonBean.setCheck(false);
                                        isQxTitle =  false;
                                        reimAllSelectCb.setChecked(false);
                                        reimApplyTv.setText("统一报销人");
                                        reimBursPersonBean.setBxPersonName(null);
                                        //选中
                                    } else {

                                        // The payload entry copies the row's id, info flag, linke,
                                        // current claimant id, name, reason and special fields as
                                        // they are now; later changes reach it only through the
                                        // listeners that update it.
                                        CommitBsBean.BxEmpsBean bxEmpsBean = new CommitBsBean.BxEmpsBean();
                                        bxEmpsBean.setId(reimBursPersonBean.getId());
                                        bxEmpsBean.setHaveInfo(reimBursPersonBean.isHasInfo());
                                        bxEmpsBean.setLinke(reimBursPersonBean.getLinke());
                                        bxEmpsBean.setBaoxiaorenid(reimBursPersonBean.getBaoxiaorenid()+"");
                                        bxEmpsBean.setName(reimBursPersonBean.getName());
                                        bxEmpsBean.setBxreason(reimBursPersonBean.getBxReason());
                                        bxEmpsBean.setSpecialBxReason(reimBursPersonBean.getSpecialBxReason());
                                        bxEmpsBean.setSpecialBxDesc(reimBursPersonBean.getSpecialBxDesc());

                                        // Skips the footer by class and looks only at subsidy
                                        // rows. The subsidy is attached only if present and either
                                        // shown or tied to a system order. Example: a non-null
                                        // subsidy with isShowSubsidu false and no system order is
                                        // left off the payload.
                                        for(int i = 0;i <reimBursPersonBean.getSubItems().size();i++){
                                            if(reimBursPersonBean.getSubItem(i).getClass() != ItemViewBean.class){
                                                ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = (ReimbursApplyPersonInfoBean)reimBursPersonBean.getSubItem(i);
                                                if(reimbursApplyPersonInfoBean.getTProType().equals("补助金额")){
                                                    if(reimbursApplyPersonInfoBean.isContainSystemOrder()){
                                                        bxEmpsBean.setContainSystemOrder(reimbursApplyPersonInfoBean.isContainSystemOrder());
                                                    }
                                                    if((reimbursApplyPersonInfoBean.getSubSidy()!= null && reimbursApplyPersonInfoBean.isShowSubsidu())
                                                            ||(reimbursApplyPersonInfoBean.getSubSidy()!= null && reimbursApplyPersonInfoBean.isContainSystemOrder())){
                                                        bxEmpsBean.setSubsidy(reimbursApplyPersonInfoBean.getSubSidy());
                                                        bxEmpsBean.setShowSubsidu(reimbursApplyPersonInfoBean.isShowSubsidu());
                                                    }
                                                }
                                            }
                                        }
                                        mCommotbxEmpsBeans.add(bxEmpsBean);
                                        selectbxStrings.add(reimBursPersonBean.getEmployeeid()+"");
                                        reimBursPersonBean.setCheck(true);
                                        reimBursPersonBean.setBxPersonName(null);
                                    }
                                     // Totals are recomputed before the label update because the
                                     // check state just changed. The company flag picks which
                                     // label rule applies.
                                     countMoney();
                                     mRes.set(position, reimBursPersonBean);
                                    if(MobileBussinessApplication.addbaoxiaoren.equals("1")){
                                        isSummitConfirm();
                                    }else{
                                        isBxrConfirm();
                                    }
                                    mReimbursApplyAdapter.notifyDataSetChanged();
                                    break;
                                // Opens the claimant picker only for a checked row, passing its
                                // employee id with request code 70; the result comes back to
                                // onActivityResult.
                                case R.id.item_expandable_add_person_rl:
                                    Map<String,Object> map = new HashMap<>();
                                   if( ((ReimbursApplyPersonBean)mReimbursApplyAdapter.getData().get(position)).isCheck()){
                                       map.put("employeeIds",((ReimbursApplyPersonBean)mReimbursApplyAdapter.getData().get(position)).getEmployeeid());
                                       UiManager.switcher(ReimbursementApplyActivity.this, map, AddReimBursBxPersonActivity.class,70);
                                   }
                                    break;
                            }
                        }
                    });
                    // Called by the adapter after a subsidy change. It replaces the subsidy on the
                    // matching person's subsidy row and mirrors it, with the shown flag, into the
                    // payload entry with the same id, then recomputes totals.
                    mReimbursApplyAdapter.setUpDataListener(new ReimbursApplyAdapter.UpDataListener() {
                        @Override
                        public void upData(SubSidyBean subSidy, int id, boolean isShowSubsidu) {

                            for (int i = 0; i < mRes.size(); i++) {

                                // Casting child rows in mRes fails at the outer cast, and the
                                // footer fails at the inner cast. Because the footer is last,
                                // every real child of the matching person has been handled before
                                // the exception ends that person's loop.
                                try {
                                    ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    if (reimbursApplyPersonBean.getId() == id) {
                                        for (int j = 0; j < reimbursApplyPersonBean.getSubItems().size(); j++) {
                                            ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = (ReimbursApplyPersonInfoBean) reimbursApplyPersonBean.getSubItem(j);
                                            if (reimbursApplyPersonInfoBean.getTProType().equals("补助金额")) {
                                                reimbursApplyPersonInfoBean.setSubSidy(subSidy);


                                                for(int k = 0; k< mCommotbxEmpsBeans.size();k++){
                                                    if( mCommotbxEmpsBeans.get(k).getId()==id){
                                                        mCommotbxEmpsBeans.get(k).setShowSubsidu(isShowSubsidu);
                                                        mCommotbxEmpsBeans.get(k).setSubsidy(subSidy);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (ClassCastException e) {
                                    //列表中混有其他类型的条目，转换失败时跳过
                                }
                            }

                            countMoney();
                            mReimbursApplyAdapter.notifyDataSetChanged();
                        }
                    }, new ReimbursApplyAdapter.SaveEditListener() {
                        @Override
                        public void saveEdit(int id, String text) {
                            for (int i = 0; i < mRes.size(); i++) {
                                // Checking the class first avoids the cast failure on child and
                                // footer rows that other loops catch instead.
                                if(mRes.get(i).getClass() == ReimbursApplyPersonBean.class){
                                    ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    if (reimbursApplyPersonBean.getId() == id) {
                                      reimbursApplyPersonBean.setSpecialBxDesc(text);
                                    }
                                }

                            }
                        }
                    }, new ReimbursApplyAdapter.SaveTextListener() {
                        @Override
                        public void saveText(int id, String text) {
                            for (int i = 0; i < mRes.size(); i++) {
                                if(mRes.get(i).getClass() == ReimbursApplyPersonBean.class){
                                    ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                                    if (reimbursApplyPersonBean.getId() == id) {
                                        reimbursApplyPersonBean.setSpecialBxReason(text);
                                    }
                                }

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

    /**
     * Deletes a self-paid expense by id. Success triggers a full reload, which also clears the
     * user's current selection.
     */
    private void deleteZfOrder(int id) {
        Map<String,Object> map = new HashMap<>();
        map.put("expenseId",id);
        RetrofitUtil.getdelExpense(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if(code == 200){
                    ToastUtils.showShort("删除成功");
                    getRequestData();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    private BottomBxAllMoneyPup.OrderDetailsAdapter mAdapter;
    private BottomBxAllMoneyPup.OrderDetailsAdapter bzAdapter;
    private List<ReimCountMoneyBean> mReimCountMoneyBeans;
    private List<ReimCountMoneyBean> bzMoneyBeans;
    /**
     * Rebuilds the totals from mRes. It fills the per-type list, fills the subsidy list, and sets
     * the grand total text. Subsidy rows count their subsidy total when the parent's status is 1
     * or the row is shown or has a system order; any other row counts its parsed viewAmount.
     * Example: two air rows of 500 and 300 plus a shown subsidy of 240 give air 800 over 2 items,
     * one subsidy entry of 240, and a total of ¥1040.
     */
    private void countMoney() {
        reimBxAllMoneyTv.setText("");
        mReimCountMoneyBeans.clear();
        bzMoneyBeans.clear();
        double allPrice = 0;
        double airPrice = 0;
        double hotelPrice = 0;
        double jsAirPrice = 0;
        double trainPrice =0;
        double zfPrice = 0;

        int airOnePrice = 0;
        int hotelOnePrice = 0;
        int jsAirOnePrice = 0;
        int trainOnePrice = 0;
        int zfOnePrice = 0;
        for (int i = 0; i < mRes.size(); i++) {

            try {
                ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                // A row is counted when checked, or for every row when the screen shows a single
                // traveller already at status 1, or in edit mode.
                if (reimbursApplyPersonBean.isCheck() || (mReimReturnBean.size() == 1 && mReimReturnBean.get(0).getBaoxiaostatus() == 1) || (mIslistinfo == 1)) {
                    if (reimbursApplyPersonBean.getSubItems() != null) {
                        for (int j = 0; j < reimbursApplyPersonBean.getSubItems().size(); j++) {
                            // The cast throws at the footer, which is last, so the catch below
                            // ends this person only after all its real rows are added. Child rows
                            // in mRes fail the outer cast and are skipped.
                            ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = (ReimbursApplyPersonInfoBean) reimbursApplyPersonBean.getSubItem(j);
                         double money = StringToUtils.stringToDouble(reimbursApplyPersonInfoBean.getViewAmount());
                            if(reimbursApplyPersonInfoBean.getTProType().equals("机票")){
                                airPrice += money;
                                airOnePrice++;
                            }else if(reimbursApplyPersonInfoBean.getTProType().equals("火车票")){
                                trainPrice += money;
                                trainOnePrice++;
                            }else if(reimbursApplyPersonInfoBean.getTProType().equals("酒店")){
                                hotelPrice += money;
                                hotelOnePrice++;
                            }else if(reimbursApplyPersonInfoBean.getTProType().equals("接送机")){
                                jsAirPrice += money;
                                jsAirOnePrice++;
                            }else if(reimbursApplyPersonInfoBean.getTProType().equals("自费订单")){
                                zfPrice += money;
                                zfOnePrice++;
                            }else if(reimbursApplyPersonInfoBean.getTProType().equals("补助金额")){
                                // Only a subsidy row that has a subsidy object and meets the same
                                // conditions as the total below gets an entry in the subsidy list.
                                if( (reimbursApplyPersonBean.getBaoxiaostatus() ==1 || (reimbursApplyPersonInfoBean.isContainSystemOrder()||reimbursApplyPersonInfoBean.isShowSubsidu()))&&reimbursApplyPersonInfoBean.getSubSidy()!= null){
                                    ReimCountMoneyBean reimCountMoneyBean = new ReimCountMoneyBean();
                                    reimCountMoneyBean.setTpyeName(reimbursApplyPersonInfoBean.getTProType());
                                    reimCountMoneyBean.setTotalPrice(reimbursApplyPersonInfoBean.getSubSidy().getTotalAmount());

                                    bzMoneyBeans.add(reimCountMoneyBean);
                                }

                            }
                            // A subsidy row that does not meet the conditions falls to the else
                            // branch and adds its viewAmount instead of a subsidy total.
                            if(reimbursApplyPersonInfoBean.getTProType().equals("补助金额")&&(reimbursApplyPersonBean.getBaoxiaostatus() ==1 || (reimbursApplyPersonInfoBean.isContainSystemOrder()||reimbursApplyPersonInfoBean.isShowSubsidu()))){
                               if(reimbursApplyPersonInfoBean.getSubSidy()!= null) {
                                   allPrice += reimbursApplyPersonInfoBean.getSubSidy().getTotalAmount();
                               }
                            }else{
                                allPrice += money;
                            }

                            // The text is set inside the loop, so when nothing is counted it stays
                            // empty from the clear at the top.
                            reimBxAllMoneyTv.setText("¥"+StringToUtils.formatDouble(allPrice));
                        }
                    }
                }
            } catch (ClassCastException e) {
                //列表中混有其他类型的条目，转换失败时跳过
            }
        }

        Log.d("dededd", "airPrice:" + allPrice);
        // Summary entries are added in a fixed order: air, hotel, pickup (shown under the label
        // 用车), train, self-paid. A type with a count of zero gets no entry.
        if(airOnePrice != 0){
            ReimCountMoneyBean reimCountMoneyBean = new ReimCountMoneyBean();
            reimCountMoneyBean.setTpyeName("机票");
            reimCountMoneyBean.setTotalNum(airOnePrice);
            reimCountMoneyBean.setTotalPrice(airPrice);
            mReimCountMoneyBeans.add(reimCountMoneyBean);
        }
        if(hotelOnePrice != 0){
            ReimCountMoneyBean reimCountMoneyBean = new ReimCountMoneyBean();
            reimCountMoneyBean.setTpyeName("酒店");
            reimCountMoneyBean.setTotalNum(hotelOnePrice);
            reimCountMoneyBean.setTotalPrice(hotelPrice);
            mReimCountMoneyBeans.add(reimCountMoneyBean);
        }

        if(jsAirOnePrice != 0){
            ReimCountMoneyBean reimCountMoneyBean = new ReimCountMoneyBean();
            reimCountMoneyBean.setTpyeName("用车");
            reimCountMoneyBean.setTotalNum(jsAirOnePrice);
            reimCountMoneyBean.setTotalPrice(jsAirPrice);
            mReimCountMoneyBeans.add(reimCountMoneyBean);
        }
        if(trainOnePrice != 0){
            ReimCountMoneyBean reimCountMoneyBean = new ReimCountMoneyBean();
            reimCountMoneyBean.setTpyeName("火车票");
            reimCountMoneyBean.setTotalNum(trainOnePrice);
            reimCountMoneyBean.setTotalPrice(trainPrice);
            mReimCountMoneyBeans.add(reimCountMoneyBean);
        }

        if(zfOnePrice != 0){
            ReimCountMoneyBean reimCountMoneyBean = new ReimCountMoneyBean();
            reimCountMoneyBean.setTpyeName("自费订单");
            reimCountMoneyBean.setTotalNum(zfOnePrice);
            reimCountMoneyBean.setTotalPrice(zfPrice);
            mReimCountMoneyBeans.add(reimCountMoneyBean);
        }

    }




    /**
     * Employee ids of checked persons as strings, kept in parallel with mCommotbxEmpsBeans; both
     * are cleared together by getRequestData and by a full deselect.
     */
    private List<String> selectbxStrings;
    private List<CommitBsBean.BxEmpsBean> mCommotbxEmpsBeans;

    /**
     * Joins the checked ids with commas and appends the current user id. Example: ["12","34"] with
     * user 7 gives "12,34,7". With nothing checked it returns "" without the user id.
     */
    private String getemployeeIdsString() {
        if (selectbxStrings != null && selectbxStrings.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectbxStrings.size(); i++) {
                sb.append(selectbxStrings.get(i)).append(",");
            }
            sb.append(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() +"" : "");
            return sb.toString();
        }
        return "";
    }
    /**
     * Sets the same claimant id string on every payload entry that exists at call time.
     */
    private void getSubmintBx(int bxPersonId) {
        for(int i = 0; i< mCommotbxEmpsBeans.size();i++){
            mCommotbxEmpsBeans.get(i).setBaoxiaorenid(bxPersonId+"");
        }
    }




    /**
     * Wires the claimant popup. The add link reveals the search row, search runs from the icon or
     * the keyboard's search key, and confirm adds the checked result.
     */
    @Override
    protected void setViews() {


        mDialogAddPeson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping again while the search row is visible does nothing.
                if (mDialogReimLl.getVisibility() == View.VISIBLE) {
                    return;
                }
                mDialogReimLl.setVisibility(View.VISIBLE);
            }
        });

        mDialogReimSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });

        mDialogReimEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search, after hiding the keyboard.
                // Returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(mDialogReimEd.getApplicationWindowToken(), 0);
                    }
                    searchData();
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
     * Select-all is pointless in edit mode or with one traveller, so it is hidden then.
     */
    private void visibleAllSelect() {
        if(mIslistinfo == 1){
            allAddLayout.setVisibility(View.GONE);
        }else{
            if(mReimReturnBean.size() == 1){
                allAddLayout.setVisibility(View.GONE);
            }else{
                allAddLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Searches employees by the trimmed mobile number typed in the popup and shows the results
     * with the same single-select toggle as the claimant list. An empty result shows a toast and
     * leaves the previous results in place.
     */
    private void searchData() {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",mDialogReimEd.getText().toString().trim());
        map.put("employeeId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() +"" : "");
        RetrofitUtil.getEmployeeList(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if(code == 200){
                    DefaultBxPersonBean bean1 = (DefaultBxPersonBean) data;
                    mListBeans = bean1.getList();
                  if( mListBeans.size() > 0){
                      mAddBxAdapter = new AddBxAdapter(R.layout.item_add_bx_rv,mListBeans);
                      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                      mPupAddBxRv.setLayoutManager(linearLayoutManager);
                      mPupAddBxRv.setAdapter(mAddBxAdapter);
                      mDialoReimConfirmBtn.setVisibility(View.VISIBLE);
                      mDialogVisiLl.setVisibility(View.VISIBLE);
                      mAddBxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                          @Override
                          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                  }else{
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
     * Adds the checked search result as a claimant. It refuses when no search was done, when
     * nothing is checked, or when the person's status is 1. On success it hides the search UI and
     * fetches the candidate list again, which replaces mDefaultBxPersonBeanList.
     */
    private void AddUpPersonalSubmint() {
        mBxrEmployeeId = -1;
        mStatus = -1;
        if (mListBeans == null) {
            ToastUtils.showShort("请先搜索添加的报销人");
            return;
        }
        selectEmployId();
        if (mBxrEmployeeId != -1 && mStatus != -1) {
            if (mStatus == 1) {
                ToastUtils.showShort("已添加过报销人");
                return;
            }
           Map<String,Object> map = new HashMap<>();
            map.put("employeeId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() +"" : "");
            map.put("bxrEmployeeId", mBxrEmployeeId+"");
            RetrofitUtil.getSaveEmployee(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                    if(code == 200){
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
        } else {
            ToastUtils.showShort("请选择报销人");
        }
    }

    /**
     * Scans all results; if several are checked the last one wins, and if none is checked both
     * fields stay -1.
     */
    private void selectEmployId() {
        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i).isIscheck()) {
                mBxrEmployeeId = mListBeans.get(i).getId();
                mStatus = mListBeans.get(i).getStatus();
            }
        }
    }

    /**
     * 接受总线
     */
    @Subscribe
    public void onEventBus(ZfBus zfBus){
        getRequestData();
    }



    /**
     * Routes the bottom bar taps: select-all, self-paid orders, submit, the totals popup and the
     * unified claimant popup.
     */
    @OnClick({R.id.add_zf_btn,R.id.reim_all_select_ll, R.id.reim_apply_btn, R.id.reim_apply_rl,R.id.reim_apply_top_img,R.id.ty_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reim_all_select_ll:
                // Totals are recomputed after select-all because the set of checked rows changed.
                allSelect();
                countMoney();
                break;
            case R.id.add_zf_btn:
                if(MobileBussinessApplication.addzifei.equals("1")){
                    showSelectPerson();
                }else{
                    ToastUtils.showShort("贵公司未开启自费订单报销");

                }
                break;
            // Edit mode skips all checks and posts the edit. A new claim must pass, in this order:
            // at least one person selected, a reason for every linke person, a subsidy or system
            // order for every person, and no subsidy totalling zero days.
            case R.id.reim_apply_btn:
                if(mIslistinfo == 1){
                    chageZfOrderSub();
                }else{
                    if (mCommotbxEmpsBeans.size() == 0) {
                        ToastUtils.showShort("请选择出差人");
                        return;
                    }

                    for(int i = 0;i < mCommotbxEmpsBeans.size();i++){
                        if(mCommotbxEmpsBeans.get(i).getLinke() == 1 && StringUtils.isEmpty(mCommotbxEmpsBeans.get(i).getBxreason())){
                            ToastUtils.showShort("请选择临客的报销原因");
                            return;
                        }
                    }

                    List<String> lists = new ArrayList<>();
                    List<Integer> subsidyNum = new ArrayList<>();

                    String names = "";
                    if (mCommotbxEmpsBeans.size() != 0) {
                        // Persons with neither subsidy nor system order are collected into one
                        // message. Example: A and B give the names "A/B", and the dialog stops the
                        // submit.
                        for (CommitBsBean.BxEmpsBean bxEmpsBean : mCommotbxEmpsBeans) {
                            if(bxEmpsBean.getSubsidy()==null && !bxEmpsBean.isContainSystemOrder()){
                                names =  names + (lists.size()==0?"":"/") +bxEmpsBean.getName() ;
                                lists.add(bxEmpsBean.getName());
                            }else{
                                // Days from every detail line are summed per person. Example:
                                // lines of 2 and 3 days give 5. A subsidy without details adds 0,
                                // which the check below rejects.
                                if(!bxEmpsBean.isContainSystemOrder()){
                                    //天数相加
                                    int totalDays = 0;
                                    if(bxEmpsBean.getSubsidy() != null&&bxEmpsBean.getSubsidy().getDetailList() != null){
                                        for (DetailListBean detailListBean : bxEmpsBean.getSubsidy().getDetailList()) {
                                            totalDays += detailListBean.getDays();
                                        }
                                        subsidyNum.add(totalDays);
                                    }else{
                                        subsidyNum.add(0);
                                    }
                                }
                            }
                        }

                        if(!names.equals("")){
                            new MessageDialog.Builder(ReimbursementApplyActivity.this)
                                    .setCancel("")
                                    .setConfirm("知道了")
                                    .setMessage("出差人“"+ names +"”暂无实际行程, 如需报销补助, " +
                                            "请点击【添加补助】补充信息后提交。", 16)
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(Dialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(Dialog dialog) {

                                        }
                                    })
                                    .setGravity(Gravity.CENTER)
                                    .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                                    .show();
                            return;
                        }
                        if(subsidyNum.contains(0)){
                            com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("补助天数不能为0!");
                            return;
                        }
                    } else {
                        ToastUtils.showShort("请选择报销人");
                        return;
                    }
                    if (StringUtils.isEmpty(mBxPersonId + "") ) {
                        ToastUtils.showShort("请选择报销人");
                    } else {
                        submitBxData();
                    }
                }
                break;
            // Flips the arrow before toggling the totals popup; dismissal sets it back to up.
            case R.id.reim_apply_rl:
                isArrowUp = !isArrowUp;
                reimApplyTopImg.setImageResource(isArrowUp ? R.mipmap.icon_top_black_info : R.mipmap.icon_buttom_black_info);
                showAllMoneyPup();
                break;
            case R.id.ty_layout:
               addTybxr();
                break;
        }
    }

    /**
     * Posts an edit of the claim mRealybxid using the first row's subsidy and special fields. In
     * edit mode only one traveller is loaded, and expanding inserts children after it, so index 0
     * is that person. Success opens the success screen and finishes this one.
     */
    private void chageZfOrderSub() {
        Map<String,Object> map = new HashMap<>();
        map.put("empId",MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() +"" : "");
        map.put("baoxiaoId",mRealybxid);
        // Sends an empty subsidy object when the person has no subsidy row.
        SubSidyBean subSidyBean = new SubSidyBean();
        ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(0);
        for (int j = 0; j < reimbursApplyPersonBean.getSubItems().size(); j++) {
            if(reimbursApplyPersonBean.getSubItem(j).getClass() != ItemViewBean.class){
                ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = (ReimbursApplyPersonInfoBean) reimbursApplyPersonBean.getSubItem(j);
                if (reimbursApplyPersonInfoBean.getTProType().equals("补助金额")) {
                    subSidyBean = reimbursApplyPersonInfoBean.getSubSidy();
                }
            }
        }
        map.put("subsidy",subSidyBean);
        map.put("specialBxReason",  reimbursApplyPersonBean.getSpecialBxReason());
        map.put("specialBxDesc",  reimbursApplyPersonBean.getSpecialBxDesc());
        LogUtils.d("cdcxcdsaasdasfa"+AppUtils.getJson(map));
        RetrofitUtil.getEditBaoxiao(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
               if(code == 200){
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

    private List<String> bookidsStrings ;
    /**
     * Collects the ids of self-paid rows from the last detail response into bookidsStrings and
     * joins them with a comma after each. Example: ids 5 and 9 give "5,9,". The list is cleared
     * only in getRequestData, so repeated calls append to it.
     */
    private String getBooksIds() {
        for(int i = 0;i < mReimReturnInfoBeans.size();i++){
            if(  mReimReturnInfoBeans.get(i).getTProType().equals("自费订单")){
                bookidsStrings.add(mReimReturnInfoBeans.get(i).getId()+"");
            }
        }

        if (bookidsStrings != null && bookidsStrings.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bookidsStrings.size(); i++) {
                sb.append(bookidsStrings.get(i)).append(",");
            }
            return sb.toString();
        }
        return "";
    }


    /**
     * Lists travellers who may get self-paid orders. In edit mode that is the edited traveller;
     * otherwise it is those with status not 1 and linke not 1. The string picked in the popup
     * goes, with the approval number, to AtOwnExpenseActivity. The same button dismisses the popup
     * when it is open.
     */
    private void showSelectPerson() {
        List<ReimReturnBean> lists = new ArrayList<>();
        for(int i = 0;i < mReimReturnBean.size();i++){
            if(mIslistinfo == 1){
                if(mReimReturnBean.get(i).getEmployeeid() == mBaoxiaoId){
                    lists.add(mReimReturnBean.get(i));
                }
            }else{
                if(mReimReturnBean.get(i).getBaoxiaostatus() != 1 && mReimReturnBean.get(i).getLinke() != 1){
                    lists.add(mReimReturnBean.get(i));
                }
            }
        }

        if(lists.size() > 0 ){
            ButtomListPup buttomListPup = new ButtomListPup(context, lists, new ButtomListPup.onListener() {
                @Override
                public void OnListener(String mString) {
                    Map<String ,Object> map = new HashMap<>();
                    map.put("ids",mString);
                    map.put("approvalno",mApprovalno);
                    UiManager.switcher(context, map,AtOwnExpenseActivity.class);
                }
            });

            if (mPersonMPup != null && mPersonMPup.isShow()) {
                mPersonMPup.dismiss();
            } else {
                mPersonMPup = new XPopup.Builder(context)
                        .moveUpToKeyboard(false)
                        .asCustom(buttomListPup)
                        .show();
            }
        }else{
            ToastUtils.showShort("没有可以添加的出行人");
        }

    }



    private BasePopupView mPersonMPup;


    private BasePopupView  mMPup;
    private BottomBxAllMoneyPup mMBxmoneyPup;

    /**
     * Opens or closes the unified claimant popup, which needs at least two checked persons.
     * Candidates are fetched again only when the checked set differs from the last fetched one;
     * isEqualCollection ignores order but counts duplicates.
     */
    private void addTybxr() {
        if(selectbxStrings.size() <= 1){
            return;
        }
        if(!CollectionUtils.isEqualCollection(requestedPersons,selectbxStrings)){
            getRequestBxData();
            requestedPersons.clear();
            requestedPersons.addAll(selectbxStrings);
        }
        // isArrowUp tracks the arrow icon. onDismiss resets it to true, so closing the popup in any way
        // restores the up arrow.
        isArrowUp = !isArrowUp;
        reimApplyTopImg.setImageResource(isArrowUp ? R.mipmap.icon_top_black_info : R.mipmap.icon_buttom_black_info);
        // A second tap while the popup is showing closes it, and onDismiss restores the arrow.
        if (mMPup != null && mMPup.isShow()) {
            mMPup.dismiss();
        } else {
            mMPup = new XPopup.Builder(ReimbursementApplyActivity.this)
                    .atView(reimApplyRl)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated() {

                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            reimApplyTopImg.setImageResource(R.mipmap.icon_top_black_info);
                            isArrowUp = true;
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    })
                    .popupPosition(PopupPosition.Top)
                    .asCustom(mBottomBxPupwindow).show();

        }
    }

    /**
     * Toggles the totals popup anchored above the bar. Both adapters are notified after showing
     * it, so the lists refilled by countMoney are drawn.
     */
    private void showAllMoneyPup() {
        if (mMBxmoneyPup != null && mMBxmoneyPup.isShow()) {
            mMBxmoneyPup.dismiss();
        } else {
            mMBxmoneyPup = (BottomBxAllMoneyPup) new XPopup.Builder(ReimbursementApplyActivity.this)
                                        .atView(reimApplyRl)
                                        .setPopupCallback(new XPopupCallback() {
                                            @Override
                                            public void onCreated() {

                                            }

                                            @Override
                                            public void onShow() {

                                            }

                                            @Override
                                            public void onDismiss() {
                                                reimApplyTopImg.setImageResource(R.mipmap.icon_top_black_info);
                                                isArrowUp = true;
                                            }

                                            @Override
                                            public boolean onBackPressed() {
                                                return false;
                                            }
                                        })
                .popupPosition(PopupPosition.Top)
                .asCustom(mBottomBxAllMoneyPup).show();
            mAdapter.notifyDataSetChanged();
            bzAdapter.notifyDataSetChanged();
        }
    }



    private RecyclerView mPupAddBxRv;

    private ReimbursApplyPersonInfoBean mMRursA;
    private ReimbursApplyPersonBean mRursA;






    /**
     * Toggles select-all. Selecting rebuilds both selection lists: it checks every row whose
     * status is not 1 and builds payload entries from them, with subsidy rules like a single
     * check. Deselecting unchecks and clears every row and clears requestedPersons so the next
     * claimant popup fetches again. It does nothing before the list adapter exists.
     */
    private void allSelect() {
        if(mReimbursApplyAdapter != null) {
            if (!isQxTitle) {
                reimAllSelectCb.setChecked(true);
                mCommotbxEmpsBeans.clear();
                selectbxStrings.clear();

            for (int i = 0; i < mReimbursApplyAdapter.getData().size(); i++) {
                // Collapsing first removes expanded children from the adapter data, so every index
                // cast here is a person row.
                mReimbursApplyAdapter.collapse(i);
                ReimbursApplyPersonBean reimBursPersonBean = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(i);
                if(reimBursPersonBean.getBaoxiaostatus() != 1){
                    reimBursPersonBean.setCheck(true);
                }

                mReimbursApplyAdapter.getData().set(i, reimBursPersonBean);
                if(reimBursPersonBean.getBaoxiaostatus() != 1) {
                    selectbxStrings.add(reimBursPersonBean.getEmployeeid() + "");
                }
                CommitBsBean.BxEmpsBean bxEmpsBean = new CommitBsBean.BxEmpsBean();
                bxEmpsBean.setId(reimBursPersonBean.getId());
                bxEmpsBean.setHaveInfo(reimBursPersonBean.isHasInfo());
                bxEmpsBean.setLinke(reimBursPersonBean.getLinke());

                bxEmpsBean.setName(reimBursPersonBean.getName());
                bxEmpsBean.setBaoxiaorenid(reimBursPersonBean.getBaoxiaorenid()+"");
                bxEmpsBean.setBxreason(reimBursPersonBean.getBxReason());
                for(int j= 0;j< reimBursPersonBean.getSubItems().size();j++){
                    if(reimBursPersonBean.getSubItem(j).getClass() != ItemViewBean.class){
                        ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = (ReimbursApplyPersonInfoBean)reimBursPersonBean.getSubItem(j);
                        if(reimbursApplyPersonInfoBean.getTProType().equals("补助金额")){
                            if((reimbursApplyPersonInfoBean.getSubSidy()!= null && reimbursApplyPersonInfoBean.isShowSubsidu())||(reimbursApplyPersonInfoBean.getSubSidy()!= null && reimbursApplyPersonInfoBean.isContainSystemOrder())){
                                bxEmpsBean.setSubsidy(reimbursApplyPersonInfoBean.getSubSidy());
                                bxEmpsBean.setContainSystemOrder(reimbursApplyPersonInfoBean.isContainSystemOrder());
                                bxEmpsBean.setShowSubsidu(reimbursApplyPersonInfoBean.isShowSubsidu());
                            }

                        }
                    }
                }
                Log.d("deded", "reimReturnBean.isCheck():" + reimBursPersonBean.isCheck());
                // Rows with status 1 are not checked above and get no payload entry.
                if (reimBursPersonBean.isCheck()) {
                    mCommotbxEmpsBeans.add(bxEmpsBean);
                }
            }

            if(MobileBussinessApplication.addbaoxiaoren.equals("1")){
                isSummitConfirm();
            }else{
                isBxrConfirm();
            }

            isQxTitle = true;
        } else {
            reimAllSelectCb.setChecked(false);
            // Clearing requestedPersons forces addTybxr to fetch candidates again for the next
            // selection.
            requestedPersons.clear();
            for (int i = 0; i < mReimbursApplyAdapter.getData().size(); i++) {
                mReimbursApplyAdapter.collapse(i);
                ReimbursApplyPersonBean reimBursPersonBean = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(i);
                reimBursPersonBean.setCheck(false);
                reimBursPersonBean.setBxPersonName(null);
                mReimbursApplyAdapter.getData().set(i, reimBursPersonBean);
            }
            reimApplyTv.setText("统一报销人");
            selectbxStrings.clear();
            mCommotbxEmpsBeans.clear();
            isQxTitle = false;
        }
        mReimbursApplyAdapter.notifyDataSetChanged();
    }
    }


    /**
     * Posts the new claim: company, approval number, the payload serialized to a string under
     * "bxEmps", and the current user. Success opens the success screen with typesub 2 and isHome,
     * then finishes.
     */
    private void submitBxData() {


        Map<String,Object> map = new HashMap<>();
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() +"" : "");
        map.put("approvalno",  mApprovalno);

        map.put("bxEmps", GsonUtilListS.beanToString(mCommotbxEmpsBeans));
        map.put("empId",MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() +"" : "");
        LogUtils.d("sdsdsdsdsdsds:   "+ AppUtils.getJson(map));
        RetrofitUtil.getCommitBaoxiao(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("typesub", 2);
                    map.put("isHome", isHome);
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


    private int mPressPosition;
    /**
     * Handles the claimant picker (request 70). Result 71 sets the returned claimant on the row at
     * mPressPosition and its payload entry. Result 9 applies a picked subsidy date range to the
     * person named by the "empId" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 70) {
            if (resultCode == 71) {
                mBxpersonbean = (DefaultBxPersonBean.ListBean) data.getSerializableExtra("bxpersonbean");
                ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(mPressPosition);
                reimbursApplyPersonBean.setBxPersonName(mBxpersonbean.getName());
                reimbursApplyPersonBean.setBaoxiaorenName(mBxpersonbean.getName());
                reimbursApplyPersonBean.setBaoxiaorenid(mBxpersonbean.getBxrEmployeeId());
                mRes.set(mPressPosition, reimbursApplyPersonBean);
                for(int i = 0; i< mCommotbxEmpsBeans.size();i++){
                    if(mCommotbxEmpsBeans.get(i).getId() == reimbursApplyPersonBean.getId()){
                        mCommotbxEmpsBeans.get(i).setBaoxiaorenid(mBxpersonbean.getBxrEmployeeId()+"");
                    }
                }

             // requestedPersons is filled only by addTybxr, right after it starts a candidate
             // fetch, so popup checks are cleared only once that popup has been used. A per-row
             // claimant makes a unified one shown on the bar no longer true.
             if(requestedPersons != null && requestedPersons.size() >0){
                 for(int i = 0;i< mDefaultBxPersonBeanList.size();i++){
                     mDefaultBxPersonBeanList.get(i).setIscheck(false);
                 }
                 mBspopAdapter.notifyDataSetChanged();
                 reimApplyTv.setText("统一报销人");
             }
                if(MobileBussinessApplication.addbaoxiaoren.equals("1")){
                    isSummitConfirm();
                }else{
                    isBxrConfirm();
                }

                mReimbursApplyAdapter.notifyDataSetChanged();
                LogUtils.d(mCommotbxEmpsBeans.size());
                LogUtils.d(mBxpersonbean.getName());
            }else if(resultCode == 9){
                String startDate = data.getStringExtra("KEY_RESULT_FIRST");
                String endData = data.getStringExtra("KEY_RESULT_SECOND");
                if (startDate != null && endData != null) {
                    // A negative difference means the end date is before the start date; the toast
                    // shows and no row changes.
                    int dayCount = (int) (TimeUtils.getDateFormatToLong(endData) - TimeUtils.getDateFormatToLong(startDate)) / (60 * 60 * 24);
                    if(dayCount < 0) {
                        com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("补助的结束日期不能小于开始日期");
                        return;
                    }
                }
                int empId = data.getIntExtra("empId",0);
                for (int i = 0; i < mRes.size(); i++) {
                    try {
                        ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mRes.get(i);
                        if (reimbursApplyPersonBean.getId() == empId) {
                            for (int j = 0; j < reimbursApplyPersonBean.getSubItems().size(); j++) {
                                ReimbursApplyPersonInfoBean reimbursApplyPersonInfoBean = (ReimbursApplyPersonInfoBean) reimbursApplyPersonBean.getSubItem(j);
                                if (reimbursApplyPersonInfoBean.getTProType().equals("补助金额")) {

                                    // The first time a range is chosen, the server's start and end
                                    // dates are kept as defaults, and isSelectTime marks the
                                    // subsidy so later picks keep those defaults.
                                    if(!reimbursApplyPersonInfoBean.getSubSidy().isSelectTime()){
                                        reimbursApplyPersonInfoBean.getSubSidy().setDefaultStartDate(reimbursApplyPersonInfoBean.getSubSidy().getStartDate());
                                        reimbursApplyPersonInfoBean.getSubSidy().setDefaultEndDate(reimbursApplyPersonInfoBean.getSubSidy().getEndDate());
                                    }
                                    reimbursApplyPersonInfoBean.getSubSidy().setStartDate(startDate);
                                    reimbursApplyPersonInfoBean.getSubSidy().setEndDate(endData);
                                    reimbursApplyPersonInfoBean.getSubSidy().setSelectTime(true);

                                    //天数
                                    int date = TimeUtils.compareDay(startDate,endData);
                                    int totalAmount = 0;
                                    for(int k = 0; k< reimbursApplyPersonInfoBean.getSubSidy().getDetailList().size();k++){
                                        reimbursApplyPersonInfoBean.getSubSidy().getDetailList().get(k).setDays((date+1));
                                        reimbursApplyPersonInfoBean.getSubSidy().getDetailList().get(k).setTotalAmount(reimbursApplyPersonInfoBean.getSubSidy().getDetailList().get(k).getAmount()*(date+1));
                                        totalAmount += reimbursApplyPersonInfoBean.getSubSidy().getDetailList().get(k).getAmount()*(date+1);
                                    }

                                    reimbursApplyPersonInfoBean.getSubSidy().setTotalAmount(totalAmount);
                                    reimbursApplyPersonInfoBean.getSubSidy().setMaxSubSidyDay((date+1));
                                }
                            }
                        }

                    } catch (ClassCastException e) {
                        //列表中混有其他类型的条目，转换失败时跳过
                    }
                }
                mReimbursApplyAdapter.notifyDataSetChanged();

                LogUtils.d("startDate:  "+startDate);
                LogUtils.d("endData:  "+endData);
            }
        }
    }


    /**
     * Sets the bar back to its placeholder when nothing is selected, when exactly one person is
     * selected, or when any selected entry has an empty claimant id. Otherwise it leaves the
     * current text.
     */
    private void isSummitConfirm() {
        if(mCommotbxEmpsBeans.size() > 0){
            for(int i = 0;i < mCommotbxEmpsBeans.size();i++){
                if( StringUtils.isEmpty(mCommotbxEmpsBeans.get(i).getId()+"")||  StringUtils.isEmpty(mCommotbxEmpsBeans.get(i).getBaoxiaorenid())){
                    reimApplyTv.setText("统一报销人");
                }
            }
        }else{
            reimApplyTv.setText("统一报销人");
        }
        if(mCommotbxEmpsBeans.size() == 1){
            reimApplyTv.setText("统一报销人");
        }
    }


    /**
     * Used when the unified claimant feature is off; only a selection of exactly one person resets
     * the bar text.
     */
    private void isBxrConfirm() {
        if(mCommotbxEmpsBeans.size() > 0){
            for(int i = 0;i < mCommotbxEmpsBeans.size();i++){
                StringUtils.isEmpty(mCommotbxEmpsBeans.get(i).getId()+"");
            }
        }
        if(mCommotbxEmpsBeans.size() == 1){
            reimApplyTv.setText("统一报销人");
        }
    }




    /**
     * Fetches the reason list for the company once, caches it, then shows the chooser for the row
     * at position. An empty list, fetched or cached, only shows a toast asking for reasons to be
     * configured, and the cached empty list is not fetched again.
     */
    private void requetDialog(int position) {
        if ( mBxReasonBeans == null) {
            Map<String,Object> map = new HashMap<>();
            map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() +"" : "");
            RetrofitUtil.getReason(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                    if (code == 200) {
                        mBxReasonBeans = GsonUtilListS.stringToList(bean.getData(), BxReasonBean.class);
                        if (mBxReasonBeans.size() > 0) {
                            showDialogReason( position);
                        }else{
                            ToastUtils.showShort("请配置临时乘客报销原因");
                        }
                    }
                    return false;
                }

                @Override
                public boolean onFailed(Throwable e) {
                    return false;
                }
            });
        } else {
            if(mBxReasonBeans.size() >0){
                showDialogReason(position);
            }else {
                ToastUtils.showShort("请配置临时乘客报销原因");
            }
        }

    }



    /**
     * Shows the reasons as a bottom menu. The chosen name is stored on the person row at position
     * and copied into the payload entry with the same id, which the linke reason check on submit
     * reads.
     */
    private void showDialogReason(int position) {
        new CommonMenuDialog.Builder(ReimbursementApplyActivity.this)
                .setCancel("")
                .setList(mBxReasonBeans)
                .setListener(new CommonMenuDialog.OnListener() {

                    @Override
                    public void onSelected(Dialog dialog, int position1, BxReasonBean bean) {
                        ReimbursApplyPersonBean reimbursApplyPersonBean = (ReimbursApplyPersonBean) mReimbursApplyAdapter.getData().get(position);
                        reimbursApplyPersonBean.setBxReason(bean.getName());
                        mRes.set(position, reimbursApplyPersonBean);
                        mReimbursApplyAdapter.notifyDataSetChanged();
                        for(int i = 0;i < mCommotbxEmpsBeans.size();i++){
                            if(reimbursApplyPersonBean.getId() == mCommotbxEmpsBeans.get(i).getId()){
                                mCommotbxEmpsBeans.get(i).setBxreason(bean.getName());
                            }
                        }

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }


}
