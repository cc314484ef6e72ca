/*
 * Lists approval orders for the logged-in employee in two tabs picked by a radio group: type "0"
 * for orders still needing approval and "1" for approved ones, held in list and passApproveList.
 * getRequestNetWorkDatas posts company id, employee id, tab type and page number, and setRequest
 * replaces or appends rows depending on mIsLoadMore; pull-to-refresh, tab changes and an EventBus
 * RefreshEvent restart at page 1. Approve and reject buttons are routed by the row's type string
 * to a confirmation dialog and then a per-type submit call, after which closing the result dialog
 * reloads page 1 of tab "0". Tapping a row opens a detail screen picked by the same type string.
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
import androidx.appcompat.app.AppCompatActivity;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.approve.adapter.ApproveAllAdapter;
import com.ralnelio.hangtianeasygo.tmc.bean.ApproveAllBean;
import com.ralnelio.hangtianeasygo.tmc.bean.RefreshEvent;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyNoDetailActivity;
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

public class ApproveAllActivity extends AppCompatActivity implements View.OnClickListener,RefreshListView.OnRefreshListener,AdapterView.OnItemClickListener,RadioGroup.OnCheckedChangeListener{

    private RelativeLayout rlTopLayout;
    private View line;
    private RelativeLayout rlDialog;
    private TextView tvTitleName;
    private RefreshListView refreshListView;
    private String category;
    private ApproveAllAdapter noApproveAdapter;
    /**
     * True once a next-page request is sent; setRequest then appends instead of clearing, and
     * onFailed undoes the page increment. A successful load leaves it true until onRefresh, a tab
     * change, a RefreshEvent or an approval result dialog resets it.
     */
    private boolean mIsLoadMore = false;
    /**
     * Mirrors the last response's hasNextPage; when false, onLoadMore stops the loading indicator
     * without sending a request.
     */
    private boolean mCanLoadMore = true;
    private EmptyView emptyView;
    /**
     * One-based page number sent as "pgnum"; every fresh load resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Rows of tab "0"; the approve/reject routing and all submit methods read order types and
     * numbers from here by position.
     */
    private List<ApproveAllBean.ListBean> list;
    private ApproveAllBean approveAllBean;
    private int screenW;
    private int screenH;
    /**
     * Selected tab, "0" or "1", set by onCheckedChanged from the radio button index; it is sent as
     * the request's "type" and decides which list setRequest and setEmptyLayout work with.
     */
    private String type = "0";
    private RadioGroup rg;
    private ImageView ivBack;
    /**
     * Rows of tab "1", filled only by responses to requests made with type "1".
     */
    private List<ApproveAllBean.ListBean> passApproveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_all);
        iniViews();
        setViews();
        // Registration comes after the views and adapter exist, because refreshEvent reloads data
        // into them; onDestroy unregisters so events stop reaching a finished activity.
        EventBus.getDefault().register(this);
        // type is still "0" here, so the first load fills the pending tab.
        getRequestNetWorkDatas(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 收到刷新事件时重新加载待审批列表
    @Subscribe
    public void refreshEvent(RefreshEvent event) {
        // Null events are ignored, and any info other than "1" does nothing.
        if (event == null) {
            return;
        }
        // This reloads the list of the tab that is showing. Paging is reset first so
        // setRequest replaces the rows instead of appending.
        if (event.getInfo().equals("1")) {
            pageNum = 1;
            mIsLoadMore = false;
            getRequestNetWorkDatas(type);
        }
    }

    private void setViews() {
        list = new ArrayList<>();
        passApproveList=new ArrayList<>();
        // The adapter starts with no data; rows arrive through setRefreshDatas after each
        // response, together with the tab type.
        noApproveAdapter = new ApproveAllAdapter(this, null,type);
        noApproveAdapter.setOnApproveListener(new ApproveAllAdapter.OnApproveListener() {
            @Override
            public void onPassApprove(int position) {

                // A type containing "air" anywhere goes to the plane flow, while train, hotel and
                // appform need an exact match; any other type, such as taxi, gets no action.
                String hasType = list.get(position).getType();

                if (hasType.contains("air")) {
                    doAgree(position);
                } else if (hasType.equals("train")) {
                    doAgreeTrain(position);
                } else if (hasType.equals("hotel")) {
                    doAgreeHotel(position);
                } else if (hasType.equals("appform")) {
                    doAgreeChuChai(position);
                }
            }

            @Override
            public void onFailApprove(int position) {

                // Same routing as onPassApprove, but each branch opens the reject confirmation
                // instead.
                String hasType = list.get(position).getType();

                if (hasType.contains("air")) {
                    doRefuse(position);
                } else if (hasType.equals("train")) {
                    doRefuseTrain(position);
                } else if (hasType.equals("hotel")) {
                    doRefuseHotel(position);
                } else if (hasType.equals("appform")) {
                    doRefuseChuChai(position);
                }
            }
        });
    }


    private void iniViews() {
        rlTopLayout = findViewById(R.id.rl_top_title);
        line = findViewById(R.id.approve_all_line);
        rlDialog = findViewById(R.id.rl_dialog);
        refreshListView = findViewById(R.id.approve_all_lv);
        emptyView = findViewById(R.id.empty_view);
        ivBack=findViewById(R.id.title_back);
        rg=findViewById(R.id.home_approve_list_title_rg);

        ivBack.setOnClickListener(this);
        rlDialog.setOnClickListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnItemClickListener(this);
        rg.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The type parameter, not the field, decides which list the response lands in, so a reload
     * asked for "0" fills list even while tab "1" is showing.
     */
    private void getRequestNetWorkDatas(final String type) {
        Map<String, String> map=new LinkedHashMap<>();
        // Without user info, cid and empid are sent as empty strings.
        map.put("cid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getCompanyid():""));
        map.put("empid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getId():""));
        map.put("type",type);
        map.put("pgnum",pageNum + "");

        RetrofitUtil.getAllApproveOrder(ApproveAllActivity.this, AppUtils.getJson(map), ApproveAllBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, @NonNull int code, String message, Object data) {
                if (code == 200) {
                    // A 200 with no data shows the empty view and returns early. A fresh load
                    // clears the target list first.
                    if (outerBean.getData() == null) {
                        ToastUtils.showTextToast("暂无数据");
                        List<ApproveAllBean.ListBean> target = type.equals("0") ? list : passApproveList;
                        if (!mIsLoadMore) {
                            target.clear();
                        }
                        noApproveAdapter.setRefreshDatas(target, type);
                        refreshListView.setAdapter(noApproveAdapter);
                        refreshListView.onRefreshComplete(true);
                        emptyView.setVisibility(View.VISIBLE);
                        if (type.equals("0")) {
                            emptyView.setTvDesc("暂无需要审批的订单");
                        } else {
                            emptyView.setTvDesc("暂无已审批的订单");
                        }
                        return true;
                    }
                    // data is cast to ApproveAllBean, the class passed to getAllApproveOrder, and
                    // goes to the list matching the requested type.
                    approveAllBean = (ApproveAllBean) data;
                    if(type.equals("0")){
                        setRequest(approveAllBean,list);

                    }else {
                        setRequest(approveAllBean,passApproveList);
                    }
                }
                // Reached for non-200 codes as well as after setRequest, so the refresh or
                // load-more indicator always stops; mIsLoadMore is left unchanged.
                refreshListView.onRefreshComplete(true);
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                // Only a failed next-page load rolls the page back: pageNum 3 drops to 2, so the
                // next load-more asks for page 3 again.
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
     * The list parameter hides the field and is list or passApproveList as chosen by the caller; a
     * fresh load clears it before adding rows, while load-more appends.
     */
    private void setRequest(ApproveAllBean approveAllBean,List<ApproveAllBean.ListBean> list) {
        if (!mIsLoadMore) {
            list.clear();
        }
        // Example: page 1 with hasNextPage true shows the footer and lets onLoadMore request pgnum
        // 2; a page with hasNextPage false hides the footer and blocks further load-more.
        if (approveAllBean.isHasNextPage()) {
            refreshListView.setFooterViewVisibility(View.VISIBLE);
            mCanLoadMore = true;
        } else {
            mCanLoadMore = false;
            refreshListView.setFooterViewVisibility(View.GONE);
        }

        list.addAll(approveAllBean.getList());
        // The adapter is given the whole list and the current tab type, and is reattached to the
        // list view after every response.
        noApproveAdapter.setRefreshDatas(list,type);
        refreshListView.setAdapter(noApproveAdapter);
        setEmptyLayout(list);

    }

    /**
     * A null or empty list shows the empty view with the message for the current tab; any row
     * hides it.
     */
    private void setEmptyLayout(List<ApproveAllBean.ListBean> list) {
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            if (type.equals("0")) {
                emptyView.setTvDesc("暂无需要审批的订单");
            } else {
                emptyView.setTvDesc("暂无已审批的订单");
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the current tab at page 1 in replace mode.
        pageNum = 1;
        mIsLoadMore = false;
        getRequestNetWorkDatas(type);
    }

    @Override
    public void onLoadMore() {
        if (!mCanLoadMore) {
            refreshListView.onRefreshComplete(true);
            return;
        }
        // The page is raised before the request is sent; onFailed lowers it again if the request
        // fails.
        pageNum++;
        mIsLoadMore = true;
        getRequestNetWorkDatas(type);
    }

    /**
     * 同意通过审批
     * @param pos 列表项位置
     */
    public void doAgree(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定通过申请？";
        // Cancel (left) does nothing; confirm (right) submits approval with flag 1.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        doApprove(1, pos);
                    }
                });
    }

    /**
     * 拒绝通过申请
     * @param pos 列表项位置
     */
    public void doRefuse(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定拒绝申请？";
        // Confirm submits with flag -1, which doApprove turns into a rejection.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        doApprove(-1, pos);
                    }
                });
    }

    /**
     * 审批
     * @param flag     小于0代表拒绝，否则代表通过
     * @param position 列表项位置
     */
    private void doApprove(int flag, final int position) {
        // Example: flag -1 sends result "N" and shows 已拒绝申请; flag 1 sends "Y" and shows 已同意申请.
        String msg;
        if(flag < 0){
            msg =  "已拒绝申请";
        }else{
            msg = "已同意申请";
        }
        Map<String,String> map = new LinkedHashMap<>();
        map.put("cid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getCompanyid():""));
        map.put("empid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getId():""));
        // The order number comes from list at the position captured when the confirmation dialog
        // was opened.
        map.put("orderno",list.get(position).getOrderno());
        map.put("result",flag<0?"N":"Y");
        // This screen always sends an empty reason.
        map.put("reason","");

        final String finalMsg = msg;
        RetrofitUtil.doPlaneApproveCommit(ApproveAllActivity.this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, @NonNull int code, String message, Object data) {
                if (code == 200) {
                    // The result dialog has only a left button, 确定, since the right label is
                    // empty; pressing it reloads page 1 of tab "0" in replace mode. Non-200 codes
                    // and failures show nothing.
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", finalMsg, new MyDialog.OnButtonClickListener() {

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
            public boolean onFailed(Throwable t) {
                return false;

            }
        });
    }

    /**
     * 火车票的同意通过审批
     * @param pos 列表项位置
     */
    private void doAgreeTrain(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";
        String content = "确定同意申请？";

        // Confirm sends "Y" with an empty reason through commit.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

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
     * 拒绝通过申请
     * @param pos position
     */
    private void doRefuseTrain(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定拒绝申请？";
        // Confirm sends "N" with an empty reason through commit.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {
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
     * The type parameter here is the result "Y" or "N" and hides the tab field; the message is
     * built from it, so "Y" gives 已同意申请 and anything else 已拒绝申请.
     */
    private void commit(final String type, String reason, final int position) {
        Map<String,String> map = new LinkedHashMap<>();
        map.put("cid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getCompanyid():""));
        map.put("empid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getId():""));
        map.put("orderno",list.get(position).getOrderno());
        map.put("result",type);
        map.put("reason",reason);
        // Train results go to doTrainCommitApprove; the result dialog behaves as in doApprove.
        RetrofitUtil.doTrainCommitApprove(ApproveAllActivity.this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, @NonNull int code, String message, Object data) {
                if (code == 200) {
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", "已" + (type.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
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
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }

    /**
     * 酒店的同意通过审批
     * @param pos 列表项位置
     */
    public void doAgreeHotel(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定通过申请？";
        // Confirm calls doApproveHotel with flag 1.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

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
     * 拒绝通过申请
     * @param pos 列表项位置
     */
    public void doRefuseHotel(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定拒绝申请？";
        // Confirm calls doApproveHotel with flag -1.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        doApproveHotel(-1, pos);
                    }
                });
    }

    /** POST 信息到后台！
     * 酒店审批提交
     * @param flag  小于0代表拒绝，否则代表通过
     * @param position 列表项位置
     */
    private void doApproveHotel(int flag, final int position) {
        // Same flag rules and result dialog as doApprove, but posted through doHotelCommitApprove.
        String msg;
        if(flag<0){
            msg =  "已拒绝申请";
        }else{
            msg = "已同意申请";
        }

        Map<String,String> map = new LinkedHashMap<>();
        map.put("cid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getCompanyid():""));
        map.put("empid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getId():""));
        map.put("orderno",list.get(position).getOrderno());
        map.put("result",flag<0?"N":"Y");
        map.put("reason","");

        final String finalMsg = msg;
        RetrofitUtil.doHotelCommitApprove(ApproveAllActivity.this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, @NonNull int code, String message, Object data) {
                if (code == 200) {
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", finalMsg, new MyDialog.OnButtonClickListener() {

                        @Override
                        public void onLeftClick() {
                            pageNum = 1;
                            mIsLoadMore = false;
                            getRequestNetWorkDatas("0");
                        }

                        @Override
                        public void onRightClick() {}
                    });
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
     * Handles appform rows: confirm sends "Y" with an empty reason through commitChuChai.
     */
    private void doAgreeChuChai(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定同意申请？";
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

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
     * 拒绝通过申请
     * @param pos 列表项位置
     */
    public void doRefuseChuChai(final int pos) {
        String title = "提示";
        String left = "取消";
        String right = "确定";

        String content = "确定拒绝申请？";
        // Confirm sends "N" through commitChuChai.
        DialogUtil.showDialog(ApproveAllActivity.this, title, left, right,
                content, new MyDialog.OnButtonClickListener() {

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
     * 提交申请
     * @param type     Y代表同意，N代表拒绝
     * @param reason   理由
     * @param position 列表项位置
     */
    private void commitChuChai(final String type, String reason, final int position) {
        // Same request body and result handling as commit, posted through doChuChaiCommitApprove.
        Map<String,String> map = new LinkedHashMap<>();
        map.put("cid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getCompanyid():""));
        map.put("empid",String.valueOf(MobileBussinessApplication.mUserInfoBean!=null?MobileBussinessApplication.mUserInfoBean.getId():""));
        map.put("orderno",list.get(position).getOrderno());
        map.put("result",type);
        map.put("reason",reason);
        RetrofitUtil.doChuChaiCommitApprove(ApproveAllActivity.this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, @NonNull int code, String message, Object data) {
                if (code == 200) {
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", "已" + (type.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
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
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Negative positions are ignored.
        if (position < 0) {
            return;
        }
        Intent  i=new Intent();
        Class<?> tClass = null;


        String orderNo;
        // Rows come from the list of the tab that is showing. Air orders also pass their full type
        // string as "type", and taxi rows open CarApproveActivity here even though the approve
        // buttons ignore them.
        if (type.equals("0")){

            String hasType = list.get(position).getType();
            orderNo=list.get(position).getOrderno();

            if (hasType.contains("air")) {
                i.putExtra("type", list.get(position).getType());
                tClass = PlaneApproveActivity.class;

            } else if (hasType.equals("train")) {
                tClass = TrainApproveActivity.class;
            } else if (hasType.equals("hotel")) {
                tClass = HotelApproveActivity.class;
            } else if (hasType.equals("appform")) {
                tClass = ApplyNoDetailActivity.class;
            } else if (hasType.equals("taxi")) {
                tClass = CarApproveActivity.class;
            }

        }else {

            String hasType = passApproveList.get(position).getType();
            orderNo=passApproveList.get(position).getOrderno();

            if (hasType.contains("air")) {
                i.putExtra("type", passApproveList.get(position).getType());
                tClass = PlaneApproveActivity.class;

            } else if (hasType.equals("train")) {
                tClass = TrainApproveActivity.class;
            } else if (hasType.equals("hotel")) {
                tClass = HotelApproveActivity.class;
            } else if (hasType.equals("appform")) {
                tClass = ApplyNoDetailActivity.class;
            } else if (hasType.equals("taxi")) {
                tClass = CarApproveActivity.class;
            }


        }

        // Every opened screen receives the order number as "orderNo".
        i.putExtra("orderNo", orderNo);
        i.setClass(this,tClass);
        startActivity(i);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // Each child is cast to RadioButton. The checked one gets blue text and sets type by
        // index, child 0 giving "0" and any other index "1", then loads page 1 of that tab in
        // replace mode; the rest are unchecked and get near-white text.
        int childCount = group.getChildCount();
        RadioButton r;
        for (int i = 0; i < childCount; i++) {
            //用来获得 i位置 上的view
            r = (RadioButton) group.getChildAt(i);

            // 被选中了
            if (group.getChildAt(i).getId() == checkedId) {
                r.setChecked(true);
                r.setTextColor(Color.parseColor("#2772ff"));

                if (i==0){
                    type="0";
                }else {
                    type="1";
                }

                pageNum = 1;
                mIsLoadMore = false;
                getRequestNetWorkDatas(type);


            } else {
                // 没被选中
                r.setChecked(false);
                r.setTextColor(Color.parseColor("#fefefe"));
            }
        }
    }


    private void updateViews() {
    }
}
