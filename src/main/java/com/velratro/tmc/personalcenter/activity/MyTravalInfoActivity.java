/*
 * Shows the user's travel policy. setViews shows or hides the plane, hotel and train sections from
 * three intent extras. getData then asks the server for the saved user's personal info and fills
 * in the level and approval rule. The extras are read once, so the sections stay as the caller set
 * them; the server answer changes only text, never visibility.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.views.MyGridView;

import java.util.LinkedHashMap;
import java.util.Map;

import net.my.lib.UserBean;

/**
 * My travel policy: the plane, hotel and train parts shown for the services the company has switched on
 * (the personal centre hands the switches over), with my level and approval rule.
 */
public class MyTravalInfoActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.my_traval_info_plane)
    TextView myTravalInfoPlane;
    @BindView(R.id.my_traval_info_plane_gv)
    MyGridView myTravalInfoPlaneGv;
    @BindView(R.id.ll_total_plane)
    LinearLayout llTotalPlane;
    @BindView(R.id.my_traval_info_hotel)
    TextView myTravalInfoHotel;
    @BindView(R.id.ll_total_hotel)
    LinearLayout llTotalHotel;
    @BindView(R.id.no_train_policy_tv)
    TextView noTrainPolicyTv;
    @BindView(R.id.my_traval_info_train_gaotie)
    TextView myTravalInfoTrainGaotie;
    @BindView(R.id.my_traval_info_train_dongche)
    TextView myTravalInfoTrainDongche;
    @BindView(R.id.my_traval_info_train_putong)
    TextView myTravalInfoTrainPutong;
    @BindView(R.id.ll_train_chailv_info)
    LinearLayout llTrainChailvInfo;
    @BindView(R.id.ll_total_train)
    LinearLayout llTotalTrain;
    @BindView(R.id.my_traval_info_train_approve_rule)
    TextView myTravalInfoTrainApproveRule;
    @BindView(R.id.my_traval_info_train_approve_leaders)
    TextView myTravalInfoTrainApproveLeaders;
    @BindView(R.id.activity_my_traval_info)
    LinearLayout activityMyTravalInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_my_traval_info;
    }

    @Override
    protected void setViews() {
        // A section shows only when its extra is exactly "1"; a missing extra or any other value
        // hides it. For example, airService "0" or no airService at all gives GONE.
        llTotalPlane.setVisibility("1".equals(getIntent().getStringExtra("airService")) ? View.VISIBLE : View.GONE);
        llTotalHotel.setVisibility("1".equals(getIntent().getStringExtra("hotelService")) ? View.VISIBLE : View.GONE);
        llTotalTrain.setVisibility("1".equals(getIntent().getStringExtra("trainService")) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void getData() {
        // The user saved by SpUtil supplies the company id (cid) and employee id (empid) for the
        // request, so a user must already be saved when this runs.
        UserBean user = com.velratro.tmc.utils.SpUtil.getObject(context, UserBean.class);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cid", String.valueOf(user.getCompanyid()));
        params.put("empid", String.valueOf(user.getId()));
        RetrofitUtil.getPersonalInfo(context, AppUtils.getJson(params), PersonalInfoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // Text is filled only for status 200 with a body; any other answer, and any
                // failure, leaves the layout's own text. The plane and hotel sections both get the
                // same level name, and the approval rule goes under the train section.
                if (code == 200 && data != null) {
                    PersonalInfoBean info = (PersonalInfoBean) data;
                    myTravalInfoPlane.setText(info.getLevelName());
                    myTravalInfoHotel.setText(info.getLevelName());
                    myTravalInfoTrainApproveRule.setText(info.getApproveName());
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });
    }
}
