/*
 * Shows the reimbursement people already linked to an employee and returns the tapped one to the
 * caller. On each onResume it fetches the list by employee id and builds a fresh adapter with an
 * empty-state view. A row tap puts that entry in the result intent with code 71 and finishes. The
 * add button opens AddBxPersonalActivity with the same employee id; a save there closes that
 * screen, and the onResume reload then shows the new person.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.DefaultBxPersonBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe: 添加报销人
 */
public class AddReimBursBxPersonActivity extends BaseActivity {

    @BindView(R.id.bx_my_bx_rv)
    RecyclerView bxMyBxRv;
    @BindView(R.id.bx_my_bx_btn)
    Button bxMyBxBtn;
    private List<DefaultBxPersonBean.ListBean> mListBeans;
    /**
     * Taken from the "employeeIds" extra, 0 when absent, and passed both to the list request and
     * to the add screen.
     */
    private int mEmployeeIds;
    private MyBxAdapter mMyBxAdapter;
    private DefaultBxPersonBean mDefaultBxPersonBean;
    private View mNotDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_person_burs_reim;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .init();
        mEmployeeIds = getIntent().getIntExtra("employeeIds", 0);

        LogUtils.d(mEmployeeIds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the list every time the screen comes back
        // to the front, including after adding a person.
        getRequestData(mEmployeeIds + "");
    }

    @Override
    protected void setViews() {

    }


    /**
     * 获取为报销人列表
     */
    private void getRequestData(String employeeIds) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string, so a missing extra sends "0".
        map.put("employeeIds", employeeIds);

        RetrofitUtil.getEmployeeListByIds(context, AppUtils.getJson(map), DefaultBxPersonBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outterBean, int code, String msg, Object data) {
                if (code == 200) {
                    mDefaultBxPersonBean = (DefaultBxPersonBean) data;
                    mListBeans = mDefaultBxPersonBean.getList();
                    mMyBxAdapter = new MyBxAdapter(R.layout.item_my_bx, mListBeans);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    bxMyBxRv.setLayoutManager(layoutManager);
                    // The empty view is inflated against the list's parent only for its layout
                    // parameters and is not attached there; the adapter shows it when the list has
                    // no rows.
                    mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_not_data_view, (ViewGroup) bxMyBxRv.getParent(), false);
                    mMyBxAdapter.setEmptyView(mNotDataView);
                    bxMyBxRv.setAdapter(mMyBxAdapter);
                    mMyBxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // The extra needs ListBean to implement Serializable. The caller must
                            // read key "bxpersonbean" and result code 71.
                            intent.putExtra("bxpersonbean",mMyBxAdapter.getData().get(position));
                            setResult(71,intent);
                            finish();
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



    @OnClick(R.id.bx_my_bx_btn)
    public void onViewClicked() {

        Map<String, Object> extras = new HashMap<>();
        // The key "mEmployeeIds" matches what AddBxPersonalActivity reads in initData.
        extras.put("mEmployeeIds", mEmployeeIds);
        UiManager.switcher(this, extras, AddBxPersonalActivity.class,68);

    }
}
