/*
 * Text view whose init replaces the typeface with a font file loaded from the app's assets, so
 * every constructor overload gets it.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HarmonyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // 应用自定义字体
        applyCustomFont(context)
    }

    private fun applyCustomFont(context: Context) {
        // A new Typeface is created for each instance, and a missing asset makes createFromAsset
        // throw during construction.
        val customFont = Typeface.createFromAsset(context.assets, "fonts/HarmonyOS_Sans_Condensed_Bold.ttf")
        typeface = customFont
    }
}
