/*
 * Detail screen for the broadband operation named by the bbnType intent extra. GET_INFO loads the
 * current account. The drawable on the style field starts GET_STYLE, which lets the user pick a
 * new tariff, and a radio group chooses between this month and next month. After confirmation,
 * SUBMIT_DATA requests the fee. Each request runs on a fresh LoadDataThread that writes the shared
 * result field and posts its code to httpHandlerResultData. vcUserStyle and nUpdateStyle carry the
 * user's choices into the submit request and on to PaymentMethod2Activity.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.bean.BBNUserStyle;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.MoneyFormatUtils;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.xText.XTextView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宽带业务详情
 */
@ViewInject(R.layout.broadband_business_detail)
public class BroadbandBusinessActivity extends BaseActivity {
    private static final String LINE_END = "\r\n";

    @ViewInject(R.id.title) private TextView title;
    @ViewInject(R.id.topbar_left_img) private View topLeft;

    @ViewInject(R.id.broadband_detail_user_name) private TextView nameTextView;
    @ViewInject(R.id.broadband_detail_user_num) private TextView numberTextView;
    @ViewInject(R.id.broadband_detail_status) private TextView statusTextView;
    @ViewInject(R.id.broadband_detail_user_style) private XTextView styleTextView;

    @ViewInject(R.id.broadband_detail_emotion) private TextView emotionText;
    @ViewInject(R.id.broadband_detail_radio_next_month) private RadioButton nextMonthRadioButton;
    @ViewInject(R.id.broadband_detail_update_style) private RadioGroup radioGroup;

    @ViewInject(R.id.broadband_detail_submit) private Button broadbandSubmit;

    /**
     * Request codes shared by the worker thread and the handler switch.
     */
    private static final int GET_INFO = 0;
    private static final int GET_STYLE = 1;
    private static final int SUBMIT_DATA = 2;

    /**
     * Operation name from the intent. It is compared with entries of
     * SinoUtils.BusinessManagementType.bbnManageTypes and may be rewritten before submit.
     */
    private String bbnType;
    private String vcName;
    private String vcUserId;
    /**
     * Tariff number sent on submit. It starts as the account's current style from GET_INFO and is
     * replaced by any style picked in the dialog.
     */
    private String vcUserStyle;
    private String vcUserStatus;
    private String vcUserStyleName;
    /**
     * Timing code sent on submit: 2 for next month, which is the default and matches the
     * pre-checked radio, and 0 for the current month.
     */
    private String nUpdateStyle = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bbnType = getIntent().getStringExtra("bbnType");
        title.setText(bbnType);
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        nextMonthRadioButton.setChecked(true);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        styleTextView.setDrawableRightListener(new XTextView.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                new Thread(new LoadDataThread(GET_STYLE)).start();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button's label sets the code: text starting with 当月 gives 0, text
                // starting with 下月 gives 2, and any other label keeps the previous value.
                RadioButton radioButton = findViewById(i);
                String s = radioButton.getText().toString().trim();
                if (s.startsWith("当月")) {
                    nUpdateStyle = "0";
                } else if (s.startsWith("下月")) {
                    nUpdateStyle = "2";
                }
            }
        });

        broadbandSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only after the user confirms; cancel does nothing.
                confirmAction(null,"确定","取消",new ConfirmInterface(){
                    @Override
                    public void onOkButton() {
                        new Thread(new LoadDataThread(SUBMIT_DATA)).start();
                    }

                    @Override
                    public void onCancelButton() {}
                });
            }
        });

        // For bbnManageTypes[2], the style field loses its drawables, which include the icon used
        // to open the tariff picker. For bbnManageTypes[3], the timing choice is hidden and a note
        // is shown instead, so nUpdateStyle stays at its default of 2.
        if (SinoUtils.BusinessManagementType.bbnManageTypes[2].equals(bbnType)) {                 //复机
            styleTextView.setCompoundDrawables(null,null,null,null);
        } else if (SinoUtils.BusinessManagementType.bbnManageTypes[3].equals(bbnType)) {
            radioGroup.setVisibility(View.GONE);
            emotionText.setVisibility(View.VISIBLE);
        }

        // The info request starts last, after every listener has been set.
        DialogShow.showRoundProcessDialog(this);
        new Thread(new LoadDataThread(GET_INFO)).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject obj = result.get("result");
        // A null result is reported as a network error whatever the request code.
        if(obj == null){
            Toast.makeText(this,"网络连接异常",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray array = obj.optJSONArray("objects");
        switch(msg.what) {
            case GET_INFO: {
                try {
                    // Only the first object of the array is used as the account record.
                    initialize(array.getJSONObject(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case GET_STYLE: {
                List<BBNUserStyle> bbnUserStylesList = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<BBNUserStyle>>() {}.getType());
                // A single entry leaves nothing to switch to, so no dialog is shown.
                if (bbnUserStylesList.size() == 1) {
                    Toast.makeText(BroadbandBusinessActivity.this, "只有当前类型可选", Toast.LENGTH_SHORT).show();
                    return;
                }
                MessageDialogUtils.showMessageDialog(BroadbandBusinessActivity.this, "选择业务类型", bbnUserStylesList, new MessageDialogInterface<BBNUserStyle>() {
                    @Override
                    public String getDataItem(BBNUserStyle item) {
                        String itemString = "名称：" + item.getVcName() + "\r\n";
                        itemString += "金额：" + item.getmFee() + "元" + "\r\n";
                        itemString += "时长：" + item.getnMonthLen() + "个月" + "\r\n";
                        itemString += "带宽：" + item.getVcRateMemo();

                        return itemString;
                    }

                    @Override
                    public void onItemClick(int position) {
                        BBNUserStyle bbnUserStyle = bbnUserStylesList.get(position);
                        // The picked style's number replaces vcUserStyle, so a later submit sends
                        // it instead of the current style.
                        vcUserStyle = String.valueOf(bbnUserStyle.getVcNo());
                        styleTextView.setText(bbnUserStyle.getVcName());
                    }
                });
                break;
            }
            case SUBMIT_DATA: {
                // With nRes 1, the account, both choices, and the returned end date and fees
                // (formatted by MoneyFormatUtils) go to the payment screen and this screen closes.
                // Otherwise vcRes is shown.
                int nRes = obj.optInt("nRes", 0);
                if (nRes == 1) {
                    Intent intent = new Intent(this, PaymentMethod2Activity.class);
                    intent.putExtra("bbnType", bbnType);
                    intent.putExtra("vcAccNo", vcUserId);
                    intent.putExtra("vcUserStyle", vcUserStyle);
                    intent.putExtra("nUpdateStyle", nUpdateStyle);
                    intent.putExtra("dtAccEnd", obj.optString("dtAccEnd"));
                    intent.putExtra("mFee", MoneyFormatUtils.formatMoney(obj.optString("mFee")));
                    intent.putExtra("mRealFee", MoneyFormatUtils.formatMoney(obj.optString("mRealFee")));
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, obj.optString("vcRes"), Toast.LENGTH_SHORT).show();
                }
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
            switch (what) {
                case GET_INFO:
                    result = HttpDataService.queryBBNInfo();
                    break;
                case GET_STYLE:
                    result = HttpDataService.querybbnuserstyle();
                    break;
                case SUBMIT_DATA:
                    // The label 修改资费 is rewritten to 宽带改资费 before the fee request. Because bbnType
                    // is a field, the payment intent then carries the rewritten name.
                    if ("修改资费".equals(bbnType)) {
                        bbnType = "宽带改资费";
                    }
                    result = HttpDataService.getBBNJobFee(bbnType, vcUserStyle, nUpdateStyle);
            }
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
    }

    private void initialize(JSONObject obj) {
        vcName = obj.optString("vcName");
        vcUserId = obj.optString("vcUserId");
        vcUserStyle = obj.optString("vcUserStyle");
        vcUserStatus = obj.optString("vcUserStatus");
        vcUserStyleName = obj.optString("vcUserStyleName");

        nameTextView.setText(vcName);
        numberTextView.setText(vcUserId);
        statusTextView.setText(vcUserStatus);
        styleTextView.setText(vcUserStyleName);

        // For bbnManageTypes[2], an account already in status 正常开通 gets a grey submit button. Its
        // click now only shows a toast, replacing the confirm listener.
        if (SinoUtils.BusinessManagementType.bbnManageTypes[2].equals(bbnType) && "正常开通".equals(vcUserStatus)) {
            broadbandSubmit.setBackgroundColor(Color.GRAY);
            broadbandSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(BroadbandBusinessActivity.this,"当前状态不能办理复机业务",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
