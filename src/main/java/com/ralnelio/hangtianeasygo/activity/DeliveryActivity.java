/*
 * Tracks a parcel by order number and courier. Tapping the right-hand drawable of the company
 * field loads the courier list and shows it as a picker. Choosing a courier stores its number in
 * id and its name in the field. The search button requires both order and id, then fetches the
 * tracking reply. Both requests run in LoadDataThread, store the reply in the shared result field
 * and post a message whose what picks the branch in httpHandlerResultData.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.DeliveryCompany;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.xText.XTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快递查询
 *
 */
@ViewInject(R.layout.activity_delivery)
public class DeliveryActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img) // 左上，返回
    private View topLeft;
    @ViewInject(R.id.delivery_order)
    private EditText orderEditText;
    @ViewInject(R.id.delivery_company)
    private XTextView companyTextView;
    @ViewInject(R.id.delivery_search)
    private Button searchButton;
    @ViewInject(R.id.delivery_status)
    private TextView statusTextView;
    @ViewInject(R.id.delivery_data)
    private TextView dataTextView;

    /**
     * order is read from the text box on each search. id stays null until a courier is picked in
     * the dialog, and a null id blocks searching.
     */
    private String order; // 订单号
    private String id; // 快递公司id

    /**
     * Request codes carried in Message.what, which route the reply to the tracking branch or the
     * courier-list branch.
     */
    private static final int GET_DELIVERY = 0;
    private static final int GET_DELIVERY_COMPANY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("快递查询");
        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The courier list is fetched anew on every tap of the drawable, with no caching.
        companyTextView.setDrawableRightListener(new XTextView.DrawableRightListener() {

            @Override
            public void onDrawableRightClick(View view) {
                new Thread(new LoadDataThread(GET_DELIVERY_COMPANY)).start();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                order = orderEditText.getText().toString().trim();
                // The order is checked before the courier, so when both are missing only the order
                // toast appears.
                if (order == null || "".equals(order)) {
                    Toast.makeText(DeliveryActivity.this, "订单号不能为空", Toast.LENGTH_SHORT).show();
                    return ;
                }
                if (id == null || "".equals(id)) {
                    Toast.makeText(DeliveryActivity.this, "请选择快递公司", Toast.LENGTH_SHORT).show();
                    return ;
                }
                new Thread(new LoadDataThread(GET_DELIVERY)).start();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void httpHandlerResultData(Message msg) {
        // The base handling runs first, before the reply is read.
        super.httpHandlerResultData(msg);
        JSONObject jsonObject = result.get("result");
        if (jsonObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (msg.what) {
        case GET_DELIVERY:
            // status is an index into SinoUtils.DeliveryType.statusType. optInt gives 0 when the
            // field is absent, so that case shows the first label.
            String status = "<p>"
                    + "状态：" + SinoUtils.DeliveryType.statusType[jsonObject.optInt("status")]
                    + "</p>";
            String updateTime = "<p>"
                    + "更新时间：" + jsonObject.optString("updateTime")
                    + "</p>";
            // Status and update time are two <p> blocks rendered as HTML in one text view.
            statusTextView.setText(Html.fromHtml(status + updateTime));

            // 设置物流信息
            String text = "";
            // Each entry of data becomes one paragraph of time then content. An entry that is not
            // an object is logged and skipped, and the others still show.
            JSONArray array = jsonObject.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    // Html.fromHtml collapses ordinary spaces, so &nbsp; entities are used to keep
                    // a visible gap between time and content.
                    text += "<p>"
                            + object.optString("time")
                            + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                            + object.optString("content")
                            + "</p>";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            dataTextView.setText(Html.fromHtml(text));

            break;
        case GET_DELIVERY_COMPANY:
            JSONArray array2 = jsonObject.optJSONArray("objects");

            Gson gson = GsonHandler.getGson();
            // The final list is captured by the dialog callbacks, so item positions map straight
            // to the parsed companies.
            final List<DeliveryCompany> list = gson.fromJson(array2.toString(),
                    new TypeToken<List<DeliveryCompany>>() {
                    }.getType());

            MessageDialogUtils.showMessageDialog(this, "选择快递公司", list,
                    new MessageDialogInterface<DeliveryCompany>() {

                        @Override
                        public String getDataItem(DeliveryCompany t) {
                            return t.getVcName();
                        }

                        @Override
                        public void onItemClick(int which) {
                            // vcNo is what the tracking query sends; vcName is only for display.
                            id = list.get(which).getVcNo();
                            companyTextView.setText(list.get(which).getVcName());
                        }
                    });
            break;

        default:
            break;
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
            case GET_DELIVERY:
                // order and id are set on the UI thread before this thread starts, so the query
                // uses the values just validated.
                result = HttpDataService.getDelivery(order, id);
                break;
            case GET_DELIVERY_COMPANY:
                result = HttpDataService.getDeliveryCompany();
                break;

            default:
                break;
            }

            // what is copied so the handler knows which reply result holds.
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
    }
}
