/*
 * Builds a dialog fragment from a Builder. withArguments copies the title, content, parts, type
 * and two button labels into the fragment's arguments, and setViews reads them back to fill the
 * layout. setViews colours the parts in list order through partColor. The two click listeners live
 * only in fields set after build, not in the arguments. setViews and setButton read the rootView
 * that findViews stores, so they need findViews to have run first.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice with a title, a text whose given parts are drawn in one colour (type 1: the warning red, else the
 * theme blue), a confirm button and a second ("qita") button; a button with no text is hidden.
 */
public class PlaneOneColorDialog extends BaseDialog {

    /**
     * Keys under which the builder's settings sit in the arguments bundle; they share that bundle
     * with whatever getArgumentsBundle(builder) put there.
     */
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_CONTENT = "dialog_content";
    private static final String DIALOG_PARTS = "dialog_parts";
    private static final String DIALOG_TYPE = "dialog_type";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";

    /**
     * One callback type serves both buttons, each through onConfirmListener.
     */
    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    private OnViewsClickListener viewsClickListener;
    private OnViewsClickListener qitaListener;
    private View rootView;

    public static PlaneOneColorDialog newInstance(Builder builder) {
        return withArguments(new PlaneOneColorDialog(), builder);
    }

    /** Puts the builder's settings into the fragment's arguments. */
    protected static <D extends PlaneOneColorDialog> D withArguments(D fragment, Builder builder) {
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        args.putString(DIALOG_CONTENT, builder.content);
        args.putStringArrayList(DIALOG_PARTS, builder.parts);
        args.putInt(DIALOG_TYPE, builder.type);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        fragment.setArguments(args);
        return fragment;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title;
        private String content;
        /**
         * Starts empty, and the list setter copies its input, so the builder never holds null
         * here; passing null to that setter throws NullPointerException from the ArrayList
         * constructor.
         */
        private ArrayList<String> parts = new ArrayList<>();
        private int type;
        private String confirm;
        private String qita;

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNewContents(String content) {
            this.content = content;
            return this;
        }

        /** The parts of the text to colour. */
        public Builder setNewContents(List<String> parts) {
            this.parts = new ArrayList<>(parts);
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

        /**
         * Listeners are not part of the builder; set them on the returned dialog.
         */
        public PlaneOneColorDialog build() {
            return newInstance(this);
        }
    }

    public PlaneOneColorDialog setViewsClickListener(OnViewsClickListener listener) {
        this.viewsClickListener = listener;
        return this;
    }

    public PlaneOneColorDialog setQitaListener(OnViewsClickListener listener) {
        this.qitaListener = listener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_plane_one_color;
    }

    @Override
    protected void findViews(View rootView) {
        this.rootView = rootView;
        // The listener runs first, then the dialog closes only when there is no listener or
        // closesOnConfirm says so; with a listener and the false returned below, the dialog stays
        // open.
        rootView.findViewById(R.id.one_color_dialog_confirm).setOnClickListener(v -> {
            if (viewsClickListener != null) viewsClickListener.onConfirmListener();
            if (viewsClickListener == null || closesOnConfirm()) closeDialogWithAnimation();
        });
        // The second button always closes, after its listener if one is set.
        rootView.findViewById(R.id.one_color_dialog_qita).setOnClickListener(v -> {
            if (qitaListener != null) qitaListener.onConfirmListener();
            closeDialogWithAnimation();
        });
    }

    @Override
    protected void setViews() {
        // Without arguments every read below falls back: no title, empty content, type 0 and so
        // blue, both buttons hidden.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) rootView.findViewById(R.id.one_color_dialog_title)).setText(args.getString(DIALOG_TITLE));
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so a content never set becomes the empty string.
        String content = args.getString(DIALOG_CONTENT, "");
        SpannableString text = new SpannableString(content);
        ArrayList<String> parts = args.getStringArrayList(DIALOG_PARTS);
        // from moves past each coloured match, so a repeated text colours successive occurrences:
        // content "pay 10 now, 10 later" with parts ["10","10"] colours 4..6, then searches from 6
        // and colours 12..14. A part that is null, empty or not found after from is skipped and
        // leaves from unchanged.
        int from = 0;
        // Counts only the parts actually coloured, so the n given to partColor skips the missed
        // ones.
        int n = 0;
        if (parts != null) {
            for (String part : parts) {
                int start = TextUtils.isEmpty(part) ? -1 : content.indexOf(part, from);
                if (start < 0) continue;
                text.setSpan(new ForegroundColorSpan(partColor(args, n++)), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + part.length();
            }
        }
        ((TextView) rootView.findViewById(R.id.one_color_dialog_content)).setText(text);
        setButton(R.id.one_color_dialog_confirm, args.getString(DIALOG_CONFIRM));
        setButton(R.id.one_color_dialog_qita, args.getString(DIALOG_QITA));
    }

    /** The colour of the n-th coloured part: type 1 the warning red, else the theme blue. */
    protected int partColor(Bundle args, int n) {
        return args.getInt(DIALOG_TYPE) == 1 ? Color.parseColor("#E53935") : Color.parseColor("#1E6FD9");
    }

    /** Whether the confirm button closes the dialog after its listener; here only without a listener. */
    protected boolean closesOnConfirm() {
        return false;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button frees its space; null and empty labels both
     * hide it.
     */
    private void setButton(int id, String label) {
        TextView button = rootView.findViewById(id);
        button.setText(label);
        button.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
