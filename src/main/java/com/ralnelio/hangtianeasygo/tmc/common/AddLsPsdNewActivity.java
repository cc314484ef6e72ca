/*
 * Collects a temporary passenger's name, certificate type, certificate number and mobile, checks
 * them locally and submits them through RetrofitUtil.getAddTempPass. Tapping the certificate row
 * opens a picker that sets mPosition into the four-entry types list, and the chosen entry's extra
 * code is what gets checked and sent. Tapping confirm runs onSure, which stops at the first failed
 * check with a toast and otherwise calls reuqestAddLsPsdData. A response passing the 200 check is
 * either shown in a confirm dialog (checkResult 1) or returned at once. Both paths hand back a
 * UserBean and finish.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.common.bean.AddNewPsdBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.SelectionBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.AddLsDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyPickerView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.my.lib.UserBean;

public class AddLsPsdNewActivity extends BaseActivity {
    /**
     * Accepts 15 digits, or 17 digits followed by a digit or an uppercase X, so 12345678901234567X
     * matches but the same value ending in a lowercase x does not.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
    public static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    public static final String REGEX_name_CARD = "^[A-Z|a-z|\\u4e00-\\u9fa5]*$";
    /**
     * One or more letters or digits; the 5 to 15 length limit is checked separately in onSure.
     */
    public static final String REGEX_data_CARD = "^[A-Za-z0-9]+$";
    @BindView(R.id.psg_title)
    TitleView psgTitle;
    @BindView(R.id.add_ls_name_et)
    EditText addLsNameEt;
    @BindView(R.id.add_ls_psg_certype_tv)
    TextView addLsPsgCertypeTv;
    @BindView(R.id.add_ls_certype_ll)
    LinearLayout addLsCertypeLl;
    @BindView(R.id.add_ls_psg_cerno_et)
    EditText addLsPsgCernoEt;
    @BindView(R.id.add_ls_psg_new_ph_et)
    EditText addLsPsgNewPhEt;
    @BindView(R.id.add_ls_sure)
    TextView addLsSure;

    /**
     * Index into types of the chosen certificate type. It starts at 0, so the first entry (ID
     * card, code 1) is used until the picker changes it.
     */
    private int mPosition;
    private List<SelectionBean> types;
    private String fromType = "";
    /**
     * Read from the hotelPersion extra, false when absent; when true, a blank ID card number is
     * accepted.
     */
    private boolean isHotelPersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ls_psg_new;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        isHotelPersion = getIntent().getBooleanExtra("hotelPersion", false);
        fromType = getIntent().getStringExtra("fromtype");
        // types must be filled here before onSure or showPickerDialog index it with mPosition.
        types = new ArrayList<>();
        initTypes();
    }

    private void initTypes() {
        types.add(new SelectionBean("身份证", "1"));
        types.add(new SelectionBean("护照", "B"));
        types.add(new SelectionBean("港澳通行证", "C"));
        types.add(new SelectionBean("台胞证", "G"));
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true).keyboardEnable(true).init();
    }

    /**
     * Shown when the response has checkResult 1. Confirming returns that server record the same
     * way as the direct path; cancelling does nothing and leaves the form open for editing.
     */
    private void showLsDialog(String name, String certtype, String cerNo, String tel, int id, int deptid) {
        new AddLsDialog.Builder(AddLsPsdNewActivity.this)
                .setCancel("取消")
                .setTitle("已存在该临时乘客")
                .setConfirm("确定")
                .setLsInfo(name, certtype, cerNo, tel)
                .setListener(new AddLsDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        UserBean userBean = new UserBean();
                        userBean.setName(name);
                        userBean.setCerttype(certtype);
                        userBean.setCertno(cerNo);
                        userBean.setMobile(tel);
                        userBean.setId(id);
                        userBean.setDeptname("临时部门");
                        userBean.setCompanyid(deptid);
                        userBean.setZhiwei(MobileBussinessApplication.mUserInfoBean != null ?
                                MobileBussinessApplication.mUserInfoBean.getZhiwei() : "");

                        Intent intent = new Intent();
                        intent.putExtra("bean", userBean);
                        // The caller receives the UserBean under the bean extra, with result code
                        // 78.
                        setResult(78, intent);

                        finish();

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }


    private void onSure() {
        AppUtils.closeSoftInput(this);
        String name = addLsNameEt.getText().toString();
        String certType = types.get(mPosition).getExtra();
        String certno = addLsPsgCernoEt.getText().toString();
        String mobile = addLsPsgNewPhEt.getText().toString();

        // The name must be one or more Chinese characters, Latin letters, middle dots, bullets,
        // periods or slashes (ASCII or full-width). For example, 张三 passes, John Smith fails on
        // the space, and an empty name fails.
        if (Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z\u00b7\u2022.\uff0f/]+$", name) && !TextUtils.isEmpty(name)) {
        } else {
            Toast.makeText(this, "请输入合理的姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (certType.equals("1")) {
            // For hotel passengers the number may be blank but must match REGEX_ID_CARD if given;
            // otherwise a blank number and a malformed one get separate messages.
            if (isHotelPersion) {
                if (!TextUtils.isEmpty(certno) && !Pattern.matches(REGEX_ID_CARD, certno)) {
                    ToastUtils.showTextToast("请输入合理的身份证号码");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(certno)) {
                    ToastUtils.showTextToast("请输入身份证号码");
                    return;
                }
                if (!Pattern.matches(REGEX_ID_CARD, certno)) {
                    ToastUtils.showTextToast("请输入合理的身份证号码");
                    return;
                }
            }

        } else if (certType.equals("B")) {
            // Passport, Hong Kong/Macau permit and the final branch share one rule: letters and
            // digits only, 5 to 15 characters long, so E1234 passes and E123 fails.
            if (!Pattern.matches(REGEX_data_CARD, certno) || certno.length() < 5 || certno.length() > 15) {
                ToastUtils.showTextToast("请输入合理的护照号码");
                return;
            }
        } else if (certType.equals("C")) {
            if (!Pattern.matches(REGEX_data_CARD, certno) || certno.length() < 5 || certno.length() > 15) {
                ToastUtils.showTextToast("请输入合理的港澳通行证号码");
                return;
            }
        } else {
            if (!Pattern.matches(REGEX_data_CARD, certno) || certno.length() < 5 || certno.length() > 15) {
                ToastUtils.showTextToast("请输入合理的台胞证号码");
                return;
            }
        }

        // Accepts an optional 0, 86 or 17951 prefix, then a 1 and ten more digits. 8613800000000
        // passes as 86 plus an 11-digit number, while a 10-digit number fails.
        if (!Pattern.matches("^(0|86|17951)?(1)[0-9]{10}$", mobile)) {
            ToastUtils.showTextToast("请输入合理的手机号");
            return;
        }
        // Reached only when every check above passed; each failed check shows a toast and returns
        // without sending a request.
        reuqestAddLsPsdData(name, certType, certno, mobile);
    }

    private void reuqestAddLsPsdData(String name, String certType, String certno, String mobile) {
        Map<String, String> map = new HashMap<>();
        // Company id of the logged-in user, or an empty string when no user info is loaded.
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ?
                String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        map.put("name", name);
        map.put("certType", certType);
        map.put("certno", certno);
        map.put("mobile", mobile);
        RetrofitUtil.getAddTempPass(context, AppUtils.getJson(map), AddNewPsdBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean out, int totalPage, String message, Object object) {
                // Nothing happens, and the screen stays open, unless this argument equals 200.
                if (totalPage == 200) {
                    AddNewPsdBean addNewPsdBean = (AddNewPsdBean) object;
                    AddNewPsdBean.CrmEmployeeBean crmEmployee = addNewPsdBean.getCrmEmployee();
                    String name = crmEmployee.getName();
                    String certtype = crmEmployee.getCerttype();
                    String certno = crmEmployee.getCertno();
                    String mobile = crmEmployee.getMobile();
                    int id = crmEmployee.getId();
                    int deptid = crmEmployee.getDeptid();
                    // checkResult 1 goes through the confirm dialog; any other value returns the
                    // record at once.
                    if (addNewPsdBean.getCheckResult() == 1) {//弹框 选择是否添加

                        showLsDialog(name, certtype, certno, mobile, id, deptid);
                    } else {
                        UserBean userBean = new UserBean();
                        userBean.setName(name);
                        userBean.setCerttype(certtype);
                        userBean.setCertno(certno);
                        userBean.setMobile(mobile);
                        userBean.setId(id);
                        // Same fields as the dialog path: the response deptid goes into companyid,
                        // the department label is fixed, and the position comes from the logged-in
                        // user or is empty.
                        userBean.setCompanyid(deptid);
                        userBean.setDeptname("临时部门");
                        userBean.setZhiwei(MobileBussinessApplication.mUserInfoBean != null ?
                                MobileBussinessApplication.mUserInfoBean.getZhiwei() : "");

                        Intent intent = new Intent();
                        intent.putExtra("bean", userBean);
                        setResult(78, intent);

                        finish();
                    }


                }


                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }

    private void showPickerDialog() {
        // Passes the current mPosition as the starting selection; only the single-choice callback
        // acts.
        DialogUtil.showExpandablePickDialog(this, "证件类型", mPosition, types,
                new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onMultiSureClick(List<Integer> positionList) {
                    }

                    @Override
                    public void onSingleSureClick(int options1) {
                        // Updating mPosition here changes which certificate type onSure checks and
                        // sends.
                        mPosition = options1;
                        addLsPsgCertypeTv.setText(types.get(options1).getName());
                    }
                });
    }

    @OnClick({R.id.add_ls_certype_ll, R.id.add_ls_sure})
    public void onViewClicked(View view) {
        // The binding class wires both ids to this method through a debouncing click listener.
        switch (view.getId()) {
            case R.id.add_ls_certype_ll:
                showPickerDialog();
                break;
            case R.id.add_ls_sure:
                onSure();
                break;
        }
    }


}
