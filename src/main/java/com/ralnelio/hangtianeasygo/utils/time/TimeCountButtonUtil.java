package com.ralnelio.hangtianeasygo.utils.time;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数，结束后恢复原文字。
 */
public class TimeCountButtonUtil extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public TimeCountButtonUtil(Context context, int count, int interval, Button button) {
        super((long) count * interval, interval);
        this.button = button;
        this.text = button.getText();
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
