/*
 * Lets the user pick one cancellation reason for a commute car order and submit it. initData reads
 * the order number from the intent extra "orderno", starts loading the reason list from
 * DataManager and attaches an adapter to the RecyclerView. The loaded list then replaces
 * mCancelReasonBeanList through upData. Tapping a row makes it the only selected reason. The
 * submit button first queries the order status in getOrdernoStatus, then sends the reason through
 * subReason with the status's force flag, and a status-200 reply closes the page.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.bean.CancelCommitBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.CancelReasonAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.MyRecyclerViewDivider;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CancelReasonBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OrderStatusBean;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelUseReasonActivity extends MvpActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.cancel_use_reason_rv)
    RecyclerView cancelUseReasonRv;
    @BindView(R.id.cancel_use_reason_et)
    EditText cancelUseReasonEt;
    @BindView(R.id.cancel_use_reason_num_tv)
    TextView cancelUseReasonNumTv;
    @BindView(R.id.cancel_use_reason_btn)
    Button cancelUseReasonBtn;

    /**
     * Backing list for the adapter. It starts empty and upData replaces it with the server list,
     * so the row handler and the submit loop read the same list the adapter displays.
     */
    private List<CancelReasonBean> mCancelReasonBeanList;
    private CancelReasonAdapter mAdapter;
    /**
     * Order number from the launching intent; it is sent both in the status query and in the
     * cancel submission.
     */
    private String mOrderNo;
    private CancelCommitBean mCancelCommitBean;
    /**
     * Reason text of the selected row. It is captured on the submit click and read later by
     * subReason(boolean) when the status reply arrives.
     */
    private String subReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_use_reason;
    }

    @Override
    protected void getData() {
    }


    @Override
    protected void initData() {
        mCancelReasonBeanList = new ArrayList<>();
        mOrderNo = getIntent().getStringExtra("orderno");
        reQuestData();
        mAdapter = new CancelReasonAdapter(R.layout.item_cancel_use_reason, mCancelReasonBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        cancelUseReasonRv.addItemDecoration(new MyRecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.color_e5e5)));
        cancelUseReasonRv.setLayoutManager(manager);
        cancelUseReasonRv.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        // mAdapter is created in initData, so this listener can only be attached once initData has
        // run.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps at most one reason selected; tapping row 2 after
                // row 0 leaves only row 2 set.
                for (int j = 0; j < mCancelReasonBeanList.size(); j++) {
                    mCancelReasonBeanList.get(j).setSelect(false);
                }
                mCancelReasonBeanList.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 查询订单状态，再提交取消原因
     */
    private void getOrdernoStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", mOrderNo);
        // Falls back to an empty string when no commuting user info is held, so the request still
        // carries the loginuserid key.
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : ""));
        RetrofitUtil.getCountDownInfo(context, AppUtils.getJson(map), OrderStatusBean.class, new RetrofitUtil.OnResultResponse() {
            @Override
            public boolean onSuccess(Result result, int status, String msg, Object obj) {
                OrderStatusBean orderStatusBean = (OrderStatusBean) obj;
                if (orderStatusBean != null) {
                    // The order status supplies the force flag for the cancel submission; a null
                    // status body means nothing is submitted.
                    subReason(orderStatusBean.isForce());
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }

    /**
     * 请求APP取消理由数据
     */
    private void reQuestData() {
        DataManager.INSTANCE.getCancelReason()
                .subscribe(new DialogObserver<Result<List<CancelReasonBean>>>(context) {
                    @Override
                    public void onNext(Result<List<CancelReasonBean>> listResult) {
                        super.onNext(listResult);
                        // A non-200 reply leaves the list as it was, which is empty on first load.
                        if (listResult.getStatus() == 200) {
                            upData(listResult.getData());
                        }
                    }
                });
    }


    private void upData(List<CancelReasonBean> mCancelReasonBeanList) {
        // Reassigning the field, not just the adapter data, keeps the selection handler and the
        // submit loop pointed at the displayed list.
        this.mCancelReasonBeanList = mCancelReasonBeanList;
        mAdapter.setNewData(this.mCancelReasonBeanList);
    }

    @OnClick({R.id.cancel_use_reason_btn, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_use_reason_btn:
                // If several rows were flagged, the last one wins; the row click handler normally
                // keeps it to one.
                for (int i = 0; i < mCancelReasonBeanList.size(); i++) {
                    if (mCancelReasonBeanList.get(i).isSelect()) {
                        subReason = mCancelReasonBeanList.get(i).getReason();
                    }
                }
                // An empty or null reason shows a prompt instead of querying the order status.
                if (!StringUtils.isEmpty(subReason)) {
                    getOrdernoStatus();
                } else {
                    ToastUtils.showShort("请选择取消原因");
                }

                break;
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * 提交取消原因
     */
    private void subReason(boolean isForce) {
        DataManager.INSTANCE.getCancelCommit(subReason, mOrderNo, isForce)
                .subscribe(new DialogObserver<Result<CancelCommitBean>>(context) {
                    // The page closes only when the result has status 200; any other status shows
                    // the server message.
                    @Override
                    public void onNext(Result<CancelCommitBean> cancelCommitBeanResult) {
                        super.onNext(cancelCommitBeanResult);
                        /*提交成功关闭当前页面*/
                        if (cancelCommitBeanResult.getStatus() == 200) {
                            finish();
                        } else {
                            ToastUtils.showShort(cancelCommitBeanResult.getMsg());
                        }
                    }
                });
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }
}
