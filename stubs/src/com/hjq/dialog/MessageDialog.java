// Stand-in for the hjq dialog/adapter base classes (com.hjq.base, com.hjq.dialog), not served by Maven Central: the members this app calls.
package com.hjq.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;

/** A dialog with a title, a message and cancel/confirm buttons (views built in code). */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;
        private boolean mAutoDismiss = true;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            int pad = Math.round(16 * density);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            root.setBackground(bg);
            root.setLayoutParams(new ViewGroup.LayoutParams(Math.round(280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));

            mTitleView = new TextView(activity);
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setPadding(pad, pad, pad, 0);
            root.addView(mTitleView);

            mMessageView = new TextView(activity);
            mMessageView.setGravity(Gravity.CENTER);
            mMessageView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mMessageView.setPadding(pad, pad, pad, pad);
            root.addView(mMessageView);

            View divider = new View(activity);
            divider.setBackgroundColor(Color.rgb(0xe5, 0xe5, 0xe5));
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(activity);
            mCancelView = button(activity, Color.rgb(0x66, 0x66, 0x66), pad);
            mLineView = new View(activity);
            mLineView.setBackgroundColor(Color.rgb(0xe5, 0xe5, 0xe5));
            mConfirmView = button(activity, Color.rgb(0x05, 0x7d, 0xff), pad);
            buttons.addView(mCancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(mLineView, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            buttons.addView(mConfirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);

            mCancelView.setText("取消");
            mConfirmView.setText("确定");
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            setContentView(root);
            setGravity(Gravity.CENTER);
        }

        private static TextView button(FragmentActivity activity, int color, int pad) {
            TextView view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            return view;
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** The message with its text size in sp. */
        public Builder setMessage(CharSequence text, int textSizeSp) {
            mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            return setMessage(text);
        }

        /** The message with its text size in sp and the colour of a colour resource. */
        public Builder setMessage(CharSequence text, int textSizeSp, int colorRes) {
            mMessageView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            return setMessage(text, textSizeSp);
        }

        /** Empty text hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            boolean shown = text != null && text.length() > 0;
            mCancelView.setVisibility(shown ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(shown ? View.VISIBLE : View.GONE);
            return this;
        }

        /** The cancel text in the colour of a colour resource. */
        public Builder setCancel(CharSequence text, int colorRes) {
            mCancelView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            return setCancel(text);
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /** The confirm text in the colour of a colour resource. */
        public Builder setConfirm(CharSequence text, int colorRes) {
            mConfirmView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            return setConfirm(text);
        }

        /** Whether a button click closes the dialog (before the listener runs). */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            mTitleView.setVisibility(mTitleView.getText().length() == 0 ? View.GONE : View.VISIBLE);
            // An empty message is hidden in this stub, unlike the hjq MessageDialog, whose
            // create() throws an IllegalArgumentException when no message has been set.
            mMessageView.setVisibility(mMessageView.getText().length() == 0 ? View.GONE : View.VISIBLE);
            return super.create();
        }

        @Override
        public void onClick(View v) {
            if (mAutoDismiss) dismiss();
            if (mListener == null) return;
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
