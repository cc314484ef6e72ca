/*
 * Category screen that shows a fixed grid of five goods, built from local drawables and names,
 * with the service_query_item row layout. A worker thread calls dtvProgramInfo and posts a
 * message. httpHandlerResultData only checks the shared result for a missing reply, so the grid
 * looks the same whatever the server returns.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.GoodsSearchAdatper;
import com.ralnelio.hangtianeasygo.bean.Goods;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.sgrid.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@ViewInject(R.layout.goods_search_by_type)
public class GoodsSearchByTypeActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.goods_search_by_type_grid_view)
    private ScrollGridView gridView;

    private GoodsSearchAdatper goodsSearchAdatper;
    private List<Goods> goodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("商品分类");

        title.setVisibility(View.VISIBLE);

        topLeft.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The call runs off the main thread; the grid below is built at once and does not wait for
        // it.
        new Thread(new LoadDataThread()).start();
        goodsList = new ArrayList<Goods>();
        goodsList.add(new Goods(R.drawable.goods_0, "黑豆"));
        goodsList.add(new Goods(R.drawable.goods_1, "黄豆"));
        goodsList.add(new Goods(R.drawable.goods_2, "绿豆"));
        goodsList.add(new Goods(R.drawable.goods_3, "酒"));
        goodsList.add(new Goods(R.drawable.goods_5, "木耳"));

        // This grid reuses the service_query_item row layout instead of goods_item.
        goodsSearchAdatper = new GoodsSearchAdatper(this, R.layout.service_query_item, goodsList);
        gridView.setAdapter(goodsSearchAdatper);
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null result gives the network-error toast; a non-null reply is not read further, and
        // the screen stays as onCreate built it.
        JSONObject jsonObject = result.get("result");
        if (jsonObject == null) {
            Toast.makeText(GoodsSearchByTypeActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            result = HttpDataService.dtvProgramInfo();

            // The message carries no what code because there is only one request.
            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }

    }
}
