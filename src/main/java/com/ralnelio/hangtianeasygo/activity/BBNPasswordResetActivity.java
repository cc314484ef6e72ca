/*
 * Broadband password reset screen. On open it shows a progress dialog and fetches the broadband
 * info on a worker thread. The reset button starts a second worker that calls the verify-password
 * service. Both workers store the response in the shared result field and post a message tagged
 * GET_INFO or RESET_PASSWD. httpHandlerResultData uses that tag to decide whether to act on the
 * reply.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import org.json.JSONObject;

/**
 * 宽带密码重置
 * @className BBNPasswordResetActivity
 * @packageName com.ralnelio.hangtianeasygo.activity
 */
@ViewInject(R.layout.bbn_password_reset)
public class BBNPasswordResetActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.bbn_password_reset_button)
    private Button resetButton;

    /**
     * Codes shared by the worker and the handler. A GET_INFO reply gets nothing beyond the null
     * check.
     */
    private static final int GET_INFO = 0;
    private static final int RESET_PASSWD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("宽带密码重置");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new request, so repeated taps send repeated reset calls.
                new Thread(new LoadDataThread(RESET_PASSWD)).start();
            }
        });

        // The round progress dialog opens just before the initial info request is launched.
        DialogShow.showRoundProcessDialog(this);
        new Thread(new LoadDataThread(GET_INFO)).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject obj = result.get("result");
        if(obj == null){
            Toast.makeText(this,"网络连接异常",Toast.LENGTH_SHORT).show();
            return;
        }
        switch(msg.what) {
            case GET_INFO:
                break;
            default: {
                // An nRes of 1 means success and closes the screen. Any other value, including the
                // default 0 when the field is missing, shows the server's vcRes text instead.
                int nRes = obj.optInt("nRes",0);
                if(nRes == 1){
                    Toast.makeText(this,"密码重置成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(this,obj.optString("vcRes"),Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    private class LoadDataThread implements Runnable {

        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            // Any code other than GET_INFO or RESET_PASSWD makes no request, so the handler reads
            // whatever result was stored before.
            switch (what) {
                case GET_INFO: {
                    result = HttpDataService.queryBBNInfo();
                    break;
                }
                case RESET_PASSWD: {
                    // This is the last case, so falling out of the switch leads straight to
                    // posting the message.
                    result = HttpDataService.verifyBBNPsw("","","Android");
                }
            }
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
    }
}
