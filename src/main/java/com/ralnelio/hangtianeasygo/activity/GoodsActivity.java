/*
 * Shows the goods home screen: a grid of five fixed goods built from local drawables and names,
 * and an advertisement area filled from the server. A worker thread requests the advert images and
 * posts a message. httpHandlerResultData reads the shared result, turns its "objects" array into
 * picture entries with Gson and passes them to displayAdvertisements. The "分类" text in the top bar
 * opens the category screen.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.GoodsAdapter;
import com.ralnelio.hangtianeasygo.bean.Goods;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.sgrid.ScrollGridView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.goods)
public class GoodsActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_right_text)
    private TextView topRight;
    @ViewInject(R.id.goods_main_gridview)
    private ScrollGridView gridView;
    @ViewInject(R.id.advertisement)
    private RelativeLayout advertisement;

    private GoodsAdapter goodsAdapter;
    /**
     * Filled only from the fixed entries below; nothing from the server is added to it.
     */
    private List<Goods> goodsList;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBottomListener(R.id.goods_button);

        title.setText("商品");
        topRight.setText("分类");

        title.setVisibility(View.VISIBLE);

        topRight.setTextColor(Color.BLACK);
        topRight.setVisibility(View.VISIBLE);

        topRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsActivity.this,
                        GoodsSearchByTypeActivity.class);
                startActivity(intent);
            }
        });

        // The request starts before the grid is built. Its reply is handled later through the
        // message it posts, so the grid does not wait for the network.
        new Thread(new LoadDataThread()).start();

        goodsList = new ArrayList<Goods>();
        goodsList.add(new Goods(R.drawable.goods_0, "黑豆"));
        goodsList.add(new Goods(R.drawable.goods_1, "黄豆"));
        goodsList.add(new Goods(R.drawable.goods_2, "绿豆"));
        goodsList.add(new Goods(R.drawable.goods_3, "酒"));
        goodsList.add(new Goods(R.drawable.goods_5, "木耳"));

        goodsAdapter = new GoodsAdapter(this, R.layout.goods_item, goodsList);
        gridView.setAdapter(goodsAdapter);
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject jsonObject = result.get("result");
        if (jsonObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no "objects" array the method returns quietly and the advertisement area keeps
        // whatever it already shows.
        JSONArray jsonArray = jsonObject.optJSONArray("objects");
        if (jsonArray == null) {
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<PictureURI> type, which Gson
        // needs to build typed elements instead of generic maps.
        List<PictureURI> imgList = GsonHandler.getGson().fromJson(
                jsonArray.toString(), new TypeToken<List<PictureURI>>() {
                }.getType());

        displayAdvertisements(advertisement, imgList);
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            // The two arguments choose which set of images the server returns for this screen.
            result = HttpDataService.getImgs("掌上营业厅", "商品广告");

            // No what code is set, since this screen makes only one kind of request and the
            // handler does not switch on it.
            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }
    }
}
