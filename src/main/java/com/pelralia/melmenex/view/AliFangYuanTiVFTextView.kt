/*
 * Builds a variable-font typeface from a bundled asset using an axis settings string, applies it
 * to the text view, and keeps one typeface per settings string in a shared map. Construction
 * applies the default weight and bevel settings. setFontParameters formats a new settings string
 * and uses the same cache. Below API 26, or when building fails, one plain typeface from the same
 * asset is loaded once and reused, and axis settings then have no effect.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.util.HashMap

/**
 * 设置阿里巴巴方圆体
 */
class AliFangYuanTiVFTextView : AppCompatTextView {
    companion object {
        private const val FONT_PATH = "fonts/AlimamaFangYuanTiVF.ttf"
        private const val DEFAULT_VARIATION = "'wght' 700, 'BEVL' 100"
        
        /**
         * Keyed by the exact settings text, so two equivalent strings spaced differently are
         * cached as separate entries; it is only read or written inside the synchronized method
         * below.
         */
        private val typefaceCache = HashMap<String, Typeface>()
        
        @Volatile
        private var fallbackTypeface: Typeface? = null
        
        /**
         * Synchronized so concurrent callers don't build the same entry twice. A null result is
         * never stored, so a failed load is tried again on the next call.
         */
        @Synchronized
        private fun getCachedTypeface(context: Context, variationSettings: String): Typeface? {
            typefaceCache[variationSettings]?.let { return it }
            val typeface = try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Typeface.Builder(context.assets, FONT_PATH)
                        .setFontVariationSettings(variationSettings)
                        .build()
                } else {
                    // On older APIs the shared fallback is stored under each settings key
                    // requested, so later calls with that key return it straight from the map.
                    loadFallback(context)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                loadFallback(context)
            }
            if (typeface != null) {
                typefaceCache[variationSettings] = typeface
            }
            return typeface
        }
        
        private fun loadFallback(context: Context): Typeface? {
            return fallbackTypeface ?: try {
                Typeface.createFromAsset(context.assets, FONT_PATH).also {
                    fallbackTypeface = it
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyCustomFont(context)
    }

    private fun applyCustomFont(context: Context) {
        // The application context is passed because the typeface ends up in a static cache. If
        // loading yields null, the inherited typeface stays in place.
        getCachedTypeface(context.applicationContext, DEFAULT_VARIATION)?.also(this::setTypeface)
    }

    /**
     * 设置字体字重和风格
     * @param weight 字重值（wght）
     * @param rounded 风格值（BEVL）
     * 默认：wght=700, BEVL=100
     */
    fun setFontParameters(
        weight: Int = 700,
        rounded: Int = 100
    ) {
        // 构建字体变量设置字符串
        // 格式: "'wght' 700, 'BEVL' 100"
        val variationSettings = "'wght' $weight, 'BEVL' $rounded"

        // Example: setFontParameters(400) gives "'wght' 400, 'BEVL' 100", which is a new cache key
        // and builds a new typeface.
        getCachedTypeface(context.applicationContext, variationSettings)?.also(this::setTypeface)
    }
}
