/*
 * Shows one promotion article in a WebView, with a QR code for its channel and a bottom sheet for
 * sharing. onCreate reads the article id, title, channel id and share url from the intent, sets up
 * the top bar and web view, then fetches the article. On success the article is stored and an HTML
 * page is built from it and loaded. When the page finishes loading, a QR bitmap of the article's
 * channel name is encoded as base64 PNG and passed to a script function in the page, which sets
 * the image source. The article field is shared by the fetch callback, the page-finished hook and
 * the share action.
 */
package com.pelralia.melmenex.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.InviteMaterialList;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.utils.ZXingUtils;
import com.pelralia.melmenex.view.CustomToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteArticleActivity extends AppCompatActivity {

    /**
     * -1 means the intent carried no id, and then loadData does nothing.
     */
    private int articleId;
    private String title;
    private String channelId;
    private String url;

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Null until the article request succeeds. shareToWeChat falls back to an empty title while it
     * is null.
     */
    private InviteMaterialList.PromotionArticle article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_article);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 状态栏字体深色

        articleId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        channelId = getIntent().getStringExtra("channelId");
        url = getIntent().getStringExtra("url");

        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back, R.layout.activity_invite_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addRightImageButton(R.drawable.download_share, R.layout.activity_invite_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSimpleBottomSheetGrid();
            }
        });

        WebSettings webSettings = webView.getSettings();
        // Script must be enabled so the page's onShowQRCode function can be called through the
        // javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Encodes the channel name, not the share url, as a 110 by 110 black-on-white QR
                // code.
                Bitmap bitmap = ZXingUtils.createQRCodeBitmap(article.getChannelName(), 110, 110, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                webView.loadUrl("javascript:onShowQRCode('data:image/png;base64,"+ bitmaptoString(bitmap) +"')");
            }
        });

        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    private void loadData(){
        // With no id nothing is requested, so the page stays blank and no QR code is made.
        if (articleId == -1)
            return;

        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("proArticleId", "" + articleId);
        map.put("channelId", channelId);
        map.put("type", "group");

        ApiService.getInstance(this).getUAid("Promotion/proArticle", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dialog.dismiss();
                HttpResult result = new HttpResult(response.body());

                if (result.isSuccess()) {
                    article = JSON.parseObject(result.getDataStr(), InviteMaterialList.PromotionArticle.class);
                    loadWebView();
                } else {
                    // A failed result shows the server's own message, while a transport failure
                    // gets the fixed network-error toast.
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                dialog.dismiss();
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Builds the page from the article title and content. It includes a script function
     * onShowQRCode that sets the src of the img with id code, which is how the QR image reaches
     * the page later.
     */
    private void loadWebView(){

        String content = "<!DOCTYPE HTML><html><header><meta http-equiv=Content-Type  content='text/html; charset=utf-8'>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" +
                "<script type='text/javascript'>function onShowQRCode(src){document.getElementById(\"code\").src = src;}</script>" +
                "</header><body><div style='padding: 20px 12px 10px 12px;'><div style='font-size: 22px;line-height: 30px;'>" + article.getTitle() + "</div>" +
                "<div style='font-size: 15px;color: #999999;padding-top: 13px;'>适趣AI中文</div></div>" +
                "<div class=\"content-div\" v-html=\"content\" style=\"padding: 0px 12px;\">" + article.getContent() + "</div>" +

                "<div style=\"background:url('http://images0.example/web/common/tweet_bottom.jpg@!ori');" +
                "margin: 10px 12px;background-size: 100% 100%;\"><div class=\"image-div\" style=\"padding: 6vw 0vw 6vw 6vw; width: 32vw;height: 32vw\"><img id=\"code\" style=\"width: 100%;border: 5px solid #00FFFF;border-radius: 5px;margin-top: -5px;\"</div></div></body></html>";

        // With a null base URL the page's origin is about:blank.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    }

    /**
     * 将Bitmap转换成base64字符串
     * @param bitmap
     *            Bitmap对象
     * @return base64字符串
     */
    private String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        StringBuffer sb = new StringBuffer();
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. If writing fails, the error is
        // printed and the empty buffer yields an empty string.
        try {
            //参数100：压缩的质量为100%
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
            bStream.flush();
            bStream.close();
            byte[] bytes = bStream.toByteArray();

            // NO_WRAP keeps the base64 text on one line, so it fits inside the single-quoted
            // string of the javascript: URL.
            sb.append(Base64.encodeToString(bytes,Base64.NO_WRAP));
        }catch(IOException e){
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Offers two share targets, a chat item with tag 0 and a moments item with tag 1. The tag is
     * passed on as the scene value. The dismiss listener does nothing.
     */
    private void showSimpleBottomSheetGrid() {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.umeng_socialize_wechat, "分享到微信", 0, 0)
                .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", 1, 0)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The tag is the int given as the third argument of addItem, so the cast
                        // yields 0 or 1.
                        int tag = (int) itemView.getTag();
                        shareToWeChat(tag);
                    }
                }).build();

        bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        bottomSheet.show();
    }

    /**
     * Shares the url read from the intent, not the article's page, with a fixed description. The
     * scene value chooses the share target.
     */
    private void shareToWeChat(int sence){
        SQShareToWxUtils.shareWebToWx(this, sence, url,
                "",
                article != null ? article.getTitle() : "",
                "最新科技！！AI定制阅读，150小时认识3000字。");
    }
}
