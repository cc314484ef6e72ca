/*
 * Base activity for the MVP screens. onCreate sets the layout, records the caller name from the
 * MvpActivity.ACTIVITY_FROM extra, creates and attaches the presenter, and then runs the subclass
 * hooks in a fixed order. onDestroy detaches the presenter again. Resume and pause are reported to
 * Umeng, and the back key is routed through onBackClick.
 */
package com.velratro.tmc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.base.bean.ActivityBeanViewBinder;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.utils.SpUtil;
import com.iolll.liubo.niceutil.ValueUtils;
import com.liubo.allforoneiolllkit.closingback.INiceBack;
import com.liubo.allforoneiolllkit.closingback.NiceClosingBack;
import com.umeng.analytics.MobclickAgent;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ComSettingBean;

public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements INiceBack {
    protected Context context;
    private P presenter;
    /**
     * Taken from the runtime class when the instance is built, so each subclass reports its own
     * fully qualified name through getMeName.
     */
    public String meActivityName = getClass().getName();
    /**
     * Starts empty; onCreate replaces it with the ACTIVITY_FROM extra, passing "" as the fallback.
     */
    public String fromActivityName = "";

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context = this;
        if (getIntent() != null) {
            fromActivityName = ValueUtils.vDefault(getIntent().getStringExtra(MvpActivity.ACTIVITY_FROM),"");
        }
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so the subclass must itself implement V; a mismatch only
            // shows when the presenter calls the view.
            presenter.attachView((V) this);
        }
        iniViews();
    }

    private void iniViews() {
        // Order matters: initData prepares state first, findViews must precede setViews, and
        // getData comes last, after the listeners are in place.
        initData();
        findViews();
        setViews();
        initListener();
        getData();
        // 默认隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching lets the presenter drop its view reference once the activity is gone.
            presenter.detachView();
        }
    }

    /**
     * 填充数据
     */
    protected abstract void getData();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置布局
     */
    protected abstract void setViews();

    /**
     * 初始化布局
     */
    protected abstract void findViews();

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    /**
     * 监听器
     */
    protected void initListener() {
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng can time the page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //订单列表
    public void jumpToOrderList(String intentClass) {
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtra("class", intentClass);
        startActivity(intent);
    }

    /**
     * 设置成本中心
     */
    public String getCostCenterFlag() {
        // Reads the "costcenter" entry from the product config map of the ComSettingBean stored
        // through SpUtil; a null or empty value becomes "" so callers always get a non-null
        // string.
        String costcenter = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("costcenter");
        if (TextUtils.isEmpty(costcenter)) {
            costcenter = "";
        }
        return costcenter;
    }

    /**
     * 设置项目中心
     */
    public String getProjectCenterFlag() {
        // Same as getCostCenterFlag but reads the "projectinfo" setting.
        String costcenter = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("projectinfo");
        if (TextUtils.isEmpty(costcenter)) {
            costcenter = "";
        }
        return costcenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    //debugs
    RecyclerBottomDialog debugDialog;

    /**
     * 展示debugs
     */
    private void showDebugDialog() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Each ActivityBean in the static debugs list is rendered by ActivityBeanViewBinder.
        adapter.register(ActivityBean.class, new ActivityBeanViewBinder());
        Items items = new Items();
        items.addAll(ActivityBean.debugs);

        // The built dialog is kept in debugDialog; the bottom bar is hidden, leaving only the
        // title and the list.
        debugDialog = new RecyclerBottomDialog
                .Builder<Object>(context)
                .setTitleName("Debug 工具列表")
                .setAdapter(adapter)
                .setItems(items)
                .setShowBottomBar(false)
                .build();

        debugDialog.showDialog();
    }


    @Override
    public String getMeName() {
        return meActivityName;
    }

    @Override
    public String getFromName() {
        return fromActivityName;
    }

    @Override
    public void finish() {
        // NiceClosingBack is given this activity, with its getMeName and getFromName, before the
        // normal finish.
        NiceClosingBack.finish(this);
        super.finish();
    }

    /**
     * 返回时的respond
     */
    public void onBackClick() {
        // Default back behaviour just finishes; subclasses override this to intercept back.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key reaches onBackClick, so one press acts once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackClick();
        }
        return false;
    }
}
