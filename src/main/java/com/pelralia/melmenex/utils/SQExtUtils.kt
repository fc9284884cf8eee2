/*
 * Collects view visibility shorthands, dp-to-pixel conversion and Glide image loaders for
 * ImageView. Every loader builds a request from the passed context, starts it with into on the
 * receiver, then returns that builder. The loaders differ in source (resource id or URL), decode
 * type and cache policy.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * Scales by the system display density and truncates toward zero, so at density 2.0, 12.dp gives
 * 24, and at density 1.5, 3.dp gives 4 (4.5 truncated).
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
        .toInt()

/**
 * The Float variant keeps the fraction, so at density 1.5, 3f.dp gives 4.5f.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

fun View.gone() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

/**
 * false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) this.visibility = View.VISIBLE else this.visibility = View.GONE
}

//gif加载工具类
fun ImageView.loadGifImage(context: Context, resource: Int): RequestBuilder<GifDrawable> {
    // asGif decodes the resource as a GIF, and RESOURCE disk caching stores only the decoded
    // result.
    val builder = Glide.with(context).asGif().load(resource)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
    builder.into(this)
    return builder
}

/**
 * 加载 webp 动图（从资源ID）
 * @param context 上下文
 * @param resource 资源ID
 * @param listener 加载监听器，用于监听加载成功/失败
 * @param resourcePlaceholder 占位图资源ID，默认为 0（无占位图）
 * @return RequestBuilder，可用于链式调用
 */
fun ImageView.loadWebPImage(
    context: Context,
    resource: Int,
    listener: RequestListener<Drawable>? = null,
    resourcePlaceholder: Int = 0
): RequestBuilder<Drawable> {
    // Both the disk and memory caches are bypassed, so each call decodes the resource again.
    val builder = Glide.with(context)
        .asDrawable()
        .load(resource)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        .skipMemoryCache(true)
        .listener(listener)
    
    // 0 is the default meaning no placeholder, so a placeholder is only set for a real resource
    // id.
    if (resourcePlaceholder != 0) {
        builder.placeholder(resourcePlaceholder)
    }
    
    builder.into(this)
    return builder
}

/**
 * 加载 webp 动图（从 URL，不缓存）
 * @param context 上下文
 * @param imageUrl 图片 URL
 * @param listener 加载监听器，用于监听加载成功/失败
 * @param resourcePlaceholder 占位图资源ID，默认为 0（无占位图）
 * @return RequestBuilder，可用于链式调用
 */
fun ImageView.loadWebPImage(
    context: Context,
    imageUrl: String?,
    listener: RequestListener<Drawable>? = null,
    resourcePlaceholder: Int = 0
): RequestBuilder<Drawable> {
    // Bypasses the caches the same way as the resource variant, and a null URL is passed straight
    // to Glide.
    val builder = Glide.with(context)
        .asDrawable()
        .load(imageUrl)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        .skipMemoryCache(true)
        .listener(listener)
    
    if (resourcePlaceholder != 0) {
        builder.placeholder(resourcePlaceholder)
    }
    
    builder.into(this)
    return builder
}

/**
 * 加载 webp 动图（从 URL，带缓存）
 * @param context 上下文
 * @param imageUrl 图片 URL
 * @param listener 加载监听器，用于监听加载成功/失败
 * @param resourcePlaceholder 占位图资源ID，默认为 0（无占位图）
 * @return RequestBuilder，可用于链式调用
 */
fun ImageView.loadWebPImageWithCache(
    context: Context,
    imageUrl: String?,
    listener: RequestListener<Drawable>? = null,
    resourcePlaceholder: Int = 0
): RequestBuilder<Drawable> {
    // ALL disk caching keeps both source and decoded data, the memory cache stays at Glide's
    // default, and decoding prefers ARGB_8888.
    val builder = Glide.with(context)
        .asDrawable()
        .load(imageUrl)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
        .format(DecodeFormat.PREFER_ARGB_8888)
        .listener(listener)
    
    if (resourcePlaceholder != 0) {
        builder.placeholder(resourcePlaceholder)
    }
    
    builder.into(this)
    return builder
}

/**
 * Posting to the main looper runs start on the UI thread, after the current message even when
 * called from that thread.
 */
fun AnimationDrawable.safeStart() {
    Handler(Looper.getMainLooper()).post { start() }
}

/**
 * 从 URL 加载图片到 ImageView（通用函数）
 * @param context 上下文
 * @param imageUrl 图片 URL
 */
fun ImageView.loadFromWebImage(
    context: Context,
    imageUrl: String?
) {
    // Null or empty URLs skip Glide and set the platform gallery icon directly.
    if (imageUrl.isNullOrEmpty()) {
        this.setImageResource(android.R.drawable.ic_menu_gallery)
        return
    }

    // The gallery icon shows while loading, and the delete icon shows if the load fails.
    val options = RequestOptions()
        .placeholder(android.R.drawable.ic_menu_gallery)
        .error(android.R.drawable.ic_delete)

    Glide.with(context)
        .load(imageUrl)
        .apply(options)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
