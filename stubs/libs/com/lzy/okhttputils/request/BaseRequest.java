// Stand-in for okhttputils' request (not served): runs a tagged GET on OkHttp and hands the outcome to the callback on the main thread.
package com.lzy.okhttputils.request;

import android.os.Handler;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {
    private final String url;
    private Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        final Request request = new Request.Builder().url(url).tag(tag).build();
        delivery.post(() -> callback.onBefore(this));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T t = callback.convertResponse(response);
                    delivery.post(() -> {
                        // isFromCache is always false here, as there is no cache in this code; the
                        // library can answer from its cache and report that in this flag.
                        callback.onResponse(false, t, request, response);
                        callback.onAfter(false, t, call, response, null);
                    });
                } catch (Exception e) {
                    fail(call, response, e);
                } finally {
                    response.close();
                }
            }

            private void fail(Call call, Response response, Exception e) {
                delivery.post(() -> {
                    callback.onError(false, call, response, e);
                    callback.onAfter(false, null, call, response, e);
                });
            }
        });
    }
}
