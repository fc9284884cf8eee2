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

import org.junit.After;
import org.junit.Before;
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

    private String vm;

    /**
     * As on a device, Retrofit hands the app's callbacks to the main thread: it looks for the
     * Android runtime by this name (the host's JVM has another).
     */
    @Before
    public void onTheAndroidRuntime() {
        vm = System.setProperty("java.vm.name", "Dalvik");
    }

    @After
    public void back() {
        System.setProperty("java.vm.name", vm);
    }

    private BackendStub serve(String... answers) throws IOException {
        return AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/bk"), answers);
    }

    /** The tab views of the main screen's tab bar, in order. */
    private static List<View> tabs(View view, List<View> out) {
        if (view instanceof QMUITabView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void theOldResourceTabsSecondTabOpensTheVideoPage() throws Exception {
        BackendStub server = serve("getUserAppConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"newUi\":\"0\",\"print\":\"0\"}}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        QDMainActivity main = (QDMainActivity) host.activity;
        host.tap(tabs(main.findViewById(R.id.tabs), new ArrayList<>()).get(3));
        host.run(SECOND, STEP);

        // ResLibraryFragment (Kotlin) binds its TabLayout and pager; the second tab is 说文解字.
        ResLibraryFragment res = (ResLibraryFragment) main.getFragments().get(3);
        res.tabLayout.getTabAt(1).view.performClick();
        host.run(SECOND, STEP);
        assertEquals(1, res.viewPager.getCurrentItem());
        // VideoTypeFragment (Kotlin) binds its lists and refresh layout and asks for the first category.
        assertNotNull(server.lastRequest("article/getVideoType"));
        assertEquals("1", server.lastRequest("article/listVideo").query.get("type"));
    }

    @Test
    public void theSchoolLoginButtonSendsTheTypedAccountAndShowsTheServersAnswer() throws Exception {
        BackendStub server = serve("account/loginPassword", "{\"code\":1,\"msg\":\"账号或密码错误\"}");
        host.launch();
        host.await(() -> host.click("negtive"), Duration.ofSeconds(10));
        host.run(SECOND, STEP);
        host.activity.startActivity(new Intent(host.activity, SchoolActivity.class));
        host.run(SECOND, STEP);

        host.type("school_et", "xiaoxue01");
        host.type("code_et", "123456");
        host.click("login_btn");
        host.run(SECOND, STEP);

        assertEquals("xiaoxue01", server.lastRequest("account/loginPassword").query.get("account"));
        assertEquals("123456", server.lastRequest("account/loginPassword").query.get("password"));
        assertEquals("账号或密码错误", AppHost.toast());
    }
}
