/*
 * Carries one word's id and text, an optional phonetic, and integer familiarity, read and click
 * counts.
 */
package com.pelralia.melmenex.bean

data class HolographicBean(
    val isFamiliar: Int,
    val phonetic: String?,
    val totalWordClickCount: Int,
    val totalWordReadCount: Int,
    val word: String,
    val wordId: Int,
)
