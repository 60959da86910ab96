// Stand-in for okhttputils' OkHttpUtils (not served): holds the OkHttp client, its settings and the main-thread handler for callbacks.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.BaseRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static Application context;
    private static OkHttpUtils instance;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    /**
     * Gives null before init(), where okhttputils throws an IllegalStateException.
     */
    public static Context getContext() {
        return context;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }

    public Handler getDelivery() {
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    public OkHttpUtils setConnectTimeout(long ms) {
        builder.connectTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public OkHttpUtils setReadTimeOut(long ms) {
        builder.readTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public OkHttpUtils setWriteTimeOut(long ms) {
        builder.writeTimeout(ms, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public OkHttpUtils setCookieStore(CookieJar cookieStore) {
        builder.cookieJar(cookieStore);
        client = null;
        return this;
    }

    public void cancelTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
