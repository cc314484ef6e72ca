/*
 * Lists the current employee's reimbursement persons in a swipeable list and reloads them from the
 * server on each onResume. getRequestData posts the employee id. On a 200 response it stores the
 * returned list in mListBeans and builds a new adapter, layout manager and empty view around it. A
 * delete tap is checked against mListBeans: a type-1 entry only shows a dialog, and any other is
 * removed through deleteDataSub, whose success calls getRequestData again. The add button opens
 * AddBxPersonalActivity, and coming back from it passes through onResume, which reloads the list.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.DefaultBxPersonBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.SlideRecyclerView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的报销人
 */
public class MyBxPersonActivity extends BaseActivity {


    @BindView(R.id.my_bx_rv)
    SlideRecyclerView myBxRv;
    @BindView(R.id.my_bx_btn)
    Button myBxBtn;
    private DefaultBxPersonBean mDefaultBxPersonBean;
    private View mNotDataView;
    private List<DefaultBxPersonBean.ListBean> mAddBxList;
    /**
     * This is the same list given to the current adapter, so positions reported by the adapter
     * index straight into it.
     */
    private List<DefaultBxPersonBean.ListBean> mListBeans;

    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the list every time the screen comes back
        // to the foreground.
        getRequestData();
    }

    /**
     * 数据列表
     */
    private void getRequestData() {
        Map map = new HashMap<String, String>();
        // With no user info, an empty employee id is sent rather than skipping the request.
        map.put("employeeId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
        RetrofitUtil.getListByEmployeeId(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Any code other than 200 leaves the previous list and adapter on screen.
                if (code == 200) {
                    mDefaultBxPersonBean = (DefaultBxPersonBean) data;
                    mListBeans = mDefaultBxPersonBean.getList();//add bx data list
                    // Every successful fetch builds a new adapter instead of updating the old one,
                    // so the delete listener below is set again each time.
                    MyBxAdapter myBxAdapter = new MyBxAdapter(R.layout.item_my_bx, mListBeans);
                    LinearLayoutManager layout = new LinearLayoutManager(context);
                    myBxRv.setLayoutManager(layout);
                    // Inflated against the RecyclerView's parent for layout params but not
                    // attached to it; the adapter shows it when the list is empty.
                    mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_not_data_view, (ViewGroup) myBxRv.getParent(), false);//加载空布局
                    myBxAdapter.setEmptyView(mNotDataView);
                    myBxRv.setAdapter(myBxAdapter);

                    myBxAdapter.setOnDeleteClickListener(new MyBxAdapter.OnDeleteClickLister() {
                        @Override
                        public void onDeleteClick(View view, int position) {
                            // Type-1 entries are the default person and can't be deleted, so the
                            // dialog replaces the request and closeMenu slides the swipe menu
                            // shut.
                            if (mListBeans.get(position).getIsType() == 1) {
                                DialogUtil.bxPersonalDialog(context);
                                myBxRv.closeMenu();
                            } else {
                                deleteDataSub(position);
                            }
                        }
                    });
                }

                return false;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                return false;
            }
        });

    }

    /**
     * 删除数据
     *
     * @param position
     */
    private void deleteDataSub(int position) {
        Map map = new HashMap<String, String>();
        map.put("id", mListBeans.get(position).getId()+"");
        // The ternary yields either the numeric id or "", and the trailing + "" makes both a
        // string; for example, id 7 becomes "7".
        map.put("employeeId", (MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : "")+"");
        RetrofitUtil.getRemoveEmployee(context, AppUtils.getJson(map),null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code == 200) {
                    // Only a 200 response reloads the list, so after a failed removal the row
                    // stays as shown.
                    getRequestData();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                return false;
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bx_person;
    }


    @OnClick(R.id.my_bx_btn)
    public void onViewClicked() {
        UiManager.switcher(MyBxPersonActivity.this, AddBxPersonalActivity.class, 0x44);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
