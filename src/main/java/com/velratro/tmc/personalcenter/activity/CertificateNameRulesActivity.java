/*
 * Shows certificate name rules fetched from the server. initData binds the views and posts an
 * empty signed request tagged certRuleDescribe. On a status-200 reply, it flattens the nested rule
 * tree into newline-separated text in textView13. onDestroy cancels any pending call under the
 * same tag, so both tag strings must stay identical.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.CertRuleDescribeModel;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.OnMultiTypeListener;

import java.util.ArrayList;

import net.my.lib.Utils;

public class CertificateNameRulesActivity extends BaseActivity {

    @BindView(R.id.item_certificate_name_rules_close)
    ImageView itemCertificateNameRulesClose;

    @BindView(R.id.textView13)
    TextView textView13;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_certificate_name_rules;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        // Binding happens here and not in initView, so the annotated fields stay null until
        // initData runs; the response callback and the close listener below both depend on this.
        ButterKnife.bind(this);
        String json = AppUtils.getJson(new Request.Builder().build());
        RxRetrofitManager.getInstance().setTag("certRuleDescribe")
                .getApiService()
                .certRuleDescribe(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<CertRuleDescribeModel>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<CertRuleDescribeModel>> data) {
                        // Any other status leaves textView13 unchanged, and the user gets no
                        // message.
                        if (data.getStatus() == 200) {
                            String text = getDescText(data.getData());
                            textView13.setText(text);
                        }
                    }
                });
        itemCertificateNameRulesClose.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Closing only finishes the activity; the pending request is cancelled later, in
                // onDestroy.
                finish();
            }
        });
    }

    /**
     * Walks the rule tree depth first, appending each node's message and a newline, then its
     * children's text, before moving to the next sibling. For A with child B, followed by C, the
     * result is A, newline, B, newline, C, newline. A list that fails Utils.isNotNull or is empty
     * yields the empty string, which also ends the recursion at the leaves.
     */
    private String getDescText(ArrayList<CertRuleDescribeModel> data) {
        String desc = "";
        if (!Utils.isNotNull(data) || data.isEmpty()) return desc;
        for (int i = 0; i < data.size(); i++) {
            desc += data.get(i).getMsg() + "\n";
            desc += getDescText(data.get(i).getChild());
        }
        return desc;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiCancleManager.getInstance().cancel("certRuleDescribe");
    }
}
