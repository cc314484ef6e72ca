/*
 * Shows a bottom-anchored dialog that collects free text and a chosen date, then reports them
 * through OnListener. The Builder constructor inflates the layout and wires every listener.
 * Tapping the date row launches CldActivity for a result on the supplied activity; the text on
 * that row changes only through setSelectTime. create registers show and dismiss hooks: the first
 * opens the soft keyboard after 500 ms, the second hides it. A tap on close or confirm first
 * dismisses the dialog when auto-dismiss is on, then calls the listener with the input text and
 * the date row's text.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.hjq.dialog.InputDialog;

/**
 *desc:输入弹窗
 */
public class DelaySubmitDialog {

    /**
     * time is the date row's displayed text as it currently reads, not a parsed value.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param dialog 对话框对象
         * @param content 输入的文本
         * @param time 选择的时间
         */
        void onConfirm(Dialog dialog, String content, String time);

        /**
         * 点击取消时回调
         *
         * @param dialog 对话框对象
         */
        void onCancel(Dialog dialog);
    }

        public final static class Builder
                extends BaseDialogFragment.Builder<InputDialog.Builder>
                implements View.OnClickListener,
                BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

            /**
             * Defaults to true, so either control closes the dialog before its callback runs.
             */
            private boolean mAutoDismiss = true;
            private OnListener mListener;

            private TextView yqTimeTv;
            private EditText mInputView;
            private ImageView mCancelView;
            private Button mConfirmView;
            private TextView numTv;

            private InputMethodManager mInputManager;
            /**
             * Read only when the date row is tapped, so setTime must be called before then to seed
             * the calendar's first day.
             */
            private long mMtime;
            Activity mActivity;

            public Builder(FragmentActivity activity) {
                super(activity);
                mActivity=activity;
                setContentView(R.layout.dialog_delay_submit_input);
                setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
                setGravity(Gravity.BOTTOM);

                yqTimeTv = findViewById(R.id.dialog_yq_time_tv);
                mInputView = findViewById(R.id.dialog_delay_et);
                mCancelView = findViewById(R.id.dialog_delay_close_img);
                mConfirmView = findViewById(R.id.dialog_delay_confirm_btn);
                numTv=findViewById(R.id.dialog_submit_num_tv);
                LinearLayout layout = findViewById(R.id.dialog_yq_ll);
                // Checked once, at construction; changing the flag later does not affect a dialog
                // that is already built. onConfirm still passes yqTimeTv's text even when the row
                // is hidden.
                if(MobileBussinessApplication.yanqireason.equals("1")){
                    layout.setVisibility(View.GONE);
                }else{
                    layout.setVisibility(View.VISIBLE);
                }
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

                // Tapping the field makes it focusable, focuses it and shows the cursor; no
                // keyboard call is made here, that is left to onShow.
                mInputView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mInputView.setFocusable(true);
                        mInputView.setFocusableInTouchMode(true);
                        mInputView.requestFocus();
                        mInputView.setCursorVisible(true);

                    }
                });

                mCancelView.setOnClickListener(this);
                mConfirmView.setOnClickListener(this);
                mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // mMtime is formatted as yyyy-MM-dd. The result arrives in the activity's
                // onActivityResult with request code 67, not in this builder.
                yqTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, CldActivity.class);
                        intent.putExtra("KEY_INTERVAL_DAY_FIRST",
                                TimeUtils.millis2String(mMtime, "yyyy-MM-dd"));
                        intent.putExtra("KEY_SELECTED_DATE_1", "");
                        activity.startActivityForResult(intent,67);
                    }
                });
                mInputView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every change, including text set through setContent, and
                        // shows a counter such as "35/120"; it does not limit what can be typed.
                        int length=s.toString().length();
                        numTv.setText(length+"/120");
                    }
                });
            }

            public Builder setCancel() {
                return this;
            }


            public Builder setTitle(@StringRes int id) {
                return setTitle(getText(id));

            }

            public Builder setTime(long mtime) {
                this.mMtime = mtime;
                return this;
            }

            /**
             * Besides setting the text, this switches the row to color_333, which replaces the
             * layout's initial color.
             */
            public Builder setSelectTime(String time) {
                yqTimeTv.setText(time);
                yqTimeTv.setTextColor(getActivity().getResources().getColor(R.color.color_333));
                return this;
            }

            public Builder setTitle(CharSequence title) {
                return this;
            }

            public Builder setCancel(CharSequence text) {
                return this;
            }

            public Builder setConfirm() {
                return this;
            }

            public Builder setHint(@StringRes int id) {
                return setHint(getText(id));
            }

            public Builder setHint(CharSequence hint) {
                mInputView.setHint(hint);
                return this;
            }

            public Builder setContent(@StringRes int id) {
                return setContent(getText(id));
            }

            /**
             * When the text is non-empty, the input is focused and the caret moves to the end.
             * Empty text leaves focus unchanged.
             */
            public Builder setContent(CharSequence content) {
                mInputView.setText(content);
                int length = mInputView.getText().toString().length();
                if (length > 0) {
                    mInputView.requestFocus();
                    mInputView.setSelection(length);
                }
                return this;
            }

            public Builder setConfirm(CharSequence text) {
                mConfirmView.setText(text);
                return this;
            }

            public Builder setAutoDismiss(boolean dismiss) {
                mAutoDismiss = dismiss;
                return this;
            }

            public Builder setListener(OnListener listener) {
                mListener = listener;
                return this;
            }

            /**
             * Both hooks are added before super.create so that they are attached to the dialog it
             * builds.
             */
            @Override
            public BaseDialog create() {

                addOnShowListener(this);
                addOnDismissListener(this);
                return super.create();
            }

            @Override
            public void onShow(BaseDialog dialog) {
                // The keyboard request is delayed by 500 ms so that it runs after the dialog has
                // been shown rather than inside the show callback.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInputManager.showSoftInput(mInputView, 0);
                    }
                }, 500);

            }

            @Override
            public void onDismiss(BaseDialog dialog) {
                // The input's window token identifies which window's keyboard to hide.
                mInputManager.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
            }

            @Override
            public void onClick(View v) {
                // Dismissal comes before the listener check, so with auto-dismiss on, a tap closes
                // the dialog even when no listener is set.
                if (mAutoDismiss) {
                    dismiss();
                }

                if (mListener == null) {
                    return;
                }

                // Only the confirm and close views are registered with this handler, so other
                // views never reach these branches.
                if (v == mConfirmView) {
                    mListener.onConfirm(getDialog(), mInputView.getText().toString(),yqTimeTv.getText().toString());

                } else if (v == mCancelView) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
