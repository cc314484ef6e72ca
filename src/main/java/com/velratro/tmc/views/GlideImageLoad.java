package com.velratro.tmc.views;

/**
 * The banner's image loader: the app's Glide loader.
 */
public class GlideImageLoad extends com.ralnelio.hangtianeasygo.tmc.views.GlideImageLoad {
}
