/*
 * A two-button question. newInstance writes the title, text, bold flag and confirm label into the
 * arguments next to the base gravity and animation. setViews reads them back after findViews has
 * wired the buttons. Confirm calls the listener, if any, and then closes; cancel only closes.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;

/**
 * A question with a title, one text (bold or plain), a cancel button and a confirm button that runs the
 * listener; a confirm button with no text is hidden.
 */
public class ConfirmDialogFragment extends BaseDialog {

    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_CONTENT = "dialog_content";
    private static final String DIALOG_BOLD = "dialog_bold";
    private static final String DIALOG_CONFIRM = "dialog_confirm";

    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    private OnViewsClickListener viewsClickListener;
    private View rootView;

    public static ConfirmDialogFragment newInstance(Builder builder) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        args.putString(DIALOG_CONTENT, builder.content);
        args.putBoolean(DIALOG_BOLD, builder.bold);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        fragment.setArguments(args);
        return fragment;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title;
        private String content;
        /**
         * Content text is bold unless the builder turns it off.
         */
        private boolean bold = true;
        private String confirm;

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDialogContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public ConfirmDialogFragment build() {
            return newInstance(this);
        }
    }

    /**
     * Returns this, so it can be chained straight after build(). The listener is a plain field, so
     * a re-created fragment has none until it is set again.
     */
    public ConfirmDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.viewsClickListener = listener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_confirm_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        this.rootView = rootView;
        rootView.findViewById(R.id.confirm_dialog_confirm).setOnClickListener(v -> {
            if (viewsClickListener != null) viewsClickListener.onConfirmListener();
            closeDialogWithAnimation();
        });
        rootView.findViewById(R.id.confirm_dialog_cancel).setOnClickListener(v -> closeDialogWithAnimation());
    }

    @Override
    protected void setViews() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) rootView.findViewById(R.id.confirm_dialog_title)).setText(args.getString(DIALOG_TITLE));
        TextView content = rootView.findViewById(R.id.confirm_dialog_content);
        content.setText(args.getString(DIALOG_CONTENT));
        // The default of true here matches the Builder's, so arguments without the flag still show
        // bold text. setTypeface(null, style) derives the bold or normal face from the default
        // one.
        content.setTypeface(null, args.getBoolean(DIALOG_BOLD, true) ? Typeface.BOLD : Typeface.NORMAL);
        TextView confirm = rootView.findViewById(R.id.confirm_dialog_confirm);
        confirm.setText(args.getString(DIALOG_CONFIRM));
        // TextUtils.isEmpty treats null and "" alike, so an unset confirm label hides the button
        // and leaves only cancel visible.
        confirm.setVisibility(TextUtils.isEmpty(args.getString(DIALOG_CONFIRM)) ? View.GONE : View.VISIBLE);
    }
}
