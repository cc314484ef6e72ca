// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/** A full-width popup attached right below (or, with PopupPosition.Top, right above) its anchor view. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(ViewGroup host) {
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.topMargin = 0;
        lp.bottomMargin = 0;
        View anchor = popupInfo.atView;
        if (anchor == null) {
            lp.gravity = Gravity.BOTTOM;
            return;
        }
        int[] hostAt = new int[2];
        int[] anchorAt = new int[2];
        host.getLocationInWindow(hostAt);
        anchor.getLocationInWindow(anchorAt);
        int anchorTop = anchorAt[1] - hostAt[1];
        if (popupInfo.popupPosition == PopupPosition.Top) {
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = Math.max(0, host.getHeight() - anchorTop);
        } else {
            lp.gravity = Gravity.TOP;
            lp.topMargin = anchorTop + anchor.getHeight();
        }
    }
}
