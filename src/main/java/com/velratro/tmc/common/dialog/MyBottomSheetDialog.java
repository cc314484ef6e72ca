package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A sheet from the bottom of the screen that its subclasses fill; mCancelable lets back and outside taps
 * close it, mIsBackGroudTransparent shows it over an undimmed screen without a sheet background.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {
    public boolean mIsBackGroudTransparent;
    protected boolean mCancelable = true;
    private View scrollView;

    public MyBottomSheetDialog(Context context) {
        super(context);
    }

    public MyBottomSheetDialog showDialog() {
        setCancelable(mCancelable);
        show();
        if (mIsBackGroudTransparent && getWindow() != null) {
            getWindow().setDimAmount(0f);
            View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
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
