/*
 * Downloads a URL into a file cache on a background thread and reports progress, then the final
 * path or null, through DNSOkHttpDownloadEvent. A valid cached file is returned without any
 * network access. Otherwise the invalid cache entry is cleared, and the response body streams into
 * the entry's temp file, which RemoteFileCache.commitTempFile then receives with the byte count
 * and the declared length. When SQDnsConfig reports DNS disabled, the plain client is tried first;
 * if it fails, one retry uses the DNS client with an SQDns built with true. Download failures
 * clear the cache entry and finish with null.
 */
@file:JvmName("OkhttpExtKt")

package com.lorrarex.lib.dns.ext.okhttp

import android.content.Context
import android.util.Log

import com.lorrarex.lib.dns.cache.RemoteFileCache
import com.lorrarex.lib.dns.okhttp.DnsOkHttpClient
import com.lorrarex.lib.dns.okhttp.PlainOkHttpClient
import com.lorrarex.lib.dns.okhttp.SQDns

import com.lorrarex.lib.dns.SQDnsConfig

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.sink

private const val TAG = "OkhttpExt"

/**
 * 下载文件，透明使用 HTTP DNS。
 */
fun okHttpDownloadFile(context: Context, url: String, fileSuffix: String = "mp3", isReadCache: Boolean = true, event: DNSOkHttpDownloadEvent) {
    // An empty URL finishes at once with null on the caller's thread, while all other outcomes
    // arrive on the spawned thread.
    if (url.isEmpty()) {
        event.onFinish(null)
        return
    }
    Thread {
        val cacheEntry = RemoteFileCache.getEntry(context, RemoteFileCache.buildRemoteKey(url), fileSuffix)
        cacheEntry.targetFile.parentFile?.mkdirs()
        // This value is read once, so the choice of the first client and the later fallback
        // decision always agree.
        val shouldFallback = SQDnsConfig.isDisabled()
        try {
            if (isReadCache && RemoteFileCache.isCacheValid(cacheEntry)) {
                Log.d(TAG, "缓存命中 url=$url, path=${cacheEntry.targetFile.absolutePath}")
                event.onFinish(cacheEntry.targetFile.absolutePath)
                return@Thread
            }
            RemoteFileCache.clearInvalidCache(cacheEntry)
            Log.d(TAG, "未命中缓存，开始下载 url=$url, tempPath=${cacheEntry.tempFile.absolutePath}")
            tryDownloadToCache(
                client = if (shouldFallback) PlainOkHttpClient.get(context) else DnsOkHttpClient.get(context),
                url = url,
                cacheEntry = cacheEntry,
                event = event
            )
        } catch (e: Exception) {
            if (shouldFallback) {
                Log.w(TAG, "普通下载失败，尝试临时使用 DNS 下载 url=$url", e)
                try {
                    RemoteFileCache.clearInvalidCache(cacheEntry)
                    tryDownloadToCache(
                        client = DnsOkHttpClient.get(context).newBuilder().dns(SQDns(context, true)).build(),
                        url = url,
                        cacheEntry = cacheEntry,
                        event = event
                    )
                } catch (retryException: Exception) {
                    Log.e(TAG, "临时使用 DNS 下载失败 url=$url", retryException)
                    RemoteFileCache.clearInvalidCache(cacheEntry)
                    event.onFinish(null)
                }
            } else {
                Log.e(TAG, "音频下载失败 url=$url", e)
                RemoteFileCache.clearInvalidCache(cacheEntry)
                event.onFinish(null)
            }
        }
    }.start()
}

private fun tryDownloadToCache(client: OkHttpClient, url: String, cacheEntry: RemoteFileCache.Entry, event: DNSOkHttpDownloadEvent) {
    val response = client.newCall(Request.Builder().url(url).build()).execute()
    response.use {
        // Throwing here sends any non-2xx response into the caller's retry or failure branch.
        if (!it.isSuccessful) throw Exception("Unexpected code $it")
        val body = it.body ?: throw Exception("Null body")
        val contentLength = body.contentLength()
        body.source().use { source ->
            var bytesRead = 0L
            cacheEntry.tempFile.sink().buffer().use { sink ->
                val buffer = ByteArray(8192)
                var read: Int
                while (source.read(buffer).also { r -> read = r } != -1) {
                    sink.write(buffer, 0, read)
                    bytesRead += read
                    // contentLength is -1 when the length is unknown, and then progress is
                    // skipped; for example, 4096 of 8192 bytes reports 0.5.
                    if (contentLength > 0) {
                        val progress = bytesRead * 1f / contentLength
                        event.onProgress(progress)
                    }
                }
            }
            // This call runs after the sink's use block has closed and flushed the temp file.
            RemoteFileCache.commitTempFile(cacheEntry, bytesRead, contentLength)
        }
        // The path is reported only after commitTempFile returns without throwing.
        event.onFinish(cacheEntry.targetFile.absolutePath)
    }
}
