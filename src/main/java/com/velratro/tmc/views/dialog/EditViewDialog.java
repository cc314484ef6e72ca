/*
 * A text-entry dialog. findViews hooks a watcher that copies the edit box into the public
 * editContent after each change. setViews puts the title, the button labels and the current
 * editContent into the views. The confirm button is the exception to closing: with a listener set
 * it only calls the listener and the dialog stays open, and with none it just closes. The second
 * button calls its listener, if any, and then always closes.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;

/**
 * A full-screen text entry: a title, an edit box whose text is kept in {@link #editContent} as it is typed,
 * a confirm button and a second ("qita") button; a button with no text is hidden.
 */
public class EditViewDialog extends BaseDialog {

    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_TYPE = "dialog_type";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";

    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    /** The text typed so far. */
    public String editContent = "";

    private OnViewsClickListener viewsClickListener;
    private OnViewsClickListener qitaListener;
    private View rootView;

    public static EditViewDialog newInstance(Builder builder) {
        EditViewDialog fragment = new EditViewDialog();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        args.putInt(DIALOG_TYPE, builder.type);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        fragment.setArguments(args);
        return fragment;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title;
        private int type;
        private String confirm;
        private String qita;

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setDialogQita(String qita) {
            this.qita = qita;
            return this;
        }

        public EditViewDialog build() {
            return newInstance(this);
        }
    }

    public EditViewDialog setViewsClickListener(OnViewsClickListener listener) {
        this.viewsClickListener = listener;
        return this;
    }

    public EditViewDialog setQitaListener(OnViewsClickListener listener) {
        this.qitaListener = listener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_edit_view;
    }

    @Override
    protected void findViews(View rootView) {
        this.rootView = rootView;
        ((EditText) rootView.findViewById(R.id.edit_dialog_content)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so editContent always matches the box, including ""
                // after everything is deleted.
                editContent = s.toString();
            }
        });
        rootView.findViewById(R.id.edit_dialog_confirm).setOnClickListener(v -> {
            // No close happens here when a listener is set; closing is then up to the listener,
            // for example by calling dismiss().
            if (viewsClickListener != null) viewsClickListener.onConfirmListener();
            else closeDialogWithAnimation();
        });
        rootView.findViewById(R.id.edit_dialog_qita).setOnClickListener(v -> {
            if (qitaListener != null) qitaListener.onConfirmListener();
            closeDialogWithAnimation();
        });
    }

    @Override
    protected void setViews() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) rootView.findViewById(R.id.edit_dialog_title)).setText(args.getString(DIALOG_TITLE));
        ((EditText) rootView.findViewById(R.id.edit_dialog_content)).setText(editContent);
        setButton(R.id.edit_dialog_confirm, args.getString(DIALOG_CONFIRM));
        setButton(R.id.edit_dialog_qita, args.getString(DIALOG_QITA));
    }

    /**
     * A null or empty label hides the button.
     */
    private void setButton(int id, String label) {
        TextView button = rootView.findViewById(id);
        button.setText(label);
        button.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
