package com.velratro.tmc.common.viewbinder;

/**
 * A banner row of a MultiType list; it carries nothing, BannerItemViewBinder shows its layout as is.
 */
public class BannerItem {
}
