/*
 * Shows the repair worker's name and phone number from the PowerFault in the "powerFault" extra. A
 * call button dials that number and closes the screen.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.PowerFault;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.activity_power_contact_repair_man)
public class PowerContactRepairManActivity extends BaseActivity {
    @ViewInject(R.id.power_contact_repair_name)
    private TextView nameText;


    @ViewInject(R.id.power_contact_repair_tel)
    private TextView telText;


    @ViewInject(R.id.power_contact_repair_call)
    private TextView callText;
    // 家装隐患
    private PowerFault powerFault;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取数据
        powerFault = (PowerFault) getIntent().getSerializableExtra("powerFault");
        nameText.setText("维修人员姓名：" + powerFault.getVcUserName());
        telText.setText("维修人员电话：" + powerFault.getVcMobileTel());


        callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly instead of opening the dialer with the
                // number filled in; finish() then drops this screen.
                Intent _intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + powerFault.getVcMobileTel()));
                startActivity(_intent);
                finish();
            }
        });
    }


}
