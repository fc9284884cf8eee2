/*
 * Holds a word test report as nested immutable data classes covering ability status, a planned or
 * unplanned target, a suggestion and user details. Every property and each abilityIndexes element
 * is nullable, so callers must handle any missing value.
 */
package com.pelralia.melmenex.bean

/**
 * showPlan is a nullable Boolean, so null stays distinct from false.
 */
data class TestWordReportModel(
    val abilityStatus: AbilityStatus?,
    val noPlanTargetInfo: NoPlanTargetInfo?,
    val planTargetInfo: PlanTargetInfo?,
    val showPlan: Boolean?,
    val suggest: String?,
    val userInfo: UserInfo?
) {
    data class AbilityStatus(
        val currentWordCount: Int?,
        val surpassPeerPercent: Int?
    )

    data class NoPlanTargetInfo(
        val currentWordCount: Int?,
        val description: String?
    )

    /**
     * Current and target word counts are independent fields, with no check relating them.
     */
    data class PlanTargetInfo(
        val abilityIndexes: List<AbilityIndexe?>?,
        val currentStageKnowWordCount: Int?,
        val currentStageName: String?,
        val dailyReadMinutes: Int?,
        val describeTargetReadCount: Int?,
        val describeTargetWordCount: Int?,
        val describrIncreaseWordCount: Int?,
        val targetStageKnowWordCount: Int?,
        val targetStageTitle: String?,
        val targetStageSubTitle: String?,
        val timeDescription: String?
    ) {
        /**
         * All four values are strings, so any numeric use needs parsing by the caller.
         */
        data class AbilityIndexe(
            val after21Days: String?,
            val after2Years: String?,
            val indexName: String?,
            val standardRequirement: String?
        )
    }

    /**
     * Age is split into years and months, with no combining logic here.
     */
    data class UserInfo(
        val ageMonths: Int?,
        val ageYears: Int?,
        val avatar: String?,
        val userName: String?
    )
}
