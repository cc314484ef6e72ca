/*
 * Sets up the cart screen's title bar, with the title text and a back button that finishes the
 * activity; no other content is bound here.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.activity_shopping_trolley)
public class ShoppingTrolleyActivity extends BaseActivity{
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("购物车");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
