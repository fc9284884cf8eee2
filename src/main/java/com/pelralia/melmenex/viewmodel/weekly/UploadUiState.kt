package com.pelralia.melmenex.viewmodel.weekly

// 周任务截图上传/审核的UI状态
sealed class UploadUiState {
    // 未上传
    object Init : UploadUiState()

    // 上传中
    object Uploading : UploadUiState()

    // 上传成功（图片地址）
    data class Success(val imagePath: String) : UploadUiState()

    // 上传失败
    data class Failed(val message: String) : UploadUiState()

    // 审核中
    data class ReviewPending(val imagePath: String?) : UploadUiState()

    // 审核通过
    data class ReviewPassed(val imagePath: String?) : UploadUiState()

    // 审核不通过
    data class ReviewFailed(val imagePath: String?, val message: String) : UploadUiState()
}
