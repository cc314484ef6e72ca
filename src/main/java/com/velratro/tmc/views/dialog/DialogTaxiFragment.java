/*
 * Builds a notice whose body is a list of text rows. The rows are computed once, when build()
 * runs, and stored in the arguments as CharSequences together with their colour spans.
 * Builder.rows gathers rows from every source that is set, in a fixed order. setViews turns each
 * row into a TextView in the content layout and then labels the two buttons, hiding any with no
 * text. Both buttons call their listener, if set, and then close.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.MustLowCangWei;
import com.velratro.tmc.views.dialog.bean.DialogListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice with a title, rows of text, a confirm button and a second ("qita") button; a button with no
 * text is hidden. The rows come from one of: plain texts, DialogListBean rows, a text given by a callback,
 * parts of which every second one is coloured, or the lower fares of a flight.
 */
public class DialogTaxiFragment extends BaseDialog {

    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_ROWS = "dialog_rows";
    private static final String DIALOG_IMAGE = "dialog_image";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";

    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    private OnViewsClickListener viewsClickListener;
    private OnViewsClickListener qitaListener;
    private View rootView;

    public static DialogTaxiFragment newInstance(Builder builder) {
        DialogTaxiFragment fragment = new DialogTaxiFragment();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        // All row sources are resolved here, including both callbacks, so later changes to their
        // data do not reach the dialog.
        args.putCharSequenceArrayList(DIALOG_ROWS, builder.rows());
        args.putBoolean(DIALOG_IMAGE, builder.showImage);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        fragment.setArguments(args);
        return fragment;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Supplies ready-made rows, which are added first.
         */
        public interface DialogObject {
            CharSequence[] value();
        }

        /**
         * Supplies a single text, added as one row.
         */
        public interface ContentCallBack {
            String value();
        }

        /**
         * Supplies flights whose current price and fares become rows, added last.
         */
        public interface ContentSpanCallBack {
            ArrayList<MustLowCangWei> value();
        }

        private String title;
        private String confirm;
        private String qita;
        private boolean showImage;
        private DialogObject dialogObject;
        private List<DialogListBean> lists;
        private ContentCallBack contentCallBack;
        private ContentSpanCallBack contentSpanCallBack;
        private List<String> newContents;

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDialogDatas(DialogObject dialogObject) {
            this.dialogObject = dialogObject;
            return this;
        }

        public Builder setDialogDatas(List<DialogListBean> lists) {
            this.lists = lists;
            return this;
        }

        public Builder setContentCallBack(ContentCallBack contentCallBack) {
            this.contentCallBack = contentCallBack;
            return this;
        }

        public Builder setContentSpanCallBack(ContentSpanCallBack contentSpanCallBack) {
            this.contentSpanCallBack = contentSpanCallBack;
            return this;
        }

        /** The text in parts; every second part (the 2nd, 4th …) is coloured. */
        public Builder setNewContents(List<String> newContents) {
            this.newContents = newContents;
            return this;
        }

        public Builder setIsShowImage(boolean showImage) {
            this.showImage = showImage;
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

        public DialogTaxiFragment build() {
            return newInstance(this);
        }

        /**
         * Joins every set source in this order: dialogObject rows, DialogListBean contents, the
         * callback text, the coloured parts joined into one row, then the flight fares. If no
         * source is set the list is empty and the body shows nothing.
         */
        private ArrayList<CharSequence> rows() {
            ArrayList<CharSequence> rows = new ArrayList<>();
            // value() is called twice, once for the null check and once to read the rows.
            if (dialogObject != null && dialogObject.value() != null) {
                for (CharSequence row : dialogObject.value()) rows.add(row);
            }
            if (lists != null) {
                for (DialogListBean bean : lists) rows.add(bean.getContent());
            }
            if (contentCallBack != null) rows.add(contentCallBack.value());
            if (newContents != null) {
                SpannableStringBuilder text = new SpannableStringBuilder();
                // Each part is appended, and a part at an odd index is coloured over its own
                // range. For example, ["Pay ", "¥200", " now"] gives the row "Pay ¥200 now" with
                // only "¥200" coloured.
                for (int i = 0; i < newContents.size(); i++) {
                    int start = text.length();
                    text.append(newContents.get(i));
                    if (i % 2 == 1) {
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                        // appended right after it, so the next part starts uncoloured.
                        text.setSpan(new ForegroundColorSpan(Color.parseColor("#E53935")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                rows.add(text);
            }
            if (contentSpanCallBack != null) {
                ArrayList<MustLowCangWei> cangweis = contentSpanCallBack.value();
                // A null list adds nothing, because the null check sits in the loop condition.
                for (int i = 0; cangweis != null && i < cangweis.size(); i++) {
                    MustLowCangWei cangwei = cangweis.get(i);
                    // A header row is added only when there are two or more flights: the first
                    // flight gets the first label and each later one the second.
                    if (cangweis.size() > 1) rows.add(i == 0 ? "去程" : "返程");
                    // The current price row is added even when the flight has no fare list.
                    rows.add("当前价格 ¥" + cangwei.getyPrice());
                    if (cangwei.getPrices() == null) continue;
                    for (MustLowCangWei.Price price : cangwei.getPrices()) {
                        // start marks the end of the plain prefix. For example, cabin "Y",
                        // description "economy" and fare 680 give "Y economy ¥680", with only
                        // "¥680" coloured.
                        SpannableStringBuilder text = new SpannableStringBuilder(price.getCabin() + " " + price.getCodeDes() + " ");
                        int start = text.length();
                        text.append("¥").append(String.valueOf(price.getFarePirce()));
                        text.setSpan(new ForegroundColorSpan(Color.parseColor("#E53935")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        rows.add(text);
                    }
                }
            }
            return rows;
        }
    }

    public DialogTaxiFragment setViewsClickListener(OnViewsClickListener listener) {
        this.viewsClickListener = listener;
        return this;
    }

    public DialogTaxiFragment setQitaListener(OnViewsClickListener listener) {
        this.qitaListener = listener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_taxi_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        this.rootView = rootView;
        rootView.findViewById(R.id.taxi_dialog_confirm).setOnClickListener(v -> {
            if (viewsClickListener != null) viewsClickListener.onConfirmListener();
            closeDialogWithAnimation();
        });
        rootView.findViewById(R.id.taxi_dialog_qita).setOnClickListener(v -> {
            if (qitaListener != null) qitaListener.onConfirmListener();
            closeDialogWithAnimation();
        });
    }

    @Override
    protected void setViews() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) rootView.findViewById(R.id.taxi_dialog_title)).setText(args.getString(DIALOG_TITLE));
        // The image is shown only when the builder asked for it; showImage is false by default.
        rootView.findViewById(R.id.taxi_dialog_image).setVisibility(args.getBoolean(DIALOG_IMAGE) ? View.VISIBLE : View.GONE);
        LinearLayout content = rootView.findViewById(R.id.taxi_dialog_content);
        ArrayList<CharSequence> rows = args.getCharSequenceArrayList(DIALOG_ROWS);
        if (rows != null) {
            for (CharSequence row : rows) {
                // Each row becomes a new TextView with 15 sp text and 6 px of padding above and
                // below.
                TextView tv = new TextView(getContext());
                tv.setText(row);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setTextSize(15);
                tv.setPadding(0, 6, 0, 6);
                // Rows are appended after anything the layout already holds in the content
                // container.
                content.addView(tv);
            }
        }
        setButton(R.id.taxi_dialog_confirm, args.getString(DIALOG_CONFIRM));
        setButton(R.id.taxi_dialog_qita, args.getString(DIALOG_QITA));
    }

    /**
     * Both buttons follow one rule: a null or empty label hides the button.
     */
    private void setButton(int id, String label) {
        TextView button = rootView.findViewById(id);
        button.setText(label);
        button.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
