/*
 * Drives a fresh install through two starts and checks which screen shows at each step. On the
 * first start the splash gives way to the launcher, which shows the consent dialog with the
 * privacy policy text. Tapping "negtive" leads to the phone login, and SPManager then reports
 * consent as given. After finishAffinity closes the task, a second launch shows the splash with a
 * seconds countdown before the launcher takes over, so consent is asked only on the first start.
 */
package com.pelralia.melmenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.drarolix.common.sp.SPManager;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.dialog.PrivateDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class StartPathTest {
    /**
     * Step passed to every host.run call along with the total time to run.
     */
    private static final Duration STEP = Duration.ofMillis(100);

    @Test
    public void firstStartAsksForConsentThenOpensPhoneLoginAndTheNextStartCountsDown() throws Exception {
        AppHost.server(AppHost.shippedData());
        AppHost host = new AppHost();
        assertTrue(RuntimeEnvironment.getApplication() instanceof QDApplication);

        assertTrue(host.launch() instanceof SplashActivity);
        host.run(Duration.ofSeconds(2), STEP);
        assertTrue(host.activity instanceof LauncherActivity);
        host.run(Duration.ofSeconds(2), STEP);
        assertTrue(host.dialog instanceof PrivateDialog);
        assertTrue(host.texts().contains("《隐私政策》"));

        // The view name is used as it stands; this tap is what opens the phone login and makes
        // SPManager.isPrivate true below.
        assertTrue(host.click("negtive"));
        host.run(Duration.ofSeconds(2), STEP);
        assertEquals(NewLoginPhoneActivity.class, host.activity.getClass());
        assertTrue(SPManager.isPrivate(host.activity));

        // Opened again after consent: the splash ad counts down, then the launcher takes over.
        host.activity.finishAffinity();
        host.launch();
        host.run(Duration.ofSeconds(2), STEP);
        assertEquals(SplashActivity.class, host.activity.getClass());
        // Matches one digit from 1 to 4 followed by "s", such as "3s"; the texts list is the
        // failure message, so a miss shows what was on screen.
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.matches("[1-4]s")));
        host.run(Duration.ofSeconds(5), STEP);
        assertEquals(LauncherActivity.class, host.activity.getClass());
    }
}
