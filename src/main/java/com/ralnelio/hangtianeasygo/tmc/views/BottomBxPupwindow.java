/*
 * Partial-shadow popup that only supplies the dialog_reimburser layout; anything inside that
 * layout is wired by whoever shows it.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 *    desc   : 报销人项
 */
public class BottomBxPupwindow extends PartShadowPopupView {



    public BottomBxPupwindow(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reimburser;
    }
}
