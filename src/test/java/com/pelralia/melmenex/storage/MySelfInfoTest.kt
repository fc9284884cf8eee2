package com.pelralia.melmenex.storage

import com.pelralia.melmenex.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The Read tab's rest time and user info answers are handled at once, on background threads, each
 * reading the cached user back, changing one field and writing it: both changes stay.
 */
@RunWith(AppRunner::class)
class MySelfInfoTest {
    @Test
    fun aReadBackKeepsTheOtherAnswersChangeNotYetWritten() {
        val app = RuntimeEnvironment.getApplication()
        val me = MySelfInfo.getInstance()
        me.nickname = "小读者"
        me.writeToCache(app)

        me.getCache(app)
        me.vip = true
        me.getCache(app)
        me.nickname = "小明"
        me.writeToCache(app)
        me.writeToCache(app)

        val stored = MySelfInfo()
        stored.getCache(app)
        assertTrue(stored.isVip)
        assertEquals("小明", stored.nickname)
    }
}
