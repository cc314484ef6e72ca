/*
 * Lets the user pick a TV program, set how many months to pay for, and hand the choice to
 * PaymentMethodActivity. Background LoadDataThread runnables store a server reply in the shared
 * result field and post the request code as Message.what. httpHandlerResultData then reads that
 * reply on the handler side. In "节目订购" mode the requests run as a chain: bound IC number, then
 * discount policy, then the orderable program list; otherwise only the active-program list is
 * fetched. initializeDTV fills in the chosen program's fields, and the submit button reads them
 * when it builds the outgoing Intent.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.TVProgramOrder;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：电视缴费界面
 */
@ViewInject(R.layout.payment_tv_program)
public class PaymentTVInfoActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.tv_program_dtv_name_query)
    private ImageButton dtvNameQuery;

    @ViewInject(R.id.tv_program_dtv_name)
    private TextView dtvNameText;

    @ViewInject(R.id.tv_program_dtv_month_add)
    private ImageView dtvMonthAddImage;

    @ViewInject(R.id.tv_program_dtv_month)
    private EditText dtvMonthEdit;

    @ViewInject(R.id.tv_program_dtv_month_remove)
    private ImageView dtvMonthRemoveImage;

    @ViewInject(R.id.tv_program_dtv_price)
    private TextView dtvPriceText;

    @ViewInject(R.id.tv_program_dtv_submit)
    private Button dtvSubmitButton;


    @ViewInject(R.id.tv_program_dtv_end_date)
    private TextView dtvEndDateText;


    @ViewInject(R.id.tv_program_dtv_end_date_layout)
    private View dtvEndDateLayout;

    @ViewInject(R.id.tv_program_dtv_discount)
    private TextView discountText;

    /**
     * Expiry date of the chosen program; only GET_DTV_NAME selections set it, so in order mode it
     * is passed on as null.
     */
    private Date dtvEndDate;

    /**
     * 返回按钮
     */
    private View.OnClickListener leftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PaymentTVInfoActivity.this.finish();
        }
    };

    // 减少月份
    private View.OnClickListener monthRemoveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts from the number in the edit box, or from the last stored nMonth if the text
            // does not parse, then clamps to 1..100; e.g. "1" gives 0, which is raised back to 1,
            // and a typed "150" gives 149, which is cut to 100.
            nMonth = currentMonth() - 1;
            if (nMonth < LIMIT_MIN)
                nMonth = LIMIT_MIN;
            if (nMonth > LIMIT_MAX)
                nMonth = LIMIT_MAX;
            dtvMonthEdit.setText(String.valueOf(nMonth));
        }
    };

    // 增加月份
    private View.OnClickListener monthAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same clamping going up: "100" gives 101, which is cut to 100, while an empty box
            // with nMonth at 3 gives 4.
            nMonth = currentMonth() + 1;
            if (nMonth < LIMIT_MIN)
                nMonth = LIMIT_MIN;
            if (nMonth > LIMIT_MAX)
                nMonth = LIMIT_MAX;
            dtvMonthEdit.setText(String.valueOf(nMonth));
        }
    };

    /**
     * Request codes: each one is passed to LoadDataThread to pick the HTTP call and comes back as
     * Message.what to pick the parser; GET_DTV_NAME and GET_DTV_NAME_ORDER also serve as the
     * initializeDTV flag.
     */
    private final int GET_DTV_NAME = 0x02;

    private final int GET_DTV_NAME_ORDER = 0x03;

    private final int GET_DISCOUNT = 0x04;

    private final int GET_BIND_NO = 0x01;

    // 回车字符
    private final static String LINE_END = "\r\n";

    // 月份限制
    private static final int LIMIT_MIN = 1;

    private static final int LIMIT_MAX = 100;


    // 节目名称
    private String dtvProgramName;
    // 电视节目码
    private String dtvProgramId;
    // 电视收视费
    private double dtvFee;
    // 缴费月份
    private int nMonth = LIMIT_MIN;
    // IC卡
    private String dtvICNo;
    // 业务类型
    private String businessType;

    /**
     * True only after a discount reply with nRes equal to 1; the active-program mode makes no
     * discount request, so there it stays false.
     */
    private boolean isDisCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // IC card number; in order mode the GET_BIND_NO reply replaces it with the bound number
        // before the program list is requested.
        dtvICNo = intent.getStringExtra("vcICNo");
        businessType = intent.getStringExtra("businessType");

        title.setText("电视节目选择");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.requestFocus();
        topLeft.setOnClickListener(leftListener);

        // Re-runs the program lookup so the user can choose again; the list fetched depends on the
        // same business type test used at startup.
        dtvNameQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShow.showRoundProcessDialog(PaymentTVInfoActivity.this);
                // 根据业务类型选择：节目订阅查询所有服务，节目信息查询生效服务
                if ("节目订购".equals(businessType))
                    new Thread(new LoadDataThread(GET_DTV_NAME_ORDER)).start();
                else
                    new Thread(new LoadDataThread(GET_DTV_NAME)).start();


            }
        });
        dtvSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A program must already have been chosen through initializeDTV, since that is the
                // only place dtvProgramName is set.
                if (TextUtils.isEmpty(dtvProgramName)) {
                    Toast.makeText(PaymentTVInfoActivity.this, "请选择电视节目", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 验证月份长度
                try {
                    // Submit parses the box itself rather than using nMonth, so a typed value
                    // counts, and a blank or non-numeric box stops here; after clamping, "0"
                    // becomes 1 and "250" becomes 100.
                    nMonth = Integer.parseInt(dtvMonthEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(PaymentTVInfoActivity.this, "请输入缴费月份", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nMonth < LIMIT_MIN)
                    nMonth = LIMIT_MIN;
                if (nMonth > LIMIT_MAX)
                    nMonth = LIMIT_MAX;
                finallyStartActivity();
            }
        });
        dtvMonthAddImage.setOnClickListener(monthAddListener);
        dtvMonthRemoveImage.setOnClickListener(monthRemoveListener);
        // 根据业务类型选择：节目信息查询不含IC卡绑定(即不含该业务)；节目订阅查询含IC卡绑定
        DialogShow.showRoundProcessDialog(this);
        // In order mode the end-date row is hidden and loading starts with the bound IC number;
        // httpHandlerResultData starts each later request in turn.
        if ("节目订购".equals(businessType)) {
            dtvEndDateLayout.setVisibility(View.GONE);
            new Thread(new LoadDataThread(GET_BIND_NO)).start();
        } else {
            new Thread(new LoadDataThread(GET_DTV_NAME)).start();
        }
    }


    /**
     * Returns the month count from the edit box, falling back to the last stored nMonth when the
     * text is empty or not an integer.
     */
    private int currentMonth() {
        try {
            return Integer.parseInt(dtvMonthEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return nMonth;
        }
    }

    /**
     * Packs the selection into extras for PaymentMethodActivity: the fee as a string (25.0 becomes
     * "25.0"), the IC number under "telNumber", and the end date, which may be null. finish()
     * closes this screen, so going back from the payment screen does not return here.
     */
    protected void finallyStartActivity() {
        Intent intent = new Intent(PaymentTVInfoActivity.this, PaymentMethodActivity.class);
        // 保存数据到Intent
        intent.putExtra("mFee", String.valueOf(dtvFee));
        intent.putExtra("nMonth", nMonth);
        intent.putExtra("telNumber", dtvICNo);
        intent.putExtra("isDisCount", isDisCount);
        intent.putExtra("dtvEndDate", dtvEndDate);
        intent.putExtra("vcProgramId", dtvProgramId);
        intent.putExtra("businessType", businessType);
        intent.putExtra("vcProgramName", dtvProgramName);
        intent.putExtra("paymentType", "电视");
        startActivity(intent);
        finish();
    }

    /**
     * Runs one HTTP request off the main thread; the reply is written into the shared result field
     * and only the request code travels in the message, so the handler reads the reply from that
     * field.
     */
    private class LoadDataThread implements Runnable {

        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            switch (this.what) {
                case GET_BIND_NO:
                    result = HttpDataService.getBindICNo();
                    break;
                case GET_DTV_NAME:
                    result = HttpDataService.getDTVAuth(dtvICNo);
                    break;
                case GET_DTV_NAME_ORDER:
                    result = HttpDataService.getDTVProgramPkg(dtvICNo);
                    break;
                case GET_DISCOUNT:
                    result = HttpDataService.getDiscountPolicy("电视订购", "Android");
                    break;

                // An unknown code leaves result as it was and still posts the message.
                default:
                    break;
            }
            Message message = httpHandler.obtainMessage();
            message.what = this.what;
            message.sendToTarget();
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void httpHandlerResultData(Message msg) {

        // A missing "result" object is reported as a network failure for every request type.
        JSONObject result = this.result.get("result");
        if (result == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray jsonArray = result.optJSONArray("objects");
        // Only the two program-list requests need the "objects" array; the bind and discount
        // replies are read from top-level fields, so they get past this check without it.
        if (jsonArray == null && (msg.what == GET_DTV_NAME || msg.what == GET_DTV_NAME_ORDER)) {
            Toast.makeText(this, "未查询到电视节目", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (msg.what) {
            case GET_BIND_NO:
                // When no bound card is reported (nRes other than 1), the chain stops here and no
                // program list is loaded.
                if (result.optInt("nRes", 0) == 1) {
                    dtvICNo = result.optString("vcICNo");
                    new Thread(new LoadDataThread(GET_DISCOUNT)).start();
                }
                break;
            case GET_DTV_NAME:
                final List<TVProgramOrder> programAuthList = GsonHandler.getGson().fromJson(jsonArray.toString(), new TypeToken<List<TVProgramOrder>>() {
                }.getType());
                // Exactly one program is selected automatically and its drawables are cleared from
                // the name field; any other count, including an empty list, goes to the selection
                // dialog.
                if (programAuthList.size() == 1) {
                    initializeDTV(programAuthList.get(0), GET_DTV_NAME);
                    dtvNameText.setCompoundDrawables(null, null, null, null);
                } else {
                    MessageDialogUtils.showMessageDialog(this, "选择电视节目", programAuthList,
                            new MessageDialogInterface<TVProgramOrder>() {
                                @Override
                                public String getDataItem(TVProgramOrder order) {
                                    String item = "电视节目：" + order.getVcProgramName() + LINE_END;
                                    // Active programs show their expiry date as well as name and
                                    // monthly price; the order list below shows only name and
                                    // price.
                                    item += "到期时间：" + DateFormatUtils.formatDate(order.getDtEnd(), "yyyy年MM月dd日") + LINE_END;
                                    item += "价　　格：" + order.getmFee() + "元／月";
                                    return item;
                                }

                                @Override
                                public void onItemClick(int position) {
                                    initializeDTV(programAuthList.get(position), GET_DTV_NAME);
                                }

                            });
                }
                break;
            case GET_DTV_NAME_ORDER:
                final List<TVProgramOrder> programList = GsonHandler.getGson().fromJson(jsonArray.toString(), new TypeToken<List<TVProgramOrder>>() {
                }.getType());
                if (programList.size() == 1) {
                    initializeDTV(programList.get(0), GET_DTV_NAME_ORDER);
                    dtvNameText.setCompoundDrawables(null, null, null, null);
                } else {
                    MessageDialogUtils.showMessageDialog(this, "选择电视节目", programList,
                            new MessageDialogInterface<TVProgramOrder>() {
                                @Override
                                public String getDataItem(TVProgramOrder order) {
                                    String item = "电视节目：" + order.getVcProgramName() + LINE_END;
                                    item += "价　　格：" + order.getmFee() + "元／月";
                                    return item;
                                }

                                @Override
                                public void onItemClick(int position) {
                                    initializeDTV(programList.get(position), GET_DTV_NAME_ORDER);
                                }

                            });
                }
                break;
            case GET_DISCOUNT:
                // The "vcRes" discount text is shown only when nRes is 1; either way, the
                // orderable program list is requested next.
                isDisCount = result.optInt("nRes", 0) == 1;
                if (isDisCount) {
                    discountText.setText(result.optString("vcRes"));
                    discountText.setVisibility(View.VISIBLE);
                }
                new Thread(new LoadDataThread(GET_DTV_NAME_ORDER)).start();
                break;
        }

    }

    /**
     * 初始化电视节目信息
     */
    private void initializeDTV(TVProgramOrder order, int flag) {
        // Clears the three text fields first so that values from an earlier selection do not
        // linger.
        dtvNameText.setText("");
        dtvPriceText.setText("");
        dtvEndDateText.setText("");
        switch (flag) {
            // GET_DTV_NAME has no break: it records the end date, then falls through to the shared
            // code that sets fee, id and name; GET_DTV_NAME_ORDER sets only the shared fields.
            case GET_DTV_NAME:
                dtvEndDate = order.getDtEnd();
                dtvEndDateText.setText(DateFormatUtils.formatDate(dtvEndDate, "yyyy年MM月dd日"));
            case GET_DTV_NAME_ORDER:
                dtvFee = order.getmFee();
                dtvProgramId = order.getVcProgramId();
                dtvProgramName = order.getVcProgramName();
                dtvNameText.setText(dtvProgramName);
                // A fee of 30.0, for example, is shown as "30.0元/月".
                dtvPriceText.setText(dtvFee + "元/月");
                break;
            default:
                break;
        }
    }

}
