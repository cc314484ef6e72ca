/*
 * Partial-shadow popup that only supplies the pup_select_follower layout, with no behaviour or
 * bindings of its own beyond its base class.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 *    desc   : 出行人选择
 */
public class BottomCcPersonPupwindow extends PartShadowPopupView {



    public BottomCcPersonPupwindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_select_follower;
    }
}
