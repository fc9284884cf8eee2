/*
 * Robolectric tests for the Resources tab (index 3), the Square tab (index 0), the story player,
 * article cards, the arithmetic gate before a Square reward and the web pages, each run against a
 * BackendStub from src/test/resources/res with per-path overrides. openTab logs in and keeps the
 * main screen in main; back() finishes the top screen and points the host at main again, clearing
 * any dialog. text, find, cover and item locate views by a label's exact shown text, and sum works
 * out the gate's question so receivesAfterTheSum can answer it. Checks cover shown texts, opened
 * screen names, loaded URLs, toasts and the stub's recorded requests.
 */
package com.pelralia.melmenex.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.melmenex.Fragment.ResLibraryFragment;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.pelralia.melmenex.model.MusicService;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** The Resources tab and the screens it opens, listening to stories, the Square tab and the web pages. */
@RunWith(AppRunner.class)
public class ResTest {
    /**
     * SECOND is the usual settle time after an action, and STEP the slice the host runs the app's
     * clock in.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);
    /** The rest time of a member (the main data's user has none, so has not paid). */
    private static final String MEMBER = "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":86400,\"schoolRestTime\":0}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();
    /**
     * The main screen, stored by openTab or by a test that logs in itself; back() always returns
     * to it.
     */
    private Activity main;

    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/res"), answers);
    }

    /** Logs in, accepts the protocol dialog and opens the main screen's tab at this index. */
    private void openTab(int index) throws Exception {
        // The main screen must be on top after logging in; host.title() is the failure message.
        host.logIn("13800000000");
        main = host.activity;
        assertTrue(host.title(), main instanceof QDMainActivity);
        // The await result is not asserted, so a missing agreement image does not stop the test.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Tab views of the main screen in order; the index picks the one to tap, and the settle
        // run lets its fragment load.
        List<View> tabs = AppHost.tabs(main.findViewById(R.id.tabs));
        assertTrue(host.tap(tabs.get(index)));
        host.run(SECOND, STEP);
    }


    /** The shown text view with exactly this text on the top window, or null. */
    private View text(String text) {
        // Searched from the top window's root, so a dialog above the screen is searched instead of
        // the screen.
        return find(host.top(), text);
    }

    /**
     * Depth-first and in child order: the first matching view is returned, and a hidden view's
     * whole subtree is skipped.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters of any CharSequence, so styled or spanned text matches
        // its plain string; the view must also pass AppHost.seen.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && AppHost.seen(view)) {
            return view;
        }
        // Children are searched only when no match was found at this view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The cover (id ivCover) of the card holding the shown text: the title only says itself. */
    private View cover(String title) {
        // The title has to be shown; otherwise text returns null and the loop fails on it.
        View view = text(title);
        // Walks up from the title until its parent holds an ivCover, i.e. until the card holding
        // both is reached, then returns that cover.
        while (((View) view.getParent()).findViewById(R.id.ivCover) == null) {
            view = (View) view.getParent();
        }
        return ((View) view.getParent()).findViewById(R.id.ivCover);
    }

    /** Runs the app's clock until a screen of this name is on top. */
    private boolean opens(String screen) throws Exception {
        // Screens are matched by simple class name, so a test can name a screen without its class
        // being imported.
        return host.await(() -> host.activity.getClass().getSimpleName().equals(screen), Duration.ofSeconds(3));
    }

    /** Leaves the screen on top for the main screen, as the back key does. */
    private void back() throws Exception {
        // The top screen is finished and the host is pointed back at main with no dialog; 300 ms
        // in steps lets the finish take effect.
        host.activity.finish();
        host.activity = main;
        host.dialog = null;
        host.run(Duration.ofMillis(300), STEP);
    }

    private String loadedUrl() {
        // Reads the last URL loaded into the current screen's view with id webView; the agreement
        // page uses wb_app and is read directly.
        WebView web = host.activity.findViewById(R.id.webView);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void resourcesTabShowsTheServersModulesAndEachEntryOpensItsScreen() throws Exception {
        // With the member rest time the tab lists every module's entries.
        BackendStub server = serve("schoolIndex/getUserRestTime", MEMBER);
        openTab(3);

        List<String> texts = host.texts();
        // Each label must equal one shown text exactly, not just be part of one.
        for (String shown : Arrays.asList("欢欢日记", "趣味故事", "说文解字", "趣味诗词", "主题合集", "名著连载", "百科通识",
                "读经拓展", "欢欢去郊游", "小猴子下山", "说“日”字", "思乡诗", "好饿的毛毛虫", "西游记", "恐龙是怎样消失的", "三字经")) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Opening the tab also asks for the remaining reading count.
        assertNotNull(server.lastRequest("articleListV2/getHuanHuanRemainingReadingCount"));
        host.png(Paths.get("target/shots/res/resources-tab.png"));

        // Each row is the entry's layout id, the simple name of the screen it opens and a text
        // that screen must show within five seconds.
        String[][] entries = {
                {"layout1", "StoryActivity", "欢欢去郊游"},
                {"layout2", "DoctorCourseActivity", "00:05:00"},
                {"layout4", "ChineseActivity", "说“日”字"},
                {"layout5", "PayBookActivity", "西游记"},
                {"layout7", "PoemActivity", "静夜思"},
                {"layout8", "PictureBookActivityV2", "好饿的毛毛虫"},
        };
        // Each entry is opened from the main screen and followed by back(), so the next click hits
        // the tab again.
        for (String[] entry : entries) {
            assertTrue(entry[0], host.click(entry[0]));
            assertTrue(entry[1] + " / " + host.title(), opens(entry[1]));
            assertTrue(entry[1] + ": " + host.texts(), host.await(() -> host.texts().contains(entry[2]), Duration.ofSeconds(5)));
            host.png(Paths.get("target/shots/res/" + entry[1] + ".png"));
            back();
        }
        // The last album list asked for during the entries above used articleForm 3.
        assertEquals("3", server.lastRequest("articleAlbum/getList").query.get("articleForm"));
        // layout3 is checked by the request its screen makes, not by a shown text.
        assertTrue(host.click("layout3"));
        assertTrue(host.title(), opens("ExpandActivity"));
        host.run(SECOND, STEP);
        assertNotNull(server.lastRequest("articleListV2/getArticleType"));
        back();
    }

    @Test
    public void aStoryFromTheListPlaysAndItsListeningIsReported() throws Exception {
        BackendStub server = serve();
        openTab(3);
        assertTrue(host.click("layout1"));
        assertTrue(opens("StoryActivity"));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/res/story.png"));

        // Row 0 is the first story; performItemClick goes straight to the list's click listener
        // with position and id 0.
        ListView list = host.activity.findViewById(R.id.voiceContent);
        assertTrue(AppHost.seen(list.getChildAt(0)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(host.title(), opens("VoiceActivity"));
        host.run(Duration.ofMillis(300), STEP);
        // The player is read from MusicService's static mp and must be playing.
        assertTrue(MusicService.mp.isPlaying());
        // Watching is reported with the story id 501 and type 3.
        assertEquals("501", server.lastRequest("backgroundStoryVideo/userWatch").query.get("videoId"));
        assertEquals("3", server.lastRequest("backgroundStoryVideo/userWatch").query.get("videoType"));
        assertTrue(host.texts().toString(), host.texts().contains("欢欢去郊游"));
        host.png(Paths.get("target/shots/res/voice.png"));

        // The story (1 s on the host) ends: its end is reported; the next one is locked.
        host.run(Duration.ofMillis(1500), STEP);
        // The end report carries the same story id.
        assertEquals("501", server.lastRequest("backgroundStoryVideo/userWatchEnd").query.get("videoId"));
    }

    @Test
    public void anExtendArticleOpensFromItsCardAndIsPraisedAndCollected() throws Exception {
        BackendStub server = serve("schoolIndex/getUserRestTime", MEMBER);
        openTab(3);
        // The app learns of the membership from the rest time that the Read tab asks for.
        assertTrue(host.await(() -> MySelfInfo.getInstance().isVip(), Duration.ofSeconds(5)));
        // The cover, not the title, opens the article (the title plays its own audio).
        assertTrue(host.click(cover("恐龙是怎样消失的")));
        assertTrue(host.title(), opens("ExtendArticleActivity"));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("恐龙是怎样消失的"), Duration.ofSeconds(5)));
        // The article is fetched by id 1101.
        assertEquals("1101", server.lastRequest("article/get").query.get("id"));
        host.png(Paths.get("target/shots/res/extend-article.png"));

        // Each pair is an image id and the request path whose report is awaited for up to a
        // second; both must carry operateType 1 and the article's id.
        for (String[] tap : new String[][] {{"collect_image", "article/userPraiseArticle"}, {"like_image", "article/userCollectionArticle"}}) {
            assertTrue(tap[0], host.click(tap[0]));
            assertTrue(tap[1], host.await(() -> server.lastRequest(tap[1]) != null, SECOND));
            assertEquals("1", server.lastRequest(tap[1]).query.get("operateType"));
            assertEquals("1101", server.lastRequest(tap[1]).query.get("id"));
        }
        // After both taps the screen shows the count 6 and the 已加入喜欢 label.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("6", "已加入喜欢")));
    }

    @Test
    public void squareTabShowsTheActivitiesAndACardIsReceivedOnItsPage() throws Exception {
        BackendStub server = serve();
        openTab(0);
        // The await result is ignored; the next line asserts the same condition with the texts as
        // message.
        host.await(() -> host.texts().containsAll(Arrays.asList("免费领取识字卡", "欢欢故事机")), Duration.ofSeconds(5));
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("免费领取识字卡", "欢欢故事机")));
        host.png(Paths.get("target/shots/res/square-tab.png"));

        assertTrue(host.click(text("免费领取识字卡")));
        assertTrue(host.title(), opens("SquareWebActivity"));
        host.run(SECOND, STEP);
        // Only the start and the end of the URL are fixed; the parameters between them are not
        // checked.
        assertTrue(loadedUrl(), loadedUrl().startsWith(server.baseUrl() + "files/activity71.html?from=app&userId=10001&"));
        assertTrue(loadedUrl(), loadedUrl().endsWith("&intoType=1&activityId=71"));
        host.png(Paths.get("target/shots/res/square-web.png"));

        // 领取: the sum the dialog asks, then the server's receipt and the teacher to add.
        assertTrue(host.click("iv_action"));
        // Clicking iv_action opens the dialog with the sum; it has to exist before the answer is
        // typed.
        host.run(SECOND, STEP);
        assertNotNull(host.title(), host.dialog);
        host.png(Paths.get("target/shots/res/square-sum.png"));
        receivesAfterTheSum(server);
        // The dialog is dropped from the host, so the texts below come from the page underneath.
        host.dialog = null;
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("识字卡已领取", "请添加老师微信领取实物")));
        host.png(Paths.get("target/shots/res/square-received.png"));

        assertTrue(host.click("btnAddTeacher"));
        host.run(SECOND, STEP);
        // The teacher is asked for with appId 91, and the dialog names 王老师.
        assertEquals("91", server.lastRequest("plaza/getTeacherInfo").query.get("appId"));
        assertTrue(host.texts().toString(), host.texts().contains("王老师"));
        // Closing the receipt for the teacher keeps the page, under the teacher's dialog.
        assertTrue(host.title(), !host.activity.isFinishing());
        host.png(Paths.get("target/shots/res/square-teacher.png"));
    }

    /** The value of "a x b + c = " / "a x b - c = " / "a x b = ". */
    /** Answers the sum the gate asks; the goods of activity 71 are then received. */
    private void receivesAfterTheSum(BackendStub server) throws Exception {
        // The question is read from ca_tv on the top window, which is the gate dialog, and its
        // value is typed into val_et before right_btn is clicked.
        assertTrue(host.type("val_et", String.valueOf(sum(((TextView) host.top().findViewById(R.id.ca_tv)).getText().toString()))));
        assertTrue(host.click("right_btn"));
        host.run(SECOND, STEP);
        // The receipt must name goods 81 of activity 71.
        BackendStub.Recorded received = server.lastRequest("plaza/received");
        assertEquals("81", received.query.get("goodId"));
        assertEquals("71", received.query.get("activityId"));
    }

    /**
     * Splits on whitespace after dropping "=". "3 x 4 + 5 = " gives [3, x, 4, +, 5]: 3*4 + 5 = 17.
     * "8 x 2 - 3 = " gives 16 - 3 = 13. "6 x 7 = " has three parts and gives 42. A non-integer
     * part throws NumberFormatException.
     */
    private static int sum(String question) {
        String[] t = question.replace("=", "").trim().split("\\s+");
        int value = Integer.parseInt(t[0]) * Integer.parseInt(t[2]);
        // More than three parts means an operator and c follow; any operator but "+" is taken as
        // minus.
        if (t.length > 3) {
            value += (t[3].equals("+") ? 1 : -1) * Integer.parseInt(t[4]);
        }
        return value;
    }

    @Test
    public void theWebPagesLoadTheUrlsTheirCodeAndDataName() throws Exception {
        BackendStub server = serve();
        // Logs in directly so the agreement dialog is still open when the links are read.
        host.logIn("13800000000");
        main = host.activity;
        // The agreement dialog's 《用户协议》 link, before any agreement is stored: the code's own page.
        assertTrue(host.title(), host.await(() -> host.top().findViewById(R.id.bottom_text) != null, Duration.ofSeconds(3)));
        // The links are read from the view the host drew, which must also be seen; the first
        // clickable span is the 《用户协议》 link.
        TextView links = host.drawn().findViewById(R.id.bottom_text);
        assertTrue(AppHost.seen(links));
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        assertTrue(host.title(), opens("AppWebViewActivity"));
        // The agreement page's URL comes from the app itself, not from the server.
        assertEquals("https://docs.example/web/html/user_agreement.html",
                shadowOf((WebView) host.activity.findViewById(R.id.wb_app)).getLastLoadedUrl());
        // Back on the main screen, the Mine tab is tapped next.
        back();

        // The Mine tab's activity centre lists the server's activities; one opens its page.
        assertTrue(host.tap(AppHost.tabs(main.findViewById(R.id.tabs)).get(4)));
        host.run(SECOND, STEP);
        assertTrue(host.click("iv_activity_center"));
        assertTrue(host.title(), opens("EventCenterActivity"));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("暑期阅读打卡"), SECOND));
        // Showing the list reports a read of activity 32, which is awaited since it may come after
        // the texts.
        assertTrue(host.await(() -> server.lastRequest("activityV2/log/readActivity") != null, SECOND));
        assertEquals("32", server.lastRequest("activityV2/log/readActivity").query.get("activityId"));
        host.png(Paths.get("target/shots/res/event-centre.png"));
        // Row 0 of the activity list is activity 32; opening it reports a click and loads the page
        // with the user's id.
        assertTrue(host.click(((RecyclerView) host.activity.findViewById(R.id.rv_msg)).getChildAt(0)));
        assertTrue(host.title(), opens("EventActivity"));
        assertEquals("32", server.lastRequest("activityV2/log/clickActivity").query.get("activityId"));
        assertEquals(server.baseUrl() + "files/event32.html?appUserId=10001", loadedUrl());
        assertTrue(host.texts().toString(), host.texts().contains("暑期阅读打卡"));
    }

    /** The item (id itemView) holding the shown text. */
    private View item(String title) {
        // Walks up from the shown title to the nearest view with id itemView; the title must be
        // shown, or view is null and the loop fails.
        View view = text(title);
        while (view.getId() != R.id.itemView) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theOldResourceTabShowsTheServersBooksAlbumsAndPoems() throws Exception {
        // newUi "0" selects the older Resources fragment; the cast below fails with a
        // ClassCastException if the fourth fragment is of another type.
        BackendStub server = serve("getUserAppConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"newUi\":\"0\",\"print\":\"0\"}}");
        openTab(3);
        ResLibraryFragment res = (ResLibraryFragment) ((QDMainActivity) main).getFragments().get(3);
        assertTrue(host.texts().toString(), host.await(() -> host.texts().containsAll(Arrays.asList("自然", "小蝌蚪找妈妈")), SECOND));
        host.png(Paths.get("target/shots/res/old-res-tab.png"));
        assertTrue(host.click(item("小蝌蚪找妈妈")));
        assertTrue(host.title(), opens("StoryIndexActivity"));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("小蝌蚪找妈妈"), SECOND));
        back();

        // The fragment's tab 2 lists albums, fetched with articleForm 3; tab 3 lists poems.
        assertTrue(host.click(res.tabLayout.getTabAt(2).view));
        assertTrue(host.texts().toString(), host.await(() -> text("西游记") != null, SECOND));
        assertEquals("3", server.lastRequest("articleAlbum/getList").query.get("articleForm"));
        assertTrue(host.click(item("西游记")));
        assertTrue(host.title(), opens("AlbumActivity"));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("石猴出世"), SECOND));
        host.png(Paths.get("target/shots/res/old-res-album.png"));
        back();

        assertTrue(host.click(res.tabLayout.getTabAt(3).view));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("静夜思"), SECOND));
    }

    @Test
    public void aLockedStoryShowsTheLockTipAndASpentCountAsksToReadFirst() throws Exception {
        // canReadNum is 0, story 501 is open and story 502 is locked.
        BackendStub server = serve("backgroundStoryVideo/huanHuanIpAudio", "{\"code\":0,\"msg\":\"success\",\"data\":"
                + "{\"lastPlayId\":-1,\"canReadNum\":0,\"huanHuanIpAudio\":[{\"id\":501,\"storyName\":\"欢欢去郊游\","
                + "\"addressUrl\":\"story501.mp3\",\"storySecond\":125,\"isLock\":0},{\"id\":502,\"storyName\":\"欢欢学画画\","
                + "\"addressUrl\":\"story502.mp3\",\"storySecond\":90,\"isLock\":1}]}}");
        openTab(3);
        assertTrue(host.click("layout1"));
        assertTrue(opens("StoryActivity"));
        host.run(SECOND, STEP);
        // The module title shows the zero count in brackets.
        assertTrue(host.texts().toString(), host.texts().contains("欢欢日记(0)"));
        ListView list = host.activity.findViewById(R.id.voiceContent);

        assertTrue(AppHost.seen(list.getChildAt(1)));
        // Row 1 is the locked story; its tip dialog has a 确定 button and is dismissed before the
        // next tap.
        list.performItemClick(list.getChildAt(1), 1, 1);
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().contains("确定"));
        host.png(Paths.get("target/shots/res/story-locked.png"));
        host.dialog.dismiss();

        assertTrue(AppHost.seen(list.getChildAt(0)));
        // Row 0 is open, but with no reads left the app asks the person to read first, stays on
        // the story list and reports no watch.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().contains("去阅读"));
        assertEquals("StoryActivity", host.activity.getClass().getSimpleName());
        assertNull(server.lastRequest("backgroundStoryVideo/userWatch"));
    }

    @Test
    public void aNonMemberTappingAnArticleIsOfferedMembershipInstead() throws Exception {
        BackendStub server = serve();
        openTab(3);
        // The card's title says itself (its audio is fetched); its cover opens the article.
        assertTrue(host.click(text("恐龙是怎样消失的")));
        assertTrue(host.await(() -> server.lastRequest("files/title1101.mp3") != null, SECOND));
        assertTrue(host.click(cover("恐龙是怎样消失的")));
        host.run(SECOND, STEP);

        // For a non-member the cover checks the trial class instead of fetching the article, keeps
        // the main screen and shows the expiry dialog, whose positive button opens VIPActivity.
        assertNotNull(server.lastRequest("goodsInfo/openTrialClass"));
        assertNull(server.lastRequest("article/get"));
        assertTrue(host.title(), host.activity == main);
        assertTrue(host.texts().toString(), host.texts().contains("您的会员已到期"));
        assertTrue(host.click("positive"));
        assertTrue(host.title(), opens("VIPActivity"));
    }

    @Test
    public void aNonMemberTappingAPoemIsShownTheParentClass() throws Exception {
        // The trial check answers "true" and the parent-class answer carries the date 12月20日,
        // which the dialog's first text must contain.
        serve("goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"true\"}",
                "parentClass/getVideo/fine/text", "{\"code\":0,\"msg\":\"success\",\"data\":{\"groupType\":1,"
                        + "\"isAddTeacher\":1,\"isMarketOrder\":0,\"day\":7,\"date\":\"12月20日\","
                        + "\"link\":[{\"id\":5,\"title\":\"如何陪孩子读绘本\",\"duration\":300}]}}");
        openTab(3);
        assertTrue(host.click(cover("思乡诗")));
        // The dialog is awaited until it is a ParentClassDialog and showing, while the main screen
        // stays on top.
        assertTrue(host.await(() -> host.dialog instanceof ParentClassDialog && host.dialog.isShowing(), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().get(0).contains("【12月20日晚18:30】"));
        assertTrue(host.title(), host.activity == main);
        host.png(Paths.get("target/shots/res/poem-parent-class.png"));
    }

    @Test
    public void aWrongSumReceivesNothing() throws Exception {
        BackendStub server = serve();
        openTab(0);
        assertTrue(host.texts().toString(), host.await(() -> text("免费领取识字卡") != null, Duration.ofSeconds(5)));
        assertTrue(host.click(text("免费领取识字卡")));
        assertTrue(opens("SquareWebActivity"));
        host.run(SECOND, STEP);
        assertTrue(host.click("iv_action"));
        host.run(SECOND, STEP);

        // The right answer plus one is typed, so the gate must reject it with a toast, stay open
        // and send no receipt.
        int right = sum(((TextView) host.top().findViewById(R.id.ca_tv)).getText().toString());
        assertTrue(host.type("val_et", String.valueOf(right + 1)));
        assertTrue(host.click("right_btn"));
        host.run(SECOND, STEP);
        assertTrue(ShadowToast.showedToast("结果错误"));
        assertTrue(host.dialog.isShowing());
        assertNull(server.lastRequest("plaza/received"));
    }

    @Test
    public void theSquareShowsTheServersRefusal() throws Exception {
        // A failure code with a message: the message is toasted and no activity card is shown.
        serve("plaza/getActivityListV2", "{\"code\":500,\"msg\":\"活动加载失败\",\"data\":null}");
        openTab(0);
        assertTrue(ShadowToast.showedToast("活动加载失败"));
        assertTrue(host.texts().toString(), !host.texts().contains("免费领取识字卡"));
        // With no recommended read from the server, 去阅读 shows the read tab.
        assertTrue(host.click("btnGotoRead"));
        // With no recommended read, 去阅读 moves the main pager to page 2.
        host.run(SECOND, STEP);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aSquareCardsButtonReceivesItsGoodsAfterTheSum() throws Exception {
        BackendStub server = serve();
        openTab(0);
        // The card's 去领取 button must be shown before it is tapped; the card also shows its
        // remaining count.
        assertTrue(host.texts().toString(), host.await(() -> text("去领取") != null, Duration.ofSeconds(5)));
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("免费领取识字卡", "仅剩10份", "欢欢故事机")));
        host.png(Paths.get("target/shots/res/square-card.png"));

        assertTrue(host.click(text("去领取")));
        host.run(SECOND, STEP);
        // The tap is logged with activity 71 before the gate dialog opens; success is logged with
        // goods 81.
        assertEquals("71", server.lastRequest("logs/clickReceivePlazaActivity").query.get("activityId"));
        assertNotNull(host.title(), host.dialog);
        receivesAfterTheSum(server);
        assertEquals("81", server.lastRequest("logs/receivePlazaActivitySuccess").query.get("goodId"));
        host.dialog = null;
        // After the receipt the dialog is dropped from the host, and the screen underneath offers
        // 邀请好友.
        assertTrue(host.texts().toString(), host.texts().contains("邀请好友"));
        host.png(Paths.get("target/shots/res/square-card-received.png"));
    }

    @Test
    public void aClaimedDailyRewardClosesItsDialog() throws Exception {
        // A single activity of function type 50 and a receipt carrying rewardValue 5.
        BackendStub server = serve("plaza/getActivityListV2", "{\"code\":0,\"msg\":\"success\",\"data\":{\"activityList\":["
                + "{\"activityId\":72,\"status\":1,\"buttonText\":\"去领取\",\"functionType\":50,\"title\":\"每日魔法奖励\"}],"
                + "\"bannerList\":[]}}",
                "plaza/received", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":10002,\"rewardValue\":5,\"dailyRewardId\":3}}");
        openTab(0);
        assertTrue(host.texts().toString(), host.await(() -> text("每日魔法奖励") != null, Duration.ofSeconds(5)));
        assertTrue(host.click(text("每日魔法奖励")));
        assertTrue(host.texts().toString(), host.await(() -> text("直接领取") != null, Duration.ofSeconds(3)));
        // Claiming sends the reward value, and the claim dialog with 直接领取 is no longer shown.
        assertTrue(host.click(text("直接领取")));
        host.run(SECOND, STEP);
        assertEquals("5", server.lastRequest("plaza/received").query.get("rewardValue"));
        assertNull(host.texts().toString(), text("直接领取"));
    }
}
