/*
 * Builds a two-button message dialog that also shows a person's document type, name, document
 * number and phone. The builder finds every view in its constructor, and the setters fill those
 * views and return the builder for chaining. create() hides an empty title or message before the
 * base builder makes the dialog. Button taps go to onClick, which may dismiss the dialog and then
 * reports confirm or cancel to the OnListener.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralnelio.hangtianeasygo.R;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;

/**
 *    desc   : 消息对话框
 */
public class AddLsDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mTitleView;
        private TextView mMessageView;

        private TextView mCancelView;
        private View mLineView;

        private TextView mConfirmView;

        private TextView mDialogTypesTv;
        private TextView mDialogNameTv;
        private TextView mDialogLsCidTv;
        private TextView mDialogTelTv;

        /**
         * Defaults to true, so either button closes the dialog unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            // 设置布局
            setContentView(R.layout.dialog_ls_message);
            // 设置动画样式
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            // 设置界面重心
            setGravity(Gravity.CENTER);

            mTitleView = findViewById(R.id.tv_dialog_message_title);
            mMessageView = findViewById(R.id.tv_dialog_message_message);

            mDialogTypesTv = findViewById(R.id.dialog_ls_types_tv);
            mDialogNameTv = findViewById(R.id.dialog_ls_name_tv);
            mDialogLsCidTv = findViewById(R.id.dialog_ls_cid_tv);
            mDialogTelTv = findViewById(R.id.dialog_tel_tv);

            mCancelView = findViewById(R.id.tv_dialog_message_cancel);
            mLineView = findViewById(R.id.v_dialog_message_line);
            mConfirmView = findViewById(R.id.tv_dialog_message_confirm);

            // Both buttons route to this builder's onClick, which tells them apart by view
            // identity.
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * 设置标题
         */
        public Builder setTitle(int id) {
            return setTitle(getText(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setLsInfo(CharSequence uName, CharSequence uType, CharSequence uActNo, CharSequence uTel) {
            mDialogNameTv.setText(uName);
            // Document type codes: "1" shows 身份证, "B" shows 护照, "C" shows 港澳通行证, and any other
            // code, including an empty one, falls through to 台胞证.
            if(uType.equals("1")){
                mDialogTypesTv.setText("身份证");
            }else if(uType.equals("B")){
                mDialogTypesTv.setText("护照");
            }else if(uType.equals("C")){
                mDialogTypesTv.setText("港澳通行证");
            }else{
                mDialogTypesTv.setText("台胞证");
            }
            mDialogLsCidTv.setText(uActNo);
            mDialogTelTv.setText(uTel);
            return this;
        }

        /**
         * 设置消息
         */
        public Builder setMessage(int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * 设置取消
         */
        public Builder setCancel(int id) {
            return setCancel(getText(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // A null or empty label hides the cancel button and its divider, and gives confirm the
            // single-button background; for example, setCancel("") leaves only the confirm button.
            mCancelView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            mConfirmView.setBackgroundResource(text != null && !"".equals(text.toString()) ? R.drawable.dialog_message_right_button : R.drawable.dialog_message_one_button);
            return this;
        }

        /**
         * 设置确认
         */
        public Builder setConfirm(int id) {
            return setConfirm(getText(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * 设置点击按钮后是否自动关闭对话框
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        /**
         * 设置事件监听
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // 如果当前没有设置标题就隐藏掉
            if ("".equals(mTitleView.getText().toString())) {
                mTitleView.setVisibility(View.GONE);
            }

            // 如果当前没有设置内容就隐藏掉
            if ("".equals(mMessageView.getText().toString())) {
                mMessageView.setVisibility(View.GONE);
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal happens before the callback, so with auto-dismiss on, the listener
            // receives a dialog that has already been dismissed.
            if (mAutoDismiss) {
                dismiss();
            }

            // Without a listener, a tap only closes the dialog, or does nothing when auto-dismiss
            // is off.
            if (mListener == null) {
                return;
            }

            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调，如果调用了 {@link Builder#setAutoDismiss(boolean)} 不会自动关闭对话框，需要手动关闭
         */
        void onConfirm(Dialog dialog);

        /**
         * 点击取消时回调，如果调用了 {@link Builder#setAutoDismiss(boolean)} 不会自动关闭对话框，需要手动关闭
         */
        void onCancel(Dialog dialog);
    }
}
