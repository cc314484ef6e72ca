/*
 * Menu screen for business handling: five of its six entries open BusinessManagementDetailActivity
 * with an int "businessType" extra that picks which group of buttons that screen builds, and the
 * delay entry opens BroadbandDelayActivity directly. At the same time a background thread fetches
 * advertisement images, stores the reply in the inherited result field and sends an empty message
 * to httpHandler. httpHandlerResultData then parses the reply's "objects" array into PictureURI
 * items and passes them with the advertisement layout to displayAdvertisements.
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
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_business_management)
public class BusinessManagementActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.business_management_main_tel_management)
    private View telManage;
    @ViewInject(R.id.business_management_main_bbn_management)
    private View bbnManage;
    @ViewInject(R.id.business_management_main_tv_management)
    private View tvManage;
    @ViewInject(R.id.business_management_main_trouble_management)
    private View troubleManage;
    @ViewInject(R.id.business_management_main_delay_management)
    private View delayManage;
    @ViewInject(R.id.business_management_main_other_management)
    private View otherManage;
    @ViewInject(R.id.advertisement)
    private RelativeLayout advertisement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("业务办理");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        telManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessManagementActivity.this, BusinessManagementDetailActivity.class);
                // The value must match a branch in BusinessManagementDetailActivity.initialize: 1,
                // 2, 3, 4 and 6 are handled there, and 5 is never sent because the delay entry
                // opens its own screen.
                intent.putExtra("businessType", 1);
                startActivity(intent);
            }
        });

        bbnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessManagementActivity.this, BusinessManagementDetailActivity.class);
                intent.putExtra("businessType", 2);
                startActivity(intent);
            }
        });

        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessManagementActivity.this, BusinessManagementDetailActivity.class);
                intent.putExtra("businessType", 3);
                startActivity(intent);
            }
        });

        troubleManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessManagementActivity.this, BusinessManagementDetailActivity.class);
                intent.putExtra("businessType", 4);
                startActivity(intent);
            }
        });

        delayManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extra is needed; BroadbandDelayActivity loads its own data.
                Intent intent = new Intent(BusinessManagementActivity.this, BroadbandDelayActivity.class);
                startActivity(intent);
            }
        });

        otherManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessManagementActivity.this, BusinessManagementDetailActivity.class);
                intent.putExtra("businessType", 6);
                startActivity(intent);
            }
        });

        // The advert request starts only after every listener is set, so the menu works while it
        // loads.
        new Thread(new LoadDataThread()).start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // result holds the reply that LoadDataThread stored before sending its message; a missing
        // "result" object is shown as a network error.
        JSONObject resultObject = result.get("result");
        if (resultObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray array = resultObject.optJSONArray("objects");
        // A reply with no "objects" array leaves the advertisement area untouched.
        if (array == null) {
            return;
        }
        // The TypeToken keeps the generic List<PictureURI> type, which a plain class literal would
        // lose, so Gson builds one PictureURI per array element.
        List<PictureURI> imageList = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<PictureURI>>(){}.getType());
        displayAdvertisements(advertisement, imageList);
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            // The reply replaces result before the message is sent, so the handler sees this
            // reply.
            result = HttpDataService.getImgs("掌上营业厅", "首页广告");
            // obtainMessage() with no arguments leaves what at 0; the handler here never checks
            // it.
            httpHandler.obtainMessage().sendToTarget();
        }
    }
}
