package com.velratro.tmc.livinglaw;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The order-status content demo of the debug menu: a plain page with its title.
 */
public class DebugLivingShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("创建订单状态页ToC内容");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
