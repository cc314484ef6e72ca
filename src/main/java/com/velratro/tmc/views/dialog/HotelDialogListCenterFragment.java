/*
 * Shows a dialog with a title, a scrolling list of DialogListBean rows and an optional confirm
 * button. The nested Builder collects the values, and newInstance copies them into the fragment's
 * argument bundle on top of the base bundle from getArgumentsBundle. onCreate reads them back into
 * fields. findViews uses the style and text fields to bind and size the views, and setViews
 * attaches the list adapter. The confirm tap is reported through OnViewsClickListener.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.dialog.dialog.HotelDialogListCenterAdapter;
import com.iolll.liubo.niceutil.NiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelDialogListCenterFragment extends BaseDialog {

    /**
     * Argument keys written in newInstance and read in onCreate. The content style is stored
     * separately under ContentStyle's class name.
     */
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_content = "dialog_content";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";

    private String titleText;
    private String confirmText;
    private String qitaText;

    private MyListView listView;
    private LinearLayout contentLayout;
    private TextView tvTitle;
    private TextView tvConfirm;

    private HotelDialogListCenterAdapter adapter;
    private List<DialogListBean> mDatas;
    /**
     * Null until onCreate runs. onCreate sets it to MAX when the arguments carry no style.
     */
    private ContentStyle style;

    // 构建Dialog
    public static HotelDialogListCenterFragment newInstance(HotelDialogListCenterFragment.Builder builder) {
        HotelDialogListCenterFragment fragment = new HotelDialogListCenterFragment();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        // The cast needs a Serializable list implementation such as ArrayList, or the call fails
        // with ClassCastException. A null list passes the cast.
        args.putSerializable(DIALOG_content, (Serializable) builder.lists);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        args.putSerializable(ContentStyle.class.getName(), builder.style);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fluent setters return this so calls can be chained. Each setter only reassigns a builder
     * field.
     */
    public static class Builder extends BaseDialog.Builder<HotelDialogListCenterFragment.Builder> {

        private String title;
        private String confirm;
        private String qita;
        private ContentStyle style;


        private List<DialogListBean> lists;

        public HotelDialogListCenterFragment.Builder setContentStyle(ContentStyle style) {
            this.style = style;
            return this;
        }

        public HotelDialogListCenterFragment.Builder setDialogQita(String qita) {
            this.qita = qita;
            return this;
        }

        public HotelDialogListCenterFragment.Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public HotelDialogListCenterFragment.Builder setDialogDatas(List<DialogListBean> lists) {
            this.lists = lists;
            return this;
        }

        public HotelDialogListCenterFragment.Builder setDialogConfirmText(String confirmText) {
            this.confirm = confirmText;
            return this;
        }

        /**
         * The fields are copied into a new fragment's arguments at this point, so reassigning them
         * with later setter calls does not change a fragment that was already built.
         */
        public HotelDialogListCenterFragment build() {
            return newInstance(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field stays null. findViews then keeps the layout's own height
        // because style is not MIN, and setViews substitutes an empty list.
        if (getArguments() != null) {
            titleText = getArguments().getString(DIALOG_TITLE);
            mDatas = (List<DialogListBean>) getArguments().getSerializable(DIALOG_content);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            qitaText = getArguments().getString(DIALOG_QITA);
            style = (ContentStyle) getArguments().getSerializable(ContentStyle.class.getName());
            // A builder that never called setContentStyle gives the full-height MAX layout.
            if (style == null) {
                style = ContentStyle.MAX;
            }
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.hotel_hotel_fragment_list_center_dialog;
    }

    @Override
    protected void findViews(View rootView) {

        tvTitle = rootView.findViewById(R.id.dialog_title_tv);
        tvConfirm = rootView.findViewById(R.id.dialog_confirm_tv);
        listView = rootView.findViewById(R.id.dialog_list_view);
        contentLayout = rootView.findViewById(R.id.content_layout);

        // MIN pins the content area to 200dp converted to pixels, while MAX keeps the height from
        // the layout. The cast assumes contentLayout sits inside a LinearLayout.
        if (style == ContentStyle.MIN) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            lp.height = DensityUtils.dp2px(200);
            contentLayout.setLayoutParams(lp);
        }

        tvTitle.setText(titleText);
        tvConfirm.setText(confirmText);
        // The confirm button is hidden whenever NiceUtil.isEmpty reports the confirm text as
        // empty, so dialogs without confirm text show only the cancel icon.
        tvConfirm.setVisibility(NiceUtil.isEmpty(confirmText) ? View.GONE : View.VISIBLE);

        rootView.findViewById(R.id.dialog_cancel_iv).setOnClickListener(v -> closeDialogWithAnimation());

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes only when a listener is set. With no listener, tapping confirm
                // does nothing.
                if (listener != null) {
                    listener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }

        });


    }

    @Override
    protected void setViews() {
        // Replacing a missing list with an empty one keeps the adapter from being given null.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new HotelDialogListCenterAdapter(getActivity(), mDatas);
        listView.setAdapter(adapter);
    }


    /**
     * Callback fired from the confirm button before the dialog closes.
     */
    public interface OnViewsClickListener {

        void onConfirmListener();
    }

    private OnViewsClickListener listener;


    public HotelDialogListCenterFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OnViewsClickListener getQitaListener() {
        return qitaListener;
    }

    public HotelDialogListCenterFragment setQitaListener(OnViewsClickListener qitaListener) {
        this.qitaListener = qitaListener;
        return this;
    }

    /**
     * Kept only for setQitaListener and getQitaListener.
     */
    private OnViewsClickListener qitaListener;


    public enum ContentStyle {
        MIN, MAX
    }

}
