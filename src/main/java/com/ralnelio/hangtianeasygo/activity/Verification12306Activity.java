/*
 * Shows a three-part prompt passed in from the previous screen, lets the user open an SMS composer
 * addressed to 12306, and submits the typed code as a captcha login for the passed-in account.
 * initData must run before setViews, because setViews reads mRob. initData takes mRob from the
 * "bundle" extra, together with the train, the seat and booking positions, the station codes, the
 * query key, the date and the credentials. On a 200 response those values are repacked under the
 * same keys and passed to TrainBookActivity. Activities are then finished back to
 * Login12306Activity, including it.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.train.activity.Login12306Activity;
import com.ralnelio.hangtianeasygo.tmc.train.activity.TrainBookActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.Response12306Bean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainListBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import net.my.lib.StatusBarUtils;

public class Verification12306Activity extends BaseActivity {

    /**
     * dBean through accountPsw are read in initData and forwarded unchanged to TrainBookActivity
     * after a successful login; accountName and accountPsw also fill the login request.
     */
    private TrainListBean.TrainsBean dBean;
    /**
     * Source of the three prompt texts; only setViews reads it, and it is not forwarded to the
     * booking screen.
     */
    private Response12306Bean.DataBean mRob;
    private int seattypeposition;
    private int booktypeposition;
    private String fromCode;
    private String toCode;
    private String queryKey;
    private String trainDate;
    private String accountName;
    private String accountPsw;

    @BindView(R.id.verify_12306_one_tv)
    TextView verify12306OneTv;
    @BindView(R.id.verify_12306_second_tv)
    TextView verify12306SecondTv;
    @BindView(R.id.verify_12306_final_tv)
    TextView verify12306FinalTv;
    @BindView(R.id.verify_12306_send_tv)
    TextView verify12306SendTv;
    @BindView(R.id.verify_12306_et)
    EditText verify12306Et;
    @BindView(R.id.verify_12306_sub_btn)
    Button verify12306SubBtn;
    private Response12306Bean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_12306;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        StatusBarUtils.setCommonBlueStatusBar(this);
        Intent intent = getIntent();
        if (null != intent) {
            // Keys must match the ones the starting screen wrote; a missing position key reads as
            // 0 and a missing string key as null.
            Bundle bundle = intent.getBundleExtra("bundle");
            dBean = (TrainListBean.TrainsBean) bundle.getSerializable("bean");
            mRob = (Response12306Bean.DataBean) bundle.getSerializable("rob");
            seattypeposition = bundle.getInt("seattypeposition");
            booktypeposition = bundle.getInt("booktypeposition");
            fromCode = bundle.getString("from");
            toCode = bundle.getString("to");
            queryKey = bundle.getString("queryKey");
            trainDate = bundle.getString("trainDate");
            accountName = bundle.getString("accountName");
            accountPsw = bundle.getString("accountPsw");
        }
    }

    @Override
    protected void setViews() {
        // The first message needs at least two '#' separators. For "A#B#C", A is shown plain, B in
        // the blue accent colour and C plain, because SpanUtils applies a style only to the
        // segment appended just before it.
        String[] split = mRob.getFirst().split("#");
        SpanUtils.with(verify12306OneTv).append(split[0]).append(split[1])
                .setForegroundColor(getResources().getColor(R.color.travel_colors_blue_47))
                .append(split[2])
                .create();
        verify12306SecondTv.setText(mRob.getSecond());
        verify12306FinalTv.setText(mRob.getThird());
    }

    /**
     * Both bound views share this handler and are told apart by id; the binding class wires them
     * with debounced listeners.
     */
    @OnClick({R.id.verify_12306_send_tv, R.id.verify_12306_sub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_12306_send_tv:
                //发送短信
                Uri uri = Uri.parse("smsto:12306");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", "");
                startActivity(intent);
                break;
            case R.id.verify_12306_sub_btn:
                //验证登录并购票
                String code = verify12306Et.getText().toString();
                // An empty code stops here with a toast, so no login request is made.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                // LinkedHashMap keeps insertion order for the map handed to AppUtils.getJson:
                // username, password, type, captchaCode.
                Map<String, String> map = new LinkedHashMap<>();
                map.put("username", accountName);
                map.put("password", accountPsw);
                map.put("type", "captchaLogin");
                map.put("captchaCode", code);
                String json = AppUtils.getJson(map);

                RetrofitUtil.login12306(Verification12306Activity.this, json,
                        Response12306Bean.class, new RetrofitUtil.OnResponse() {
                            @Override
                            public boolean onSuccess(ResponseOuterBean headerBean, @NonNull int code, String message, Object bodyBean) {
                                // Only status 200 moves on to booking; any other status shows the
                                // server's message and leaves the user on this screen to retry.
                                if (code == 200) {
                                    Intent intent = new Intent(Verification12306Activity.this, TrainBookActivity.class);
                                    // Rebuilt with the same keys initData read, except "rob", so
                                    // TrainBookActivity can read them the same way.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", dBean);
                                    bundle.putInt("seattypeposition", seattypeposition);
                                    bundle.putInt("booktypeposition", booktypeposition);
                                    bundle.putString("from", fromCode);
                                    bundle.putString("to", toCode);
                                    bundle.putString("queryKey", queryKey);
                                    bundle.putString("trainDate", trainDate);
                                    bundle.putString("accountName", accountName);
                                    bundle.putString("accountPsw", accountPsw);
                                    intent.putExtra("bundle", bundle);
                                    startActivity(intent);
                                    // Runs after the booking screen has started, so the login and
                                    // verification screens are removed from the back stack.
                                    ActivityUtils.finishToActivity(Login12306Activity.class, true);
                                } else {
                                    ToastUtils.showLong(message);
                                }
                                return true;
                            }

                            @Override
                            public boolean onFailed(Throwable throwable) {
                                return false;
                            }
                        });
                break;
            default:
                break;
        }
    }

}
