/*
 * Holds a shared IWXAPI field, checks whether the WeChat app is installed, and hands web-page
 * sharing to SQShareToWxUtils with every argument unchanged.
 */
package com.pelralia.knowledge.utils;

import android.content.Context;

import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.drarolix.constants.Converts;

/**
 * 知识模块的微信分享：共用的 api（支付请求用）、是否安装微信、分享网页（同 {@link SQShareToWxUtils}）
 */
public class ShareToWxUtils {

    public static IWXAPI api;

    public static boolean isWeixinAvilible(Context context) {
        // Builds a new IWXAPI on each call from the application context.
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), Converts.WEICHAT_APP_KEY, false).isWXAppInstalled();
    }

    public static void shareWebToWx(Context context, int scene, String url, String imgUrl, String title, String description) {
        SQShareToWxUtils.shareWebToWx(context, scene, url, imgUrl, title, description);
    }
}
