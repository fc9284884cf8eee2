package com.pelralia.melmenex.bean

// 顶层实体类
data class LandingPageDetailBean(
    val goodsId: String? = null,
    val topSection: TopSection? = null,
    val middleImage: String? = null,         // 中间区域长图
    val secondBuySection: BuySection? = null,
    val thirdSectionImage: String? = null,     // 第三部分长图
    val progressShowcase: ProgressShowcase? = null,
    val everyoneIsBuyingSection: EveryoneIsBuyingSection? = null,
    val faqList: List<FAQItem>? = null,
    val bottomBuySection: BottomBuySection? = null,
    val bottomImage: String? = null          // 最底部长图
)
