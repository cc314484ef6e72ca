/*
 * Shows the vehicle tail-number driving restriction schedule: onCreate sets up the top bar and
 * starts a background thread that fetches the data through HttpDataService into the shared result
 * field, then signals httpHandler. httpHandlerResultData later reads that field, parses the
 * "objects" array into LimitLine items, and gives the whole list to the ListView and at most the
 * first four items to the GridView. Both adapters render a row the same way, each with its own
 * layout.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.LimitLine;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_limit_line)
public class LimitLineActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.limit_line_grid_view)
    private GridView gridView;
    @ViewInject(R.id.limit_line_list_view)
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("车辆尾号限行");
        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loading runs off the main thread; the results are bound to the views only after the
        // handler message arrives.
        new Thread(new LoadDataThread()).start();
    }

    private class LoadDataThread implements Runnable {
        @Override
        public void run() {
            // Stores the response in the inherited result field instead of passing it in the
            // message. The handler side reads it from there, so the assignment must come before
            // the message is sent.
            result = HttpDataService.getLicenceInfo();
            httpHandler.obtainMessage().sendToTarget();
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject resultObj = result.get("result");
        // A missing "result" object is treated as a network failure, and both views keep no
        // adapter.
        if (resultObj == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray  array = resultObj.optJSONArray("objects");
        List<LimitLine> list = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<LimitLine>>() {}.getType());
        listView.setAdapter(new ListViewAdapter(this, list));
        // The grid shows a preview of the first entries only. For example, seven entries give the
        // grid items 0–3, two entries give it both, and an empty list leaves it empty. subList
        // returns a view over the same list the ListView adapter uses.
        gridView.setAdapter(new GridViewAdapter(this, list.subList(0, Math.min(4, list.size()))));
    }

    /**
     * Adapts the full parsed list for the ListView. Item ids are simply the positions.
     */
    private class ListViewAdapter extends BaseAdapter {
        private List<LimitLine> list;
        private Context context;

        public ListViewAdapter(Context context, List<LimitLine> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LimitLine line = list.get(position);
            // Inflates a fresh row on every call and ignores convertView. The lint suppressions
            // above cover this and the null parent.
            View root = LayoutInflater.from(context).inflate(R.layout.limit_line_list_item, null);
            TextView dateTextView = root.findViewById(R.id.limit_line_item_date);
            TextView statusTextView = root.findViewById(R.id.limit_line_item_status);

            String date = line.getWeek();
            // Assumes the list is in day order from the server. Position 0 becomes "today (week)",
            // position 1 becomes "tomorrow (week)", and later positions show the bare week text.
            switch (position) {
                case 0:
                    date = "今天（" + date + "）";
                    break;
                case 1:
                    date = "明天（" + date + "）";
                    break;
            }

            dateTextView.setText(date);
            statusTextView.setText(line.getStatus());
            return root;
        }
    }

    /**
     * Same binding as ListViewAdapter but with the grid item layout. It receives the truncated
     * sublist of at most four entries.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<LimitLine> list;
        private Context context;

        public GridViewAdapter(Context context, List<LimitLine>list){
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"}) @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LimitLine line = list.get(position);
            View root = LayoutInflater.from(context).inflate(R.layout.limit_line_grid_item, null);
            TextView dateTextView = root.findViewById(R.id.limit_line_item_date);
            TextView statusTextView = root.findViewById(R.id.limit_line_item_status);

            String date = line.getWeek();
            // Uses the same labels as the list, so grid cell 0 and list row 0 both read as today.
            switch (position) {
                case 0:
                    date = "今天（"+date+"）";
                    break;
                case 1:
                    date = "明天（"+date+"）";
                    break;
            }

            dateTextView.setText(date);
            statusTextView.setText(line.getStatus());
            return root;
        }
    }
}
