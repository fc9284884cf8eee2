/*
 * Holds a weekly reading report as nested data classes: the outer class groups dates, badges,
 * check-ins, read times and suggestions, and each nested class carries one section's values, with
 * no computing or checking here.
 */
package com.pelralia.melmenex.bean.report

/**
 * Every field is nullable, and most default to empty strings or lists; levelCompletion, prediction
 * and readOverview have no default, so each constructor call must pass them, even as null.
 */
data class WeeklyReportDetail(
    val startDate: String? = "",
    val endDate: String? = "",
    var badgeList: List<BadgeBean>? = emptyList(),
    val latestTitleIcon: String? = "",
    var checkInList: List<Int>? = emptyList(),
    var levelCompletion: LevelCompletion?,
    var prediction: Prediction?,
    var readOverview: ReadOverview?,
    val thisWeekReadTime: List<Float>? = emptyList(),
    val lastWeekReadTime: List<Float>? = emptyList(),
    var suggest: Suggest? = Suggest(),
    var titleIconList: List<String>? = emptyList(),
    var wordCountCurve: List<WordCountCurve>? = emptyList()
) {
    data class BadgeBean(
        val icon: String?,
        val name: String?
    )

    /**
     * Unlike the other sections, all four counts are non-null and have no defaults.
     */
    data class LevelCompletion(
        var oneStarCount: Int,
        var twoStarCount: Int,
        var threeStarCount: Int,
        var fourStarCount: Int
    )

    /**
     * Nothing here makes these three lists the same length.
     */
    data class Prediction(
        var predictReadCountList: List<Int>? = emptyList(),
        var dateList: List<String>? = emptyList(),
        var predictKnowCountList: List<Int>? = emptyList()
    )

    data class ReadOverview(
        var readDays: Int? = 0,
        var totalReadDuration: Int? = 0,
        var totalReadWordCount: Int? = 0,
        var wordCountGrowth: Int? = 0
    )

    data class Suggest(
        var growthTrackSuggest: String? = "",
        var levelCompletionSuggest: String? = "",
        var readOverviewSuggest: String? = "",
        var teacherSummary: String? = "",
        var wordCountSuggest: String? = ""
    )

    data class WordCountCurve(
        var date: String? = "",
        var wordCount: Int? = 0
    )
}
