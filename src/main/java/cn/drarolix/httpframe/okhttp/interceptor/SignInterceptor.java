/*
 * Interceptor that adds a sign query parameter to GET requests whose path is one of three fixed
 * send-code paths. All other requests pass through unchanged. setSignParam copies the URL's query
 * parameters into a map, passes the map to EncryptUtils.getSign, and appends the result to the
 * unchanged URL string.
 */
package cn.drarolix.httpframe.okhttp.interceptor;

import android.text.TextUtils;

import com.pelralia.melmenex.utils.EncryptUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能： 给需要签名的请求添加签名参数
 */

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request  = chain.request();
        request = setSignParam(request);
        Request build = request.newBuilder().build();
        return   chain.proceed(build);
    }


    /**
     *  /account/sendCodeWithSign 给需要签名的接口加签名
     * @param request
     */
    private Request setSignParam(Request request) {
        HttpUrl httpUrl = request.url();  //原始的URL
        String method = request.method(); // get  post
        boolean isGet = TextUtils.equals(method, "GET");
        boolean isPost = TextUtils.equals(method, "POST");

        boolean isPut = TextUtils.equals(method, "PUT");
        boolean isDelete = TextUtils.equals(method, "DELETE");
        boolean isPatch = TextUtils.equals(method, "PATCH");

        // The path is compared exactly, so a trailing slash or a different prefix skips signing.
        String path = httpUrl.url().getPath();
        if( isGet&&isNeedSign(path) ){
           String baseUrl = httpUrl.toString();
            HashMap params = new HashMap();
            // When a name repeats, queryParameter returns only its first value, so the map holds
            // one value per name.
            Set<String> queryParameterNames = httpUrl.queryParameterNames();
            for( String name : queryParameterNames ){
                params.put(name,httpUrl.queryParameter(name));
            }
            String sign = EncryptUtils.getSign(params);
            String signUrl;
            // The separator depends on whether the URL already has query parameters. For
            // ".../account/sendCodeWithSign?a=1" the result ends in "&sign=...", while a bare path
            // gets "?sign=...".
            if(params.size()>0){
                signUrl = baseUrl + "&sign=" + sign;
            }else{
                signUrl = baseUrl + "?sign=" + sign;
            }
            request= request.newBuilder().url(signUrl).build();
        }
        return request;
    }



    private boolean isNeedSign(String path) {
        if( TextUtils.equals("/account/sendCodeWithSign",path)
                || TextUtils.equals("/app/account/sendCodeWithSign",path)
                || TextUtils.equals("/shiquloadtest/account/sendCodeWithSign",path)){
            return true;
        }
        return false;
    }

}
