/*
 * Shows a reading report in a WebView, loaded either from HTML source passed in the launching
 * Intent or from a URL, and lets the user share a report link through shareToWeChat. onCreate
 * reads every Intent extra, binds views with ButterKnife, wires the two share icons and configures
 * the WebView. Its WebViewClient keeps tvTitle in step with the page, and its WebChromeClient
 * drives the progress bar. After each share, reportShare sends reportId to the server through
 * callbacks that do nothing. The return*Js methods post javascript: URLs to the main thread
 * through mHandler, and JavaScriptObject.sendCommand parses a JSON command, answers it through
 * return2Js and may close the activity through doNativeActionByTag.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.httpframe.ApiService;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.utils.SQShareToWxUtils;

import java.util.HashMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadReportActivity extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "ReadReportActivity";

    /**
     * MIME type and encoding handed to loadDataWithBaseURL when HTML source is supplied instead of
     * a URL.
     */
    String mimeType = "text/html";
    String enCoding = "utf-8";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in onCreate on the main thread, so Runnables posted to it from the return*Js methods
     * run on the main thread, where WebView calls have to be made.
     */
    private Handler mHandler;

    private String url;

    private ReadReportActivity instance;

    /**
     * Filled once in onCreate from Intent extras. A non-null htmlStr wins over url, and a non-null
     * title overrides the page's own title after each load.
     */
    private String htmlStr = null;
    private String title = null;
    private boolean about = false;
    /**
     * Defaults to -1 when the Intent has no "reportId" extra; it is used in both the share link
     * and the reportShare request.
     */
    private int reportId;
    private String articleTitle;
    String fontPath = "fonts/AlibabaPuHuiTiRegular.ttf";

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.prb)
    ProgressBar progressbar;
    @BindView(R.id.wb_app)
    WebView webView;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.weixin_image)
    ImageView weiXinImage;
    @BindView(R.id.friend_image)
    ImageView friendImage;

    /**
     * Set from the "type" extra. The share click handlers call type.equals on it, so the launching
     * Intent is expected to supply this extra.
     */
    private String type;

    /**
     * When SQDeviceInfoUtil.is1500pxPad returns true for the app context, the pad_ drawable
     * variants are used for the two share icons.
     */
    private boolean isPad = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        isPad = SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext());
        // setContentView has to come before ButterKnife.bind, because binding looks up the
        // @BindView ids in the inflated layout; every bound field is null until then.
        setContentView(R.layout.activity_read_report);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mHandler = new Handler();
        // String extras come back null when absent; getIntExtra falls back to -1.
        url = getIntent().getStringExtra("url");
        reportId = getIntent().getIntExtra("reportId", -1);
        articleTitle = getIntent().getStringExtra("articleTitle");
        htmlStr = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        // The ternary keeps a null message out of Log.e when no url extra was given.
        Log.e("url", url == null ? "null" : url);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isPad) {
            weiXinImage.setImageResource(R.drawable.pad_report_weixin);
            friendImage.setImageResource(R.drawable.pad_report_friend);
        } else {
            weiXinImage.setImageResource(R.drawable.report_weixin);
            friendImage.setImageResource(R.drawable.report_friend);
        }
        // The friend icon passes scene 0 to shareToWeChat and the moments icon passes scene 1.
        // Only the analytics event depends on type; any other type value logs nothing but still
        // shares.
        weiXinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推送微信好友
                if (type.equals("录音")) {
                    MobclickAgent.onEvent(ReadReportActivity.this, "Click_LuyinEndReport_ShareWechatFriends");
                } else if (type.equals("闯关")) {
                    MobclickAgent.onEvent(ReadReportActivity.this, "Click_LevelListReport_ShareWechatFriends");
                }
                shareToWeChat(0);
            }
        });

        friendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推送微信朋友圈
                if (type.equals("录音")) {
                    MobclickAgent.onEvent(ReadReportActivity.this, "Click_LuyinEndReport_ShareWechatMoments");
                } else if (type.equals("闯关")) {
                    MobclickAgent.onEvent(ReadReportActivity.this, "Click_LevelListReport_ShareWechatMoments");
                }
                shareToWeChat(1);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setStandardFontFamily("fonts/AlibabaPuHuiTiRegular.ttf");
        // JavaScript must be on both for the page's own scripts and for the javascript: URLs
        // loaded by the return*Js methods to run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);

        // 允许webview对文件的操作
        settings.setAllowFileAccess(true);

        settings.setDatabaseEnabled(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A wide viewport together with overview mode opens the page zoomed out to fit its width.
        // Pinch zoom stays available because only the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            // After each page load, an explicit title extra takes precedence over the document's
            // title.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (title != null) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    tvTitle.setText(view.getTitle());
                    return false;
                } else if (url.startsWith("tmast://")) {
                    Toast.makeText(ReadReportActivity.this, "该网址为无效连接", Toast.LENGTH_SHORT).show();
                    return true;
                }
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the Intent resolves only by its data
                    // and the browsable category.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {

                }
                tvTitle.setText(view.getTitle());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                tvTitle.setText(view.getTitle());
            }
        });


        // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets its
        // progress, so a later navigation brings the bar back.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE)
                        progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // The title set here can be replaced again in onPageFinished when a title extra was
            // given.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        //有网页源码时加载源码，否则加载url
        if (htmlStr != null) {
            // A null base URL gives the HTML an about:blank origin, so relative links inside
            // htmlStr do not resolve against any server.
            webView.loadDataWithBaseURL(null, htmlStr, mimeType, enCoding, null);
        } else {
            webView.loadUrl(url);
        }

    }

    //报告分享
    private void reportShare() {
        // Sends reportId as a string (for example "-1" when no extra was given) to
        // articleComprehension/shareReport through ApiService.getUid. Both callbacks are empty, so
        // the share flow never depends on the reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("reportId", String.valueOf(reportId));

        ApiService.getInstance(QDApplication.getContext()).getUid("articleComprehension/shareReport", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history and finishes the activity only when there is no
        // earlier page. Returning true consumes the key, so the default back handling does not run
        // as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回上一页面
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
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy releases the WebView; the WebView must not be
        // used after this.
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * 根据nativeActionType区分操作
     */
    private void doNativeActionByTag(String type) {
        // Only "0" closes the page. Null, empty and any other value do nothing.
        if (type == null || "".equals(type)) {//错误数据
            return;
        }
        if ("0".equals(type)) {//关闭页面
            finish();
        }
    }

    /**
     * 客户端调用JS方法
     *
     * @param uuid
     * @param isSuccess
     * @param data
     */

    public void returnToJs(final String uuid, final boolean isSuccess, final org.json.JSONObject data) {
        final org.json.JSONObject p = data;
        Log.d("----", "javascript:app_result" + "(" + "'" + uuid + "'" + "," + "'" + isSuccess + "'" + "," + "'" + p.toString() + "'" + ")");
        // Posting to mHandler lets callers on other threads, such as JavaScript bridge threads,
        // reach the WebView on the main thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Wraps uuid, isSuccess and the JSON text each in single quotes. For example,
                // "a1", true and {"k":1} give javascript:app_result('a1','true','{"k":1}').
                String url = "javascript:app_result" + "(" + "'" + uuid + "'" + "," + "'" + isSuccess + "'" + "," + "'" + p.toString() + "'" + ")";
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * 客户端调用JS触发监听器
     */
    public void returnToJsListen(final String cb, final org.json.JSONObject data) {
        final org.json.JSONObject p = data;
        Log.d("----", "javascript:app_listen" + "(" + "'" + cb + "'" + "," + "'" + p.toString() + "'" + ")");
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // For example, cb "onTick" with {"n":2} runs
                // javascript:app_listen('onTick','{"n":2}') in the current page.
                String url = "javascript:app_listen" + "(" + "'" + cb + "'" + "," + "'" + p.toString() + "'" + ")";
                webView.loadUrl(url);
            }
        });

    }

    /**
     * Unlike returnToJs, cb is itself the name of the JavaScript function, and the JSON is passed
     * unquoted as an object literal. For example, cb "onDone" with {"success":true} runs
     * javascript:onDone({"success":true}).
     */
    public void return2Js(final String cb, final boolean isSuccess, final org.json.JSONObject ret) {

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                String url = "javascript:" + cb + "(" + ret.toString() + ")";
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    /**
     * Builds the same app_listen URL shape as returnToJsListen, reading data directly instead of
     * through a local copy.
     */
    public void return2JsListen(final String cb, final org.json.JSONObject data) {
        Log.d("----", "javascript:app_listen" + "(" + "'" + cb + "'" + "," + "'" + data.toString() + "'" + ")");
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                String url = "javascript:app_listen" + "(" + "'" + cb + "'" + "," + "'" + data.toString() + "'" + ")";
                webView.loadUrl(url);
            }
        });
    }


    /**
     * showSource writes the HTML it receives to standard output.
     */
    final class InJavaScriptLocalObj {
        public void showSource(String html) {
            System.out.println("====>html=" + html);
        }
    }

    class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public void fun1FromAndroid(String data) {
            Toast.makeText(mContxt, data, Toast.LENGTH_LONG).show();
        }


        @JavascriptInterface
        public void fun2(String data) {
            Toast.makeText(mContxt, "调用fun2:" + data, Toast.LENGTH_SHORT).show();
        }

        /**
         * optString returns "" for missing keys. The reply is {success:true, tag, result:<the
         * parsed command>}, and it is posted before doNativeActionByTag runs. For example,
         * {"callBack":"cb1","nativeActionType":"0","tag":"t"} makes the page run cb1({...}) and
         * then finishes the activity.
         */
        @JavascriptInterface
        public void sendCommand(String data) {
            org.json.JSONObject js = null;
            try {
                js = new org.json.JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String callBack;
            String nativeActionType;
            String tag;
            callBack = js.optString("callBack");
            nativeActionType = js.optString("nativeActionType");
            tag = js.optString("tag");
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                json.put("success", true);
                json.put("tag", tag);
                json.put("result", js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return2Js(callBack, true, json);
            doNativeActionByTag(nativeActionType);

        }
    }


    /**
     * 生成交易ID，即类型+时间
     */
    private String buildTransaction(final String type) {
        // Appends the current epoch milliseconds to type. For example, "webpage" at 1700000000000
        // ms gives "webpage1700000000000", and a null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The title joins articleTitle with the user's nickname, falling back to name when the
     * nickname is null. For scene 0, desc names the school stored in SPManager when it is
     * non-empty and otherwise uses a fixed text. For scene 1, the school is appended to the title
     * and desc stays empty. Any other scene shares an empty title and desc. After
     * SQShareToWxUtils.shareWebToWx it calls reportShare.
     */
    private void shareToWeChat(int scene) {
        // reportId is the only query parameter, so the link carries -1 when no extra was given.
        String URL = "http://reports.example/page/record/reportWx.html?reportId=" + reportId;
        String title = "";
        String desc = "";
        if (scene == 0) {//发送给朋友
            title = "《" + articleTitle + "》" +
                    (MySelfInfo.getInstance().getNickname() == null ? MySelfInfo.getInstance().getName() : MySelfInfo.getInstance().getNickname()) +
                    "的阅读报告又有哪些收获呢？";
            // The school string must be non-null and non-empty for the school-specific description
            // to be chosen.
            desc = (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) ? SPManager.getSchool(QDApplication.getContext()) +
                    "·适趣AI中文，让每个人爱上朗读！" : "最新科技！！适趣AI中文为每个人定制阅读，150小时认识3000字。";
        } else if (scene == 1) {//发送给朋友圈
            if (SPManager.getSchool(QDApplication.getContext()) != null && SPManager.getSchool(QDApplication.getContext()).length() != 0) {
                title = "《" + articleTitle + "》" +
                        (MySelfInfo.getInstance().getNickname() == null ? MySelfInfo.getInstance().getName() : MySelfInfo.getInstance().getNickname()) +
                        "的阅读报告又有哪些收获呢？@" + SPManager.getSchool(QDApplication.getContext()) +
                        "·适趣AI中文";
            } else {
                title = "《" + articleTitle + "》" +
                        (MySelfInfo.getInstance().getNickname() == null ? MySelfInfo.getInstance().getName() : MySelfInfo.getInstance().getNickname()) +
                        "的阅读报告又有哪些收获呢？";
            }
        }
        SQShareToWxUtils.shareWebToWx(ReadReportActivity.this, scene, URL, "", title, desc);
        reportShare();
    }
}
