/*
 * A bottom share sheet with two share targets and a cancel button. Each share button calls its
 * listener method, if one is set, and then closes the sheet; cancel only closes it.
 */
package com.velratro.tmc.views.dialog;

import android.view.View;

import com.velratro.tmc.R;

/**
 * The share sheet: WeChat friends or WeChat moments, or cancel.
 */
public class BottomShareDialogFragment extends BaseDialog {

    public interface OnViewsClickListener {
        void onShareWXFriend();

        void onShareWXCircle();
    }

    /**
     * The listener is kept only in this field and not in the arguments, so it must be set on each
     * new instance.
     */
    private OnViewsClickListener viewsClickListener;

    /**
     * This Builder adds nothing to the base one, so the sheet's arguments carry only gravity and
     * animation type.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        public BottomShareDialogFragment build() {
            BottomShareDialogFragment fragment = new BottomShareDialogFragment();
            fragment.setArguments(getArgumentsBundle(this));
            return fragment;
        }
    }

    public void setViewsClickListener(OnViewsClickListener listener) {
        this.viewsClickListener = listener;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_bottom_share;
    }

    @Override
    protected void findViews(View rootView) {
        rootView.findViewById(R.id.bottom_share_wx_friend).setOnClickListener(v -> {
            if (viewsClickListener != null) viewsClickListener.onShareWXFriend();
            closeDialogWithAnimation();
        });
        rootView.findViewById(R.id.bottom_share_wx_circle).setOnClickListener(v -> {
            if (viewsClickListener != null) viewsClickListener.onShareWXCircle();
            closeDialogWithAnimation();
        });
        rootView.findViewById(R.id.bottom_share_cancel).setOnClickListener(v -> closeDialogWithAnimation());
    }

    @Override
    protected void setViews() {
    }
}
