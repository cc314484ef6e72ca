/*
 * Lets the user look up employees by mobile number and pick one to add as a reimbursement person
 * for a given owner employee. Pressing Enter in the text field or tapping the search icon posts
 * the mobile and owner id to the employee list service and fills the list with a fresh adapter.
 * Tapping rows sets their check flags. The confirm button reads the checked row, rejects a missing
 * choice or one with status 1, then posts both ids to the save service and closes the screen on a
 * 200 reply.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.DefaultBxPersonBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe: 添加报销人
 */
public class AddBxPersonalActivity extends BaseActivity {

    @BindView(R.id.add_reim_ed)
    EditText addReimEd;
    @BindView(R.id.add_search_img)
    ImageView addSearchImg;
    @BindView(R.id.add_reim_ll)
    LinearLayout addReimLl;
    @BindView(R.id.add_search_info_tv)
    TextView addSearchInfoTv;
    @BindView(R.id.add_delete_img)
    ImageView addDeleteImg;
    @BindView(R.id.add_visi_rl)
    RelativeLayout addVisiRl;
    @BindView(R.id.add_bx_rv)
    RecyclerView addBxRv;
    @BindView(R.id.add_bx_confirm_btn)
    Button addBxConfirmBtn;
    /**
     * Owner employee id from the launching intent; 0 means none was passed, and the logged-in
     * user's id is used instead.
     */
    private int mMEmployeeIds;
    /**
     * Last row clicked, or -1 before any click; the item click handler uses it to choose between
     * selecting and toggling.
     */
    private int oldAddBxposition = -1;
    private AddBxAdapter mAddBxAdapter;
    private List<DefaultBxPersonBean.ListBean> mListBeans;
    private List<SubBxPersonBean> mSubBxPersonBeans;
    /**
     * Id and status of the checked row; selectEmployId fills them, and -1 means nothing was
     * chosen.
     */
    private int mBxrEmployeeId = -1;
    private int mStatus = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bx_personal;
    }

    @Override
    protected void initView() {
        addReimEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the search runs once per Enter
                // press, not again on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//判断是否键盘按下的是回车键
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {//隐藏软键盘
                        imm.hideSoftInputFromWindow(addReimEd.getApplicationWindowToken(), 0);
                    }
                    getRequestData();
                }
                // Returning false leaves the key event unconsumed, so the field's own handling of
                // the key still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .init();
        mSubBxPersonBeans = new ArrayList<>();
        // Reads the key that AddReimBursBxPersonActivity puts when it opens this screen; defaults
        // to 0 when absent.
        mMEmployeeIds = getIntent().getIntExtra("mEmployeeIds", 0);
        LogUtils.d(mMEmployeeIds);
    }

    @Override
    protected void setViews() {

    }

    private void getRequestData() {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", addReimEd.getText().toString().trim());
        // The owner id falls back in order: the intent value if non-zero, else the logged-in
        // user's id, else an empty string; for example an intent value of 57 sends "57", while 0
        // with a user id of 12 sends "12".
        map.put("employeeId", mMEmployeeIds == 0 ? MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "" : "" + mMEmployeeIds);

        RetrofitUtil.getEmployeeList(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outterBean, int code, String msg, Object data) {
                if (code == 200) {
                    DefaultBxPersonBean defaultBxPersonBean = (DefaultBxPersonBean) data;
                    mListBeans = defaultBxPersonBean.getList();
                    // An empty result only shows a toast; the adapter is still replaced below, so
                    // the previous results disappear from the list.
                    if (mListBeans.size() > 0) {

                    }else {
                        ToastUtils.showShort("没有查到报销人");
                    }
                    // Each search builds a new adapter and attaches the click handler again; the
                    // handler reads the mListBeans field at click time and so works on the latest
                    // results.
                    mAddBxAdapter = new AddBxAdapter(R.layout.item_add_bx_rv, mListBeans);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    addBxRv.setLayoutManager(layoutManager);
                    addBxRv.setAdapter(mAddBxAdapter);
                    mAddBxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A click on a different row clears every flag and checks that row,
                            // and a repeat click on the same row flips its flag; for example
                            // clicking row 2 checks it, clicking row 2 again unchecks it, then
                            // clicking row 0 leaves only row 0 checked. The very first click (old
                            // position -1) checks its row without clearing the others.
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


                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @OnClick({R.id.add_search_img, R.id.add_delete_img, R.id.add_bx_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_search_img:
                getRequestData();
                break;
            case R.id.add_delete_img:
                break;
            case R.id.add_bx_confirm_btn:
                AddUpPersonalSubmint();
                break;
        }
    }

    /**
     * Resetting both values first keeps a choice from an earlier confirm from being submitted when
     * nothing is checked now.
     */
    private void AddUpPersonalSubmint() {
        mBxrEmployeeId = -1;
        mStatus = -1;
        // mListBeans stays null until a search succeeds, so confirming before any search only
        // shows a toast.
        if (mListBeans == null) {
            ToastUtils.showShort("请先搜索添加的报销人");
            return;
        } else {
            selectEmployId();
        }

        // Submission continues only when a row is checked and its status is not 1; status 1 stops
        // with an "already added" toast, and no checked row stops with a toast asking for a
        // choice.
        if (mBxrEmployeeId != -1&&mStatus!=-1) {
            if (mStatus == 1) {
                ToastUtils.showShort("已添加过报销人");
                return;
            }
        } else {
            ToastUtils.showShort("请选择报销人");

        return;
    }
    Map<String, String> map = new HashMap<>();

        // Same owner id fallback as the search request.
        map.put("employeeId",mMEmployeeIds == 0?MobileBussinessApplication.mUserInfoBean != null?MobileBussinessApplication.mUserInfoBean.getId() + "":"":mMEmployeeIds + "");
        map.put("bxrEmployeeId",mBxrEmployeeId + "");
        // No response class is given, so only the reply code matters; on 200 the screen closes and
        // the list screen reloads in its onResume.
        RetrofitUtil.getSaveEmployee(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
        @Override
        public boolean onSuccess(ResponseOuterBean outterBean, int code, String msg, Object data) {
            if (code == 200) {
                ToastUtils.showShort("添加成功");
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

    private void selectEmployId() {

        // Scans every row and keeps the last checked one, so if several are checked the one
        // furthest down wins.
        for (int i = 0; i < mListBeans.size(); i++) {
            if (mListBeans.get(i).isIscheck()) {
                mBxrEmployeeId = mListBeans.get(i).getId();
                mStatus = mListBeans.get(i).getStatus();
            }
        }
        Log.d("adawd", "mBxrEmployeeId:" + mBxrEmployeeId);
    }
}
