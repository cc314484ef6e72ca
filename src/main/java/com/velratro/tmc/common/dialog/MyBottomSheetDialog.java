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
}
