/*
 * Builds a submenu whose title and up to four buttons depend on the int "businessType" extra.
 * Values 1, 2, 3, 4 and 6 each take a string array from SinoUtils.BusinessManagementType, label
 * buttons with its entries, and wire each button to a target screen, passing the chosen label as
 * an extra where that screen needs it. Slots the type does not use are hidden afterwards. Any
 * other value, including the default 0, sets no title text and leaves all four buttons without
 * labels or listeners. A background thread also fetches a discount policy text, which
 * httpHandlerResultData writes into emotionText when nRes is 1; emotionText is made visible only
 * for type 2.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject(R.layout.bus_management_tel)
public class BusinessManagementDetailActivity extends BaseActivity {

    /**
     * Number of button slots in the layout; each type's array may hold at most SIZE entries, since
     * the loops index buttons[i] directly.
     */
    private static final int SIZE = 4;

    /**
     * Filled in onCreate before initialize, which reads every slot by index.
     */
    private Button[] buttons = new Button[SIZE];

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.bus_man_tel_emotion)
    private TextView emotionText;

    private int businessType;

    /**
     * These fields refer to the shared arrays themselves, not copies.
     */
    private String[] bbnManageTypes = SinoUtils.BusinessManagementType.bbnManageTypes;
    private String[] telManageTypes = SinoUtils.BusinessManagementType.telManageTypes;
    private String[] tvManageTypes = SinoUtils.BusinessManagementType.tvManageTypes;
    private String[] otherManageTypes = SinoUtils.BusinessManagementType.otherManageTypes;
    private String[] troubleManageTypes = SinoUtils.BusinessManagementType.troubleManageTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, which matches no branch in initialize.
        businessType = getIntent().getIntExtra("businessType", 0);

        buttons[0] = findViewById(R.id.bus_man_tel_button_1);
        buttons[1] = findViewById(R.id.bus_man_tel_button_2);
        buttons[2] = findViewById(R.id.bus_man_tel_button_3);
        buttons[3] = findViewById(R.id.bus_man_tel_button_4);

        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The discount request starts before initialize runs; initialize itself runs synchronously
        // here on the main thread.
        new Thread(new LoadDataThread()).start();
        initialize();
    }

    private void initialize() {
        if (businessType == 1) {
            int i = 0;
            title.setText("固话业务");

            // Each label is captured as a final local, so every listener keeps its own entry: the
            // first button opens FunctionChangeActivity without extras, and the rest open
            // TelFunctionInfoActivity with their label as "functionType".
            for (i = 0; i < telManageTypes.length; i++) {
                final String functionType = telManageTypes[i];
                buttons[i].setText(functionType);
                if (i == 0) {
                    buttons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessManagementDetailActivity.this, FunctionChangeActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    buttons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessManagementDetailActivity.this, TelFunctionInfoActivity.class);
                            intent.putExtra("functionType", functionType);
                            startActivity(intent);
                        }
                    });
                }
            }
            // The fourth slot is hidden for this type whatever the array length, so a label the
            // loop put on it would not show.
            buttons[3].setVisibility(View.GONE);

        } else if (businessType == 4) {
            int i = 0;
            title.setText("故障业务");

            for (i = 0; i < troubleManageTypes.length; i++) {
                final String troubleType = troubleManageTypes[i];
                buttons[i].setText(troubleType);
                // Every trouble button opens the same screen and tells it apart only by the
                // "troubleType" label.
                buttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BusinessManagementDetailActivity.this, TroubleBusinessActivity.class);
                        intent.putExtra("troubleType", troubleType);
                        startActivity(intent);
                    }
                });
            }
            buttons[3].setVisibility(View.GONE);

        } else if (businessType == 2) {
            int i = 0;
            title.setText("宽带业务");

            for (i = 0; i < bbnManageTypes.length; i++) {
                final String bbnType = bbnManageTypes[i];
                buttons[i].setText(bbnType);
                // Position decides the target: index 0 opens the password change screen with type
                // BBN_PSW, index 1 the password reset, and later indices BroadbandBusinessActivity
                // with their label as "bbnType".
                if (i == 0) {
                    buttons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessManagementDetailActivity.this, ChangeBBNPasswordActivity.class);
                            intent.putExtra("changeType", SinoUtils.ChangePasswordType.BBN_PSW);
                            startActivity(intent);
                        }
                    });
                } else if (i == 1) {
                    buttons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessManagementDetailActivity.this, BBNPasswordResetActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    buttons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessManagementDetailActivity.this, BroadbandBusinessActivity.class);
                            intent.putExtra("bbnType", bbnType);
                            startActivity(intent);
                        }
                    });
                }
            }
            // Only the broadband menu shows emotionText, which the discount policy reply fills.
            emotionText.setVisibility(View.VISIBLE);
        } else if (businessType == 3) {
            int i = 0;
            title.setText("电视业务");

            for (i = 0; i < tvManageTypes.length; i++) {
                String tvManageType = tvManageTypes[i];
                buttons[i].setText(tvManageType);
                // Each TV button first gets a listener that opens PaymentTVInfoActivity with the
                // fixed string "节目订购" as "businessType", a String extra here, unlike the int this
                // screen reads.
                buttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BusinessManagementDetailActivity.this, PaymentTVInfoActivity.class);
                        intent.putExtra("businessType", "节目订购");
                        startActivity(intent);
                    }
                });
            }
            // setOnClickListener replaces the listener set in the loop, so the second button opens
            // PaymentDisneyActivity instead.
            buttons[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BusinessManagementDetailActivity.this, PaymentDisneyActivity.class);
                    startActivity(intent);
                }
            });
            // Only the first two slots remain visible for this type.
            buttons[2].setVisibility(View.GONE);
            buttons[3].setVisibility(View.GONE);

        } else if (businessType == 6) {
            int i = 0;
            title.setText("其他业务");

            for (i = 0; i < otherManageTypes.length; i++) {
                final String otherType = otherManageTypes[i];
                // The label gets the "我要" prefix, but the extra passes the bare entry, so the
                // target receives the array value itself.
                buttons[i].setText("我要" + otherType);
                buttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BusinessManagementDetailActivity.this, OtherBusinessActivity.class);
                        intent.putExtra("otherType", otherType);
                        startActivity(intent);
                    }
                });
            }
            buttons[2].setVisibility(View.GONE);
            buttons[3].setVisibility(View.GONE);
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject resultObject = result.get("result");
        if (resultObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // The default 0 applies when nRes is missing; only 1 writes vcRes, and any other value
        // leaves emotionText as it was without telling the user.
        int nRes = resultObject.optInt("nRes", 0);
        if (nRes == 1) {
            emotionText.setText(resultObject.optString("vcRes"));
        }
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            // The discount query uses two fixed arguments, so every business type shows the same
            // text.
            result = HttpDataService.getDiscountPolicy("宽带缴费", "Android");
            httpHandler.obtainMessage().sendToTarget();
        }
    }
}
