/*
 * Drives the knowledge module end to end under Robolectric against a BackendStub that serves the
 * knowledge resources, with each test replacing chosen server answers. Every test calls serve,
 * then enter, which registers a lifecycle hook, logs in and taps the Read tab's entry until the
 * knowledge home is on top and has asked for its articles; each then closes the daily level pop-up
 * before acting. Actions go through AppHost clicks or the tapText and find helpers. Time passes
 * only through host.run and host.await. Assertions read the screen's texts, the current activity
 * or dialog, and the requests the stub recorded, while shot saves a PNG of the top window at named
 * steps.
 */
package com.pelralia.melmenex.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelralia.knowledge.ui.activity.KnowledgeContainActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.BackendStub;

/** The knowledge module ("文昌" entry): its home, today's plan, the reading levels, achievement, add tutor, VIP. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnowledgeTest {
    /**
     * SECOND is the usual span of clock after a tap that changes screen; STEP is the second
     * argument of every host.run call.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    /**
     * Each test gets a fresh root folder, which serve hands to AppHost.serve together with the
     * resource folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new KnowledgeTest for each test method, so each test gets its own AppHost and
     * no host state carries over.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by serve. Assertions use its lastRequest, which returns null for a path that has not
     * been asked for yet; several waits poll on that.
     */
    private BackendStub server;

    /**
     * Answers come in path and JSON pairs, each replacing the resource answer for that path; with
     * no pairs, every answer comes from src/test/resources/knowledge.
     */
    private BackendStub serve(String... answers) throws IOException {
        return server = AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/knowledge"), answers);
    }

    /**
     * Saves the top window as target/shots/knowledge-<name>.png.
     */
    private void shot(String name) throws IOException {
        View root = host.top();
        // A root that has not been laid out has width 0 and is saved as it is; otherwise it is
        // measured and laid out again at its current size, so views changed since the last frame
        // are drawn in place.
        if (root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
        host.png(Paths.get("target/shots/knowledge-" + name + ".png"));
    }

    /** Every knowledge home the app opened, as a device holds them. */
    private final List<android.app.Activity> homes = new ArrayList<>();

    /** Logged in, the protocol accepted, today's reading done: the Read tab's entry opens the knowledge home. */
    private void enter() throws Exception {
        // Registered before logging in so that the home created by the entry tap is caught; each
        // home created goes into homes, which the achievement test later hands the tutor page's
        // result to.
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(android.app.Activity a, android.os.Bundle b) {
                if (a instanceof KnowledgeContainActivity) {
                    homes.add(a);
                }
            }
            public void onActivityStarted(android.app.Activity a) {}
            public void onActivityResumed(android.app.Activity a) {}
            public void onActivityPaused(android.app.Activity a) {}
            public void onActivityStopped(android.app.Activity a) {}
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) {}
            public void onActivityDestroyed(android.app.Activity a) {}
        });
        // The agreement tap is awaited but not asserted: if the image never takes a click within 3
        // s the test goes on.
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.await(() -> host.click("flWenchangSmall"), Duration.ofSeconds(3)));
        // Both must hold: the home on top and its article-list request recorded, so the home has
        // reached its article load before the test goes on.
        assertTrue(host.await(() -> host.activity instanceof KnowledgeContainActivity
                && server.lastRequest("knowledgeApp/getKnowledgeArticleList") != null, Duration.ofSeconds(3)));
        // Eight runs of 250 ms give the home two seconds of clock in total, leaving time for the
        // level pop-up to come up before closeLevelPopUp waits for it.
        for (int i = 0; i < 8; i++) {
            host.run(Duration.ofMillis(250), STEP);
        }
    }

    /** Taps the nearest view around the visible text that takes a tap. */
    private boolean tapText(String text) throws ClassNotFoundException {
        // Climbs from the matching text up through its parents to the first view with a click
        // listener, so a tap on a label reaches its row or card. It returns false if the text is
        // not shown or if no ancestor listens, and after a tap it runs 300 ms so the result is on
        // screen.
        for (View v = find(host.top(), text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                boolean clicked = host.click(v);
                host.run(Duration.ofMillis(300), STEP);
                return clicked;
            }
        }
        return false;
    }

    /**
     * Searches depth-first in child order and returns the first visible TextView whose trimmed
     * text equals the given one; later matches are never reached.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && AppHost.seen(view) && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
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

    @Test
    public void theReadTabEntryOpensTheHomeWithTheServersUserLevelsTypesAndArticles() throws Exception {
        serve();
        enter();
        // Printed texts and dialog help read a failure; the assertions below do the checking.
        System.out.println("HOME " + host.title() + " dialog=" + host.dialog + " " + host.texts());
        shot("home-popup");
        // The first shot keeps the pop-up over the home; the texts and the second shot are taken
        // after it is closed.
        closeLevelPopUp();
        shot("home");
        List<String> texts = host.texts();
        System.out.println("HOME2 " + host.title() + " dialog=" + host.dialog + " " + texts);
        assertTrue(texts.toString(), texts.contains("小博士"));
        assertTrue(texts.toString(), texts.contains("动物世界"));
        assertTrue(texts.toString(), texts.contains("320字"));
        // The level label names the user's level (levelId 2) from the server's level list.
        assertEquals("进阶级", ((TextView) host.activity.findViewById(com.pelralia.knowledge.R.id.tvThemeMonthRight)).getText().toString());
        // The type list is asked for with the user's levelId and the article list with the user's
        // typeId, both as query parameters.
        assertEquals("2", server.lastRequest("knowledgeApp/getNewArticleTypeList").query.get("levelId"));
        assertEquals("32", server.lastRequest("knowledgeApp/getKnowledgeArticleList").query.get("typeId"));

        // The level picker lists the server's levels; another level reloads the types.
        assertTrue(host.click("tvThemeMonthRight"));
        // The level label opens the picker dialog, which lists the levels the server gave.
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("LearnSelectDialog", host.dialog.getClass().getSimpleName());
        shot("levels");
        System.out.println("LEVELS " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("进阶级"));
        assertTrue(tapText("启蒙级"));
        // Picking another level asks for the types again with that level's id; the wait polls for
        // up to 2 s for the new request.
        assertTrue(host.await(() -> "1".equals(server.lastRequest("knowledgeApp/getNewArticleTypeList").query.get("levelId")), Duration.ofSeconds(2)));
    }

    @Test
    public void aUserWhoseLevelIsNotInTheServersLevelListStillGetsTheHome() throws Exception {
        // The user's levelId 3 is overridden here; the test asks only that the level list is still
        // fetched and that the home shows the nickname, so a level missing from the list must not
        // stop the home.
        serve("knowledgeApp/getKnowledgeUserInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":10001,\"nickName\":\"小博士\","
                + "\"age\":\"8\",\"typeId\":32,\"levelId\":3,\"sid\":\"S10001\"}}");
        enter();
        closeLevelPopUp();
        assertNotNull(server.lastRequest("knowledgeApp/getLevelList"));
        assertTrue(host.texts().toString(), host.texts().contains("小博士"));
    }

    /**
     * Items for the data array of getTodayPlanArticleList. PLAN's id 701 is the aid that the plan
     * list's start button opens first, and its title and word count are what the single-plan page
     * shows.
     */
    private static final String PLAN = "{\"id\":701,\"title\":\"大熊猫的一天\",\"wordNum\":320,\"typeId\":32,\"typeName\":\"动物世界\",\"levelId\":2,\"levelName\":\"进阶级\"}";
    private static final String PLAN2 = "{\"id\":705,\"title\":\"月亮为什么会变\",\"wordNum\":260,\"typeId\":31,\"typeName\":\"天文地理\",\"levelId\":1,\"levelName\":\"启蒙级\"}";

    /** Closes the daily level pop-up over the home, which asks the server about a tutor group next. */
    private void closeLevelPopUp() throws Exception {
        // The pop-up must be showing within 2 s and be the LevelTFDialog; any other dialog on top
        // fails here.
        assertTrue(host.await(() -> host.dialog != null && host.dialog.isShowing(), Duration.ofSeconds(2)));
        assertEquals("LevelTFDialog", host.dialog.getClass().getSimpleName());
        assertTrue(host.click("ivClose"));
        // The second after closing lets the tutor-group check answer, which decides the next page,
        // as the plan and tutor tests expect.
        host.run(SECOND, STEP);
    }

    /**
     * False when no activity is current, since isInstance(null) is false.
     */
    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }

    @Test
    public void todaysPlanListShowsTheServersPlansAndOneOpensItsLevels() throws Exception {
        // Two plans make the home open the plan list page rather than a single plan's page.
        serve("knowledgeApp/getTodayPlanArticleList", "{\"code\":0,\"msg\":\"success\",\"data\":[" + PLAN + "," + PLAN2 + "]}");
        enter();
        closeLevelPopUp();
        // The plan page comes after the tutor-group check, so getIsGrouping must already have been
        // asked for.
        assertTrue(host.await(() -> on(com.pelralia.knowledge.ui.activity.TodayPlanListActivity.class), Duration.ofSeconds(2)));
        assertNotNull(server.lastRequest("knowledgeApp/getIsGrouping"));
        host.run(SECOND, STEP);
        shot("plan-list");
        List<String> texts = host.texts();
        System.out.println("PLANLIST " + texts);
        assertTrue(texts.toString(), texts.contains("月亮为什么会变"));
        assertTrue(texts.toString(), texts.contains("启蒙级"));
        assertTrue(texts.toString(), texts.contains("260个字"));
        // The list is kept so that, after the start tap, the test can check that it finishes
        // itself once the level page is on top.
        android.app.Activity list = host.activity;
        assertTrue(host.click("tvStart"));
        host.run(SECOND, STEP);
        assertTrue(list.isFinishing());
        assertTrue(on(com.pelralia.knowledge.ui.activity.ReadLevelActivity.class));
        // The level page gets the first plan's id as its aid extra and asks for the article detail
        // with that same aid.
        assertEquals(701, host.activity.getIntent().getIntExtra("aid", 0));
        assertTrue(host.await(() -> server.lastRequest("knowledgeApp/getKnowledgeArticleDetail") != null, Duration.ofSeconds(2)));
        assertEquals("701", server.lastRequest("knowledgeApp/getKnowledgeArticleDetail").query.get("aid"));
    }

    @Test
    public void oneTodayPlanOpensItsOwnPageAndNoPlanShowsTheServersWord() throws Exception {
        // With exactly one plan the home opens TodayPlanActivity, which puts the title in book
        // quotes and the theme and word count in its own phrasing.
        serve("knowledgeApp/getTodayPlanArticleList", "{\"code\":0,\"msg\":\"success\",\"data\":[" + PLAN + "]}");
        enter();
        closeLevelPopUp();
        assertTrue(host.await(() -> on(com.pelralia.knowledge.ui.activity.TodayPlanActivity.class), Duration.ofSeconds(2)));
        host.run(SECOND, STEP);
        shot("plan");
        List<String> texts = host.texts();
        System.out.println("PLAN " + texts);
        assertTrue(texts.toString(), texts.contains("《大熊猫的一天》"));
        assertTrue(texts.toString(), texts.contains("主题月:动物世界"));
        assertTrue(texts.toString(), texts.contains("共计320个字"));
    }

    @Test
    public void noPlanForTodayShowsTheServersMessage() throws Exception {
        // A non-zero code with null data leads to TodayNotPlanActivity, which shows the server's
        // msg as it came.
        serve("knowledgeApp/getTodayPlanArticleList", "{\"code\":-2,\"msg\":\"今天休息一下，明天再来吧\",\"data\":null}");
        enter();
        closeLevelPopUp();
        assertTrue(host.await(() -> on(com.pelralia.knowledge.ui.activity.TodayNotPlanActivity.class), Duration.ofSeconds(2)));
        host.run(SECOND, STEP);
        shot("no-plan");
        System.out.println("NOPLAN " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("今天休息一下，明天再来吧"));
    }

    @Test
    public void anArticleReadsThinksAndTellsItsWayToTheReport() throws Exception {
        serve();
        enter();
        closeLevelPopUp();
        // The article's title on the home opens its level page, which shows the word count.
        assertTrue(tapText("大熊猫的一天"));
        host.run(SECOND, STEP);
        assertTrue(on(com.pelralia.knowledge.ui.activity.ReadLevelActivity.class));
        shot("level");
        System.out.println("LEVEL " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("320个字"));
        // Kept so that, after the reading page, the test can go back to the level page for the
        // question step.
        android.app.Activity level = host.activity;

        assertTrue(tapText("读一读"));
        // The page's loading notice closes a second after the article arrives; the page shows its sentence word by word.
        assertTrue(host.await(() -> on(com.pelralia.knowledge.ui.activity.ReadDetailActivity.class)
                && (host.dialog == null || !host.dialog.isShowing())
                && host.texts().stream().anyMatch(t -> t.replace(" ", "").equals("大熊猫爱吃竹子。")), Duration.ofSeconds(3)));
        shot("read");
        System.out.println("READ " + host.texts());
        // Opening the reading page records level 0 for the article.
        assertEquals("0", server.lastRequest("knowledgeApp/recordingKnowledgeInfo").query.get("level"));

        // The reading page is still current for host; pointing host back at the level page makes
        // the next tap look there.
        host.activity = level;
        assertTrue(tapText("想一想"));
        host.run(SECOND, STEP);
        assertTrue(on(com.pelralia.knowledge.ui.activity.QuestionActivity.class));
        // The page's loading notice closes once the questions are in.
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("大熊猫爱吃什么？"), Duration.ofSeconds(3)));
        shot("question");
        System.out.println("QUESTION " + host.texts());
        // The right answer brings up a closing dialog. The wait for it is not asserted; the 确定 tap
        // that follows sends the record and opens the talk page.
        assertTrue(tapText("竹子"));
        host.await(() -> host.dialog != null && host.dialog.isShowing(), Duration.ofSeconds(5));
        System.out.println("DONE " + host.texts());
        assertTrue(tapText("确定"));
        host.run(SECOND, STEP);
        BackendStub.Recorded sent = server.lastRequest("knowledgeApp/recordingKnowledgeInfo");
        // The question step is recorded as level 2 with answer 1.
        assertEquals("2", sent.query.get("level"));
        assertEquals("1", sent.query.get("answer"));
        assertTrue(on(com.pelralia.knowledge.ui.activity.TalkActivity.class));
        shot("talk");
        System.out.println("TALK " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("说一说大熊猫一天做了什么"));

        // The device's part: the microphone hands over its (silent) 16 kHz samples as they are spoken, not all at once.
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    // Each read blocks for about as long as that many samples take at 16 kHz, 16
                    // per millisecond: a 1600-short read sleeps 100 ms, and any read sleeps at
                    // least 1 ms. An interrupt keeps the thread's flag set.
                    Thread.sleep(Math.max(1, sizeInShorts / 16));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Reports every requested sample as read without writing to the buffer.
                return sizeInShorts;
            }
        });
        // Before the system asks for the microphone, the page says why; its confirm goes on to the recording.
        assertTrue(host.click("iv_record"));
        host.run(Duration.ofMillis(300), STEP);
        assertTrue(host.texts().toString(), host.texts().contains("适趣文常知识申请麦克风权限 \n用于录制音频"));
        // The permissions are granted only after the rationale is checked, so the confirm's
        // request for them succeeds and recording can start.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(host.click("tvSure"));
        host.run(SECOND, STEP);
        System.out.println("REC " + host.texts());
        // The wave view is tapped and the clock runs a second with the audio source feeding
        // samples before the complete button is pressed.
        assertTrue(host.click("viewWave"));
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.click("tv_complete"));
        assertTrue(host.await(() -> on(com.pelralia.knowledge.ui.activity.ReadReportActivity.class), Duration.ofSeconds(3)));
        // The talk audio goes up as a multipart upload, and the level 3 record carries a
        // talkItAudio URL that must match the one the stub's answers give.
        assertNotNull(server.lastRequest("knowledgeApp/uploadTalkItAudio").parts);
        sent = server.lastRequest("knowledgeApp/recordingKnowledgeInfo");
        assertEquals("3", sent.query.get("level"));
        assertEquals("https://static.example/talk/0-talk.mp3", sent.query.get("talkItAudio"));
        host.run(SECOND, STEP);
        shot("report");
        System.out.println("REPORT " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("《大熊猫的一天》"));
        assertTrue(host.texts().toString(), host.texts().contains("故事互动：3次"));
        // The report is fetched by the reading's readId, and it shows the title and the count of
        // story interactions.
        assertEquals("9001", server.lastRequest("knowledgeApp/getKnowledgeReadReport").query.get("readId"));

        // Shared to a friend without WeChat on the device: the report's link as a QR code.
        assertTrue(host.click("fl_share"));
        // The share button opens WxShareDialog; with no WeChat package installed, its friend
        // option opens a QR code page whose url extra ends with the report's encryptId.
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("WxShareDialog", host.dialog.getClass().getSimpleName());
        shot("share");
        assertTrue(tapText("微信好友"));
        host.run(SECOND, STEP);
        assertTrue(on(com.pelralia.knowledge.ui.activity.ShowQRCodeActivity.class));
        shot("share-qr");
        assertTrue(host.activity.getIntent().getStringExtra("url").endsWith("encryptId=E9001"));
    }

    @Test
    public void aQuestionWithFourAnswersShowsThemAll() throws Exception {
        // Replaces the detail with a single question of four answers and no content; the wait for
        // the last answer's text checks that all four are laid out.
        serve("knowledgeApp/getKnowledgeArticleDetail", "{\"code\":0,\"msg\":\"success\",\"data\":{\"readId\":9001,\"title\":\"大熊猫的一天\","
                + "\"wordNum\":320,\"level\":1,\"contentList\":[],\"questionList\":[{\"question\":\"大熊猫爱吃什么？\",\"questionAudio\":\"\","
                + "\"correctAnswer\":\"竹子\",\"answerList\":[{\"answer\":\"竹子\"},{\"answer\":\"鱼\"},{\"answer\":\"肉\"},{\"answer\":\"草\"}]}]}}");
        enter();
        closeLevelPopUp();
        assertTrue(tapText("大熊猫的一天"));
        host.run(SECOND, STEP);
        assertTrue(tapText("想一想"));
        host.run(SECOND, STEP);
        assertTrue(on(com.pelralia.knowledge.ui.activity.QuestionActivity.class));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("草"), Duration.ofSeconds(3)));
    }

    @Test
    public void achievementAndTheAddTutorPageShowTheServersData() throws Exception {
        // getIsGrouping answers with tutor group id 88; once the pop-up closes, the home opens the
        // add-tutor page with that id as a String extra.
        serve("knowledgeApp/getIsGrouping", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":88,\"type\":\"1\",\"qrCode\":\"https://static.example/qr/tutor.png\"}}");
        enter();
        android.app.Activity home = host.activity;
        System.out.println("HOMES " + homes);
        closeLevelPopUp();
        assertTrue(host.await(() -> on(com.pelralia.knowledge.ui.activity.DialogAddTutorActivity.class), Duration.ofSeconds(2)));
        android.app.Activity tutor = host.activity;
        assertEquals("88", tutor.getIntent().getStringExtra("id"));
        shot("add-tutor");
        System.out.println("TUTOR " + host.texts());
        assertTrue(host.click("ivClose"));
        host.run(SECOND, STEP);
        assertTrue(tutor.isFinishing());
        // As on a device, the finished page's result goes back to the home that asked for it: today's plan comes next.
        host.activity = home;
        for (android.app.Activity asked : homes) {
            shadowOf(asked).receiveResult(tutor.getIntent(), android.app.Activity.RESULT_OK, null);
        }
        // Today's plans are asked for only after the tutor page's result comes back.
        assertTrue(host.await(() -> server.lastRequest("knowledgeApp/getTodayPlanArticleList") != null, Duration.ofSeconds(2)));

        // The growth-record entry opens the achievement page, which fetches growth info and shows
        // the nickname and the total words read.
        assertTrue(host.click("llGrowthRecord"));
        host.run(SECOND, STEP);
        assertTrue(on(com.pelralia.knowledge.ui.activity.AchievemenActivity.class));
        assertTrue(host.await(() -> server.lastRequest("knowledgeApp/getKnowledgeGrowthInfo") != null, Duration.ofSeconds(2)));
        host.run(SECOND, STEP);
        shot("achievement");
        System.out.println("ACH " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("小博士"));
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.contains("累计阅读了620个字")));
    }

    @Test
    public void buyingTheVipShowsTheGoodsAndItsQrPayPageOrWithWeChatItsOrderAndStaysUnpaid() throws Exception {
        // createOrder is answered here for the WeChat half; the first half must never ask for it.
        serve("pay/wx/app/createOrder", "{\"code\":0,\"msg\":\"success\",\"data\":{\"appid\":\"wx01\",\"partnerid\":\"1900\","
                + "\"prepayid\":\"wx2026\",\"noncestr\":\"n1\",\"timestamp\":\"1766000000\",\"package\":\"Sign=WXPay\",\"paySign\":\"s1\"}}");
        enter();
        closeLevelPopUp();
        // Nothing in the app starts the module's VIP page: it opens by its intent.
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.knowledge.ui.activity.BuyVipActivity.class));
        host.run(SECOND, STEP);
        assertTrue(on(com.pelralia.knowledge.ui.activity.BuyVipActivity.class));
        android.app.Activity vip = host.activity;
        // The VIP page asks for the goods list when it opens.
        assertTrue(host.await(() -> server.lastRequest("goods/applist") != null, Duration.ofSeconds(2)));
        host.run(SECOND, STEP);
        shot("buy-vip");
        System.out.println("BUY " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("小博士"));
        // Until the agreement box is ticked, the buy button only shows a toast.
        assertTrue(host.click("ok_btn"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("请先勾选同意用户协议&隐私政策", AppHost.toast());
        assertTrue(host.click("cbAgree"));
        assertTrue(host.click("ok_btn"));
        host.run(Duration.ofMillis(300), STEP);
        System.out.println("AGREE " + host.texts());
        // With the box ticked, the buy button asks for confirmation first.
        assertTrue(host.texts().toString(), host.texts().contains("确认同意要开通会员吗"));
        assertTrue(host.click("tvSure"));
        host.run(SECOND, STEP);
        // No WeChat app on this device: the goods' QR pay page instead of an order.
        assertTrue(on(com.pelralia.knowledge.ui.activity.ShowQRCodePayActivity.class));
        shot("qr-pay");
        System.out.println("QRPAY " + host.texts() + " " + host.activity.getIntent().getStringExtra("url"));
        assertTrue(host.texts().toString(), host.texts().contains("知识年卡"));
        assertTrue(host.texts().toString(), host.texts().contains("199.0元"));
        assertTrue(host.activity.getIntent().getStringExtra("url").endsWith("goods_id=61"));
        // No order was created: without WeChat the confirm opens the QR pay page for goods 61
        // instead.
        assertEquals(null, server.lastRequest("pay/wx/app/createOrder"));

        // With WeChat on the device: the order, then WeChat's cancelled answer through WXPayEntryActivity.
        host.activity.finish();
        // With the QR page finished and host pointed back at the VIP page, the agreement box is
        // still ticked, so ok_btn goes straight to the confirm.
        host.activity = vip;
        // A package entry named com.tencent.mm in the package manager is enough for the page to
        // treat WeChat as installed; no app comes with it.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(vip.getPackageManager()).installPackage(weChat);
        assertTrue(host.click("ok_btn"));
        host.run(Duration.ofMillis(300), STEP);
        assertTrue(host.click("tvSure"));
        assertTrue(host.await(() -> server.lastRequest("pay/wx/app/createOrder") != null, SECOND));
        // The order is created for goods 61, the same goods the QR pay page's url named.
        assertEquals("61", server.lastRequest("pay/wx/app/createOrder").query.get("goodsId"));
        host.run(Duration.ofMillis(300), STEP);
        // A PayResp with the user-cancel code is handed to the app's WXPayEntryActivity as
        // WeChat's answer; the page shows the cancel toast, and the VIP page stays on top without
        // finishing.
        host.coveredBy(() -> {
            com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
            resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
            host.weChatAnswers("com.pelralia.melmenex.wxapi.WXPayEntryActivity", resp);
            host.run(Duration.ofMillis(200), STEP);
        });
        assertEquals("取消支付", AppHost.toast());
        assertTrue(on(com.pelralia.knowledge.ui.activity.BuyVipActivity.class));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void aLockedArticleSaysSoAndAVipTypeShowsTheTeachersCard() throws Exception {
        // Two unlocked types, of which 33 is flagged to show the VIP dialog; getTeacherInfo gives
        // a WeChat account and an empty QR code.
        serve("knowledgeApp/getNewArticleTypeList", "{\"code\":0,\"msg\":\"success\",\"data\":{\"typeList\":["
                        + "{\"isUnlock\":1,\"isShowVipDialog\":0,\"typeId\":32,\"typeName\":\"动物世界\",\"typeImg\":\"\",\"newContent\":0},"
                        + "{\"isUnlock\":1,\"isShowVipDialog\":1,\"typeId\":33,\"typeName\":\"科学探索\",\"typeImg\":\"\",\"newContent\":0}]}}",
                "knowledgeApp/getTeacherInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"qrCode\":\"\",\"wechatAccount\":\"zk_teacher\"}}");
        enter();
        closeLevelPopUp();
        // Tapping this article only shows the not-unlocked toast and leaves the home on top.
        assertTrue(tapText("蜜蜂怎样采蜜"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("内容还未解锁，敬请期待"));
        assertTrue(on(KnowledgeContainActivity.class));
        // The flagged type opens VipDialog with the teacher's account, and the copy button
        // confirms with a toast.
        assertTrue(tapText("科学探索"));
        assertTrue(host.await(() -> host.dialog != null && host.dialog.isShowing()
                && host.dialog.getClass().getSimpleName().equals("VipDialog"), Duration.ofSeconds(2)));
        shot("vip-dialog");
        System.out.println("VIPD " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("老师微信号: zk_teacher"));
        assertTrue(host.click("btnCopy"));
        assertEquals("已复制到剪贴板", AppHost.toast());
        // A second tap shows the card again from the kept answer, without asking the server.
        int asked = server.requests().size();
        assertTrue(host.click("ivClose"));
        assertTrue(tapText("科学探索"));
        assertTrue(host.await(() -> host.dialog.isShowing(), SECOND));
        // Only the requests made after the count are checked, so the first getTeacherInfo is left
        // out.
        assertTrue(server.requests().subList(asked, server.requests().size()).stream().noneMatch(r -> r.path.equals("knowledgeApp/getTeacherInfo")));
        // The article list was last asked for type 32: tapping the flagged type did not switch the
        // list to it.
        assertEquals("32", server.lastRequest("knowledgeApp/getKnowledgeArticleList").query.get("typeId"));
    }
}
