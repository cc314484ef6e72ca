/*
 * Loads the broadband account details when the screen opens and shows them, then on a confirmed
 * submit runs two requests in a row: a verification that sends the user style number, and, if it
 * returns nRes 1, the delay itself, which sends the day count from that verification reply. Each
 * request runs on its own background thread through LoadDataThread, keyed by GET_INFO, SUBMIT or
 * FINALLY, and httpHandlerResultData switches on msg.what to handle the reply on the main thread.
 * State passes between steps in fields: SUBMIT reads vcUserStyleNo, which the GET_INFO reply
 * fills, and FINALLY reads nDays, which the SUBMIT reply sets.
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
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(R.layout.broadband_delay)
public class BroadbandDelayActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;

    /**
     * Request codes: each one picks the HTTP call in LoadDataThread and comes back as msg.what, so
     * the reply is handled by the matching case.
     */
    private static final int GET_INFO = 0;
    private static final int SUBMIT = 1;
    private static final int FINALLY = 2;

    @ViewInject(R.id.broadband_delay_user_name)
    private TextView nameTextView;
    @ViewInject(R.id.broadband_delay_end_date)
    private TextView endDateText;
    @ViewInject(R.id.broadband_delay_user_num)
    private TextView numberTextView;
    @ViewInject(R.id.broadband_delay_fee_type)
    private TextView feeTypeText;
    @ViewInject(R.id.broadband_delay_status)
    private TextView statusTextView;
    @ViewInject(R.id.broadband_delay_user_style)
    private TextView styleTextView;

    @ViewInject(R.id.broadband_delay_submit)
    private Button broadbandSubmit;

    private String vcName;
    private String dtAccEnd;
    private String vcUserId;
    private String vcUserStyleNo;
    private String vcUserStatus;
    private String vcChargeStyle;
    private String vcUserStyleName;

    /**
     * Day count from a successful verification reply, kept as the string optString returned and
     * sent unchanged with the final delay request.
     */
    private String nDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("宽带延期");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        broadbandSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the OK button starts the verification; cancel does nothing and the screen
                // stays as it is.
                confirmAction(null, "确定", "取消", new ConfirmInterface() {
                    @Override
                    public void onOkButton() {
                        new Thread(new LoadDataThread(SUBMIT)).start();
                    }

                    @Override
                    public void onCancelButton() {

                    }
                });
            }
        });

        // The info request starts as soon as the views are set up; vcUserStyleNo stays null until
        // its reply has been handled.
        new Thread(new LoadDataThread(GET_INFO)).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A reply without a "result" object is reported as a network error, and no case below
        // runs.
        JSONObject resultObject = result.get("result");
        if (resultObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (msg.what) {
            case GET_INFO:
                // Only the first element of "objects" is shown; on an empty array getJSONObject(0)
                // throws JSONException, which is only logged, so the fields stay blank.
                JSONArray array = resultObject.optJSONArray("objects");
                if (array == null) {
                    break;
                }
                try {
                    initialize(array.getJSONObject(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case SUBMIT:
                // optInt gives 0 when nRes is missing, so a missing code counts as a failure and
                // the server's vcRes text is shown.
                int nRes = resultObject.optInt("nRes");
                if (nRes != 1) {
                    Toast.makeText(this, resultObject.optString("vcRes"), Toast.LENGTH_SHORT).show();
                    return;
                }
                nDays = resultObject.optString("nDays");
                // A passed verification goes straight on to the final delay call, with no second
                // confirmation.
                new Thread(new LoadDataThread(FINALLY)).start();
                break;
            case FINALLY:
                // The server message is shown on success and on failure alike; the screen closes
                // only when nRes is 1.
                Toast.makeText(this, resultObject.optString("vcRes"), Toast.LENGTH_SHORT).show();
                nRes = resultObject.optInt("nRes");
                if (nRes != 1) {
                    return;
                }
                finish();
                break;
        }
    }

    private void initialize(final JSONObject object) {
        vcName = object.optString("vcName");
        dtAccEnd = object.optString("dtAccEnd");
        vcUserId = object.optString("vcUserId");
        // The server key vcNo is kept as vcUserStyleNo, the value the verification request sends;
        // optString yields "" for missing keys, so views show empty text.
        vcUserStyleNo = object.optString("vcNo");
        vcUserStatus = object.optString("vcUserStatus");
        vcChargeStyle = object.optString("vcChargeStyle");
        vcUserStyleName = object.optString("vcUserStyleName");

        nameTextView.setText(vcName);
        endDateText.setText(dtAccEnd);
        numberTextView.setText(vcUserId);
        feeTypeText.setText(vcChargeStyle);
        statusTextView.setText(vcUserStatus);
        styleTextView.setText(vcUserStyleName);
    }

    /**
     * Runs one HTTP call off the main thread, then on the main thread stores the reply in result
     * and handles it under the request code as what.
     */
    private class LoadDataThread implements Runnable {

        /**
         * Request code; it picks the call and becomes the message's what.
         */
        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            java.util.Map<String, JSONObject> reply = null;
            switch (what) {
                case GET_INFO:
                    reply = HttpDataService.queryBBNInfo();
                    break;
                case SUBMIT:
                    // vcUserStyleNo is read when the thread runs, not when the thread was created.
                    reply = HttpDataService.verifyBBNDelay("宽带延期", vcUserStyleNo);
                    break;
                case FINALLY:
                    reply = HttpDataService.BBNDelay(nDays);
                    break;
            }
            // The reply becomes the shared result on the main thread, just before it is handled: a
            // submit confirmed while the info request runs would overwrite it meanwhile.
            final java.util.Map<String, JSONObject> answer = reply;
            httpHandler.post(new Runnable() {
                @Override
                public void run() {
                    result = answer;
                    httpHandler.handleMessage(httpHandler.obtainMessage(what));
                }
            });
        }
    }
}
