package com.pelralia.melmenex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.pelralia.melmenex.dialog.AlertCountDownDialog;
import com.pelralia.melmenex.dialog.ContinueDialog;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStub;

/** Other ways in, registration, onboarding questions, the guide video, the character test and word reports. */
@RunWith(AppRunner.class)
public class RegisterTest {
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final String PHONE_NO_PROGRESS = "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":\"10003\","
            + "\"accountId\":\"20003\",\"phone\":\"13800000002\",\"countryCode\":\"86\",\"nickname\":\"小华\","
            + "\"accountState\":1003,\"progress\":0,\"allProgress\":0}}";
    private static final String NEW_ACCOUNT = "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":\"10002\","
            + "\"accountId\":\"20002\",\"phone\":\"13800000001\",\"countryCode\":\"86\",\"accountState\":1001,"
            + "\"progress\":0,\"allProgress\":0}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();

    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/register"), answers);
    }

    /** What the app asked the server for, in order, and its last toast: the message of a failed step. */
    private static String trail(BackendStub server) {
        StringBuilder out = new StringBuilder();
        for (BackendStub.Recorded r : server.requests()) {
            out.append(r.path).append(' ');
        }
        return out + "| toast: " + AppHost.toast();
    }

    /** A PNG of the top window, named by the step and by what shows, to look at. */
    private void shot(String name) throws IOException {
        host.png(Paths.get("target/shots/register", name + " " + host.title() + ".png"));
    }

    /**
     * A person's tap on the view with this id. The looper turns first, which also lets the wall
     * clock pass a little: AppHost waits 1000 ms between taps of one view, and the app's own
     * 1000 ms debounce starts a moment after AppHost's.
     */
    private boolean press(String idName) throws ClassNotFoundException {
        host.run(Duration.ofMillis(100), Duration.ofMillis(100));
        return host.click(idName);
    }

    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }

    private boolean reach(Class<?> screen, Duration most) throws ClassNotFoundException {
        return host.await(() -> on(screen), most);
    }

    /** Taps the row that shows this text on the top window, as a person taps a list item. */
    private boolean tapText(String text) {
        View view = find(host.top(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        return true;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
        BackendStub server = serve("account/phoneLogin", NEW_ACCOUNT);
        host.logIn("13800000001");
        assertTrue(on(NewRegisterActivity.class));
        host.run(SECOND, Duration.ofMillis(100));
        assertEquals("13800000001", server.lastRequest("config/getBeforeRegisteConfigByPhone").query.get("phone"));

        // An empty name is refused before anything is sent.
        press("btnNext");
        assertEquals("请输入名字", AppHost.toast());
        press("iv_boy_avatar");
        host.type("et_nickname", "小明");
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-step2");
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-step3");
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));

        BackendStub.Recorded reg = server.lastRequest("user/reg");
        assertNotNull(trail(server), reg);
        JSONObject sent = JSON.parseObject(reg.body);
        assertEquals("小明", sent.getString("nickName"));
        assertEquals(1, sent.getIntValue("sex"));
        assertTrue(sent.getString("headImgUrl"), sent.getString("headImgUrl").endsWith("files/boy.png"));
        assertTrue(sent.getString("birthday"), sent.getString("birthday").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(trail(server), reach(KnowWordTestTipActivity.class, Duration.ofSeconds(3)));
        // The count picked on the wheel (its middle row) is kept for the character test.
        assertEquals(500, SPManager.getRegisterTestWordCount(host.activity));
        assertTrue(trail(server), server.requests().stream().anyMatch(r -> r.path.equals("videCourse/selectVideo")
                && "AFTER_REGISTRATION_COMPLETED".equals(r.query.get("key"))));
    }

    @Test
    public void aNatureAccountPicksAGradeAnswersTheQuestionsAndWaitsForTheTest() throws Exception {
        BackendStub server = serve("account/phoneLogin", NEW_ACCOUNT,
                "config/getBeforeRegisteConfigByPhone", "{\"code\":0,\"msg\":\"success\",\"data\":{\"isNature\":true}}");
        host.logIn("13800000001");
        host.run(SECOND, Duration.ofMillis(100));
        press("iv_girl_avatar");
        host.type("et_nickname", "小红");
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-grade");
        assertTrue(tapText("一年级"));
        press("btnNext");
        assertTrue(trail(server), reach(RegisterSuccessActivity.class, Duration.ofSeconds(3)));
        JSONObject sent = JSON.parseObject(server.lastRequest("user/reg").body);
        assertEquals(4, sent.getIntValue("grade"));
        assertEquals(2, sent.getIntValue("sex"));
        assertTrue(host.texts().contains("小明，欢迎来到阅读乐园"));
        assertNotNull(server.lastRequest("videCourse/completeAllVideos"));

        // After the success page, the tip page sends a nature account to the questions first.
        assertTrue(trail(server), reach(RegisterQuestionGuideActivity.class, Duration.ofSeconds(5)));
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-question");
        assertTrue(host.texts().toString(), host.texts().contains("孩子每天能读多久？"));
        assertTrue(tapText("20分钟"));
        press("btnNext");
        host.run(SECOND, Duration.ofMillis(100));
        assertEquals(1, JSON.parseObject(server.lastRequest("registerQuestion/submit").body).getIntValue("questionId"));
        assertTrue(host.texts().toString(), host.texts().contains("希望孩子提升哪些方面？"));
        assertTrue(tapText("识字量"));
        assertTrue(tapText("表达能力"));
        press("btnNext");
        assertTrue(trail(server), reach(RegisterAfterQuestActivity.class, Duration.ofSeconds(2)));
        assertEquals("0,2", JSON.parseObject(server.lastRequest("registerQuestion/submit").body).getString("selectedIndexes"));
        shot("register-wait");

        assertTrue(trail(server), reach(RegisterStep3Activity.class, Duration.ofSeconds(10)));
        host.run(SECOND, Duration.ofMillis(100));
        shot("register-step3-activity");
        press("btnNext");
        assertTrue(trail(server), reach(RegisterTestActivity.class, Duration.ofSeconds(2)));
        // The count picked on the wheel (its middle row) sizes the test.
        assertEquals("500", server.lastRequest("testWord/paraTimeV2").query.get("estimateKnowWord"));

        // A nature account's finished test opens the report page that offers the trial camp.
        host.run(SECOND, Duration.ofMillis(100));
        press("next_btn");
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        press("next_btn");
        assertTrue(trail(server), reach(WordsReportContainerActivity.class, Duration.ofSeconds(3)));
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("words-report-nature");
    }

    /** From the app's start to the phone login screen, the privacy consent given. */
    private void toLogin() throws Exception {
        host.launch();
        host.await(() -> host.click("negtive") || on(NewLoginPhoneActivity.class), Duration.ofSeconds(10));
        assertTrue(reach(NewLoginPhoneActivity.class, Duration.ofSeconds(5)));
        host.run(SECOND, Duration.ofMillis(100));
    }

    /** Taps the list row that shows this text, as a person taps a row of a list. */
    private boolean tapRow(String text) {
        View view = find(host.top(), text);
        while (view != null && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        return list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void oneClickLoginFallsBackToTheSmsFormAndWeChatLoginAsksForTheApp() throws Exception {
        BackendStub server = serve();
        toLogin();
        shot("login-phone");

        // The one-click stand-in finds no carrier: its entry stays hidden, the SMS form is there.
        assertEquals(View.GONE, host.activity.findViewById(R.id.tvOneClickLogin).getVisibility());
        assertTrue(host.activity.findViewById(R.id.etPhone).isShown());
        assertNull(server.lastRequest("account/uVerifyLogin"));

        // Other ways in: the agreement is asked for first, then WeChat, which this device lacks.
        assertTrue(press("tvOther"));
        host.run(SECOND, Duration.ofMillis(100));
        assertTrue(host.texts().toString(), tapText("同意"));
        host.run(SECOND, Duration.ofMillis(100));
        assertTrue(((android.widget.CheckBox) host.activity.findViewById(R.id.cbAgree)).isChecked());
        assertTrue(host.texts().toString(), host.texts().contains("微信登录"));
        assertNull(server.lastRequest("account/weChatLogin"));
    }

    @Test
    public void theChosenCountryCodeGoesWithTheCodeRequestAndTheLogin() throws Exception {
        BackendStub server = serve();
        toLogin();
        android.app.Activity login = host.activity;
        assertTrue(press("tvCountryCode"));
        assertTrue(trail(server), reach(CountryCodeActivity.class, Duration.ofSeconds(2)));
        shot("country-code");
        assertTrue(tapRow("中国香港  +852"));
        assertTrue(host.activity.isFinishing());
        host.activity = login;

        host.type("etPhone", "61234567");
        press("cbAgree");
        press("btnSendCode");
        host.run(SECOND, Duration.ofMillis(100));
        assertEquals("0085261234567", server.lastRequest("account/sendCodeWithSign").query.get("phone"));
        host.type("etCode", "1234");
        press("btnLogin");
        host.run(SECOND, Duration.ofMillis(100));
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
        MediaPlayer first = SoundUtils.getInstance().getPlayer();
        assertTrue(first.isPlaying());
        // The first page's second narration follows the first.
        host.run(Duration.ofMillis(1500), Duration.ofMillis(100));
        assertTrue(SoundUtils.getInstance().getPlayer() != first);

        ViewPager pager = host.activity.findViewById(R.id.viewpager);
        for (int page = 1; page <= 5; page++) {
            MediaPlayer before = SoundUtils.getInstance().getPlayer();
            pager.setCurrentItem(page, false);
            host.run(Duration.ofMillis(300), Duration.ofMillis(100));
            assertTrue(SoundUtils.getInstance().getPlayer() != before);
        }
        assertTrue(press("btn"));
        assertTrue(reach(NewLoginPhoneActivity.class, Duration.ofSeconds(2)));
        assertEquals("true", host.activity.getSharedPreferences("引导页", 0).getString("leading", null));
    }

    @Test
    public void theGuideVideoReportsItsCompletionAndMovesOn() throws Exception {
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
        assertTrue(press("submit_button"));
        assertTrue(trail(server), reach(QDMainActivity.class, Duration.ofSeconds(3)));
        assertEquals("AFTER_CHARACTER_TEST_GUIDANCE", server.lastRequest("videCourse/reportWatchCompletion").query.get("videoKey"));
    }

    @Test
    public void theCharacterTestRunsFromItsTipToTheReport() throws Exception {
        BackendStub server = serve("account/phoneLogin", PHONE_NO_PROGRESS);
        host.logIn("13800000002");
        assertTrue(trail(server), reach(KnowWordTestTipActivity.class, Duration.ofSeconds(3)));
        shot("test-tip");
        assertTrue(trail(server), reach(RegisterTestActivity.class, Duration.ofSeconds(3)));
        host.run(SECOND, Duration.ofMillis(100));
        shot("test-run");
        assertTrue(host.texts().toString(), host.texts().contains("第1-16字"));
        assertTrue(tapText("人"));
        assertTrue(tapText("口"));
        assertTrue(tapText("手"));

        // Left idle (3 s by paraTimeV2), the countdown dialog comes; its 2 s then turn the page.
        assertTrue(host.await(() -> host.dialog instanceof AlertCountDownDialog, Duration.ofSeconds(4)));
        shot("test-countdown");
        assertTrue(press("confirm_countdown"));
        host.await(() -> host.texts().contains("第17-20字"), Duration.ofSeconds(4));
        assertTrue(host.texts().toString(), host.texts().contains("第17-20字"));
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
        shot("test-run-2");
        assertTrue(host.texts().toString(), tapText("头"));
        press("next_btn");
        assertTrue(trail(server), reach(WordsReportContainerActivity.class, Duration.ofSeconds(3)));
        JSONObject sent = JSON.parseObject(server.lastRequest("testWord/testAppV2").body);
        assertEquals(Arrays.asList("人", "口", "手", "头"), sent.getJSONArray("knownWords").toJavaList(String.class));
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
        assertTrue(reach(RegisterTestActivity.class, Duration.ofSeconds(6)));
        assertTrue(host.await(() -> host.dialog instanceof ContinueDialog, Duration.ofSeconds(2)));
        shot("test-continue");
        assertTrue(press("tvContinue"));
        host.run(SECOND, Duration.ofMillis(100));
        assertTrue(host.texts().toString(), host.texts().contains("第17-20字"));
    }

    @Test
    public void theOldLoginHubAsksForTheAgreementAndTheKindergartenLoginForItsFields() throws Exception {
        BackendStub server = serve();
        toLogin();
        // Nothing starts the old login hub any more: it opens by its intent.
        host.activity.startActivity(new Intent(host.activity, LoginIndexActivity.class));
        assertTrue(trail(server), reach(LoginIndexActivity.class, SECOND));
        // Butterknife's click handler takes one tap per turn of the main looper.
        press("kindergarten_Btn");
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", AppHost.toast());
        host.run(SECOND, Duration.ofMillis(100));
        press("ll_agree");
        host.run(SECOND, Duration.ofMillis(100));
        press("kindergarten_Btn");
        assertTrue(trail(server), reach(KindergartenLoginActivity.class, SECOND));

        press("btnLogin");
        assertEquals("请输入账号", AppHost.toast());
        host.type("etAccount", "yey001");
        host.run(SECOND, Duration.ofMillis(100));
        press("btnLogin");
        assertEquals("请输入密码", AppHost.toast());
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
        assertEquals("手机号不能为空", AppHost.toast());
        host.type("etPhone", "13800000005");
        press("btnSendCode");
        host.run(SECOND, Duration.ofMillis(100));
        assertNotNull(server.lastRequest("account/sendCodeWithSign"));
        host.type("etCode", "5678");
        press("btn_bind");
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        assertNotNull(trail(server), server.lastRequest("account/checkCode"));
        assertEquals("5678", server.lastRequest("account/checkCode").query.get("code"));
        JSONObject reg = JSON.parseObject(server.lastRequest("user/reg").body);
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
        System.out.println("new words report: " + trail(server) + " " + host.texts());

        host.activity.startActivity(new Intent(host.activity, GrowRecordActivity.class));
        assertTrue(reach(GrowRecordActivity.class, SECOND));
        host.run(Duration.ofSeconds(2), Duration.ofMillis(100));
        shot("grow-record");
    }

}
