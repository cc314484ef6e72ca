/*
 * Builds a centered, iOS-animated dialog from the dialog_cancel_use_car layout, with a title, a
 * message, and cancel and confirm buttons. Callers chain the setters on Builder; create() then
 * hides an empty title or message before the base builder makes the dialog. Both buttons go
 * through the one onClick handler, which can dismiss first and then forwards the dialog to the
 * OnListener.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.views;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.ralnelio.hangtianeasygo.R;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.hjq.dialog.MessageDialog;

/**
 * 取消用车原因：对话框
 */

public class CancelUseCarDialog {

    /**
     * Each setter returns this Builder, so calls can be chained before create().
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<MessageDialog.Builder>
            implements View.OnClickListener {

        /** 标题 */
        private TextView mTitleView;
        /** 内容 */
        private TextView mMessageView;
        /** 取消按钮 */
        private TextView mCancelView;
        /** 分割线 */
        private View mLineView;
        /** 确定按钮 */
        private TextView mConfirmView;
        /** 自动关闭 */
        private boolean mAutoDismiss = false;

        /**
         * Stays null until setListener is called; until then a tap can only trigger the optional
         * dismiss.
         */
        private OnListener mListener;
        private final LinearLayout mDialogFeedbackLl;

        /**
         * Inflates the layout and looks up the views straight away, so every setter can write to
         * its view before create(). The cancel and confirm buttons both point at this builder's
         * onClick.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_cancel_use_car);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_dialog_message_title);
            mMessageView = findViewById(R.id.tv_dialog_message_message);
            mCancelView = findViewById(R.id.tv_dialog_message_cancel);
            mLineView = findViewById(R.id.v_dialog_message_line);
            mConfirmView = findViewById(R.id.tv_dialog_message_confirm);
            mDialogFeedbackLl = findViewById(R.id.dialog_feedback_ll);
            /* 取消的监听 */
            mCancelView.setOnClickListener(this);
            /* 确定的监听 */
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getText(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * size goes to TextView.setTextSize, which reads it in scaled pixels.
         */
        public Builder setTitle(CharSequence text,int size) {
            mTitleView.setText(text);
            mTitleView.setTextSize(size);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * Unlike the one-argument form, this also resets the typeface to normal, so the message is
         * drawn plain even if the layout styles it bold.
         */
        public Builder setMessage(CharSequence text,int size) {
            mMessageView.setText(text);
            mMessageView.setTextSize(size);
            mMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return this;
        }
        /**
         * color is a resolved ARGB value, not a resource id, since it goes straight to
         * setTextColor.
         */
        public Builder setMessage(CharSequence text, int size, int color) {
            mMessageView.setText(text);
            mMessageView.setTextSize(size);
            mMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mMessageView.setTextColor(color);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getText(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }
        /**
         * Defaults to false, which leaves the dialog open after a tap unless the listener closes
         * it.
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Emptiness is checked only here, so setting text after create() does not bring back a
         * view hidden now. For example, a builder given only setMessage("x") shows no title row.
         */
        @Override
        public BaseDialog create() {
            // 当内容为空时就自动隐藏
            if ("".equals(mTitleView.getText().toString())) {
                mTitleView.setVisibility(View.GONE);
            }

            if ("".equals(mMessageView.getText().toString())) {
                mMessageView.setVisibility(View.GONE);
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // The dismiss runs before the listener check, so it happens even when no listener is
            // set.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            // Taps are told apart by view identity. Only these two views are registered with this
            // handler, so any click reaching it takes one of the two branches.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Each callback receives getDialog(), so the receiver can close or inspect the dialog itself.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }


}
