/*
 * Builds one OkHttp client, lazily and once. The client stamps every request with version, token,
 * OS, device, screen and network headers, and in debuggable builds it also logs full bodies
 * through XHttpLoggingInterceptor. Over that client it creates a RetrofitServer proxy with RxJava2
 * call adaptation and Gson conversion for the base URL from Url.getUrl(). setServer rebuilds only
 * the proxy for another address and reuses the same client.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.train.interfaces.RetrofitServer;
import com.ralnelio.hangtianeasygo.tmc.utils.AppDeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Url;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import android.content.pm.ApplicationInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client of the travel server for the screens that call RetrofitServer directly;
 * setServer switches its address (the debug server switch).
 */
public class RxRetrofitManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RxRetrofitManager manager;
    /**
     * Shared by every proxy that setServer builds, so headers and logging stay the same across
     * server switches.
     */
    private final OkHttpClient client;
    /**
     * Replaced on each setServer call; it is never null once the constructor has returned.
     */
    private RetrofitServer server;

    private RxRetrofitManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Header values are read again on each request, so a new token or network type
                // applies without rebuilding the client; screen is sent as width "x" height, e.g.
                // 1080 and 2340 give "1080x2340".
                return chain.proceed(chain.request().newBuilder().addHeader("version", AppUtils.getVersionName(Utils.getContext())).addHeader("token", MobileBussinessApplication.getToken()).addHeader("os", AppDeviceUtils.getSDKVersionName()).addHeader("from", "android").addHeader("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight()).addHeader("model", AppDeviceUtils.getModel()).addHeader("net", AppDeviceUtils.getNetworkType().name()).build());
            }
        });
        // Body logging is added only when the app's debuggable flag is set, so release builds skip
        // it.
        if ((Utils.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addNetworkInterceptor(new XHttpLoggingInterceptor().setLevel(XHttpLoggingInterceptor.Level.BODY));
        }
        client = builder.build();
        // Must come after the client is built, because setServer passes that client to Retrofit.
        setServer(Url.getUrl());
    }

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized RxRetrofitManager getInstance() {
        if (manager == null) {
            manager = new RxRetrofitManager();
        }
        return manager;
    }

    /**
     * Builds a fresh proxy on each call; a caller still holding an earlier RetrofitServer keeps
     * the old base URL, so callers should fetch it again through getApiService.
     */
    public void setServer(String url) {
        server = new Retrofit.Builder().baseUrl(url).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitServer.class);
    }

    public RetrofitServer getApiService() {
        return server;
    }
}
