/*
 * Writes canned JSON for user/getInfo into a temporary folder, calls that path through ApiService
 * and wraps the body in HttpResult, then checks what HttpResult does for codes -2 and -10001. Each
 * test first sets HttpResult's static flag for the notice it checks to false, so a value left by
 * an earlier test does not carry over. The assertions read the activities started and the views
 * shown after the result is built.
 */
package cn.drarolix.httpframe

import cn.drarolix.common.sp.SPManager
import com.pelralia.melmenex.activity.NewLoginPhoneActivity
import com.pelralia.melmenex.activity.SQDialogActivity
import com.pelralia.melmenex.host.AppHost
import com.pelralia.melmenex.host.AppRunner
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ApiService calls read through HttpResult, as the Java screens do. */
@RunWith(AppRunner::class)
class HttpResultTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun getInfo(json: String): HttpResult {
        // The answer is written at user/getInfo.json, which matches the request path user/getInfo
        // called below.
        File(folder.root, "user").apply { mkdirs() }.resolve("getInfo.json").writeText(json)
        AppHost.server(folder.root.toPath())
        val app = RuntimeEnvironment.getApplication()
        return HttpResult(ApiService.getInstance(app).get("user/getInfo", HashMap()).execute().body())
    }

    @Test
    fun expiredSessionOfALoggedInUserOpensTheNotice() {
        val app = RuntimeEnvironment.getApplication()
        SPManager.setLogined(app, true)
        HttpResult.showExpire = false

        val result = getInfo("""{"code":-2,"msg":"登录已失效"}""")

        assertFalse(result.isSuccess)
        // nextStartedActivity returns the earliest activity start that Robolectric recorded, which
        // here is the notice started while the result was built.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SQDialogActivity::class.java.name, opened.component!!.className)
        assertEquals("账户状态异常", opened.getStringExtra("content"))
    }

    @Test
    fun expiredSessionOfAGuestOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        SPManager.setLogined(app, false)
        HttpResult.showExpire = false

        val result = getInfo("""{"code":-2,"msg":"登录已失效"}""")

        assertEquals("登录已失效", result.msg)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun verificationIsAskedAgainAfterAnAnswerWithoutItsData() {
        AppHost.serve(folder.root.toPath(), null)
        val host = AppHost()
        host.launch()
        // Taps the negtive button whenever it shows, and stops waiting once the login screen is
        // current. The next assertion confirms that state before any answers are served.
        host.await({ host.click("negtive") || host.activity is NewLoginPhoneActivity }, Duration.ofSeconds(10))
        assertTrue(host.await({ host.activity is NewLoginPhoneActivity }, Duration.ofSeconds(5)))
        HttpResult.showVerify = false

        // The test passes only if the second answer, which carries data, still brings up
        // button_now_auth after the first answer without data.
        getInfo("""{"code":-10001,"msg":"请先实名认证"}""")
        getInfo("""{"code":-10001,"msg":"请先实名认证","data":{"authType":3,"userId":10001}}""")

        assertTrue(host.await({ host.seenViews("button_now_auth").isNotEmpty() }, Duration.ofSeconds(3)))
    }
}
