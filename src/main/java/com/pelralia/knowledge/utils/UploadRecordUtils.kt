/*
 * Sends a list of local files as one multipart POST, with one "file" part per existing file,
 * through the shared HttpControl client, and reports back through the given OkHttp Callback.
 */
package com.pelralia.knowledge.utils

import cn.drarolix.httpframe.HttpControl
import com.lorrarex.lib_wenchang.http.httpbase.getAppContext
import java.io.File
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 知识模块录音上传：每个文件一个 "file" 部分，用与接口相同的 OkHttpClient（公共头、cookie）发出。
 */
object UploadRecordUtils {

    private val audioType = "application/octet-stream".toMediaType()

    /**
     * 不存在的路径跳过；结果在 OkHttp 的工作线程回调。
     */
    @JvmStatic
    fun upLoadFile(url: String, filePaths: List<String>, callback: Callback) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val files = filePaths.map { File(it) }.filter { it.exists() }
        files.forEach { builder.addFormDataPart("file", it.name, it.asRequestBody(audioType)) }
        // MultipartBody needs at least one part, so when no file exists an empty "file" field is
        // sent; without it, build() would throw.
        if (files.isEmpty()) builder.addFormDataPart("file", "")
        val request = Request.Builder().url(url).post(builder.build()).build()
        HttpControl.getInstance(getAppContext()).client.newCall(request).enqueue(callback)
    }
}
