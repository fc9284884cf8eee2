/*
 * Hosts a WebView that shows either an inline HTML string or a URL taken from the launching
 * Intent's extras, and bridges the page to native features. onCreate reads the extras, syncs the
 * optional cookie and wires the share button, then either configures the WebView (settings,
 * JavaScript bridges, page and chrome clients) and loads it, or, when the network is down, shows
 * an error layout whose refresh button repeats the same setup. Pages call native code through the
 * "android" and "Android" bridges to send commands, save or share images, and write calendar
 * events. Replies go back to the page as javascript: URLs posted through mHandler to the main
 * thread. File-chooser callbacks from the page wait in fields until the picture picker answers
 * them, and leaving the page goes through a server check or a retention dialog that logs the
 * user's choice.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.sys.NetworkUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.wildma.pictureselector.PictureBean;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.SoundShareBean;
import com.pelralia.melmenex.bean.TimeSlot;
import com.pelralia.melmenex.bean.WeeklyCalenderBean;
import com.pelralia.melmenex.utils.AnalyticsManager;
import com.pelralia.melmenex.utils.CalendarReminderUtils;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.TopLevelUtilsKt;
import com.pelralia.melmenex.utils.pictureselect.PictureSelectHelpKt;
import com.pelralia.melmenex.view.CustomToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description: app内容页;
 */
public class AppWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AppWebViewAAA";
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.wb_app)
    WebView webView;
    @BindView(R.id.prb)
    ProgressBar progressbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.web_layout)
    ConstraintLayout webLayout;
    @BindView(R.id.copyright_tv)
    TextView copyrightTv;
    @BindView(R.id.btShare)
    Button btShare;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;


    /**
     * Page address from the "url" extra; it is loaded only when no "html" extra was given, so it
     * may be null when htmlStr is set.
     */
    private String url;
    private String oneTitle = "";
    /**
     * MIME type and charset handed to loadDataWithBaseURL, used only when htmlStr is non-null.
     */
    String mimeType = "text/html";
    String enCoding = "utf-8";
    /**
     * Inline page content from the "html" extra; when non-null it takes precedence over url in
     * both load paths.
     */
    private String htmlStr = null;//h5的内容
    /**
     * Fixed title from the "title" extra; when non-null, onPageFinished shows it instead of the
     * page's own title, and the offline layout shows it as well.
     */
    private String title = null;
    /**
     * Cookie string from the "cookie" extra; only when it is non-null does waterShare sync it into
     * CookieManager and give btShare a click listener.
     */
    private String cookie;
    private String entranceType = null; // 来源，用于埋点统计
    /**
     * Single-file callback set by the openFileChooser path; openImageChooserActivity and
     * onActivityResult answer it with a Uri or Uri.EMPTY.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Multi-file callback set by onShowFileChooser; it is answered with a one-element array, or
     * null when nothing was picked.
     */
    private ValueCallback<Uri[]> filesPathCallback;
    /**
     * Created in onCreate on the main thread; bridge methods run off that thread, so every reply
     * to the page is posted through this handler before calling webView.loadUrl.
     */
    private Handler mHandler;
    private boolean about = false;
    /**
     * Host used in three places: the cookie sync target, the prefix that detects the record-detail
     * page in onPageFinished, and the link built in shareToWeChat.
     */
    private final String domain = "reader.example";
    /**
     * The text after "?id=" in the record-detail URL, captured in onPageFinished and appended to
     * the shared link; it stays "" until such a page has finished loading.
     */
    private String shardWorkId = "";
    private AppWebViewActivity instance;
    /**
     * Request code for the calendar permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    private int REQUEST_WRITE_CALENDAR = 10001;
    @Override
    @SuppressLint({"CheckResult", "JavascriptInterface"})
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        this.setContentView(R.layout.activity_appwebview);
        // Binding must follow setContentView, because every @BindView field stays null until the
        // layout is inflated and bound.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The no-argument Handler attaches to the current thread's Looper, which here is the main
        // thread; the post calls in the returnTo/return2 methods rely on that.
        mHandler = new Handler();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Logs every extra with its runtime type; the value under the "cookie" key is masked as
        // "***".
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Log.i("umenguuu", key + " | Type: " + (value != null ? value.getClass().getSimpleName() : "null") + " | Value: " + ("cookie".equals(key) ? "***" : value));
            }
        } else {
            Log.i("umenguuu", "bundle is null");
        }
        url = intent.getStringExtra("url");
        Log.d(TAG, "onCreate: " + url);
        htmlStr = intent.getStringExtra("html");
        title = intent.getStringExtra("title");
        entranceType = intent.getStringExtra("entranceType");
        about = intent.getBooleanExtra("about", false);
        cookie = intent.getStringExtra("cookie");
        if (about) {
            copyrightTv.setVisibility(View.VISIBLE);
        }
        Log.w("AppWebView", url != null ? url : "null");
        // Must run after binding, because it sets a listener on btShare and passes webView to
        // setAcceptThirdPartyCookies.
        waterShare();
        //绘本点击返回按钮 需要请求接口 获取是否需要弹出弹框
        backBtn.setOnClickListener(v -> {
            checkUserParticipationStatus();
            Map<String, String> hm = new HashMap<>();
            hm.put("userId", SPManager.getUid(AppWebViewActivity.this)); // 用户id
            hm.put("activityType", "1");
            ApiService
                    .getInstance(AppWebViewActivity.this)
                    .getUid("promotion/successParticipateActivities",
                            hm);
        });
        //刷新
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
                    webLayout.setVisibility(View.VISIBLE);
                    itemLayout.setVisibility(View.INVISIBLE);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAppCacheEnabled(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setSupportZoom(true);
                    webSettings.setBuiltInZoomControls(true);
                    webSettings.setDisplayZoomControls(false);
                    //设置加载进来的页面自适应手机屏幕
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    // The same WebView gets three bridge objects: "android" for commands,
                    // "local_obj", and "Android" for image, share and calendar calls; the names
                    // "android" and "Android" differ only in case.
                    webView.addJavascriptInterface(new JavaScriptObject(getApplicationContext()), "android");
                    webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
                    webView.addJavascriptInterface(new NormalScriptInterface(getApplicationContext()), "Android"); // Android交互方法
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            if (title != null) {
                                tvTitle.setText(title);
                            } else {
                                tvTitle.setText(view.getTitle());
                            }
                            if (webView.getUrl() != null) {
                                // A record-detail page is detected by prefix, and everything after
                                // "?id=" becomes shardWorkId; for example, a URL ending in
                                // "soundRecordDetailSJ.html?id=42" gives "42" and shows the share
                                // button. Any other URL hides the button.
                                if (webView.getUrl().startsWith("https://" + domain + "/page/record/soundRecordDetailSJ.html?id=")) {
                                    shardWorkId = webView.getUrl().replace("https://" + domain + "/page/record/soundRecordDetailSJ.html?id=", "");
                                    btShare.setVisibility(View.VISIBLE);
                                } else {
                                    btShare.setVisibility(View.GONE);
                                }
                            }
                        }

                        @SuppressLint("SetJavaScriptEnabled")
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.startsWith("http:") || url.startsWith("https:")) {
                                tvTitle.setText(view.getTitle());
                                return false;
                            } else if (url.startsWith("tmast://")) {
                                Toast.makeText(AppWebViewActivity.this, "该网址为无效连接", Toast.LENGTH_SHORT).show();
                                return true;
                            } else {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Log.e("", e.getMessage());
                                }
                                tvTitle.setText(view.getTitle());
                                return true;
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            tvTitle.setText(view.getTitle());
                        }
                    });
                    WebChromeClient webChromeClient = new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // The bar is hidden at 100 and shown again as soon as a later load
                            // reports less than 100, so it reappears for each navigation.
                            if (newProgress == 100) {
                                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                            } else {
                                if (progressbar.getVisibility() == View.GONE) {
                                    progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                                }
                                progressbar.setProgress(newProgress);//设置进度值
                            }
                            super.onProgressChanged(view, newProgress);
                        }

                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                            oneTitle = title;
                            tvTitle.setText(title);
                        }

                        @Override
                        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                            return showFileChooser(filePathCallback, fileChooserParams);
                        }
                    };
                    webView.setWebChromeClient(webChromeClient);
                    // A null base URL makes the WebView treat the inline HTML as coming from
                    // about:blank, so relative links in htmlStr do not resolve against domain.
                    if (htmlStr != null) {
                        webView.loadDataWithBaseURL(null, htmlStr, mimeType, enCoding, null);
                    } else {
                        webView.loadUrl(url);
                    }
                } else {
                    webLayout.setVisibility(View.INVISIBLE);
                    itemLayout.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }
        });

        //网络是否可用
        if (NetworkUtil.isNetAvailable(QDApplication.getContext())) {
            webLayout.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.INVISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            //设置加载进来的页面自适应手机屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.addJavascriptInterface(new JavaScriptObject(getApplicationContext()), "android");
            webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
            webView.addJavascriptInterface(new NormalScriptInterface(getApplicationContext()), "Android"); // Android交互方法
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (title != null) {
                        tvTitle.setText(title);
                    } else {
                        tvTitle.setText(view.getTitle());
                    }
                    if (webView.getUrl() != null) {
                        if (webView.getUrl().startsWith("https://" + domain + "/page/record/soundRecordDetailSJ.html?id=")) {
                            shardWorkId = webView.getUrl().replace("https://" + domain + "/page/record/soundRecordDetailSJ.html?id=", "");
                            btShare.setVisibility(View.VISIBLE);
                        } else {
                            btShare.setVisibility(View.GONE);
                        }
                    }
                }

                @SuppressLint("SetJavaScriptEnabled")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        tvTitle.setText(view.getTitle());
                        return false;
                    } else if (url.startsWith("tmast://")) {
                        Toast.makeText(AppWebViewActivity.this, "该网址为无效连接", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.e("", e.getMessage());
                        }
                        tvTitle.setText(view.getTitle());
                        return true;
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    tvTitle.setText(view.getTitle());
                }
            });
            WebChromeClient webChromeClient = new WebChromeClient() {
                @SuppressLint("CheckResult")
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        if (progressbar.getVisibility() == View.GONE) {
                            progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        }
                        progressbar.setProgress(newProgress);//设置进度值
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    oneTitle = title;
                    tvTitle.setText(title);
                }

                // Not an override of the public WebChromeClient API; older WebView implementations
                // look up a method with this signature by name. When acceptType is null, the
                // callback is stored but no picker opens.
                @SuppressWarnings("unused")
                public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                    AppWebViewActivity.this.filePathCallback = filePathCallback;
                    if (acceptType != null) {
                        openImageChooserActivity();
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return showFileChooser(filePathCallback, fileChooserParams);
                }
            };
            webView.setWebChromeClient(webChromeClient);
            if (htmlStr != null) {
                webView.loadDataWithBaseURL(null, htmlStr, mimeType, enCoding, null);
            } else {
                webView.loadUrl(url);
            }
            // With this callback enabled, a back press dispatched to the activity shows the
            // retention dialog instead of finishing. It is registered only on the initial online
            // path.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    showWeeklyShareKeepDialog();
                }
            });
        } else {
            // Offline at start: the error layout shows the fixed title, and unlike the refresh
            // path, no toast is shown.
            webLayout.setVisibility(View.INVISIBLE);
            itemLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

    }


    /**
     * Keeps the page's file callback and, when the page names accepted types, opens the picture picker.
     */
    private boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        filesPathCallback = filePathCallback;
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
            openImageChooserActivity();
        }
        return true;
    }

    /**
     * Opens the picture-select dialog. Its result lambda answers whichever of the two file
     * callbacks is set: with the parsed Uri when both path and uri are present; otherwise with
     * null for the multi-file callback and Uri.EMPTY for the single-file one, and a toast when
     * path is null.
     */
    private void openImageChooserActivity() {
        PictureSelectHelpKt.showPictureSelectDialog(AppWebViewActivity.this, new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String path, String uri) {
                // A null path means nothing usable was picked, so both pending callbacks are
                // answered empty; the page's chooser then completes without a file.
                if (path == null) {
                    CustomToast.showToast(QDApplication.getContext(), "图片地址为空", 2000);
                    if (filesPathCallback != null) {
                        filesPathCallback.onReceiveValue(null);
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(Uri.EMPTY);
                    }
                    return null;
                } else {
                    if (uri != null) {
                        Uri resultUri = Uri.parse(uri);
                        if (filesPathCallback != null) {
                            filesPathCallback.onReceiveValue(new Uri[]{resultUri});
                        }
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(resultUri);
                        }
                    } else {
                        if (filesPathCallback != null) {
                            filesPathCallback.onReceiveValue(null);
                        }
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(Uri.EMPTY);
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * @description: 同步cookie并设置分享按钮
     */

    private void waterShare() {

        Log.d(TAG, "cookie: " + (cookie != null ? "present" : "null"));
        if (cookie != null) {
            // A failure toast is shown when the cookie cannot be read back from CookieManager
            // after it was set.
            if (!syncCookie(domain, cookie)) {
                YUtils.showToast("同步cookie失败");
            }
            // Sends the current page URL to userReadStatus/sgForSoundShare; the response data is
            // parsed as SoundShareBean and shared with shareType 0. A server error message, null
            // data or a transport error each end in a toast.
            btShare.setOnClickListener(v -> {
                HashMap<String, String> hm = new HashMap<>();
                hm.put("url", String.valueOf(webView.getUrl()));
                Call<JSONObject> call = ApiService.getInstance(QDApplication.getContext()).getUAid("userReadStatus/sgForSoundShare", hm);
                call.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // response.body() is null for non-2xx replies; HttpResult decides success
                        // from whatever it is given.
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            SoundShareBean dataItem = JSON.parseObject(httpResult.getDataStr(), SoundShareBean.class);
                            if (dataItem != null) {
                                Log.d(TAG, "onResponse: ");
                                shareToWeChat(0, dataItem);
                            } else {
                                YUtils.showToast("分享失败，作品信息为空");
                            }
                        } else {
                            YUtils.showToast(httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        YUtils.showToast(t.getMessage());
                    }
                });

            });


        }
    }

    /**
     * @description 同步cookie
     */
    private boolean syncCookie(String domain, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(domain, cookie);
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        String newCookie = cookieManager.getCookie(domain);
        Log.i("CookieSync", "syncCookie: " + !TextUtils.isEmpty(newCookie));
        cookieManager.flush();
        return (!TextUtils.isEmpty(newCookie));
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The onPause/onResume pair gives the analytics SDK the page's visible duration.
        MobclickAgent.onPause(this);//统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // removeAllViews runs before destroy so child views are released before the WebView itself
        // is torn down.
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            if (resultCode == RESULT_OK && data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                if (pictureBean != null) {
                    Uri resultUri = pictureBean.getUri();
                    if (filesPathCallback != null) {
                        filesPathCallback.onReceiveValue(new Uri[]{resultUri});
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(resultUri);
                    }
                } else {
                    if (filesPathCallback != null) {
                        filesPathCallback.onReceiveValue(null);
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(Uri.EMPTY);
                    }
                }
            } else {
                if (filesPathCallback != null) {
                    filesPathCallback.onReceiveValue(null);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                }
            }
        }
    }

    /**
     * 根据H5的结果执行native动作
     */
    private void doNativeActionByTag(String resultData) {
        if (resultData == null || "".equals(resultData)) {
            return;
        }

        if ("0".equals(resultData)) {
            finish();
            return;
        }
    }

    /**
     * h5与app 交互
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void returnToJs(final String uuid, final boolean success, final org.json.JSONObject json) {
        Log.d("----", "javascript:app_result(" + org.json.JSONObject.quote(uuid) + ",'" + success + "'," + org.json.JSONObject.quote(json.toString()) + ")");
        mHandler.post(new Runnable() {
            public void run() {
                String strJs = "javascript:app_result(" + org.json.JSONObject.quote(uuid) + ",'" + success + "'," + org.json.JSONObject.quote(json.toString()) + ")";
                if (webView != null)
                    webView.loadUrl(strJs);
            }
        });
    }

    /**
     * h5与app 交互
     *
     * @param route    //需要监听的标识
     * @param json_str //返回的信息
     */
    public void returnToJsListen(final String route, final org.json.JSONObject json_str) {
        Log.d("----", "javascript:app_listen(" + org.json.JSONObject.quote(route) + "," + org.json.JSONObject.quote(json_str.toString()) + ")");
        mHandler.post(new Runnable() {
            public void run() {
                String strJs = "javascript:app_listen(" + org.json.JSONObject.quote(route) + "," + org.json.JSONObject.quote(json_str.toString()) + ")";
                webView.loadUrl(strJs);
            }
        });
    }

    /**
     * h5与app 交互
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void return2Js(final String uuid, final boolean success, final org.json.JSONObject json) {
        if (uuid == null || !uuid.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                String strJs = "javascript:" + uuid + "(" + json.toString() + ")";
                if (webView != null)
                    webView.loadUrl(strJs);
            }
        });
    }

    /**
     * h5与app 交互
     *
     * @param route    //需要监听的标识
     * @param json_str //返回的信息
     */
    public void return2JsListen(final String route, final org.json.JSONObject json_str) {
        Log.d("----", "javascript:app_listen(" + org.json.JSONObject.quote(route) + "," + org.json.JSONObject.quote(json_str.toString()) + ")");
        mHandler.post(new Runnable() {
            public void run() {
                String strJs = "javascript:app_listen(" + org.json.JSONObject.quote(route) + "," + org.json.JSONObject.quote(json_str.toString()) + ")";
                webView.loadUrl(strJs);
            }
        });
    }

    /**
     * Exposed to the page as "android". Its annotated methods are called on a WebView background
     * thread, not the main thread.
     */
    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void fun1FromAndroid(String a) {
            //返回系统Toast提示
            Toast.makeText(mContxt, a, Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void fun2(String b) {
            //返回系统Toast提示
            Toast.makeText(mContxt, "调用fun2:" + b, Toast.LENGTH_SHORT).show();
        }

        /**
         * Expects a JSON object carrying callBack, tag and nativeActionType, and answers callBack
         * with {"success":true,"tag":tag,"result":data} through return2Js before acting on the
         * tag. For example, {"callBack":"cb","tag":"t","nativeActionType":"0"} posts cb({...}) and
         * then finishes the activity. A missing callBack becomes "" and is rejected by return2Js's
         * identifier check.
         */
        @JavascriptInterface
        public void sendCommand(String data) {
            org.json.JSONObject jsonObject = null;
            try {
                jsonObject = new org.json.JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String callBack = jsonObject.optString("callBack");
            String nativeActionType = jsonObject.optString("nativeActionType");
            String resultTag = jsonObject.optString("tag");
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                json.put("success", true);
                json.put("tag", resultTag);
                json.put("result", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return2Js(callBack, true, json);
            doNativeActionByTag(nativeActionType);
        }
    }

    /**
     * Registered as "local_obj"; showSource only prints the HTML it receives to standard output.
     */
    final class InJavaScriptLocalObj {
        public void showSource(String html) {
            System.out.println("====>html=" + html);
        }
    }

    /**
     * Android交互方法
     */
    class NormalScriptInterface {
        Context mContxt;

        public NormalScriptInterface(Context mContxt) {
            this.mContxt = mContxt;
        }

        /**
         * The base64 text from the page is passed unchanged to saveBase64ToGallery.
         */
        @JavascriptInterface
        public void saveImageBase64(String base64) { // 保存H5传过来的base64保存到本地
            TopLevelUtilsKt.saveBase64ToGallery(base64);

        }

        @JavascriptInterface
        public void wxShare(String data) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                String path = jsonObject.getString("img");
                String content = jsonObject.getString("content");
                // 获取 IWXAPI 实例
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(
                        QDApplication.getContext(), "YOUR_WECHAT_APP_ID", false);
                // 判断是否安装了微信客户端
                if (!iwxapi.isWXAppInstalled()) {
                    CustomToast.showToast(QDApplication.getContext(), "未检测到微信安装，分享图片将保存在本地");
                    TopLevelUtilsKt.saveBase64ToGallery(path);
                    return;
                }
                // 分享图片埋点
                AnalyticsManager.getIdDiff(QDApplication.getContext(), idDiff -> {
                    if (idDiff != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", SPManager.getUid(QDApplication.getContext()));
                        params.put("idDiff", idDiff);
                        AnalyticsManager.requestApi(QDApplication.getContext(), "logs/sharePoster", params);
                    }
                });
                byte[] result = Base64.decode(path, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                // The fixed output size ignores the source aspect ratio: a 1000x1000 image is
                // stretched to 1080x1920.
                int width = 1080;
                int height = 1920;
                // 创建缩放后的Bitmap,true表示抗锯齿
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // 如果原始Bitmap不再需要，应该回收它
                if (bitmap != resizedBitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                SQShareToWxUtils.shareImageToWx(QDApplication.getContext(), resizedBitmap, content, 1);
                CustomToast.showToast(QDApplication.getContext(), "分享成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Without calendar permission, this requests it and returns false at once; the event is
         * not queued, so the page must call again after the user grants it. With permission, it
         * delegates to the activity's private addCalendarEvent.
         */
        @JavascriptInterface
        public boolean addCalendarEvent(String jsonDateStrArray) {
            // Reading too: the event goes into a calendar looked up on the device.
            if (!CalendarReminderUtils.INSTANCE.checkCalendarPermission(AppWebViewActivity.this)) {
                ActivityCompat.requestPermissions(AppWebViewActivity.this, CalendarReminderUtils.INSTANCE.getCalendarPermissions(), REQUEST_WRITE_CALENDAR);
                return false;
            }
            return AppWebViewActivity.this.addCalendarEvent(jsonDateStrArray);
        }

    }

    private String redirectUrl = null;

    /**
     * shareType 0 builds a title with the baby name and article plus a stats line (read days,
     * recordings, words); any other type uses a shorter title and empty content. The link always
     * points at the non-SJ record-detail page for shardWorkId. The only caller passes 0.
     */
    private void shareToWeChat(int shareType, SoundShareBean soundShareBean) {
        String title;
        String content;
        if (shareType == 0) {
            title = "今天" + soundShareBean.getBabyName() + "朗读了《" + soundShareBean.getArticleTitle() + "》，期待你的点赞❤️！";
            content = soundShareBean.getBabyName() + "爱阅读，我已经阅读了" + soundShareBean.getReadDay() + "天了，有" + soundShareBean.getSoundRecordNum() + "个朗读作品了，阅读过" + soundShareBean.getReadWordNum() + "个字";
        } else {
            title = soundShareBean.getBabyName() + "朗读了《" + soundShareBean.getArticleTitle() + "》，期待你的点赞❤️！";
            content = "";
        }
        String imgPath = soundShareBean.getArticleIcon();
        SQShareToWxUtils.shareWebToWx(this, shareType, "https://" + domain + "/page/record/soundRecordDetail.html?id=" + shardWorkId, imgPath, title, content);
    }

    /**
     * A non-cancelable dialog offers two choices. Exit dismisses it, logs operateType "1" and
     * finishes; dismissing before finish keeps the window from outliving the activity. Remain logs
     * "2" and only dismisses it. Each call builds a new dialog, so repeated back presses can stack
     * dialogs.
     */
    private void showWeeklyShareKeepDialog() {
        Dialog dialog = new Dialog(AppWebViewActivity.this);
        dialog.setContentView(R.layout.dialog_share_weekly_keep);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView btn_exit = dialog.findViewById(R.id.btn_exit);
        ImageView btn_remain = dialog.findViewById(R.id.btn_remain);
        Consumer<String> keep = new Consumer<String>() {
            @Override
            public void accept(String operateType) {
                // The log is sent only after getIdDiff yields a non-null id; entranceType comes
                // from the Intent and may be null in the parameters.
                AnalyticsManager.getIdDiff(QDApplication.getContext(), idDiff -> {
                    if (idDiff != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", SPManager.getUid(QDApplication.getContext()));
                        params.put("idDiff", idDiff);
                        params.put("source", "1");
                        params.put("entranceType", entranceType);
                        params.put("operateType", operateType);
                        Log.d(TAG, "showWeeklyShareKeepDialog: " + params);
                        AnalyticsManager.requestApi(QDApplication.getContext(), "logs/inviteAndWeekShareRetentionDialog", params, jsonObject -> {
                            Log.d("AnalyticsManager", "周周分享埋点请求成功:" + jsonObject.toString());
                            return null;
                        }, throwable -> {
                            Log.e("AnalyticsManager", "周周分享埋点请求失败:" + throwable.getMessage());
                            return null;
                        });
                    }
                });
            }
        };
        btn_exit.setOnClickListener(v -> {
            dialog.dismiss();
            keep.accept("1");
            AppWebViewActivity.this.finish();
        });
        btn_remain.setOnClickListener(v -> {
            keep.accept("2");
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Asks the server whether the user has completed the activity. A value of 1 finishes directly;
     * any other value, including a missing one that stays 0, shows the retention dialog. A
     * non-success result, an exception or a network failure each show a toast and finish.
     */
    private void checkUserParticipationStatus() {
        Map<String, String> hm = new HashMap<>();
        hm.put("userId", SPManager.getUid(AppWebViewActivity.this)); // 用户id
        hm.put("activityType", "1");
        ApiService
                .getInstance(AppWebViewActivity.this)
                .getUid("promotion/userIsSuccessParticipateActivities",
                        hm)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        try {
                            HttpResult httpResult = new HttpResult(response.body());
                            Log.d(TAG, "response.body(): " + response.body());
                            Log.d(TAG, "result.isSuccess: " + httpResult.isSuccess());
                            if (httpResult.isSuccess()) {

                                int resultItem = 0;
                                // The value is read from the "data" key inside
                                // httpResult.getData() when that is non-null, otherwise from the
                                // body's own top-level "data"; for example, a body of {"data":1}
                                // with no parsed data still gives 1.
                                if (httpResult.getData() != null) {
                                    Integer parsedValue = httpResult.getData().getInteger("data");
                                    if (parsedValue != null) {
                                        resultItem = parsedValue;
                                    }
                                } else {
                                    if (response.body() != null) {
                                        resultItem = response.body().getIntValue("data");
                                    }
                                }

                                if (resultItem == 1) {
                                    AppWebViewActivity.this.finish();
                                } else {
                                    showWeeklyShareKeepDialog();
                                }
                            } else {
                                CustomToast.showToast(AppWebViewActivity.this, "数据异常，请重试", 2000);
                                AppWebViewActivity.this.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomToast.showToast(AppWebViewActivity.this, "网络异常，请重试");
                            AppWebViewActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(AppWebViewActivity.this, "网络错误，加载失败", 2000);
                        AppWebViewActivity.this.finish();
                    }
                });
    }


    /**
     * Parses the page's JSON into WeeklyCalenderBean and inserts one event per TimeSlot into a
     * single calendar, with the description built as content, a blank line, then the label and
     * url. It returns false at the first unparsable time or failed insert; events already inserted
     * before that stay in the calendar. Any exception also returns false.
     */
    private boolean addCalendarEvent(String jsonDateStrArray) {
        // 解析 JSON 字符串
        try {
            WeeklyCalenderBean bean = JSON.parseObject(jsonDateStrArray, WeeklyCalenderBean.class);
            if (bean == null) {
                CustomToast.showToast(AppWebViewActivity.this, "空数据，请重试");
                return false;
            }
            List<TimeSlot> timeSlots = bean.getTimeSlotList();
            if (timeSlots == null || timeSlots.isEmpty()) {
                CustomToast.showToast(AppWebViewActivity.this, "日期数据为空，请重试");
                return false;
            }
            // 内容描述
            String description = bean.getContent() + "\n\n点击查看详情：" + bean.getUrl();
            // 内容标题
            String eventTitle = bean.getTitle();
            // One calendar for all the slots, looked up once.
            long calendarId = CalendarReminderUtils.getCalendarId(this);
            for (TimeSlot timeSlot : timeSlots) {
                // 起始时间戳
                long startMillis = parseDateStringToMillis(timeSlot.getStartTime());
                // 结束时间戳
                long endMillis = parseDateStringToMillis(timeSlot.getEndTime());
                // parseDateStringToMillis returns 0 on failure, so both times must be positive; a
                // time at or before the epoch is treated as bad data too.
                if (startMillis > 0 && endMillis > 0) {
                    ContentResolver cr = getContentResolver();
                    Uri eventsUri = CalendarContract.Events.CONTENT_URI;
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                    values.put(CalendarContract.Events.TITLE, eventTitle);
                    values.put(CalendarContract.Events.DESCRIPTION, description);
                    values.put(CalendarContract.Events.DTSTART, startMillis);
                    values.put(CalendarContract.Events.DTEND, endMillis);
                    // Events are stored with the device's default time-zone ID, the same zone used
                    // to parse the slot times.
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    // No writable calendar (id -1) or a refused insert gives null: that is a failure.
                    if (cr.insert(eventsUri, values) == null) return false;
                } else {
                    CustomToast.showToast(AppWebViewActivity.this, "时间数据错误，请重试");
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds, or 0 when the text does not match or is null (the thrown exception is caught).
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over: month 13 becomes
     * January of the next year.
     */
    public long parseDateStringToMillis(String dateTimeStr) {
        // A new formatter is created on each call because SimpleDateFormat keeps mutable state and
        // this method is reached from bridge threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // 将日期时间字符串转换为 Date 对象
            Date date = sdf.parse(dateTimeStr);
            // 返回 Date 对象的时间戳（毫秒）
            return date != null ? date.getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_CALENDAR) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
                Toast.makeText(this, "权限已授予", Toast.LENGTH_SHORT).show();
            } else {
                // 权限未授予
                Toast.makeText(this, "权限被拒绝，无法添加日程", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
