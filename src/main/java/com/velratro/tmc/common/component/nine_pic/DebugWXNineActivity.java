package com.velratro.tmc.common.component.nine_pic;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The nine-picture grid demo of the debug menu: a plain page with its title.
 */
public class DebugWXNineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("仿微信九宫格");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
