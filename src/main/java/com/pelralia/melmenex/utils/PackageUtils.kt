/*
 * Opens this app's page in an app store chosen from the device brand string. judgementMarket maps
 * the brand to a store package and calls launchAppDetail. launchAppDetail builds a market URI that
 * suits the brand, limits the intent to that store and starts it in a new task. If this fails, a
 * toast is shown instead of an exception being thrown.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.pelralia.melmenex.view.CustomToast

object PackageUtils {
    const val packageName = "com.pelralia.melmenex"

    /**
     * The brand defaults to empty, so none of the brand branches match and the generic details URI
     * is used. An empty marketPkg leaves the intent open to any app that handles it.
     */
    private fun launchAppDetail(mContext: Context, appPkg: String, marketPkg: String, brand:String = "") {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return
            }
            // Brands are matched by case-insensitive substring. For example, "Redmi" matches none
            // of these branches and falls to the generic URI.
            val uri = when {
                brand.contains("HONOR", true) -> {
                    Uri.parse("honormarket://search?id=${appPkg}")
                }
                brand.contains("VIVO", true) -> {
                    Uri.parse("market://details?id=${appPkg}&th_name=need_comment")
                }
                brand.contains("HUAWEI", true) -> {
                    Uri.parse("market://com.huawei.appmarket.applink?appId=YOUR_HUAWEI_APP_ID")
                }
                else -> {
                    Uri.parse("market://details?id=$appPkg")
                }
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // Starting an activity from a context that is not an activity needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            CustomToast.showToast(mContext, "未找到应用商店", 2000)
            e.printStackTrace()
        }
    }
    fun judgementMarket(mContext: Context) {
        val brand = Build.BRAND
        // Branches are tested in order, so the first brand name found in Build.BRAND picks the
        // store. For example, "Redmi" reaches the third branch.
        when {
            brand.contains(
                "HONOR",
                true
            ) -> launchAppDetail(mContext, packageName, "com.hihonor.appmarket", brand)
            brand.contains(
                "HUAWEI",
                true
            ) -> launchAppDetail(mContext, packageName, "com.huawei.appmarket", brand)
            brand.contains("XIAOMI", true) || brand.contains(
                "REDMI",
                true
            ) -> launchAppDetail(mContext, packageName, "com.xiaomi.market", brand)
            brand.contains(
                "OPPO",
                true
            ) -> launchAppDetail(mContext, packageName, "com.heytap.market", brand)
            brand.contains(
                "VIVO",
                true
            ) -> launchAppDetail(mContext, packageName, "com.bbk.appstore", brand)
            else -> {
                // No brand is passed here, so launchAppDetail uses the generic details URI aimed
                // at this fallback store.
                launchAppDetail(
                    mContext,
                    packageName,
                    "com.tencent.android.qqdownloader"
                )
            }
        }
    }
}
