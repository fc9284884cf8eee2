/*
 * Saves a bitmap through SaveUtilsKt.saveBitmapToFile, passing null as the second argument, and
 * shows a success or failure toast depending on whether a Uri came back. A null bitmap skips
 * saving and reports failure.
 */
package cn.drarolix.httpframe.okhttp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pelralia.melmenex.share.util.SaveUtilsKt;
import com.pelralia.melmenex.view.CustomToast;

/**
 * 图片保存到系统相册（同 share/util/SaveUtils.kt 的 saveBitmapToFile），并提示结果
 */
public class ImageUtils {

    public static Uri saveImage(Context context, Bitmap bitmap) {
        Uri uri = bitmap == null ? null : SaveUtilsKt.saveBitmapToFile(bitmap, null);
        CustomToast.showToast(context, uri != null ? "图片已保存到相册" : "图片保存失败");
        return uri;
    }
}
