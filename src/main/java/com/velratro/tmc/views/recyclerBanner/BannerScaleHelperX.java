package com.velratro.tmc.views.recyclerBanner;

/**
 * The banner helper with ready-made looks: the centred item full size and its neighbours smaller
 * (DefaultItemViewAnimeListener), or full-width pages whose neighbours fade (VPAnimeListener).
 */
public class BannerScaleHelperX extends BannerScaleHelper {

    /** Scales the items away from the centre down to 0.8 and fades them down to 0.6. */
    public static final ItemViewAnimeListener DefaultItemViewAnimeListener = (view, distance) -> {
        float d = Math.min(1f, distance);
        view.setScaleX(1f - 0.2f * d);
        view.setScaleY(1f - 0.2f * d);
        view.setAlpha(1f - 0.4f * d);
    };

    /** Pages: the neighbours fade down to 0.5. */
    public static final ItemViewAnimeListener VPAnimeListener =
            (view, distance) -> view.setAlpha(1f - 0.5f * Math.min(1f, distance));

    public void setItemViewAnimeListenerDefault(ItemViewAnimeListener listener) {
        setItemViewAnimeListener(listener);
    }
}
