/*
 * Lets the user create a new housekeeping service entry or edit an existing one, then sends it to
 * the server off the UI thread. The launching intent supplies the category title under
 * "houseKeepingType" and, in edit mode, the record under "houseKeeping"; whether that record is
 * present decides if the submit button sends an EDIT or a SUBMIT request. initializeArgs validates
 * the form and copies its text into the argument fields, which LoadDataThread later reads on its
 * worker thread. Each request stores its response in the inherited result field and posts a
 * message whose what code picks the branch of httpHandlerResultData.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.HouseKeeping;
import com.ralnelio.hangtianeasygo.bean.HouseKeepingServiceType;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(value = R.layout.house_keeping_submit)
public class HouseKeepingSubmitActivity extends BaseActivity {

    // The house keeping edit operation type.
    private static final int INIT = 0;
    /**
     * These codes travel as Message.what from LoadDataThread to httpHandlerResultData; INIT here
     * means loading the service type list, not loading the form.
     */
    private static final int SUBMIT = 1;
    private static final int EDIT = 2;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.house_keeping_submit_type)
    private TextView typeTextView;

    @ViewInject(R.id.house_keeping_submit_price)
    private EditText pricEditText;

    @ViewInject(R.id.house_keeping_submit_name)
    private EditText nameEditText;

    @ViewInject(R.id.house_keeping_submit_tel)
    private EditText telEditText;

    @ViewInject(R.id.house_keeping_submit_describe)
    private EditText descEditText;

    @ViewInject(R.id.house_keeping_submit_memo)
    private EditText memoEditText;

    @ViewInject(R.id.house_keeping_submit_submit)
    private Button submitButton;

    @ViewInject(R.id.house_keeping_submit_service_type_layout)
    private LinearLayout serviceLayout;


    // Private class variables for this class.
    private String houseKeepingType;
    /**
     * Non-null only when editing; it pre-fills the form and supplies the record id for the edit
     * request.
     */
    private HouseKeeping houseKeeping;

    // Private class variables for argument.
    private String name;
    /**
     * Snapshots of the form taken by initializeArgs on the UI thread; LoadDataThread reads these
     * rather than the views.
     */
    private String price;
    private String type;
    private String telNum;
    private String memo;
    private String describe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        houseKeepingType = getIntent().getStringExtra("houseKeepingType");
        houseKeeping = (HouseKeeping) getIntent().getExtras().get("houseKeeping");
        title.setText(houseKeepingType);
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        // The type view can't be edited by the user.
        typeTextView.setKeyListener(null);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // For these two categories the type is fixed: the leading 找 is stripped, so "找搬家" becomes
        // "搬家", and no type picker is attached. Any other category gets a click handler that
        // fetches the type list and shows a chooser.
        if ("找搬家".equals(houseKeepingType) || "找租房".equals(houseKeepingType)) {
            typeTextView.setText(houseKeepingType.replaceAll("找", ""));
        } else {
            typeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Load the house keeping service type.
                    new Thread(new LoadDataThread(INIT)).start();
                }
            });
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when validation fails; initializeArgs has already shown a toast
                // in that case. A passed-in record means update, otherwise create.
                if (initializeArgs()) {
                    if (houseKeeping != null) {
                        // Edit the house keeping.
                        new Thread(new LoadDataThread(EDIT)).start();
                    } else {
                        // Submit the house keeping.
                        new Thread(new LoadDataThread(SUBMIT)).start();
                    }
                }
            }
        });

        initializeView();
    }

    private void initializeView() {
        if (houseKeeping != null) {
            // Initialize the content for service type.(Editor mode)
            nameEditText.setText(houseKeeping.getVcRegister());
            telEditText.setText(houseKeeping.getVcTelNo());
            typeTextView.setText(houseKeeping.getVcType());
            memoEditText.setText(houseKeeping.getVcServeIntro());
            descEditText.setText(houseKeeping.getVcBriefIntro());
            pricEditText.setText(houseKeeping.getVcPriceInfo());
        }
    }

    /**
     * Returns false at the first failing check, after a toast: name empty after trimming, phone
     * empty, or phone rejected by SinoUtils.isMobileNO. Type, price, memo and description are
     * never checked and may be empty strings. Fields are assigned in order, so on failure the
     * later fields keep their previous values.
     */
    protected boolean initializeArgs() {
        // Initialize the member variables with layout stuff.

        name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        telNum = telEditText.getText().toString().trim();
        if (TextUtils.isEmpty(telNum)) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!SinoUtils.isMobileNO(telNum)) {
            Toast.makeText(this, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }

        type = typeTextView.getText().toString().trim();
        price = pricEditText.getText().toString().trim();
        memo = memoEditText.getText().toString().trim();
        describe = descEditText.getText().toString().trim();
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null response is treated as a network failure for all three request kinds; nothing
        // else happens and the screen stays open.
        JSONObject result = this.result.get("result");
        if (result == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (msg.what) {
            case INIT:
                JSONArray array = result.optJSONArray("objects");
                // A response without an "objects" array shows no chooser.
                if (array == null) {
                    break;
                }
                // The anonymous TypeToken subclass keeps the List<HouseKeepingServiceType> element
                // type so Gson can build typed elements from the JSON array text.
                TypeToken<List<HouseKeepingServiceType>> typeToken = new TypeToken<List<HouseKeepingServiceType>>() {
                };
                final List<HouseKeepingServiceType> list =
                        GsonHandler.getGson().fromJson(array.toString(), typeToken.getType());

                // Show the dialog.
                MessageDialogUtils.showMessageDialog(this, "请选择服务类型", list, new MessageDialogInterface<HouseKeepingServiceType>() {
                    @Override
                    public String getDataItem(HouseKeepingServiceType o) {
                        return o.getVcName();
                    }

                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same list that was shown, so the chosen item's name
                        // becomes the type later read by initializeArgs.
                        typeTextView.setText(list.get(position).getVcName());
                    }
                });

                break;

            case SUBMIT:
                String vcRes = result.optString("vcRes");
                Toast.makeText(this, vcRes, Toast.LENGTH_SHORT).show();
                int nRes = result.optInt("nRes");
                // The screen closes only when the server reports nRes 1; otherwise the server's
                // vcRes text is shown and the form stays for another try.
                if (nRes == 1) {
                    finish();
                }
                break;

            case EDIT:
                // Edit the house keeping.
                Toast.makeText(this, result.optString("objects"), Toast.LENGTH_SHORT).show();
                // Unlike submit, an edit response always closes the screen, whatever the returned
                // text.
                finish();
                break;
        }
    }

    /**
     * This is a thread to manage the data loading stuff
     */
    private class LoadDataThread implements Runnable {

        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            // Load the data from the server.
            switch (what) {
                case INIT:
                    result = HttpDataService.getServeList(houseKeepingType);
                    break;

                case SUBMIT:
                    // Create sends the category plus the form snapshot; edit omits the category
                    // and instead passes the existing record's id as a string.
                    result = HttpDataService.addHouseKeeping(houseKeepingType, type, memo, describe, price, name, telNum);
                    break;

                case EDIT:
                    // Edit the house keeping.
                    result = HttpDataService.editHouseKeeping(type, memo, describe, price, name,
                            telNum, String.valueOf(houseKeeping.getnId()));
                    break;
            }
            // Refresh handler.
            Message message = httpHandler.obtainMessage();
            message.what = what;
            // The result field is assigned before the message is sent, so the handler reads the
            // response this run stored.
            message.sendToTarget();
        }

    }

}
