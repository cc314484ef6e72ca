/*
 * Builds a centred dialog with a title, a message, an optional dispatcher name-and-phone block and
 * cancel and confirm buttons. The Builder looks up every view once in its constructor, the setters
 * only change text and visibility, and create hides an empty title or message just before the
 * dialog is built. Clicks go to the OnListener with the dialog; with no listener set, either
 * button just dismisses.
 */
package com.ralnelio.hangtianeasygo.tasktravel.views;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralnelio.hangtianeasygo.R;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;

/**
 *    desc   : 测试团队的提示对话框（入队、申请、离队）
 */
public class ApplyTeamDialog {

    /**
     * The buttons do not close the dialog by themselves: each listener decides whether to dismiss.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mTitleView;
        private TextView mMessageView;
        private View mApplyLayout;
        private TextView mApplyNameView;
        private TextView mApplyPhoneView;

        private TextView mCancelView;
        private View mLineView;
        private TextView mConfirmView;

        /**
         * Null until setListener is called; onClick then falls back to dismissing.
         */
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            // The content view must be set before the findViewById calls below, which look up ids
            // in this layout.
            setContentView(R.layout.dialog_apply_team);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.CENTER);

            mTitleView = findViewById(R.id.tv_apply_team_title);
            mMessageView = findViewById(R.id.tv_apply_team_message);
            mApplyLayout = findViewById(R.id.ll_apply_team_dispatcher);
            mApplyNameView = findViewById(R.id.tv_apply_team_name);
            mApplyPhoneView = findViewById(R.id.tv_apply_team_phone);

            mCancelView = findViewById(R.id.tv_apply_team_cancel);
            mLineView = findViewById(R.id.v_apply_team_line);
            mConfirmView = findViewById(R.id.tv_apply_team_confirm);

            // Only these two views get this builder as click handler, so onClick sees only cancel
            // or confirm.
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * 调度员姓名和电话
         */
        public Builder setApplyName(CharSequence name, CharSequence phone) {
            mApplyNameView.setText(name);
            mApplyPhoneView.setText(phone);
            // Setting name and phone also reveals the dispatcher block, which otherwise keeps the
            // layout's own visibility.
            mApplyLayout.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Empty text hides the cancel button and its divider.
         */
        public Builder setCancel(CharSequence text) {
            // Null or "" counts as empty: setCancel("") hides button and divider, while a single
            // space shows both.
            boolean show = text != null && !"".equals(text.toString());
            mCancelView.setText(text);
            mCancelView.setVisibility(show ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCancel(CharSequence text, int colorId) {
            setCancel(text);
            // colorId is a colour resource id resolved against the context, not a colour value;
            // setCancel runs first so the hide rule still applies.
            mCancelView.setTextColor(ContextCompat.getColor(getContext(), colorId));
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // 没有标题或内容时隐藏
            if ("".equals(mTitleView.getText().toString())) {
                mTitleView.setVisibility(View.GONE);
            }
            if ("".equals(mMessageView.getText().toString())) {
                mMessageView.setVisibility(View.GONE);
            }
            // The checks run here, after all setters, so whatever text was set before create
            // decides visibility.
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // With no listener any click dismisses, so the dialog cannot stay open with dead
            // buttons.
            if (mListener == null) {
                dismiss();
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Each callback gets the showing dialog so it can close it or keep it open.
     */
    public interface OnListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
