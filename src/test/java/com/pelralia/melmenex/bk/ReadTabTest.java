/*
 * Drives the logged-in app against a stub backend and checks what the old Read tab and the screens
 * it opens show and request. Default answers come from the bk resources, and a test can replace
 * single answers by passing alternating request paths and JSON strings. Each test calls serve
 * before logging in so the backend is up when the app first asks it. The open helper taps an
 * entry, waits for its text, keeps the shown texts in a shared field and returns to the main
 * screen. The leaveAtOnce helper starts a page and destroys it before the answer is handled, and
 * assertions read both views and the requests the stub recorded.
 */
package com.pelralia.melmenex.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.drarolix.common.sp.SPManager;

import com.pelralia.melmenex.Fragment.ReadFragment;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.ExpandActivity;
import com.pelralia.melmenex.activity.LookHomeWorkActivity;
import com.pelralia.melmenex.activity.MoreActivity;
import com.pelralia.melmenex.activity.NewLoginPhoneActivity;
import com.pelralia.melmenex.activity.PictureBookActivity;
import com.pelralia.melmenex.activity.PoemActivity;
import com.pelralia.melmenex.activity.ReLoginActivity;
import com.pelralia.melmenex.activity.ReadReportIndexActivity;
import com.pelralia.melmenex.activity.TeachingActivity;
import com.pelralia.melmenex.activity.TrainingActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import stubs.server.BackendStub;

/** The old Read tab (ReadFragment), shown when the server's app config says newUi "0", and its screens. */
@RunWith(AppRunner.class)
public class ReadTabTest {
    /**
     * The run length and step pair handed to host.run; each run advances the app in
     * tenth-of-a-second steps.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    /**
     * A new folder for every test, given to the stub as its root, so nothing one test leaves there
     * reaches the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One host per test; tests and helpers reassign its activity field by hand after finishing a
     * screen.
     */
    private final AppHost host = new AppHost();

    /**
     * Each pair of arguments swaps one default answer, e.g. serve("schoolIndex", SCHOOL_INDEX)
     * changes only the index while every other path keeps its resource file.
     */
    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/bk"), answers);
    }

    private ReadFragment logIn() throws Exception {
        host.logIn("13800000000");
        // The notice's agree button may come up late, so the click is retried until it succeeds or
        // three seconds pass.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Two more seconds of clock so the main screen's tabs and their first requests finish
        // before the fragment is read.
        host.run(Duration.ofSeconds(2), STEP);
        // Index 2 of the main screen's fragments is the Read tab; the cast fails at once if
        // another class sits there.
        return (ReadFragment) ((QDMainActivity) host.activity).getFragments().get(2);
    }

    /**
     * A school-version index: one school, a textbook tree nested four levels deep whose names join
     * into the unit path the tab shows, chosen article id 71 that later goes out as schoolCaId,
     * and one article listing two of its new words.
     */
    private static final String SCHOOL_INDEX = "{\"code\":0,\"msg\":\"success\",\"data\":{\"remainReadNum\":3,\"homework\":{"
            + "\"openHomeworkTime\":\"2026-12-15 08:00:00\",\"school\":[{\"name\":\"实验小学\"}],"
            + "\"schoolTextBook\":[{\"textbookName\":\"语文\",\"children\":[{\"textbookName\":\"一年级\",\"children\":"
            + "[{\"textbookName\":\"上册\",\"children\":[{\"textbookName\":\"第一单元\"}]}]}]}],"
            + "\"schoolTextBookChoiseArticle\":{\"id\":71},"
            + "\"articleList\":[{\"id\":601,\"title\":\"秋天来了\",\"typeText\":\"课文\",\"wordNum\":90,\"newWord\":4,\"newWordList\":[\"秋\",\"叶\"]}]}}}";

    @Test
    public void theHomeVersionShowsTheServersRecommendationsAndTheChild() throws Exception {
        serve();
        ReadFragment read = logIn();

        assertTrue(((QDMainActivity) host.activity).getFragments().get(2) instanceof ReadFragment);
        // home_all and home_school are the tab's two alternative layouts; the school test below
        // expects the opposite pair.
        assertEquals(View.VISIBLE, read.getView().findViewById(R.id.home_all).getVisibility());
        assertEquals(View.GONE, read.getView().findViewById(R.id.home_school).getVisibility());
        List<String> shown = host.texts();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小读者", "2099-12-31到期", "小蝌蚪找妈妈", "司马光砸缸", "5个生字")));
    }

    @Test
    public void theSchoolVersionShowsTheClassHomework() throws Exception {
        // A school rest time above zero (30, with restTime 0) goes with the school layout; the
        // schoolIndex override supplies the homework that is shown.
        BackendStub server = serve("schoolIndex/getUserRestTime", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":0,\"schoolRestTime\":30}}",
                "schoolIndex", SCHOOL_INDEX);
        ReadFragment read = logIn();

        assertEquals(View.GONE, read.getView().findViewById(R.id.home_all).getVisibility());
        assertEquals(View.VISIBLE, read.getView().findViewById(R.id.home_school).getVisibility());
        // In the school version the article list is asked for with type "0".
        assertEquals("0", server.lastRequest("articleListV2/list").query.get("type"));
        // More clock so the article list and index answers reach their views before the texts are
        // read.
        host.run(Duration.ofSeconds(2), STEP);
        List<String> shown = host.texts();
        // Worked from SCHOOL_INDEX: the date part of openHomeworkTime, the three nested textbook
        // names joined by ·, the title in 《》 and the two listed new words joined by 、.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2026-12-15", "一年级·上册·第一单元", "《秋天来了》", "本课汉字：秋、叶")));

        // The child's age line opens the homework's personal centre for the chosen textbook article.
        assertTrue(open(host.activity, "age_tv_other", "小读者") instanceof TeachingActivity);
        // 71 is the id of schoolTextBookChoiseArticle in SCHOOL_INDEX, passed on to the personal
        // centre request.
        assertEquals("71", server.lastRequest("schoolTextBook/openPersonalCenter").query.get("schoolCaId"));
        // texts was filled by open with the personal centre's text, captured before that screen
        // was finished.
        assertTrue(texts.toString(), texts.contains("我已经阅读了【语文一年级上册】第一单元，应认识300个字，实际认识其中的260个字，总识字量为750个字！"));
    }

    @Test
    public void aSchoolWithoutOpenHomeworkShowsTheNoHomeworkPage() throws Exception {
        // data null stands for a school with no open homework.
        serve("schoolTextBook/openHomework", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        logIn();
        // Nothing starts the homework page now: it opens by its intent.
        host.activity.startActivity(new Intent(host.activity, LookHomeWorkActivity.class)
                .putExtra("schoolId", "12").putExtra("schoolCaId", "71"));
        // await returns whether its condition came true in time; here that the host switched to
        // the homework page.
        assertTrue(host.await(() -> host.activity instanceof LookHomeWorkActivity, Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        // has_no and has_yes are the page's two alternative layouts, so exactly one is checked
        // visible.
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.has_no).getVisibility());
        assertEquals(View.GONE, host.activity.findViewById(R.id.has_yes).getVisibility());
    }

    @Test
    public void homeworkOrAPersonalCentreThatArrivesAfterItsPageIsGoneIsDropped() throws Exception {
        BackendStub server = serve("schoolTextBook/openHomework", "{\"code\":0,\"msg\":\"success\",\"data\":{"
                + "\"openHomeworkTime\":\"2026-12-15 08:00:00\",\"school\":[{\"name\":\"实验小学\"}],\"schoolTextBook\":[{\"textbookName\":\"语文\",\"children\":"
                + "[{\"textbookName\":\"一年级\",\"children\":[{\"textbookName\":\"上册\",\"children\":[{\"textbookName\":\"第一单元\"}]}]}]}]}}");
        logIn();
        Activity main = host.activity;
        // The page is destroyed before its answer is handled; the test holds if the clock keeps
        // running on the main screen and the request was still sent.
        leaveAtOnce(main, new Intent(main, LookHomeWorkActivity.class).putExtra("schoolId", "12").putExtra("schoolCaId", "71"));
        assertNotNull(server.lastRequest("schoolTextBook/openHomework"));

        // The same for the personal centre, whose answer loads the child's picture.
        leaveAtOnce(main, new Intent(main, TeachingActivity.class).putExtra("schoolCaId", "71"));
        // The personal centre's request went out even though its page was already gone.
        assertNotNull(server.lastRequest("schoolTextBook/openPersonalCenter"));
    }

    /**
     * Opens the page and the child leaves it at once: the system destroys it before the server
     * answers, and the main screen runs on.
     */
    private void leaveAtOnce(Activity main, Intent page) throws Exception {
        main.startActivity(page);
        // Waits until the host's current activity is the class the intent names, so the finish
        // below acts on the new page and not on the main screen.
        assertTrue(host.await(() -> host.activity.getClass().getName().equals(page.getComponent().getClassName()), Duration.ofSeconds(3)));
        // finish only asks for the page to end; performDestroy is then called by reflection so
        // onDestroy runs now, before the clock moves on and the server's answer arrives.
        host.activity.finish();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(host.activity, "performDestroy");
        // The host is pointed back at the main screen so the clock run that follows and later
        // steps act on it.
        host.activity = main;
        // One second of clock in which the late answer is delivered after its page's destruction.
        host.run(SECOND, STEP);
    }

    /**
     * Taps the entry with this id name on the Read tab and waits until the screen it opens shows
     * the text (what the screen shows is kept in texts); returns that screen, then goes back.
     */
    private Activity open(Activity main, String id, String shows) throws Exception {
        // Reset so that only a dialog the tap itself brings up is tracked afterwards.
        host.dialog = null;
        // The id is the assertion message, naming the entry that could not be clicked.
        assertTrue(id, host.click(id));
        host.run(Duration.ofSeconds(2), STEP);
        // Captured before the host is pointed back at main, so the caller can check which screen
        // the tap opened.
        Activity opened = host.activity;
        // The wait's result is not asserted; callers check the returned class and texts
        // themselves.
        host.await(() -> host.texts().contains(shows), Duration.ofSeconds(5));
        // Kept in the field so the caller can assert on the opened screen's text after it is
        // closed.
        texts = host.texts();
        opened.finish();
        // After finish the main screen is on top again, and the host is told so by hand.
        host.activity = main;
        host.run(SECOND, STEP);
        return opened;
    }

    /**
     * Written by open and read by the test after it returns; it holds only the most recently
     * opened screen's texts.
     */
    private List<String> texts;

    @Test
    public void itsEntriesOpenTheirScreensAndTheHistoryShowsTheServersList() throws Exception {
        serve();
        logIn();
        Activity main = host.activity;

        // Each id is a view name on the tab; the text proves the screen loaded and the returned
        // class proves which screen it was.
        assertTrue(open(main, "layout8", "绘本库") instanceof PictureBookActivity);
        assertTrue(open(main, "layout7", "趣味诗词") instanceof PoemActivity);
        assertTrue(open(main, "layout3", "百科通识") instanceof ExpandActivity);
        assertTrue(open(main, "know_word_tv_other", "阅读") instanceof ReadReportIndexActivity);
        assertTrue(open(main, "buy_image", "阅读训练营") instanceof TrainingActivity);
        // The last open leaves the history screen's texts in the field for the checks below.
        assertTrue(open(main, "recent_text", "小蝌蚪找妈妈") instanceof MoreActivity);
        // The history leaves out the popular-science kinds (恐龙 among them).
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("最近阅读", "小蝌蚪找妈妈", "已读", "120个字")));
        assertFalse(texts.toString(), texts.contains("恐龙的秘密"));
    }

    @Test
    public void aForcedReLoginOpensReLoginWhoseButtonReturnsToLogin() throws Exception {
        // needReLogin true in the home page config is what sends a fresh login to ReLoginActivity.
        serve("config/getHomePageConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"regDayNum\":1,\"todayReadTime\":0,"
                + "\"needReLogin\":true,\"userPraiseLevelInfo\":{\"userPraiseLevel\":\"1\",\"userPraiseLevelName\":\"阅读新星\"}}}");
        host.logIn("13800000000");
        // The wait's result is ignored; the assert below reports the activity that did show.
        host.await(() -> host.activity instanceof ReLoginActivity, Duration.ofSeconds(5));
        assertTrue(host.activity.toString(), host.activity instanceof ReLoginActivity);
        assertTrue(host.texts().toString(), host.texts().contains("重新登录"));

        assertTrue(host.click("ivReLogin"));
        host.await(() -> host.activity instanceof NewLoginPhoneActivity, Duration.ofSeconds(3));
        assertTrue(host.activity.toString(), host.activity instanceof NewLoginPhoneActivity);
        // Returning to login through the button also leaves the stored login cleared, as SPManager
        // reports.
        assertFalse(SPManager.isLogined(host.activity));
    }
}
