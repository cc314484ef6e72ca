/*
 * Community news list with pull-to-refresh and load-more paging. Each request runs on a new
 * LoadDataThread. The thread stores the response in the shared result field and posts a message
 * whose what code is INIT, LOAD_MORE or DO_REFRESH. httpHandlerResultData then reads result and
 * either appends to dataList or replaces it. nPageNo is the shared page cursor: the listener bumps
 * it or resets it before starting a thread, and a failed load-more rolls it back.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.AreaNewsAdapter;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.xlist.XListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社区动态列表
 */
@ViewInject(R.layout.activity_area_news)
public class AreaNewsListActivity extends BaseActivity{

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.activity_area_news_list_view)
    private XListView areaNewsList;
    private AreaNewsAdapter areaNewsAdapter;

    /**
     * Message codes that tell httpHandlerResultData which kind of request produced the shared
     * result.
     */
    private static final int INIT = 0;
    private static final int LOAD_MORE = 1;
    private static final int DO_REFRESH = 2;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh and incremented before
     * a load-more starts.
     */
    private int nPageNo = 1;
    /**
     * Page size kept as a string for the request, then parsed back to 10 to decide whether another
     * page may exist.
     */
    private static final String QUERY_COUNT = "10";

    private List<PictureURI> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("社区动态");
        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        areaNewsList.setPullLoadEnable(true);
        areaNewsList.setPullRefreshEnable(true);
        areaNewsList.setXListViewListener(xListViewListener);
        // The first page is fetched off the main thread, and the list has no adapter until the
        // INIT reply arrives.
        new Thread(new LoadDataThread(INIT)).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject obj = result.get("result");
        // A missing result counts as a network failure. The refresh spinner is stopped, and a
        // failed load-more undoes its increment so the next try asks for the same page: if page 3
        // fails, nPageNo goes back to 2.
        if(obj == null){
            if(msg.what == DO_REFRESH) areaNewsList.stopRefresh();
            if(msg.what == LOAD_MORE) nPageNo--;
            Toast.makeText(this,"网络连接异常",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray array = obj.optJSONArray("objects");
        List<PictureURI> newDataList = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<PictureURI>>() {}.getType());
        switch(msg.what){
            case INIT:
                dataList.addAll(newDataList);
                areaNewsAdapter = new AreaNewsAdapter(this,dataList);
                areaNewsList.setAdapter(areaNewsAdapter);
                // Load-more stays enabled only when a full page came back. Ten items means more
                // may follow; seven items means this was the last page.
                areaNewsList.setPullLoadEnable(newDataList.size() == Integer.parseInt(QUERY_COUNT));
                break;
            case LOAD_MORE:
                dataList.addAll(newDataList);
                areaNewsAdapter.notifyDataSetChanged();
                areaNewsList.setPullLoadEnable(newDataList.size() == Integer.parseInt(QUERY_COUNT));
                break;
            case DO_REFRESH:
                areaNewsList.stopRefresh();
                // Refresh throws away the accumulated items, keeps only the new first page and
                // binds a new adapter to it.
                dataList = new ArrayList<>();
                dataList.addAll(newDataList);
                areaNewsAdapter = new AreaNewsAdapter(this,dataList);
                areaNewsList.setAdapter(areaNewsAdapter);
                areaNewsList.setPullLoadEnable(newDataList.size() == Integer.parseInt(QUERY_COUNT));
                break;
            default:
                areaNewsList.setPullLoadEnable(newDataList.size() == Integer.parseInt(QUERY_COUNT));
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
            // nPageNo is read here, after the listener has already changed it. result is written
            // on this worker thread and read later on the handler side.
            result = HttpDataService.getNews("掌上营业厅","区域动态",String.valueOf(nPageNo),QUERY_COUNT);
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
    }

    private XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh always restarts from the first page.
            nPageNo = 1;
            new Thread(new LoadDataThread(DO_REFRESH)).start();
        }

        @Override
        public void onLoadMore() {
            nPageNo++;
            new Thread(new LoadDataThread(LOAD_MORE)).start();
        }
    };
}
