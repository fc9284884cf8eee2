/*
 * Data-binding adapters that let layout XML set view visibility and background colour through
 * custom attributes.
 */
package com.pelralia.melmenex.extent.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

object ViewBindingUtil {
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setViewVisibility(view: View, isVisible: Boolean) {
        // False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("bgColor")
    fun setButtonBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("layoutColor")
    fun setLayoutBackgroundColor(view: View, color: Int) {
        val background = view.background
        // Only a QMUIRoundButtonDrawable background takes the colour; any other or null background
        // leaves the view unchanged.
        if (background is QMUIRoundButtonDrawable) {
            background.setBgData(ColorStateList.valueOf(color))
        }
    }

    @BindingAdapter("png")
    @JvmStatic
    fun setPngBackground(view: ImageView, png: Int) {
    }
}
