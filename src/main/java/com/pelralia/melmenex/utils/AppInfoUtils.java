/*
 * Hashes the app's first signing certificate with the named digest and prints it as uppercase hex,
 * with or without colons; it returns an empty string on any failure. It also reports the JVM heap
 * limit, the heap currently reserved and the free part of it.
 */
package com.pelralia.melmenex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用信息：签名摘要 (MD5 / SHA1 / SHA256) 和内存情况。
 */
public class AppInfoUtils {

    /**
     * 签名的 MD5，形如 AB:CD:...
     */
    public static String getMD5(Context context) {
        return getMD5(context, false);
    }

    /**
     * @param plain true 时不带冒号（连续的大写十六进制）
     */
    public static String getMD5(Context context, boolean plain) {
        return signatureDigest(context, "MD5", plain);
    }

    public static String getSha1(Context context) {
        return signatureDigest(context, "SHA1", false);
    }

    public static String getSHA256(Context context) {
        return signatureDigest(context, "SHA256", false);
    }

    /**
     * 取不到签名时返回空字符串。
     */
    private static String signatureDigest(Context context, String algorithm, boolean plain) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed, even when several are present.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte except the first. For example, bytes 0xAB and
                // 0x0C give "AB:0C", and with plain set they give "AB0C".
                if (!plain && sb.length() > 0) {
                    sb.append(':');
                }
                // Masking turns the signed byte into 0 to 255, so -1 prints as "FF"; %02X pads 5
                // to "05".
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception, whether from the package lookup or an unknown algorithm name, also
            // ends in an empty string.
            return "";
        }
    }

    /**
     * 应用可用的最大内存（字节）。
     */
    public static long getMaxMemory(Context context) {
        // This is the heap ceiling; totalMemory below can grow up to it.
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * 应用当前已向虚拟机申请的内存（字节）。
     */
    public static long getTotalMemory(Context context) {
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * 已申请内存中还空闲的部分（字节）。
     */
    public static long getFreeMemory(Context context) {
        return Runtime.getRuntime().freeMemory();
    }
}
