package com.pelralia.melmenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.pelralia.melmenex.view.CustomToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import cn.drarolix.constants.Converts;

/**
 * 分享到微信（微信 OpenSDK）：scene 0 好友会话，1 朋友圈
 */
public class SQShareToWxUtils {

    private static final int THUMB_SIZE = 150;

    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Converts.WEICHAT_APP_KEY, false);
        api.registerApp(Converts.WEICHAT_APP_KEY);
        return api;
    }

    private static boolean checkInstalled(Context context, IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            CustomToast.showToast(context, "您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * 分享网页链接
     *
     * @param imgUrl 缩略图地址，空时用应用图标
     */
    public static void shareWebToWx(Context context, int scene, String url, String imgUrl, String title, String description) {
        final Context appContext = context.getApplicationContext();
        final IWXAPI api = api(appContext);
        if (!checkInstalled(appContext, api)) {
            return;
        }
        new Thread(() -> {
            Bitmap thumb = null;
            FutureTarget<Bitmap> target = null;
            if (!TextUtils.isEmpty(imgUrl)) {
                try {
                    target = Glide.with(appContext).asBitmap().load(imgUrl).submit(THUMB_SIZE, THUMB_SIZE);
                    thumb = target.get();
                } catch (Exception ignored) {
                }
            }
            if (thumb == null) {
                thumb = appIcon(appContext);
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            if (thumb != null) {
                msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
            if (target != null) {
                Glide.with(appContext).clear(target);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }).start();
    }

    public static boolean shareImageToWx(Context context, Bitmap bitmap, int scene) {
        return shareImageToWx(context, bitmap, null, scene);
    }

    /**
     * 分享图片
     *
     * @return 是否已发起分享
     */
    public static boolean shareImageToWx(Context context, Bitmap bitmap, String description, int scene) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        IWXAPI api = api(context);
        if (!checkInstalled(context, api)) {
            return false;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.description = description;
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    private static Bitmap appIcon(Context context) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(context.getPackageName());
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
