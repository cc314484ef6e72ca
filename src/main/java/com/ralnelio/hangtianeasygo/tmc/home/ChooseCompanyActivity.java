/*
 * Shows the user's employer companies as a single-choice list and saves the chosen one. The
 * serviceType extra picks which in-memory user record in MobileBussinessApplication supplies the
 * list (1 for mUserInfoBean, 2 for commutingUserInfoBean) and which part (bus or commute) of the
 * stored SelectCompanyBean JSON is used. initData preselects an item from that JSON, which lives
 * in the "user" preferences under the key held in "moble". The item click listener keeps at most
 * one entry selected in empCompanyListBean. saveData writes the choice back into the JSON, copies
 * the company's fields onto the user record, and opens the next screen according to the "from"
 * extra.
 */
package com.ralnelio.hangtianeasygo.tmc.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.adapter.SelectCompanyAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.SelectCompanyBean;
import com.ralnelio.hangtianeasygo.tmc.commute.CommuteMainActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.personal.CommutePersonalActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity;
import com.google.gson.Gson;

import java.util.List;

import net.my.lib.UserBean;

public class ChooseCompanyActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.choose_company_rv)
    RecyclerView chooseCompanyRv;
    @BindView(R.id.choose_company_tv)
    TextView chooseCompanyTv;
    /**
     * This is the "moble" preference value, read once in initData. saveData writes the updated
     * JSON under it.
     */
    private String mbles;
    /**
     * With any value other than 1 or 2, including the default 0, both branches in initData are
     * skipped and empCompanyListBeans stays unset.
     */
    private int serviceType;
    private SelectCompanyAdapter selectCompanyAdapter;
    private List<UserBean.EmpCompanyListBean> empCompanyListBeans;
    /**
     * True only when the stored bean has a saved entry for this service with its first flag set.
     * saveData always sets that flag, so it marks a choice that was saved earlier.
     */
    private boolean isFirst = false;
    /**
     * Holds the currently chosen list item, or null when nothing is chosen. saveData will not
     * proceed while it is null.
     */
    private UserBean.EmpCompanyListBean empCompanyListBean;
    private SharedPreferences sharedPhone;
    private SelectCompanyBean selectCompanyBean;
    /**
     * If this is "home", saveData opens the service's main screen. Any other value opens the
     * personal screen.
     */
    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        serviceType = getIntent().getIntExtra("serviceType", 0);
        sharedPhone = getSharedPreferences("user", MODE_PRIVATE);
        mbles = sharedPhone.getString("moble", "");
        mFrom= getIntent().getStringExtra("from");
        switch (serviceType) {
            case 1:

                // Preselection rule: if Gson yields no bean, or the stored bus entry is absent or
                // unflagged, item 0 is selected. Otherwise the item whose companyid equals the
                // saved companyId is selected. For example, with company ids [5, 8] and a saved id
                // of 8, item 0 is cleared and item 1 is selected.
                if (MobileBussinessApplication.mUserInfoBean != null) {
                    empCompanyListBeans = MobileBussinessApplication.mUserInfoBean.getEmpCompanyList();
                    if (empCompanyListBeans != null && empCompanyListBeans.size() > 0) {
                        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        String mobleKey = sharedPreferences.getString("moble", "");
                        // The selection JSON is stored under a key equal to the "moble" value, not
                        // under "moble" itself.
                        String json = sharedPreferences.getString(mobleKey, "");
                        Gson gson = new Gson();
                        SelectCompanyBean selectCompanyBean = gson.fromJson(json, SelectCompanyBean.class);
                        if (selectCompanyBean != null) {
                            isFirst = selectCompanyBean.getBus() != null && selectCompanyBean.getBus().isFirst();
                            if (!isFirst) {
                                empCompanyListBeans.get(0).setSelect(true);
                                empCompanyListBean = empCompanyListBeans.get(0);
                            } else {
                                for (int i = 0; i < empCompanyListBeans.size(); i++) {
                                    empCompanyListBeans.get(i).setSelect(false);
                                    // If no company id matches the saved one, every flag ends
                                    // false and empCompanyListBean stays null, so the user must
                                    // tap an item before saving.
                                    if (empCompanyListBeans.get(i).getCompanyid() == selectCompanyBean.getBus().getCompanyId()) {
                                        empCompanyListBeans.get(i).setSelect(true);
                                        empCompanyListBean = empCompanyListBeans.get(i);
                                    }
                                }
                            }

                        } else {
                            empCompanyListBeans.get(0).setSelect(true);
                            empCompanyListBean = empCompanyListBeans.get(0);
                        }

                    }
                }
                break;
            case 2:
                // This case mirrors case 1 but reads the commute part of the stored bean. When
                // nothing is stored, it clears every flag before selecting item 0.
                if (MobileBussinessApplication.commutingUserInfoBean != null) {
                    empCompanyListBeans = MobileBussinessApplication.commutingUserInfoBean.getEmpCompanyList();
                    if (empCompanyListBeans != null && empCompanyListBeans.size() > 0) {
                        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        String mobleKey = sharedPreferences.getString("moble", "");
                        String json = sharedPreferences.getString(mobleKey, "");
                        Gson gson = new Gson();
                        SelectCompanyBean selectCompanyBean = gson.fromJson(json, SelectCompanyBean.class);
                        if (selectCompanyBean != null) {
                            isFirst = selectCompanyBean.getCommute() != null && selectCompanyBean.getCommute().isFirst();
                            if (!isFirst) {
                                LogUtils.d("dsdsdsdsdsddsdsdsdsdsdsds");
                                empCompanyListBeans.get(0).setSelect(true);
                                empCompanyListBean = empCompanyListBeans.get(0);
                            } else {
                                for (int i = 0; i < empCompanyListBeans.size(); i++) {
                                    empCompanyListBeans.get(i).setSelect(false);
                                    if (empCompanyListBeans.get(i).getCompanyid() == selectCompanyBean.getCommute().getCompanyId()) {
                                        empCompanyListBeans.get(i).setSelect(true);
                                        empCompanyListBean = empCompanyListBeans.get(i);
                                    }
                                }
                            }

                        } else {
                            for (int i = 0; i < empCompanyListBeans.size(); i++) {
                                empCompanyListBeans.get(i).setSelect(false);
                            }
                            empCompanyListBeans.get(0).setSelect(true);
                            empCompanyListBean = empCompanyListBeans.get(0);
                        }


                    }


                }
                break;
            default:
                break;
        }

        // The adapter holds the same list object, so the flag changes made in the click listener
        // appear once notifyDataSetChanged runs.
        selectCompanyAdapter = new SelectCompanyAdapter(R.layout.item_select_company, empCompanyListBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chooseCompanyRv.setLayoutManager(linearLayoutManager);
        chooseCompanyRv.setAdapter(selectCompanyAdapter);
        selectCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the selected item deselects it and leaves nothing chosen. Tapping
                // another item clears all flags and then selects it. For example, with three items
                // and item 0 selected, tapping item 2 gives flags false, false, true and sets
                // empCompanyListBean to item 2.
                if (empCompanyListBeans.get(position).isSelect()) {
                    empCompanyListBeans.get(position).setSelect(false);
                    empCompanyListBean = null;
                    // A full refresh is used because both the old row and the new row change
                    // appearance.
                    selectCompanyAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < empCompanyListBeans.size(); i++) {
                        empCompanyListBeans.get(i).setSelect(false);
                    }
                    empCompanyListBeans.get(position).setSelect(true);
                    empCompanyListBean = empCompanyListBeans.get(position);


                    selectCompanyAdapter.notifyDataSetChanged();

                }

            }
        });

    }

    @Override
    protected void setViews() {

    }


    @OnClick({R.id.choose_company_tv, R.id.title_back})
    public void onViewClicked(View view) {
        // The back arrow leaves without saving. The confirm text runs saveData.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.choose_company_tv:
                saveData();
                break;
        }
    }

    /**
     * The stored JSON is re-read so the other service's part survives, and only the bus or commute
     * part is replaced. For example, stored commute data plus a new bus choice leaves both parts
     * in the written JSON. apply() writes the preferences asynchronously.
     */
    private void saveData() {
        if (empCompanyListBean != null) {
            switch (serviceType) {
                case 1:
                    String busmobleKey = sharedPhone.getString("moble", "");
                    String busJson = sharedPhone.getString(busmobleKey, "");
                    Gson busGson = new Gson();
                    // When nothing is stored yet, a new empty bean is used, so the written JSON
                    // holds only the bus part.
                    if (!StringUtils.isEmpty(busJson)) {
                        selectCompanyBean = busGson.fromJson(busJson, SelectCompanyBean.class);
                    } else {
                        selectCompanyBean = new SelectCompanyBean();
                    }
                    SelectCompanyBean.BusBean busBean = new SelectCompanyBean.BusBean();
                    busBean.setCompanyName(empCompanyListBean.getName());
                    busBean.setCompanyId(empCompanyListBean.getCompanyid());
                    busBean.setFirst(true);
                    selectCompanyBean.setBus(busBean);
                    SharedPreferences.Editor busEditor = sharedPhone.edit();
                    String busObj = busGson.toJson(selectCompanyBean);
                    busEditor.putString(mbles, busObj);
                    busEditor.apply();
                    // Copies the chosen company's ids, department, position, code and permission
                    // fields onto the in-memory user record, which the next screen can then read.
                    if (MobileBussinessApplication.mUserInfoBean != null) {
                        MobileBussinessApplication.mUserInfoBean.setCompanyid(empCompanyListBean.getCompanyid());
                        MobileBussinessApplication.mUserInfoBean.setDeptid(empCompanyListBean.getDeptid());
                        MobileBussinessApplication.mUserInfoBean.setDeptname(empCompanyListBean.getDeptname());
                        MobileBussinessApplication.mUserInfoBean.setId(empCompanyListBean.getEmpid());
                        MobileBussinessApplication.mUserInfoBean.setZhiwei(empCompanyListBean.getZhiwei());
                        MobileBussinessApplication.mUserInfoBean.setCompanycode(empCompanyListBean.getBianhao());
                        MobileBussinessApplication.mUserInfoBean.setIfapprove(empCompanyListBean.getIfapprove());
                        MobileBussinessApplication.mUserInfoBean.setIfallowbook(empCompanyListBean.getIfallowbook());
                        MobileBussinessApplication.mUserInfoBean.setAddcustflage(empCompanyListBean.getAddcustflage());
                        MobileBussinessApplication.mUserInfoBean.setLevel(empCompanyListBean.getLevel());
                        MobileBussinessApplication.setmUserInfoBean(MobileBussinessApplication.mUserInfoBean);
                    }
                    // finish() after startActivity removes this screen, so pressing back from the
                    // target does not return here.
                    Intent intent = new Intent(context,mFrom.equals("home")? HomeActivity.class:PersonalCenterActivity.class);
                    intent.putExtra("from", "flutter");
                    intent.putExtra("selectcompany",true);
                    startActivity(intent);
                    finish();

                    break;
                case 2:
                    String mobleKey = sharedPhone.getString("moble", "");
                    String json = sharedPhone.getString(mobleKey, "");
                    Gson gson = new Gson();
                    if (!StringUtils.isEmpty(json)) {
                        selectCompanyBean = gson.fromJson(json, SelectCompanyBean.class);
                    } else {
                        selectCompanyBean = new SelectCompanyBean();
                    }
                    SelectCompanyBean.CommuteBean commuteBean = new SelectCompanyBean.CommuteBean();
                    commuteBean.setCompanyName(empCompanyListBean.getName());
                    commuteBean.setCompanyId(empCompanyListBean.getCompanyid());
                    commuteBean.setFirst(true);
                    selectCompanyBean.setCommute(commuteBean);
                    SharedPreferences.Editor editor = sharedPhone.edit();
                    String object = gson.toJson(selectCompanyBean);
                    editor.putString(mbles, object);
                    editor.apply();
                    // The commute record receives only the company id, department id and name, and
                    // employee id, fewer fields than the bus record.
                    if (MobileBussinessApplication.commutingUserInfoBean != null) {
                        MobileBussinessApplication.commutingUserInfoBean.setCompanyid(empCompanyListBean.getCompanyid());
                        MobileBussinessApplication.commutingUserInfoBean.setDeptid(empCompanyListBean.getDeptid());
                        MobileBussinessApplication.commutingUserInfoBean.setDeptname(empCompanyListBean.getDeptname());
                        MobileBussinessApplication.commutingUserInfoBean.setId(empCompanyListBean.getEmpid());
                    }
                    // This intent chooses between the commute main and personal screens, and
                    // unlike the bus case it adds no "selectcompany" extra.
                    Intent intent1 = new Intent(context,mFrom.equals("home")? CommuteMainActivity.class:CommutePersonalActivity.class);
                    intent1.putExtra("from", "flutter");
                    startActivity(intent1);
                    finish();

                    break;
            }
        } else {
            // With nothing chosen, a short toast is shown, nothing is saved, and the screen stays
            // open.
            ToastUtils.showShort("请选择公司");
        }

    }
}
