/*
 * Shows the user's approval orders in two tabs, pending (type "0") and already handled (type "1"),
 * with pull-to-refresh and page-by-page loading, and lets the user approve or reject pending
 * orders. getRequestNetWorkDatas sends the company id, employee id, tab type and page number. Its
 * callback fills list or passApproveList through setRequest, steered by the shared pageNum,
 * mIsLoadMore and mCanLoadMore fields. Approve and reject taps come from the adapter listener,
 * which picks a confirmation dialog by the item's type string and then one of four commit
 * requests. After a 200 reply, closing the result dialog reloads the pending list from page 1. The
 * adapter and both lists are built in setViews and must exist before any list response arrives.
 */
package com.ralnelio.hangtianeasygo.tmc.approve;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.approve.adapter.NewApproveAllAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.ApproveAllBean;
import com.ralnelio.hangtianeasygo.tmc.bean.RefreshEvent;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.RefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 待审批/已审批申请列表页面
 */
public class NewApproveCcActivity extends BaseActivity implements View.OnClickListener, RefreshListView.OnRefreshListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * True while the request in flight is a load-more. It tells setRequest and the null-data
     * branch to append instead of clearing, and lets onFailed roll back pageNum.
     */
    private boolean mIsLoadMore = false;
    /**
     * Set from the last page's hasNextPage flag. While it is false, onLoadMore only ends the
     * refresh state and sends no request.
     */
    private boolean mCanLoadMore = true;

    /**
     * 1-based page number sent as pgnum. Refresh, a tab change, the refresh event and each reload
     * after an approval reset it to 1.
     */
    private int pageNum = 1;

    private RelativeLayout rlDialog;

    private EmptyView emptyView;
    /**
     * Selected tab: "0" means pending orders, held in list, and "1" means handled orders, held in
     * passApproveList. It is also handed to the adapter and picks the empty-view text.
     */
    private String type = "0";


    private RelativeLayout rlTopLayout;
    private int screenW, screenH;
    private ImageView ivBack;
    private TextView tvTitleName;
    private RefreshListView refreshListView;

    private NewApproveAllAdapter noApproveAdapter;
    /**
     * list holds the pending tab's rows and passApproveList holds the handled tab's rows. Adapter
     * positions index into these lists, and every approval request reads its order number from
     * list.
     */
    private List<ApproveAllBean.ListBean> list, passApproveList;
    private ApproveAllBean approveAllBean;
    private RadioGroup rg;
    private View line;

    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_approve_cc;
    }

    @Override
    protected void initView() {
        rlTopLayout = findViewById(R.id.rl_top_title);
        line = findViewById(R.id.approve_all_line);
        rlDialog = findViewById(R.id.rl_dialog);
        refreshListView = findViewById(R.id.approve_all_lv);
        emptyView = findViewById(R.id.empty_view);

        ivBack = findViewById(R.id.title_back);
        rg = findViewById(R.id.home_approve_list_title_rg);


        ivBack.setOnClickListener(this);
        rlDialog.setOnClickListener(this);


        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnItemClickListener(this);
        rg.setOnCheckedChangeListener(this);
        // Registered here and unregistered in onDestroy, so refreshEvent can reload the list
        // whenever a RefreshEvent is posted while the page is alive.
        EventBus.getDefault().register(this);


        // First load, of the pending tab at page 1. Its reply needs the adapter and the lists
        // created in setViews.
        getRequestNetWorkDatas(type);


    }



    @Override
    protected void setViews() {

        // Both lists live as long as the activity and are cleared in place on fresh loads, never
        // replaced.
        list = new ArrayList<>();
        passApproveList = new ArrayList<>();
        // Created with no rows; rows arrive later through setRefreshDatas.
        noApproveAdapter = new NewApproveAllAdapter(NewApproveCcActivity.this, null, type);
        noApproveAdapter.setOnApproveListener(new NewApproveAllAdapter.OnApproveListener() {
            @Override
            public void onPassApprove(int pos) {

                // The item type picks the commit path. Any type containing "air" goes to the plane
                // approval, while train, hotel and appform must match exactly. Any other type,
                // such as taxi, does nothing.
                String type = list.get(pos).getType();

                if (type.contains("air")) {
                    doAgree(pos);
                } else if (type.equals("train")) {
                    doAgreeTrain(pos);
                } else if (type.equals("hotel")) {
                    doAgreeHotel(pos);

                } else if (type.equals("appform")) {
                    doAgreeChuChai(pos);
                }

            }

            @Override
            public void onFailApprove(int pos) {

                // Same dispatch as onPassApprove, but to the reject paths.
                String type = list.get(pos).getType();

                if (type.contains("air")) {
                    doRefuse(pos);
                } else if (type.equals("train")) {
                    doRefuseTrain(pos);
                } else if (type.equals("hotel")) {
                    doRefuseHotel(pos);

                } else if (type.equals("appform")) {
                    doRefuseChuChai(pos);
                }

            }


        });


    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Unregisters after the superclass teardown so the destroyed activity gets no further
        // RefreshEvent calls.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshEvent(RefreshEvent event) {
        if (event != null) {
            // Only info "1" triggers a reload. It resets paging and fetches the list of the tab
            // that is selected.
            if (event.getInfo().equals("1")) {
                pageNum = 1;
                mIsLoadMore = false;
                getRequestNetWorkDatas(type);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; it closes the page.
        switch (v.getId()) {

            case R.id.title_back:
                finish();
                break;


        }
    }


    /**
     * Fetches one page for the given tab. The parameter shadows the field, so the callback routes
     * the result by the tab the request was made for, while the adapter still receives the field's
     * value.
     */
    private void getRequestNetWorkDatas(final String type) {

        // LinkedHashMap keeps insertion order for the map handed to AppUtils.getJson: cid, empid,
        // type, pgnum.
        Map<String, String> param = new LinkedHashMap<>();
        // When no user info is loaded, an empty string is sent for both the company id and the
        // employee id.
        param.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        param.put("empid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        param.put("type", type);
        param.put("pgnum", pageNum + "");

        RetrofitUtil.getAllApproveOrder(this, AppUtils.getJson(param), ApproveAllBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String msg, Object data) {
                // Non-200 codes leave both lists untouched and only end the refresh state below.
                if (code == 200) {


                    // A null data body empties the target list on a fresh load, shows the empty
                    // view and ends the refresh state before returning.
                    if (bean.getData() == null) {
                        ToastUtils.showTextToast("暂无数据");
                        emptyView.setVisibility(View.VISIBLE);

                        if (type.equals("0"))
                            emptyView.setTvDesc("暂无需要审批的订单");
                        else
                            emptyView.setTvDesc("暂无已审批的订单");
                        List<ApproveAllBean.ListBean> emptyList = type.equals("0") ? list : passApproveList;
                        if (!mIsLoadMore) {
                            emptyList.clear();
                        }
                        noApproveAdapter.setRefreshDatas(emptyList, NewApproveCcActivity.this.type);
                        refreshListView.setAdapter(noApproveAdapter);
                        refreshListView.onRefreshComplete(true);
                        return true;
                    }


                    // data is cast to ApproveAllBean, the class passed to getAllApproveOrder
                    // above.
                    approveAllBean = (ApproveAllBean) data;


                    // Routing uses the requested type rather than the current field, so a reply
                    // lands in the list of the tab it was requested for.
                    if (type.equals("0"))
                        setRequest(approveAllBean, list);
                    else
                        setRequest(approveAllBean, passApproveList);

                }
                refreshListView.onRefreshComplete(true);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed load-more undoes its page increment, so the next attempt asks for the
                // same page. For example, a failure while fetching page 3 leaves pageNum at 2.
                if (mIsLoadMore) {
                    pageNum--;
                }
                mIsLoadMore = false;
                refreshListView.onRefreshComplete(true);
                return false;
            }

        });


    }

    /**
     * Merges one page into the given tab list: a fresh load clears it first and a load-more
     * appends. The next-page flag sets mCanLoadMore and the footer visibility before the rows are
     * added. The adapter is then reset with the whole list, and the empty view is updated.
     */
    private void setRequest(ApproveAllBean approveAllBean, List<ApproveAllBean.ListBean> pendingApproveList) {
        //判断是否是加载
        if (!mIsLoadMore) {
            pendingApproveList.clear();
        }
        if (approveAllBean.isHasNextPage()) {
            refreshListView.setFooterViewVisibility(View.VISIBLE);
            mCanLoadMore = true;
        } else {
            mCanLoadMore = false;
            refreshListView.setFooterViewVisibility(View.GONE);
        }
        // Example: page 1 with 10 rows followed by a load-more of page 2 with 10 rows leaves 20
        // rows, because mIsLoadMore was true on the second call.
        pendingApproveList.addAll(approveAllBean.getList());
        noApproveAdapter.setRefreshDatas(pendingApproveList, type);
        // The adapter is set again after each page. setRefreshDatas gets the field type, not the
        // request's type.
        refreshListView.setAdapter(noApproveAdapter);

        setEmptyLayout(pendingApproveList);
    }

    private void updateViews() {


    }

    /**
     * Shows the empty view with tab-specific text when the list is null or has no rows, and hides
     * it otherwise.
     */
    private void setEmptyLayout(List<ApproveAllBean.ListBean> list) {
        if (list == null || list.size() <= 0) {

            emptyView.setVisibility(View.VISIBLE);

            if (type.equals("0"))
                emptyView.setTvDesc("暂无需要审批的订单");
            else
                emptyView.setTvDesc("暂无已审批的订单");

        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current tab from page 1 and replaces its rows.
        pageNum = 1;
        mIsLoadMore = false;
        getRequestNetWorkDatas(type);

    }

    @Override
    public void onLoadMore() {
        // On the last page, the footer gesture is just closed so the list leaves its loading
        // state.
        if (!mCanLoadMore) {
            refreshListView.onRefreshComplete(true);
            return;
        }
        // Incremented before the request; onFailed takes it back if the page cannot be loaded.
        pageNum++;
        mIsLoadMore = true;
        getRequestNetWorkDatas(type);
    }


    /**
     * 通过操作
     *
     * @param pos
     */
    public void doAgree(int pos) {
        // 通过调用API审批接口进行审批
        // 1 通过

        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定通过申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Flag 1 maps to result "Y" in doApprove.
                doApprove(1, pos);
            }
        });

    }

    /**
     * 拒绝操作
     *
     * @param pos
     */
    public void doRefuse(int pos) {
        // 通过调用API审批接口进行审批
        // -1 驳回
        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Flag -1 maps to result "N" and the reject message in doApprove.
                doApprove(-1, pos);
            }
        });


    }

    /**
     * 机票审批接口
     * result String 传Y表同意，N表拒绝
     * orderno String 订单号
     * reason String 拒绝的理由
     *
     * @param approveFlag
     * @param pos
     */
    private void doApprove(int approveFlag, int pos) {
        // Any negative flag counts as a rejection; zero and positive values count as approval.
        String leftStr;
        if (approveFlag < 0) {
            leftStr = "已拒绝申请";
        } else {
            leftStr = "已同意申请";
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        params.put("empid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        // The order number comes from the pending list at the adapter position, so pos must index
        // list.
        params.put("orderno", list.get(pos).getOrderno());
        params.put("result", approveFlag < 0 ? "N" : "Y");
        // Plane approvals and rejections are always sent with an empty reason.
        params.put("reason", "");

        String json = AppUtils.getJson(params);
        String url = null;
        String finalLeftStr = leftStr;
        RetrofitUtil.doPlaneApproveCommit(this, json, url, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String msg, Object data) {
                // Only a 200 reply shows the result dialog; other codes and failures show nothing
                // from this callback.
                if (code == 200) {
                    DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "确定", "", finalLeftStr, new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            // Pressing the dialog's single button reloads from page 1 so the list
                            // is fetched again after the decision.
                            pageNum = 1;
                            mIsLoadMore = false;
                            // Fetches tab "0" even when the field type differs; the reply fills
                            // list.
                            getRequestNetWorkDatas("0");
                        }


                        @Override
                        public void onRightClick() {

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
     * Train approval: after confirmation, commit sends result "Y" with an empty reason.
     */
    private void doAgreeTrain(int pos) {
        // 通过调用API审批接口进行审批
        // Y 同意

        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("Y", "", pos);
            }
        });


    }

    /**
     * Train rejection also sends an empty reason, with result "N".
     */
    private void doRefuseTrain(int pos) {
        // 通过调用API审批接口进行审批
        // N 拒绝
        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("N", "", pos);
            }
        });


    }

    /**
     * 火车票订单审批。
     * result   传Y表同意，N表拒绝
     * orderno  订单号
     * reason   拒绝的理由
     *
     * @param result
     * @param reason
     * @param pos
     */
    private void commit(String result, String reason, int pos) {

        // 获取cid和empid
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        params.put("empid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        // pos indexes the pending list, as in doApprove.
        params.put("orderno", list.get(pos).getOrderno());
        params.put("result", result);
        params.put("reason", reason);

        String json = AppUtils.getJson(params);
        RetrofitUtil.doTrainCommitApprove(this, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String msg, Object data) {
                if (code == 200) {
                    // The message is built from result: "Y" gives the approve text, and any other
                    // value gives the reject text.
                    DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "确定", "", "已" + (result.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            pageNum = 1;
                            mIsLoadMore = false;
                            getRequestNetWorkDatas("0");
                        }


                        @Override
                        public void onRightClick() {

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
     * Hotel approve confirmation; flag 1 sent to doApproveHotel becomes result "Y".
     */
    public void doAgreeHotel(int pos) {
        // 通过调用API审批接口进行审批
        // 通过

        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定通过申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApproveHotel(1, pos);
            }
        });


    }

    /**
     * Hotel reject confirmation; flag -1 becomes result "N".
     */
    public void doRefuseHotel(int pos) {
        // 通过调用API审批接口进行审批
        // -1 驳回
        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApproveHotel(-1, pos);
            }
        });

    }

    /**
     * 酒店订单审批
     *
     * @param approveFlag
     * @param pos
     */
    private void doApproveHotel(int approveFlag, int pos) {
        // Same flag rule and request body as doApprove, sent to the hotel approval request
        // instead.
        String leftStr;
        if (approveFlag < 0) {
            leftStr = "已拒绝申请";
        } else {
            leftStr = "已同意申请";
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        params.put("empid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        params.put("orderno", list.get(pos).getOrderno());
        params.put("result", approveFlag < 0 ? "N" : "Y");
        params.put("reason", "");

        String json = AppUtils.getJson(params);
        String url = null;
        String finalLeftStr = leftStr;

        RetrofitUtil.doHotelCommitApprove(this, json, url, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String msg, Object data) {
                if (code == 200) {
                    // Same reload-on-close flow as the plane and train callbacks.
                    DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "确定", "", finalLeftStr, new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            pageNum = 1;
                            mIsLoadMore = false;
                            getRequestNetWorkDatas("0");
                        }


                        @Override
                        public void onRightClick() {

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
     * Approval of an appform item, sent through commitChuChai with result "Y".
     */
    private void doAgreeChuChai(int pos) {
        // 通过调用API审批接口进行审批
        // Y 同意

        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commitChuChai("Y", "", pos);
            }
        });


    }

    /**
     * Rejection of an appform item, sent with result "N" and an empty reason.
     */
    public void doRefuseChuChai(int pos) {
        // 通过调用API审批接口进行审批
        // N 拒绝

        DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commitChuChai("N", "", pos);
            }
        });


    }

    /**
     * 出差申请单审批。
     * result   传Y表同意，N表拒绝
     * orderno  订单号
     * reason   拒绝的理由
     *
     * @param result
     * @param reason
     * @param pos
     */
    private void commitChuChai(String result, String reason, int pos) {

        // 获取cid和empid
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        params.put("empid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        // Same request body as commit; pos again indexes the pending list.
        params.put("orderno", list.get(pos).getOrderno());
        params.put("result", result);
        params.put("reason", reason);

        String json = AppUtils.getJson(params);
        // Sent to the appform approval request rather than the train one.
        RetrofitUtil.doChuChaiCommitApprove(this, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String msg, Object data) {
                if (code == 200) {
                    // The result text and the reload on close work exactly as in commit.
                    DialogUtil.showDialog(NewApproveCcActivity.this, "提示", "确定", "", "已" + (result.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            pageNum = 1;
                            mIsLoadMore = false;
                            getRequestNetWorkDatas("0");                        }


                        @Override
                        public void onRightClick() {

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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A negative position maps to no row, so the tap is ignored.
        if (position < 0) {
            return;
        }
        Intent intent = new Intent();
        String orderNo, type;

        String approvetimes;
        Class targetActivity = null;
        // Reads from the list of the tab currently shown, so position must index that list.
        if (this.type.equals("0")) {
            type = list.get(position).getType();
            orderNo = list.get(position).getOrderno();
            approvetimes = list.get(position).getApprovetimes();
            // Type picks the detail page. Any type containing "air" opens the plane page and also
            // passes the item's own type as the type extra.
            if (type.contains("air")) {
                intent.putExtra("type", list.get(position).getType());
                targetActivity = PlaneApproveActivity.class;
            } else if (type.equals("train")) {

                targetActivity = TrainApproveActivity.class;
            } else if (type.equals("hotel")) {
                targetActivity = HotelApproveActivity.class;
            } else if (type.equals("appform")) {
                targetActivity = ApproveCcInfoActivity.class;
            } else if (type.equals("taxi")) {
                targetActivity = CarApproveActivity.class;
            }

        } else {
            // Same choice of detail page as above, read from the handled tab's list.
            type = passApproveList.get(position).getType();
            orderNo = passApproveList.get(position).getOrderno();
            approvetimes = passApproveList.get(position).getApprovetimes();
            if (type.contains("air")) {
                intent.putExtra("type", passApproveList.get(position).getType());
                targetActivity = PlaneApproveActivity.class;
            } else if (type.equals("train")) {

                targetActivity = TrainApproveActivity.class;
            } else if (type.equals("hotel")) {
                targetActivity = HotelApproveActivity.class;
            } else if (type.equals("appform")) {
                targetActivity = ApproveCcInfoActivity.class;
            } else if (type.equals("taxi")) {
                targetActivity = CarApproveActivity.class;
            }

        }


        // Items whose type does not contain "air" get the tab value ("0" or "1") as the type extra
        // instead.
        if (!type.contains("air")) {
            intent.putExtra("type", this.type);
        }


        // Every detail page receives orderNo and approvetimes.
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("approvetimes", approvetimes);

        intent.setClass(NewApproveCcActivity.this, targetActivity);
        startActivity(intent);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Walks every child, casting each one to RadioButton. The selected child is checked and
        // the rest are unchecked.
        for (int i = 0; i < group.getChildCount(); i++) {
            final RadioButton rb = (RadioButton) group.getChildAt(i);
            if (group.getChildAt(i).getId() == checkedId) {
                rb.setChecked(true);
                rb.setTextColor(Color.parseColor("#2772ff"));
                // The first child selects the pending tab; any other child selects the handled
                // tab.
                if (i == 0) {
                    type = "0";
                } else {
                    type = "1";
                }
                // Changing tab starts again at page 1 and replaces that tab's rows.
                pageNum = 1;
                mIsLoadMore = false;

                getRequestNetWorkDatas(type);
            } else {
                rb.setChecked(false);
                // Unselected tabs get the light text colour; the selected tab gets the blue colour
                // set above.
                rb.setTextColor(Color.parseColor("#fefefe"));
            }
        }

    }
}
