/*
 * Applies the common_blue_f6 status bar colour to an activity through ImmersionBar and makes its
 * content fit system windows.
 */
package net.my.lib;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {

    public static void setCommonBlueStatusBar(Activity mActivity) {
        ImmersionBar.with(mActivity).statusBarColor(R.color.common_blue_f6).fitsSystemWindows(true).init();
    }
}
