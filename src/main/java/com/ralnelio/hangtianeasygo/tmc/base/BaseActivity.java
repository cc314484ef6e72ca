package com.ralnelio.hangtianeasygo.tmc.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.velratro.tmc.utils.SpUtil;

import net.my.lib.ComSettingBean;
import net.my.lib.UserBean;

import butterknife.ButterKnife;

/**
 * Base of the travel screens: sets the layout from getLayoutId and binds its views (ButterKnife), then runs initData, findViews,
 * initView, setViews, initListener and getData in that order. context is the screen itself.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setViews();

    protected void findViews() {
    }

    protected void initListener() {
    }

    protected void getData() {
    }

    /** After an order of this screen changed on the server (e.g. booked again): loads the screen's data anew. */
    public void freshOrderDetail(String orderNo) {
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        findViews();
        initView();
        setViews();
        initListener();
        getData();
    }

    /** The company setting named {@code name} (saved with the company settings), "" when it is not set. */
    private String getComSetting(String name) {
        String value = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get(name);
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /** Cost centre: "1" required, "2" hidden, else optional; "" when not set. */
    public String getCostCenterFlag() {
        return getComSetting("costcenter");
    }

    /** Project centre, with the same flags as the cost centre. */
    public String getProjectCenterFlag() {
        return getComSetting("projectinfo");
    }

    /** The application-number (travelorder) setting: "1" required, "2" hidden, "3" typed in, "4" chosen and required. */
    public String getApplyNoSettingCode() {
        return getComSetting("travelorder");
    }

    /** Whether the signed-in user may book for other people (ifallowbook not 0). */
    public boolean isAllowBook() {
        return SpUtil.getObject(context, UserBean.class).getIfallowbook() != 0;
    }

    /** Shows the "add temporary passenger" control only to users allowed to add them (addcustflage "1"). */
    public void setAddLsPsgVisibility(View view) {
        view.setVisibility("1".equals(SpUtil.getObject(context, UserBean.class).getAddcustflage()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The application-number row by the travelorder setting: hidden when unset or "2"; "1" and "4" lock the number
     * to one chosen from the list (chooser shown); "3" lets it be typed (chooser hidden).
     */
    public void setChuChaiNumVisibility(View row, ItemView applyNo, View chooser) {
        String code = getApplyNoSettingCode();
        if (code.isEmpty() || code.equals("2")) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        if (code.equals("1") || code.equals("4")) {
            applyNo.setNoFouces();
            chooser.setVisibility(View.VISIBLE);
        } else if (code.equals("3")) {
            chooser.setVisibility(View.GONE);
        }
    }
}
