/*
 * Builds a SpannableString from text and styles each listed piece where it first appears, adding
 * colour, absolute-size and bold spans. Pieces are handled in list order. A color of -1, a size of
 * 0 or less, or a false isBold leaves that style off for the piece.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * 给一段文字里的指定片段设置颜色 / 字号 / 粗体。
 */
public class TextColorSizeHelper {

    /**
     * 每个 SpanInfo 按文字匹配第一次出现的位置；找不到的片段忽略。
     */
    public static SpannableString getTextSpan(Context context, String text, List<SpanInfo> spanInfos) {
        SpannableString spannable = new SpannableString(text);
        // A null list returns the text with no spans.
        if (spanInfos == null) {
            return spannable;
        }
        for (SpanInfo info : spanInfos) {
            // Empty pieces are skipped, since indexOf("") would match at 0 and style nothing.
            if (info.subString == null || info.subString.isEmpty()) {
                continue;
            }
            // Only the first match is styled: in "ab ab" the piece "ab" gets 0..2 and the second
            // "ab" stays plain.
            int start = text.indexOf(info.subString);
            if (start < 0) {
                continue;
            }
            int end = start + info.subString.length();
            // -1 is also the int value of opaque white (0xFFFFFFFF), so white cannot be set
            // through this field.
            if (info.color != -1) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the piece from
                // taking on its style.
                spannable.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (info.size > 0) {
                spannable.setSpan(new AbsoluteSizeSpan(info.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (info.isBold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * 一个片段的样式。
     */
    public static class SpanInfo {
        /** 要设置样式的文字 */
        public String subString;
        /** 字号 (px)，-1 表示不改 */
        public int size;
        /** 颜色，-1 表示不改 */
        public int color;
        /** 是否加粗 */
        public boolean isBold;

        public SpanInfo(String subString, int size, int color, boolean isBold) {
            this.subString = subString;
            this.size = size;
            this.color = color;
            this.isBold = isBold;
        }
    }
}
