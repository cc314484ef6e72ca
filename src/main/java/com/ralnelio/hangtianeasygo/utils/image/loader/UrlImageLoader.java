package com.ralnelio.hangtianeasygo.utils.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 按地址加载网络图片（Universal Image Loader，通常由Application初始化，未初始化时按默认配置初始化）。
 */
public class UrlImageLoader {

    public static void displayImage(String url, ImageView imageView) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /** 同步加载，须在子线程调用 */
    public static Bitmap loadImageSync(String url) {
        return ImageLoader.getInstance().loadImageSync(url);
    }
}
