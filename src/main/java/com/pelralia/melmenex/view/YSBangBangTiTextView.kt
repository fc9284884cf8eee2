/*
 * Each instance loads the font file from assets in its own constructor and sets it as the
 * typeface. This runs after the parent constructor, so it replaces any typeface set through XML
 * attributes.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 使用优设标题黑（YSBangBangTi）字体的 TextView，构造时替换字体。
 */
class YSBangBangTiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/YSBangBangTi.ttf")
    }
}
