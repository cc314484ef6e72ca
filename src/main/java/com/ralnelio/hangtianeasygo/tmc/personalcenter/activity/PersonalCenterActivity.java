/*
 * A screen filled in through BaseActivity's hooks. It supplies the layout id, looks up three
 * header text views, fills them with the logged-in user's name, department and mobile, places the
 * library's PersionalFragment in a container, and wires seven tap targets. Each tap either closes
 * the screen or starts another activity. initView writes to the fields that findViews sets, so
 * findViews has to run before it.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.approve.ApproveAllActivity;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.index.fragment.PersionalFragment;
import com.ralnelio.hangtianeasygo.tmc.car.CarOrderListActivity;
import com.ralnelio.hangtianeasygo.tmc.home.ChooseCompanyActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson.MyBxPersonActivity;
import com.liubo.allforoneiolllkit.closingback.INiceBack;

import net.my.lib.UserBean;

/**
 * 商旅个人中心：当前用户，商旅库的个人中心（PersionalFragment），以及用车订单、出差单、审批、报销收款人等入口
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    private TextView name;
    private TextView department;
    private TextView info;

    /**
     * Builds an explicit intent from the caller's own context and tags it with the caller's name
     * under MvpActivity.ACTIVITY_FROM.
     */
    public static void launch(INiceBack at) {
        Intent intent = new Intent();
        intent.setClass(at.getContext(), PersonalCenterActivity.class);
        intent.putExtra(MvpActivity.ACTIVITY_FROM, at.getMeName());
        at.getContext().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tmc_personal_center;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews() {
        name = findViewById(R.id.persion_name);
        department = findViewById(R.id.persion_department);
        info = findViewById(R.id.persion_info);
    }

    @Override
    protected void initView() {
        // Read from a static field; when it is null the three header views keep whatever text the
        // layout gives them.
        UserBean user = MobileBussinessApplication.mUserInfoBean;
        if (user != null) {
            name.setText(user.getName());
            department.setText(user.getDeptname());
            info.setText(user.getMobile());
        }
    }

    @Override
    protected void setViews() {
        // replace swaps out any fragment already in the container, and the class-name tag lets it
        // be found again; commitAllowingStateLoss lets the commit run even after state is saved,
        // and the change is lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.personal_center_container, PersionalFragment.newInstance(), PersionalFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initListener() {
        // Each id must exist in the layout, or findViewById returns null and setting the listener
        // throws.
        findViewById(R.id.persion_iv_back).setOnClickListener(this);
        findViewById(R.id.pc_item_car_order).setOnClickListener(this);
        findViewById(R.id.pc_item_applyNo).setOnClickListener(this);
        findViewById(R.id.pc_item_approve).setOnClickListener(this);
        findViewById(R.id.pc_item_zf_order).setOnClickListener(this);
        findViewById(R.id.pc_item_bx_person).setOnClickListener(this);
        findViewById(R.id.pc_item_company).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.persion_iv_back:
                finish();
                break;
            case R.id.pc_item_car_order:
                startActivity(new Intent(this, CarOrderListActivity.class));
                break;
            case R.id.pc_item_applyNo:
                startActivity(new Intent(this, BusinessTravelListActivity.class));
                break;
            case R.id.pc_item_approve:
                startActivity(new Intent(this, ApproveAllActivity.class));
                break;
            case R.id.pc_item_zf_order:
                // ZfOrderActivity sits in this package, which is why it needs no import.
                startActivity(new Intent(this, ZfOrderActivity.class));
                break;
            case R.id.pc_item_bx_person:
                startActivity(new Intent(this, MyBxPersonActivity.class));
                break;
            case R.id.pc_item_company:
                // ChooseCompanyActivity comes back here for any "from" other than "home"
                Intent intent = new Intent(this, ChooseCompanyActivity.class);
                intent.putExtra("from", "center");
                startActivity(intent);
                break;
        }
    }
}
