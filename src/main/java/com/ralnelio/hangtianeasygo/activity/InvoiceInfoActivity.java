/*
 * Lists invoice numbers fetched from the server, either as the invoice view with printed and
 * not-printed tabs, or as a transaction record view with the tabs hidden. The launching intent's
 * "type" extra picks the mode and the first request; each tab click moves the underline, shows a
 * progress dialog and starts a new LoadDataThread with its flag. Every request stores its response
 * in the inherited result field and posts a message, and httpHandlerResultData turns the "objects"
 * array into InvoiceInfo rows for the list.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.InvoiceInfoAdapter;
import com.ralnelio.hangtianeasygo.bean.InvoiceInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(value = R.layout.activity_invoice_info)
public class InvoiceInfoActivity extends BaseActivity {

    // The constants for this page.
    private static final String NO_PRINTED = "0";
    /**
     * These string flags are sent unchanged as the getInvoiceNo argument: "0" not printed, "1"
     * printed, "2" transaction records.
     */
    private static final String PRINTED = "1";
    private static final String TRANSACTION_RECORD = "2";

    /**
     * The top bar for this page.
     */
    @ViewInject(R.id.title)
    private TextView title;

    /**
     * The top bar left button.
     */
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    /**
     * The no printed view.
     */
    @ViewInject(R.id.invoce_info_no_printed)
    private View noPrintedView;

    /**
     * The underline views mark the active tab; each tab's click handler shows its own line and
     * hides the other.
     */
    @ViewInject(R.id.invoce_info_no_printed_line)
    private TextView noPrintedLine;

    /**
     * The printed view.
     */
    @ViewInject(R.id.invoce_info_printed)
    private View printedView;

    @ViewInject(R.id.invoce_info_printed_line)
    private TextView printedLine;

    /**
     * The select view.
     */
    @ViewInject(R.id.invoce_info_select_layout)
    private View selectView;

    /**
     * The list view.
     */
    @ViewInject(R.id.invoce_info_list)
    private ListView infoList;

    // The parameter get from the intent.
    private SinoUtils.InvoiceInfoType invoiceInfoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra must be present: a null value makes the switch below throw
        // NullPointerException.
        invoiceInfoType = (SinoUtils.InvoiceInfoType) getIntent().getSerializableExtra("type");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        printedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printedLine.setVisibility(View.VISIBLE);
                noPrintedLine.setVisibility(View.GONE);

                // Launch the process dialog.
                DialogShow.showRoundProcessDialog(InvoiceInfoActivity.this);
                // Load the data thread.
                new Thread(new LoadDataThread(PRINTED)).start();
            }
        });

        noPrintedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noPrintedLine.setVisibility(View.VISIBLE);
                printedLine.setVisibility(View.GONE);

                // Launch the process dialog.
                DialogShow.showRoundProcessDialog(InvoiceInfoActivity.this);
                // Load the data thread.
                new Thread(new LoadDataThread(NO_PRINTED)).start();
            }
        });

        // The dialog is shown before the switch so it covers the initial load started there.
        DialogShow.showRoundProcessDialog(this);

        // Only INVOICE and TRANSACTION_RECORD are handled; for any other type no title is set and
        // no request starts.
        switch (invoiceInfoType) {
            case INVOICE:
                // The invoice info.
                title.setText("开票信息");

                // Load the data.
                new Thread(new LoadDataThread(NO_PRINTED)).start();
                break;

            // Transaction records use flag "2" and hide the tab bar, so neither tab can reload the
            // list with "0" or "1".
            case TRANSACTION_RECORD:
                title.setText("交易单号");

                // Hide the select view.
                selectView.setVisibility(View.GONE);

                // Load the data.
                new Thread(new LoadDataThread(TRANSACTION_RECORD)).start();
                break;
        }

    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject result = this.result.get("result");
        if (result == null) {
            // Toast the error message.
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every reply replaces the adapter with a new one built from this response, so after
        // switching tabs only the latest list is shown.
        JSONArray array = result.optJSONArray("objects");
        TypeToken<List<InvoiceInfo>> typeToken = new TypeToken<List<InvoiceInfo>>() {
        };
        List<InvoiceInfo> invoiceInfoList = GsonHandler.getGson().fromJson(array.toString(), typeToken.getType());

        // Set the adapter for the list view.
        infoList.setAdapter(new InvoiceInfoAdapter(this, invoiceInfoList));

        // An empty list still replaces the adapter, clearing rows from the previous tab, and then
        // shows a no-results toast.
        if (invoiceInfoList.size() == 0) {
            // No data toast.
            Toast.makeText(this, "未查询到相关信息", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Unlike loaders that tag their message, this one leaves Message.what unset, so the handler
     * treats every reply the same way regardless of tab.
     */
    private class LoadDataThread implements Runnable {

        // The flag for the printed or not printed.
        private String nPrinted;

        public LoadDataThread(String nPrinted) {
            this.nPrinted = nPrinted;
        }

        @Override
        public void run() {
            // Get the data from the server.
            result = HttpDataService.getInvoiceNo(nPrinted);

            Message message = httpHandler.obtainMessage();
            message.sendToTarget();

        }
    }

}
