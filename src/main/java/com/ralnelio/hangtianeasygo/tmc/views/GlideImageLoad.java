/*
 * Supplies banner pages with images loaded by Glide, showing home_img while loading and on
 * failure.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnelio.hangtianeasygo.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoad extends ImageLoader {

    /**
     * Using the application context ties the request to the app's lifecycle rather than the
     * page's; dontAnimate skips Glide's transition when the image appears.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // context为activity或fragment对象
        // path为图片路径
        // imageView为BannerView每一页对应的ImageView对象
        Glide.with(context.getApplicationContext())
                .load(path)
                .placeholder(R.mipmap.home_img)
                .error(R.mipmap.home_img)
                .dontAnimate()
                .into(imageView);
    }

}
