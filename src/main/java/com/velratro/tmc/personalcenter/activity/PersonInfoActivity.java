/*
 * Shows a person's profile as read-only rows and lets the phone and email rows open an editor. The
 * rows are bound in initData, and each onResume asks the presenter to load data. The data comes
 * back through updateView, the contract's view callback, which fills the rows. Because loading
 * runs on every resume, returning from the phone and email editor shows the saved values again
 * with no extra wiring.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.personalcenter.interfaces.PersonInfoContract;
import com.velratro.tmc.personalcenter.presenter.PersonInfoPresenter;
import com.velratro.tmc.views.ItemViewYC;

import net.my.lib.interfaces.OnMultiTypeListener;

public class PersonInfoActivity extends BaseMvpActivity<PersonInfoContract.V, PersonInfoPresenter>
        implements PersonInfoContract.V {

    @BindView(R2.id.person_info_name)
    ItemViewYC personInfoName;
    @BindView(R2.id.person_info_no)
    ItemViewYC personInfoNo;
    @BindView(R2.id.person_info_id)
    ItemViewYC personInfoId;
    @BindView(R2.id.person_info_tel)
    ItemViewYC personInfoTel;
    @BindView(R2.id.person_info_email)
    ItemViewYC personInfoEmail;
    @BindView(R2.id.person_info_depart)
    ItemViewYC personInfoDepart;
    @BindView(R2.id.person_info_approve)
    ItemViewYC personInfoApprove;
    @BindView(R2.id.person_info_level)
    ItemViewYC personInfoLevel;
    @BindView(R2.id.person_info_bookRange)
    ItemViewYC personInfoBookRange;
    @BindView(R2.id.person_info_costCenter)
    ItemViewYC personInfoCostCenter;
    @BindView(R2.id.person_info_projectCenter)
    ItemViewYC personInfoProjectCenter;
    @BindView(R2.id.person_info_approveRule)
    ItemViewYC personInfoApproveRule;
    @BindView(R2.id.person_info_addr)
    ItemViewYC personInfoAddr;
    @BindView(R2.id.activity_person_info)
    LinearLayout activityPersonInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_person_info;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected void initData() {
        // Fills the annotated row fields; initListener and updateView dereference them, so this
        // binding has to have run before either of them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        personInfoId.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
            }
        });

        // This listener type comes from com.velratro.tmc.utils, not from the imported net.my.lib
        // class used by the other rows.
        personInfoTel.setOnClickListener(new com.velratro.tmc.utils.OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);

                getPresenter().startPersonPhoneAndEmailEditActivity();
            }
        });

        // The phone and email rows open the same editor through the presenter, and that editor
        // shows both values together.
        personInfoEmail.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                getPresenter().startPersonPhoneAndEmailEditActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the screen first appears, which is why getData needs no separate
        // initial load.
        getPresenter().getData();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void updateView(@NonNull PersonalInfoBean bean) {
        // Rows with no fallback get the bean value as it is. Only the ID, phone and email rows
        // replace an empty value with a prompt text.
        personInfoNo.setContent(bean.getAccno());
        personInfoName.setContent(bean.getName());
        personInfoId.setTitle("证件信息");
        personInfoId.setContent(TextUtils.isEmpty(bean.getCertno()) ? "请添加证件信息" : bean.getCertno());
        personInfoDepart.setContent(bean.getDeptname());
        // Only 0 shows the "无" label; any other value, such as 1 or -1, shows "有".
        personInfoApprove.setContent(bean.getIfapprove() == 0 ? "无" : "有");

        String bookRange;
        int range = bean.getBookrange();
        // Values 0 to 2 map to whole company, own department and designated department. Every
        // other value, such as 3 or -1, falls to the default, which is booking only for oneself.
        switch (range) {
            case 0:
                bookRange = "全公司";
                break;
            case 1:
                bookRange = "本部门";
                break;
            case 2:
                bookRange = "指定部门";
                break;
            default:
                bookRange = "仅为自己预订";
                break;
        }

        personInfoLevel.setContent(bean.getLevelName());
        personInfoBookRange.setContent(bookRange);

        // a flag of "2" hides the cost center / project rows
        personInfoCostCenter.setVisibility("2".equals(getCostCenterFlag()) ? View.GONE : View.VISIBLE);
        personInfoProjectCenter.setVisibility("2".equals(getProjectCenterFlag()) ? View.GONE : View.VISIBLE);

        // Content is set whether or not the row was hidden just above.
        personInfoCostCenter.setContent(bean.getCostName());
        personInfoProjectCenter.setContent(bean.getItemNumber());
        personInfoApproveRule.setContent(bean.getApproveName());

        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the input
        // prompt. A value made only of spaces is not empty and is shown as it is.
        personInfoTel.setContent(TextUtils.isEmpty(bean.getMobile()) ? "请输入手机号" : bean.getMobile());
        personInfoEmail.setContent(TextUtils.isEmpty(bean.getEmail()) ? "请输入邮箱" : bean.getEmail());
    }
}
