/*
 * Lets the user pick fellow travellers from the company's department tree, paging through each
 * department's members and returning the chosen people to the caller. A department request fills
 * the department list and, after each tap, a breadcrumb title row; every change of department
 * resets paging and reloads the member list for the new department, company and current user. One
 * shared selection list takes part in all of this: taps in the member list, removals in the bottom
 * popup and results from the search screen all update it, under a head-count limit that depends on
 * the "from" extra. The confirm button sends that list back as "psgs".
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.PassengersBean;
import com.ralnelio.hangtianeasygo.tmc.train.activity.ChangeAddPsdNewActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.BottomCcPersonPupwindow;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

public class FollowerPersonActivity extends BaseActivity {

    private PopupWindow mPopupWindow;
    @BindView(R.id.follower_person_back_img)
    ImageView followerPersonBackImg;
    @BindView(R.id.follower_person_search_et)
    EditText followerPersonSearchEt;
    @BindView(R.id.follower_person_select_rl)
    RelativeLayout followerPersonSelectRl;
    @BindView(R.id.follower_person_select_tv)
    TextView followerPersonSelectTv;
    @BindView(R.id.follower_person_confirm_btn)
    Button followerPersonConfirmBtn;
    @BindView(R.id.activity_person_all_tv)
    TextView personAllTv;
    @BindView(R.id.follower_person_title_rv)
    RecyclerView followerPersonTitleRv;
    @BindView(R.id.follower_person_department_ry)
    RecyclerView followerPersonDepartmentRy;
    @BindView(R.id.follower_person_department_info_ry)
    RecyclerView followerPersonDepartmentInfoRy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.follower_person_info_ll)
    LinearLayout followerPersonInfoLl;
    @BindView(R.id.my_follower_person_ll)
    LinearLayout myFollowerPersonLl;
    /**
     * Breadcrumb of departments opened so far, in order; the title adapter shows this same list,
     * so it is edited in place and the adapter notified afterwards.
     */
    private List<FollowerTitleBeans> mFollowerTitleBeansList;
    private FollowerTitleAdapter mFollowerTitleAdapter;
    private DepartmentInfoAdapter mDepartmentInfoAdapter;
    private DepartmentAdapter mDepartmentAdapter;
    private FollowerCompanyBean mFollowerCompanyBean;

    /**
     * Holds the members of the latest page; after the first response it is replaced by each
     * response's list rather than growing.
     */
    private List<UserBean> mUserBean;

    private PassengersBean mPassengersBean;//我的乘客人

    @BindView(R.id.follower_person_info_tv)
    TextView followerPersonInfoTv;
    @BindView(R.id.follower_person_delete_img)
    ImageView followerPersonDeleteImg;

    @BindView(R.id.activity_follower_person_title_ll)
    LinearLayout followerPersonTitleLl;

    /**
     * Booking type from the "from" extra: "train", "taxi" or "air" each set their own head-count
     * limit; any other value sets none.
     */
    private String fromType;
    private String keyword = "";
    /**
     * Direction of the arrow beside the selection summary: true shows the up icon, false the down
     * icon. It is flipped on each tap and set back to true when the popup closes.
     */
    private boolean topB = true;
    @BindView(R.id.follower_person_select_info_press_tv)
    TextView followerPersonSelectInfoPressTv;
    private BottomCcPersonPupwindow mBottomCcPersonPupwindow;//底部选择同行人
    //选择确定人员同行人列表
    private List<UserBean> selectUserBean;
    //传过来的选中同行人
    private List<UserBean> mToPersonList;
    private PupSelectAdapter mPupSelectAdapter;
    private BasePopupView mMPup;
    /**
     * Limit passed by the caller for train bookings; it is used only when it is between 1 and 30.
     */
    private int trainAllowAddNum;
    /**
     * 分页相关
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent with every member request; mCurrentPage starts at 1, and page 1 replaces the
     * list while later pages are appended.
     */
    private int pagesize = 10;
    /**
     * Limit passed by the caller for air bookings; it is used only when it is between 1 and 8,
     * otherwise the limit is 9.
     */
    private int allowAddNum;

    /**
     * deptId, companyid and userId hold the query of the department now on screen, so that
     * load-more can ask for the next page of that same department.
     */
    private String deptId;
    private String companyid;
    private String userId;
    /**
     * Parent id 0 asks for the top-level departments of the company.
     */
    private int pid = 0;
    /**
     * Set again on every member tap from the booking type, so no value carries over between taps.
     */
    private int maxChoose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follower_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the window pan rather than resize when the keyboard opens, so the
        // layout does not shrink.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        selectUserBean = new ArrayList<>();
        mFollowerCompanyBean = new FollowerCompanyBean();
        mUserBean = new ArrayList<>();

        // The caller is expected to pass this list, since selectUserBean is set to it and its
        // size() is read further down in this method.
        mToPersonList = (List<UserBean>) getIntent().getSerializableExtra("selectPersonanList");
        fromType = getIntent().getStringExtra("from");
        trainAllowAddNum = getIntent().getIntExtra("trainAllowAddNum", 0);
        allowAddNum = getIntent().getIntExtra("allowAddSize", 0);
        refreshLayout.setEnableNestedScroll(true);

        // From here on the selection is the list passed in the intent, and the empty list created
        // a few lines above is dropped.
        selectUserBean = mToPersonList;
        LogUtils.d(selectUserBean);
        mFollowerTitleBeansList = new ArrayList<>();
        // These three values form the starting member query: the signed-in user's own department,
        // company and id, or empty strings when no user info is loaded.
        deptId = MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getDeptid() + "" : "";
        companyid = MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "";
        userId = MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "";

        // Loads page 1 of the user's own department, and that response marks any members already
        // in the passed selection as checked.
        getNewMyPersonList(String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getDeptid() : ""),
                String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""),
                String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));

        //同行人
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The adapter starts out on mUserBean, but each response then reaches it through
        // replaceData or addData, not through the field.
        mDepartmentInfoAdapter = new DepartmentInfoAdapter(R.layout.item_department_peroson_info, mUserBean, fromType);
        followerPersonDepartmentInfoRy.setLayoutManager(linearLayoutManager);
        followerPersonDepartmentInfoRy.setAdapter(mDepartmentInfoAdapter);
        //部门标题
        mFollowerTitleAdapter = new FollowerTitleAdapter(R.layout.item_follower_title, mFollowerTitleBeansList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        followerPersonTitleRv.setLayoutManager(linearLayoutManager1);
        followerPersonTitleRv.setAdapter(mFollowerTitleAdapter);

        // The title row only reacts to taps once this listener is set; it needs both
        // mFollowerTitleAdapter and mFollowerTitleBeansList to exist first.
        setofollowerPersonTitleOnclick();


        //选择部门
        getCompanyRequestData(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "",
                pid + "", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        // Starts from the list of an empty FollowerCompanyBean; the department response later
        // fills it through replaceData.
        mDepartmentAdapter = new DepartmentAdapter(R.layout.item_department_all, mFollowerCompanyBean.getList());
        followerPersonDepartmentRy.setLayoutManager(linearLayoutManager2);
        followerPersonDepartmentRy.setAdapter(mDepartmentAdapter);
        // The same summary update follows every change to the selection: with no one selected the
        // confirm button is disabled, otherwise the count is shown.
        if (selectUserBean.size() == 0) {
            followerPersonSelectTv.setText("未选择出差人");
            followerPersonConfirmBtn.setEnabled(false);
        } else {
            followerPersonSelectTv.setText("已选择" + selectUserBean.size() + "位出差人");
            followerPersonConfirmBtn.setEnabled(true);
        }
    }

    /**
     * Tapping a breadcrumb entry goes back to that department: the entries after it are cut off
     * and both the sub-department list and the member list are loaded again.
     */
    private void setofollowerPersonTitleOnclick() {
        //部门标题点击
        mFollowerTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before any entries are removed, so it still refers to the tapped entry.
                FollowerTitleBeans followerTitleBeans = (FollowerTitleBeans) mFollowerTitleAdapter.getData().get(position);
                int size = mFollowerTitleAdapter.getData().size();
                // Tapping the last entry does nothing, since that department is already shown.
                // With titles [A, B, C] and a tap on B at position 1, size 3 differs from 2, and
                // the loop removes index 2 to leave [A, B].
                if (size != (position + 1)) {
                    //删除position后面的
                    for (int i = mFollowerTitleBeansList.size(); i > (position + 1); i--) {
                        mFollowerTitleBeansList.remove(i - 1);
                    }

                    mFollowerTitleAdapter.notifyDataSetChanged();

                    // The tapped department's id is sent as the parent id, so its child
                    // departments are listed.
                    getCompanyRequestData(followerTitleBeans.getCompanyid() + "", followerTitleBeans.getId() + "",
                            String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                    deptId = followerTitleBeans.getId() + "";

                    companyid = followerTitleBeans.getCompanyid() + "";
                    userId = MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "";

                    // Paging restarts so the response replaces the member list instead of being
                    // appended to it.
                    mCurrentPage = 1;
                    getNewMyPersonList(followerTitleBeans.getId() + "", followerTitleBeans.getCompanyid() + "",
                            String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                }
            }
        });
    }


    /**
     * 乘机人
     */
    private void getNewMyPersonList(String deptid, String companyid, String userid) {
        // Builds the paged member query from the given ids and mCurrentPage; callers set
        // mCurrentPage first, to 1 for a new department or to the next page number for load-more.
        Map<String, String> map = new HashMap<>();
        map.put("deptid", deptid);
        map.put("cid", companyid);
        map.put("userid", userid);
        map.put("pagenum", mCurrentPage + "");
        map.put("pagesize", pagesize + "");
        // The map is sent as a JSON string, and the response is parsed into PassengersBean.
        RetrofitUtil.getPsgList(context, AppUtils.getJson(map), PassengersBean.class, new RetrofitUtil.OnResponse() {


            @Override
            public boolean onSuccess(ResponseOuterBean result, int httpCode, String message, Object data) {
                // Only a 200 response updates the list; on other codes or on failure the screen
                // keeps what it had.
                if (httpCode == 200) {
                    PassengersBean passengersBean = (PassengersBean) data;
                    mUserBean = passengersBean.getList();
                    // Pre-checks members who are already selected by matching ids, because the new
                    // response objects are not the same objects held in the selection.
                    for (int i = 0; i < mUserBean.size(); i++) {
                        for (int j = 0; j < selectUserBean.size(); j++) {
                            if (selectUserBean.get(j).getId() == mUserBean.get(i).getId()) {
                                mUserBean.get(i).setChecked(true);
                            }
                        }
                    }
                    // Page 1 replaces the list and later pages are appended: after page 1 and page
                    // 2 of size 10, the adapter holds 20 members.
                    if (mCurrentPage == 1) {
                        mDepartmentInfoAdapter.replaceData(mUserBean);
                    } else {
                        mDepartmentInfoAdapter.addData(mUserBean);
                    }

                    // The tap listener is registered again on every response; it reads the tapped
                    // member from the adapter's current data, so it works across pages.
                    mDepartmentInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            UserBean userBean = (UserBean) mDepartmentInfoAdapter.getData().get(position);
                            int index = -1;
                            // Converts the booking type to a case number; any type not listed
                            // leaves -1, which reaches the default branch with no limit.
                            switch (fromType) {
                                case "taxi":
                                    index = 1;
                                    break;
                                case "train":
                                    index = 0;
                                    break;
                                case "air":
                                    index = 2;
                            }

                            // Each branch either returns early, leaving the check state unchanged,
                            // or breaks to toggle the member. Every limit check lets unchecking
                            // through, because it applies only to members not yet checked.
                            switch (index) {
                                case 0: //火车
                                    // A check status of 1 blocks train selection.
                                    // Temporary-traveller entries get a dialog that leads to
                                    // editing them; other entries only get a toast.
                                    if (userBean.getCheckStatus() == 1) {
                                        if (userBean.isLinkeType()) {
                                            showTipDialog(userBean);
                                            return;
                                        } else {
                                            ToastUtils.showLong("员工信息未通过审核,请联系系统管理员");
                                            return;
                                        }
                                    }
                                    // Example: trainAllowAddNum 5 gives a limit of 5, while 0 or
                                    // 40 gives 30.
                                    if (0 < trainAllowAddNum && trainAllowAddNum <= 30) {
                                        maxChoose = trainAllowAddNum;
                                    } else {
                                        maxChoose = 30;
                                    }

                                    // With a limit of 5 and 5 people selected, a tap on an
                                    // unchecked member is refused, but a tap on a checked member
                                    // still unchecks it.
                                    if ("train".equals(fromType) && !userBean.isChecked() && selectUserBean.size() >= maxChoose) {
                                        ToastUtils.showShort("最多选择" + maxChoose + "人");
                                        return;
                                    }
                                    break;
                                case 1:
                                    //出租车
                                    maxChoose = 1;
                                    // Taxi allows one selected person, so a second unchecked
                                    // member is refused until the first one is removed.
                                    if (selectUserBean.size() >= maxChoose && !userBean.isChecked()) {
                                        ToastUtils.showShort("人数已达上限" + maxChoose + "人，实际乘车人数可为多人。");
                                        return;
                                    }
                                    break;
                                // Air: allowAddNum 3 gives a limit of 3, while 0 or 9 gives 9,
                                // because the range check is strictly below 9.
                                case 2:
                                    //机票,最多能选择allowAddNum
                                    if (0 < allowAddNum && allowAddNum < 9) {
                                        maxChoose = allowAddNum;
                                    } else {
                                        maxChoose = 9;
                                    }
                                    if (!userBean.isChecked() && selectUserBean.size() >= maxChoose) {
                                        ToastUtils.showShort("最多选择" + maxChoose + "位乘客");
                                        return;
                                    }
                                    break;
                                default:
                            }

                            // The toggle changes the object shown in the list, and the same object
                            // is then added to or removed from the selection.
                            userBean.setChecked(!userBean.isChecked());

                            if (userBean.isChecked()) {
                                //添加到列表中
                                selectUserBean.add(userBean);
                            } else {
                                //从去除列表中移除
                                selectUserBean.remove(userBean);
                            }
                            // The whole list is redrawn so the tapped row's check mark updates.
                            mDepartmentInfoAdapter.notifyDataSetChanged();
                            if (selectUserBean.size() == 0) {
                                followerPersonSelectTv.setText("未选择出差人");
                                followerPersonConfirmBtn.setEnabled(false);
                            } else {
                                followerPersonConfirmBtn.setEnabled(true);
                                followerPersonSelectTv.setText("已选择" + selectUserBean.size() + "位出差人");
                            }
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable error) {
                return false;
            }
        });
    }

    /**
     * Confirm opens the editor for this person with request code 72; when it returns with result
     * code 78, onActivityResult reloads that person's department.
     */
    private void showTipDialog(UserBean userBean) {
        MessageDialog.Builder builder = new MessageDialog.Builder(FollowerPersonActivity.this)
                // 标题可以不用填写
                .setCancel("取消")
                .setConfirm("去编辑")
                .setMessage("该临客人员信息未通过核验，请按 提示去修改员工信息，核验通过 后，方可购票");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                Map<String, Object> map = new HashMap<>();
                map.put("userBean", userBean);
                // The UserBean travels under the key "userBean" in the map handed to UiManager.
                UiManager.switcher(FollowerPersonActivity.this, map, ChangeAddPsdNewActivity.class, 72);

            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM).show();
    }

    @Override
    protected void initView() {
        // Nested scrolling is turned off for the three lists, so they scroll with the page instead
        // of on their own.
        followerPersonTitleRv.setNestedScrollingEnabled(false);
        followerPersonDepartmentInfoRy.setNestedScrollingEnabled(false);
        followerPersonDepartmentRy.setNestedScrollingEnabled(false);
        // Load-more uses the saved department query, so it keeps paging whichever department was
        // opened last.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//刷新分页
                // mCurrentPage is raised before the request so that getNewMyPersonList appends the
                // response.
                mCurrentPage++;
                getNewMyPersonList(deptId, companyid, userId);
                // The loading footer is closed straight away, without waiting for the request's
                // response.
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 监听动作
     *
     * @param followerCompanyBean
     */
    private void onSetClickmDepartmentAdapter(FollowerCompanyBean followerCompanyBean) {
        // Tapping a department adds it to the breadcrumb and opens it: its child departments and
        // its first page of members are both requested.
        mDepartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The breadcrumb entry copies the name, id and company id so that a later
                // breadcrumb tap can request this department again.
                FollowerTitleBeans followerTitleBeans = new FollowerTitleBeans();
                followerTitleBeans.setName(followerCompanyBean.getList().get(position).getName());
                followerTitleBeans.setId(followerCompanyBean.getList().get(position).getId());
                followerTitleBeans.setCompanyid(followerCompanyBean.getList().get(position).getCompanyid());
                mFollowerTitleBeansList.add(followerTitleBeans);
                Log.d("dede", "followerCompanyBean.getList().size():" + followerCompanyBean.getList().size());
                // The parameter and mFollowerCompanyBean point to the same response, because
                // getCompanyRequestData sets this listener again with the field after each
                // successful load.
                if (followerCompanyBean.getList().size() > 0) {
                    // The tapped department's id is sent as the parent id; if it has no children,
                    // the response hides the department list.
                    getCompanyRequestData(mFollowerCompanyBean.getList().get(position).getCompanyid() + "",
                            mFollowerCompanyBean.getList().get(position).getId() + "", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                    deptId = mFollowerCompanyBean.getList().get(position).getId() + "";
                    companyid = mFollowerCompanyBean.getList().get(position).getCompanyid() + "";
                    userId = MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "";
                    // Paging restarts at 1 so the new department's members replace those of the
                    // previous one.
                    mCurrentPage = 1;
                    getNewMyPersonList(mFollowerCompanyBean.getList().get(position).getId() + "", mFollowerCompanyBean.getList().get(position).getCompanyid() + "",
                            String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                } else {
                    //显示部门选择列表消失
                    followerPersonDepartmentRy.setVisibility(View.GONE);

                }

                // Redraws the breadcrumb row to show the entry added above.
                mFollowerTitleAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 获取部门
     */
    private void getCompanyRequestData(String companyid, String pid, String userid) {
        // Asks for the departments under parent pid in the given company; pid 0 gives the top
        // level.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", companyid);
        map.put("pid", pid);
        map.put("userid", userid);
        // On success the response replaces mFollowerCompanyBean, and the member-tap logic depends
        // on that.
        RetrofitUtil.getDeptBycompany(context, AppUtils.getJson(map), FollowerCompanyBean.class, new RetrofitUtil.OnResponse() {


            @Override
            public boolean onSuccess(ResponseOuterBean result, int httpCode, String message, Object data) {
                if (httpCode == 200) {
                    mFollowerCompanyBean = (FollowerCompanyBean) data;
                    // An empty child list hides the department area, so the member list is all
                    // that remains on screen.
                    if (mFollowerCompanyBean.getList().size() > 0) {
                        followerPersonDepartmentRy.setVisibility(View.VISIBLE);
                        myFollowerPersonLl.setVisibility(View.VISIBLE);
                        if (mFollowerCompanyBean.getList().size() != 0) {
                            //拥有下级部门
                            followerPersonTitleLl.setVisibility(View.VISIBLE);
                        }
                        // replaceData gives the adapter the new response's list, and the tap
                        // positions then match this list.
                        mDepartmentAdapter.replaceData(mFollowerCompanyBean.getList());


                    } else {
                        followerPersonDepartmentRy.setVisibility(View.GONE);
                        myFollowerPersonLl.setVisibility(View.GONE);
                    }
                    // The listener is set again with the new response, so positions index into the
                    // list now shown.
                    onSetClickmDepartmentAdapter(mFollowerCompanyBean);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable error) {
                return false;
            }
        });

    }

    /**
     * Builds the bottom popup that lists the selection; its adapter is given selectUserBean
     * itself, so removals there and elsewhere show up after notifyDataSetChanged.
     */
    @Override
    protected void setViews() {
        //乘客选择列表
        mBottomCcPersonPupwindow = new BottomCcPersonPupwindow(this);
        RecyclerView pupSelectRv = mBottomCcPersonPupwindow.findViewById(R.id.pup_select_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mPupSelectAdapter = new PupSelectAdapter(R.layout.item_pup_select, selectUserBean);
        pupSelectRv.setLayoutManager(linearLayoutManager);
        pupSelectRv.setAdapter(mPupSelectAdapter);

        // A child view tap in a popup row removes that person: the matching row in the member list
        // is unchecked by id, then the entry is removed by position.
        mPupSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //找出当前的同行仁，设置未选择
                for (int i = 0; i < mDepartmentInfoAdapter.getData().size(); i++) {
                    // Matching is by id because selection entries can be separate objects, for
                    // example ones that came back from the search screen.
                    if (mDepartmentInfoAdapter.getData().get(i).getId() == selectUserBean.get(position).getId()) {
                        mDepartmentInfoAdapter.getData().get(i).setChecked(false);
                    }
                }
                mDepartmentInfoAdapter.notifyDataSetChanged();
                // Removes the entry only after the loop above, which reads it by position.
                selectUserBean.remove(position);
                if (selectUserBean.size() == 0) {
                    followerPersonSelectTv.setText("未选择出差人");
                    followerPersonConfirmBtn.setEnabled(false);
                } else {
                    followerPersonConfirmBtn.setEnabled(true);
                    followerPersonSelectTv.setText("已选择" + selectUserBean.size() + "位出差人");
                }

                mPupSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    private void search() {
        followerPersonSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(followerPersonSearchEt.getApplicationWindowToken(), 0);
                    }
                    keyword = followerPersonSearchEt.getText().toString().trim();
                }
                return false;
            }
        });
    }

    /**
     * One handler serves the back icon, the delete icon, the search field, confirm, the selection
     * summary and the "all" label. The delete icon has no case in the switch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.follower_person_back_img, R.id.follower_person_delete_img, R.id.follower_person_search_et,
            R.id.follower_person_confirm_btn, R.id.follower_person_select_rl, R.id.activity_person_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // "All" goes back to the root: top-level departments, an empty breadcrumb and page 1
            // of the user's own department.
            case R.id.activity_person_all_tv:
                getCompanyRequestData(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "",
                        pid + "", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                // The breadcrumb list is cleared in place because the title adapter holds this
                // same list.
                mFollowerTitleBeansList.clear();
                mFollowerTitleAdapter.notifyDataSetChanged();
                deptId = String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getDeptid() : "");
                companyid = String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : "");
                userId = String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : "");
                // Page 1 makes the response replace the member list.
                mCurrentPage = 1;
                getNewMyPersonList(String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getDeptid() : ""),
                        String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""),
                        String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
                break;
            case R.id.follower_person_back_img:
                finish();
                break;
            // Returns the selection to the caller with result code 10; the list is cast to
            // Serializable to fit the intent extra.
            case R.id.follower_person_confirm_btn:
                //确定
                Intent intent = new Intent();
                intent.putExtra("psgs", (Serializable) selectUserBean);
                setResult(10, intent);
                finish();
                break;
            // Tapping the search field opens the search screen with request code 72 and passes the
            // booking type, the current selection size and both limits.
            case R.id.follower_person_search_et:
                //搜索
                Map<String, Object> map = new HashMap<>();
                map.put("fromType", fromType);
                map.put("selectsize", selectUserBean.size());
                map.put("trainAllowAddNum", trainAllowAddNum);
                map.put("allowAddNum", allowAddNum);
                UiManager.switcher(FollowerPersonActivity.this, map, SearchFollowPersonActivity.class, 72);


                break;
            // The summary toggles the popup above the tapped view; with nothing selected it only
            // shows a toast.
            case R.id.follower_person_select_rl:
                if (selectUserBean.size() == 0) {
                    ToastUtils.showShort("请选择同行人");
                    return;
                }
                // topB is flipped before the popup is opened or closed. A tap with topB true sets
                // it to false and shows the down arrow. The next tap sets it back, and onDismiss
                // also sets the up arrow.
                topB = !topB;
                if (topB) {
                    Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_top_black_info);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    followerPersonSelectInfoPressTv.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_buttom_black_info);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    followerPersonSelectInfoPressTv.setCompoundDrawables(null, null, nav_up, null);
                }
                // A popup that is showing is closed. Otherwise a new one is built around the same
                // BottomCcPersonPupwindow and its list is refreshed.
                if (null != mMPup && mMPup.isShow()) {
                    mMPup.dismiss();
                } else {
                    mMPup = new XPopup.Builder(this)
                            .atView(view)
                            .popupPosition(PopupPosition.Top)//手动指定位置，有可能被遮盖
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onCreated() {

                                }

                                @Override
                                public void onShow() {

                                }

                                // Every kind of closing, whether by tap or by touching outside,
                                // ends here and brings back the up arrow with topB set to true.
                                @Override
                                public void onDismiss() {
                                    Drawable nav_up = context.getResources().getDrawable(R.mipmap.icon_top_black_info);
                                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                    followerPersonSelectInfoPressTv.setCompoundDrawables(null, null, nav_up, null);
                                    topB = true;
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }
                            })
                            .asCustom(mBottomCcPersonPupwindow)
                            .show();
                    mPupSelectAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 72 serves both the search screen and the editor; the result code tells them
        // apart.
        if (requestCode == 72) {
            // Result 74 brings back the people picked in search under "msearchBean", and they are
            // merged into both the member list and the selection.
            if (resultCode == 74) {//搜索界面返回
                List<UserBean> msearchBean = (List<UserBean>) data.getSerializableExtra("msearchBean");
                // dataCheckTrue marks the adapter's own data, and removeDuplicate edits that same
                // list in place, so notifyDataSetChanged shows the result.
                mUserBean = dataCheckTrue(mDepartmentInfoAdapter.getData(), msearchBean);
                mUserBean = removeDuplicate(mUserBean);
                mDepartmentInfoAdapter.notifyDataSetChanged();
                // Search results are added first and duplicates removed afterwards. With [a, b]
                // selected and [b, c] returned, this gives [a, b, b, c] and then [a, b, c].
                selectUserBean.addAll(msearchBean);
                // removeDuplicate returns the list it was given, so the popup adapter still holds
                // the same list as selectUserBean.
                selectUserBean = removeDuplicate(selectUserBean);
                if (selectUserBean.size() == 0) {
                    followerPersonSelectTv.setText("未选择出差人");
                    followerPersonConfirmBtn.setEnabled(false);
                } else {
                    followerPersonConfirmBtn.setEnabled(true);
                    followerPersonSelectTv.setText("已选择" + selectUserBean.size() + "位出差人");
                }
            } else if (resultCode == 78) {
                // Back from editing a person: reload the member list of that person's department.
                // Paging restarts at page 1, so the response replaces the list.
                UserBean bean = (UserBean) data.getSerializableExtra("bean");
                mCurrentPage = 1;
                getNewMyPersonList(bean.getDeptid() + "", bean.getCompanyid() + "", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));

            }
        }
    }

    //去除id重复
    public List<UserBean> removeDuplicate(List<UserBean> list) {
        // Keeps the first entry for each id. On an empty list or a one-item list the outer loop
        // does not run.
        for (int i = 0; i < list.size() - 1; i++) {
            // j runs down from the end, so removing index j does not move any index still to be
            // checked. Example: [a, b, a'] with i = 0 removes a' at j = 2, leaving [a, b].
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getId() == list.get(i).getId()) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * 判断接口数据
     *
     * @param list
     * @param msearchBean
     */
    public List<UserBean> dataCheckTrue(List<UserBean> list, List<UserBean> msearchBean) {
        // Only sets checked to true: entries whose ids appear in msearchBean are marked, and no
        // entry is unchecked; the same list is returned.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < msearchBean.size(); j++) {
                if (msearchBean.get(j).getId() == list.get(i).getId()) {
                    list.get(i).setChecked(true);
                }
            }
        }
        return list;
    }

    /**
     * 设置窗口透明度
     */
    private void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;

        getWindow().setAttributes(lp);
    }

}
