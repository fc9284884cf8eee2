package com.pelralia.melmenex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pelralia.melmenex.view.CustomToast;

import java.util.Locale;

/**
 * 跳转应用商店：按手机品牌打开对应商店的应用详情页，没有则交给系统选择
 */
public class MarketUtil {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * 应用商店下载微信
     */
    public static void gotoMarketWeiXin(Context context) {
        gotoMarket(context, WEIXIN_PACKAGE);
    }

    /**
     * 应用商店打开本应用（更新）
     */
    public static void gotoMarket(Context context) {
        gotoMarket(context, context.getPackageName());
    }

    public static void gotoMarket(Context context, String appPkg) {
        if (context == null || TextUtils.isEmpty(appPkg)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String marketPkg = marketPackage();
        if (marketPkg != null) {
            intent.setPackage(marketPkg);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent.setPackage(null);
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            CustomToast.showToast(context, "未找到应用商店", 2000);
        }
    }

    /**
     * 检查更新时上报的手机品牌：huawei / honor / xiaomi / oppo / vivo，其他品牌为小写的 Build.BRAND
     */
    public static String getUpdateBrand() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        if (brand.contains("honor")) {
            return "honor";
        } else if (brand.contains("huawei")) {
            return "huawei";
        } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
            return "xiaomi";
        } else if (brand.contains("oppo")) {
            return "oppo";
        } else if (brand.contains("vivo")) {
            return "vivo";
        }
        return brand;
    }

    private static String marketPackage() {
        switch (getUpdateBrand()) {
            case "honor":
                return "com.hihonor.appmarket";
            case "huawei":
                return "com.huawei.appmarket";
            case "xiaomi":
                return "com.xiaomi.market";
            case "oppo":
                return "com.heytap.market";
            case "vivo":
                return "com.bbk.appstore";
            default:
                return null;
        }
    }
}
