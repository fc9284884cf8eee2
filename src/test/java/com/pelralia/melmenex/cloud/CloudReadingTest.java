/*
 * Runs the app against the stub backend plus an MQTT broker the stub starts, with a second client
 * in a teacher's role that hears every report the app publishes on the p2p topics and can publish
 * room messages. serve has to run before login so the app's signature request and connection find
 * the broker. Reports arrive on the broker client's thread, hence the thread-safe list, and tests
 * poll it with host.await. Room messages are wrapped as type y with a data object whose inner type
 * (y1, y2, y4 here) selects what the app shows. The last test instead drives the old Read tab's
 * sign-up banner and its fill-in form.
 */
package com.pelralia.melmenex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.fastjson.JSONObject;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.CloudReadContactTeacherActivity;
import com.pelralia.melmenex.activity.CloudReadFillInfoActivity;
import com.pelralia.melmenex.dialog.cloud.CloudReadSignUpDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendStub;

/** The cloud reading room: the app's MQTT session on the loopback broker, its messages and reports. */
@RunWith(AppRunner.class)
public class CloudReadingTest {
    /**
     * Default answers for this package, including those of the mqtt paths.
     */
    private static final Path DATA = Paths.get("src/test/resources/cloud");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();
    /** What reached the broker's p2p topics: "topic payload". */
    private final List<String> reports = new CopyOnWriteArrayList<>();
    /**
     * Connected in serve; null in a test that builds its backend without it, which closeTeacher
     * allows for.
     */
    private MqttClient teacher;
    /**
     * A field because serve, publish and the tests all read it.
     */
    private BackendStub server;

    /** The backend and its broker, with a teacher's client listening on the app's report topics. */
    private void serve() throws Exception {
        server = AppHost.serve(folder.getRoot().toPath(), DATA);
        // The broker's port, taken into the teacher's WebSocket URL.
        int port = server.startMqttBroker();
        // Client id teacher with in-memory persistence, so no session state is written to disk.
        teacher = new MqttClient("ws://127.0.0.1:" + port + "/mqtt", "teacher", new MemoryPersistence());
        teacher.connect();
        // The # wildcard covers every per-user p2p topic, server-10001 and web-10001 among them;
        // each arrival is kept as topic, a space and the UTF-8 payload so tests can match exact
        // strings.
        teacher.subscribe("lorrarex_cn_read/p2p/#", (topic, message) ->
                reports.add(topic + " " + new String(message.getPayload(), StandardCharsets.UTF_8)));
    }

    /**
     * A teacher's message to the room. Retained: the app's client, whose keep-alive pings run on
     * the app's clock, may be between a dropped connection and its automatic reconnect.
     */
    private void publish(String data) throws Exception {
        // QoS 1, retained; the payload is wrapped in the room's type y envelope, so
        // publish("{...}") sends {"type":"y","data":{...}}.
        teacher.publish("lorrarex_cn_read", ("{\"type\":\"y\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8), 1, true);
    }

    /** The Home key: every activity on screen is paused and stopped. */
    private static void pressHome() {
        // Only activities now resumed are affected, paused then stopped in the order the system
        // uses.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
    }

    @After
    public void closeTeacher() throws Exception {
        // serve may not have run, or the link may have dropped; a Paho client that is not
        // connected throws on disconnect.
        if (teacher != null && teacher.isConnected()) {
            teacher.disconnect();
        }
    }

    @Test
    public void theAppConnectsWithItsSignatureAndReportsOnlineAndOffline() throws Exception {
        serve();
        host.logIn("13800000000");
        // The exact payload expected when the app comes online, with state 3; the offline one
        // below carries state 5.
        String online = "{\"type\":\"y\",\"data\":{\"userId\":\"10001\",\"state\":\"3\",\"type\":\"y3\"}}";
        // Both the server- and web- topics of user 10001 must carry that same payload, in either
        // order.
        assertTrue(reports.toString(), host.await(() -> reports.contains("lorrarex_cn_read/p2p/server-10001 " + online)
                && reports.contains("lorrarex_cn_read/p2p/web-10001 " + online), Duration.ofSeconds(10)));
        assertEquals("10001", server.lastRequest("mqtt/getSignature").query.get("userId"));
        // The Read tab's notice shows the booked users' avatars overlapping in a row, the user picture for one with no head image.
        androidx.recyclerview.widget.RecyclerView avatars = host.activity.findViewById(R.id.rvCloudUsers);
        // Three avatars are expected from the default notice data, all laid out on screen.
        assertTrue(host.await(() -> AppHost.seen(avatars) && avatars.getChildCount() == 3, Duration.ofSeconds(3)));
        // Each avatar after the first has the same top and a left edge strictly inside its
        // predecessor's span, which is what overlapping in a row means here.
        for (int i = 1; i < 3; i++) {
            View avatar = avatars.getChildAt(i);
            View before = avatars.getChildAt(i - 1);
            assertTrue(AppHost.seen(avatar));
            assertTrue(avatar.getTop() == before.getTop() && avatar.getLeft() > before.getLeft() && avatar.getLeft() < before.getRight());
        }
        // The second avatar is the one whose user has no head image.
        View none = avatars.getChildAt(1).findViewById(R.id.ivAvatar);
        // Coil loads asynchronously, so the wait lasts until the image view holds a successful
        // result.
        assertTrue(host.await(() -> coil.util.CoilUtils.result(none) instanceof coil.request.SuccessResult, Duration.ofSeconds(3)));
        // The request's data is the drawable resource id, so the fallback picture was loaded and
        // not a URL.
        assertEquals(R.drawable.user, coil.util.CoilUtils.result(none).getRequest().getData());
        assertNotNull(server.lastRequest("mqtt/startConnect"));

        // Pausing and stopping alone, with nothing destroyed, is what this test expects to bring
        // the offline report.
        pressHome();
        String offline = "{\"type\":\"y\",\"data\":{\"userId\":\"10001\",\"state\":\"5\",\"type\":\"y3\"}}";
        assertTrue(reports.toString(), host.await(() -> reports.contains("lorrarex_cn_read/p2p/server-10001 " + offline), Duration.ofSeconds(5)));
    }

    @Test
    public void theTeachersMessagesShowOnTheMainScreen() throws Exception {
        serve();
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // The first report shows the app's client is connected before the teacher publishes.
        host.await(() -> !reports.isEmpty(), Duration.ofSeconds(10));

        // y4 with yState 已开始 is expected to bring up the room's top layout; liUrl points at the
        // stub.
        publish("{\"userId\":\"10001\",\"yState\":\"已开始\",\"liUrl\":\"" + server.baseUrl() + "room\",\"type\":\"y4\"}");
        assertTrue(host.await(() -> AppHost.seen(host.activity.findViewById(R.id.cloud_top_layout)), Duration.ofSeconds(5)));

        // y2 carries a gift, whose view is closed below through ivGifClose.
        publish("{\"userId\":\"10001\",\"id\":\"7\",\"name\":\"小红花\",\"desc\":\"读得真好\",\"imgUrl\":\"" + server.baseUrl()
                + "files/gift.png\",\"crSoanId\":\"3\",\"type\":\"y2\"}");
        // Clicking inside await retries until the gift view is there, then closes it so it does
        // not cover the next message's view.
        assertTrue(host.await(() -> host.click("ivGifClose"), Duration.ofSeconds(5)));

        // y1 carries the teacher's name, avatar and a sound file, all served by the stub.
        publish("{\"userId\":\"10001\",\"teacherId\":\"5\",\"teacherAvatar\":\"" + server.baseUrl() + "files/gift.png\","
                + "\"teacherName\":\"王老师\",\"sound\":\"" + server.baseUrl() + "files/hello.mp3\",\"type\":\"y1\"}");
        assertTrue(host.await(() -> host.texts().contains("王老师"), Duration.ofSeconds(5)));
        assertTrue(host.click("close"));

        // The same y4 with yState 强制进入 is expected to open the room's web screen, checked by
        // simple class name.
        publish("{\"userId\":\"10001\",\"yState\":\"强制进入\",\"liUrl\":\"" + server.baseUrl() + "room\",\"type\":\"y4\"}");
        assertTrue(host.await(() -> host.activity.getClass().getSimpleName().equals("XhsWebActivity"), Duration.ofSeconds(5)));
    }

    /** The fill-in form, which a screen the main screen starts late may cover in the host. */
    private android.app.Activity form;

    /**
     * Taps a view of the form itself: the main screen's pop-ups may go on showing behind it, and
     * the host follows the latest dialog and screen.
     */
    private void tapOnForm(int id) throws Exception {
        assertTrue(host.click(form.findViewById(id)));
        // 300 ms of clock in 100 ms steps, enough for a sheet or toast to come up before the next
        // check.
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
    }

    /** Picks the option with this text in the answer button's bottom sheet. */
    private void choose(int button, String option) throws Exception {
        tapOnForm(button);
        // Every dialog ever shown is scanned; only those still showing and holding the options
        // list are searched, so earlier closed sheets are skipped.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            ListView options = shown.isShowing() ? shown.findViewById(R.id.listViewOptions) : null;
            // A null list ends the loop at once for dialogs without options.
            for (int i = 0; options != null && i < options.getCount(); i++) {
                if (option.equals(options.getItemAtPosition(i))) {
                    // The list's children cover only the visible rows, so the position is offset
                    // by the first visible one.
                    View row = options.getChildAt(i - options.getFirstVisiblePosition());
                    assertTrue(AppHost.seen(row));
                    // performItemClick runs the list's item click listener as a tap on the row
                    // would.
                    options.performItemClick(row, i, i);
                }
            }
        }
        host.run(Duration.ofMillis(300), Duration.ofMillis(100));
    }

    @Test
    public void theOldReadTabsCloudBannerSignsUpAndOpensTheTeachersCode() throws Exception {
        // newUi "0" selects the old Read tab, where the banner lives; ${baseUrl} in the answers is
        // taken to be the stub's address, which the extra check at the end relies on.
        server = AppHost.serve(folder.getRoot().toPath(), DATA,
                "getUserAppConfig", "{\"code\":0,\"msg\":\"success\",\"data\":{\"newUi\":\"0\",\"print\":\"0\"}}",
                "yydActivity/getYydActivityInfo", "{\"code\":0,\"msg\":\"success\",\"data\":{\"bannerId\":3,"
                        + "\"bannerImage\":\"${baseUrl}files/gift.png\",\"qrCodeImage\":\"${baseUrl}files/gift.png\"}}",
                "yydActivity/insertYydActiveSubmitRecord", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Retried until the banner has loaded and takes the tap.
        assertTrue(host.await(() -> host.click("ivYydBanner"), Duration.ofSeconds(5)));
        host.run(Duration.ofMillis(500), Duration.ofMillis(100));
        // host.title() is the message if the dialog turns out to be something else.
        assertTrue(host.title(), host.dialog instanceof CloudReadSignUpDialog);
        assertTrue(host.click("btn_sign_up"));
        assertTrue(host.await(() -> host.activity instanceof CloudReadFillInfoActivity, Duration.ofSeconds(3)));
        // Held before anything else can come over it, so tapOnForm still reaches the form.
        form = host.activity;

        // Confirming with an answer missing is refused in the screen's own words.
        tapOnForm(R.id.btnConfirm);
        assertEquals("您有信息尚未填写", AppHost.toast());
        // Options are chosen by their shown text; the request below records hasParticipated 1 and
        // relationship 2 for these two choices.
        choose(R.id.btnAnswer1, "否");
        choose(R.id.btnAnswer2, "妈妈");
        tapOnForm(R.id.btnConfirm);
        assertTrue(host.await(() -> host.activity instanceof CloudReadContactTeacherActivity, Duration.ofSeconds(5)));
        // The record goes as a JSON body, parsed here to check each field.
        JSONObject sent = JSONObject.parseObject(server.lastRequest("yydActivity/insertYydActiveSubmitRecord").body);
        // 3 is the bannerId from the activity info answer above.
        assertEquals(3, sent.getIntValue("bannerId"));
        assertEquals(1, sent.getIntValue("hasParticipated"));
        assertEquals(2, sent.getIntValue("relationship"));
        // The QR image URL reaches the contact screen as an intent extra.
        assertTrue(host.activity.getIntent().getStringExtra("qrCodeImage").endsWith("files/gift.png"));
    }
}
