/*
 * Builds a centered, fixed-layout dialog with an optional message, an optional version line and
 * two action controls. The nested Builder's setters only store text and click listeners; no view
 * is touched until create inflates dialog_layout, binds each stored value to its view and sizes
 * the window to 80% of the screen width. The dialog cannot be closed with the back key or by
 * touching outside it, so closing it is left to the caller or to the supplied click listeners.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;

/**
 * The myDialog style is applied here; all other window and content setup is done by
 * Builder.create.
 */
public class CustomMyDialog extends Dialog {
    public CustomMyDialog(@NonNull Context context) {
        super(context,R.style.myDialog);
    }

    public static class Builder{

        private Context context;
        private TextView tvHint;
        private TextView tvContent;
        private LinearLayout llSure;
        private TextView tvSure;
        private Button btnCancle;
        private String content;
        private String bottomCancle;
        private String topSure;
        private String versionName;
        private TextView tvVersionName;
        private View.OnClickListener bottomListener;
        /**
         * TopListener is attached to the llSure container, not to tvSure, so a tap anywhere on
         * that row triggers it.
         */
        private View.OnClickListener TopListener;

        // 添加content布局
        public Builder setContent(String content){
            this.content = content;
            return this;
        }
        // 添加版本名称
        public Builder setVersionName(String versionName){
            this.versionName = versionName;
            return this;
        }
        // 添加bottom按钮的文本内容
        public Builder setBottomText(String content){
            this.bottomCancle = content;
            return this;
        }
        // 添加top按钮的文本内容
        public Builder setTopText(String content){
            this.topSure = content;
            return this;
        }
        // 添加bottom按钮的点击事件
        public Builder setBottomOnclick(View.OnClickListener bottomListener){
            this.bottomListener = bottomListener;
            return this;
        }
        // 添加top按钮的点击事件
        public Builder setTopOnClick(View.OnClickListener bottomListener){
            this.TopListener = bottomListener;
            return this;
        }

        public Builder(Context context){
            this.context = context;
        }

        /**
         * desc: 创建dialog
         * @param cancelable 为true时隐藏底部取消按钮
         */
        public CustomMyDialog create(boolean cancelable) {
            CustomMyDialog dialog = new CustomMyDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout,null);
            tvVersionName = view.findViewById(R.id.tv_version_name);
            tvHint = view.findViewById(R.id.tv_hint);
            tvContent = view.findViewById(R.id.tv_content);
            llSure = view.findViewById(R.id.ll_sure);
            tvSure = view.findViewById(R.id.tv_sure);
            btnCancle = view.findViewById(R.id.btn_cancle);
            // When content is null or empty, only tvHint is hidden; tvContent is not touched and
            // keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(content)){
                tvHint.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }else {
                tvHint.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(versionName)){
                tvVersionName.setVisibility(View.VISIBLE);
                tvVersionName.setText(versionName);
            }else {
                tvVersionName.setVisibility(View.GONE);
            }
            // Unset button texts leave the layout's default labels in place.
            if (!TextUtils.isEmpty(bottomCancle)){
                btnCancle.setText(bottomCancle);
            }
            if (!TextUtils.isEmpty(topSure)){
                tvSure.setText(topSure);
            }
            // create adds no dismiss handler of its own, so without a listener a tap on either
            // control does nothing.
            if (bottomListener != null){
                btnCancle.setOnClickListener(bottomListener);

            }
            if (TopListener != null){
                llSure.setOnClickListener(TopListener);
            }
            // The parameter only controls the cancel button's visibility; it has no effect on how
            // the dialog can be cancelled.
            if (cancelable){
                btnCancle.setVisibility(View.GONE);
            }else {
                btnCancle.setVisibility(View.VISIBLE);
            }
            Window window = dialog.getWindow();
            // Clearing the decor view's padding makes the computed width apply to the content
            // itself; for example, a 1080 px wide screen gives (int)(1080*0.8) = 864 px.
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.8);
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(view);
            // Both cancel flags are turned off whatever value was passed to create.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
