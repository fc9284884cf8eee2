/*
 * Wraps one nullable rich-text string, so every reader must handle null.
 */
package com.pelralia.melmenex.bean

data class RetentionRichTextBean(
    /**
     * 留住家长的文案
     */
    val retentionRichText: String?
)
