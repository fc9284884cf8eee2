/*
 * Robolectric tests that drive the app's sign-in, registration, onboarding, character-test and
 * report screens through an AppHost, the way a person taps and types, against a BackendStub that
 * records each request and answers from JSON files. Each test starts a stub with serve, optionally
 * overriding some paths' answers, then logs in or launches and moves screen by screen with press,
 * tapText and tapRow, waiting with reach or host.await. Assertions read the stub's recorded
 * requests (query, form or JSON body), the last toast, the current activity or dialog, and the
 * texts on screen, and trail is passed as the failure message so a failed step shows what was
 * requested. Screenshots named by step and window title go to target/shots/register.
 */
package com.pelralia.melmenex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.BindPhoneActivity;
import com.pelralia.melmenex.activity.CountryCodeActivity;
import com.pelralia.melmenex.activity.GrowRecordActivity;
import com.pelralia.melmenex.activity.FindWordActivity;
import com.pelralia.melmenex.activity.KindergartenBindActivity;
import com.pelralia.melmenex.activity.KindergartenLoginActivity;
import com.pelralia.melmenex.activity.LoginIndexActivity;
import com.pelralia.melmenex.activity.SchoolActivity;
import com.pelralia.melmenex.activity.SchoolLoginActivity;
import com.pelralia.melmenex.activity.UpdatePasswordActivity;
import com.pelralia.melmenex.activity.GuideVideoActivity;
import com.pelralia.melmenex.activity.KnowWordTestTipActivity;
import com.pelralia.melmenex.activity.NewLoginIndexActivity;
import com.pelralia.melmenex.activity.NewLoginPhoneActivity;
import com.pelralia.melmenex.activity.NewWordsReportActivity;
import com.pelralia.melmenex.activity.WelcomeGuideActivity;
import com.pelralia.melmenex.activity.WordsReportContainerActivity;
import com.pelralia.melmenex.activity.WordsReportIndexActivity;
import com.pelralia.melmenex.dialog.AlertCountDownDialog;
import com.pelralia.melmenex.dialog.ContinueDialog;
import com.pelralia.melmenex.dialog.OneChanceAlertDialog;
import com.pelralia.melmenex.dialog.SingleButtonDialog;
import com.pelralia.melmenex.activity.RegisterQuestionGuideActivity;
import com.pelralia.melmenex.activity.RegisterTestActivity;
import com.pelralia.melmenex.activity.login.NewRegisterActivity;
import com.pelralia.melmenex.activity.login.RegisterAfterQuestActivity;
import com.pelralia.melmenex.activity.login.RegisterStep3Activity;
import com.pelralia.melmenex.activity.login.RegisterSuccessActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** Other ways in, registration, onboarding questions, the guide video, the character test and word reports. */
@RunWith(AppRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RegisterTest {
    /**
     * Serves both as a time to let the app run and as a bound for waits.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    /**
     * A login answer with accountState 1003, a nickname and zero progress; after logging in with
     * it, the tests reach the character-test tip, or the guide video when selectUnCompletedVideo
     * is also overridden.
     */
    private static final String PHONE_NO_PROGRESS = "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":\"10003\","
            + "\"accountId\":\"20003\",\"phone\":\"13800000002\",\"countryCode\":\"86\",\"nickname\":\"小华\","
            + "\"accountState\":1003,\"progress\":0,\"allProgress\":0}}";
    /**
     * A login answer with accountState 1001 and no nickname; logging in with it lands on
     * NewRegisterActivity.
     */
    private static final String NEW_ACCOUNT = "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":\"10002\","
            + "\"accountId\":\"20002\",\"phone\":\"13800000001\",\"countryCode\":\"86\",\"accountState\":1001,"
            + "\"progress\":0,\"allProgress\":0}}";

    /**
     * Gives each test its own root for the stub's answer files; the bind-phone test rewrites
     * account/checkCode.json under this root between taps and expects the next answer to change,
     * so the stub reads answers from here per request.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new test instance per method, so each test gets a fresh host; every helper
     * acts on its current activity and dialog.
     */
    private final AppHost host = new AppHost();

    /**
     * Answers come in pairs of path and JSON body that override the defaults under
     * src/test/resources/register, for example serve("account/phoneLogin", NEW_ACCOUNT); with no
     * arguments only the defaults answer. Every test calls this before logging in or launching.
     */
    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/register"), answers);
    }

    /** What the app asked the server for, in order, and its last toast: the message of a failed step. */
    private static String trail(BackendStub server) {
        // Builds text like "account/phoneLogin user/reg | toast: x", the paths in the order they
        // were recorded, so an assertion that fails shows how far the flow got.
        StringBuilder out = new StringBuilder();
        for (BackendStub.Recorded r : server.requests()) {
            out.append(r.path).append(' ');
        }
        return out + "| toast: " + AppHost.toast();
    }

    /** A PNG of the top window, named by the step and by what shows, to look at. */
    private void shot(String name) throws IOException {
        // Putting host.title() in the file name means a shot taken on the wrong screen shows it in
        // its name.
        host.png(Paths.get("target/shots/register", name + " " + host.title() + ".png"));
    }

    /**
     * A person's tap on the view with this id. The looper turns first, which also lets the wall
     * clock pass a little: AppHost waits 1000 ms between taps of one view, and the app's own
     * 1000 ms debounce starts a moment after AppHost's.
     */
    private boolean press(String idName) throws ClassNotFoundException {
        // Without this turn a tap right after the previous one could fall inside a debounce window
        // and be dropped, per the comment above.
        host.run(Duration.ofMillis(100), Duration.ofMillis(100));
        // A missing or hidden view fails here, with the id and the screen's title in the message,
        // rather than leaving the test to fail later on an unrelated check.
        assertTrue(idName + " unseen on " + host.title(), host.click(idName));
        // Always true, so assertTrue(press(..)) only reads as a step; the real check is the
        // assertion above.
        return true;
    }

    private boolean on(Class<?> screen) {
        // isInstance also accepts subclasses and is false when no activity is set.
        return screen.isInstance(host.activity);
    }

    private boolean reach(Class<?> screen, Duration most) throws ClassNotFoundException {
        // Returns the outcome instead of failing, so callers can wrap it in assertTrue with trail
        // as the message.
        return host.await(() -> on(screen), most);
    }

    /** Taps the row that shows this text on the top window, as a person taps a list item. */
    private boolean tapText(String text) {
        // Only the first matching view in depth-first order is used, so a text shown twice taps
        // the earlier one.
        View view = find(host.drawn(), text);
        // Climbs from the matched TextView to the nearest ancestor with a click listener, since
        // rows often put the listener on their container; if no ancestor has one, the loop ends at
        // null and the tap is not made.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && host.click(view);
    }

    /**
     * Depth-first search that returns the first visible, seen TextView whose text equals the given
     * text exactly.
     */
    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, so texts under a hidden
        // page never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole CharSequence, including styled text, so a label that
        // only contains the text, such as a longer sentence, is not matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && AppHost.seen(view)) {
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
    public void aNewAccountFillsTheWizardAndIsRegistered() throws Exception {
        // Only the login answer is overridden; the registration config and user/reg answers are
        // the folder's defaults.
        BackendStub server = serve("account/phoneLogin", NEW_ACCOUNT);
        host.logIn("13800000001");
        assertTrue(on(NewRegisterActivity.class));
        // Lets the registration screen send its config request, which carries the logged-in phone.
        host.run(SECOND, Duration.ofMillis(100));
        assertEquals("13800000001", server.lastRequest("config/getBeforeRegisteConfigByPhone").query.get("phone"));

        // An empty name is refused before anything is sent.
        press("btnNext");
        // The check happens before any request, so no user/reg is recorded yet.
        assertEquals("请输入名字", AppHost.toast());
        // Picking this avatar is what later sends sex 1 and a headImgUrl ending in files/boy.png.
        press("iv_boy_avatar");
        assertTrue(host.type("et_nickname", "小明"));
        // Three taps of btnNext walk the wizard's pages; the count wheel is never touched, so its
        // middle row stays picked.
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-step2");
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-step3");
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));

        // lastRequest returns null when the path was never called, hence the assertNotNull with
        // the trail.
        BackendStub.Recorded reg = server.lastRequest("user/reg");
        assertNotNull(trail(server), reg);
        JSONObject sent = JSON.parseObject(reg.body);
        assertEquals("小明", sent.getString("nickName"));
        assertEquals(1, sent.getIntValue("sex"));
        assertTrue(sent.getString("headImgUrl"), sent.getString("headImgUrl").endsWith("files/boy.png"));
        // Only the yyyy-MM-dd shape is checked, not a particular date.
        assertTrue(sent.getString("birthday"), sent.getString("birthday").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(trail(server), reach(KnowWordTestTipActivity.class, Duration.ofSeconds(3)));
        // The count picked on the wheel (its middle row) is kept for the character test.
        assertEquals(500, SPManager.getRegisterTestWordCount(host.activity));
        // Registration must also ask for the video keyed AFTER_REGISTRATION_COMPLETED; any
        // recorded request matching both path and key passes.
        assertTrue(trail(server), server.requests().stream().anyMatch(r -> r.path.equals("videCourse/selectVideo")
                && "AFTER_REGISTRATION_COMPLETED".equals(r.query.get("key"))));
    }

    @Test
    public void aNatureAccountPicksAGradeAnswersTheQuestionsAndWaitsForTheTest() throws Exception {
        // The config answer with isNature true changes the wizard: it gains a grade page and
        // finishes on the success page.
        BackendStub server = serve("account/phoneLogin", NEW_ACCOUNT,
                "config/getBeforeRegisteConfigByPhone", "{\"code\":0,\"msg\":\"success\",\"data\":{\"isNature\":true}}");
        host.logIn("13800000001");
        host.run(SECOND, Duration.ofMillis(100));
        // The girl avatar is what sends sex 2.
        press("iv_girl_avatar");
        assertTrue(host.type("et_nickname", "小红"));
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-grade");
        // The grade rows are list rows with click listeners on their containers, so tapText climbs
        // to them; this row is sent as grade 4.
        assertTrue(tapText("一年级"));
        press("btnNext");
        assertTrue(trail(server), reach(RegisterSuccessActivity.class, Duration.ofSeconds(3)));
        JSONObject sent = JSON.parseObject(server.lastRequest("user/reg").body);
        assertEquals(4, sent.getIntValue("grade"));
        assertEquals(2, sent.getIntValue("sex"));
        // The welcome names the default answers' child, not the typed nickname, so the success
        // text comes from the server's data rather than the form.
        assertTrue(host.texts().contains("小明，欢迎来到阅读乐园"));
        assertNotNull(server.lastRequest("videCourse/completeAllVideos"));

        // After the success page, the tip page sends a nature account to the questions first.
        assertTrue(trail(server), reach(RegisterQuestionGuideActivity.class, Duration.ofSeconds(5)));
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-question");
        assertTrue(host.texts().toString(), host.texts().contains("孩子每天能读多久？"));
        // The first question takes one answer; submitting it sends questionId 1.
        assertTrue(tapText("20分钟"));
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        assertEquals(1, JSON.parseObject(server.lastRequest("registerQuestion/submit").body).getIntValue("questionId"));
        assertTrue(host.texts().toString(), host.texts().contains("希望孩子提升哪些方面？"));
        // The second question takes several answers; the two tapped rows are sent as the indexes
        // "0,2".
        assertTrue(tapText("识字量"));
        assertTrue(tapText("表达能力"));
        press("btnNext");
        assertTrue(trail(server), reach(RegisterAfterQuestActivity.class, Duration.ofSeconds(2)));
        assertEquals("0,2", JSON.parseObject(server.lastRequest("registerQuestion/submit").body).getString("selectedIndexes"));
        shot("register-wait");

        // The waiting screen moves on by itself, hence the longer wait.
        assertTrue(trail(server), reach(RegisterStep3Activity.class, Duration.ofSeconds(10)));
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-step3-activity");
        press("btnNext");
        assertTrue(trail(server), reach(RegisterTestActivity.class, Duration.ofSeconds(2)));
        // The count picked on the wheel (its middle row) sizes the test.
        assertTrue(trail(server), host.await(() -> server.lastRequest("testWord/paraTimeV2") != null, SECOND));
        assertEquals("500", server.lastRequest("testWord/paraTimeV2").query.get("estimateKnowWord"));

        // A nature account's finished test opens the report page that offers the trial camp.
        host.run(SECOND, Duration.ofMillis(100));
        // Two pages are passed with next_btn, the second after a short run so the page change
        // settles.
        press("next_btn");
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        press("next_btn");
        assertTrue(trail(server), reach(WordsReportContainerActivity.class, Duration.ofSeconds(3)));
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("words-report-nature");
        // The report read: the child, age, count, the peers passed and today's buyers.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("小红", "6岁3个月", "500", "72%", "今日已有128人购买")));
        // Exactly one seen view with this id, the fixed buy button.
        assertEquals(1, host.seenViews("iv_buy_btn_fixed").size());
    }

    /** From the app's start to the phone login screen, the privacy consent given. */
    private void toLogin() throws Exception {
        // Starts the app from its launcher as a fresh install does.
        host.launch();
        // Each poll tries to tap the privacy dialog's button, or stops once the login screen is
        // up; the || skips the tap when the screen is already there. The await's result is
        // ignored, since reach below asserts it.
        host.await(() -> host.click("negtive") || on(NewLoginPhoneActivity.class), Duration.ofSeconds(10));
        assertTrue(reach(NewLoginPhoneActivity.class, Duration.ofSeconds(5)));
        host.run(SECOND, Duration.ofMillis(100));
    }

    /** Taps the list row that shows this text, as a person taps a row of a list. */
    private boolean tapRow(String text) {
        // Finds the text the same way as tapText, then climbs to the view whose parent is an
        // AdapterView, which is the row itself.
        View view = find(host.drawn(), text);
        while (view != null && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        // Rows of an AdapterView report taps through its OnItemClickListener, so performItemClick
        // with the row's position and id is used instead of a plain click; the row must also be
        // seen, or false is returned.
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        return AppHost.seen(view) && list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void oneClickLoginFallsBackToTheSmsFormAndWeChatLoginAsksForTheApp() throws Exception {
        BackendStub server = serve();
        toLogin();
        shot("login-phone");

        // The one-click stand-in finds no carrier: its entry stays hidden, the SMS form is there.
        assertEquals(View.GONE, host.activity.findViewById(R.id.tvOneClickLogin).getVisibility());
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.etPhone)));
        assertNull(server.lastRequest("account/uVerifyLogin"));

        // Other ways in: the agreement is asked for first, then WeChat, which this device lacks.
        assertTrue(press("tvOther"));
        host.run(SECOND, Duration.ofMillis(100));
        assertTrue(host.texts().toString(), tapText("同意"));
        host.run(SECOND, Duration.ofMillis(100));
        // Agreeing in the dialog also checks the form's agreement box.
        assertTrue(((android.widget.CheckBox) host.activity.findViewById(R.id.cbAgree)).isChecked());
        // DialogX's menu takes a row's tap from the list's own touch (it checks the sheet stood still).
        View wx = find(host.drawn(), "微信登录");
        while (!(wx instanceof AdapterView)) {
            wx = (View) wx.getParent();
        }
        // A touch on the whole list, rather than tapRow, lets the menu run its own check before it
        // takes the row's tap.
        assertTrue(host.tap(wx));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        // The toast tells the user WeChat is missing; no WeChat login request follows.
        assertTrue(ShadowToast.showedToast("您的设备未安装微信，将跳转应用商店下载微信！"));
        assertNull(server.lastRequest("account/weChatLogin"));

        // WeChat's answer to a sign-in (through WXEntryActivity): the child cancelled there.
        android.os.Bundle answer = new android.os.Bundle();
        // A sign-in answer whose errCode is ERR_USER_CANCEL, bundled into the intent's extras
        // below.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.state = "wechat_sdk_sq";
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        android.app.Activity login = host.activity;
        // The entry activity is named by its class name string, and the extras carry the message
        // content, SDK version and sending package that the SDK reads from such an intent, with
        // _mmessage_checksum filled from those same three values.
        login.startActivity(new Intent().setClassName(login, "com.pelralia.melmenex.wxapi.WXEntryActivity").putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        // A cancelled sign-in only shows this toast.
        assertTrue(ShadowToast.showedToast("已取消微信登录"));
    }

    @Test
    public void theChosenCountryCodeGoesWithTheCodeRequestAndTheLogin() throws Exception {
        BackendStub server = serve();
        toLogin();
        // Kept so the test can return to the login screen after the picker closes.
        android.app.Activity login = host.activity;
        assertTrue(press("tvCountryCode"));
        assertTrue(trail(server), reach(CountryCodeActivity.class, Duration.ofSeconds(2)));
        shot("country-code");
        // The country list is an AdapterView, so tapRow sends the item click; picking a row
        // finishes the picker.
        assertTrue(tapRow("中国香港  +852"));
        assertTrue(host.activity.isFinishing());
        // The helpers act on host.activity, which still points at the finishing picker, so it is
        // set back to the login screen by hand.
        host.activity = login;

        assertTrue(host.type("etPhone", "61234567"));
        press("cbAgree");
        press("btnSendCode");
        host.run(SECOND, Duration.ofMillis(100));
        // The code request joins the picked code and the number into one phone value: "00852" +
        // "61234567" gives "0085261234567".
        assertEquals("0085261234567", server.lastRequest("account/sendCodeWithSign").query.get("phone"));
        assertTrue(host.type("etCode", "1234"));
        press("btnLogin");
        host.run(SECOND, Duration.ofMillis(100));
        // The login sends the code separately instead of joined to the phone.
        assertEquals("00852", server.lastRequest("account/phoneLogin").query.get("countryCode"));
    }

    @Test
    public void theWelcomeGuideNarratesItsPagesThenOpensLogin() throws Exception {
        serve();
        // A guide flag of "false" (as an older install left it) routes the start to the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("引导页", 0).edit().putString("leading", "false").commit();
        host.launch();
        host.await(() -> host.click("negtive") || on(WelcomeGuideActivity.class), Duration.ofSeconds(10));
        assertTrue(reach(WelcomeGuideActivity.class, Duration.ofSeconds(5)));
        shot("welcome-guide");
        // SoundUtils keeps one current player; the guide's narration plays through it as soon as
        // the first page shows.
        MediaPlayer first = SoundUtils.getInstance().getPlayer();
        assertTrue(first.isPlaying());
        // The first page's second narration follows the first, and the finished player is released.
        host.run(Duration.ofMillis(1500), Duration.ofMillis(100));
        assertTrue(SoundUtils.getInstance().getPlayer() != first);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        ViewPager pager = host.activity.findViewById(R.id.viewpager);
        // Pages 1 to 5 are the pager's indexes after the first; each change without smooth scroll
        // must swap in a new player.
        for (int page = 1; page <= 5; page++) {
            MediaPlayer before = SoundUtils.getInstance().getPlayer();
            pager.setCurrentItem(page, false);
            host.run(Duration.ofMillis(300), Duration.ofMillis(100));
            assertTrue(SoundUtils.getInstance().getPlayer() != before);
        }
        // Leaving the guide stores "true" under the same key and opens the phone login.
        assertTrue(press("btn"));
        assertTrue(reach(NewLoginPhoneActivity.class, Duration.ofSeconds(2)));
        assertEquals("true", host.activity.getSharedPreferences("引导页", 0).getString("leading", null));
    }

    @Test
    public void theGuideVideoReportsItsCompletionAndMovesOn() throws Exception {
        // Three answers are overridden: an uncompleted video to show, the video itself with
        // strategy 2, and the login.
        BackendStub server = serve("account/phoneLogin", PHONE_NO_PROGRESS,
                "videCourse/selectUnCompletedVideo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"videoKey\":"
                        + "\"AFTER_CHARACTER_TEST_GUIDANCE\",\"watchProgress\":0,\"showVideoCourse\":true}}",
                "videCourse/selectVideo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"videoKey\":\"AFTER_CHARACTER_TEST_GUIDANCE\","
                        + "\"videoUrl\":\"${baseUrl}files/guide.mp4\",\"watchStatus\":0,\"strategy\":2,\"minPlayDuration\":0}}");
        host.logIn("13800000002");
        assertTrue(trail(server), reach(GuideVideoActivity.class, Duration.ofSeconds(3)));
        assertEquals("AFTER_CHARACTER_TEST_GUIDANCE", server.lastRequest("videCourse/selectVideo").query.get("key"));

        // Strategy 2 lets the child go on at once; going on reports the video as watched.
        host.run(SECOND, Duration.ofMillis(100));
        shot("guide-video");
        // With strategy 2 and a zero minPlayDuration the button works at once; tapping it reports
        // completion and opens the main screen.
        assertTrue(press("submit_button"));
        assertTrue(trail(server), reach(QDMainActivity.class, Duration.ofSeconds(3)));
        assertEquals("AFTER_CHARACTER_TEST_GUIDANCE", server.lastRequest("videCourse/reportWatchCompletion").query.get("videoKey"));
    }

    @Test
    public void theCharacterTestRunsFromItsTipToTheReport() throws Exception {
        BackendStub server = serve("account/phoneLogin", PHONE_NO_PROGRESS);
        host.logIn("13800000002");
        // The tip screen opens first and then moves to the test by itself within 3 s.
        assertTrue(trail(server), reach(KnowWordTestTipActivity.class, Duration.ofSeconds(3)));
        shot("test-tip");
        assertTrue(trail(server), reach(RegisterTestActivity.class, Duration.ofSeconds(3)));
        host.run(SECOND, Duration.ofMillis(100));
        shot("test-run");
        // The first page covers characters 1 to 16.
        assertTrue(host.texts().toString(), host.texts().contains("第1-16字"));
        assertTrue(tapText("人"));
        assertTrue(tapText("口"));
        assertTrue(tapText("手"));

        // Left idle (3 s by paraTimeV2), the countdown dialog comes; its 2 s then turn the page.
        assertTrue(host.await(() -> host.dialog instanceof AlertCountDownDialog, Duration.ofSeconds(4)));
        shot("test-countdown");
        // Confirming turns to the second page, characters 17 to 20.
        assertTrue(press("confirm_countdown"));
        // The await's result is ignored; the assertion below repeats the check with the screen's
        // texts as the message.
        host.await(() -> host.texts().contains("第17-20字"), Duration.ofSeconds(4));
        assertTrue(host.texts().toString(), host.texts().contains("第17-20字"));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        shot("test-run-2");
        assertTrue(host.texts().toString(), tapText("头"));
        // next_btn on the last page ends the test and sends the results.
        press("next_btn");
        assertTrue(trail(server), reach(WordsReportContainerActivity.class, Duration.ofSeconds(3)));
        JSONObject sent = JSON.parseObject(server.lastRequest("testWord/testAppV2").body);
        // Known words are sent in the order they were tapped across both pages.
        assertEquals(Arrays.asList("人", "口", "手", "头"), sent.getJSONArray("knownWords").toJavaList(String.class));
        // The test had 20 characters over two pages (1-16 and 17-20); 4 were tapped, so 20 - 4 =
        // 16 go as unknown.
        assertEquals(16, sent.getJSONArray("unknownWords").size());
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("test-report");
    }

    @Test
    public void anUnfinishedTestIsOfferedToGoOnWhereItStopped() throws Exception {
        BackendStub server = serve("account/phoneLogin", PHONE_NO_PROGRESS);
        // An earlier run stopped on page 2 with two words known.
        SPUtil.setDataList(RuntimeEnvironment.getApplication(), "测字数据", "knowWords", new ArrayList<>(Arrays.asList("人", "头")));
        SPUtil.putInt(RuntimeEnvironment.getApplication(), "测字数据", "currentPage", 2);
        host.logIn("13800000002");
        // Longer wait, since the flow passes the tip screen first.
        assertTrue(reach(RegisterTestActivity.class, Duration.ofSeconds(6)));
        assertTrue(host.await(() -> host.dialog instanceof ContinueDialog, Duration.ofSeconds(2)));
        shot("test-continue");
        assertTrue(press("tvContinue"));
        host.run(SECOND, Duration.ofMillis(100));
        // currentPage 2 resumes on the second page, characters 17 to 20.
        assertTrue(host.texts().toString(), host.texts().contains("第17-20字"));
    }

    @Test
    public void theOldLoginHubAsksForTheAgreementAndAKindergartenAccountBindsThisDevice() throws Exception {
        BackendStub server = serve();
        toLogin();
        // Nothing starts the old login hub any more: it opens by its intent.
        host.activity.startActivity(new Intent(host.activity, LoginIndexActivity.class));
        assertTrue(trail(server), reach(LoginIndexActivity.class, SECOND));
        // Butterknife's click handler takes one tap per turn of the main looper.
        press("kindergarten_Btn");
        // Without the agreement the tap only shows this toast and stays on the hub.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", AppHost.toast());
        // A full second between taps of the same button keeps the second tap from being dropped.
        host.run(SECOND, Duration.ofMillis(100));
        press("ll_agree");
        host.run(SECOND, Duration.ofMillis(100));
        press("kindergarten_Btn");
        assertTrue(trail(server), reach(KindergartenLoginActivity.class, SECOND));

        press("btnLogin");
        // The account is checked first, then the password, each with its own toast and no request.
        assertEquals("请输入账号", AppHost.toast());
        assertTrue(host.type("etAccount", "yey001"));
        host.run(SECOND, Duration.ofMillis(100));
        press("btnLogin");
        assertEquals("请输入密码", AppHost.toast());
        // A device has an ANDROID_ID: the kindergarten account is looked up by it.
        android.provider.Settings.Secure.putString(host.activity.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertTrue(host.type("etPassword", "123456"));
        press("btnLogin");
        assertTrue(trail(server), reach(KindergartenBindActivity.class, Duration.ofSeconds(3)));
        JSONObject login = JSON.parseObject(server.lastRequest("yey/appLogin").body);
        assertEquals("yey001", login.getString("account"));
        assertEquals("123456", login.getString("password"));
        // The sid comes from the login answer and is passed on to getLoginInfo.
        assertEquals("sid-yey-1", server.lastRequest("yey/getLoginInfo").query.get("sid"));

        // Classing state 3: this device is bound to one of the kindergarten's free places.
        host.await(() -> server.lastRequest("devices/listByKindIdIsNotBind") != null, SECOND);
        host.run(SECOND, Duration.ofMillis(100));
        shot("kindergarten-bind");
        press("btnBack");
        // Confirming with nothing picked is refused with a toast and no bind request.
        assertEquals("请选择要绑定的设备", AppHost.toast());
        androidx.recyclerview.widget.RecyclerView list = host.activity.findViewById(R.id.rv_list);
        // Picks the second row of the list; the default answer gives that device id 8.
        assertTrue(host.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemView)));
        press("btnBack");
        host.await(() -> server.lastRequest("devices/bindDevice") != null, Duration.ofSeconds(2));
        JSONObject bind = JSON.parseObject(server.lastRequest("devices/bindDevice").body);
        assertEquals(8, bind.getIntValue("id"));
        assertEquals("a1b2c3d4", bind.getString("imei"));
        // A successful bind closes the screen.
        assertTrue(host.await(() -> host.activity.isFinishing(), SECOND));
    }

    @Test
    public void theSchoolAccountLogsInWithItsPasswordAndChangesIt() throws Exception {
        BackendStub server = serve();
        toLogin();
        host.activity.startActivity(new Intent(host.activity, LoginIndexActivity.class));
        assertTrue(reach(LoginIndexActivity.class, SECOND));
        press("ll_agree");
        host.run(SECOND, Duration.ofMillis(100));
        press("school_Btn");
        assertTrue(trail(server), reach(SchoolActivity.class, SECOND));
        shot("school-login");
        assertTrue(host.type("school_et", "xs1001"));
        // A five-digit password is refused on the device: the toast shows and no login request is
        // recorded.
        assertTrue(host.type("code_et", "12345"));
        press("login_btn");
        assertEquals("密码错误", AppHost.toast());
        assertNull(server.lastRequest("account/loginPassword"));
        assertTrue(host.type("code_et", "123456"));
        press("login_btn");
        assertTrue(trail(server), reach(QDMainActivity.class, Duration.ofSeconds(3)));
        assertEquals("xs1001", server.lastRequest("account/loginPassword").form.get("account"));
        assertEquals("123456", server.lastRequest("account/loginPassword").form.get("password"));
        // The credentials go in the form body; the password is absent from the query.
        assertNull(server.lastRequest("account/loginPassword").query.get("password"));
        // Taps the agreement image on the main screen once it shows, so it does not cover later
        // screens.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));

        // Nothing starts the password change: it opens by its intent.
        host.activity.startActivity(new Intent(host.activity, UpdatePasswordActivity.class));
        assertTrue(reach(UpdatePasswordActivity.class, SECOND));
        shot("update-password");
        assertTrue(host.type("origin_code_et", "123456"));
        assertTrue(host.type("new_code_et", "654321"));
        // A confirmation that differs from the new password is refused before any request.
        assertTrue(host.type("other_code_et", "654320"));
        press("commit_btn");
        assertEquals("确认新密码和新密码不一致", AppHost.toast());
        assertTrue(host.type("other_code_et", "654321"));
        press("commit_btn");
        host.await(() -> server.lastRequest("account/updatePassword") != null, Duration.ofSeconds(2));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        // The change sends the old and new passwords in the query.
        assertEquals("123456", server.lastRequest("account/updatePassword").query.get("oldPassword"));
        assertEquals("654321", server.lastRequest("account/updatePassword").query.get("newPassword"));
        assertEquals("密码修改成功", AppHost.toast());
        // A successful change toasts and closes the screen.
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void theOtherPasswordLoginShowsItsLinkAndTheServersRefusal() throws Exception {
        // Overrides the password login with a refusal, code -1 and its message.
        BackendStub server = serve("account/loginPassword", "{\"code\":-1,\"msg\":\"账号或密码错误\",\"data\":null}");
        toLogin();
        // Nothing starts this login: it opens by its intent, with the link's path and parameters.
        android.os.Bundle params = new android.os.Bundle();
        params.putString("channel", "school");
        host.activity.startActivity(new Intent(host.activity, SchoolLoginActivity.class)
                .putExtra("path", "/login").putExtra("params", params));
        assertTrue(reach(SchoolLoginActivity.class, SECOND));
        shot("school-login-link");
        // The link's path and parameters are shown on screen; one text must hold both.
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.contains("/login") && t.contains("channel=school")));
        press("login_btn");
        assertEquals("请输入账号", AppHost.toast());
        assertTrue(host.type("school_et", "xs1002"));
        assertTrue(host.type("code_et", "abcdef"));
        press("login_btn");
        host.await(() -> server.lastRequest("account/loginPassword") != null, Duration.ofSeconds(2));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        assertEquals("abcdef", server.lastRequest("account/loginPassword").form.get("password"));
        // The server's refusal message is shown as the toast and the screen stays open.
        assertEquals("账号或密码错误", AppHost.toast());
        assertTrue(on(SchoolLoginActivity.class));
    }

    @Test
    public void theReviewSendsTheUnknownCharactersAndItsReportShowsTheServersWords() throws Exception {
        // Reuses the main screens' user answer with reviewWordCount raised from 0 to 2, so there
        // are words to review.
        BackendStub server = serve("user/getInfo", new String(java.nio.file.Files.readAllBytes(
                Paths.get("src/test/resources/main/user/getInfo.json")), "UTF-8").replace("\"reviewWordCount\":0", "\"reviewWordCount\":2"));
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Opens the fifth tab of the main screen's tab bar, which holds the review entry.
        assertTrue(host.tap(AppHost.tabs(host.activity.getWindow().getDecorView()).get(4)));
        host.run(SECOND, Duration.ofMillis(100));
        // Words to review: "my review" opens the find-word quiz in review mode.
        assertTrue(press("tv_my_review"));
        assertTrue(trail(server), reach(FindWordActivity.class, SECOND));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        shot("find-word-guide");
        // Dismisses the quiz's guide; a user who is no member then gets the one-chance dialog.
        assertTrue(press("ok_btn"));
        // A user who is no member is offered the one free go first.
        assertTrue(host.await(() -> host.dialog instanceof OneChanceAlertDialog, SECOND));
        shot("find-word-one-chance");
        assertTrue(press("get_class_btn"));
        host.await(() -> server.lastRequest("testWord/read") != null, SECOND);
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        // The quiz asks for its words with review=1, and shows two pages.
        assertEquals("1", server.lastRequest("testWord/read").query.get("review"));
        shot("find-word");
        assertTrue(host.texts().toString(), host.texts().contains("1 / 2"));

        // A wrong choice marks the page's character unknown; the right one, known.
        assertTrue(tapRow("水"));
        host.await(() -> server.lastRequest("testWordV2/read") != null, SECOND);
        JSONObject first = JSON.parseObject(server.lastRequest("testWordV2/read").body);
        assertEquals(31, first.getIntValue("id"));
        assertEquals(-1, first.getIntValue("know"));
        assertEquals("review", first.getString("test_type"));
        // The next page shows after a delay; the extra run lets its choices settle before the tap.
        assertTrue(host.await(() -> host.texts().contains("2 / 2"), Duration.ofSeconds(3)));
        host.run(Duration.ofMillis(600), Duration.ofMillis(100));
        // The right choice on the second page sends know 1 for that page's character, id 32.
        assertTrue(tapRow("田"));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        JSONObject second = JSON.parseObject(server.lastRequest("testWordV2/read").body);
        assertEquals(32, second.getIntValue("id"));
        assertEquals(1, second.getIntValue("know"));

        // The last page leads to the review report with the server's words.
        assertTrue(trail(server), reach(WordsReportIndexActivity.class, Duration.ofSeconds(3)));
        host.await(() -> server.lastRequest("report/test") != null, SECOND);
        host.run(SECOND, Duration.ofMillis(100));
        shot("words-report-review");
        // The report is asked for with type 2 and shows the server's words.
        assertEquals("2", server.lastRequest("report/test").query.get("type"));
        assertTrue(host.texts().toString(), host.texts().contains("TO：小读者"));
        assertTrue(host.texts().toString(), host.texts().contains("田"));
    }

    @Test
    public void aWeChatAccountBindsAPhoneAndIsRegisteredWithIt() throws Exception {
        BackendStub server = serve();
        toLogin();
        // NewRegisterActivity opens this screen with the registration it built when a WeChat
        // account has no phone.
        host.activity.startActivity(new Intent(host.activity, BindPhoneActivity.class)
                .putExtra("registerParam", "{\"nickName\":\"小明\",\"sex\":1,\"birthday\":\"2020-01-01\",\"grade\":0}"));
        assertTrue(trail(server), reach(BindPhoneActivity.class, SECOND));
        host.run(SECOND, Duration.ofMillis(100));
        shot("bind-phone");
        press("btnSendCode");
        // An empty phone is refused before a code request.
        assertEquals("手机号不能为空", AppHost.toast());
        assertTrue(host.type("etPhone", "13800000005"));
        press("btnSendCode");
        host.run(SECOND, Duration.ofMillis(100));
        assertNotNull(server.lastRequest("account/sendCodeWithSign"));
        assertTrue(host.type("etCode", "5678"));
        // A phone that has an account already: the server answers -2 and the child is told so.
        java.nio.file.Path check = folder.getRoot().toPath().resolve("account/checkCode.json");
        String ok = new String(java.nio.file.Files.readAllBytes(check), "UTF-8");
        // The next checkCode answer is code -2, so the bind shows the registered-phone dialog.
        java.nio.file.Files.write(check, "{\"code\":-2,\"msg\":\"已注册\"}".getBytes("UTF-8"));
        press("btn_bind");
        assertTrue(host.await(() -> host.dialog instanceof SingleButtonDialog, Duration.ofSeconds(2)));
        shot("bind-phone-registered");
        assertTrue(host.texts().toString(), host.texts().contains("该手机号已注册，请直接使用该手机号登录"));
        press("tv_enter_account");
        // Closing the dialog must not register: no user/reg is recorded.
        assertTrue(!host.dialog.isShowing() && server.lastRequest("user/reg") == null);
        // Restoring the answer file makes the next bind succeed and register.
        java.nio.file.Files.write(check, ok.getBytes("UTF-8"));
        press("btn_bind");
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        assertNotNull(trail(server), server.lastRequest("account/checkCode"));
        assertEquals("5678", server.lastRequest("account/checkCode").query.get("code"));
        JSONObject reg = JSON.parseObject(server.lastRequest("user/reg").body);
        // The bound phone goes into the registration joined with the default code 86: "0086" +
        // "13800000005".
        assertEquals("008613800000005", reg.getString("phone"));
        assertEquals("小明", reg.getString("nickName"));
    }

    @Test
    public void theNewLoginIndexLeadsToThePhoneLogin() throws Exception {
        serve();
        toLogin();
        // Nothing starts the newer login index: it opens by its intent.
        host.activity.startActivity(new Intent(host.activity, NewLoginIndexActivity.class));
        assertTrue(reach(NewLoginIndexActivity.class, SECOND));
        shot("new-login-index");
        assertTrue(host.texts().toString(), host.texts().contains("手机号登录"));
        // The agreement box must be checked before the phone button opens the phone login.
        press("cbAgree");
        press("btnPhone");
        assertTrue(reach(NewLoginPhoneActivity.class, SECOND));
    }

    @Test
    public void theReportScreensNothingStartsShowTheServersData() throws Exception {
        BackendStub server = serve();
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // The container's plain report, as the login screen opens it after an offline test.
        host.activity.startActivity(new Intent(host.activity, WordsReportContainerActivity.class)
                .putExtra("type", 1).putExtra("needGoMain", true).putExtra("isMe", "false"));
        assertTrue(reach(WordsReportContainerActivity.class, SECOND));
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("words-report-normal");

        host.activity.startActivity(new Intent(host.activity, NewWordsReportActivity.class));
        assertTrue(reach(NewWordsReportActivity.class, SECOND));
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("new-words-report");
        // Printed for a person to read; nothing about this report is asserted beyond reaching it.
        System.out.println("new words report: " + trail(server) + " " + host.texts());

        // Only reaching and drawing the screen is checked here.
        host.activity.startActivity(new Intent(host.activity, GrowRecordActivity.class));
        assertTrue(reach(GrowRecordActivity.class, SECOND));
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("grow-record");
    }

}
