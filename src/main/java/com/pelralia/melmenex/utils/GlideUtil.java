package com.pelralia.melmenex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/**
 * 旧的 Glide 加载入口，交给 NewGlideUtil。
 */
public class GlideUtil {

    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context context, Object obj) {
        return NewGlideUtil.GlideWithPlaceHolder(context, obj);
    }
}
