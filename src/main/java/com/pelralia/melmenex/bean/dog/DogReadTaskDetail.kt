package com.pelralia.melmenex.bean.dog

/**
 * @desc 狗狗阅读任务数据
 */
 data class DogReadTaskDetail(
    val readTaskCompleteInfoDTOList: List<ReadTaskCompleteInfoDTO>,
    val todayReadTime: Int,
)
