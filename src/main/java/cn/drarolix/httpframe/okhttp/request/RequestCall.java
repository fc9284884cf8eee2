/*
 * Wraps one built Request. execute enqueues it on the OkHttpUtils client, lets the callback parse
 * the body on the worker thread, and posts either the result or an error to the main thread.
 * getCall returns null and cancel does nothing until execute has run.
 */
package cn.drarolix.httpframe.okhttp.request;

import cn.drarolix.httpframe.okhttp.OkHttpUtils;
import cn.drarolix.httpframe.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一个已构建好的请求。execute 异步发出，结果经 Callback 在主线程回调。
 */
public class RequestCall {

    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Call getCall() {
        return call;
    }

    public <T> void execute(final Callback<T> callback) {
        // Each execute creates a new Call and overwrites the field, so cancel reaches only the
        // latest one.
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(c, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is reported as an IOException without calling the
                        // parser; for example, 500 gives "request failed, response's code is :
                        // 500".
                        deliverError(c, new IOException("request failed, response's code is : " + response.code()), callback);
                        return;
                    }
                    // Parsing happens here, before the post, because the body cannot be read after
                    // the finally closes the response.
                    final T result = callback.parseNetworkResponse(response);
                    OkHttpUtils.getInstance().getDelivery().post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    deliverError(c, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    private static void deliverError(Call c, Exception e, Callback<?> callback) {
        OkHttpUtils.getInstance().getDelivery().post(() -> callback.onError(c, e));
    }
}
