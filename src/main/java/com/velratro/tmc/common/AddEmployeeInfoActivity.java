/*
 * Collects the details of a new employee record and posts them to the server: department, rank,
 * approvers, name, document type and number, phone and email, plus birthday, expiry date, gender,
 * nationality and place of issue for some document types. On load it requests the document types,
 * a default department and the rank list. Department, approver and country pickers run as separate
 * activities and report back through onActivityResult; rank, gender, date and document-type
 * pickers are dialogs. The chosen values are kept in shared fields (mPosition into idCardTypes,
 * value, deptId, approveId, genderPosition, isCn). save() validates the form, then requestSubmit()
 * sends a map that embeds the certificate built by setEmployeeCertInfo().
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.AddEmpZhijiBean;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.common.bean.CrmEmployeeCert;
import com.velratro.tmc.common.bean.DeptnameBean;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.activity.CertificateNameRulesActivity;
import com.velratro.tmc.personalcenter.bean.EditContastsEvent;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemViewNew;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

public class AddEmployeeInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the intent's "type" extra; the value "hotel" hides the top notice, and any other
     * value, null included, shows it.
     */
    private String fromFlag;
    private ItemViewNew itemEmployeeDeptname, itemEmployeeZhiji, itemEmployeeName, itemEmployeeIdType, itemEmployeeZjnum, itemEmployeeTel;
    private ItemViewNew itemEmployeeApprove, itemBirthday, itemExpiryDate, itemGuoJi, itemPlaceOfIssue, itemGender, itemEmail;
    private TextView tvSubmit;
    private TextView tvTopNotice;

    /**
     * Department list parsed from the default-department response; it is only scanned for the
     * default entry.
     */
    private List<DeptnameBean> deptBeanLists;

    /**
     * Rank list from the last rank request; entry 0 becomes the default rank on first load.
     */
    private List<AddEmpZhijiBean> lists;

    /**
     * Rank code sent as "zhiwei"; it is set from the first rank on load, or from the rank the user
     * picks.
     */
    private String value;
    /**
     * approveId is sent as "approves"; it starts from the stored user's approver ids, or "0" when
     * those are empty, and is replaced by ApproveLevelActivity's result.
     */
    private String approveName, approveId;
    /**
     * pid is the parent id sent with the default-department request and is never changed here;
     * deptId comes from the default department or the department picker.
     */
    private int deptId, pid = 0;
    /**
     * Only genderPosition starts at -1, meaning no gender chosen; zhijiPosition and mPosition
     * start at 0.
     */
    private int zhijiPosition, mPosition, genderPosition = -1;
    /**
     * Matches 15 digits, or 17 digits followed by a digit or an upper- or lower-case X.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";
    /**
     * Matches a non-empty run of ASCII letters and digits only.
     */
    public static final String REGEX_data_CARD = "^[A-Za-z0-9]+$";

    /**
     * Passed to ApproveLevelActivity and replaced by its "selectedList" result, so the picker
     * reopens with the previous selection.
     */
    private List<ApproveLevelEmpBean.ListBean> approveLists = new ArrayList<>();

    /**
     * Starts empty and is replaced by the server list; mPosition indexes into it for the submitted
     * certificate type.
     */
    private ArrayList<IdCardType> idCardTypes = new ArrayList<>();
    /**
     * Key of the chosen document type; its initial "1" decides which optional fields setViews
     * shows.
     */
    private String idTypesValue = "1";
    /**
     * Rebuilt by createDialog each time the document-type picker is opened.
     */
    private RecyclerBottomDialog dialog;
    /**
     * One adapter shared by every type dialog, so binders registered on it persist across
     * openings.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Name-mode flag from itemEmployeeName; save refreshes it before the certificate is built, so
     * the sent value matches the view.
     */
    private boolean isCn = true;
    /**
     * Each entry pairs a display name with a code in its extra ("M" or "F"); the code is what the
     * certificate sends.
     */
    private List<SelectionBean> genderLists;
    private Items items = new Items();
    /**
     * Request codes that tell onActivityResult which field a country returned by CountriesActivity
     * belongs to.
     */
    public static int REQUEST_CODE_NATIONALITY = 1001;
    public static int REQUEST_CODE_PLACE_OF_ISSUE = 1002;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_add_employee_info;
    }

    @Override
    protected void initData() {
        fromFlag = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        itemEmployeeDeptname = findViewById(R.id.add_employee_deptname);
        itemEmployeeZhiji = findViewById(R.id.add_employee_zhiji);
        itemEmployeeName = findViewById(R.id.add_employee_name);
        itemEmployeeIdType = findViewById(R.id.add_employee_idtype);
        itemEmployeeZjnum = findViewById(R.id.add_employee_cerno);
        itemEmployeeTel = findViewById(R.id.add_employee_tel);
        tvSubmit = findViewById(R.id.add_employee_sure);
        itemEmployeeApprove = findViewById(R.id.add_employee_approve);
        tvTopNotice = findViewById(R.id.top_notice_tv);

        itemBirthday = findViewById(R.id.edit_employee_birthday);
        itemExpiryDate = findViewById(R.id.edit_employee_expiry_date);
        itemGuoJi = findViewById(R.id.edit_employee_guoji);
        itemPlaceOfIssue = findViewById(R.id.edit_employee_place_of_issue);
        itemGender = findViewById(R.id.edit_employee_gender);
        itemEmail = findViewById(R.id.edit_employee_email);

        itemEmployeeTel.setNumOfEditText();
        itemEmployeeDeptname.setOnClickListener(this);
        itemEmployeeZhiji.setOnClickListener(this);
        itemEmployeeIdType.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        itemEmployeeApprove.setOnClickListener(this);

        itemBirthday.setOnClickListener(this);
        itemExpiryDate.setOnClickListener(this);
        itemGuoJi.setOnClickListener(this);
        itemPlaceOfIssue.setOnClickListener(this);
        itemGender.setOnClickListener(this);

        // Tapping the name's right icon switches the name mode and stores the new mode that
        // toggleRight returns.
        itemEmployeeName.getRightIcon().setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                isCn = itemEmployeeName.toggleRight();
            }
        });

    }

    @Override
    protected void setViews() {
        // Starts the document-type request and builds the gender list before any picker can use
        // them.
        initTypes();
        itemEmployeeName.getTitleRightIcon().setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Fetches a help page URL; a status of 200 opens it in WebActivity, any other
                // status does nothing, and a request error shows a generic error dialog whose
                // buttons do nothing.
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
        if ("hotel".equals(fromFlag)) {
            tvTopNotice.setVisibility(View.GONE);
        } else {
            tvTopNotice.setVisibility(View.VISIBLE);
        }
        // Same layout rules as the type picker: "1" and "J" hide the extra fields and lock the
        // name to Chinese mode, "T" and "H" show birthday, expiry and gender, and any other key
        // shows every extra field.
        if ("1".equals(idTypesValue)) {
            itemBirthday.setVisibility(View.GONE);
            itemExpiryDate.setVisibility(View.GONE);
            itemPlaceOfIssue.setVisibility(View.GONE);
            itemGender.setVisibility(View.GONE);
            itemGuoJi.setVisibility(View.GONE);
            if (!itemEmployeeName.isCN()) itemEmployeeName.toggleRight();
            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
        } else if ("J".equals(idTypesValue)) {
            itemBirthday.setVisibility(View.GONE);
            itemExpiryDate.setVisibility(View.GONE);
            itemPlaceOfIssue.setVisibility(View.GONE);
            itemGender.setVisibility(View.GONE);
            itemGuoJi.setVisibility(View.GONE);
            if (!itemEmployeeName.isCN()) itemEmployeeName.toggleRight();
            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
        } else if ("T".equals(idTypesValue)) {
            itemBirthday.setVisibility(View.VISIBLE);
            itemExpiryDate.setVisibility(View.VISIBLE);
            itemGender.setVisibility(View.VISIBLE);
            itemPlaceOfIssue.setVisibility(View.GONE);
            itemGuoJi.setVisibility(View.GONE);
            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
        } else if ("H".equals(idTypesValue)) {
            itemBirthday.setVisibility(View.VISIBLE);
            itemExpiryDate.setVisibility(View.VISIBLE);
            itemGender.setVisibility(View.VISIBLE);
            itemPlaceOfIssue.setVisibility(View.GONE);
            itemGuoJi.setVisibility(View.GONE);
            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
        } else {
            itemBirthday.setVisibility(View.VISIBLE);
            itemExpiryDate.setVisibility(View.VISIBLE);
            itemPlaceOfIssue.setVisibility(View.VISIBLE);
            itemGender.setVisibility(View.VISIBLE);
            itemGuoJi.setVisibility(View.VISIBLE);
            itemEmployeeName.getRightIcon().setVisibility(View.VISIBLE);
        }

        // The logged-in user is read from SpUtil; with no approvers stored the field shows "无需审批"
        // and approveId becomes "0".
        UserBean user = SpUtil.getObject(context, UserBean.class);
        itemEmployeeApprove.setContent(TextUtils.isEmpty(user.getApprovenames()) ? "无需审批" : user.getApprovenames());
        approveId = TextUtils.isEmpty(user.getApproveids()) ? "0" : user.getApproveids();
    }

    private void initTypes() {
        getIdCardTypes();
        genderLists = new ArrayList<>();
        genderLists.add(new SelectionBean("男", "M"));
        genderLists.add(new SelectionBean("女", "F"));
    }

    public void getIdCardTypes() {

        // The request body is the JSON of an empty Request, and the same string is signed to
        // produce the sign parameter.
        String s = AppUtils.getJson(new Request.Builder()
                .build());
        RxRetrofitManager.getInstance()
                .setTag("getIdCardTypeList")
                .getApiService()
                .getIdCardTypeList(s, "YOUR_APP_KEY", CommonRequestParams.getSign(s))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<IdCardType>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<IdCardType>> data) {
                        // The type with key "1" is shown as the current choice and marked checked.
                        // mPosition is set to that type's index here and changes again when a type is picked.
                        if (data.getData() != null) {
                            idCardTypes = data.getData();
                            for (IdCardType dataBean : idCardTypes) {
                                if (dataBean.getKey().equals("1")) {
                                    mPosition = idCardTypes.indexOf(dataBean);
                                    itemEmployeeIdType.setContent(dataBean.getName());
                                    dataBean.setChecked(true);
                                }
                            }
                        } else {
                            // With no data the previous idCardTypes list is kept and only a toast
                            // is shown.
                            Utils.toast("数据返回为空，请稍后再试");
                        }
                    }
                });
    }


    @Override
    protected void getData() {
        getDeptDefaultName();
        requestZhiji(true);
    }

    private void getDeptDefaultName() {
        // Asks for the company's departments under parent pid, which is 0 here.
        Map<String, String> map = new HashMap<>();
        map.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        map.put("pid", String.valueOf(pid));
        RetrofitUtil.getDeptnameByCompany(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String message, Object obj) {
                // A body equal to the text "null" is treated as no data, as is any non-200 code.
                if (code == 200 && !responseOuterBean.getData().equals("null")) {
                    Gson gson = new Gson();
                    deptBeanLists = gson.fromJson(responseOuterBean.getData(), new TypeToken<List<DeptnameBean>>() {
                    }.getType());
                    if (deptBeanLists != null && deptBeanLists.size() > 0) {

                        // Only an entry whose name is exactly "临时部门" becomes the default; if
                        // several match the last one wins, and if none match the field and deptId
                        // keep their previous values.
                        for (int i = 0; i < deptBeanLists.size(); i++) {
                            DeptnameBean dept = deptBeanLists.get(i);
                            if (dept != null) {
                                DeptnameBean.DataBean data = dept.getData();
                                if (data != null) {
                                    if ("临时部门".equals(data.getName())){
                                        itemEmployeeDeptname.setContent(data.getName());
                                        deptId = data.getId();
                                    }
                                }
                            }
                        }
                    }
                }

                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_employee_deptname:
                // The department picker answers with result code 0x3b; onActivityResult reads
                // "deptname" and "deptid" for request 0x3a.
                startActivityForResult(new Intent(this, DeptnameActivity.class), 0x3a);
                break;
            case R.id.add_employee_zhiji:
                // Passing false makes the rank request open the rank picker instead of setting a
                // default.
                requestZhiji(false);
                break;
            case R.id.add_employee_approve:
                Intent intent_approve = new Intent(this, ApproveLevelActivity.class);
                intent_approve.putExtra("approveLists", (Serializable) approveLists);
                startActivityForResult(intent_approve, 0x3d);
                break;
            case R.id.add_employee_idtype://证件类型
                createDialog();
                // createDialog has just been built with the old items; this fresh Items, filled
                // from idCardTypes and set below, is what the dialog shows.
                items = new Items();
                if (idCardTypes == null) {
                    Utils.toast("请稍等，正在获取证件类型！");
                    getIdCardTypes();
                    return;
                }
                items.addAll(idCardTypes);
                dialog.setItems(items);
                // The binder is registered on the shared adapter at every opening; its callback
                // holds all logic for changing the document type.
                dialog.getAdapter().register(IdCardType.class, new IdCardTypeViewBinder(new OnItemClick<IdCardType>() {
                    @Override
                    public void onClick(IdCardType idCardTypeDataBean, int position) {
                        // The position from the binder indexes idCardTypes directly, so items must
                        // stay in the same order as idCardTypes.
                        mPosition = position;
                        idTypesValue = idCardTypes.get(position).getKey();
                        itemEmployeeIdType.setContent(idCardTypes.get(position).getName());
                        // Clears every check mark and then marks only the entry whose key matches
                        // the picked one.
                        for (IdCardType d : idCardTypes) {
                            d.setChecked(false);
                            if (d.getKey().equals(idCardTypeDataBean.getKey())) {
                                d.setChecked(true);
                            }
                        }
                        // For "1" and "J" the name goes to Chinese mode when the type is Chinese
                        // and the modes differ, and is then forced to Chinese mode whatever the
                        // type says.
                        if ("1".equals(idCardTypeDataBean.getKey())) {
                            if (idCardTypeDataBean.isChinese() && itemEmployeeName.isCN() != idCardTypeDataBean.isChinese()) {
                                itemEmployeeName.toggleRight();
                            }
                            itemBirthday.setVisibility(View.GONE);
                            itemExpiryDate.setVisibility(View.GONE);
                            itemPlaceOfIssue.setVisibility(View.GONE);
                            itemGender.setVisibility(View.GONE);
                            itemGuoJi.setVisibility(View.GONE);
                            if (!itemEmployeeName.isCN()) itemEmployeeName.toggleRight();
                            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                        } else if ("J".equals(idCardTypeDataBean.getKey())) {
                            if (idCardTypeDataBean.isChinese() && itemEmployeeName.isCN() != idCardTypeDataBean.isChinese()) {
                                itemEmployeeName.toggleRight();
                            }
                            itemBirthday.setVisibility(View.GONE);
                            itemExpiryDate.setVisibility(View.GONE);
                            itemPlaceOfIssue.setVisibility(View.GONE);
                            itemGender.setVisibility(View.GONE);
                            itemGuoJi.setVisibility(View.GONE);
                            if (!itemEmployeeName.isCN()) itemEmployeeName.toggleRight();
                            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                        } else if ("T".equals(idCardTypeDataBean.getKey())) {
                            // For "T", "H" and other keys the name mode is switched to match the
                            // type's isChinese flag.
                            if (itemEmployeeName.isCN() != idCardTypeDataBean.isChinese()) {
                                itemEmployeeName.toggleRight();
                            }
                            itemBirthday.setVisibility(View.VISIBLE);
                            itemExpiryDate.setVisibility(View.VISIBLE);
                            itemGender.setVisibility(View.VISIBLE);
                            itemPlaceOfIssue.setVisibility(View.GONE);
                            itemGuoJi.setVisibility(View.GONE);
                            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                        } else if ("H".equals(idCardTypeDataBean.getKey())) {
                            if (itemEmployeeName.isCN() != idCardTypeDataBean.isChinese()) {
                                itemEmployeeName.toggleRight();
                            }
                            itemBirthday.setVisibility(View.VISIBLE);
                            itemExpiryDate.setVisibility(View.VISIBLE);
                            itemGender.setVisibility(View.VISIBLE);
                            itemPlaceOfIssue.setVisibility(View.GONE);
                            itemGuoJi.setVisibility(View.GONE);
                            itemEmployeeName.getRightIcon().setVisibility(View.GONE);
                        } else {
                            if (itemEmployeeName.isCN() != idCardTypeDataBean.isChinese()) {
                                itemEmployeeName.toggleRight();
                            }
                            itemBirthday.setVisibility(View.VISIBLE);
                            itemExpiryDate.setVisibility(View.VISIBLE);
                            itemPlaceOfIssue.setVisibility(View.VISIBLE);
                            itemGender.setVisibility(View.VISIBLE);
                            itemGuoJi.setVisibility(View.VISIBLE);
                            itemEmployeeName.getRightIcon().setVisibility(View.VISIBLE);
                        }
                        // Overrides the right-icon visibility set in any branch above, so the
                        // name-mode toggle shows only for bilingual types.
                        itemEmployeeName.getRightIcon().setVisibility(idCardTypeDataBean.isBilingualism() ? View.VISIBLE : View.GONE);
                        dialog.dismiss();
                    }
                }));
                dialog.showDialog();

                break;
            case R.id.edit_employee_birthday:
                // Birthday and expiry date share one date picker; the tapped item receives the
                // result.
                getTime(itemBirthday);
                break;

            case R.id.edit_employee_expiry_date://证件有效期
                getTime(itemExpiryDate);
                break;

            case R.id.edit_employee_gender://性别
                getGenderDialog();
                break;

            case R.id.edit_employee_guoji:
                // Both country fields open CountriesActivity; the request code alone tells
                // onActivityResult which field to fill.
                startActivityForResult(new Intent(context, CountriesActivity.class), REQUEST_CODE_NATIONALITY);
                break;

            case R.id.edit_employee_place_of_issue://签发国家
                startActivityForResult(new Intent(context, CountriesActivity.class), REQUEST_CODE_PLACE_OF_ISSUE);
                break;

            case R.id.add_employee_sure:
                save();
                break;
        }
    }

    private void showSome() {
        itemBirthday.setVisibility(View.VISIBLE);
        itemExpiryDate.setVisibility(View.VISIBLE);
        itemPlaceOfIssue.setVisibility(View.VISIBLE);
        itemGender.setVisibility(View.VISIBLE);
        itemGuoJi.setVisibility(View.VISIBLE);

        itemEmployeeName.getRightIcon().setVisibility(View.VISIBLE);
    }

    private void hideSome() {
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

        if (!itemEmployeeName.isCN()) itemEmployeeName.toggleRight();
        itemEmployeeName.getRightIcon().setVisibility(View.GONE);
        itemEmployeeName.getTitleRightIcon().setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                Utils.startAct(CertificateNameRulesActivity.class);
            }
        });
    }

    /**
     * With is true (first load) the first rank is set silently as the default; with false the list
     * is fetched again and shown in the picker.
     */
    private void requestZhiji(boolean is) {

        Map<String, String> map = new HashMap<>();
        map.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        RetrofitUtil.getZhijiByCompany(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String message, Object obj) {
                if (code == 200 && !responseOuterBean.getData().equals("null")) {
                    Gson gson = new Gson();
                    lists = gson.fromJson(responseOuterBean.getData(), new TypeToken<List<AddEmpZhijiBean>>() {
                    }.getType());
                    if (lists != null && lists.size() > 0) {
                        if (is) {
                            itemEmployeeZhiji.setContent(lists.get(0).getName());
                            value = lists.get(0).getValue();
                        } else {
                            setPop(lists);
                        }
                    }
                }
                // The callback returns the caller's flag, for failure as well as success.
                return is;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return is;
            }
        });
    }

    private void getGenderDialog() {
        // Preselects the entry whose code equals the field text; with no match genderPosition
        // keeps its previous value, the last pick or -1.
        for (int i = 0; i < genderLists.size(); i++) {
            if (genderLists.get(i).getExtra().equals(itemGender.getContent())) {
                genderPosition = i;
                break;
            }
        }
        DialogUtil.showExpandablePickDialog(this, "性别", genderPosition, genderLists, new MyPickerView.OnPickerViewSure() {
            @Override
            public void onSingleSureClick(int position) {
                // Stores the index used later by setEmployeeCertInfo and shows the display name,
                // not the code.
                genderPosition = position;
                itemGender.setContent(genderLists.get(position).getName());
            }

            @Override
            public void onMultiSureClick(List<Integer> selectedPos) {

            }
        });
    }

    private void setPop(final List<AddEmpZhijiBean> lists) {

        // Opens at the last picked index; a pick updates both the shown name and the rank code in
        // value.
        DialogUtil.showExpandablePickDialog(this, "员工职级", zhijiPosition, lists, new MyPickerView.OnPickerViewSure() {
            @Override
            public void onSingleSureClick(int position) {
                zhijiPosition = position;
                itemEmployeeZhiji.setContent(lists.get(position).getName());

                value = lists.get(position).getValue();
            }

            @Override
            public void onMultiSureClick(List<Integer> selectedPos) {

            }
        });

    }

    private void showPickerDialog() {

    }

    private void save() {

        // Reads the name mode from the view so setEmployeeCertInfo sends the mode on screen.
        isCn = itemEmployeeName.isCN();
        // Without document types there is nothing to index with mPosition, so saving stops and the
        // list is requested again.
        if (idCardTypes == null || idCardTypes.isEmpty()) {
            Utils.toast("请稍等，正在获取证件类型！");
            getIdCardTypes();
            return;
        }
        String idTypesValue = idCardTypes.get(mPosition).getKey();
        String idCard = itemEmployeeZjnum.getContent().trim();
        String deptName = itemEmployeeDeptname.getContent().trim();
        String zhiji = itemEmployeeZhiji.getContent().trim();
        String approveName = itemEmployeeApprove.getContent().trim();
        String realName = itemEmployeeName.getContent().trim();
        String tel = itemEmployeeTel.getContent().trim();

        // Checks run in order (department, rank, approver, name) and stop at the first empty field
        // with its own toast.
        if (TextUtils.isEmpty(deptName)) {
            ToastUtils.showTextToast("请选择部门");
            return;
        }
        if (TextUtils.isEmpty(zhiji)) {
            ToastUtils.showTextToast("请选择员工职级");
            return;
        }
        if (TextUtils.isEmpty(approveName)) {
            ToastUtils.showTextToast("请选择审批级别");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showTextToast("请输入证件姓名");
            return;
        }
        // Phone is optional, but if given it must be an optional 0, 86 or 17951 prefix, then 1 and
        // exactly ten digits; an 11-digit number starting with 1 passes, and the same with 86 in
        // front passes, but five digits fail.
        if (!TextUtils.isEmpty(tel) && !Pattern.matches("^(0|86|17951)?(1)[0-9]{10}$", tel)) {
            ToastUtils.showTextToast("输入的手机号码格式不正确");
            return;
        }
        // Email is optional; if given it needs letters, digits, underscore, dot or hyphen before
        // @, one or more dot-separated domain labels, and a final label of 2 to 6 letters or
        // digits.
        if (!TextUtils.isEmpty(itemEmail.getContent().trim()) && !Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$", itemEmail.getContent().trim())) {
            ToastUtils.showTextToast("输入的邮箱格式不正确");
            return;
        }

        requestSubmit();
    }

    private void requestSubmit() {

        // The document type is read from idCardTypes at mPosition, the last type picked in the
        // dialog, or the type with key "1" (else the first entry) if none was picked.
        Map map = new HashMap();
        // The company and login user ids come from the stored UserBean; the raw map holds mixed
        // value types and is turned into JSON by AppUtils.getJson.
        map.put("cid", SpUtil.getObject(context, UserBean.class).getCompanyid());
        map.put("loginuserid", SpUtil.getObject(context, UserBean.class).getId());
        map.put("deptid", deptId);
        map.put("zhiwei", value);
        map.put("name", itemEmployeeName.getContent().trim());
        map.put("certtype", idCardTypes.get(mPosition).getKey());
        map.put("certno", itemEmployeeZjnum.getContent().trim());
        map.put("mobile", itemEmployeeTel.getContent().trim());
        // The employee id is sent as null, and the certificate built below also carries a null
        // empid.
        map.put("empid", null);
        // Falls back to an empty string when approveId is empty.
        map.put("approves", !TextUtils.isEmpty(approveId) ? approveId : "");
        map.put("email", itemEmail.getContent().trim());
        map.put("cert", setEmployeeCertInfo());
        RetrofitUtil.getAddOrEditEmpInfo(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, int code, String message, Object obj) {
                // 200 toasts, posts EditContastsEvent("1") for other screens listening on
                // EventBus, and closes this screen; 410 opens the call dialog; every other code
                // only toasts the server message.
                if (code == 200) {
                    ToastUtils.showTextToast("保存成功");
                    //保存成功通知选人页面
                    EventBus.getDefault().post(new EditContastsEvent("1"));
                    finish();
                } else if (code == 410) {
                    showDialog();
                } else if (code == 499) {
                    ToastUtils.showTextToast(message);
                } else if (code == 498) {
                    ToastUtils.showTextToast(message);
                } else {
                    ToastUtils.showTextToast(message);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // Failure returns false, unlike the success path, which returns true.
                return false;
            }
        });
    }


    private CrmEmployeeCert setEmployeeCertInfo() {
        // Builds the single certificate attached to the new record; it is marked default with
        // isdefault 1.
        CrmEmployeeCert c = new CrmEmployeeCert();
        c.setCompanyid((long) SpUtil.getObject(context, UserBean.class).getCompanyid());
        c.setEmpid(null);
        c.setCerttype(idCardTypes.get(mPosition).getKey());
        c.setCertificate(itemEmployeeZjnum.getContent().trim());
        // For type "1" nationality is always sent as "中国" and the expiry date as empty; other
        // types send the field contents.
        c.setGuoji("1".equals(idCardTypes.get(mPosition).getKey()) ? "中国" : itemGuoJi.getContent().trim());
        c.setIsdefault(1);
        c.setPassportdate("1".equals(idCardTypes.get(mPosition).getKey()) ? "" : itemExpiryDate.getContent().trim());
        c.setUsername(itemEmployeeName.getContent().trim());
        // Birthday and place of issue are read even when their fields are hidden, so any text
        // still in them is sent.
        c.setBirthday(itemBirthday.getContent().trim());
        c.setPlaceIssue(itemPlaceOfIssue.getContent().trim());
        // Sex is the code of the picked gender, or empty when genderPosition is still -1.
        c.setSex(genderPosition != -1 ? genderLists.get(genderPosition).getExtra() : "");
        c.setChinese(isCn);
        return c;
    }


    private void showDialog() {

        // The right button dials the number from R.string.callPhone; the left button does nothing.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns RESULT_CANCELED (0), which matches neither code here, so data
        // is read only when a picker reported a result.
        if (resultCode == 0x3b) {
            // Department result: the name is shown and deptId is replaced, falling back to 0 if
            // the extra is absent.
            if (requestCode == 0x3a) {
                String deptName = data.getStringExtra("deptname");
                deptId = data.getIntExtra("deptid", 0);
                itemEmployeeDeptname.setContent(deptName);

            } else if (requestCode == 0x3d) {
                // Approver result: the text, ids and selected list are all replaced so the next
                // picker opening and the submission use them.
                approveName = data.getStringExtra("approveName");
                approveId = data.getStringExtra("approveId");
                approveLists = (List<ApproveLevelEmpBean.ListBean>) data.getSerializableExtra("selectedList");
                itemEmployeeApprove.setContent(approveName);
            }
        } else if (resultCode == 68) {
            // Country pickers return result code 68 with a "county" entry inside the "bundle"
            // extra; the Chinese country name fills the field.
            Bundle bundle = data.getBundleExtra("bundle");
            if (requestCode == REQUEST_CODE_NATIONALITY) {
                County e = (County) bundle.getSerializable("county");
                itemGuoJi.setContent(e.getCountryNameCn());
            } else if (requestCode == REQUEST_CODE_PLACE_OF_ISSUE) {
                County e = (County) bundle.getSerializable("county");
                itemPlaceOfIssue.setContent(e.getCountryNameCn());
            }
        }

    }

    private void getTime(final ItemViewNew ivn) {
        // Only year, month and day are shown; the result is written as four-digit year, two-digit
        // month and two-digit day with no separators.
        TimePickerView build = new TimePickerView.Builder(this, (date, v) -> {
            ivn.setContent(TimeUtils.date2Format(date, "yyyyMMdd"));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        build.show();
    }

    private void createDialog() {

        // Each opening builds a new bottom dialog over the shared adapter; the click handler
        // replaces its items right after.
        dialog = new RecyclerBottomDialog.Builder<>(context)
                .setItems(items)
                .setAdapter(adapter)
                .setTitleName("请选择证件类型")
                .build();
    }


}
