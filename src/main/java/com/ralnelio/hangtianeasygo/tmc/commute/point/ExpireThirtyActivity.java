/*
 * Loads the points that will expire soon and shows them in a list, with one request made when the
 * screen initializes. initData styles the status bar and then calls getRequestData. That method
 * subscribes to DataManager.getOverdueScore through a DialogObserver. When the status is 200, it
 * attaches a ThirtyScoreAdapter over the returned list to the bound RecyclerView, with a
 * LinearLayoutManager and an empty-state view. Any other status shows the server message as a
 * toast instead.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.point;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.ThirtyScoreAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ExpireThirtyBean;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 三十天后过期积分
 */
public class ExpireThirtyActivity extends MvpActivity {

    @BindView(R.id.thirty_title_back)
    ImageView titleBack;
    @BindView(R.id.expire_thirty_rv)
    RecyclerView expireThirtyRv;


    /**
     * Bound to the back arrow; tapping it just closes this screen.
     */
    @OnClick(R.id.thirty_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Returning null means this screen registers no presenters, and the data request goes
        // straight to DataManager.
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expire_thirty;
    }

    @Override
    protected void initData() {
        // White status bar with dark icons; fitsSystemWindows keeps the layout below the status
        // bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        getRequestData();
    }

    /**
     * 请求即将过期的积分接口
     */
    private void getRequestData() {
        DataManager.INSTANCE.getOverdueScore()
                .subscribe(new DialogObserver<Result<ArrayList<ExpireThirtyBean>>>(context) {
                    @Override
                    public void onNext(Result<ArrayList<ExpireThirtyBean>> data) {
                        super.onNext(data);
                        // Only status 200 counts as success, and the layout manager and adapter
                        // are attached only in that branch, so after a failure the list has no
                        // adapter at all.
                        if (data.getStatus() == 200) {
                            ThirtyScoreAdapter adapter = new ThirtyScoreAdapter(R.layout.item_thirty_score, data.getData());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ExpireThirtyActivity.this.context);
                            // Inflated with the RecyclerView's parent as the layout-params source
                            // but attachToRoot false, so the view gets proper params without being
                            // added anywhere before it is handed to the adapter as its empty
                            // state.
                            View inflate = getLayoutInflater().inflate(R.layout.thirty_not_data_view, (ViewGroup) expireThirtyRv.getParent(), false);
                            adapter.setEmptyView(inflate);
                            expireThirtyRv.setLayoutManager(layoutManager);
                            expireThirtyRv.setAdapter(adapter);
                        } else {
                            // On a non-200 status the message from the response is shown as given.
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }
}
