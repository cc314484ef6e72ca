package com.ralnelio.hangtianeasygo.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The guide page's pop-in: an image grows from nothing to full size about its centre.
 */
public class WelcomScaleAnimation {

    public static ScaleAnimation getScaleAnimation(long durationMillis) {
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }
}
