package com.velratro.tmc.views.recyclerBanner;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a sideways banner list: each card a little narrower than the list so that its
 * neighbours show at the sides, with room before the first card and after the last so that either can be
 * centred (BannerScaleHelper does the centring).
 */
public class BannerAdapterHelper {
    /** How much of a neighbour shows beside the centred card, and the gap between two cards, in dp. */
    private static final int SHOW_DP = 15;
    private static final int GAP_DP = 5;

    /** Called with the list and a new card: the card gets the list's width less a neighbour and gap on each side. */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null && parent.getWidth() > 0) {
            lp.width = parent.getWidth() - 2 * dp(parent, SHOW_DP + GAP_DP);
            itemView.setLayoutParams(lp);
        }
    }

    /** Called on each bind: the first and last cards get the outer room, the others half a gap each side. */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        if (!(itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int edge = dp(itemView, SHOW_DP + GAP_DP);
        int half = dp(itemView, GAP_DP) / 2;
        lp.leftMargin = position == 0 ? edge : half;
        lp.rightMargin = position == itemCount - 1 ? edge : half;
        itemView.setLayoutParams(lp);
    }

    private static int dp(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
