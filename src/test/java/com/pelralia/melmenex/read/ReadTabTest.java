/*
 * Robolectric tests drive the app's main screen through AppHost against a BackendStub that serves
 * JSON answers from src/test/resources/read, with per-test path/body overrides. Most tests call
 * open, which serves, logs in, agrees to the protocol pop-up and waits for the first article
 * title; tests that must watch the first pop-ups serve and log in themselves. Checks read the
 * visible texts, the requests the stub recorded, the intents the app asked to start, the shown
 * dialog and DialogQueueManager's showing flag. JUnit makes a new instance for each test, so host
 * and server start fresh every time. The nested Calendar provider records the rows the app writes
 * for the tomorrow-reminder test.
 */
package com.pelralia.melmenex.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStub;

/** The Read tab (NewReadFragment, the main screen's default tab) and the home pop-up queue. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadTabTest {
    /**
     * Passed as the duration and the step of host.run, and as await timeouts; ten STEPs make one
     * SECOND, which scales relies on.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    /**
     * The root handed to AppHost.serve; the read-progress test overwrites readProgress/infoV2.json
     * under it to change what later requests get.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Its activity, dialog and top view follow whatever is in front, so tests keep their own
     * reference when they need a screen after another covers it.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by open or by a test that serves itself; every test reads recorded requests through it.
     */
    private BackendStub server;

    /** Logs in as the main data's user with the Read tab's data and these answers over it, and accepts the agreements. */
    private void open(String... answers) throws Exception {
        // Answers are path and body pairs, as in open("award/show", json); paths without an
        // override fall back to the resource folder.
        server = AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/read"), answers);
        host.logIn("13800000000");
        // click returns false until agree_image exists, so await retries it until the protocol
        // pop-up is up; the result is ignored, so a missing pop-up only shows up in later
        // assertions.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Waits for the first article of the default data, so every test using open starts on a
        // loaded Read tab.
        host.await(() -> host.texts().contains("小熊过河"), Duration.ofSeconds(3));
    }

    /** The screen the app asked to start last, without starting it. */
    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * Peeks without consuming, so repeated calls return the same intent until
     * clearNextStartedActivities; tests clear between clicks so each check sees the newest start.
     */
    private static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The Read tab's gift button (the Mine tab has one of the same id). */
    private View giftButton() {
        // Searches the fragments rather than the whole window, where findViewById could return the
        // Mine tab's view of the same id first.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelralia.melmenex.main.NewReadFragment) {
                return f.getView().findViewById(R.id.iv_get_gift);
            }
        }
        return null;
    }

    /**
     * Simple class names of all dialogs shown so far, only written to the queue test's log.
     */
    private static List<String> dialogs() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            out.add(d.getClass().getSimpleName());
        }
        return out;
    }

    @Test
    public void theReadTabShowsTasksRecentReadsTheListLabelsAndProgressAndALabelReloadsItsList() throws Exception {
        open();
        host.png(Paths.get("target/shots/read-tab.png"));
        List<String> texts = host.texts();
        // Diagnostic output only; nothing checks it.
        System.out.println("READTEXTS " + texts);
        System.out.println("READREQ " + server.requests().stream().map(r -> r.path).collect(java.util.stream.Collectors.toList()));
        assertTrue(texts.toString(), texts.contains("小熊过河"));
        assertTrue(texts.toString(), texts.contains("月亮船"));
        assertTrue(texts.toString(), texts.contains("春天来了"));
        assertTrue(texts.toString(), texts.contains("3个生字"));
        assertTrue(texts.toString(), texts.contains("全部绘本"));
        assertTrue(texts.toString(), texts.contains("50%"));
        assertTrue(texts.toString(), texts.contains("今日阅读字数：120"));
        // The top entries carry their words.
        assertTrue(texts.toString(), texts.containsAll(List.of("欢欢", "礼物", "消息")));
        // The first list load asks for type 1; the label chosen below changes it to 2.
        assertEquals("1", server.lastRequest("articleListV2/list").query.get("type"));
        // award/show answers isShow false: no gift button.
        assertTrue(host.await(() -> server.lastRequest("award/show") != null, SECOND));
        assertFalse(AppHost.seen(giftButton()));

        assertTrue(host.click("tvTabRecent"));
        // Gives the recent list time to load before its title is checked.
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().contains("三只小猪"));

        assertTrue(host.click("spinnerLaberl"));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/read-labels.png"));
        System.out.println("LABELTEXTS " + host.texts());
        View label = null;
        // Keeps the last match in depth-first order when the label text appears more than once;
        // null stays when none is found.
        for (View v : allWithText(host.top(), "国学经典", new ArrayList<>())) {
            label = v;
        }
        assertNotNull(host.texts().toString(), label);
        assertTrue(host.click(label));
        host.run(SECOND, STEP);
        // Choosing the label reloads the list with its own type.
        assertEquals("2", server.lastRequest("articleListV2/list").query.get("type"));
        assertTrue(host.texts().toString(), host.texts().contains("国学经典"));
    }

    /**
     * Depth-first, parent before children, collecting every TextView whose text equals the given
     * one; contentEquals also matches styled CharSequence text. The list passed in is filled and
     * returned, so callers' get(0) throws when nothing matches.
     */
    private static List<View> allWithText(View view, String text, List<View> out) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                allWithText(((android.view.ViewGroup) view).getChildAt(i), text, out);
            }
        }
        return out;
    }

    @Test
    public void theGiftButtonShowsWhenTheAwardShowsAndOpensTheGiftForm() throws Exception {
        // The override turns isShow on; the rest of the data stays default.
        open("award/show", "{\"code\":0,\"msg\":\"success\",\"data\":{\"isShow\":true}}");
        assertTrue(host.await(() -> AppHost.seen(giftButton()), SECOND));
        host.png(Paths.get("target/shots/read-gift.png"));
        // The gift button carries its word, as the top entry of the same name does.
        assertEquals(host.texts().toString(), 2, java.util.Collections.frequency(host.texts(), "礼物"));
        // The form's checks and its submit (award/insert) are VipTest's gift-address test.
        assertTrue(host.await(() -> host.click(giftButton()), SECOND));
        assertTrue(host.await(() -> host.activity instanceof com.pelralia.melmenex.activity.FillInGiftContactInfoActivity, SECOND));
        // The form's submit button is on screen.
        assertFalse(host.seenViews("getBtn").isEmpty());
    }

    @Test
    public void theCanReadBadgeStopsPulsingWhileThePagerHasTakenTheTabOutAndPulsesAgainOnItsReturn() throws Exception {
        open();
        // Held as one View object so its attach state and scale can be followed after the pager
        // removes and restores the page.
        View badge = host.activity.findViewById(R.id.ivCanRead);
        // Two tabs on (one at a time), the pager takes the Read tab's page out.
        List<View> tabs = AppHost.tabs(host.activity.getWindow().getDecorView());
        // The half-second between taps lets the first switch settle before the second one.
        assertTrue(host.tap(tabs.get(3)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.tap(tabs.get(4)));
        assertTrue(host.await(() -> !badge.isAttachedToWindow(), Duration.ofSeconds(3)));
        // One distinct scale over a second means the pulse has stopped.
        assertEquals(1, scales(badge).size());
        // Back next to it, the page is put back with the same badge, pulsing again.
        assertTrue(host.tap(tabs.get(3)));
        assertTrue(host.await(badge::isAttachedToWindow, Duration.ofSeconds(3)));
        // More than one distinct scale over a second means it pulses again.
        assertTrue(scales(badge).size() > 1);
    }

    /** The badge's scales at each step of a second of the app's clock. */
    private java.util.Set<Float> scales(View badge) throws Exception {
        java.util.Set<Float> out = new java.util.HashSet<>();
        for (int i = 0; i < 10; i++) {
            host.run(STEP, STEP);
            out.add(badge.getScaleX());
        }
        return out;
    }

    @Test
    public void theDislikeSheetSendsTheChosenReason() throws Exception {
        open();
        // Opens the reason sheet for the first article (id 101).
        assertTrue(host.click("like_image"));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/read-dislike.png"));
        System.out.println("DISLIKETEXTS " + host.texts());
        // This reason is the one sent as disLikeReasonId 2; the answer also marks the article.
        assertTrue(host.click("wu_qu_layout"));
        host.run(SECOND, STEP);
        BackendStub.Recorded sent = server.lastRequest("article/userDisLikeArticle");
        assertNotNull(sent);
        System.out.println("DISLIKE " + sent);
        assertEquals("2", sent.query.get("disLikeReasonId"));
        assertEquals("101", sent.query.get("articleId"));
        // operateType 1 marks the article, 2 undoes the mark.
        assertEquals("1", sent.query.get("operateType"));
        assertEquals("绘本标记为不喜欢后，AI会降低该绘本的推荐优先级", AppHost.toast());

        // Tapped again, the article already marked sends the undo without asking for a reason.
        assertTrue(host.click("like_image"));
        host.run(SECOND, STEP);
        assertEquals("2", server.lastRequest("article/userDisLikeArticle").query.get("operateType"));
        assertEquals("绘本取消不喜欢标记后，AI会恢复该绘本的推荐优先级", AppHost.toast());
    }

    @Test
    public void thePopUpsTheDataAsksForShowOneAfterAnother() throws Exception {
        // Serves without open, since open would agree to the protocol and so take one pop-up out
        // of the queue under test. The overrides add a level push, an update offer and a home
        // badge to the default answers.
        server = AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/read"),
                "config/getHomePageConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"regDayNum\":3,\"todayReadTime\":0,"
                        + "\"knowledgeUnlockDuration\":600,\"socreForAppPopupWindowType\":1,"
                        + "\"userPraiseLevelInfo\":{\"userPraiseLevelId\":2,\"userPraiseLevel\":\"二级\",\"nickName\":\"小读者\"},"
                        + "\"userPraiseLevelPushInfo\":{\"userPraiseLevelId\":2,\"praiseLevelGrowPercent\":50,"
                        + "\"userPraiseLevelAwardsAgency\":\"阅读协会\",\"userPraiseLevelGetTime\":\"2026-12-17 08:00:00\","
                        + "\"userPraiseLevel\":\"二级\",\"userPraiseLevelName\":\"阅读达人\","
                        + "\"nowPraiseLevelGroupInfo\":{\"minId\":1,\"maxId\":3,\"minLevelStr\":\"一级\",\"maxLevelStr\":\"三级\"}}}}",
                "config/appUpdateInfoNew", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":3,\"appVersion\":\"9.9.9\","
                        + "\"platform\":\"android\",\"minSystemVersion\":\"5.0\",\"maxSystemVersion\":\"15\",\"redPointUpdate\":1,"
                        + "\"versionCode\":999,\"alertUpdate\":1,\"forceUpdate\":0,\"minAppVersion\":1,\"updateInfo\":\"修复了已知问题\","
                        + "\"updateAppUrl\":\"${baseUrl}files/app.apk\"}}",
                "badge/checkHomeBadge", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":5,\"describe\":\"连续阅读7天\",\"sort\":1,\"typeId\":2}}");
        // No agreement click here: the protocol pop-up must stay in the queue.
        host.logIn("13800000000");
        List<String> seen = new ArrayList<>();
        // At most five rounds for four expected pop-ups; a round where none shows within three
        // seconds ends the loop.
        for (int i = 0; i < 5; i++) {
            host.await(() -> host.dialog != null && host.dialog.isShowing(), Duration.ofSeconds(3));
            if (host.dialog == null || !host.dialog.isShowing()) {
                break;
            }
            seen.add(host.dialog.getClass().getSimpleName());
            System.out.println("QUEUE " + host.title() + " " + host.texts() + " showing=" + dialogs());
            host.png(Paths.get("target/shots/read-queue-" + i + ".png"));
            // Short-circuits through the close buttons the pop-ups use; click returns false when
            // an id is not on screen.
            boolean closed = host.click("agree_image") || host.click("close_btn") || host.click("tv_score_cancel");
            if (!closed && host.dialog instanceof android.app.AlertDialog) {
                // The update offer (AppUpdate's dialog): 取消.
                closed = host.click(((android.app.AlertDialog) host.dialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
            }
            assertTrue(host.texts().toString(), closed);
            // Gives the queue time to bring up the next pop-up.
            host.run(Duration.ofMillis(300), STEP);
        }
        System.out.println("SEEN " + seen);
        // The protocol or the update offer, whichever answer comes first, shows at once (the host's frames now
        // pace the start, so either may); the waiting pop-ups go by priority: the level (160), the update offer
        // (170), the protocol (180), the store score (250).
        assertTrue(seen.toString(), List.of("ProtocolDialog", "AlertDialog").contains(seen.get(0)));
        // Worked case: if seen starts with AlertDialog, the rest must be DesignDialog,
        // ProtocolDialog, ScoreDialog in that order.
        List<String> byPriority = new ArrayList<>(List.of("DesignDialog", "AlertDialog", "ProtocolDialog", "ScoreDialog"));
        byPriority.remove(seen.get(0));
        assertEquals(byPriority, seen.subList(1, seen.size()));

        // The medal got (badge/checkHomeBadge) is asked for from the Read tab's third refresh: the tab is left and
        // shown again twice. It shows over the main screen (DialogX), and closing it frees the queue.
        List<View> tabs = AppHost.tabs(host.activity.getWindow().getDecorView());
        // Each round leaves for one tab and comes back, so two rounds plus the first showing make
        // the tab's third refresh.
        for (int i = 0; i < 2; i++) {
            assertTrue(host.tap(tabs.get(1)));
            host.run(Duration.ofMillis(500), STEP);
            assertTrue(host.tap(tabs.get(2)));
            host.run(Duration.ofMillis(500), STEP);
        }
        assertTrue(host.await(() -> host.texts().contains("连续阅读7天"), Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/read-queue-medal.png"));
        // The queue counts the medal as showing, so nothing else may come up over it.
        assertTrue(com.pelralia.melmenex.dialog.DialogQueueManager.Companion.getInstance().isShowingDialog().getValue());
        assertTrue(host.click("ivClose"));
        host.run(SECOND, STEP);
        assertFalse(host.texts().contains("连续阅读7天"));
        assertFalse(com.pelralia.melmenex.dialog.DialogQueueManager.Companion.getInstance().isShowingDialog().getValue());
    }

    @Test
    public void theReadProgressPopUpPlaysTheLevelsArtThenHandsItsProgressToTheTabAndTheQueueOn() throws Exception {
        // Answers the first request with a level change to the second level.
        server = AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/read"), "readProgress/infoV2",
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"levelInfo\":[{\"levelName\":\"启蒙\",\"needReadTime\":10},"
                        + "{\"levelName\":\"进阶\",\"needReadTime\":30},{\"levelName\":\"达人\",\"needReadTime\":60}],\"progress\":2,"
                        + "\"todayReadWordCount\":150,\"todayReadTime\":35,\"readProgressChangeStatus\":{\"levelName\":\"进阶\",\"status\":2}}}");
        host.logIn("13800000000");
        // The tab asks on every refresh: later answers carry no level change, so one pop-up is queued.
        host.await(() -> server.lastRequest("readProgress/infoV2") != null, Duration.ofSeconds(3));
        Files.copy(Paths.get("src/test/resources/read/readProgress/infoV2.json"),
                folder.getRoot().toPath().resolve("readProgress/infoV2.json"), StandardCopyOption.REPLACE_EXISTING);
        // The protocol pop-up is agreed first; the progress pop-up waits behind it.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        android.widget.ImageView art = host.activity.getWindow().getDecorView().findViewById(R.id.ivUpgrade);
        assertTrue(host.await(() -> art.getDrawable() != null, Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/read-progress.png"));
        // The image library keeps its request in the view's tag under this key; its toString names
        // the model.
        Object request = art.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The trailing comma keeps a longer id that starts with the same digits from matching.
        assertTrue(request.toString(), request.toString().contains("model=" + R.drawable.animate_read_p_2_v3 + ","));
        // Until the art finishes, the tab has not yet been handed the new progress.
        assertFalse(host.texts().contains("今日阅读字数：150"));

        // A device plays the level's animated WebP once, then the art flies to the level's node; the host's art
        // is a still picture, so the end comes through the request's listener.
        java.lang.reflect.Field listeners = request.getClass().getDeclaredField("requestListeners");
        java.lang.reflect.Field target = request.getClass().getDeclaredField("target");
        listeners.setAccessible(true);
        target.setAccessible(true);
        // Reporting a failed load to each listener ends the art the same way its last frame would,
        // which starts the flight.
        for (Object l : (List<?>) listeners.get(request)) {
            ((com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>) l).onLoadFailed(null, null,
                    (com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>) target.get(request), true);
        }
        // Two seconds covers the flight before the tab text and the pop-up's removal are checked.
        host.run(Duration.ofSeconds(2), STEP);
        assertTrue(host.texts().toString(), host.texts().contains("今日阅读字数：150"));
        assertEquals(null, host.activity.getWindow().getDecorView().findViewById(R.id.ivUpgrade));
        assertFalse(com.pelralia.melmenex.dialog.DialogQueueManager.Companion.getInstance().isShowingDialog().getValue());
    }

    @Test
    public void anArticleATaskAndABannerOpenTheirScreens() throws Exception {
        open();
        // The first match is the article title; its id 101 goes in the intent.
        View title = allWithText(host.top(), "小熊过河", new ArrayList<>()).get(0);
        assertTrue(host.click(title));
        assertEquals("com.pelralia.melmenex.activity.StoryIndexActivity", startedIntent().getComponent().getClassName());
        assertEquals(101, startedIntent().getIntExtra("id", 0));
        // peek does not consume, so the old start is cleared before the next click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertTrue(host.click(allWithText(host.top(), "春天来了", new ArrayList<>()).get(0)));
        assertEquals(201, startedIntent().getIntExtra("id", 0));
        // Tasks also send readFrom "11" with the article id.
        assertEquals("11", startedIntent().getStringExtra("readFrom"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Kept because the banner's screen may become host.activity once the clock runs.
        Activity main = host.activity;
        assertTrue(host.click("fl_event_banner"));
        assertEquals("com.pelralia.melmenex.activity.BabyGrowActivity", startedIntent().getComponent().getClassName());
        // The banner click is also logged with the backend.
        assertTrue(host.await(() -> server.lastRequest("activityV2/log/clickActivity") != null, Duration.ofSeconds(2)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The cloud-class banner opens the link its data names (on the main screen, which the
        // banner's screen covers in the host once the app's clock has run).
        assertTrue(host.click(main.findViewById(R.id.ivYydBanner)));
        assertEquals(Intent.ACTION_VIEW, startedIntent().getAction());
        // Only the end is checked, since the base URL the stub gives is filled in at serve time.
        assertTrue(startedIntent().getDataString(), startedIntent().getDataString().endsWith("files/cloud-class.html"));
    }

    @Test
    public void theDogAndKnowledgeEntriesOpenWhatTheDataDecides() throws Exception {
        open();
        // With the default data's reading time below the unlock time, the entry shows the locked
        // pop-up rather than the box.
        assertTrue(host.click("flWenchangSmall"));
        host.run(SECOND, STEP);
        System.out.println("KNOW " + host.title() + " " + host.texts());
        host.png(Paths.get("target/shots/read-knowledge.png"));
        assertEquals("KnowledgeEntryDialog", host.dialog.getClass().getSimpleName());
        assertTrue(host.texts().toString(), host.texts().contains("今天的入口还未解锁，阅读10分钟再来试试吧！"));
        // Dismisses the locked pop-up so the dog entry can take the next click.
        assertTrue(host.click("tvKnew"));
        host.run(SECOND, STEP);

        assertTrue(host.click("ivDogSmall"));
        assertEquals("com.pelralia.melmenex.activity.DogDevelopActivity", startedIntent().getComponent().getClassName());
    }

    @Test
    public void theKnowledgeEntryOpensTheBoxOnceTodaysReadingUnlocksIt() throws Exception {
        // todayReadTime 600 against knowledgeUnlockDuration 600 gives 600/600, the 100% checked
        // below, and unlocks the entry.
        open("config/getHomePageConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"regDayNum\":3,\"todayReadTime\":600,"
                + "\"knowledgeUnlockDuration\":600,\"knowledgeShowType\":1,"
                + "\"userPraiseLevelInfo\":{\"userPraiseLevel\":\"1\",\"nickName\":\"小读者\"}}}");
        assertTrue(host.texts().toString(), host.texts().contains("100%"));
        assertTrue(host.click("flWenchangSmall"));
        assertEquals("com.pelralia.knowledge.ui.activity.KnowledgeContainActivity", startedIntent().getComponent().getClassName());
    }

    @Test
    public void theParentClassShowsItsPopUpAndItsBannerOpensTheFamilyPage() throws Exception {
        // The parent folders of the two override paths are made under the served root before
        // serving.
        java.nio.file.Files.createDirectories(folder.getRoot().toPath().resolve("goodsInfo"));
        java.nio.file.Files.createDirectories(folder.getRoot().toPath().resolve("parentClass/getVideo/fine"));
        server = AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/read"),
                "goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"true\"}",
                "parentClass/getVideo/fine/text", "{\"code\":0,\"msg\":\"success\",\"data\":{\"groupType\":1,"
                        + "\"isAddTeacher\":1,\"isMarketOrder\":0,\"day\":7,\"date\":\"12月20日\","
                        + "\"link\":[{\"id\":5,\"title\":\"如何陪孩子读绘本\",\"duration\":300}]}}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Waits for the parent class pop-up by name, since the protocol or others may show before
        // it.
        host.await(() -> host.dialog != null && host.dialog.isShowing()
                && host.dialog.getClass().getSimpleName().equals("ParentClassDialog"), Duration.ofSeconds(3));
        host.png(Paths.get("target/shots/read-parent-class.png"));
        System.out.println("PARENT " + host.title() + " " + host.texts());
        assertEquals("ParentClassDialog", host.dialog.getClass().getSimpleName());
        assertTrue(host.texts().toString(), host.texts().get(0).startsWith("欢迎加入【适趣AI中文-7天阅读训练营】"));
        // The date in the text comes from the data's date field.
        assertTrue(host.texts().toString(), host.texts().get(0).contains("【12月20日晚18:30】"));
        assertTrue(host.click("ivClose"));
        host.run(SECOND, STEP);

        assertTrue(host.click("iv_parent_banner"));
        assertEquals("com.pelralia.melmenex.activity.FamilyActivity", startedIntent().getComponent().getClassName());
    }

    /** Opens the Read tab with a parent class (a market order or not) of one video, 如何陪孩子读绘本. */
    private void openParentClassWithOneVideo(int isMarketOrder) throws Exception {
        open("goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"true\"}",
                "parentClass/getVideo/fine/text", "{\"code\":0,\"msg\":\"success\",\"data\":{\"groupType\":1,"
                        + "\"isAddTeacher\":1,\"isMarketOrder\":" + isMarketOrder + ",\"day\":7,\"date\":\"12月20日\","
                        + "\"link\":[{\"id\":5,\"title\":\"如何陪孩子读绘本\",\"duration\":300}]}}");
    }

    @Test
    public void theParentClassPopUpListsItsVideosAndOneOpensTheFamilyPage() throws Exception {
        openParentClassWithOneVideo(0);
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.ParentClassDialog, Duration.ofSeconds(3)));
        // duration 300 seconds shows as 5 minutes and 0 seconds: 300 / 60 = 5, remainder 0.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("如何陪孩子读绘本", "5分0秒")));
        android.view.ViewGroup list = host.top().findViewById(R.id.rvParentList);
        assertTrue(host.click(list.getChildAt(0)));
        // The video's id from the data's link list, 5, is passed as currentClassId.
        assertEquals(5, startedIntent().getIntExtra("currentClassId", 0));
        // Waits until the family page is in front and has loaded the class list with the same
        // video.
        assertTrue(host.await(() -> host.activity.getClass().getSimpleName().equals("FamilyActivity")
                && host.texts().containsAll(List.of("李博士家长课精选", "如何陪孩子读绘本", "5分0秒")), Duration.ofSeconds(3)));
    }

    @Test
    public void aMarketParentClassListsItsVideosAndOneOpensTheFamilyPage() throws Exception {
        openParentClassWithOneVideo(1);
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.ParentClassMarketDialog, Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/read-parent-market.png"));
        assertTrue(host.texts().toString(), host.texts().contains("如何陪孩子读绘本"));
        assertTrue(host.texts().toString(), host.texts().contains("5分0秒"));
        // The market pop-up lists videos in rvVideo rather than rvParentList.
        android.view.ViewGroup list = host.top().findViewById(R.id.rvVideo);
        assertTrue(host.click(list.getChildAt(0)));
        assertEquals("com.pelralia.melmenex.activity.FamilyActivity", startedIntent().getComponent().getClassName());
        assertEquals(5, startedIntent().getIntExtra("currentClassId", 0));
        host.run(SECOND, STEP);
        // Opening a video closes the pop-up and frees the queue.
        assertFalse(com.pelralia.melmenex.dialog.DialogQueueManager.Companion.getInstance().isShowingDialog().getValue());
    }

    @Test
    public void theRestReminderOpensItsPopUpAndClosingItHandsOnToTheEyeReminderQueuedMeanwhile() throws Exception {
        // restTime 2 makes the rest reminder show; the QR code is loaded into the pop-up's image.
        open("teacherInfo/end", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":2,\"userType\":\"1\","
                + "\"qrCode\":\"${baseUrl}files/cover.png\"}}");
        assertTrue(host.click("rest_layout"));
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.RestDialog, SECOND));
        // Twenty minutes on the home page: the eye-protection reminder waits behind the open pop-up.
        for (int i = 0; i < 21; i++) {
            host.run(Duration.ofMinutes(1), Duration.ofMinutes(1));
        }
        host.png(Paths.get("target/shots/read-rest.png"));
        // The rest pop-up is still in front; the eye reminder waits behind it.
        assertTrue(host.dialog.isShowing());
        assertNotNull(((android.widget.ImageView) host.top().findViewById(R.id.wei_xin_image)).getDrawable());
        assertTrue(host.click("cancel_img"));
        // Closing the rest pop-up lets the queue show the eye reminder.
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.AlertProtectEyeDialog, SECOND));
        host.png(Paths.get("target/shots/read-eye.png"));
        assertTrue(host.texts().toString(), host.texts().contains("听故事"));
        assertTrue(host.click("close_btn"));
        host.run(SECOND, STEP);
        assertFalse(host.dialog.isShowing());
    }

    @Test
    public void theClosedRestReminderStaysClosedWhenTheTabComesBackTheSameDay() throws Exception {
        // Same reminder data as the previous test, without a QR code.
        open("teacherInfo/end", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":2,\"userType\":\"1\"}}");
        View remind = host.activity.findViewById(R.id.remind_layout);
        assertTrue(host.await(() -> AppHost.seen(remind), SECOND));
        assertTrue(host.click("rest_close_image"));
        assertFalse(AppHost.seen(remind));
        // The main screen comes back in front: the tab asks for the reminder again and keeps it closed.
        long asked = server.requests().stream().filter(r -> r.path.equals("teacherInfo/end")).count();
        // An empty action: the main screen is covered and then brought back in front, which makes
        // the tab refresh.
        host.coveredBy(() -> { });
        assertTrue(host.await(() -> server.requests().stream().filter(r -> r.path.equals("teacherInfo/end")).count() > asked, Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        // The new answer still has restTime 2, but the reminder closed today stays hidden.
        assertFalse(AppHost.seen(remind));
    }

    @Test
    public void theTeachersVideoThenTheMessageReminderShowFromTheirDataAndHandOn() throws Exception {
        // Each replace only takes effect if the default file holds that exact text; otherwise the
        // config goes out unchanged and the message reminder would not show.
        String config = new String(Files.readAllBytes(Paths.get("src/test/resources/read/config/getHomePageConfig.json")), "UTF-8")
                .replace("\"userGetMsg\":{\"newMsgCount\":2,\"msgCount\":2}",
                        "\"userGetMsg\":{\"newMsgCount\":2,\"msgCount\":2,\"userMsg\":{\"id\":3,\"teacherName\":\"王老师\"}}")
                .replace("\"enablePopupMessage\":false", "\"enablePopupMessage\":true");
        // restTime 0 keeps the rest reminder out; the video info with isPlay 1 makes the teacher
        // video pop-up show.
        open("config/getHomePageConfig", config,
                "teacherInfo/end", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":0,\"userType\":\"1\",\"isVip\":false}}",
                "userTeacherVideoPlayInfo/getByUserId", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":1,\"userId\":1,\"isPlay\":1,"
                        + "\"playCount\":0,\"lastPlayProcess\":0,\"isYearVip\":0,\"createTime\":\"2026-12-01 08:00:00\","
                        + "\"updateTime\":\"2026-12-01 08:00:00\",\"teacherId\":3,\"groupId\":2,\"openingVideoUrl\":\"${baseUrl}files/cover.png\"}}");
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.TeacherVideoDialog, Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/read-teacher-video.png"));
        assertTrue(host.click("ic_close"));
        host.run(SECOND, STEP);
        // Closing the video reports its progress with the teacher and group ids from the data, 3
        // and 2.
        BackendStub.Recorded watched = server.lastRequest("userTeacherVideoPlayInfo/syncUserVideoPlayProcess");
        assertEquals("3", watched.query.get("teacherId"));
        assertEquals("2", watched.query.get("groupId"));

        // The protocol, had its answer come after the video's, shows first (the queue's priority): a person agrees to it.
        assertTrue(host.await(() -> {
            host.click("agree_image");
            return host.dialog instanceof com.pelralia.melmenex.dialog.MsgRemindDialog;
        }, Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/read-message.png"));
        assertTrue(host.texts().toString(), host.texts().get(0).startsWith("小朋友，王老师"));
        assertTrue(host.click("tvEnterSingle"));
        // Entering opens the reply list of the teacher's messages.
        assertEquals("com.pelralia.melmenex.activity.ReplyListActivity", startedIntent().getComponent().getClassName());
        host.run(SECOND, STEP);
        // Leaving the messages while some are not heard: the reminder offers to listen now or later.
        assertTrue(host.click("btn_back"));
        // Backing out of the reply list with unheard messages shows the exit pop-up.
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.MsgExitDialog, Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("继续听", "稍后再听")));
        assertTrue(host.click("tvLatter"));
        // Listening later finishes the reply list and leaves the queue empty.
        assertTrue(host.await(() -> host.activity.isFinishing(), SECOND));
        assertFalse(com.pelralia.melmenex.dialog.DialogQueueManager.Companion.getInstance().isShowingDialog().getValue());
    }

    /** The device's calendar (the host's part): one calendar, and the rows the app inserts. */
    public static class Calendar extends android.content.ContentProvider {
        /**
         * Rows in insert order; the app's event is first and its reminder second, as the test
         * reads them.
         */
        final List<android.content.ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores selection and order and returns one calendar row with id 7; the row has
            // three values, so the caller's projection must name three columns or MatrixCursor
            // rejects the row.
            android.database.MatrixCursor calendars = new android.database.MatrixCursor(projection);
            calendars.addRow(new Object[] {7L, "host", "日历"});
            return calendars;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            inserted.add(values);
            // The id appended is the row's 1-based place: the first insert gives .../1, the second
            // .../2.
            return android.content.ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void leavingThe118CampPageShowsTheTomorrowGiftWhoseReminderGoesInTheCalendarOnceAllowed() throws Exception {
        // Registered under the calendar authority so the app's calendar queries and inserts reach
        // this provider.
        Calendar calendar = org.robolectric.Robolectric.buildContentProvider(Calendar.class).create("com.android.calendar").get();
        // groupType 0 with the trial class open leads to the class pop-up; the free-article
        // answer's popupCount 1 makes the gift pop-up show once.
        open("goodsInfo/openTrialClass", "{\"code\":0,\"msg\":\"success\",\"data\":\"true\"}",
                "parentClass/getVideo/fine/text", "{\"code\":0,\"msg\":\"success\",\"data\":{\"groupType\":0,\"isMarketUser\":0}}",
                "naturalFlow118/getIncreaseFreeArticleInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"content\":\"明天登录再送<b>3</b>篇\",\"popupCount\":1}}");
        assertTrue(host.await(() -> host.dialog instanceof com.pelralia.melmenex.dialog.ClassAlertDialog, Duration.ofSeconds(3)));
        Activity main = host.activity;
        // The steps run with the main screen covered: buying opens the training page and backing
        // out finishes it, which brings the main screen back.
        host.coveredBy(() -> {
            assertTrue(host.click("btn_go_buy"));
            assertTrue(host.await(() -> host.activity instanceof com.pelralia.melmenex.activity.NewTrainingActivity, SECOND));
            assertTrue(host.click("btn_back"));
            assertTrue(host.await(() -> host.activity.isFinishing(), SECOND));
        });
        // The markup in the content is rendered, so the text reads without its tags.
        assertTrue(host.await(() -> host.texts().contains("明天登录再送3篇"), Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/read-118-gift.png"));
        assertTrue(host.texts().contains("明天12点提醒我来领取"));

        // Consider, the reminder switched on: the calendar is asked for, and the system's answer comes back to the main screen.
        assertTrue(host.click("btnConsider"));
        host.run(SECOND, STEP);
        // The request was made by the kept main screen, so its result is delivered there by hand.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        // Reading the calendar is the first permission asked for.
        assertEquals(android.Manifest.permission.READ_CALENDAR, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Permissions are granted and the result is delivered to the main screen by hand, two
        // grants in the results array.
        main.onRequestPermissionsResult(request.requestCode, asked,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        host.run(SECOND, STEP);
        assertEquals("已设置明日提醒", AppHost.toast());
        android.content.ContentValues event = calendar.inserted.get(0);
        assertEquals(7L, (long) event.getAsLong(android.provider.CalendarContract.Events.CALENDAR_ID));
        // Expected start: tomorrow at 12:00:00.000 local time; a run on the 5th gives the 6th at
        // noon, and add rolls over month ends.
        java.util.Calendar noon = java.util.Calendar.getInstance();
        noon.add(java.util.Calendar.DAY_OF_MONTH, 1);
        noon.set(noon.get(java.util.Calendar.YEAR), noon.get(java.util.Calendar.MONTH), noon.get(java.util.Calendar.DAY_OF_MONTH), 12, 0, 0);
        noon.set(java.util.Calendar.MILLISECOND, 0);
        assertEquals(noon.getTimeInMillis(), (long) event.getAsLong(android.provider.CalendarContract.Events.DTSTART));
        // The reminder row fires 5 minutes before the event.
        assertEquals(5, (int) calendar.inserted.get(1).getAsInteger(android.provider.CalendarContract.Reminders.MINUTES));
        // Setting the reminder closes the gift pop-up and frees the queue.
        assertFalse(host.texts().contains("明天登录再送3篇"));
        assertFalse(com.pelralia.melmenex.dialog.DialogQueueManager.Companion.getInstance().isShowingDialog().getValue());
    }
}
