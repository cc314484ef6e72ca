/*
 * Shows a notice text fetched from the server. initData requests it once when the screen opens,
 * and on a 200 reply the returned string is put in the text view. Other replies and failures leave
 * the view as it is. finish(View) closes the screen.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import java.util.HashMap;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.activity_notice)
    LinearLayout activityNotice;
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The request body is an empty JSON object, and no bean class is given, so the text is
        // read directly from the outer response's data.
        RetrofitUtil.getTicketText(context, AppUtils.getJson(new HashMap()), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String message, Object data) {
                if (code == 200) {
                    String text = bean.getData();
                    // The server text carries the two characters backslash and n as line breaks.
                    // They are turned into real newlines, so "a\nb" shows on two lines.
                    text=text.replace("\\n", "\n");
                    textView.setText(text);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @Override
    protected void initListener() {


    }

    /**
     * The View parameter lets this match a click-handler signature; the method simply closes the
     * activity.
     */
    public void finish(View v) {
        finish();
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void findViews() {

    }
}
