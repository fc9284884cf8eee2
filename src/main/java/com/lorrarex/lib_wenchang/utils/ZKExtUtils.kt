/*
 * Kotlin extensions for Android views and resources. They convert dp to pixels with the system
 * display metrics, read screen and status-bar sizes, toggle visibility and set rounded
 * backgrounds. Click throttling keeps per-view state in two view tags: singleClick stores the
 * delay, and its listener calls clickAble, which compares and updates the last accepted click
 * time. Drawable and color lookups resolve ids through the application instance or the adapter's
 * or fragment's context.
 */
package com.lorrarex.lib_wenchang.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lorrarex.lib_wenchang.R
import com.lorrarex.lib_wenchang.application.ZKBaseApplication
import com.lorrarex.lib_wenchang.widget.rlv.adapter.BaseQuickAdapter
import com.lorrarex.lib_wenchang.widget.rlv.adapter.viewholder.BaseViewHolder

/**
 * Uses the system Resources, so the density is the device's and not any app-level configuration.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * The result is truncated toward zero: 15 at density 2.75 gives 41.25, then 41.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Zero returns 0f directly without calling ZKDpUtil.
 */
val Float.px: Float
    get() = if (this == 0f) 0f else ZKDpUtil.dp2px(this)

val Int.px: Float
    get() = if (this == 0) 0f else ZKDpUtil.dp2px(this)


val Context.screenWidth: Int
    get() = this.resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = this.resources.displayMetrics.heightPixels

val Context.statusBarHeight: Int
    get() {
        // The height is looked up by name among the platform's own "android" dimen resources.
        return resources.getDimensionPixelSize(
            resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        )
    }




fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The default radius 15.dp is computed from system density on each call, and the view gets a new
 * drawable each time.
 */
fun View.setRoundRectBg(color: Int = Color.RED, cornerRadius: Int = 15.dp) {
    val gradientDrawable = GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius.toFloat()
        shape = GradientDrawable.RECTANGLE
    }
    this.background = gradientDrawable
}

/**
 * The getter is false for both INVISIBLE and GONE, and setting false always gives GONE, not
 * INVISIBLE.
 */
var View.isVisible: Boolean
    get() {
        return this.visibility == View.VISIBLE
    }
    set(it) {
        this.visibility = if (it) View.VISIBLE else View.GONE
    }


/**
 * With no tag yet this reads 0, so the first click on a view always passes.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }

/**
 * With no tag this reads -1, so clickAble on a view never given a delay accepts every click.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

fun View.clickAble(): Boolean {
    val currentTime = System.currentTimeMillis()
    // With delay 1000 and the last accepted click at 5000, a click at 5600 is rejected and the
    // time is left unchanged. A click at 6000 passes and becomes the new last time.
    val flag = currentTime - triggerLastTime >= triggerDelay
    if (flag) {
        triggerLastTime = currentTime
    }
    return flag
}

fun <T : View> T.singleClick(delay: Long = 1000, block: (T) -> Unit) {
    // The delay is stored before the listener is set. The listener replaces any earlier click
    // listener on the view.
    triggerDelay = delay
    setOnClickListener {
        if (clickAble())
            block(this)
    }
}

/**
 * Each view gets the default 1000 ms delay and its own timestamp, so clicks on one view do not
 * block the others.
 */
fun <T : View> List<T>.singleClick(block: (T) -> Unit) {
    for (i in this) {
        i.singleClick(block = block)
    }
}

/**
 * Resolves the id through the application instance rather than an activity.
 */
val Int.asDrawable: Drawable?
    get() = ContextCompat.getDrawable(ZKBaseApplication.getInstance(), this)

val Int.asColor: Int
    get() = ContextCompat.getColor(ZKBaseApplication.getInstance(), this)

/**
 * Falls back to a transparent ColorDrawable when the lookup returns null, so callers always get a
 * non-null drawable.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.getDrawable(@DrawableRes drawableRes: Int): Drawable {
    return AppCompatResources.getDrawable(context, drawableRes) ?: ColorDrawable(Color.TRANSPARENT)
}

fun Fragment.getDrawable(@DrawableRes drawableRes: Int): Drawable {
    return AppCompatResources.getDrawable(requireContext(), drawableRes) ?: ColorDrawable(Color.TRANSPARENT)
}
