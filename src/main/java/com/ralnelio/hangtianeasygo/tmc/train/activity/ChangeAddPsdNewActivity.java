/*
 * Lets the user edit a temporary passenger's name, certificate type and number, and mobile, then
 * saves the change to the server. initData reads the passenger from the "userBean" intent extra
 * and fills the form. The type picker records the chosen index in mPosition. The confirm button
 * runs onSure, which checks each field and then calls reuqestAddLsPsdData. On a 200 reply, the
 * edited values are written back into the same bean, which is returned with result code 78 before
 * the screen closes.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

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

public class ChangeAddPsdNewActivity extends BaseActivity {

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
     * Picker options in display order. mPosition indexes into this list and stays -1 until the
     * user picks, so certype keeps the bean's own code unless a pick is made.
     */
    private List<SelectionBean> types;
    private int mPosition = -1;
    private UserBean mUserBean;
    private String fromType="";
    /**
     * Reverse lookup from certificate code to label, used only to show the bean's initial type.
     */
    private Map<String,String> mMapType;
    /**
     * Current certificate code. It is seeded from the bean in initData and replaced in onSure from
     * types.get(mPosition) once a pick has been made.
     */
    private String certype;
    /**
     * Set from the "hotelPersion" extra. When true, an ID card number may be left blank, but a
     * non-blank one must still be valid.
     */
    private boolean isHotelPersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_add_ls_psg_new;
    }

    @Override
    protected void initData() {

        // This screen needs the "userBean" extra, because its getters are called below without a
        // null check.
        isHotelPersion = getIntent().getBooleanExtra("hotelPersion", false);
        fromType=getIntent().getStringExtra("fromtype");
        mUserBean=(UserBean)getIntent().getSerializableExtra("userBean");
        searchType=getIntent().getStringExtra("searchType");
        types = new ArrayList<>();
        initTypes();
        addLsNameEt.setText(mUserBean.getName());

        // A certificate code missing from mMapType gives a null label here.
        addLsPsgCertypeTv.setText(mMapType.get(mUserBean.getCerttype()));

        addLsPsgCernoEt.setText(mUserBean.getCertno());

        addLsPsgNewPhEt.setText(mUserBean.getMobile());

        certype =mUserBean.getCerttype();
    }

    /**
     * The picker returns an index into types, so when a type is added it must go into both
     * collections with the same code.
     */
    private void initTypes() {
        types.add(new SelectionBean("身份证", "1"));
        types.add(new SelectionBean("护照", "B"));
        types.add(new SelectionBean("港澳通行证", "C"));
        types.add(new SelectionBean("台胞证", "G"));

        mMapType = new HashMap<>();
        mMapType.put("1","身份证");
        mMapType.put("B","护照");
        mMapType.put("C","港澳通行证");
        mMapType.put("G","台胞证");
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }


    private String searchType;

    /**
     * Shows a dialog listing an existing temporary passenger. Confirming builds a fresh UserBean
     * from the arguments, in which deptid becomes the company id and the department name is fixed
     * to "临时部门". That bean is returned with result code 78 and the screen closes. Cancel does
     * nothing here.
     */
    private void showLsDialog(final String name,final String certtype,final String cerNo,final String tel,final int id,final int deptid) {
        new AddLsDialog.Builder(ChangeAddPsdNewActivity.this)
                .setCancel("取消")
                .setTitle("已存在该临时乘客")
                .setConfirm("确定")
                .setLsInfo(name,certtype,cerNo,tel)
                .setListener(new AddLsDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        UserBean bean=new UserBean();
                        bean.setName(name);
                        bean.setCerttype(certtype);
                        bean.setCertno(cerNo);
                        bean.setMobile(tel);
                        bean.setId(id);
                        bean.setDeptname("临时部门");
                        bean.setCompanyid(deptid);
                        // The position title comes from the global user info when it is loaded,
                        // and is empty otherwise.
                        bean.setZhiwei(MobileBussinessApplication.mUserInfoBean!=null? MobileBussinessApplication.mUserInfoBean.getZhiwei():"");
                        Intent intent=new Intent();
                        intent.putExtra("bean",bean);
                        setResult(78,intent);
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
    /**
     * The checks run in order and stop at the first failure with a toast: name, then certificate
     * number by type, then mobile. Only when all three pass is the server request sent.
     */
    private void onSure() {
        AppUtils.closeSoftInput(ChangeAddPsdNewActivity.this);
        String name = addLsNameEt.getText().toString();
        // A pick from the dialog replaces the bean's original code. Without a pick, the original
        // code is validated and sent.
        if (mPosition != -1) {
            certype = types.get(mPosition).getExtra();
        }
        String cerNo = addLsPsgCernoEt.getText().toString();
        String tel = addLsPsgNewPhEt.getText().toString();
        // Chinese or Latin letters, plus middle dots, periods and slashes
        if (!Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z\u00b7\u2022.\uff0f/]+$", name) || TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入合理的姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // ID card numbers must be 15 digits, or 17 digits followed by a digit or an uppercase X.
        // For example, "11010519900307123X" passes and a lowercase x fails.
        if (certype.equals("1")) { //身份证
            if(isHotelPersion){
                if(!TextUtils.isEmpty(cerNo)){
                    if(!Pattern.matches(REGEX_ID_CARD, cerNo)){
                        ToastUtils.showTextToast("请输入合理的身份证号码");
                        return;
                    }
                }
            }else{
                if (TextUtils.isEmpty(cerNo)) {
                    ToastUtils.showTextToast("请输入身份证号码");
                    return;
                }

                if (!Pattern.matches(REGEX_ID_CARD, cerNo)) {
                    ToastUtils.showTextToast("请输入合理的身份证号码");
                    return;
                }
            }
        } else if (certype.equals("B")) { //护照
            if (!Pattern.matches(REGEX_data_CARD, cerNo) || cerNo.length() < 5 || cerNo.length() > 15) {
                ToastUtils.showTextToast("请输入合理的护照号码");
                return;
            }
        } else if (certype.equals("C")) { //港澳证
            if (!Pattern.matches(REGEX_data_CARD, cerNo) || cerNo.length() < 5 || cerNo.length() > 15) {
                ToastUtils.showTextToast("请输入合理的港澳通行证号码");
                return;
            }
        } else {
            if (!Pattern.matches(REGEX_data_CARD, cerNo) || cerNo.length() < 5 || cerNo.length() > 15) {
                ToastUtils.showTextToast("请输入合理的台胞证号码");
                return;
            }
        }
        // The number is "1" plus ten digits, with an optional prefix of 0, 86 or 17951.
        // "13812345678" and "8613812345678" pass; "23812345678" fails.
        String regex = "^(0|86|17951)?(1)[0-9]{10}$";
        if (!Pattern.matches(regex, tel)) {
            ToastUtils.showTextToast("请输入合理的手机号");
            return;
        }

        reuqestAddLsPsdData(name,certype,cerNo,tel);
    }

    /**
     * 编辑临时乘机人
     * @param name
     * @param certType
     * @param certNo
     * @param mobile
     */
    private void reuqestAddLsPsdData(final String name,final String certType,final String certNo,final String mobile) {

        // The id and company id come from the received bean, not the form, so the edit targets the
        // same passenger record. Numbers are sent as strings.
        Map map = new HashMap();
        map.put("id", mUserBean.getId()+"");//乘机人id
        map.put("cid",  mUserBean.getCompanyid()+"");//企业id
        map.put("name", name);//乘机人姓名
        map.put("certType", certType);//证件类型
        map.put("certno", certNo);
        map.put("mobile", mobile);
        RetrofitUtil.getEditTempPass(context, AppUtils.getJson(map), AddNewPsdBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String message, Object data) {
                // On success the received bean is updated in place, so fields not on this form,
                // such as the id, company and department, go back unchanged.
                if(code==200){
                    com.blankj.utilcode.util.ToastUtils.showLong(message);
                    Intent intent=new Intent();
                    // The bean returned is the one received, with the values edited here copied
                    // into it.
                    mUserBean.setName(name);
                    mUserBean.setCerttype(certType);
                    mUserBean.setCertno(certNo);
                    mUserBean.setMobile(mobile);
                    intent.putExtra("bean",mUserBean);
                    setResult(78,intent);
                    finish();
                }else{
                    com.blankj.utilcode.util.ToastUtils.showLong(message);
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
     * The current mPosition is passed in as the preselected row. Choosing a row only updates the
     * label and index; certype changes later, in onSure.
     */
    private void showPickerDialog() {
        DialogUtil.showExpandablePickDialog(ChangeAddPsdNewActivity.this, "证件类型", mPosition, types, new MyPickerView.OnPickerViewSure() {
            @Override
            public void onSingleSureClick(int position) {
                mPosition = position;
                addLsPsgCertypeTv.setText(types.get(position).getName());
            }

            @Override
            public void onMultiSureClick(List<Integer> indexs) {
            }
        });
    }

    @Override
    protected void setViews() {

    }

    /**
     * Both the type row and the confirm button are routed here by the view binding.
     */
    @OnClick({R.id.add_ls_certype_ll, R.id.add_ls_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ls_certype_ll:
                showPickerDialog();
                break;
            case R.id.add_ls_sure:
                onSure();
                break;
        }
    }

    public static final String REGEX_name_CARD = "^[A-Z|a-z|\\u4e00-\\u9fa5]*$";
    /**
     * Only REGEX_ID_CARD and REGEX_data_CARD are used by the checks in onSure.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
    public static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    public static final String REGEX_data_CARD = "^[A-Za-z0-9]+$";
}
