package com.velratro.tmc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.utils.SpUtil;

import net.my.lib.ComSettingBean;
import net.my.lib.UserBean;

/**
 * The library's plain screen: sets the layout, binds its views, then runs initData, findViews, initView,
 * setViews, initListener and getData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        initData();
        findViews();
        initView();
        setViews();
        initListener();
        getData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void findViews() {
    }

    protected void setViews() {
    }

    protected void initListener() {
    }

    protected void getData() {
    }

    public void replaceFragment(int id, Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(id, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /** The order list of {@code intentClass} (air, train, hotel). */
    public void jumpToOrderList(String intentClass) {
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtra("class", intentClass);
        startActivity(intent);
    }

    /** The detail screen {@code page} of the order {@code orderNo}. */
    public void jumpToOrderDetail(Context context, String orderNo, Class<?> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    private String proconf(String name) {
        ComSettingBean setting = SpUtil.getObject(context, ComSettingBean.class);
        String value = setting == null ? null : setting.getProductSet().getProconfValue().get(name);
        return value == null ? "" : value;
    }

    /** The company's cost-centre rule ("costcenter": 1 required, 2 hidden, else optional). */
    public String getCostCenterFlag() {
        return proconf("costcenter");
    }

    /** The company's project rule ("projectinfo"), as the cost centre's. */
    public String getProjectCenterFlag() {
        return proconf("projectinfo");
    }

    /** The company's trip-purpose rule ("chuchaireason"), as the cost centre's. */
    public String getChuChaiReason() {
        return proconf("chuchaireason");
    }

    /** Whether the signed-in user may book for others (ifallowbook not 0). */
    public boolean isAllowBook() {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        return user != null && user.getIfallowbook() != 0;
    }

    /** The company's delivery-address rule ("peisongaddr": 1 required). */
    public String getPeiSongAddrSettingCode() {
        return proconf("peisongaddr");
    }

    /** The company's trip-application number rule ("travelorder": 1 required, 2 hidden). */
    public String getApplyNoSettingCode() {
        return proconf("travelorder");
    }

    /** The add-a-temporary-traveller action: shown when the user may add travellers (addcustflage "1"). */
    public void setAddLsPsgVisibility(android.view.View view) {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        view.setVisibility(user != null && "1".equals(user.getAddcustflage()) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** A reminder with a left and a right button. */
    public void showDialog(String leftText, String rightText, String msg, com.velratro.tmc.views.MyDialog.OnButtonClickListener listener) {
        com.velratro.tmc.utils.DialogUtil.showDialog(this, "温馨提示", leftText, rightText, msg, listener);
    }
}
