/*
 * Builds embedded map views for Flutter: each create call returns a new MyAmapPlatformView for the
 * given context, and the view id and creation args are not used.
 */
package com.ralnelio.hangtianeasygo.flutter_amap;

import android.content.Context;

import androidx.annotation.Nullable;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class AmapVIewFactory extends PlatformViewFactory {

    public AmapVIewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int viewId, @Nullable Object args) {
        return new MyAmapPlatformView(context);
    }
}
