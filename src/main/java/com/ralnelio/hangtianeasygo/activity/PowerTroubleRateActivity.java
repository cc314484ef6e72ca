/*
 * Lets the user rate the handling of a fault with one to five stars and an optional comment, then
 * submits the rating for the fault id passed in the intent. Tapping a star sets nSurvey. Submit
 * checks that a star was picked and starts a LoadDataThread, which sends the id, rating and text,
 * stores the reply in the shared result field and posts to httpHandler. httpHandlerResultData then
 * shows the server message and closes the screen on success.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject(R.layout.activity_power_trouble_rate)
public class PowerTroubleRateActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.power_trouble_rate_submit)
    private Button submitButton;
    @ViewInject(R.id.power_trouble_rate_edit)
    private EditText editText;

    /**
     * Star images in display order; index i stands for rating i + 1.
     */
    private ImageView[] imageViews;
    private final int SIZE = 5;

    /**
     * vcSurvey is the trimmed comment text, nSurvey the chosen star count (0 until a star is
     * tapped), and nId the fault id from the intent (0 if absent).
     */
    private String vcSurvey;
    private int nSurvey;
    private int nId;

    /**
     * Only the array is allocated here; its five views are looked up and stored in onCreate.
     */
    public PowerTroubleRateActivity() {
        imageViews = new ImageView[SIZE];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        nId = intent.getIntExtra("nId", 0);
        title.setText("评价");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageViews[0] = findViewById(R.id.power_trouble_rate_img1);
        imageViews[1] = findViewById(R.id.power_trouble_rate_img2);
        imageViews[2] = findViewById(R.id.power_trouble_rate_img3);
        imageViews[3] = findViewById(R.id.power_trouble_rate_img4);
        imageViews[4] = findViewById(R.id.power_trouble_rate_img5);

        for (int i = 0; i < SIZE; i++) {
            // A final per-star copy, so each listener keeps its own rating rather than the loop
            // counter.
            final int rating = i + 1;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PowerTroubleRateActivity.this.nSurvey = rating;
                    // Fills stars up to the rating and empties the rest: tapping the third star
                    // sets nSurvey to 3, fills stars 0 to 2 and empties stars 3 and 4.
                    for (int j = 0; j < rating; j++) {
                        imageViews[j].setImageResource(R.drawable.star_full);
                    }
                    for (int j = rating; j < SIZE; j++) {
                        imageViews[j].setImageResource(R.drawable.star_empty);
                    }
                }
            });
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PowerTroubleRateActivity.this.initializeARGS()) {
                    new Thread(new LoadDataThread()).start();
                }
            }
        });
    }

    /**
     * Captures the comment and blocks submission until a rating is chosen; an empty comment is
     * allowed.
     */
    private boolean initializeARGS() {
        vcSurvey = editText.getText().toString().trim();
        if (nSurvey == 0) {
            Toast.makeText(PowerTroubleRateActivity.this, "请为工作人员评价星级", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject jobsResult = result.get("result");
        if (jobsResult == null) {
            Toast.makeText(PowerTroubleRateActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object = jobsResult.optJSONObject("objects");
        Toast.makeText(PowerTroubleRateActivity.this, object.optString("vcRes"), Toast.LENGTH_SHORT).show();
        // Only an nRes of 1 closes the screen; otherwise the user stays on it and can submit
        // again.
        int nRes = object.optInt("nRes", 0);
        if (1 == nRes) {
            finish();
        }
    }

    private class LoadDataThread implements Runnable {
        @Override
        public void run() {
            // The id, the rating and the comment are all sent as strings.
            PowerTroubleRateActivity.this.result = HttpDataService.powerSurvey(String.valueOf(nId), String.valueOf(nSurvey), vcSurvey);
            // The message's what is left at its default, since this screen's handler does not
            // check it.
            PowerTroubleRateActivity.this.httpHandler.obtainMessage().sendToTarget();
        }
    }
}
