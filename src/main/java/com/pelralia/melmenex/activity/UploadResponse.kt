package com.pelralia.melmenex.activity

/**
 * file/uploadAppImg 的返回：code 为 0 时成功，imgs 为上传后的图片地址，失败时 errorMessage 为原因。
 */
data class UploadResponse(
    var code: Int = -1,
    var imgs: List<String> = emptyList(),
    var errorMessage: String = ""
)
