/*
 * Lets the user type a free-text reason, prefilled from the "reasonValue" extra, and hands it back
 * to the caller. The save button's background follows whether the field holds text. Pressing save
 * returns the text under "otherReason", with "reasonPosition" passed back unchanged, as result
 * code 0x45, then closes the screen. Blank input is ignored.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.R;

public class OtherReasonActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etReason; // 输入框
    private TextView tvSave; // 保存

    private String reasonValue; // 原因
    private int reasonPosition; // 原因位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity_other_reason);
        Intent intent = getIntent();
        reasonValue = intent.getStringExtra("reasonValue");
        // Defaults to 0 when no position is sent, and is only passed back unchanged in the result.
        reasonPosition = intent.getIntExtra("reasonPosition", 0);
        etReason = findViewById(R.id.reason_et);
        tvSave = findViewById(R.id.reason_save);

        // With prefilled text the save button starts in its active style; otherwise the layout's
        // own background stays until the first edit.
        if (!TextUtils.isEmpty(reasonValue)) {
            etReason.setText(reasonValue);
            tvSave.setBackgroundResource(R.drawable.round_corner_query_selector);
        }

        tvSave.setOnClickListener(this);

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This test does not trim, so spaces alone show the active style even though
                // saving them is refused below.
                if (!TextUtils.isEmpty(s.toString())) {// 当前输入框有数据
                    tvSave.setBackgroundResource(R.drawable.round_corner_query_selector);
                } else {
                    tvSave.setBackgroundResource(R.drawable.round_corner_unclick_bg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reason_save:
                // The trimmed check rejects whitespace-only input, so "  " leaves the screen open
                // and returns nothing, while accepted text is sent back untrimmed.
                if (!TextUtils.isEmpty(etReason.getText().toString().trim())) { // 不为空保存数据
                    Intent intent = new Intent();
                    intent.putExtra("otherReason", etReason.getText().toString());
                    intent.putExtra("reasonPosition", reasonPosition);
                    setResult(0x45, intent);
                    finish();
                }
                break;
        }
    }
}
