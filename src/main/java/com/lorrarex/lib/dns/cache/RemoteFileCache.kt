/*
 * Caches downloaded remote files under the app cache directory, naming each entry by the hash of
 * its remote key. getEntry maps a key and suffix to three files: the final target, a ".download"
 * temp file that the body streams into, and a ".meta" file holding the byte count.
 * writeResponseBody first clears old files and writes the temp file; commitTempFile then checks
 * the length, renames the temp file onto the target, and only after that writes the metadata.
 * isCacheValid accepts a target only when metadata exists and its recorded size equals the
 * target's length.
 */
package com.lorrarex.lib.dns.cache

import android.content.Context
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

object RemoteFileCache {

    private const val CACHE_DIR_NAME = "remote_file_cache"
    private const val DEFAULT_FILE_SUFFIX = "def"

    @JvmStatic
    fun buildRemoteKey(url: String): String = url

    /**
     * baseUrl + fileName
     */
    @JvmStatic
    fun buildRemoteKey(baseUrl: String, fileName: String): String {
        return "$baseUrl$fileName"
    }

    @JvmStatic
    @JvmOverloads
    fun getCacheFile(
        context: Context,
        remoteKey: String,
        fileSuffix: String = DEFAULT_FILE_SUFFIX
    ): File = getEntry(context, remoteKey, fileSuffix).targetFile

    @JvmStatic
    @JvmOverloads
    fun getEntry(
        context: Context,
        remoteKey: String,
        fileSuffix: String = DEFAULT_FILE_SUFFIX
    ): Entry {
        val normalizedSuffix = normalizeSuffix(fileSuffix)
        val dir = File(context.cacheDir, CACHE_DIR_NAME)
        // The name is the key's Int hashCode as text and may be negative, for example
        // "-12345.png". The .meta name carries no suffix, so one key used with different suffixes
        // shares a single metadata file.
        val hashedName = remoteKey.hashCode().toString()
        return Entry(
            targetFile = File(dir, "$hashedName.$normalizedSuffix"),
            tempFile = File(dir, "$hashedName.$normalizedSuffix.download"),
            metadataFile = File(dir, "$hashedName.meta")
        )
    }

    @JvmStatic
    @JvmOverloads
    fun hasValidCache(
        context: Context,
        remoteKey: String,
        fileSuffix: String = DEFAULT_FILE_SUFFIX
    ): Boolean = isCacheValid(getEntry(context, remoteKey, fileSuffix))

    @JvmStatic
    fun isCacheValid(entry: Entry): Boolean {
        // An empty target or missing metadata is rejected before any file is read.
        if (!entry.targetFile.exists() || entry.targetFile.length() <= 0L || !entry.metadataFile.exists()) {
            return false
        }

        // Unparsable metadata text returns false, and a recorded size of zero is also rejected.
        val expectedSize = entry.metadataFile.readText().trim().toLongOrNull() ?: return false
        return expectedSize > 0L && entry.targetFile.length() == expectedSize
    }

    @JvmStatic
    fun clearInvalidCache(entry: Entry) {
        if (entry.targetFile.exists()) {
            entry.targetFile.delete()
        }
        if (entry.tempFile.exists()) {
            entry.tempFile.delete()
        }
        if (entry.metadataFile.exists()) {
            entry.metadataFile.delete()
        }
    }

    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun writeResponseBody(
        context: Context,
        remoteKey: String,
        body: ResponseBody,
        fileSuffix: String = DEFAULT_FILE_SUFFIX
    ): File {
        val entry = getEntry(context, remoteKey, fileSuffix)
        ensureCacheDir(entry)
        // Removing the old metadata first means an interrupted write leaves no metadata, so
        // isCacheValid reports false.
        clearInvalidCache(entry)

        // contentLength is -1 when unknown; in that case validateDownloadedFile skips the
        // declared-length check.
        val expectedLength = body.contentLength()
        var downloadedBytes = 0L

        body.byteStream().use { input ->
            entry.tempFile.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val count = input.read(buffer)
                    if (count == -1) {
                        break
                    }
                    output.write(buffer, 0, count)
                    downloadedBytes += count
                }
                output.flush()
            }
        }

        // Throws IOException on an empty or mismatched download, leaving the partial temp file
        // where it is.
        commitTempFile(entry, downloadedBytes, expectedLength)
        return entry.targetFile
    }

    /**
     * 文件后缀：
     * 1. 优先从 remoteKey 路径中读取
     * 2. 读不到时使用 fallbackSuffix
     */
    @JvmStatic
    @JvmOverloads
    fun guessFileSuffix(
        remoteKey: String,
        fallbackSuffix: String = DEFAULT_FILE_SUFFIX
    ): String {
        val pathPart = remoteKey
            .substringBefore('?')
            .substringBefore('#')
            .substringAfterLast('/', "")
            .substringAfterLast('.', "")

        return if (pathPart.isBlank()) {
            normalizeSuffix(fallbackSuffix)
        } else {
            normalizeSuffix(pathPart)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun commitTempFile(entry: Entry, bytesRead: Long, contentLength: Long) {
        ensureCacheDir(entry)
        validateDownloadedFile(entry.tempFile, contentLength, bytesRead)

        // Any old target is removed before the rename so the temp file can take its path.
        if (entry.targetFile.exists()) {
            entry.targetFile.delete()
        }
        if (!entry.tempFile.renameTo(entry.targetFile)) {
            throw IOException("Failed to move temp cache file to target path")
        }
        // Metadata is written last, so validity only holds after a successful rename.
        entry.metadataFile.writeText(bytesRead.toString())
    }

    private fun ensureCacheDir(entry: Entry) {
        // The result of mkdirs is ignored, so a failure shows up later as a write error.
        entry.targetFile.parentFile?.mkdirs()
    }

    private fun normalizeSuffix(fileSuffix: String): String {
        // For example, " .jpg " becomes "jpg"; blank input or "." alone falls back to the default
        // suffix.
        val normalized = fileSuffix.trim().removePrefix(".")
        return if (normalized.isEmpty()) DEFAULT_FILE_SUFFIX else normalized
    }

    @Throws(IOException::class)
    private fun validateDownloadedFile(
        tempFile: File,
        expectedLength: Long,
        bytesRead: Long
    ) {
        // Rejects a missing temp file, zero bytes, or an on-disk length that differs from the
        // bytes counted while streaming.
        if (!tempFile.exists() || bytesRead <= 0L || tempFile.length() != bytesRead) {
            throw IOException("Downloaded cache file is incomplete")
        }

        // Checked only when the server declared a positive length.
        if (expectedLength > 0L && bytesRead != expectedLength) {
            throw IOException("Downloaded cache file length mismatch")
        }
    }

    /**
     * Holds three paths derived from one key; building an Entry creates no files.
     */
    data class Entry(
        val targetFile: File,
        val tempFile: File,
        val metadataFile: File
    )
}
