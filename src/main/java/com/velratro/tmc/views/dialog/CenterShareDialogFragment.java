/*
 * Shows a card built from four strings that its Builder stores in the arguments. setViews puts the
 * day, month and text into TextViews and has Glide load the picture URL. The confirm button
 * renders the card view into a Bitmap and passes it to the listener before closing; the close
 * button only closes.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velratro.tmc.R;

/**
 * The day's sign card: its picture, day, month and text; the share button hands the card, drawn as a
 * picture, to the listener.
 */
public class CenterShareDialogFragment extends BaseDialog {

    private static final String IMAGE_URL = "dialog_image_url";
    private static final String DAY = "dialog_day";
    private static final String MONTH = "dialog_month";
    private static final String CONTENT = "dialog_content";

    public interface OnViewsClickListener {
        void onConfirmListener(Bitmap bitmap);
    }

    private OnViewsClickListener viewsClickListener;
    /**
     * Set in findViews, which onCreateView calls before setViews, so setViews and cardPicture can
     * always reach the layout.
     */
    private View rootView;

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String imageUrl;
        private String day;
        private String month;
        private String content;

        public Builder setDialogImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setDialogDayOfDate(String day) {
            this.day = day;
            return this;
        }

        public Builder setDialogMonthOfDate(String month) {
            this.month = month;
            return this;
        }

        public Builder setDialogContentText(String content) {
            this.content = content;
            return this;
        }

        public CenterShareDialogFragment build() {
            CenterShareDialogFragment fragment = new CenterShareDialogFragment();
            Bundle args = getArgumentsBundle(this);
            args.putString(IMAGE_URL, imageUrl);
            args.putString(DAY, day);
            args.putString(MONTH, month);
            args.putString(CONTENT, content);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public void setViewsClickListener(OnViewsClickListener listener) {
        this.viewsClickListener = listener;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_center_share;
    }

    @Override
    protected void findViews(View rootView) {
        this.rootView = rootView;
        rootView.findViewById(R.id.center_share_confirm).setOnClickListener(v -> {
            // The picture is taken before closing, while the card is still laid out on screen.
            if (viewsClickListener != null) viewsClickListener.onConfirmListener(cardPicture());
            closeDialogWithAnimation();
        });
        rootView.findViewById(R.id.center_share_close).setOnClickListener(v -> closeDialogWithAnimation());
    }

    @Override
    protected void setViews() {
        // An empty Bundle stands in for missing arguments, so every text is null and each TextView
        // is left empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) rootView.findViewById(R.id.center_share_day)).setText(args.getString(DAY));
        ((TextView) rootView.findViewById(R.id.center_share_month)).setText(args.getString(MONTH));
        ((TextView) rootView.findViewById(R.id.center_share_content)).setText(args.getString(CONTENT));
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when the
        // fragment is destroyed.
        Glide.with(this).load(args.getString(IMAGE_URL)).into((ImageView) rootView.findViewById(R.id.center_share_image));
    }

    private Bitmap cardPicture() {
        View card = rootView.findViewById(R.id.center_share_card);
        // The bitmap takes the card's laid-out size, so a 900×1200 card gives a 900×1200 bitmap.
        // Before layout both sizes are 0, which createBitmap rejects, so the floor of 1 yields a
        // blank 1×1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Draws the card and its children, including the loaded picture, as they appear at that
        // moment.
        card.draw(new Canvas(bitmap));
        return bitmap;
    }
}
