/*
 * Shows three property categories and forwards a tap to either a register screen or a list screen,
 * depending on the powerTroubleType and title passed in the launching intent. Each tile carries a
 * fixed nId. That id becomes the register screen's nId extra or, mapped through SinoUtils, the
 * list screen's vcJobKind.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.property_trouble)
public class PropertyTroubleActivity extends BaseActivity{

    /**
     * Decides submit or query mode for every tile; read once in onCreate from the intent's
     * Serializable extra.
     */
    private SinoUtils.PowerTroubleType powerTroubleType;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.property_public)
    private View publicLayout;
    @ViewInject(R.id.property_private)
    private View privateLayout;
    @ViewInject(R.id.property_youth_apartment)
    private View youthApartmentLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerTroubleType = (SinoUtils.PowerTroubleType) getIntent().getSerializableExtra("powerTroubleType");
        title.setText(getIntent().getStringExtra("title"));
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tile gets its own fixed id, passed on unchanged.
        publicLayout.setOnClickListener(getOnClickListener(7));
        privateLayout.setOnClickListener(getOnClickListener(6));
        youthApartmentLayout.setOnClickListener(getOnClickListener(8));
    }

    /**
     * Builds one listener per tile, capturing its nId. SUBMIT opens
     * PropertyTroubleRegisterActivity with that nId; QUERY opens PowerTroubleListActivity with the
     * job kind mapped from it. The extra must be set, because switching on a null enum throws
     * NullPointerException.
     */
    private View.OnClickListener getOnClickListener(final int nId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (powerTroubleType) {
                    case SUBMIT:
                        intent.setClass(PropertyTroubleActivity.this, PropertyTroubleRegisterActivity.class);
                        intent.putExtra("nId", nId);
                        break;
                    case QUERY:
                        intent.setClass(PropertyTroubleActivity.this, PowerTroubleListActivity.class);
                        intent.putExtra("vcJobKind", SinoUtils.PoweTrouble.getJobKind(nId));
                        break;
                }
                startActivity(intent);
            }
        };
    }
}
