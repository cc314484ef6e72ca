/*
 * Collects a vehicle request (car type, passenger count, purpose and remarks) and forwards it to
 * ChoosePlaceActivity. The user info in the "checkUserJSON" extra decides what is shown. When boss
 * is 1, a radio group switches between the 保障用车 and 社会化用车 lists of car types and car numbers. For
 * any other value, the group is hidden and only the 社会化用车 lists are used. initView rebuilds the
 * options and resets every choice on each radio change. The page is registered with EventBus and
 * closes itself when a FINISH_ACTIVITY message arrives.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.LeftCarsAdapter;
import com.ralnelio.hangtianeasygo.bean.CheckUserInfo;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@ViewInject(R.layout.activity_usecars)
public class UseCarsActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.rd_group)
    private RadioGroup rdGroup;

    /**
     * Options for the car-type picker; it is replaced on each initView, so it always matches the
     * current radio choice.
     */
    private List<String> carTypes;
    @ViewInject(R.id.tv_cartype)
    private TextView tvCartype;
    @ViewInject(R.id.tv_peoplecount)
    private TextView tvPeopleCount;
    @ViewInject(R.id.tv_purpose)
    private TextView tvPurpose;
    @ViewInject(R.id.btn_next)
    private Button btNnext;
    @ViewInject(R.id.lv_view)
    private ListView rl_view;
    private InputMethodManager imm;
    @ViewInject(R.id.et_remarks)
    private EditText et_remarks;
    /**
     * Passenger-count options "1" to "10", filled once in onCreate.
     */
    private List<String> peopleCount = new ArrayList<>();
    @ViewInject(R.id.rb_ensure_car)
    private RadioButton ensureCar;
    @ViewInject(R.id.rb_social_car)
    private RadioButton rbSocialCar;
    @ViewInject(R.id.rl_car_type)
    private RelativeLayout rlCarType;
    @ViewInject(R.id.rl_peoplecount)
    private RelativeLayout rlPeoplecount;
    private CheckUserInfo checkUserInfo;
    private LeftCarsAdapter leftAdapter;
    /**
     * Car category sent to the next page; onCreate sets it, and initView changes it only for boss
     * users.
     */
    private String vcCarBelong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();

        String checkUserJSON = getIntent().getStringExtra("checkUserJSON");
        // Every later step reads checkUserInfo, so this parse must succeed before initView runs.
        checkUserInfo = new Gson().fromJson(checkUserJSON, CheckUserInfo.class);

        for (int i = 1; i <=10 ; i++) {
            peopleCount.add(i+"");
        }

        // Registration is paired with unregister in onDestroy, so a closed page stops receiving
        // finish events.
        EventBus.getDefault().register(this);

        // Any boss value other than 1 is treated as a social-use user, and that user never sees
        // the radio group.
        if(checkUserInfo.boss != 1){
            vcCarBelong = "社会化用车";
            rdGroup.setVisibility(View.GONE);
        }else {
            vcCarBelong = "保障用车";
        }

        initView();

        rlPeoplecount.setOnClickListener(this);
        rlCarType.setOnClickListener(this);
        btNnext.setOnClickListener(this);
        tvPurpose.setOnClickListener(this);

        // The hint is moved into the tag on focus and restored from the tag on blur. Gaining focus
        // must happen first, because the tag is empty until then.
        et_remarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText et = ((EditText) v);
                if (!hasFocus) {
                    et.setHint(et.getTag().toString());
                } else {
                    et.setTag(et.getHint().toString());
                    et.setHint("");
                }
            }
        });

        rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Switching category rebuilds the lists and clears all earlier selections, since
                // they may not exist in the new category.
                initView();
            }
        });

    }

    private void initView() {
        // The adapter is created once with the social car numbers; later calls only swap its data
        // through setData.
        if(leftAdapter == null){
            leftAdapter = new LeftCarsAdapter(UseCarsActivity.this, checkUserInfo.objects.carNum_sh);
            rl_view.setAdapter(leftAdapter);
        }
        // A fresh list is built on each call, so types from the previous category do not linger.
        carTypes = new ArrayList<String>();
        if(checkUserInfo.boss == 1){
            // If no radio button is checked, the id is -1 and neither case matches, which leaves
            // carTypes empty and the adapter data unchanged.
            switch (rdGroup.getCheckedRadioButtonId()) {
                case R.id.rb_ensure_car:
                    for (String carType : checkUserInfo.objects.carType_bz){
                        carTypes.add(carType);
                    }
                    leftAdapter.setData(checkUserInfo.objects.carNum_bz);
                    vcCarBelong = "保障用车";
                    break;
                case R.id.rb_social_car:
                    for (String carType : checkUserInfo.objects.carType_sh){
                        carTypes.add(carType);
                    }
                    leftAdapter.setData(checkUserInfo.objects.carNum_sh);
                    vcCarBelong = "社会化用车";
                    break;
            }
        }else {
            for (String carType : checkUserInfo.objects.carType_sh){
                carTypes.add(carType);
            }
        }
        leftAdapter.notifyDataSetChanged();
        // These placeholder texts are the "nothing chosen" markers that checkInputAndStartNext
        // compares against, so both places must use the same strings.
        tvCartype.setText("点击选择车辆类型");
        tvPeopleCount.setText("点击选择用车人数");
        et_remarks.setText(null);
        tvPurpose.setText("点击选择用车缘由");
    }

    private void initTitle() {
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        title.setText("我要用车");
        topLeft.setOnClickListener(this);
    }

    /**
     * 处理返回、各选择弹窗和下一步的点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_car_type:
                // A new picker is built on each tap. options1 indexes the same carTypes list
                // passed to setPicker, so the chosen index maps back to its text.
                OptionsPickerView couplePcker = new OptionsPickerView.Builder(UseCarsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = carTypes.get(options1);
                        tvCartype.setText(tx);
                        
                    }

                    @Override
                    public void onShowInfo() {

                    }
                }).build();

                couplePcker.setPicker(carTypes);

                couplePcker.show();

                break;
            case R.id.rl_peoplecount:

                couplePcker = new OptionsPickerView.Builder(UseCarsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 maps to "1", so the shown count is the picker position plus one.
                        String tx = peopleCount.get(options1);
                        tvPeopleCount.setText(tx);
                    }

                    @Override
                    public void onShowInfo() {

                    }
                }).build();

                couplePcker.setPicker(peopleCount);

                couplePcker.show();

                break;
            case R.id.tv_purpose:
                couplePcker = new OptionsPickerView.Builder(UseCarsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The purpose options come from the "refuse" list in the user info, and
                        // the same list is passed to setPicker below.
                        String tx = checkUserInfo.objects.refuse.get(options1);
                        tvPurpose.setText(tx);

                    }

                    @Override
                    public void onShowInfo() {

                    }
                }).build();

                couplePcker.setPicker(checkUserInfo.objects.refuse);

                couplePcker.show();

                break;
            case R.id.topbar_left_img:
                finish();
                break;
            case R.id.btn_next:
                checkInputAndStartNext();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Message msg) {
        // 收到关闭页面的消息时结束本页
        if (msg.what == ChoosePlaceActivity.FINISH_ACTIVITY) {
            finish();
        }
    }

    /**
     * 检查所有输入数据的正确性
     */
    private void checkInputAndStartNext() {
        // Checks run in the order people count, car type, purpose; the first placeholder still
        // showing stops the flow with a toast.
        String peopleCountText = tvPeopleCount.getText().toString().trim();
        if (TextUtils.equals("点击选择用车人数", peopleCountText)) {
            Toast.makeText(UseCarsActivity.this, "请选择用车人数", Toast.LENGTH_SHORT).show();
            return;
        }
        String carTypeText = tvCartype.getText().toString().trim();
        if (TextUtils.equals("点击选择车辆类型", carTypeText)) {
            Toast.makeText(UseCarsActivity.this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String purposeText = tvPurpose.getText().toString().trim();
        // Purpose is required only for non-boss users. For boss users the placeholder text itself
        // can be sent as purposeText.
        if (TextUtils.equals("点击选择用车缘由", purposeText) && checkUserInfo.boss != 1) {
            Toast.makeText(UseCarsActivity.this, "请选择用车缘由", Toast.LENGTH_SHORT).show();
            return;
        }
        String remarksText = et_remarks.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("peopleCountText", peopleCountText);
        bundle.putString("carTypeText", carTypeText);
        bundle.putString("purposeText", purposeText);
        bundle.putString("vcCarBelong", vcCarBelong);
        // Empty remarks are left out, so the next page finds no "remarksText" key instead of an
        // empty string.
        if(!TextUtils.isEmpty(remarksText)){
            bundle.putString("remarksText",remarksText);
        }

        Intent intent = new Intent(UseCarsActivity.this, ChoosePlaceActivity.class);
        // All values travel nested in one Bundle under the "bundle" extra, not as separate extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
