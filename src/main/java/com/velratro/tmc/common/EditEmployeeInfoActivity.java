/*
 * Edits one person's profile and certificate details, in one of two modes chosen by the "bookFlag"
 * extra. The Intent supplies the UserBean and flags, and the views are bound and filled from them.
 * setViews then calls getEmpCertInfo, which loads the person's certificates into certLists and
 * sets mPosition to the entry matching the user's type. Pickers update the shared fields certype,
 * mPosition, value, deptId and approveId, which save and requestEditSubmit later read. In booking
 * mode save changes only the passed UserBean and the cached passenger list; otherwise
 * requestEditSubmit posts the edit to the server, possibly resubmitting after a birthday choice.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.AddEmpZhijiBean;
import com.velratro.tmc.common.bean.AddEmpZhijiBeanViewBinder;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.common.bean.CrmEmployeeCert;
import com.velratro.tmc.common.bean.EmpAllCertInfoBean;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.dialog.IdCardTypeShowViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.common.viewbinder.CertModelListBeanViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewYCCertificates;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.NewTitleView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity hosting the edit form. It implements OnClickListener, so one onClick method dispatches
 * every registered field by view id.
 */
public class EditEmployeeInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSubmit, tvDescInfo;
    private ImageView ivBack;
    private ItemView itemEmployeeNum;
    private ItemViewYCCertificates itemEmployeeDeptname, itemEmployeeZhiji, itemEmployeeName, itemEmployeeIdType, itemEmployeeZjnum, itemEmployeeTel, itemEmployeeApprove, itemBirthday, itemExpiryDate, itemGuoJi,
            itemPlaceOfIssue, itemGender,itemEmail;
    /**
     * certype is the current certificate type code: it picks which extra fields are shown and is
     * sent as certtype. isBrithDayFlag stays "" until a birthday is picked in the conflict dialog,
     * then becomes "1". value holds the rank value from the rank picker. approveId falls back to
     * "0" when the user has no approver ids.
     */
    private String certype, isBrithDayFlag = "", approveName, approveId, value;
    /**
     * mPosition indexes certLists for the certificate being edited; save and setEmployeeCertInfo
     * check it against the list size before use. genderPosition starts at -1 and is passed to the
     * picker as the preselected row.
     */
    private int mPosition, deptId, genderPosition = -1, zhijiPosition;
    /**
     * mFlag comes from "bookFlag". When true, the edit changes only the local copy of the
     * passenger and is never sent to the server; fromNewHotel then switches which name and
     * nationality fields are used.
     */
    private boolean mFlag, fromNewHotel, fromContactListsPage, fromPersionalContactList;
    private NewTitleView titleView;
    private RecyclerBottomDialog dialog;
    private RecyclerBottomDialogNoTitle typeDialog;
    private List<AddEmpZhijiBean> lists;
    private List<EmpAllCertInfoBean.CertModelListBean> certLists;
    private UserBean userBean;
    /**
     * checkApproveLists is null until the approver picker returns, and is handed back to that
     * picker so it can show the previous selection.
     */
    private List<ApproveLevelEmpBean.ListBean> checkApproveLists, approveLists = new ArrayList<>();
    private List<SelectionBean> genderLists;
    /**
     * adapter and items back the titled bottom dialog used for the 411 birthday conflict; items is
     * replaced on each such response.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();
    /**
     * RESULT_CODE is returned to the caller when from is "car". The two request codes let
     * onActivityResult tell a nationality choice from a place-of-issue choice, since both open
     * CountriesActivity.
     */
    public static int RESULT_CODE = 321, REQUEST_CODE_NATIONALITY = 1001, REQUEST_CODE_PLACE_OF_ISSUE = 1002;
    /**
     * Defaulted to "" in initData, so the from.equals("car") test in save never runs on null.
     */
    private String from = "";
    /**
     * typeAdapter and typeItems are shared by the rank picker and the certificate-type picker;
     * each picker clears and refills typeItems before showing.
     */
    private MultiTypeAdapter typeAdapter = new MultiTypeAdapter();
    private Items typeItems = new Items();
    /**
     * Bound by ButterKnife; the keyboard listener in initView hides it while the soft keyboard is
     * open.
     */
    @BindView(com.ralnelio.hangtianeasygo.R.id.bottom_bar)
    LinearLayout bottomBar;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_edit_employee_info;
    }

    /**
     * Nothing is loaded here; the certificate request starts from setViews.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            from = "";
        }
        // The caller must pass a UserBean under "bean", because it is dereferenced on the next
        // line.
        userBean = (UserBean) intent.getSerializableExtra("bean");
        System.out.println("uuuu" + userBean.toString());
        // All flags default to false when absent, so a plain launch opens the full edit mode.
        mFlag = intent.getBooleanExtra("bookFlag", false);
        fromNewHotel = intent.getBooleanExtra("newHotel", false);
        fromContactListsPage = intent.getBooleanExtra("fromContactListsPage", false);
        fromPersionalContactList = intent.getBooleanExtra("fromPersionalContactList", false);

    }

    @Override
    protected void initView() {
        // Binding must happen before the keyboard callback below can touch bottomBar.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.employee_title);
        ivBack = findViewById(R.id.title_back);
        itemEmployeeNum = findViewById(R.id.edit_employee_number);
        itemEmployeeDeptname = findViewById(R.id.edit_employee_deptname);
        itemEmployeeZhiji = findViewById(R.id.edit_employee_zhiji);
        itemEmployeeName = findViewById(R.id.edit_employee_name);
        itemEmployeeIdType = findViewById(R.id.edit_employee_idtype);
        itemEmployeeZjnum = findViewById(R.id.edit_employee_cerno);
        itemEmployeeTel = findViewById(R.id.edit_employee_tel);
        itemEmployeeApprove = findViewById(R.id.edit_employee_approve);
        tvSubmit = findViewById(R.id.edit_employee_sure);
        tvDescInfo = findViewById(R.id.tv_desc_info);
        itemBirthday = findViewById(R.id.edit_employee_birthday);
        itemExpiryDate = findViewById(R.id.edit_employee_expiry_date);
        itemGuoJi = findViewById(R.id.edit_employee_guoji);
        itemPlaceOfIssue = findViewById(R.id.edit_employee_place_of_issue);
        itemGender = findViewById(R.id.edit_employee_gender);
        itemEmail=findViewById(R.id.edit_employee_email);
        itemEmployeeTel.setNumOfEditText();

        // Booking mode locks department, rank, approver and name, and registers only the id-type
        // listener, so taps on the other pickers do nothing. The extra certificate fields are
        // hidden.
        if (mFlag) {
            titleView.setTitle("更换信息");
            tvDescInfo.setText(R.string.common_edit_emp_from_book_notice);
            itemEmployeeIdType.setOnClickListener(this);
            itemEmployeeDeptname.setNoEdit();
            itemEmployeeZhiji.setNoEdit();
            itemEmployeeApprove.setNoEdit();
            itemEmployeeName.setNoEdit();

            itemBirthday.setVisibility(View.GONE);
            itemExpiryDate.setVisibility(View.GONE);
            itemPlaceOfIssue.setVisibility(View.GONE);
            itemGender.setVisibility(View.GONE);
            itemGuoJi.setVisibility(View.GONE);
            tvSubmit.setText("更换");
        } else {
            if (fromPersionalContactList) {
                titleView.setTitle("编辑常用出行人信息");
            } else {
                titleView.setTitle("编辑员工信息");
            }
            tvDescInfo.setText(R.string.common_edit_emp_notice);
            itemEmployeeDeptname.setOnClickListener(this);
            itemEmployeeZhiji.setOnClickListener(this);
            itemEmployeeIdType.setOnClickListener(this);
            itemEmployeeApprove.setOnClickListener(this);
            itemBirthday.setVisibility(View.VISIBLE);
            itemExpiryDate.setVisibility(View.VISIBLE);
            itemPlaceOfIssue.setVisibility(View.VISIBLE);
            itemGender.setVisibility(View.VISIBLE);
            itemGuoJi.setVisibility(View.VISIBLE);
            tvSubmit.setText("保存");
        }

        // The bottom bar is hidden while the keyboard shows, so the submit button is not pushed
        // above it.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----"+isShow);
                bottomBar.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void setViews() {
        certLists = new ArrayList<>();
        // The name is editable only when opened from the contact list page; getEmpCertInfo locks
        // it again when the matched certificate has a number.
        if (fromContactListsPage) {
            itemEmployeeName.setEdit();
        } else {
            itemEmployeeName.setNoEdit();
        }
        if (userBean != null) {
            itemEmployeeNum.setContent(userBean.getAccno());
            itemEmployeeDeptname.setContent(userBean.getDeptname());
            itemEmployeeZhiji.setContent(userBean.getZhiweiname());
            // A placeholder text is shown when no approver names exist. Because that text is not
            // empty, the approver check in save passes without a choice.
            itemEmployeeApprove.setContent(TextUtils.isEmpty(userBean.getApprovenames()) ? "暂未配置审批人" : userBean.getApprovenames());
            // fromNewHotel shows the account name and a preset nationality; otherwise the
            // certificate name is shown.
            if (fromNewHotel) {
                itemEmployeeName.setContent(userBean.getName());
                itemGuoJi.setContent("中国");
            } else {
                itemEmployeeName.setContent(userBean.getCertName());
            }
            // toggleRight returns the new language state, which is stored on the certLists entry
            // at mPosition so setEmployeeCertInfo sends it as chinese.
            itemEmployeeName.getRightIcon().setOnClickListener(new OnMultiTypeListener() {
                @Override
                public void onOneClick(View v) {
                    super.onOneClick(v);
                    certLists.get(mPosition).setChinese(itemEmployeeName.toggleRight());
                }
            });
            // The title icon fetches a help page URL and opens it only on status 200; a request
            // error shows a message dialog whose buttons do nothing.
            itemEmployeeName.getTitleRightIcon().setOnClickListener(new OnMultiTypeListener() {
                @Override
                public void onOneClick(View v) {
                    super.onOneClick(v);
                    DataManager.getH5Url().subscribe(bean -> {
                        if (bean.getStatus() == 200) {
                            WebActivity.launchActivity(context, bean.getData(), "证件姓名说明", false, false);
                        }
                    }, e -> {
                        DialogUtil.showDialog(context, "温馨提示", "确定", "", context.getString(R.string.error_msg), new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                    });
                }
            });
            itemBirthday.setContent(userBean.getBirthday());
            itemEmployeeIdType.setContent(userBean.getCerttypeName());
            itemEmployeeZjnum.setContent(userBean.getCertno());
            itemEmployeeTel.setContent(userBean.getMobile());
            itemEmail.setContent(userBean.getEmail());
            // These are seeded from the user so that an unchanged save resends the current rank,
            // type, department and approvers.
            value = userBean.getZhiwei();
            certype = userBean.getCerttype();
            deptId = userBean.getDeptid();
            approveId = TextUtils.isEmpty(userBean.getApproveids()) ? "0" : userBean.getApproveids();

            // In booking mode the certificate number is locked. fromNewHotel hides id type and
            // number and shows nationality instead; otherwise the reverse.
            if (mFlag) {
                itemEmployeeZjnum.setNoEdit();
                itemBirthday.setVisibility(View.GONE);
                itemExpiryDate.setVisibility(View.GONE);
                itemPlaceOfIssue.setVisibility(View.GONE);
                itemGender.setVisibility(View.GONE);
                if (fromNewHotel) {
                    itemEmployeeIdType.setVisibility(View.GONE);
                    itemEmployeeZjnum.setVisibility(View.GONE);
                    itemGuoJi.setVisibility(View.VISIBLE);
                    tvDescInfo.setVisibility(View.GONE);
                } else {
                    itemEmployeeIdType.setVisibility(View.VISIBLE);
                    itemEmployeeZjnum.setVisibility(View.VISIBLE);
                    itemGuoJi.setVisibility(View.GONE);
                    tvDescInfo.setVisibility(View.VISIBLE);
                }
            } else {
                itemEmployeeIdType.setVisibility(View.VISIBLE);
                itemEmployeeZjnum.setVisibility(View.VISIBLE);
                // A switch on a String needs certype to be non-null here. Types "1" and "J" hide
                // and clear every extra field. "H" and "T" show birthday, expiry and gender, clear
                // nationality and place of issue, and force the name to Chinese mode. Any other
                // type shows all extra fields.
                switch (certype) {
                    case "1":
                    case "J":
                        itemBirthday.setVisibility(View.GONE);
                        itemExpiryDate.setVisibility(View.GONE);
                        itemPlaceOfIssue.setVisibility(View.GONE);
                        itemGender.setVisibility(View.GONE);
                        itemGuoJi.setVisibility(View.GONE);
                        itemBirthday.setContent("");
                        itemExpiryDate.setContent("");
                        itemGuoJi.setContent("");
                        itemPlaceOfIssue.setContent("");
                        itemGender.setContent("");
                        break;
                    case "H":
                    case "T":
                        itemBirthday.setVisibility(View.VISIBLE);
                        itemExpiryDate.setVisibility(View.VISIBLE);
                        itemGender.setVisibility(View.VISIBLE);
                        itemPlaceOfIssue.setVisibility(View.GONE);
                        itemGuoJi.setVisibility(View.GONE);
                        itemGuoJi.setContent("");
                        itemPlaceOfIssue.setContent("");
                        if (!itemEmployeeName.isCN()) {
                            itemEmployeeName.toggleRight();
                        }
                        break;
                    default:
                        itemBirthday.setVisibility(View.VISIBLE);
                        itemExpiryDate.setVisibility(View.VISIBLE);
                        itemGender.setVisibility(View.VISIBLE);
                        itemPlaceOfIssue.setVisibility(View.VISIBLE);
                        itemGuoJi.setVisibility(View.VISIBLE);
                        break;
                }

            }
        }
        // genderLists must exist before the gender picker opens or setEmployeeCertInfo maps the
        // gender, so it is built before the certificate request starts.
        initTypes();
        getEmpCertInfo();
    }

    private void initTypes() {
        genderLists = new ArrayList<>();
        // Each SelectionBean pairs the label shown on screen with the code sent as sex;
        // setEmployeeCertInfo maps the label back to that code.
        genderLists.add(new SelectionBean("男", "M"));
        genderLists.add(new SelectionBean("女", "F"));
    }

    /**
     * Sends empid and cid, each as an empty string when userBean is null, and loads every
     * certificate of the person.
     */
    private void getEmpCertInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("empid", userBean!= null ? String.valueOf(userBean.getId()) : "");
        map.put("cid", userBean!= null ? String.valueOf(userBean.getCompanyid()) : "");
        String json = AppUtils.dataToJson(map);
        // The JSON body is signed by CommonRequestParams.getSign over the same string that is
        // sent, so the two must stay identical.
        RxRetrofitManager.getInstance().setTag("getEmpCertInfo").getApiService().getEmpCertInfoOfUpdateEmp(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer()).subscribe(new RxObserver<BaseResponseBean<EmpAllCertInfoBean>>(context, false) {
            @Override
            public void onSuccess(BaseResponseBean<EmpAllCertInfoBean> bean) {
                EmpAllCertInfoBean d = bean.getData();
                // 判断是否存在证件
                if (d != null) {
                    // certLists is replaced by the server list, which may be null or empty; the
                    // else branch below clears the fields when it is empty.
                    certLists = d.getCertModelList();
                    if (certLists != null && certLists.size() > 0) {
                        if (userBean != null) {
                            // There is no break, so the last matching entry wins. Example: types
                            // [1, H, 1] with user type 1 leave mPosition at 2. With no match,
                            // mPosition keeps its previous value, 0 at first, and the fields keep
                            // what setViews set.
                            for (int i = 0; i < certLists.size(); i++) {
                                if (!TextUtils.isEmpty(certLists.get(i).getCerttype()) && certLists.get(i).getCerttype().equals(userBean.getCerttype())) {
                                    EmpAllCertInfoBean.CertModelListBean certModelListBean = certLists.get(i);
                                    mPosition = i;
                                    itemEmployeeName.setContent(certModelListBean.getUsername());
                                    itemEmployeeIdType.setContent(certModelListBean.getCerttypeName());
                                    itemEmployeeZjnum.setContent(certModelListBean.getCertificate());
                                    itemBirthday.setContent((TextUtils.isEmpty(certModelListBean.getBirthday()) ? "" : certModelListBean.getBirthday()));
                                    itemExpiryDate.setContent((TextUtils.isEmpty(certModelListBean.getPassportdate()) ? "" : certModelListBean.getPassportdate()));
                                    itemGuoJi.setContent((TextUtils.isEmpty(certModelListBean.getGuoji()) ? "" : certModelListBean.getGuoji()));
                                    itemPlaceOfIssue.setContent((TextUtils.isEmpty(certModelListBean.getPlaceIssue()) ? "" : certModelListBean.getPlaceIssue()));
                                    itemGender.setContent((TextUtils.isEmpty(certModelListBean.getSex()) ? "" : "M".equals(certModelListBean.getSex()) ? "男" : "女"));
                                    if (mFlag) {
                                        //预订信息保存后,禁止编辑
                                        itemEmployeeZjnum.setNoEdit();
                                    }
                                }
                            }

                            // 设置本组件右侧按钮件是否显示及切换装文状态
                            if (!TextUtils.isEmpty(certLists.get(mPosition).getCertificate())) {
                                // When the matched certificate has a number, the language toggle
                                // is synced to its chinese flag. The icon is shown only for
                                // bilingual entries, and the name is locked.
                                if (certLists.get(mPosition).getChinese() != itemEmployeeName.isCN()) {
                                    itemEmployeeName.toggleRight();
                                }
                                if (certLists.get(mPosition).isBilingualism()) {//isBilingualism 是不是中英文切换 bool
                                    itemEmployeeName.getRightIcon().setVisibility(View.VISIBLE);
                                } else {
                                    itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                                }
                                itemEmployeeName.setNoEdit();

                            }
                        }
                    } else {
                        // An empty list clears the certificate fields; a null data object leaves
                        // the screen unchanged.
                        resetViews();
                    }
                }
            }

            @Override
            public void onFailed(BaseResponseBean<EmpAllCertInfoBean> bean) {
                super.onFailed(bean);
                // A failed response clears the certificate fields, just as an empty list does.
                resetViews();
            }

            @Override
            public void onErrors(@NonNull Throwable e) {
                super.onErrors(e);
                // A transport error also clears the certificate fields.
                resetViews();
            }
        });
    }

    /**
     * Clears only the certificate-related fields; department, rank, approver, phone and email keep
     * their values.
     */
    private void resetViews() {
        itemEmployeeName.setContent("");
        itemEmployeeIdType.setContent("");
        itemEmployeeZjnum.setContent("");
        itemBirthday.setContent("");
        itemExpiryDate.setContent("");
        itemGuoJi.setContent("");
        itemPlaceOfIssue.setContent("");
        itemGender.setContent("");
    }

    /**
     * Returns a new list holding only the entries with a non-null id; the input list is not
     * changed, and an empty input gives an empty list.
     */
    private List<EmpAllCertInfoBean.CertModelListBean> getHaveId(List<EmpAllCertInfoBean.CertModelListBean> list) {
        List<EmpAllCertInfoBean.CertModelListBean> tem = new ArrayList<>();
        for (EmpAllCertInfoBean.CertModelListBean temp : list) {
            if (temp.getId() != null) {
                tem.add(temp);
            }
        }
        return tem;
    }

    @Override
    protected void initListener() {
        // These listeners are set in both modes, even though booking mode hides the date, country
        // and gender rows. The department, rank, approver and id-type listeners are set per mode
        // in initView.
        tvSubmit.setOnClickListener(this);
        itemBirthday.setOnClickListener(this);
        itemExpiryDate.setOnClickListener(this);
        itemPlaceOfIssue.setOnClickListener(this);
        itemGuoJi.setOnClickListener(this);
        itemGender.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request codes 60 and 61 must match the branches in onActivityResult.
        int id = v.getId();
        if (id == R.id.edit_employee_deptname) {
            Intent intent = new Intent(this, DeptnameActivity.class);
            startActivityForResult(intent, 60);
        } else if (id == R.id.edit_employee_zhiji) {
            requestZhiji();
        } else if (id == R.id.edit_employee_approve) {
            Intent intent1 = new Intent(this, ApproveLevelActivity.class);
            // checkApproveLists is null on the first visit; approveId is passed so the picker can
            // look up the current approvers itself.
            intent1.putExtra("approveLists", (Serializable) checkApproveLists);//回显数据
            intent1.putExtra("approveIds", approveId);//请求接口回显ids
            startActivityForResult(intent1, 61);
        } else if (id == R.id.edit_employee_idtype) {
            showPickerDialog();
        } else if (id == R.id.edit_employee_sure) {
            // Saving is skipped when no UserBean was passed.
            if (userBean != null) {
                save();
            }
        } else if (id == R.id.edit_employee_birthday) {
            getTime(itemBirthday);
        } else if (id == R.id.edit_employee_expiry_date) {
            getTime(itemExpiryDate);
        } else if (id == R.id.edit_employee_gender) {
            getGenderDialog();
        } else if (id == R.id.edit_employee_guoji) {
            startActivityForResult(new Intent(context, CountriesActivity.class),REQUEST_CODE_NATIONALITY);
        } else if (id == R.id.edit_employee_place_of_issue) {
            startActivityForResult(new Intent(context,CountriesActivity.class),REQUEST_CODE_PLACE_OF_ISSUE);
        } else if (id == R.id.title_back) {
            showDialogWhenBack();
        }
    }

    /**
     * Required-field checks run only in full edit mode, and the first empty field shows a toast
     * and stops. Phone and email are optional, but each one given must match its pattern.
     */
    private void save() {
        String cno = itemEmployeeZjnum.getContent().trim();
        String mb = itemEmployeeTel.getContent().trim();
        String em=itemEmail.getContent().trim();
        if (!mFlag) {
            if (TextUtils.isEmpty(itemEmployeeDeptname.getContent().trim())) {
                ToastUtils.showTextToast("请选择部门");
                return;
            } else if (TextUtils.isEmpty(itemEmployeeZhiji.getContent().trim())) {
                ToastUtils.showTextToast("请选择员工职级");
                return;
            } else if (TextUtils.isEmpty(itemEmployeeApprove.getContent().trim())) {
                ToastUtils.showTextToast("请选择审批级别");
                return;
            } else if (TextUtils.isEmpty(itemEmployeeName.getContent().trim())) {
                ToastUtils.showTextToast("请输入证件姓名");
                return;
            }
        }

        if (!TextUtils.isEmpty(mb)) {
            // The phone number must be 11 digits starting with 1: "13812345678" passes,
            // "2381234567" fails.
            if (!Pattern.matches("^[1]\\d{10}$", mb)) {
                ToastUtils.showTextToast("输入的手机号码格式不正确");
                return;
            }
        }
        if (!TextUtils.isEmpty(em)) {
            if (!Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$", em)) {
                ToastUtils.showTextToast("输入的邮箱格式不正确");
                return;
            }
        }
        // Booking mode only changes the UserBean passed in; nothing is sent to the server.
        if (mFlag) {
            if (fromNewHotel) {
                userBean.setName(itemEmployeeName.getContent().trim());
                userBean.setGuoji(itemGuoJi.getContent().trim());
            } else {
                userBean.setCertName(itemEmployeeName.getContent().trim());
                userBean.setCerttype(certype);
                userBean.setCertno(cno);
                // The type name and birthday come from the certLists entry at mPosition only when
                // that index exists; otherwise the earlier values stay.
                if (!certLists.isEmpty()) {
                    if (mPosition < certLists.size()) {
                        userBean.setCerttypeName(certLists.get(mPosition).getCerttypeName());
                        userBean.setBirthday(certLists.get(mPosition).getBirthday());
                    }
                }
            }
            userBean.setMobile(itemEmployeeTel.getContent().trim());
            userBean.setEmail(itemEmail.getContent().trim());
            // The contact checkboxes are set when the field is non-empty and are never cleared
            // here.
            if(!TextUtils.isEmpty(itemEmployeeTel.getContent().trim())){
                userBean.setCheckBoxPhoneSelected(true);
            }
            if(!TextUtils.isEmpty(itemEmail.getContent().trim())){
                userBean.setCheckBoxEmailSelected(true);
            }

            // An entry in the cached passenger list with the same id is replaced in place, and the
            // list is written back after each match. A person not in the list is not added.
            List<UserBean> saveList = SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
            }.getType());
            if (saveList != null && saveList.size() > 0) {
                for (int i = 0; i < saveList.size(); i++) {
                    if (saveList.get(i).getId() == userBean.getId()) {
                        saveList.remove(i);
                        saveList.add(i, userBean);
                        SpUtil.putObject(context, saveList, new TypeToken<List<UserBean>>() {
                        }.getType());
                    }
                }
            }
            // A "car" caller gets the bean through setResult with RESULT_CODE; every other caller
            // receives an OrderEmpEvent on EventBus.
            if (from.equals("car")) {
                Intent intent = new Intent();
                intent.putExtra(UserBean.class.getSimpleName(), userBean);
                setResult(RESULT_CODE, intent);
            } else {
                EventBus.getDefault().post(new OrderEmpEvent(userBean, String.valueOf(userBean.getId())));
            }
            finish();

        } else {
            requestEditSubmit();
        }
    }

    /**
     * cid and loginuserid come from the logged-in user cached in SpUtil, while empid is the edited
     * person. name is taken from userBean, not the form; the edited certificate name travels in
     * cert.username. This method is also re-entered after a birthday choice.
     */
    private void requestEditSubmit() {
        Map<String, Object> params = new HashMap<>();
        UserBean userBeanSp = SpUtil.getObject(context, UserBean.class);
        params.put("cid", userBeanSp.getCompanyid());
        params.put("loginuserid", userBeanSp.getId());
        params.put("accno", itemEmployeeNum.getContent().trim());
        params.put("deptid", deptId);
        params.put("zhiwei", value);
        params.put("name", userBean.getName());
        params.put("certtype", certype);
        params.put("certno", itemEmployeeZjnum.getContent().trim());
        params.put("mobile", itemEmployeeTel.getContent().trim());
        params.put("empid", userBean.getId());
        // approves is sent empty when approveId is null, which can happen after the approver
        // picker returns.
        params.put("approves", !TextUtils.isEmpty(approveId) ? approveId : "");
        params.put("email",itemEmail.getContent().trim());
        params.put("cert", setEmployeeCertInfo());
        // Codes handled: 200 saves and closes, 410 offers a phone call, 499, 498 and 202 show the
        // server message, and 411 opens the birthday-conflict dialog. Any other code shows a
        // generic failure toast.
        RetrofitUtil.getAddOrEditEmpInfo(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(final ResponseOuterBean bean, int code, String msg, Object object) {
                // code 200 成功
                if (code == 200) {
                    ToastUtils.showTextToast("保存成功");
                    // 获取返回的员工信息
                    Gson gson = new Gson();
                    // When the returned person is the logged-in user, the cached login user is
                    // replaced so later requests read the new data.
                    UserBean user = gson.fromJson(bean.getData(), UserBean.class);
                    if (user != null) {
                        // 若为当前登录用户则更新其缓存
                        if (user.getId() == SpUtil.getObject(context, UserBean.class).getId()) {
                            SpUtil.putObject(context, user);
                        }
                        // 查询sp保存中是否存在此人
                        List<UserBean> saveList = SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
                        }.getType());
                        if (saveList != null && saveList.size() > 0) {
                            for (int i = 0; i < saveList.size(); i++) {
                                // The cached passenger list is patched the same way as in booking
                                // mode: replace by matching id, never append.
                                if (saveList.get(i).getId() == user.getId()) {
                                    saveList.remove(i);
                                    saveList.add(i, user);
                                    SpUtil.putObject(context, saveList, new TypeToken<List<UserBean>>() {
                                    }.getType());
                                }
                            }
                        }
                        // After a server save the event is posted for every caller, including
                        // "car".
                        EventBus.getDefault().post(new OrderEmpEvent(user, String.valueOf(user.getId())));
                    }
                    finish();
                } else if (code == 410) {
                    showDialog();
                } else if (code == 499) {
                    ToastUtils.showTextToast(msg);
                } else if (code == 498) {
                    ToastUtils.showTextToast(msg);
                } else if (code == 202) {
                    ToastUtils.showTextToast(msg);
                } else if (code == 411) {
                    System.out.println(bean.getData());
                    // data is a JSON array of UserBean. Each element adds a row with its type name
                    // and birthday, and one more row for the certificate on screen is appended.
                    ArrayList<UserBean> list = new Gson().fromJson(bean.getData(), new TypeToken<ArrayList<UserBean>>() {
                    }.getType());

                    // A new dialog is built on each 411 response, and the default title from
                    // createDialog is replaced here.
                    createDialog();
                    dialog.setTitleName("出生日期不一致,请选择正确日期");
                    items = new Items();
                    for (UserBean userBean : list) {
                        items.add(new IdCardType(userBean.getCerttypeName(), userBean.getBirthday()));
                    }
                    // The last row is the certificate being edited, with the birthday currently on
                    // screen, named from certLists at mPosition when the list holds that index.
                    items.add(new IdCardType("（正在编辑的证件）" + (certLists != null && mPosition < certLists.size() ? certLists.get(mPosition).getCerttypeName() : ""), itemBirthday.getContent().trim()));
                    dialog.setItems(items);
                    // Picking a row writes that row's getName() into the birthday field, sets the
                    // flag to "1" and submits again, so the server receives the chosen birthday.
                    dialog.getAdapter().register(IdCardType.class, new IdCardTypeShowViewBinder(new OnItemClick<IdCardType>() {
                        @Override
                        public void onClick(IdCardType bean) {
                            isBrithDayFlag = "1";
                            itemBirthday.setContent(bean.getName().trim());
                            requestEditSubmit();
                            dialog.dismiss();
                        }
                    }));
                    dialog.showDialog();
                } else {
                    ToastUtils.showTextToast("保存失败");
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Builds the certificate part of the edit request. Its id, Chinese flag and type name come
     * from certLists at mPosition when the list holds that entry.
     */
    private CrmEmployeeCert setEmployeeCertInfo() {
        CrmEmployeeCert employeeCert = new CrmEmployeeCert();
        // Company id is taken from the logged-in user in SpUtil, and the employee id from the
        // edited person.
        employeeCert.setCompanyid((long) SpUtil.getObject(context, UserBean.class).getCompanyid());// int类型
        employeeCert.setEmpid((long) userBean.getId());// int类型
        employeeCert.setCerttype(certype);
        employeeCert.setCertificate(itemEmployeeZjnum.getContent().trim());
        // Type "1" always sends nationality "中国" and an empty expiry date, whatever the form
        // shows.
        employeeCert.setGuoji("1".equals(certype) ? "中国" : itemGuoJi.getContent().trim());
        employeeCert.setIsdefault(1);
        employeeCert.setPassportdate("1".equals(certype) ? "" : itemExpiryDate.getContent().trim());
        employeeCert.setUsername(itemEmployeeName.getContent().trim());
        employeeCert.setBirthday(itemBirthday.getContent().trim());
        employeeCert.setPlaceIssue(itemPlaceOfIssue.getContent().trim());
        // Sex follows the gender shown on screen, and is sent as an empty string when none is
        // shown.
        String sex = "";
        // Example: shown "女" maps to "F"; a blank or unknown label leaves sex as "".
        for (SelectionBean gender : genderLists) {
            if (gender.getName().equals(itemGender.getContent().trim())) {
                sex = gender.getExtra();
            }
        }
        employeeCert.setSex(sex);
        // Sent as "" unless a birthday was picked in the 411 dialog.
        employeeCert.setFlag(isBrithDayFlag);
        if (certLists != null && mPosition < certLists.size()) {
            employeeCert.setChinese(certLists.get(mPosition).getChinese());
            employeeCert.setId(certLists.get(mPosition).getId());
            employeeCert.setCerttypeName(certLists.get(mPosition).getCerttypeName());
        }
        return employeeCert;
    }

    /**
     * Shown for code 410. The left button does nothing; the right button dials the number held in
     * the callPhone string resource.
     */
    private void showDialog() {
        DialogUtil.showDialog(context, "提示", "取消", "拨打", Utils.getString(R.string.not_support_children), new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                AppUtils.callPhone(context, Utils.getString(R.string.callPhone));
            }
        });
    }

    /**
     * Loads the ranks of the logged-in user's company and opens the picker only when at least one
     * rank is returned.
     */
    private void requestZhiji() {
        Map<String, String> map = new HashMap<>();
        UserBean userBeanSp = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(userBeanSp.getCompanyid()));

        RetrofitUtil.getZhijiByCompany(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object object) {
                // The API can return the literal text "null" as data, which is treated as no
                // ranks.
                if (code == 200 && !bean.getData().equals("null")) {
                    Gson gson = new Gson();
                    lists = gson.fromJson(bean.getData(),
                            new TypeToken<List<AddEmpZhijiBean>>() {
                            }.getType());
                    if (lists != null && lists.size() > 0) {
                        // The row whose name equals the current rank is remembered. With no match,
                        // zhijiPosition keeps its previous value.
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).getName().equals(itemEmployeeZhiji.getContent())) {
                                zhijiPosition = i;
                                break;
                            }
                        }
                        setPop(lists);
                    }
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
     * A new dialog is built on each call. The builder was given typeItems, so refilling that
     * shared list is what the dialog shows. The binder is registered again on the shared
     * typeAdapter each time.
     */
    private void setPop(final List<AddEmpZhijiBean> lists) {

        createTypeDialog();
        typeItems.clear();
        typeItems.addAll(lists);
        typeAdapter.register(AddEmpZhijiBean.class, new AddEmpZhijiBeanViewBinder(new OnItemClick<AddEmpZhijiBean>() {
            @Override
            public void onClick(AddEmpZhijiBean bean, int position) {
                super.onClick(bean, position);
                typeDialog.dismiss();
                zhijiPosition = position;
                // The shown name and the value sent as zhiwei are both taken from the chosen rank.
                itemEmployeeZhiji.setContent(lists.get(position).getName());
                value = lists.get(position).getValue();
            }
        }));
        typeDialog.showDialog();
    }

    private void getGenderDialog() {
        // Preselects the current gender; with no match genderPosition keeps its last value, -1 at
        // first.
        for (int i = 0; i < genderLists.size(); i++) {
            if (genderLists.get(i).getName().equals(itemGender.getContent())) {
                genderPosition = i;
                break;
            }
        }
        DialogUtil.showExpandablePickDialog(this, "性别", genderPosition, genderLists, new MyPickerView.OnPickerViewSure() {
            @Override
            public void onSingleSureClick(int position) {
                genderPosition = position;
                itemGender.setContent(genderLists.get(position).getName());
            }

            @Override
            public void onMultiSureClick(List<Integer> results) {
            }
        });
    }

    private void showPickerDialog() {
        // There is nothing to choose before the certificates have loaded.
        if (certLists == null || certLists.size() == 0) {
            return;
        }
        // mPosition moves to the entry whose type name is shown, even if the user then closes the
        // dialog without picking.
        for (int i = 0; i < certLists.size(); i++) {
            if (certLists.get(i).getCerttypeName().equals(itemEmployeeIdType.getContent())) {
                mPosition = i;
                break;
            }
        }
        createTypeDialog();
        typeItems.clear();
        typeItems.addAll(certLists);
        typeDialog.setItems(typeItems);
        typeDialog.getAdapter().register(EmpAllCertInfoBean.CertModelListBean.class, new CertModelListBeanViewBinder(new OnItemClick<EmpAllCertInfoBean.CertModelListBean>() {
            @Override
            public void onClick(EmpAllCertInfoBean.CertModelListBean bean, int position) {
                super.onClick(bean, position);
                typeDialog.dismiss();
                // In booking mode a certificate without a number cannot be chosen; a notice is
                // shown and the selection is unchanged.
                if (TextUtils.isEmpty(certLists.get(position).getCertificate()) && mFlag) {
                    DialogUtil.showDialog(context, "温馨提示", "知道了", "", "暂未维护" + certLists.get(position).getCerttypeName() + "证件信息，请联系您的差旅负责人", null);
                } else {
                    mPosition = position;
                    EmpAllCertInfoBean.CertModelListBean selectCertBean = certLists.get(position);
                    certype = certLists.get(position).getCerttype();
                    itemEmployeeIdType.setContent(certLists.get(position).getCerttypeName());
                    itemEmployeeName.setContent(certLists.get(position).getUsername());
                    // 已有id的证件姓名只显示,否则可编辑
                    if (selectCertBean.getId() != null) {
                        itemEmployeeName.setNoEdit();
                    } else {
                        itemEmployeeName.setEdit();
                    }
                    itemEmployeeZjnum.setContent(certLists.get(position).getCertificate());
                    if (mFlag) {
                        //预订信息保存后,禁止编辑
                        itemEmployeeZjnum.setNoEdit();
                    }
                    // 判断修改框
                    if (!mFlag) {
                        // Same visibility rules as setViews, but here H/T and other types also
                        // load birthday, expiry, gender and, for others, nationality and place of
                        // issue from the chosen entry. "M" shows "男", any other non-empty sex
                        // shows "女".
                        switch (certype) {
                            case "1":
                            case "J":
                                itemBirthday.setVisibility(View.GONE);
                                itemExpiryDate.setVisibility(View.GONE);
                                itemPlaceOfIssue.setVisibility(View.GONE);
                                itemGender.setVisibility(View.GONE);
                                itemGuoJi.setVisibility(View.GONE);
                                itemBirthday.setContent("");
                                itemExpiryDate.setContent("");
                                itemGuoJi.setContent("");
                                itemPlaceOfIssue.setContent("");
                                itemGender.setContent("");
                                if (!itemEmployeeName.isCN()) {
                                    itemEmployeeName.toggleRight();
                                }
                                break;
                            case "H":
                            case "T":
                                itemBirthday.setVisibility(View.VISIBLE);
                                itemExpiryDate.setVisibility(View.VISIBLE);
                                itemGender.setVisibility(View.VISIBLE);
                                itemPlaceOfIssue.setVisibility(View.GONE);
                                itemGuoJi.setVisibility(View.GONE);
                                itemGuoJi.setContent("");
                                itemPlaceOfIssue.setContent("");
                                if (!itemEmployeeName.isCN()) {
                                    itemEmployeeName.toggleRight();
                                }
                                itemBirthday.setContent(!TextUtils.isEmpty(certLists.get(position).getBirthday()) ? certLists.get(position).getBirthday() : "");
                                itemExpiryDate.setContent(!TextUtils.isEmpty(certLists.get(position).getPassportdate()) ? certLists.get(position).getPassportdate() : "");
                                itemGender.setContent(!TextUtils.isEmpty(certLists.get(position).getSex()) ? "M".equals(certLists.get(position).getSex()) ? "男" : "女" : "");
                                break;
                            default:
                                itemBirthday.setVisibility(View.VISIBLE);
                                itemExpiryDate.setVisibility(View.VISIBLE);
                                itemPlaceOfIssue.setVisibility(View.VISIBLE);
                                itemGender.setVisibility(View.VISIBLE);
                                itemGuoJi.setVisibility(View.VISIBLE);
                                String birthday = certLists.get(position).getBirthday();
                                String passportdate = certLists.get(position).getPassportdate();
                                String guoji = certLists.get(position).getGuoji();
                                String placeIssue = certLists.get(position).getPlaceIssue();
                                String sex = certLists.get(position).getSex();
                                itemBirthday.setContent(TextUtils.isEmpty(birthday) ? "" : birthday);
                                itemExpiryDate.setContent(TextUtils.isEmpty(passportdate) ? "" : passportdate);
                                itemGuoJi.setContent(TextUtils.isEmpty(guoji) ? "" : guoji);
                                itemPlaceOfIssue.setContent(TextUtils.isEmpty(placeIssue) ? "" : placeIssue);
                                itemGender.setContent(TextUtils.isEmpty(sex) ? "" : "M".equals(sex) ? "男" : "女");
                                break;
                        }
                    } else {
                        // Booking mode hides and clears every extra field whatever the type.
                        itemBirthday.setVisibility(View.GONE);
                        itemExpiryDate.setVisibility(View.GONE);
                        itemPlaceOfIssue.setVisibility(View.GONE);
                        itemGender.setVisibility(View.GONE);
                        itemGuoJi.setVisibility(View.GONE);
                        itemBirthday.setContent("");
                        itemExpiryDate.setContent("");
                        itemGuoJi.setContent("");
                        itemPlaceOfIssue.setContent("");
                        itemGender.setContent("");
                    }

                    // For a bilingual entry the toggle is synced to its chinese flag. A
                    // non-bilingual non-Chinese entry is switched to English when the toggle is
                    // Chinese. A non-bilingual Chinese entry flips the toggle once, whatever its
                    // state.
                    if (certLists.get(position).isBilingualism()) {
                        // 设置中英文和选择框相关
                        if (certLists.get(position).getChinese() != itemEmployeeName.isCN()) {
                            itemEmployeeName.toggleRight();
                        }
                    } else {
                        if (!certLists.get(position).getChinese()) {
                            // 如果不是双语修改框,直接设置为英文
                            if (itemEmployeeName.isCN() != certLists.get(position).getChinese()) {
                                itemEmployeeName.toggleRight();
                            }
                        } else {
                            itemEmployeeName.toggleRight();
                        }
                    }
                    // mPosition equals position here. A certificate with a number hides the
                    // language icon; otherwise the icon follows isBilingualism and the toggle is
                    // synced to isChinese.
                    if (!TextUtils.isEmpty(certLists.get(mPosition).getCertificate())) {
                        itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                    } else {
                        itemEmployeeName.getRightIcon().setVisibility(certLists.get(position).isBilingualism() ? View.VISIBLE : View.GONE);
                        if (certLists.get(position).isChinese() != itemEmployeeName.isCN()) {
                            itemEmployeeName.toggleRight();
                        }
                    }
                }
            }
        }));
        typeDialog.showDialog();
    }

    /**
     * Result code 59 carries department (request 60) or approver (request 61) data. Code 68
     * carries a County under "county" inside the "bundle" extra from CountriesActivity. Any other
     * result, such as a cancel, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 59) {
            if (requestCode == 60) {
                String deptname = data.getStringExtra("deptname");
                // deptId becomes 0 when the extra is missing.
                deptId = data.getIntExtra("deptid", 0);
                itemEmployeeDeptname.setContent(deptname);
            } else if (requestCode == 61) {
                approveName = data.getStringExtra("approveName");
                approveId = data.getStringExtra("approveId");
                // Kept so the approver picker can show this selection next time.
                checkApproveLists = (List<ApproveLevelEmpBean.ListBean>) data.getSerializableExtra("selectedList");
                itemEmployeeApprove.setContent(approveName);
            }
        } else if (resultCode == 68) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (requestCode == REQUEST_CODE_NATIONALITY) {
                County county = (County) bundle.getSerializable("county");
                // The Chinese country name is stored, and setEmployeeCertInfo sends that text as
                // is.
                itemGuoJi.setContent(county.getCountryNameCn());
            } else if (requestCode == REQUEST_CODE_PLACE_OF_ISSUE) {
                County county = (County) bundle.getSerializable("county");
                itemPlaceOfIssue.setContent(county.getCountryNameCn());
            }
        }
    }

    private void getTime(final ItemViewYCCertificates itemView) {
        // Only year, month and day can be picked. Example: 3 May 1990 becomes "19900503". A new
        // picker is built on every call.
        final TimePickerView timePickerView = new TimePickerView.Builder(this, (date, v) -> {
            itemView.setContent(TimeUtils.date2Format(date, "yyyyMMdd"));
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        timePickerView.show();
    }

    private void showDialogWhenBack() {
        // Only booking mode checks for unsaved changes. The trimmed fields are compared with the
        // passed UserBean, and any difference asks before closing; full edit mode closes at once.
        if (mFlag) {
            String name = itemEmployeeName.getContent().trim();
            String certificate = itemEmployeeZjnum.getContent().trim();
            String phone = itemEmployeeTel.getContent().trim();
            String email=itemEmail.getContent().trim();
            if (fromNewHotel) {
                // fromNewHotel compares name, nationality, phone and email; the other branch
                // compares certificate name, type name, number, phone and email.
                if (name.equals(userBean.getName()) && itemGuoJi.getContent().equals(userBean.getGuoji()) && phone.equals(userBean.getMobile())&&email.equals(userBean.getEmail())) {
                    finish();
                } else {
                    DialogUtil.showDialog(this, "温馨提示", "取消", "确定", "信息有变动，确定不保存吗？", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    });
                }
            } else {
                if (name.equals(userBean.getCertName()) && itemEmployeeIdType.getContent().equals(userBean.getCerttypeName()) && certificate.equals(userBean.getCertno()) && phone.equals(userBean.getMobile())&&email.equals(userBean.getEmail())) {
                    finish();
                } else {
                    DialogUtil.showDialog(this, "温馨提示", "取消", "确定", "信息有变动，确定不保存吗？", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    });
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the first back-key event is routed to the unsaved-changes check and consumed;
        // repeated events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                showDialogWhenBack();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Built with the current items and a default title; the 411 handler then sets new items and
     * its own title.
     */
    private void createDialog() {
        dialog = new RecyclerBottomDialog.Builder<>(context)
                .setItems(items).setAdapter(adapter).setTitleName("请选择证件类型").build();
    }

    private void createTypeDialog() {
        // The two transparency flags are set after build and before any showDialog call.
        typeDialog = new RecyclerBottomDialogNoTitle.Builder<>(context)
                .setItems(typeItems).setAdapter(typeAdapter).setTitleName("").build();
        typeDialog.mIsRecyclerViewTransparent = true;
        typeDialog.mIsBackGroudTransparent = true;
    }
}
