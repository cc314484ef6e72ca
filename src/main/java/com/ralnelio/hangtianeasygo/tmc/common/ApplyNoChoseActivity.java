/*
 * Shows the user's business-trip applications in a list so one can be picked and returned to the
 * calling screen. initData reads the date and passenger extras and builds the list and adapter,
 * and initView attaches status-page handling and that adapter, so it relies on initData having run
 * first. getData requests the applications with those extras and refills the shared list,
 * switching between the empty and success pages. A row tap sends the chosen row's number, project
 * and reason back under result code 41 and finishes. The static isDiff helper checks whether a
 * JSON array holds any account number missing from a given list.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.common.adapter.ApplyChoseListAdapter;
import com.ralnelio.hangtianeasygo.tmc.common.bean.ApplyNoBean;
import com.ralnelio.hangtianeasygo.tmc.common.interfaces.IApplyChose;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyNoChoseActivity extends MvpActivity {
    /**
     * Also passed as the context tag to initLoadSir, and the reload callback compares against it
     * to ignore reloads for other pages.
     */
    private static final String TAG = "ApplyNoChoseActivity";
    @BindView(R.id.apply_no_chose_lv)
    ListView lv;
    private ApplyChoseListAdapter adapter;
    /**
     * The adapter and the network callback share this one instance, which is cleared and refilled
     * in place rather than replaced, so the adapter keeps seeing current rows.
     */
    private List<IApplyChose> list;
    @BindView(R.id.apply_no_chose_title)
    TitleView applyNoChoseTitle;
    private String fromdate;
    private String backdate;
    private String from;
    private String passengerIds;

    @Override
    protected void initData() {
        // Binding must come before the title is set below, since applyNoChoseTitle is null until
        // then.
        ButterKnife.bind(this);
        list = new ArrayList<>();
        adapter = new ApplyChoseListAdapter(this, list);
        fromdate = getIntent().getStringExtra("fromdate");
        backdate = getIntent().getStringExtra("backdate");
        from = getIntent().getStringExtra("from");
        passengerIds = getIntent().getStringExtra("passengerIds");

        applyNoChoseTitle.setTitle(MobileBussinessApplication.busTripForm);
    }

    @Override
    protected void initView() {
        // The reload listener handles a reload only when contextTag equals TAG.
        initLoadSir(lv, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String reloadPageTypeStr, String contextTag) {
                if (TAG.equals(contextTag)) {
                    String pageTypeStr;
                    // The type string may carry a prefix before "|", and only the text after the
                    // first "|" is kept, so "x|EMPTY" becomes "EMPTY". valueOf throws
                    // IllegalArgumentException for text that is not a Pages constant name.
                    if (reloadPageTypeStr.contains("|")) {
                        pageTypeStr = reloadPageTypeStr.substring(reloadPageTypeStr.indexOf("|") + 1, reloadPageTypeStr.length());
                    } else {
                        pageTypeStr = reloadPageTypeStr;
                    }
                    StatusPageSetting.Pages reloadPageType = StatusPageSetting.Pages.valueOf(pageTypeStr);
                    switch (reloadPageType) {
                        case EMPTY:
                            break;
                    }
                }
            }
        });
        lv.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        getNewData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_no_chose;
    }

    private void getNewData() {

        Map<String, String> params = new HashMap<>();
        // With no logged-in user, both cid and userid are sent as empty strings.
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        params.put("userid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        // Only the first page of up to 100 applications is requested, and nothing here asks for
        // later pages.
        params.put("pageNum", "1");
        params.put("pagesize", "100");
        params.put("searchKey", "");
        params.put("type", "book");
        // The dates and passenger ids come straight from the intent extras and are null when the
        // caller did not supply them.
        params.put("fromdate", fromdate);
        params.put("backdate", backdate);
        //传出行人列表过去
        params.put("passengerIds", passengerIds);

        RetrofitUtil.getBusinessTravelList(1, context, AppUtils.getJson(params), ApplyNoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int code, String task_id, Object object) {
                // The list is cleared on every response before the code is checked, so rows from
                // an earlier request never survive.
                list.clear();
                if (code == 200) {
                    // A missing data field, or the literal text "null", shows the empty page plus
                    // a "no data" toast. Only this path returns true, and every other path returns
                    // false.
                    if (response.getData() == null || response.getData().equals("null")) {
                        showEmpty();
                        ToastUtils.showTextToast("暂无数据");
                        return true;
                    }
                    // The object arrives already parsed as ApplyNoBean, because that class was
                    // passed to the request.
                    ApplyNoBean bean = (ApplyNoBean) object;
                    if (bean != null) {
                        list.addAll(bean.getList());
                        updateViews();
                        // The page state follows the refilled row count: zero rows shows the empty
                        // page, and any rows show the list.
                        if (list.size() == 0) {
                            showEmpty();
                        } else {
                            showSuccess();
                        }

                    }
                } else {
                    // Any non-200 code shows the empty page without touching the adapter.
                    showEmpty();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable error) {
                list.clear();
                showEmpty();
                return false;
            }
        });
    }

    private void updateViews() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    /**
     * Holds a single accno field, which is the only value isDiff reads from each element of the
     * JSON array.
     */
    public class ApplyNoUserNo {
        private String accno;

        public String getAccno() {
            return accno;
        }

        public void setAccno(String accno) {
            this.accno = accno;
        }
    }

    /**
     * Returns true as soon as one element's accno is absent from list. Example: list ["A","B"]
     * with result [{"accno":"A"},{"accno":"C"}] returns true at "C", and [{"accno":"B"}] returns
     * false. Null elements are skipped, and an empty array returns false.
     */
    public static boolean isDiff(ArrayList<String> list, String result) {

        boolean isAdd = false;
        ArrayList<ApplyNoUserNo> tempList = new Gson().fromJson(result, new TypeToken<ArrayList<ApplyNoUserNo>>() {
        }.getType());
        for (ApplyNoUserNo bean : tempList) {
            boolean isHad = false;
            if (bean == null) {
                continue;
            }
            String accno = bean.getAccno();
            // Calls equals on each list entry, so entries must be non-null, and an element whose
            // accno is null never matches and counts as missing.
            for (String no : list) {
                //当前选择用户，在数据中存在 则继续判断下一个
                if (no.equals(accno)) {
                    isHad = true;
                    break;
                }
            }

            if (!isHad) {
                isAdd = true;
                break;
            }
        }
        return isAdd;
    }

    @OnItemClick(R.id.apply_no_chose_lv)
    public void onItemClick(int position) {
        Intent i = new Intent();
        i.putExtra("no", list.get(position).getNo());
        i.putExtra("nos", list.get(position).getNos());
        i.putExtra("crmProjectId", list.get(position).getProjectId());
        i.putExtra("crmProjectName", list.get(position).getProjectNames());
        i.putExtra("travelreason", list.get(position).getnewTravelreasons());
        // Five values from the tapped row go back in the result intent, and the caller must check
        // for code 41 to read them.
        setResult(41, i);
        finish();
    }
}
