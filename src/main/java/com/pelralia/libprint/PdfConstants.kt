/*
 * Holds fixed layout values for generated PDF pages: A4 portrait size in points, margins, font
 * sizes, stroke widths, divider dash style, page-number area and per-line character limits for
 * wrapping.
 */
package com.pelralia.libprint

import android.graphics.Color

/**
 * PDF 生成配置
 */
object PdfConstants {
    // 页面尺寸（A4 竖版，单位：points）
    const val PAGE_WIDTH = 595f
    const val PAGE_HEIGHT = 842f
    /**
     * Evaluates to 421 points, half of the 842-point page height.
     */
    const val HALF_HEIGHT = PAGE_HEIGHT / 2
    const val PAGE_MARGIN = 40f
    /**
     * Same color as TEXT_COLOR, with each channel scaled to 0–1; for example 0x1D is 29, and
     * 29/255 ≈ 0.114.
     */
    const val PDF_TEXT_COLOR_R = (0x1D).toFloat() / 255f
    const val PDF_TEXT_COLOR_G = (0x31).toFloat() / 255f
    const val PDF_TEXT_COLOR_B = (0x52).toFloat() / 255f

    // 统一文本颜色资源
    const val TEXT_COLOR = "#1D3152"
    /**
     * Color.parseColor runs when the object is first initialized, so this is a val rather than a
     * const.
     */
    val TEXT_COLOR_INT = Color.parseColor(TEXT_COLOR)

    // 分类标题配置
    const val CATEGORY_TITLE_FONT_SIZE = 50f
    const val CATEGORY_STROKE_WIDTH = 1f  // 分类标题描边宽度

    // 标题配置
    const val TITLE_FONT_SIZE = 24f
    const val TITLE_STROKE_WIDTH = 2f  // 标题描边宽度

    // 图片配置
    const val IMAGE_HEIGHT_RATIO = 0.55f  // 图片占界面高度的比例
    /**
     * Together with IMAGE_HEIGHT_RATIO this sums to 1.0, so image and text share the full height.
     */
    const val TEXT_HEIGHT_RATIO = 0.45f   // 文字占界面高度的比例

    // 文字配置
    const val TEXT_FONT_SIZE = 18f
    const val TEXT_LINE_HEIGHT = 18f
    const val TEXT_STROKE_WIDTH = 1.5f  // 文字描边宽度

    // 间距配置
    const val TEXT_SPACING = 30f

    // 分隔线配置
    const val DIVIDER_COLOR_GRAY = 0.7f
    const val DIVIDER_SPACING = 15f
    val DASH_PATTERN = floatArrayOf(5f, 3f)
    const val DASH_PHASE = 0f

    // 页码配置
    const val PAGE_NUMBER_HEIGHT = 30f
    const val PAGE_NUMBER_FONT_SIZE = 12f
    const val PAGE_NUMBER_STROKE_WIDTH = 0.8f

    // 文字每行最大字符数（用于自动换行）
    const val MAX_CHARS_PER_LINE = 28

    // 封面标题最大字符数
    const val COVER_TITLE_MAX_CHARS = 12
}
