/*
 * Static readers of app and device facts: the version name from PackageManager, the Android ID,
 * manufacturer and model, and a network label from ConnectivityManager. Each returns a string, and
 * lookup failures become an empty string or the no-network label.
 */
package cn.drarolix.lfutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pelralia.melmenex.QDApplication;

/**
 * 设备/版本信息：版本名、Android ID、机型、网络类型
 */
public class LUtils {

    /**
     * 当前应用的 versionName，取不到为 ""
     */
    public static String GetVersion(Context context) {
        // Any failure, including an unknown package name, gives an empty string instead of an
        // exception.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 应用版本名（用应用上下文取）
     */
    public static String getAppVersionParseName() {
        return GetVersion(QDApplication.getContext());
    }

    /**
     * Android ID
     */
    @SuppressLint("HardwareIds")
    public static String getA_Umd() {
        // A null from the settings provider becomes an empty string.
        String id = Settings.Secure.getString(QDApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 厂商 + 机型
     */
    public static String getDeviceModel() {
        // Joined with one space, so manufacturer "ACME" and model "X1" give "ACME X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 网络类型：WIFI / 2G / 3G / 4G / 5G / 没有网络
     */
    public static String getAPNType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "没有网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Connected types other than Wi-Fi and mobile, such as Ethernet, also return the
        // no-network label.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "没有网络";
        }
        // The mobile subtype picks the generation; for example, LTE gives "4G" and HSPAP gives
        // "3G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // NETWORK_TYPE_NR is a compile-time int constant and is inlined, so older devices
            // simply never match it.
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Unknown or unlisted subtypes, including NETWORK_TYPE_UNKNOWN, fall back to "2G".
            default:
                return "2G";
        }
    }
}
