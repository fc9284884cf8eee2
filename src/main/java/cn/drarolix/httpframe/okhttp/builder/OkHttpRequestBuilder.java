/*
 * Abstract fluent builder: subclasses store url, tag, headers and params in the protected fields
 * and return themselves from each setter so calls can chain. build() then turns the collected
 * state into a RequestCall.
 */
package cn.drarolix.httpframe.okhttp.builder;

import cn.drarolix.httpframe.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 请求构建类
 */
public abstract class OkHttpRequestBuilder {

    protected String url;

    protected Object tag;

    protected Map<String, String> headers;

    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder addHeader(String key, String val);

    public abstract RequestCall build();

    protected Map<String, String> params;
    public abstract OkHttpRequestBuilder params(Map<String, String> params);
    public abstract OkHttpRequestBuilder addParams(String key, String val);
}
