package com.lorrarex.lib.dns.ext.okhttp

/** okHttpDownloadFile 的回调：onProgress 为 0..1 的进度；onFinish 给出本地文件路径，失败时为 null */
interface DNSOkHttpDownloadEvent {
    fun onProgress(progress: Float)

    fun onFinish(filePath: String?)
}
