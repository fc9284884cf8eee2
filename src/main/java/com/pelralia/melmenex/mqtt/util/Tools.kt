/*
 * Loads a test.properties resource and produces a Base64 HMAC-SHA1 signature; the two helpers
 * share no state.
 */
package com.pelralia.melmenex.mqtt.util

import android.util.Base64

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Properties

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Tools {

    /**
     * 读取配置文件 test.properties，读取失败时返回空的 Properties
     */
    fun loadProperties(): Properties {
        val properties = Properties()
        // 读取配置文件
        try {
            // Resolved through the system class loader; a missing resource yields null and leaves
            // the Properties empty, and an IOException is swallowed.
            val inputStream: InputStream? = ClassLoader.getSystemResourceAsStream("test.properties")
            inputStream?.use { properties.load(it) }
        } catch (ex: IOException) {
        }
        return properties
    }

    /**
     * Mac 签名方法
     *
     * @param text      需要签名处理的文本
     * @param secretKey 设备密钥
     * @return 签名后的结果
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
    fun macSignature(text: String, secretKey: String): String {
        val charset: Charset = Charset.forName("UTF-8")
        val algorithm = "HmacSHA1"
        // A new Mac per call keeps concurrent calls from sharing state.
        val mac: Mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(secretKey.toByteArray(charset), algorithm))
        val bytes: ByteArray = mac.doFinal(text.toByteArray(charset))
        // HMAC-SHA1 yields 20 bytes, so the NO_WRAP Base64 result is always 28 characters with no
        // line breaks.
        return String(Base64.encode(bytes, Base64.NO_WRAP), charset)
    }
}
