/*
 * Checks that annotation-bound views of a Kotlin fragment and a Java screen are wired: taps reach
 * them and their handlers send the expected requests. The first test logs in, selects the fourth
 * tab of the main bar and then the second inner tab, and reads the video requests the stub
 * recorded. The second starts from a fresh launch, dismisses the launch prompt, opens the school
 * login screen directly, and checks that the typed fields reach the request form and the server's
 * error message reaches a toast.
 */
package com.pelralia.melmenex.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelralia.melmenex.Fragment.ResLibraryFragment;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.SchoolActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import stubs.server.BackendStub;

/** Butterknife bindings written for classes that had none: a Kotlin fragment and a Java screen. */
@RunWith(AppRunner.class)
public class ViewBindingTest {
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();

    private BackendStub serve(String... answers) throws IOException {
        // Each pair of arguments replaces one default answer from the bk resources.
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/bk"), answers);
    }

    /** The tab views of the main screen's tab bar, in order. */

    @Test
    public void theOldResourceTabsSecondTabOpensTheVideoPage() throws Exception {
        BackendStub server = serve();
        host.logIn("13800000000");
        // Retried until the notice's agree button is there to take the click.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        QDMainActivity main = (QDMainActivity) host.activity;
        // AppHost.tabs lists the bar's tab views in order, so index 3 is the fourth tab, the old
        // resource tab.
        assertTrue(host.tap(AppHost.tabs(main.findViewById(R.id.tabs)).get(3)));
        host.run(SECOND, STEP);

        // ResLibraryFragment (Kotlin) binds its TabLayout and pager; the second tab is 说文解字.
        ResLibraryFragment res = (ResLibraryFragment) main.getFragments().get(3);
        // tabLayout and viewPager are the bound fields; an unbound field would fail here before
        // any tap.
        assertTrue(host.click(res.tabLayout.getTabAt(1).view));
        host.run(SECOND, STEP);
        // The pager follows the tab: item 1 for the tab at index 1.
        assertEquals(1, res.viewPager.getCurrentItem());
        // VideoTypeFragment (Kotlin) binds its lists and refresh layout and asks for the first category.
        assertNotNull(server.lastRequest("article/getVideoType"));
        assertEquals("1", server.lastRequest("article/listVideo").query.get("type"));
    }

    @Test
    public void theSchoolLoginButtonSendsTheTypedAccountAndShowsTheServersAnswer() throws Exception {
        // code 1 marks a refused login; its msg is the text the toast must show.
        BackendStub server = serve("account/loginPassword", "{\"code\":1,\"msg\":\"账号或密码错误\"}");
        host.launch();
        // negtive is the id as the layout spells it; the prompt may take up to ten seconds to come
        // up after launch.
        host.await(() -> host.click("negtive"), Duration.ofSeconds(10));
        host.run(SECOND, STEP);
        // Started directly so only the screen's own bindings are exercised.
        host.activity.startActivity(new Intent(host.activity, SchoolActivity.class));
        host.run(SECOND, STEP);

        assertTrue(host.type("school_et", "xiaoxue01"));
        assertTrue(host.type("code_et", "123456"));
        assertTrue(host.click("login_btn"));
        host.run(SECOND, STEP);

        // The credentials travel as form fields, not as query parameters.
        assertEquals("xiaoxue01", server.lastRequest("account/loginPassword").form.get("account"));
        assertEquals("123456", server.lastRequest("account/loginPassword").form.get("password"));
        assertEquals("账号或密码错误", AppHost.toast());
    }
}
