/*
 * Shows the power fault reports for the job kind passed in the intent. The user can switch between
 * the finished and unfinished tabs, and can delete an entry by long-pressing it. Every load or
 * delete first shows a progress dialog, then starts a LoadDataThread. That thread stores the
 * server reply in the shared result field and posts a message whose what code tells
 * httpHandlerResultData whether to rebuild the list or apply a deletion.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.adapter.PowerFaultAdapter;
import com.ralnelio.hangtianeasygo.bean.PowerFault;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.power_trouble_list)
public class PowerTroubleListActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.power_trouble_list)
    private ListView listView;
    @ViewInject(R.id.power_trouble_list_unfinish)
    private View unFinishView;
    @ViewInject(R.id.power_trouble_list_unfinish_line)
    private TextView unFinishLine;
    @ViewInject(R.id.power_trouble_list_finish)
    private View finishView;
    @ViewInject(R.id.power_trouble_list_finish_line)
    private TextView finishLine;

    private PowerFaultAdapter powerFaultAdapter;
    private List<PowerFault> powerFaultList;
    /**
     * Item chosen by the last long press. The DELETE request reads its id, and the DELETE reply
     * removes it from the list, so it must stay set until that reply arrives.
     */
    private PowerFault deletePowerFault;
    /**
     * Job kind from the launching intent, sent unchanged with every list query.
     */
    private String vcJobKind;
    // 1 = finished, 0 = unfinished
    private int nStates;

    /**
     * Request codes are passed to LoadDataThread to pick the server call, then come back as
     * Message.what to pick how the reply is handled.
     */
    private static final int INIT = 0;
    private static final int DELETE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vcJobKind = getIntent().getStringExtra("vcJobKind");

        title.setText("故障申报");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tab handlers set nStates before starting the thread, because the thread reads it
        // when building the query; the underline views mark which tab is active.
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nStates = 1;
                finishLine.setVisibility(View.VISIBLE);
                unFinishLine.setVisibility(View.GONE);
                DialogShow.showRoundProcessDialog(PowerTroubleListActivity.this);
                new Thread(new LoadDataThread(INIT)).start();
            }
        });

        unFinishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nStates = 0;
                unFinishLine.setVisibility(View.VISIBLE);
                finishLine.setVisibility(View.GONE);
                DialogShow.showRoundProcessDialog(PowerTroubleListActivity.this);
                new Thread(new LoadDataThread(INIT)).start();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes powerFaultList, which is the same list object handed to the
                // adapter.
                deletePowerFault = powerFaultList.get(position);

                ConfirmInterface confirmInterface = new ConfirmInterface() {
                    @Override
                    public void onOkButton() {
                        DialogShow.showRoundProcessDialog(PowerTroubleListActivity.this);
                        new Thread(new LoadDataThread(DELETE)).start();
                    }

                    @Override
                    public void onCancelButton() {
                    }
                };
                confirmAction("确定删除该项么？", "删除", "取消", confirmInterface);
                return false;
            }
        });

        // The first load runs with nStates still at its default of 0.
        DialogShow.showRoundProcessDialog(PowerTroubleListActivity.this);
        new Thread(new LoadDataThread(INIT)).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // The worker thread filled result; a missing "result" entry is reported as a connection
        // error and leaves the list unchanged.
        JSONObject resultJson = result.get("result");
        if (resultJson == null) {
            Toast.makeText(PowerTroubleListActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (msg.what) {
            case INIT:
                JSONArray objects = resultJson.optJSONArray("objects");
                // Replaces the list with a freshly parsed one and builds a new adapter, so earlier
                // items and the previous adapter are dropped.
                powerFaultList = GsonHandler.getGson().fromJson(objects.toString(), new TypeToken<List<PowerFault>>() {
                }.getType());
                powerFaultAdapter = new PowerFaultAdapter(PowerTroubleListActivity.this, powerFaultList);
                listView.setAdapter(powerFaultAdapter);
                if (powerFaultList.size() == 0) {
                    Toast.makeText(PowerTroubleListActivity.this, "没有查询到相关信息", Toast.LENGTH_SHORT).show();
                }
                break;
            case DELETE:
                JSONObject object = resultJson.optJSONObject("objects");
                Toast.makeText(PowerTroubleListActivity.this, object.optString("vcRes"), Toast.LENGTH_SHORT).show();
                // Only an nRes of 1 counts as success, and a missing key reads as 0, so the item
                // stays listed; the vcRes text is shown either way.
                int nRes = object.optInt("nRes", 0);
                if (1 == nRes) {
                    // Removing from the adapter's own list and then notifying refreshes the rows
                    // without another query.
                    powerFaultList.remove(deletePowerFault);
                    powerFaultAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Runs one server call off the UI thread, chosen by what; any other code makes no call but
     * still posts a message.
     */
    private class LoadDataThread implements Runnable {

        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            switch (what) {
                case INIT:
                    // nStates is sent as its decimal string, e.g. 1 becomes "1".
                    PowerTroubleListActivity.this.result = HttpDataService.getPowerFault(vcJobKind, String.valueOf(nStates));
                    break;
                case DELETE:
                    PowerTroubleListActivity.this.result = HttpDataService.delPowerFault(String.valueOf(deletePowerFault.getnId()));
                    break;
                default:
                    break;
            }
            // Message.what carries the request code back so httpHandlerResultData knows how to
            // read result.
            Message message = httpHandler.obtainMessage();
            message.what = what;
            message.sendToTarget();
        }
    }
}
