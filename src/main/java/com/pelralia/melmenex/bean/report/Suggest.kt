/*
 * Holds three optional suggestion texts and an optional teacher summary.
 */
package com.pelralia.melmenex.bean.report

data class Suggest(
    val readPerformanceSuggest: String?,
    val teacherSummary: String?,
    val wordResultSuggest: String?,
    val workSuggest: String?
)
