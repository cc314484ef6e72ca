/*
 * Lets the user register a fault report for the fault type passed in the "troubleType" intent
 * extra. On start it shows a progress dialog and fetches binding info in the background to prefill
 * the contact name, address, phone and fault number. Tapping the fault-type field fetches a list
 * of fault symptoms and shows a pick list. Submit validates every field, then posts the report.
 * Each LoadDataThread stores its response in the shared result field and posts a message carrying
 * its request code, and httpHandlerResultData reads result and branches on that code.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.TroubleTypeDetail;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 故障登记
 *
 */
@ViewInject(R.layout.trouble_business_detail)
public class TroubleBusinessActivity extends BaseActivity{

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.trouble_detail_user_name)
    private EditText userNameEditText;
    @ViewInject(R.id.trouble_detail_user_addr)
    private EditText userAddrEditText;
    @ViewInject(R.id.trouble_detail_user_tel)
    private EditText userTelEditText;
    @ViewInject(R.id.trouble_detail_trouble_number)
    private EditText troubleNumEditText;
    @ViewInject(R.id.trouble_detail_trouble_type)
    private EditText troubleTypeEditText;
    @ViewInject(R.id.trouble_detail_trouble_info)
    private EditText troubleInfoEditText;
    @ViewInject(R.id.trouble_detail_submit)
    private Button troubleSubmitButton;
    /**
     * 故障类型
     */
    private String troubleType;
    /**
     * 联系人
     */
    private String vcLinkMan;
    /**
     * 联系人电话
     */
    private String vcLinkTel;
    /**
     * 联系人地址
     */
    private String vcAddr;
    /**
     * 故障号码
     */
    private String vcNum;
    /**
     * 故障现象
     */
    private String vcFaultType;
    /**
     * 具体信息
     */
    private String vcContent;
    /**
     * Request codes: LoadDataThread uses them to pick the HTTP call and copies them into
     * Message.what so the result handler can tell the responses apart.
     */
    private static final int INIT = 0;
    private static final int SUBMIT = 1;
    private static final int GET_INFO = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same value serves as the page title, the dictionary key for the symptom list and the
        // type sent with the report.
        troubleType = getIntent().getStringExtra("troubleType");
        title.setText(troubleType);
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        troubleTypeEditText.setOnKeyListener(null);
        troubleTypeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each tap starts a new fetch, and each completed fetch opens its own pick dialog.
                new Thread(new LoadDataThread(INIT)).start();
            }
        });
        troubleSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is copied into fields only on tap, because canSubmit and the SUBMIT
                // request both read these fields rather than the views.
                vcAddr = userAddrEditText.getText().toString().trim();
                vcNum = troubleNumEditText.getText().toString().trim();
                vcLinkTel = userTelEditText.getText().toString().trim();
                vcLinkMan = userNameEditText.getText().toString().trim();
                vcContent = troubleInfoEditText.getText().toString().trim();
                vcFaultType = troubleTypeEditText.getText().toString().trim();
                if(canSubmit()){
                    new Thread(new LoadDataThread(SUBMIT)).start();
                }
            }
        });
        //显示进度
        DialogShow.showRoundProcessDialog(this);
        // GET_INFO runs once per creation to prefill the contact fields from the binding record.
        new Thread(new LoadDataThread(GET_INFO)).start();
    }

    /**
     * Performs the network call for one request code off the main thread, because HttpDataService
     * calls block.
     */
    private class LoadDataThread implements Runnable{
        private int what ;
        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            switch (what) {
            case INIT:
                result = HttpDataService.getSmDict(troubleType);
                break;
            case GET_INFO:
                // Every occurrence of "故障" is stripped before the lookup, so a type such as "宽带故障"
                // is queried as "宽带".
                result = HttpDataService.getBindInfo(troubleType.replaceAll("故障", ""));
                break;
            case SUBMIT:
                // Arguments follow faultReg's parameter order, with the client tag "Android" as
                // the last argument.
                result = HttpDataService.faultReg(troubleType, vcLinkMan, vcLinkTel, vcNum, vcAddr, vcFaultType, vcContent,"Android");
                break;
            default:
                break;
            }

            // The result is assigned before the message is posted, so the handler reads this
            // request's response; only what is set, and the payload travels through result.
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
    }
    /**
     * 判断当前数据是否可提交
     * @return 可提交返回true 否则返回false
     */
    private boolean canSubmit() {
        // Checks run in form order and stop at the first empty field, so the user sees one toast
        // at a time. A null value passes these checks, but the submit listener always stores
        // trimmed strings, so the values are never null there.
        if(vcLinkMan != null && "".equals(vcLinkMan)){
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(vcLinkTel != null && "".equals(vcLinkTel)){
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(vcAddr != null && "".equals(vcAddr)){
            Toast.makeText(this, "联系地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(vcNum != null && "".equals(vcNum)){
            Toast.makeText(this, "故障号码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(vcFaultType != null && "".equals(vcFaultType)){
            Toast.makeText(this, "请选择故障现象", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(vcContent != null && "".equals(vcContent)){
            Toast.makeText(this, "请描述故障", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * 初始化参数
     * @param objects
     */
    private void initializeArgs(JSONObject objects){
        // optString returns "" for a missing key, so an absent key clears the matching field
        // instead of leaving stale text.
        userNameEditText.setText(objects.optString("vcName"));
        userAddrEditText.setText(objects.optString("vcAddr"));
        userTelEditText.setText(objects.optString("vcLinkNo"));
        troubleNumEditText.setText(objects.optString("vcBindNo"));
    }

    @SuppressLint("NewApi")
    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null "result" shows the network error for every request code and drops the response.
        JSONObject jsonObject = result.get("result");
        if(jsonObject == null){
            Toast.makeText(TroubleBusinessActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // For INIT, "objects" is expected to be an array; GET_INFO reads the same key as an
        // object, where this lookup yields null.
        JSONArray objectArray = jsonObject.optJSONArray("objects");
        switch (msg.what) {
        case INIT:
            //解析数据
            final List<TroubleTypeDetail> list = GsonHandler.getGson().fromJson(objectArray == null ? "[]" : objectArray.toString(), new TypeToken<List<TroubleTypeDetail>>(){}.getType());
            MessageDialogUtils.showMessageDialog(this, "请选择故障现象", list, new MessageDialogInterface<TroubleTypeDetail>() {
                @Override
                public void onItemClick(int position) {
                    // The chosen symptom name is written into the field that submit later reads as
                    // vcFaultType.
                    troubleTypeEditText.setText(list.get(position).getVcName());
                }
                @Override
                public String getDataItem(TroubleTypeDetail data) {
                    
                    return data.getVcName();
                }
            });
            break;
        case GET_INFO:
            JSONObject bindInfo = jsonObject.optJSONObject("objects");
            if(bindInfo != null){
                initializeArgs(bindInfo);
            }
            break;
        case SUBMIT:
            // optInt gives 0 when nRes is absent, so only an explicit 1 counts as success;
            // otherwise the server's vcRes text is shown and the form stays open.
            int nRes = jsonObject.optInt("nRes");
            if(nRes != 1){
                Toast.makeText(TroubleBusinessActivity.this, jsonObject.optString("vcRes"), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(TroubleBusinessActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                this.finish();
            }
            break;
        default:
            break;
        }
    }
}
