/*
 * Turns a bitmap into PNG bytes for share thumbnails, optionally recycling it afterwards.
 */
package com.pelralia.melmenex.uikit;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的小工具。
 */
public class Util {

    /**
     * Bitmap 转 PNG 字节数组（分享缩略图）。
     *
     * @param needRecycle 转完后是否回收 bmp
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already in the stream, but bmp cannot be used by the caller after
            // this.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
