/*
 * Returns a Glide request for any load source with disk caching off, no animation, and corners
 * rounded by NewGlideRoundTransform(8); the caller finishes it, for example with into().
 */
package com.pelralia.melmenex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.melmenex.QDApplication;

public class NewGlideUtil {

    //对普通Glide的封装 调用后可再根据需求设置比如.into()
    public static RequestBuilder<Drawable> GlideWithPlaceHolder(Context context, Object obj){
        // The request is bound to the application context, so it is not paused or cleared along
        // with any activity's lifecycle.
        return Glide.with(QDApplication.getContext())
                .load(obj)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                        new RequestOptions()
                                .dontAnimate()
                                .transform(new NewGlideRoundTransform(8))
                );
    }
}
