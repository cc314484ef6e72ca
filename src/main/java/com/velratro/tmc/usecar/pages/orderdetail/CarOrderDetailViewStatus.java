/*
 * Holds six show flags for the order detail screen and copies them onto the activity's views in
 * one pass. render sets every view on each call, so a new state also hides whatever an earlier
 * state showed.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.view.View;

/** Which parts of the order detail screen (MVI) show; render applies them to the screen. */
public class CarOrderDetailViewStatus {
    public boolean isShowCarDescribleRuleTv;
    public boolean isShowShowMsgLayout;
    public boolean isShowCountdownView;
    public boolean isShowCarInfoLayout;
    public boolean isShowCarDateTimeTv;
    public boolean isShowDateTimeIc;

    public static void render(CarOrderDetailActivityMVI act, CarOrderDetailViewStatus status) {
        act.carDescribleRuleTv.setVisibility(visible(status.isShowCarDescribleRuleTv));
        act.showMsgLayout.setVisibility(visible(status.isShowShowMsgLayout));
        act.countdownView.setVisibility(visible(status.isShowCountdownView));
        act.carInfoLayout.setVisibility(visible(status.isShowCarInfoLayout));
        act.carDateTimeTv.setVisibility(visible(status.isShowCarDateTimeTv));
        act.dateTimeIc.setVisibility(visible(status.isShowDateTimeIc));
    }

    /**
     * A hidden view becomes GONE rather than INVISIBLE, so it gives up its space in the layout.
     */
    private static int visible(boolean show) {
        return show ? View.VISIBLE : View.GONE;
    }
}
