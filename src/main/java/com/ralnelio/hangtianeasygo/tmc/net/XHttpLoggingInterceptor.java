/*
 * An OkHttp interceptor that does nothing while its level is NONE. At BODY it records the path,
 * URL, method, headers and request body of each call, times the call, then adds the status,
 * content type, length and body of the answer, or the exception text if the call threw. Each
 * record is logged and handed to NetMsg.insertLove, and a failure there is only logged.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its answer and keeps them as NetMsg records in NetMsg.db, which the debug
 * network log (DebugNetMsgActivity) lists.
 */
public class XHttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "XHttpLogging";

    public enum Level {NONE, BODY}

    /**
     * Defaults to NONE, so an instance made without setLevel passes requests through untouched.
     */
    private Level level = Level.NONE;

    /**
     * Returns this so it can be chained at construction, as RxRetrofitManager does.
     */
    public XHttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        NetMsg msg = new NetMsg();
        msg.setName(request.url().encodedPath());
        msg.setUrl(request.url().toString());
        msg.setModth(request.method());
        msg.setHeadersMap(request.headers().toMultimap());
        // The body is written into a separate buffer so the original can still be sent; the buffer
        // is decoded as UTF-8 whatever charset the request declares.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            msg.setSendData(buffer.readString(Charset.forName("UTF-8")));
        }
        Log.i(TAG, "--> " + request.method() + " " + request.url() + " " + msg.getSendData());
        long start = System.currentTimeMillis();
        Response response;
        // On an IOException the elapsed time, a failed flag and the exception text are saved
        // before the exception is rethrown, so the caller still sees the failure.
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            msg.setRequestTime(System.currentTimeMillis() - start);
            msg.setIsSuccess(false);
            msg.setResultData(e.toString());
            save(msg);
            throw e;
        }
        msg.setRequestTime(System.currentTimeMillis() - start);
        // Marks the record failed for any status outside 200–299, even though a response arrived.
        msg.setIsSuccess(response.isSuccessful());
        ResponseBody body = response.body();
        if (body != null) {
            MediaType type = body.contentType();
            // A type such as "application/json; charset=utf-8" is stored as "application/json",
            // and its charset goes separately as "UTF-8".
            msg.setContentType(type == null ? null : type.type() + "/" + type.subtype());
            msg.setContentTypeCharset(type == null || type.charset() == null ? null : type.charset().name());
            msg.setContentLength(body.contentLength());
            // peekBody copies the body without consuming it, so the caller can still read the
            // response; with Long.MAX_VALUE the whole body is buffered in memory.
            msg.setResultData(response.peekBody(Long.MAX_VALUE).string());
        }
        Log.i(TAG, "<-- " + response.code() + " " + request.url() + " (" + msg.getRequestTime() + "ms) " + msg.getResultData());
        save(msg);
        return response;
    }

    /** Keeping the record must never break the request it describes. */
    private static void save(NetMsg msg) {
        try {
            NetMsg.insertLove(msg);
        } catch (RuntimeException e) {
            Log.w(TAG, "not kept: " + e);
        }
    }
}
