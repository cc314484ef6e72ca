/*
 * Lists common telephone entries for a search passed in by intent. onCreate reads the search key
 * and type, then starts LoadDataThread. That thread calls the title or keyword query of
 * HttpDataService and stores the reply in the shared result field before posting a message.
 * httpHandlerResultData then turns the reply's "objects" array into CommonTelPhone items with Gson
 * and shows them through CommonTelDetailAdapter.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.CommonTelDetailAdapter;
import com.ralnelio.hangtianeasygo.bean.CommonTelPhone;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_common_tel_detail)
public class CommonTelListActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.activity_common_tel_list_view)
    private ListView telListView;

    private String searchKey;
    private SinoUtils.CommonTelSearchType searchType;
    private CommonTelDetailAdapter commonTelDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        searchKey = intent.getStringExtra("searchKey");
        // searchType arrives as a Serializable enum. TITLE and KEY pick different queries, while
        // the same searchKey string is sent in both cases.
        searchType = (SinoUtils.CommonTelSearchType) intent.getSerializableExtra("searchType");

        title.setText("常用电话");
        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new Thread(new LoadDataThread()).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject jsonObject = result.get("result");
        if (jsonObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        List<CommonTelPhone> mList;
        Gson gson = GsonHandler.getGson();

        // The array is turned back into a string because Gson parses JSON text here, and the
        // TypeToken keeps the List element type for it.
        JSONArray array = jsonObject.optJSONArray("objects");
        mList = gson.fromJson(array.toString(), new TypeToken<List<CommonTelPhone>>() {
        }.getType());

        // A fresh adapter is set on each reply, replacing any earlier list rather than appending
        // to it.
        commonTelDetailAdapter = new CommonTelDetailAdapter(this, mList);
        telListView.setAdapter(commonTelDetailAdapter);
    }

    private class LoadDataThread implements Runnable {
        @Override
        public void run() {
            // Any other search type leaves result as it was, so the handler then shows whatever
            // that field last held.
            switch (searchType) {
            case TITLE: // 通过title搜索
                result = HttpDataService.getCommonTel(searchKey);
                break;

            case KEY: // 通过key搜索
                result = HttpDataService.getCommonTelByKey(searchKey);
                break;

            default:
                break;
            }

            // No what is set, and the handler does not branch on it because only one request kind
            // exists here.
            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }
    }
}
