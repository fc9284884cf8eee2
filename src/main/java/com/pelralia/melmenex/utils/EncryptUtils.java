package com.pelralia.melmenex.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MD5 / 请求签名工具。
 */
public class EncryptUtils {

    /**
     * 字符串的 MD5（小写十六进制）。len 为 32 时返回完整 32 位，为 16 时返回中间的 16 位。
     */
    public static String getMD5Str(String str, int len) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            String md5 = sb.toString();
            return len == 16 ? md5.substring(8, 24) : md5;
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * 请求签名：参数按名字升序拼成 name=value&name=value，再取 32 位 MD5。
     */
    public static String getSign(Map<String, String> params) {
        List<String> names = new ArrayList<>(params.keySet());
        Collections.sort(names);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(name).append('=').append(params.get(name) == null ? "" : params.get(name));
        }
        return getMD5Str(sb.toString(), 32);
    }
}
