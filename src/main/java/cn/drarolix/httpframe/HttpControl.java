package cn.drarolix.httpframe;

import android.content.Context;

import cn.drarolix.constants.Converts;
import cn.drarolix.httpframe.jsoncoverter.JsonConverterFactory;
import cn.drarolix.httpframe.okhttp.interceptor.HeaderInterceptor;
import cn.drarolix.httpframe.okhttp.interceptor.ReportInterceptor;
import cn.drarolix.httpframe.okhttp.interceptor.SignInterceptor;

import com.lorrarex.lib.dns.okhttp.SQDns;
import com.pelralia.melmenex.utils.PandoraUtils;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Retrofit 工厂：一个共用的 OkHttpClient（持久化 cookie、HttpDns、签名/公共请求头/上报拦截器），
 * 每个 baseUrl 一个 Retrofit。create(service) 用 Converts.BASEURL，create(service, head) 用 head。
 */
public class HttpControl {

    private static HttpControl instance;

    private final OkHttpClient client;

    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized HttpControl getInstance(Context context) {
        if (instance == null) {
            instance = new HttpControl(context.getApplicationContext());
        }
        return instance;
    }

    private HttpControl(Context context) {
        CookieManager cookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(new SQDns(context));
        PandoraUtils.addInterceptor(builder);
        client = builder
                .addInterceptor(new ReportInterceptor())
                .addInterceptor(new SignInterceptor())
                .addNetworkInterceptor(new HeaderInterceptor(context))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public <T> T create(Class<T> service) {
        return create(service, Converts.BASEURL);
    }

    public synchronized <T> T create(Class<T> service, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(JsonConverterFactory.create())
                    // 回调在主线程执行（Retrofit 在设备上的默认行为）
                    .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
