package com.pelralia.melmenex.bean.dog

/**
 * 狗狗阅读任务的完成情况：sureComplete 任务已完成，sureHasGetCoins 金币已领取。
 */
data class ReadTaskCompleteInfoDTO(
    var hdReadTaskInfo: HdReadTaskInfo = HdReadTaskInfo(0, 0, "", 0, 0, ""),
    var sureComplete: Boolean = false,
    var sureHasGetCoins: Boolean = false
)
