/*
 * Holds one question and its answer, both nullable, defaulting to null.
 */
package com.pelralia.melmenex.bean

data class FAQItem(
    val answer: String? = null,

    val question: String? = null
)
