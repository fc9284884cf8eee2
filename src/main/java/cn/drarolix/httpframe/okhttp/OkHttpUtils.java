/*
 * Entry point for the builder-style request API. get() starts a GetBuilder, and RequestCall asks
 * getInstance() for the client and for the main-thread Handler that delivers callbacks.
 */
package cn.drarolix.httpframe.okhttp;

import android.os.Handler;
import android.os.Looper;

import cn.drarolix.httpframe.okhttp.builder.GetBuilder;

import com.lorrarex.lib.dns.okhttp.DnsOkHttpClient;
import com.pelralia.melmenex.QDApplication;

import okhttp3.OkHttpClient;

/**
 * 简单的下载/请求入口：OkHttpUtils.get().url(..).build().execute(callback)。
 * 回调经 getDelivery() 投递到主线程。
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Not cached here; every call asks DnsOkHttpClient again.
     */
    public OkHttpClient getOkHttpClient() {
        return DnsOkHttpClient.get(QDApplication.getContext());
    }

    public Handler getDelivery() {
        return delivery;
    }
}
