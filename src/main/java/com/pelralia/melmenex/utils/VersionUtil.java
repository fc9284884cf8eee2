package com.pelralia.melmenex.utils;

/**
 * 版本号比较。
 */
public class VersionUtil {

    /**
     * 按 "." 分段逐段比较数字，缺的段按 0 算。
     *
     * @return version1 大于 version2 返回 1，小于返回 -1，相等返回 0
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null) version1 = "";
        if (version2 == null) version2 = "";
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int n = Math.max(v1.length, v2.length);
        for (int i = 0; i < n; i++) {
            int a = i < v1.length ? parse(v1[i]) : 0;
            int b = i < v2.length ? parse(v2[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
