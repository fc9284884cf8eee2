package com.pelralia.knowledge.bean

/**
 * 录音上传接口的返回，data 为上传后文件的地址。
 */
data class RecordResult(
    var data: String? = null
)
