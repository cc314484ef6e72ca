package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The base of the app's bottom sheets: showDialog shows it; with mIsBackGroudTransparent the sheet has no
 * background of its own and the screen behind it is not dimmed.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {
    /** Shows the sheet without a background and without dimming the screen behind it. */
    public boolean mIsBackGroudTransparent;
    /** Whether back and outside taps close the sheet. */
    protected boolean mCancelable = true;
    private View scrollView;

    public MyBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCancelable(mCancelable);
        if (mIsBackGroudTransparent && getWindow() != null) {
            getWindow().setDimAmount(0f);
            View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public MyBottomSheetDialog showDialog() {
        show();
        return this;
    }

    /**
     * Makes view the one list the sheet's drag gives way to: the sheet looks up its nested-scrolling
     * child on layout, so the other lists stop offering nested scrolling and the sheet is laid out again.
     */
    protected void setScrollView(View view) {
        if (scrollView != null && scrollView != view) {
            scrollView.setNestedScrollingEnabled(false);
        }
        scrollView = view;
        view.setNestedScrollingEnabled(true);
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) sheet.requestLayout();
    }
}
