/*
 * Gathers known-word and reading totals, their text descriptions, a list of OtherUser entries and
 * a PredictionRecord into one immutable value with no nullable fields.
 */
package com.pelralia.melmenex.bean

data class GrowRecordModel(
    val knownWords: Int,
    val knownWordsDescription: String,
    val otherUsers: List<OtherUser>,
    val predictionRecord: PredictionRecord,
    val readDescription: String,
    val readTime: Int,
    val readWords: Int,
    val readingSuggestions: String,
)
