/*
 * Exercises the SMS code request of LoginUseCase against a file-backed backend started in a
 * temporary folder. Each test first writes the JSON answer for account/sendCodeWithSign, or writes
 * none. It then calls sendSmsCode and checks either the request the backend recorded or the
 * failure carried by the returned Result.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.httpframe.AppException
import com.pelralia.melmenex.host.AppHost
import com.pelralia.melmenex.host.AppRunner
import com.pelralia.melmenex.utils.EncryptUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

/** The SMS code request through LoginUseCase, HttpControl's interceptors and the backend stand-in. */
@RunWith(AppRunner::class)
class LoginUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The backend answers a path from a file under the folder root, so the JSON goes to
     * account/sendCodeWithSign.json. With null nothing is written, and that path has no answer at
     * all.
     */
    private fun answer(json: String?) = AppHost.server(folder.root.toPath()).also {
        if (json != null) File(folder.root, "account").apply { mkdirs() }.resolve("sendCodeWithSign.json").writeText(json)
    }

    @Test
    fun smsCodeRequestIsSignedOnServerTime() = runBlocking {
        val server = answer("""{"code":0,"msg":"ok","data":{"sent":true}}""")

        // The assertions expect the phone 008612345, which is "00", then the country code 86, then
        // the number. They expect the timestamp 1000000, which is 1_000_500 minus 500.
        val result = LoginUseCase().sendSmsCode("12345", "86", 1_000_500L, 500L)

        assertTrue(result.isSuccess)
        val sent = server.lastRequest("account/sendCodeWithSign")
        assertEquals("008612345", sent.query["phone"])
        assertEquals("1000000", sent.query["timestamp"])
        // The sign has to equal EncryptUtils.getSign over exactly the phone and timestamp pairs
        // that went out in the query.
        assertEquals(EncryptUtils.getSign(mapOf("phone" to "008612345", "timestamp" to "1000000")), sent.query["sign"])
        assertEquals("android", sent.header("platform"))
    }

    @Test
    fun serverErrorCodeBecomesAppException() = runBlocking {
        answer("""{"code":1001,"msg":"发送太频繁","data":null}""")

        val error = LoginUseCase().sendSmsCode("12345", "86", 0L, 0L).exceptionOrNull()

        assertTrue(error is AppException)
        assertEquals(1001, (error as AppException).code)
        // The message only has to start with the server's msg, so the exception may add text after
        // it.
        assertTrue(error.message!!.startsWith("发送太频繁"))
    }

    @Test
    fun pathWithoutDataIsANetworkFailure() = runBlocking {
        // No answer file is written here, so the request finds no data for its path.
        answer(null)

        val error = LoginUseCase().sendSmsCode("12345", "86", 0L, 0L).exceptionOrNull()

        assertEquals("网络请求失败,未知错误!", error?.message)
    }
}
