package cn.drarolix.common.sp

import com.pelralia.melmenex.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** What SPManager writes through SPAccessor reads back, and logging out clears the session keys only. SPUtil gives a saved list back as the class it was saved as. */
@RunWith(AppRunner::class)
class SPManagerTest {
    @Test
    fun logoutClearsTheSessionButKeepsConsent() {
        val app = RuntimeEnvironment.getApplication()
        SPManager.setPrivate(app, true)
        SPManager.setLogined(app, true)
        SPManager.setUid(app, "10001")
        assertTrue(SPManager.isLogined(app))
        assertEquals("10001", SPManager.getUid(app))

        SPManager.logoutClean(app)

        assertFalse(SPManager.isLogined(app))
        assertNull(SPManager.getUid(app))
        assertTrue(SPManager.isPrivate(app))
    }

    class SavedWord(val word: String = "", val test: Int = 0)

    @Test
    fun aSavedListOfBeansReadsBackAsBeans() {
        val app = RuntimeEnvironment.getApplication()
        SPUtil.setDataList(app, "测字数据", "savedWords", listOf(SavedWord("人", 1)))

        val words = SPUtil.getDataList(app, "测字数据", "savedWords", SavedWord::class.java)

        assertEquals("人", words[0].word)
        assertEquals(1, words[0].test)
    }
}
