package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 记录阅读信息的返回：本次阅读记录的 readId。
 */
data class RecodingReadInfoBean(
    @SerializedName("readId")
    var readId: Int = 0
)
