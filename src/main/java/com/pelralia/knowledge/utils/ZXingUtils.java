/*
 * createQRCodeBitmap passes all eight arguments unchanged to
 * com.pelralia.melmenex.utils.ZXingUtils and returns its bitmap, so size, charset, error
 * correction and colours mean what they mean there.
 */
package com.pelralia.knowledge.utils;

import android.graphics.Bitmap;

/**
 * 知识模块生成二维码，与 {@link com.pelralia.melmenex.utils.ZXingUtils} 同一实现
 */
public class ZXingUtils {

    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        return com.pelralia.melmenex.utils.ZXingUtils.createQRCodeBitmap(content, width, height, characterSet,
                errorCorrection, margin, colorBlack, colorWhite);
    }
}
