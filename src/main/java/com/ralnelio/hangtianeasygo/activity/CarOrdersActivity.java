/*
 * Lists the current user's orders page by page and lets the user cancel one. loadData shows a
 * progress dialog and starts LoadDataThread with LOAD_LIST, which requests the given page and size
 * for the user id from the "user" preferences. Pull-down refresh resets page to 1, and load-more
 * advances it. A cancel arrives as an EventBus Message with what CANCLE_USECAR and the apply id in
 * obj; once confirmed in a SweetAlertDialog, the same thread class runs with CANCLE_USECAR. Both
 * requests fill the inherited result map and send a message whose what is the request type, and
 * httpHandlerResultData uses that type to choose how to handle the response.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.andview.refreshview.XRefreshView;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.CarsOrderAdapter;
import com.ralnelio.hangtianeasygo.bean.CarsOrderInfo;
import com.ralnelio.hangtianeasygo.constants.Constans;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述:我的订单
 */
@ViewInject(R.layout.activity_carorders)
public class CarOrdersActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rv_view)
    private RecyclerView rvView;
    @ViewInject(R.id.xrefreshview)
    private XRefreshView xrefreshView;

    /**
     * Two distinct codes, each used as the LoadDataThread type and as message.what. CANCLE_USECAR
     * is also the code of the incoming EventBus event.
     */
    public static final int CANCLE_USECAR = 1475;
    public static final int LOAD_LIST = 1476;
    private String vcApplyUserId;
    private LinearLayoutManager linearLayoutManager;
    private CarsOrderAdapter carsOrderAdapter;
    /**
     * Orders gathered across pages. It is cleared when page is 1 and appended to otherwise, and
     * this same list object is handed to the adapter.
     */
    private ArrayList<CarsOrderInfo.ObjectsBean> list;
    /**
     * size is the page length sent to the server and also the threshold in initView above which
     * the list scrolls. page starts at 1.
     */
    private int size = 10;
    private int page = 1;
    /**
     * Set from the event before the confirm dialog opens, and read later by the cancel thread.
     */
    private String applyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initRefulsh();
        loadData();
        EventBus.getDefault().register(this);
    }

    private void initRefulsh() {
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setSilenceLoadMore(true);
        xrefreshView.setPinnedTime(1000);
        xrefreshView.setMoveForHorizontal(true);
        xrefreshView.setAutoLoadMore(true);

        xrefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // stopRefresh runs right after the request thread starts, so the header closes
                // before data arrives. The progress dialog from loadData covers the wait.
                refreshandloadMore(Constans.TYPE_REFRESH);
                xrefreshView.stopRefresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshandloadMore(Constans.TYPE_LOADMORE);
                xrefreshView.stopLoadMore(true);
            }
        });
        xrefreshView.setPreLoadCount(5);
    }

    /**
     * Example: with page 3, TYPE_LOADMORE makes it 4 and TYPE_REFRESH makes it 1. Any other value
     * leaves page as it is and reloads that page.
     */
    public void refreshandloadMore(int what) {
        switch (what) {
            case Constans.TYPE_REFRESH:
                page = 1;
                break;
            case Constans.TYPE_LOADMORE:
                page += 1;
                break;
        }
        loadData();
    }

    public void initView(List<CarsOrderInfo.ObjectsBean> objects) {
        // page is read when the response is handled, so it decides whether the new objects replace
        // the list (page 1) or are appended.
        if (page == 1) {
            if (list != null) {
                list.clear();
            } else {
                list = new ArrayList<>();
            }
        }
        list.addAll(objects);

        // The adapter and layout manager are created on the first rendered response. Later
        // responses pass the same list back and notify a full change.
        if (carsOrderAdapter == null) {
            carsOrderAdapter = new CarsOrderAdapter(this, list);
            linearLayoutManager = new LinearLayoutManager(this);
            rvView.setLayoutManager(linearLayoutManager);
            rvView.setAdapter(carsOrderAdapter);
        } else {
            carsOrderAdapter.setData(list);
            carsOrderAdapter.notifyDataSetChanged();
        }
        // Example: after the second page of 10, the list holds 20 entries, which is more than
        // size, so the view scrolls to position 20, the end of the list.
        if (list.size() > size) {
            rvView.scrollToPosition(list.size());
        }
    }

    private void loadData() {
        // The user id is read once and cached in the field. An absent preference gives an empty
        // string, which is still sent.
        if (vcApplyUserId == null) {
            vcApplyUserId = getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        }
        DialogShow.showRoundProcessDialog(this);
        new Thread(new LoadDataThread(LOAD_LIST)).start();
    }

    private void initTitle() {
        title.setVisibility(View.VISIBLE);
        title.setText("我的订单");
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topbar_left_img) {
            finish();
        }
    }

    private void showCallDialog() {
        new SweetAlertDialog(this)
                .setTitleText("要取消订单吗?")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        DialogShow.showRoundProcessDialog(CarOrdersActivity.this);
                        new Thread(new LoadDataThread(CANCLE_USECAR)).start();
                        sDialog.cancel();
                    }
                })
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).show();
    }

    /**
     * Only CANCLE_USECAR events act. MainThread mode runs this on the UI thread, which showing the
     * dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message event) {
        switch (event.what) {
            case CANCLE_USECAR:
                applyId = (String) event.obj;
                showCallDialog();
                break;
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        super.httpHandlerResultData(msg);
        DialogShow.closeDialog();
        JSONObject result = this.result.get("result");
        if (result == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (msg.what) {
            case CANCLE_USECAR:
                // Both outcomes show the server's msg, falling back to vcRes. Only an nRes of 1
                // also reloads from page 1; a missing nRes reads as 0 and counts as failure.
                if (result.optInt("nRes") != 1) {
                    Toast.makeText(this, result.optString("msg", result.optString("vcRes")), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, result.optString("msg", result.optString("vcRes")), Toast.LENGTH_SHORT).show();
                    refreshandloadMore(Constans.TYPE_REFRESH);
                }
                break;
            case LOAD_LIST:
                String json = result.toString();
                // A new Gson parses the whole result object into CarsOrderInfo, and its objects
                // list goes to initView.
                CarsOrderInfo carsOrderInfo = new Gson().fromJson(json, CarsOrderInfo.class);
                initView(carsOrderInfo.objects);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * type picks the request and is copied into message.what, so the handler can tell the two
     * responses apart. page, size, applyId and vcApplyUserId are read when run executes, not when
     * the object is created.
     */
    public class LoadDataThread implements Runnable {
        public int type;

        public LoadDataThread(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            switch (type) {
                case CANCLE_USECAR:
                    result = HttpDataService.cancelApply(applyId);
                    break;
                case LOAD_LIST:
                    result = HttpDataService.getApplyList(vcApplyUserId, page, size);
                    break;
            }

            Message message = httpHandler.obtainMessage();
            message.what = type;
            message.sendToTarget();
        }
    }
}
