/*
 * Fluent builder for GET requests. The setters fill the url, tag, header and parameter fields
 * inherited from OkHttpRequestBuilder, and build turns them into a RequestCall.
 */
package cn.drarolix.httpframe.okhttp.builder;

import android.net.Uri;

import cn.drarolix.httpframe.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * GET 请求构建：params 拼到 url 的查询串上。
 */
public class GetBuilder extends OkHttpRequestBuilder {

    @Override
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetBuilder headers(Map<String, String> headers) {
        // Keeps the caller's map by reference, so later addHeader calls write into that same map;
        // params behaves the same way.
        this.headers = headers;
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String val) {
        // Creates an insertion-ordered map on first use, so headers are sent in the order they
        // were added.
        if (headers == null) headers = new LinkedHashMap<>();
        headers.put(key, val);
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        if (params == null) params = new LinkedHashMap<>();
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        // Without params the url is passed on unchanged; an invalid url makes Request.Builder.url
        // throw here, inside build.
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            fullUrl = builder.build().toString();
        }
        Request.Builder request = new Request.Builder().url(fullUrl).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.addHeader(e.getKey(), e.getValue());
            }
        }
        return new RequestCall(request.build());
    }
}
