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

    public MyBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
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
}
