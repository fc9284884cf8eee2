/*
 * Nested data classes hold one final report's details: badges, medal numbers, prediction lists,
 * reading results, growth figures and suggestion texts. Every property is nullable, and most
 * default to empty lists, empty strings or default-built nested objects.
 */
package com.pelralia.melmenex.bean.report

/**
 * readResult and growthCoordinate have no defaults, so every caller must pass them, even if only
 * as null.
 */
data class FinalReportDetail(
    var badgeList: List<BadgeBean>? = listOf(),
    var readMedalList: List<Int>? = listOf(),
    var prediction: Prediction? = Prediction(),
    var readResult: ReadResult?,
    var growthCoordinate: GrowthCoordinate?,
    var suggest: Suggest? = Suggest(),
    val campEndDate: String? = ""
) {
    data class BadgeBean(
        val icon: String?,
        val name: String?
    )

    /**
     * No property has a default, so all ten must be supplied; the average fields mix Int and
     * String types.
     */
    data class GrowthCoordinate(
        val ageRange: String?,
        val readDuration: String?,
        val readDurationAvg: Int?,
        val readDurationEval: String?,
        val readWordCount: Int?,
        val readWordCountAvg: String?,
        val readWordCountEval: String?,
        val wordCount: Int?,
        val wordCountAvg: String?,
        val wordCountEval: String?
    )

    /**
     * highlightAudioUrls is the only property without a default, so it must always be passed.
     */
    data class ReadResult(
        var endWordCount: Int? = 0,
        var highlightAudioUrls: List<String>?,
        var likeCount: Int? = 0,
        var readBookCount: Int? = 0,
        var readDays: Int? = 0,
        var recordWorkCount: Int? = 0,
        var startWordCount: Int? = 0,
        var teacherPraiseCount: Int? = 0,
        var totalReadDuration: Int? = 0,
        var totalReadWordCount: Int? = 0,
        var wordCountGrowth: Int? = 0,
        var highlightCoverImage: String? = ""
    )

    /**
     * A Prediction() built with no arguments holds three empty lists rather than nulls.
     */
    data class Prediction(
        var predictReadCountList: List<Int>? = listOf(),
        var dateList: List<String>? = listOf(),
        var predictKnowCountList: List<Int>? = listOf()
    )

    data class Suggest(
        var futurePredictionSuggest: String? = "",
        var growthAnalysisSuggest: String? = "",
        var readResultSuggest: String? = "",
        var teacherLetterSuggest: String? = "",
        var tianDoctorLetterSuggest: String? = ""
    )
}
