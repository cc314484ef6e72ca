/*
 * Lazily created singleton that builds one OkHttpClient and a Retrofit RetrofitServer with RxJava2
 * call adapters and Gson conversion. Each request first passes an application interceptor that
 * adds app, token and device headers. It then passes a network interceptor that logs full bodies
 * with the token header masked. setUrl swaps the shared service to another base URL and reuses the
 * same client. setTag stores the cancel tag that RxObserver.onSubscribe later reads, so callers
 * chain getInstance().setTag(...).getApiService() before subscribing.
 */
package com.velratro.tmc.net;

import android.util.Log;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.AppDeviceUtils;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Url;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.my.lib.Utils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxRetrofitManager {

    private static RxRetrofitManager manager;
    private RetrofitServer server;
    private Retrofit retrofit;
    private OkHttpClient client;

    private RxRetrofitManager() {

        //===================请求参数统一拦截处理===================
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                // Header values are read on every request, so a new MyApplication.tokenCode takes
                // effect without rebuilding the client.
                Request originalRequest = chain.request();
                Request request = originalRequest.newBuilder()
                        .addHeader("version", AppUtils.getVersionName(Utils.getContext()))
                        .addHeader("token", MyApplication.tokenCode)
                        .addHeader("os", AppDeviceUtils.getSDKVersionName())
                        .addHeader("from", "android")
                        .addHeader("screen", AppDeviceUtils.getScreenWidth() + "x" + AppDeviceUtils.getAllScreenHeight())
                        .addHeader("model", AppDeviceUtils.getModel())
                        .addHeader("net", AppDeviceUtils.getNetworkType().name())
                        .build();
                return chain.proceed(request);
            }
        };

        //===================打印请求参数==================
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 不打印token的值
                if (message != null && message.regionMatches(true, 0, "token:", 0, 6)) {
                    message = "token: ██";
                }
                Log.i("OkHttpInterceptor----->", message);
            }
        });
        // BODY level logs headers plus full request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // The logger is a network interceptor, so it sees the headers added by the application
        // interceptor; each 15-second timeout surfaces as SocketTimeoutException, which RxObserver
        // maps to TIMEOUT_ERROR.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(interceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Url.getUrl(1))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        server = retrofit.create(RetrofitServer.class);

    }

    /**
     * Replaces the service for every caller of the singleton, while the retrofit field keeps the
     * first base URL.
     */
    public void setUrl(int type) {
        server = new Retrofit.Builder()
                .baseUrl(Url.getUrl(type))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitServer.class);
    }

    /**
     * Double-checked locking creates the instance on first use.
     */
    public static RxRetrofitManager getInstance() {
        if (manager == null)
            synchronized (RxRetrofitManager.class) {
                if (manager == null)
                    manager = new RxRetrofitManager();
            }
        return manager;
    }

    public RetrofitServer getApiService() {
        // Returns the service last built by the constructor or by setUrl.
        return manager.server;
    }

    /**
     * Call this before subscribing, because RxObserver.onSubscribe reads the tag from
     * ApiCancleManager at that point; it returns the singleton for chaining.
     */
    public RxRetrofitManager setTag(String tag) {
        ApiCancleManager.getInstance().setTagValue(tag);
        return manager;
    }
}
