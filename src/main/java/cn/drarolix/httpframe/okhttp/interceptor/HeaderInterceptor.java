/*
 * OkHttp interceptor that gives each outgoing request a random 32-character id and adds app and
 * device description headers before passing it down the chain. For GET and POST, the id is also
 * appended to the URL as a requestId query parameter, so the same value appears in the URL and in
 * the x-request-id header. Other methods get the header only. The Context passed at construction
 * is used to read the app version and network type.
 */
package cn.drarolix.httpframe.okhttp.interceptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.drarolix.lfutils.LUtils;
import cn.drarolix.util.string.StringUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能： 添加自定义请求头
 */

public class HeaderInterceptor implements Interceptor {

    private static final Log log=LogFactory.getLog(HeaderInterceptor.class);

    private Context mContext;

    public HeaderInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // This builder is taken before the URL is changed. The .url(...) call at the end copies
        // the updated URL into it, so the added requestId parameter is kept.
        Request.Builder requestBuilder = originalRequest.newBuilder();

        String requestId = getRandomString(32);  //随机生成一个字符串

        String method = originalRequest.method();
        if ("GET".equals(method)) {
            HttpUrl.Builder builder = originalRequest.url()
                    .newBuilder();
            builder.addQueryParameter("requestId", requestId);  // 添加 requestId 参数到 URL 中
            HttpUrl modifiedUrl = builder.build();
            originalRequest = originalRequest.newBuilder().url(modifiedUrl).build();  // 更新请求对象
        }else if("POST".equalsIgnoreCase(method)){
            HttpUrl.Builder builder = originalRequest.url()
                    .newBuilder();
            builder.addQueryParameter("requestId", requestId);  // 添加 requestId 参数到 URL 中
            HttpUrl modifiedUrl = builder.build();
            originalRequest = originalRequest.newBuilder().url(modifiedUrl).build();  // 更新请求对象
        }
        // Device model, brand and network type go through encoderStr because OkHttp rejects
        // non-ASCII characters in header values. addHeader appends, so a header already present
        // under the same name stays alongside.
        requestBuilder.addHeader("appVersion", LUtils.GetVersion(mContext))
                .addHeader("umd", StringUtil.makeMd5(LUtils.getA_Umd()))   //MD5形式
                .addHeader("umd2", LUtils.getA_Umd()) //真实的值
                .addHeader("systemVersion", Build.VERSION.RELEASE)
                .addHeader("deviceType", encoderStr(LUtils.getDeviceModel()))
                .addHeader("deviceBrand", encoderStr(Build.BRAND))
                .addHeader("netStatus", encoderStr(LUtils.getAPNType(mContext)))
                .addHeader("platform", "android")
                .addHeader("x-request-id", requestId)
                .url(originalRequest.url());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }


    /**
     * @param originUserId 需要encode的串
     * @return 编码后的串，空串时返回 ""
     * @throws IOException
     */
    private String encoderStr(String originUserId) throws IOException {
        // Null or empty input yields an empty header value instead of an exception from
        // URLEncoder. Otherwise spaces become "+" and non-ASCII text becomes %XX UTF-8 bytes.
        if (TextUtils.isEmpty(originUserId)) {
            return "";
        }
        return URLEncoder.encode(originUserId, "utf-8");
    }


    // x-request-id：用随机字符串标记每个请求
    private static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each of the length picks is uniform over the 62-character alphabet: index 0 gives 'a'
        // and index 61 gives '9'.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(62);
            sb.append(str.charAt(num));
        }
        return sb.toString();
    }

}
