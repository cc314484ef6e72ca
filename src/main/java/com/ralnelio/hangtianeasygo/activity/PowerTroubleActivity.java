/*
 * Menu of five household trouble categories whose rows each open a follow-up screen chosen by the
 * PowerTroubleType in the "powerTroubleType" extra. Each row's listener holds a fixed category id.
 * That id is sent either to the repair form or, converted by SinoUtils.PoweTrouble.getJobKind, to
 * the progress list.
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

@ViewInject(R.layout.activity_power_trouble)
public class PowerTroubleActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.title)
    private TextView title;


    @ViewInject(R.id.power_trouble_water)
    private View waterLayout;


    @ViewInject(R.id.power_trouble_warm)
    private View warmLayout;

    @ViewInject(R.id.power_trouble_electric)
    private View electricLayout;

    @ViewInject(R.id.power_trouble_floor)
    private View floorLayout;

    @ViewInject(R.id.power_trouble_gas)
    private View gasLayout;

    /**
     * Read once in onCreate and checked on every click, so the same rows serve both the submit
     * flow and the query flow.
     */
    private SinoUtils.PowerTroubleType powerTroubleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取故障处理类型
        powerTroubleType = (SinoUtils.PowerTroubleType) getIntent().getSerializableExtra("powerTroubleType");
        title.setText(getIntent().getStringExtra("title"));
        title.setVisibility(View.VISIBLE);

        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerTroubleActivity.this.finish();
            }
        });

        // Category ids by row: water 1, warm 2, electric 3, gas 4, floor 5; the gas row gets 4
        // even though the floor field is declared before it.
        waterLayout.setOnClickListener(getOnClickListener(1));
        warmLayout.setOnClickListener(getOnClickListener(2));
        electricLayout.setOnClickListener(getOnClickListener(3));
        gasLayout.setOnClickListener(getOnClickListener(4));
        floorLayout.setOnClickListener(getOnClickListener(5));
    }


    /**
     * Builds a listener that captures nId; the submit flow passes the id itself as the integer
     * "nId", while the query flow passes the job kind that getJobKind returns for it.
     */
    private View.OnClickListener getOnClickListener(final int nId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (powerTroubleType) {
                    // SUBMIT opens the registration form; QUERY opens the list filtered by job
                    // kind.
                    case SUBMIT:
                        // 故障报修
                        intent.setClass(PowerTroubleActivity.this, PowerTroubleRegisterActivity.class);
                        intent.putExtra("nId", nId);
                        break;
                    case QUERY:
                        // 进度查询
                        intent.setClass(PowerTroubleActivity.this, PowerTroubleListActivity.class);
                        intent.putExtra("vcJobKind", SinoUtils.PoweTrouble.getJobKind(nId));
                        break;
                    default:
                        break;
                }
                startActivity(intent);
            }
        };
    }


}
