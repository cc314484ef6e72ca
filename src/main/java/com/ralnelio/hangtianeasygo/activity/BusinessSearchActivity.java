/*
 * Shows the business query menu: a title bar with a back button, seven entry views that each open
 * a query screen, and an advertisement area filled from the network. Five entries open
 * BusinessSearchDetailActivity with a businessType extra naming the kind of record, and two open
 * TeleDetailsActivity with a searchType extra. onCreate wires every listener and then starts
 * LoadDataThread. That thread stores the advertisement response in the inherited result map and
 * sends a message through httpHandler. httpHandlerResultData reads the same map and passes the
 * parsed picture list to displayAdvertisements.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:业务查询. 电话业务,宽带业务,电话缴费,电视业务,故障业务
 */
@ViewInject(R.layout.activity_business_search)
public class BusinessSearchActivity extends BaseActivity {

    /**
     * The back arrow and title come from the shared top bar; both are made visible in onCreate.
     */
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;

    /**
     * Container that displayAdvertisements fills with the pictures parsed from the response.
     */
    @ViewInject(R.id.advertisement)
    private RelativeLayout advertisement;

    /**
     * Each of the four business entries below, and the payment record entry, opens the same detail
     * screen with a different businessType.
     */
    @ViewInject(R.id.business_search_tel)
    private View telBusiness;
    @ViewInject(R.id.business_search_net)
    private View netBusiness;
    @ViewInject(R.id.business_search_tv)
    private View tvBusiness;

    @ViewInject(R.id.business_search_trouble)
    private View troubleBusiness;
    @ViewInject(R.id.business_search_net_log)
    private View netDetailLog;
    @ViewInject(R.id.business_search_tel_log)
    private View telDetailLog;
    @ViewInject(R.id.business_search_tel_pay_log)
    private View telPayLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("业务查询");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both detail-log entries open TeleDetailsActivity and differ only in the searchType
        // string they pass.
        telDetailLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessSearchActivity.this, TeleDetailsActivity.class);
                intent.putExtra("searchType", "电话");
                startActivity(intent);
            }
        });
        netDetailLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessSearchActivity.this, TeleDetailsActivity.class);
                intent.putExtra("searchType", "上网");
                startActivity(intent);
            }
        });
        telPayLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BusinessSearchDetailActivity compares businessType against these exact literals,
                // both to pick the request and to pick the list adapter. A value changed here must
                // change there too, or no request branch matches.
                Intent intent = new Intent(BusinessSearchActivity.this, BusinessSearchDetailActivity.class);
                intent.putExtra("businessType", "电话缴费");
                startActivity(intent);
            }
        });
        telBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessSearchActivity.this, BusinessSearchDetailActivity.class);
                intent.putExtra("businessType", "电话业务");
                startActivity(intent);
            }
        });
        netBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessSearchActivity.this, BusinessSearchDetailActivity.class);
                intent.putExtra("businessType", "宽带业务");
                startActivity(intent);
            }
        });
        tvBusiness.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessSearchActivity.this, BusinessSearchDetailActivity.class);
                intent.putExtra("businessType", "电视业务");
                startActivity(intent);
            }
        });
        troubleBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessSearchActivity.this, BusinessSearchDetailActivity.class);
                intent.putExtra("businessType", "故障业务");
                startActivity(intent);
            }
        });

        // The request runs on a new thread, so onCreate returns without waiting for it. It runs
        // once per creation of the activity.
        new Thread(new LoadDataThread()).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // this.result is the map LoadDataThread assigned. A missing "result" entry is treated as a
        // network failure and shown as a toast.
        JSONObject result = this.result.get("result");
        if (result == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // A response with no "objects" array returns quietly and leaves the advertisement area as
        // it was.
        JSONArray advert = result.optJSONArray("objects");
        if (advert == null) {
            return;
        }
        Gson gosn = GsonHandler.getGson();
        // The anonymous TypeToken subclass carries the full generic type List<PictureURI>, so Gson
        // builds PictureURI elements instead of plain maps.
        List<PictureURI> piclist = gosn.fromJson(advert.toString(),
                new TypeToken<List<PictureURI>>() {
                }.getType());
        displayAdvertisements(advertisement, piclist);
    }

    private class LoadDataThread implements Runnable {
        @Override
        public void run() {
            // The shared result field is assigned before the message is sent, so whatever handles
            // the message reads this response.
            result = HttpDataService.getImgs("掌上营业厅", "首页广告");
            httpHandler.obtainMessage().sendToTarget();
        }
    }


}
