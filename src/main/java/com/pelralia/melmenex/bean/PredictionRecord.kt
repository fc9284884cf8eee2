/*
 * Holds a date list and two predicted count lists, which are never null, alongside actual count
 * lists and a description that may be null.
 */
package com.pelralia.melmenex.bean

data class PredictionRecord(
    val actualKnowCountList: List<Int>?,
    val actualReadCountList: List<Int>?,
    val dateList: List<String>,
    val predictKnowCountList: List<Int>,
    val predictReadCountList: List<Int>,
    val knowWordDesc: String?
)
