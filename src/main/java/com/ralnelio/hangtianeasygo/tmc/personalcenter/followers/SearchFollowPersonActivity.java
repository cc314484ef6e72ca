/*
 * Lets the user search passengers by keyword and tick some of them to hand back to the calling
 * screen. Intent extras read in initData set the passenger type (fromType) and the counts that
 * feed each type's cap. Pressing Enter in the search box stores the keyword and calls
 * getPassengerList, which rebuilds the list and adapter from the response and installs a click
 * handler that toggles each row's checked flag within that cap. The confirm button gathers the
 * checked rows into mSelectUserBean and returns them with result code 74. A train row that fails
 * its check can open an edit screen with request code 72, and a result of 78 from it reruns the
 * search.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

/**
 * 搜索乘客界面
 */
//使用了两个集合：
//第一个集合保存了在该界面通过搜索获取的完整数据
//第二个集合保存了经过选择后返回给上一界面的数据
public class SearchFollowPersonActivity extends BaseActivity {

    @BindView(R.id.search_follower_person_back_img)
    ImageView searchFollowerPersonBackImg;
    @BindView(R.id.search_follower_person_search_et)
    EditText searchFollowerPersonSearchEt;
    @BindView(R.id.search_follower_person_delete_img)
    ImageView searchFollowerPersonDeleteImg;
    @BindView(R.id.search_follower_person_rv)
    RecyclerView searchFollowerPersonRv;

    //完成、取消按钮
    @BindView(R.id.search_cancel_btn)
    Button searchCancelBtn;
    @BindView(R.id.search_confirm_btn)
    Button searchConfirmBtn;
    /**
     * Last trimmed text from the search box, sent as the request keyword; it stays empty until
     * Enter is pressed.
     */
    private String keyword = "";
    /**
     * Rows from the latest search response, and each bean's checked flag is the selection state;
     * stays null until a 200 response arrives, which the confirm button checks for.
     */
    private List<UserBean> mRequestUserList;
    private DepartmentInfoAdapter mDepartmentInfoAdapter;
    private PassengersBean mPassengersBean;
    /**
     * Sent with every request; nothing here changes it, so every search asks for page 1.
     */
    private int mCurrentPage = 1;
    //用来保存在搜索中选择的乘客
    private List<UserBean> mSelectUserBean;
    //当前允许选择的最大人数
    private int maxChoose;
    //来区分搜索的乘客类型
    private String fromType;

    /**
     * Passengers already chosen on the calling screen, added to the ticks here when testing each
     * cap; for example, with selectsize 2 and an air cap of 9, at most 7 more rows can be ticked.
     */
    private int selectsize;
    private int trainAllowAddNum;
    private int allowAddNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan the window instead of resizing it when the keyboard opens, so the layout keeps its
        // size.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }
    @Override
    protected int getLayoutId() {

        return R.layout.search_follow_activity;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();

        // Picks the cap branch in the item click handler, which switches on it directly, so the
        // caller has to supply it.
        fromType = getIntent().getStringExtra("fromType");

        //传进来的已选人员数量
        selectsize = getIntent().getIntExtra("selectsize", 0);
        // Missing extras default to 0, which falls through to the default caps in the click
        // handler.
        trainAllowAddNum = getIntent().getIntExtra("trainAllowAddNum", 0);//火车可选人数
        allowAddNum = getIntent().getIntExtra("allowAddNum", 0);//添加人员数量：人员限制数


    }

    @Override
    protected void initView() {
        /**初始化这个集合是为了向上一界面传送选择的数据*/
        mSelectUserBean = new ArrayList<>();

    }

    @Override
    protected void setViews() {
        search();
    }


    private void search() {
        // Only an Enter key-down runs a search, so the key-up of the same press does not send a
        // second request; returning false lets the EditText still handle the key itself.
        searchFollowerPersonSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hide the keyboard before requesting so the result list is not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(searchFollowerPersonSearchEt.getApplicationWindowToken(), 0);
                    }

                    // 搜索功能在这
                    keyword = searchFollowerPersonSearchEt.getText().toString().trim();
                    getPassengerList();
                }
                return false;
            }
        });


    }

    //搜索乘客接口
    private void getPassengerList() {
        // Company and user ids come from the app's logged-in user and are sent as empty strings
        // when no user is set.
        Map<String, String> mMap = new HashMap<>();

        mMap.put("cid", MobileBussinessApplication.mUserInfoBean != null ?
                String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");

        mMap.put("userid", MobileBussinessApplication.mUserInfoBean != null ?
                String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");

        mMap.put("keyword", keyword);
        mMap.put("pagenum", mCurrentPage + "");
        mMap.put("pagesize", "");
        // The response is parsed into PassengersBean; only code 200 changes the screen, and a
        // failed call shows nothing.
        RetrofitUtil.getPsgList(context, AppUtils.getJson(mMap), PassengersBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String msg, Object data) {
                if (code == 200) {
                    mPassengersBean = (PassengersBean) data;
                    // Every successful search replaces the list and builds a new adapter, so ticks
                    // from an earlier search are not carried over.
                    mRequestUserList = mPassengersBean.getList();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mDepartmentInfoAdapter = new DepartmentInfoAdapter(R.layout.item_department_peroson_info, mRequestUserList, fromType);
                    searchFollowerPersonRv.setLayoutManager(layoutManager);
                    searchFollowerPersonRv.setAdapter(mDepartmentInfoAdapter);
                    mDepartmentInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                            switch (fromType) {
                                case "train":

                                    // A row with check status 1 cannot be ticked for train: when
                                    // isLinkeType is true a dialog offers to edit it, otherwise a
                                    // toast is shown and the tick is refused.
                                    if (mRequestUserList.get(position).getCheckStatus() == 1 && mRequestUserList.get(position).isLinkeType()) {
                                        //显示提示框 去编辑
                                        showTipDialog(mRequestUserList.get(position));
                                        return;
                                    } else if (mRequestUserList.get(position).getCheckStatus() == 1 && !mRequestUserList.get(position).isLinkeType()) {
                                        //提示
                                        ToastUtils.showLong("\u5458\u5de5\u4fe1\u606f\u672a\u901a\u8fc7\u5ba1\u6838,\u8bf7\u8054\u7cfb\u7cfb\u7edf\u7ba1\u7406\u5458");
                                        return;
                                    } else {
                                        //火车票最大乘车人数，默认30人，限制人数在1到30人之间则采用限制的人数
                                        if (trainAllowAddNum > 0 && trainAllowAddNum <= 30) {
                                            maxChoose = trainAllowAddNum;
                                        } else {
                                            maxChoose = 30;
                                        }

                                        // Unticking is always allowed; only ticking an unchecked
                                        // row is refused once selectsize plus the rows ticked here
                                        // reaches the cap.
                                        if ("train".equals(fromType) && (selectsize + checkedCount() >= maxChoose && !mRequestUserList.get(position).isChecked())) {
                                            ToastUtils.showShort("\u6700\u591a\u9009\u62e9" + maxChoose + "\u4eba");
                                            return;
                                        }
                                    }

                                    break;

                                // The taxi cap is fixed at 1, so new ticks are refused whenever
                                // selectsize plus the rows ticked here is already 1 or more.
                                case "taxi":
                                    //打车只能选1个人

                                    maxChoose = 1;
                                    //代表已经有乘客勾选了而且maxChoose==1,
                                    //这时候就不能在勾选该乘客了
                                    if (selectsize + checkedCount() >= maxChoose && !mRequestUserList.get(position).isChecked()) {
                                        //此时保持其勾选状态为原来的状态，等于说不能发生改变。
                                        ToastUtils.showShort("\u4eba\u6570\u5df2\u8fbe\u4e0a\u9650" + maxChoose + "\u4eba\uff0c\u5b9e\u9645\u4e58\u8f66\u4eba\u6570\u53ef\u4e3a\u591a\u4eba\u3002");
                                        return;
                                    }
                                    break;

                                case "air":

                                    // allowAddNum from 1 to 8 is used as it is; 0, 9 or more gives
                                    // 9, so 4 caps at 4 and 12 caps at 9.
                                    if (allowAddNum > 0 && allowAddNum < 9) {
                                        maxChoose = allowAddNum;
                                    } else {
                                        maxChoose = 9;
                                    }
                                    // With selectsize 3, a cap of 4 and one row ticked, 3 + 1 >= 4
                                    // refuses a new tick, but an already ticked row can still be
                                    // unticked.
                                    if (selectsize + checkedCount() >= maxChoose && !mRequestUserList.get(position).isChecked()) {
                                        ToastUtils.showShort("\u6700\u591a\u9009\u62e9" + maxChoose + "\u4f4d\u4e58\u5ba2");
                                        return;
                                    }
                                    break;

                                // Any other fromType toggles the row with no cap.
                                default:
                                    break;
                            }
                            // Reached only when no branch returned early; flips the row and
                            // redraws the whole list.
                            mRequestUserList.get(position).setChecked(!mRequestUserList.get(position).isChecked());
                            mDepartmentInfoAdapter.notifyDataSetChanged();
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
     * Counts ticked rows in the current result list only, since rows chosen on the calling screen
     * arrive through selectsize; it is called only from the click handler, after the list has been
     * set.
     */
    private int checkedCount() {
        int count = 0;
        for (UserBean bean : mRequestUserList) {
            if (bean.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Confirm opens ChangeAddPsdNewActivity with the row's bean and searchType "search" under
     * request code 72, which onActivityResult watches for; cancel only closes the dialog.
     */
    private void showTipDialog(UserBean userBean) {
        new MessageDialog.Builder(SearchFollowPersonActivity.this)
                .setCancel("\u53d6\u6d88")
                .setConfirm("\u53bb\u7f16\u8f91")
                .setMessage("\u8be5\u4e34\u5ba2\u4eba\u5458\u4fe1\u606f\u672a\u901a\u8fc7\u6838\u9a8c\uff0c\u8bf7\u6309 \u63d0\u793a\u53bb\u4fee\u6539\u5458\u5de5\u4fe1\u606f\uff0c\u6838\u9a8c\u901a\u8fc7 \u540e\uff0c\u65b9\u53ef\u8d2d\u7968")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("userBean", userBean);
                        maps.put("searchType", "search");
                        UiManager.switcher(SearchFollowPersonActivity.this, maps, ChangeAddPsdNewActivity.class, 72);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 78 for request 72 reruns the search with the stored keyword, which rebuilds the
        // list and clears the current ticks.
        if (requestCode == 72 && resultCode == 78) {
            //收到修改员工信息成功后请求刷新列表
            getPassengerList();
        }
    }


    @OnClick({R.id.search_follower_person_back_img,
            R.id.search_follower_person_delete_img, R.id.search_cancel_btn, R.id.search_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_follower_person_back_img:
                finish();
                break;
            case R.id.search_follower_person_delete_img:
                break;

            //取消按钮
            case R.id.search_cancel_btn:
                finish();
                break;
            case R.id.search_confirm_btn:
                //返回选择结果，在原来界面做刷新
                if (mRequestUserList == null) {
                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("\u8fd8\u6ca1\u6709\u641c\u7d22");
                    return;
                }
                // Ticked rows are appended to mSelectUserBean, the list handed back to the caller.
                for (int i = 0; i < mRequestUserList.size(); i++) {

                    if (mRequestUserList.get(i).isChecked()) {
                        mSelectUserBean.add(mRequestUserList.get(i));
                    }
                }
                // With nothing ticked a toast is shown and the screen stays open.
                if (mSelectUserBean.size() == 0) {
                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("\u8fd8\u6ca1\u6709\u9009\u62e9\u51fa\u884c\u4eba");
                    return;
                }
                Intent intent = new Intent();
                // The selection goes back as a Serializable extra under "msearchBean" with result
                // code 74, for the calling screen to read.
                intent.putExtra("msearchBean", (Serializable) mSelectUserBean);
                setResult(74, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
