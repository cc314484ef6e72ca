/*
 * Shows the user's basic information as a list. onCreate starts a background thread that calls
 * getInfo and stores the response in the shared result field, then posts an empty message.
 * httpHandlerResultData takes the "objects" value of the "result" object as JSON text and parses
 * it with Gson into UserInfo items. It then sets a new UserInfoAdapter on the list view.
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
import com.ralnelio.hangtianeasygo.adapter.UserInfoAdapter;
import com.ralnelio.hangtianeasygo.bean.UserInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 基本信息
 *
 */
@ViewInject(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity {
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.package_listview)
    private ListView mListView;
    private UserInfoAdapter userInfoAdapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("基本信息");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Loading runs off the main thread because getInfo performs a blocking HTTP call.
        new Thread(new LoadDataThread()).start();
    }
    private class LoadDataThread implements Runnable{

        @Override
        public void run() {
            // The response is stored before the message is sent, so the handler reads this
            // response.
            result = HttpDataService.getInfo();
            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null "result" only shows the network error toast, and the list stays empty.
        JSONObject jsonObject = result.get("result");
        if(jsonObject == null){
            Toast.makeText(UserInfoActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // optString gives the JSON text of the "objects" value, or "" when the key is absent, and
        // Gson then parses that text.
        String json = jsonObject.optString("objects");

        List<UserInfo> list = GsonHandler.getGson().fromJson(json, new TypeToken<List<UserInfo>>(){}.getType());
        userInfoAdapter = new UserInfoAdapter(UserInfoActivity.this, list);
        mListView.setAdapter(userInfoAdapter);

    }
}
