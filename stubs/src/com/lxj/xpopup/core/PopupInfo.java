// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** What XPopup.Builder hands to the popup it shows. */
public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean moveUpToKeyboard = true;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
