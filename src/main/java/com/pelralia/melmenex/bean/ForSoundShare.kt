package com.pelralia.melmenex.bean

/**
 * 声音分享报告页的分析
 */
data class ForSoundShare(
    val allReaddays: Int,  // 累计跟读
    val praiseNum: Int,    // 获赞数量
    val readWordNum: Int,  // 跟读词语
    val shareUserChannel: String?,  // 渠道
    val soundRecordNum: Int,// 发表次数
    val soundShareImage: String // 分享图片
)
