/*
 * Immutable holder for a report page made of sections, images, a FAQ list and user, ability and
 * plan details; every value is nullable with a null default, so readers must handle any part being
 * absent.
 */
package com.pelralia.melmenex.bean

/**
 * Because all properties default to null, a no-argument instance is valid, and data-class equality
 * compares every field.
 */
data class NewRegisterWordsReportBean(
    val goodsId: String? = null,
    val topSection: TopSection? = null,
    val middleImage: String? = null,
    val secondBuySection: BuySection? = null,
    val thirdSectionImage: String? = null,
    val progressShowcase: ProgressShowcase? = null,
    val everyoneIsBuyingSection: EveryoneIsBuyingSection? = null,
    val faqList: List<FAQItem>? = null,
    val bottomBuySectionV2: BottomBuySection? = null,
    val bottomImage: String? = null,
    val userInfo: UserInfo? = null,
    val abilityStatus: AbilityStatus? = null,
    val planTargetInfo: PlanTargetInfo? = null,
) {

    data class UserInfo(
        val userName: String? = null,
        val ageYears: Int? = null,
        val ageMonths: Int? = null,
        val avatar: String? = null,
    )

    /**
     * Nothing here checks ranges, so the percent may fall outside 0 to 100.
     */
    data class AbilityStatus(
        val currentWordCount: Int? = null,
        val surpassPeerPercent: Int? = null,
    )

    data class PlanTargetInfo(
        val dailyReadMinutes: Int? = null,
        val expectedDays: Int? = null,
        val initialWordCount: Int? = null,
        val targetWordCount: Int? = null,
        val targetReadCount: Int? = null,
    )
}
