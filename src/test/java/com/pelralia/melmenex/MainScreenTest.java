/*
 * Runs the app on Robolectric through AppHost. Each test serves answers from a temporary folder,
 * optionally overriding some request paths with JSON bodies, then logs in or launches and waits
 * for screens by activity class. Assertions check the current activity, toasts, visible texts, the
 * main screen's five tabs and their pages, and which request paths reached the server. Between
 * steps the app's clock is run so that fragments and requests can complete before anything is
 * checked.
 */
package com.pelralia.melmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.drarolix.common.sp.SPManager;

import com.pelralia.melmenex.Fragment.NewMineFragment;
import com.pelralia.melmenex.Fragment.ReadFragment;
import com.pelralia.melmenex.Fragment.ResLibraryFragment;
import com.pelralia.melmenex.Fragment.community.NewCommunityFragment;
import com.pelralia.melmenex.main.NewReadFragment;
import com.pelralia.melmenex.Fragment.main.NewResFragment;
import com.pelralia.melmenex.Fragment.main.SquareFragment;
import com.pelralia.melmenex.activity.KnowWordTestTipActivity;
import com.pelralia.melmenex.activity.LauncherActivity;
import com.pelralia.melmenex.activity.NewLoginPhoneActivity;
import com.pelralia.melmenex.activity.SQDialogActivity;
import com.pelralia.melmenex.activity.login.NewRegisterActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import stubs.server.BackendStub;

/** Phone login, the main screen and its five tabs, a returning user and a forced logout. */
@RunWith(AppRunner.class)
public class MainScreenTest {
    private static final Duration SECOND = Duration.ofSeconds(1);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each test gets a fresh host, because JUnit creates a new instance of the class for every
     * test method.
     */
    private final AppHost host = new AppHost();

    /**
     * Arguments alternate between a request path and its JSON body, as in
     * serve("account/phoneLogin", body); a call with no arguments passes an empty array.
     */
    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), null, answers);
    }

    /**
     * isInstance is false for a null activity, so this returns false before any activity exists.
     */
    private boolean on(Class<?> screen) {
        return screen.isInstance(host.activity);
    }

    /** The tab views of the main screen's tab bar, in order. */

    @Test
    public void phoneLoginAnswersEachMistakeInItsOwnWords() throws Exception {
        serve();
        host.launch();
        // Taps the consent dialog's negtive button whenever it shows, until the login screen is
        // current. The next line fails the test if that screen never appeared.
        host.await(() -> host.click("negtive") || on(NewLoginPhoneActivity.class), Duration.ofSeconds(10));
        assertTrue(host.await(() -> on(NewLoginPhoneActivity.class), Duration.ofSeconds(5)));

        // The cases run in this order because each fix unlocks the next check: an empty number,
        // then the unchecked agreement, then a five-digit number, and finally a valid number with
        // no code entered.
        assertTrue(host.click("btnSendCode"));
        assertEquals("请输入手机号码", AppHost.toast());

        assertTrue(host.type("etPhone", "12345"));
        // Runs one second of the app's clock so the typed number has taken effect before login is
        // tapped.
        host.run(SECOND, SECOND);
        assertTrue(host.click("btnLogin"));
        host.run(SECOND, SECOND);
        assertTrue(host.texts().toString(), host.texts().contains("请先阅读并同意《用户协议》和《隐私政策》"));

        assertTrue(host.click("cbAgree"));
        assertTrue(host.click("btnSendCode"));
        assertEquals("请输入正确手机号", AppHost.toast());

        assertTrue(host.type("etPhone", "13800000000"));
        host.run(SECOND, SECOND);
        assertTrue(host.click("btnLogin"));
        assertEquals("请输入验证码", AppHost.toast());
        assertTrue(on(NewLoginPhoneActivity.class));
    }

    @Test
    public void aCodeTheServerRefusesShowsItsMessageAndStays() throws Exception {
        // Only account/phoneLogin is overridden, with a refusal code. The test later reads the
        // request the server received for that path.
        BackendStub server = serve("account/phoneLogin", "{\"code\":40001,\"msg\":\"验证码错误\",\"data\":null}");

        host.logIn("13800000000");

        assertTrue(on(NewLoginPhoneActivity.class));
        // startsWith still passes if the toast adds text after the server's message.
        assertTrue(AppHost.toast(), AppHost.toast().startsWith("验证码错误"));
        // host.logIn is expected to submit the code 1234, and this reads it back from the login
        // request's query.
        assertEquals("1234", server.lastRequest("account/phoneLogin").query.get("code"));
    }

    @Test
    public void aNewAccountGoesOnToRegistration() throws Exception {
        // Apart from the ids and the phone number, this answer differs from the next test's answer
        // only in accountState, 1001 here against 1003 there, and this one is expected to reach
        // registration.
        serve("account/phoneLogin", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":\"10002\",\"accountId\":\"20002\","
                + "\"phone\":\"13800000001\",\"countryCode\":\"86\",\"accountState\":1001,\"progress\":0,\"allProgress\":0}}");

        host.logIn("13800000001");

        assertTrue(host.activity.toString(), on(NewRegisterActivity.class));
    }

    @Test
    public void anAccountWithNoProgressStartsTheCharacterTest() throws Exception {
        BackendStub server = serve("account/phoneLogin", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":\"10003\","
                + "\"accountId\":\"20003\",\"phone\":\"13800000002\",\"countryCode\":\"86\",\"accountState\":1003,"
                + "\"progress\":0,\"allProgress\":0}}");

        host.logIn("13800000002");
        // await only waits; the assertion after it is what fails if the screen never appears.
        host.await(() -> on(KnowWordTestTipActivity.class), Duration.ofSeconds(3));

        assertTrue(host.activity.toString(), on(KnowWordTestTipActivity.class));
        assertNotNull(server.lastRequest("videCourse/selectUnCompletedVideo"));
    }

    @Test
    public void theMainScreenShowsItsFiveTabsAndEachPage() throws Exception {
        BackendStub server = serve();

        host.logIn("13800000000");
        assertTrue(on(QDMainActivity.class));
        // Taps agree_image if it shows within three seconds; if it never does, the wait simply
        // ends without failing.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));

        List<View> tabs = AppHost.tabs(host.activity.findViewById(R.id.tabs));
        assertEquals(5, tabs.size());
        ViewPager pager = host.activity.findViewById(R.id.pager);
        List<Class<?>> pages = Arrays.asList(SquareFragment.class, NewCommunityFragment.class,
                NewReadFragment.class, NewResFragment.class, NewMineFragment.class);
        assertEquals(2, pager.getCurrentItem());
        // Each tap is followed by one second of app time in 100 ms steps, so the page change has
        // happened before the pager index and the fragment class are checked against position i.
        for (int i = 0; i < 5; i++) {
            assertTrue(host.tap(tabs.get(i)));
            host.run(SECOND, Duration.ofMillis(100));
            assertEquals(i, pager.getCurrentItem());
            // getFragments is expected in tab order, so index i holds the page for tab i.
            assertTrue(pages.get(i).isInstance(((QDMainActivity) host.activity).getFragments().get(i)));
        }
        // Both requests must have reached the server by the end of the walk through the tabs.
        assertNotNull(server.lastRequest("user/getInfo"));
        assertNotNull(server.lastRequest("getUserAppConfig"));
    }

    @Test
    public void theOldReadAndResourcePagesWhenTheServerSaysSo() throws Exception {
        // newUi set to "0" in getUserAppConfig is the answer under which pages 2 and 3 are
        // expected to be ReadFragment and ResLibraryFragment.
        serve("getUserAppConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"newUi\":\"0\",\"print\":\"0\"}}");

        host.logIn("13800000000");
        // The pages are made once the app's settings have come back.
        assertTrue(host.await(() -> host.activity instanceof QDMainActivity
                && ((QDMainActivity) host.activity).getFragments().size() == 5, Duration.ofSeconds(5)));
        List<View> tabs = AppHost.tabs(host.activity.findViewById(R.id.tabs));
        // Tapping tab 3 makes the resource page current before the page classes are read.
        assertTrue(host.tap(tabs.get(3)));
        host.run(SECOND, Duration.ofMillis(100));

        List<?> pages = ((QDMainActivity) host.activity).getFragments();
        assertTrue(pages.get(2) instanceof ReadFragment);
        assertTrue(pages.get(3) instanceof ResLibraryFragment);
    }

    @Test
    public void aReturningUserGoesStraightToTheMainScreen() throws Exception {
        // No splash ad today: the launcher checks for an unwatched guide video on the way in.
        BackendStub server = serve("activityV2/getOpenScreamActivity", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        host.logIn("13800000000");
        assertTrue(on(QDMainActivity.class));

        // finishAffinity ends every activity in the task while the app's stored login remains, so
        // the next launch goes through the launcher as a returning user.
        host.activity.finishAffinity();
        server.useData(folder.getRoot().toPath());
        host.launch();
        host.await(() -> on(LauncherActivity.class), Duration.ofSeconds(8));
        // Waits for either screen, so a wrong turn to login ends the wait early and the next
        // assertion fails with the activity's name.
        host.await(() -> on(QDMainActivity.class) || on(NewLoginPhoneActivity.class), Duration.ofSeconds(5));

        assertTrue(host.activity.toString(), on(QDMainActivity.class));
        assertNotNull(server.lastRequest("videCourse/selectUnCompletedVideo"));
    }

    @Test
    public void aForcedLogoutOnTheMainScreenReturnsToLogin() throws Exception {
        // Only user/hasFeedback answers -2, so the test expects the forced logout to come from
        // opening the fifth tab and not from logging in.
        serve("user/hasFeedback", "{\"code\":-2,\"msg\":\"登录已失效\"}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));

        assertTrue(host.tap(AppHost.tabs(host.activity.findViewById(R.id.tabs)).get(4)));
        host.await(() -> on(SQDialogActivity.class), Duration.ofSeconds(3));
        assertTrue(host.texts().toString(), host.texts().contains("账户状态异常"));
        // Tapping iv_ok on the notice is expected to lead back to the login screen with the
        // logged-in flag cleared.
        assertTrue(host.click("iv_ok"));
        host.await(() -> on(NewLoginPhoneActivity.class), Duration.ofSeconds(3));

        assertTrue(host.activity.toString(), on(NewLoginPhoneActivity.class));
        assertFalse(SPManager.isLogined(host.activity));
    }
}
