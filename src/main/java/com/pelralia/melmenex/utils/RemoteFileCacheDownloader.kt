package com.pelralia.melmenex.utils

import android.content.Context
import com.pelralia.melmenex.QDApplication
import com.lorrarex.lib.dns.ext.okhttp.DNSOkHttpDownloadEvent
import com.lorrarex.lib.dns.ext.okhttp.okHttpDownloadFile

/**
 * 预下载音频到 RemoteFileCache（键为 baseUrl + fileName，后缀 mp3），之后播放时直接读缓存。
 * 页面已不在时 (context 为 null) 用应用 Context 照样下载。
 */
object RemoteFileCacheDownloader {

    @JvmStatic
    fun downLoadFromServer(context: Context?, baseUrl: String, fileName: String) {
        okHttpDownloadFile(context ?: QDApplication.getContext(), baseUrl + fileName, "mp3", true, object : DNSOkHttpDownloadEvent {
            override fun onProgress(progress: Float) {
            }

            override fun onFinish(filePath: String?) {
            }
        })
    }
}
