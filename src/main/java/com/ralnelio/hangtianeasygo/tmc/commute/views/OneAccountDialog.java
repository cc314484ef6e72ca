/*
 * Builds a centered, iOS-animated dialog from the dialog_one_account layout. It can show a
 * password input, a button that copies the message text, and, after a top-up, a feedback block
 * with a tappable call-center line. Callers chain the Builder setters, then create() hides an
 * empty title or message. Taps on the close image and the confirm text go through one onClick,
 * which can dismiss and then passes the dialog to OnListener; confirm also passes the typed
 * password text. The copy button and the call-center line use their own listeners instead.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.views;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.hjq.dialog.MessageDialog;

/**
 * Only holds Builder and OnListener; it has no state of its own.
 */
public class OneAccountDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<MessageDialog.Builder>
            implements View.OnClickListener {

        /** 标题 */
        private TextView mTitleView;
        /** 内容 */
        private TextView mMessageView;
        /** 关闭按钮 */
        private ImageView mCancelView;
        /** 分割线 */
        private View mLineView;
        /** 确定按钮 */
        private TextView mConfirmView;
        /** 自动关闭 */
        private boolean mAutoDismiss = false;
        /** 密码输入 */
        private final PasswordInputView mDialogOnePasswordview;

        private OnListener mListener;
        private final LinearLayout mDialogFeedbackLl;
        private final Button mDialogCopayBtn;
        private final TextView mAccountPhNumTv;

        /**
         * Views are looked up once here. The copy button gets its own listener rather than this
         * builder's onClick, so copying neither dismisses the dialog nor reaches OnListener.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_one_account);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_dialog_message_title);
            mMessageView = findViewById(R.id.tv_dialog_message_message);
            mCancelView = findViewById(R.id.tv_dialog_message_cancel);
            mLineView = findViewById(R.id.v_dialog_message_line);
            mConfirmView = findViewById(R.id.tv_dialog_message_confirm);
            mDialogOnePasswordview = findViewById(R.id.dialog_one_passwordview);
            mDialogFeedbackLl = findViewById(R.id.dialog_feedback_ll);
            mDialogCopayBtn = findViewById(R.id.dialog_copay_btn);
            mAccountPhNumTv = findViewById(R.id.dialog_one_account_ph_num_tv);
            /* 取消的监听 */
            mCancelView.setOnClickListener(this);
            /* 确定的监听 */
            mConfirmView.setOnClickListener(this);
            mDialogCopayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies only non-empty message text, read at the moment of the tap, so a
                    // later setMessage changes what gets copied. The clip carries the label
                    // "text".
                    if(!StringUtils.isEmpty(mMessageView.getText().toString())){
                        ClipboardManager cm=(ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("text",mMessageView.getText().toString()));
                        ToastUtils.showShort("已复制");

                    }
                }
            });
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getText(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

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

        public Builder setMessage(CharSequence text,int size) {
            mMessageView.setText(text);
            mMessageView.setTextSize(size);
            mMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return this;
        }
        public Builder setMessage(CharSequence text, int size, int color) {
            mMessageView.setText(text);
            mMessageView.setTextSize(size);
            mMessageView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mMessageView.setTextColor(color);
            return this;
        }

        /**
         * Only toggles visibility. Confirm still reads the field's text either way, so a hidden
         * field passes whatever it holds, possibly an empty string.
         */
        public Builder setPassword(boolean ishow) {
            mDialogOnePasswordview.setVisibility(ishow?View.VISIBLE:View.GONE);
            return this;
        }

        //*******************************充值后的处理******************************************
        private String phOneCardNum = "010-00000";
        /**
         * Switches the dialog to its after-top-up state. The feedback block follows isshow, and
         * the confirm button is hidden whatever isshow is. The account line is rebuilt with the
         * call-center number underlined in blue, followed by the card number; for example, cardNo
         * "123" makes the text end in "；并给客服提供相应卡号：123。".
         */
        public Builder setSucess(boolean isshow,String cardNo ,final String getCardCallCenter) {
            mDialogFeedbackLl.setVisibility(isshow?View.VISIBLE:View.GONE);
            mConfirmView.setVisibility(View.GONE);

            SpanUtils.with(mAccountPhNumTv)
                    .append("7. 充值过程中如遇任何问题，请拨打客服电话：")
                    .append(getCardCallCenter).setUnderline().setForegroundColor(getActivity().getResources().getColor(R.color.travel_colors_blue_47))
                    .append("；并给客服提供相应卡号：" + cardNo + "。")
                    .create();

            // A tap anywhere on the line, not just on the underlined number, opens the prompt.
            // Each call to setSucess replaces the previous click listener with one bound to the
            // new number.
            mAccountPhNumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number itself is the prompt's message, with cancel on the left and dial
                    // on the right; only the right button places the call, and the left does
                    // nothing.
                    DialogUtil.showDialog(getContext(), "提示", "取消", "拨打", getCardCallCenter, new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            AppUtils.callPhone(getContext(), getCardCallCenter);
                        }
                    });
                }
            });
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
         * Same rule as the cancel-reason dialog: emptiness is judged only at this point, so text
         * set later does not bring back a view hidden here.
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

        /**
         * Only mCancelView and mConfirmView are registered with this handler. The password text is
         * read when the tap happens and is sent with confirm, while cancel receives the dialog
         * alone. Once setSucess has hidden the confirm button, only the cancel branch can still be
         * reached.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog(),mDialogOnePasswordview.getText().toString());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Unlike the cancel-reason dialog's listener, onConfirm here also receives the password
     * field's text.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog,String text);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }

}
