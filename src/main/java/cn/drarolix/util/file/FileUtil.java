/*
 * Static file helpers on paths and File objects: recursive delete, existence and size checks,
 * byte-count formatting, MIME lookup by extension, and file naming from the url's MD5 plus its
 * extension, which DownloadManager uses for saved downloads.
 */
package cn.drarolix.util.file;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;

/**
 * 文件工具：删除、大小、MIME 类型、按 url 生成 MD5 文件名。
 */
public class FileUtil {

    public enum SizeUnit {
        Byte, KB, MB, GB
    }

    /** 递归删除文件或目录；null 或不存在时什么也不做 */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. A null
        // from listFiles, which can happen on an I/O error, is skipped. The result reflects only
        // the top-level delete.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 文件大小，按 unit 换算；文件不存在时为 0 */
    public static double getFileSize(String path, SizeUnit unit) {
        if (!isExist(path)) {
            return 0;
        }
        // For example, 3145728 bytes asked for in MB gives 3.0; 1024 * 1024 * 1024 still fits in
        // an int, so the divisors do not overflow.
        double size = new File(path).length();
        switch (unit) {
            case KB:
                return size / 1024;
            case MB:
                return size / (1024 * 1024);
            case GB:
                return size / (1024 * 1024 * 1024);
            default:
                return size;
        }
    }

    /** 例：1536 -> "1.50KB"，0 -> "0B" */
    public static String formatFileSize(long size) {
        // Each branch divides by the unit it prints, so the number shown is at least 1; for
        // example, 1048576 gives "1.00MB" and 1023 gives "1023B". The default locale decides the
        // decimal separator.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "MB";
        }
        return df.format((double) size / (1024 * 1024 * 1024)) + "GB";
    }

    /** 按扩展名给出 MIME 类型，认不出时为 application/octet-stream */
    public static String getMimeType(String fileName) {
        String type = null;
        // The text after the last dot is lowercased, so "Photo.JPG" looks up "jpg"; a null name or
        // one without a dot gets the fallback.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        return type == null ? "application/octet-stream" : type;
    }

    /** url 的 MD5 作文件名，保留 url 末段的扩展名（去掉查询串） */
    public static String makeMD5FileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        // A string without "/" is kept whole, since lastIndexOf returns -1 and the substring then
        // starts at 0.
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : "";
        return md5(url) + ext;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // The fallback is the decimal String hashCode, which can be negative.
            return String.valueOf(s.hashCode());
        }
    }
}
