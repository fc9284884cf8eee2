/*
 * Helpers for the speech code: patching a streamed WAV header and formatting an error message.
 */
package com.melmenex.tts

import java.io.File
import java.io.RandomAccessFile

/**
 * 语音相关的小工具。
 */
object Utils {

    /**
     * 流式写出的 WAV 文件在开头写的是占位长度，写完后按实际文件大小改正 RIFF 长度和 data 长度。
     */
    @JvmStatic
    fun fixWavHeader(path: String) {
        val file = File(path)
        // Under 44 bytes there is no full header to patch.
        if (!file.exists() || file.length() < 44) return
        RandomAccessFile(file, "rw").use { raf ->
            val total = raf.length()
            raf.seek(4)
            // Offset 4 takes the file size minus 8 and offset 40 the file size minus 44, both
            // little-endian; for example, a 1044-byte file gives 1036 and 1000.
            raf.write(intLE(total - 8))
            raf.seek(40)
            raf.write(intLE(total - 44))
        }
    }

    private fun intLE(value: Long): ByteArray = byteArrayOf(
        (value and 0xff).toByte(),
        ((value shr 8) and 0xff).toByte(),
        ((value shr 16) and 0xff).toByte(),
        ((value shr 24) and 0xff).toByte()
    )

    /**
     * 把 SDK 返回码转成提示文字。
     */
    @JvmStatic
    fun getMsgWithErrorCode(code: Int, request: String): String {
        return "$request 失败，错误码 $code"
    }
}
