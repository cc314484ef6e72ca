package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.JokeListAdapter;
import com.ralnelio.hangtianeasygo.bean.JokeInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.xlist.XListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(value = R.layout.activity_joke_list)
public class JokeListActivity extends BaseActivity {

    // Private constants for this page.
    private static final String QUERY_COUNT = "20";
    // The http result handler defines.
    private static final int INIT = 0;
    private static final int LOAD_MORE = 1;
    private static final int DO_REFRESH = 2;

    /**
     * The list view.
     */
    @ViewInject(R.id.activity_joke_list_view)
    private XListView mListView;

    /**
     * The top bar layout.
     */
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    // The adapter of the joke list view.
    private JokeListAdapter jokeListAdapter;

    // The page number for this activity.
    private int page = 1;

    // The data list for the adapter.
    private List<JokeInfo> dataList = new ArrayList<JokeInfo>();

    // The list view listener.
    private XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // Initialize the page.
            page = 1;
            new Thread(new LoadDataThread(DO_REFRESH)).start();
        }

        @Override
        public void onLoadMore() {
            // Load the first page again if the initial load has not succeeded.
            if (jokeListAdapter == null) {
                page = 1;
                new Thread(new LoadDataThread(INIT)).start();
                return;
            }
            // Add page.
            page += 1;
            new Thread(new LoadDataThread(LOAD_MORE)).start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("笑话大全");
        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Open the pull to load more and pull to refresh;
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        // Set the listener for the list view.
        mListView.setXListViewListener(xListViewListener);

        // Load the default data(init data) from server.
        new Thread(new LoadDataThread(INIT)).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject result = this.result.get("result");
        if (result == null) {
            if (msg.what == DO_REFRESH) mListView.stopRefresh();
            if (msg.what == LOAD_MORE) page--;
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parse the result.
        JSONArray array = result.optJSONObject("showapi_res_body").optJSONArray("contentlist");
        TypeToken<List<JokeInfo>> typeToken = new TypeToken<List<JokeInfo>>() {
        };
        List<JokeInfo> jokeInfoList = GsonHandler.getGson().fromJson(array.toString(), typeToken.getType());

        switch (msg.what) {
            case INIT:
                // Appends to the still-empty list and attaches the adapter once.
                dataList.addAll(jokeInfoList);
                jokeListAdapter = new JokeListAdapter(this, dataList);
                mListView.setAdapter(jokeListAdapter);
                // A reply of exactly QUERY_COUNT items keeps load-more enabled. For example, 20
                // items keeps it on and 13 turns it off.
                mListView.setPullLoadEnable(jokeInfoList.size() == Integer.parseInt(QUERY_COUNT) ? true : false);
                break;

            case LOAD_MORE:
                dataList.addAll(jokeInfoList);
                jokeListAdapter.notifyDataSetChanged();
                // Stop load more.(the jokeInfoList's size less than the QUERY_COUNT, no more data, disable the load more)
                mListView.setPullLoadEnable(jokeInfoList.size() == Integer.parseInt(QUERY_COUNT) ? true : false);
                break;

            case DO_REFRESH:
                // Stop refreshing first.
                mListView.stopRefresh();
                // Initialize the data list to refresh.
                dataList = new ArrayList<JokeInfo>();
                dataList.addAll(jokeInfoList);
                jokeListAdapter = new JokeListAdapter(this, dataList);
                mListView.setAdapter(jokeListAdapter);
                mListView.setPullLoadEnable(jokeInfoList.size() == Integer.parseInt(QUERY_COUNT) ? true : false);
                break;

            default:
                // Stop load more.(the jokeInfoList's size less than the QUERY_COUNT, no more data, disable the load more)
                mListView.setPullLoadEnable(jokeInfoList.size() == Integer.parseInt(QUERY_COUNT) ? true : false);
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
            // Load the data.(init, load more, refresh)
            result = HttpDataService.getJoke(String.valueOf(page));

            // Refresh handler.
            Message message = httpHandler.obtainMessage();
            message.what = what;
            message.sendToTarget();
        }
    }

}
