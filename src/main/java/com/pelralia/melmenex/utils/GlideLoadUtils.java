package com.pelralia.melmenex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片：页面已销毁时不再加载，避免 "You cannot start a load for a destroyed activity"
 */
public class GlideLoadUtils {

    private static volatile GlideLoadUtils instance;

    public static GlideLoadUtils getInstance() {
        if (instance == null) {
            synchronized (GlideLoadUtils.class) {
                if (instance == null) {
                    instance = new GlideLoadUtils();
                }
            }
        }
        return instance;
    }

    private GlideLoadUtils() {
    }

    public void glideLoad(Context context, Object url, ImageView imageView) {
        if (imageView == null || isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param defaultRes 占位图与失败图
     */
    public void glideLoad(Context context, Object url, ImageView imageView, int defaultRes) {
        if (imageView == null || isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    public void glideLoad(View view, Object url, ImageView imageView) {
        if (imageView == null || view == null || isDestroyed(view.getContext())) {
            return;
        }
        Glide.with(view).load(url).into(imageView);
    }

    private static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
