/*
 * Goods category screen that only sets up its top bar: the left image closes the screen and the
 * right "购物车" text opens the shopping trolley.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.goods_detail)
public class GoodsDetailActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.topbar_right_text)
    private TextView topRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("商品分类");
        topRight.setText("购物车");

        title.setVisibility(View.VISIBLE);

        topRight.setTextColor(Color.BLACK);
        topLeft.setVisibility(View.VISIBLE);
        topRight.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap starts a new trolley screen and leaves this one on the back stack.
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailActivity.this,
                        ShoppingTrolleyActivity.class);
                startActivity(intent);
            }
        });

    }


}
