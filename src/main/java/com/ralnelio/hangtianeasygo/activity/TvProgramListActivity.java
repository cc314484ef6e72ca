/*
 * Shows the TV program list. onCreate starts a background thread that calls dtvProgramInfo and
 * stores the response in the shared result field, then posts an empty message.
 * httpHandlerResultData reads the "result" object and parses its "objects" array with Gson into
 * TVProgram items, then sets a new TvProgramListAdapter on the list view. A single request is
 * made, so the message carries no request code.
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
import com.ralnelio.hangtianeasygo.adapter.TvProgramListAdapter;
import com.ralnelio.hangtianeasygo.bean.TVProgram;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 电视节目列表
 *
 */
@ViewInject(R.layout.activity_tv_program_list)
public class TvProgramListActivity extends BaseActivity {
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.package_listview)
    private ListView mListView;
    
    private TvProgramListAdapter tvProgramListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("电视节目");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fetch runs off the main thread because the HTTP call blocks.
        new Thread(new LoadDataThread()).start();
    }
    private class LoadDataThread implements Runnable{

        @Override
        public void run() {
            // The response is stored before the message is sent, so the handler sees it.
            result = HttpDataService.dtvProgramInfo();
            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null "result" means no usable response; only a toast is shown and the list stays
        // empty.
        JSONObject jsonObject = result.get("result");
        if(jsonObject == null){
            Toast.makeText(TvProgramListActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONArray objectArray = jsonObject.optJSONArray("objects");

        // The TypeToken keeps the generic element type, so Gson builds TVProgram objects rather
        // than maps.
        List<TVProgram> list = GsonHandler.getGson().fromJson(objectArray.toString(), new TypeToken<List<TVProgram>>(){}.getType());
        tvProgramListAdapter = new TvProgramListAdapter(TvProgramListActivity.this, list);
        mListView.setAdapter(tvProgramListAdapter);

    }
}
