/*
 * Drives the app end to end under Robolectric against a stubbed backend: the picture-book
 * recorder, the works lists, medals, the growth pages and the decorations. Every test first calls
 * logIn, directly or through openMine, which sets the shared server and host that all the other
 * helpers use. Tests reach screens by clicking views by their id names and move time forward with
 * host.run. They then check the requests the stub recorded and the texts shown, and save
 * screenshots along the way. host.activity is the screen that clicks and lookups act on, so tests
 * set it back to an earlier screen after leaving one.
 */
package com.pelralia.melmenex.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.BabyGrowActivity;
import com.pelralia.melmenex.activity.DecorateDetailActivity;
import com.pelralia.melmenex.activity.DecorateFinishActivity;
import com.pelralia.melmenex.activity.DecoratesActivity;
import com.pelralia.melmenex.activity.HonoraryTitleActivity;
import com.pelralia.melmenex.activity.MedalListActivity;
import com.pelralia.melmenex.activity.MedalMainActivity;
import com.pelralia.melmenex.activity.MyAwardActivity;
import com.pelralia.melmenex.activity.RecordActivity;
import com.pelralia.melmenex.activity.RecordListActivity;
import com.pelralia.melmenex.activity.RecordReportActivity;
import com.pelralia.melmenex.activity.RecordsActivity;
import com.pelralia.melmenex.activity.RuleActivity;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import stubs.server.BackendStub;

/**
 * Recording a picture book and the works, medals, growth pages and decorations, from the app's
 * start with a logged-in user (the data in src/test/resources/record).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {
    /**
     * The step passed to every host.run call here, the slice by which the app's clock is run
     * forward.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /**
     * Test data handed to AppHost.serve; the reload test copies a file from here into the
     * temporary folder's same path, which is how it changes an answer between two requests.
     */
    private static final Path DATA = Paths.get("src/test/resources/record");

    /**
     * A fresh folder for each test; its root is the first argument to AppHost.serve.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null until logIn runs; later steps reassign its activity field when they go back to an
     * earlier screen.
     */
    private AppHost host;
    private BackendStub server;

    /** Logs in from the app's start and accepts the main screen's protocol dialog. */
    private void logIn(String... pairs) throws Exception {
        // The varargs alternate a request path and the answer body for that path, as the tests'
        // calls show; with none given, only the data folders are used.
        server = AppHost.serve(folder.getRoot().toPath(), DATA, pairs);
        host = new AppHost();
        host.logIn("13800000000");
        // The lambda returns the click's result, so the click is retried until it succeeds or 3 s
        // pass; the outcome isn't asserted, so a dialog that never shows doesn't fail here.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
    }

    /** Logs in and opens the Mine tab (index 4). */
    private void openMine(String... pairs) throws Exception {
        logIn(pairs);
        // The fifth tab; tap must report success.
        assertTrue(host.tap(AppHost.tabs(host.activity.findViewById(R.id.tabs)).get(4)));
        // The user/getInfo request marks the tab as loaded; the half second after it lets the
        // answer render.
        host.await(() -> server.lastRequest("user/getInfo") != null, Duration.ofSeconds(3));
        host.run(Duration.ofMillis(500), STEP);
    }

    /** Runs the app's clock until this screen is on top (at most 3 s), then a second more. */
    private boolean on(Class<? extends Activity> screen) throws Exception {
        // The extra second always runs, even when the wait timed out, so the screen's own loading
        // settles before the caller asserts on the returned flag.
        boolean shown = host.await(() -> screen.isInstance(host.activity), Duration.ofSeconds(3));
        host.run(Duration.ofSeconds(1), STEP);
        return shown;
    }

    /** Runs the app's clock until the top window shows this text (at most 3 s), which it must. */
    private void see(String text) throws Exception {
        // The wait's result is ignored; the assertion that follows gives a failure message listing
        // every text on screen.
        host.await(() -> host.texts().contains(text), Duration.ofSeconds(3));
        assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
    }

    /**
     * Counts every recorded request whose path matches exactly; the paging loop compares two
     * counts to see that a new request was made.
     */
    private int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private void shot(String name) throws Exception {
        host.png(Paths.get("target/shots/record/" + name + ".png"));
    }

    /**
     * Depth-first and pre-order: the root is tested before its children, and children are visited
     * in index order, so the first match is the topmost one in layout order. A view that isn't a
     * ViewGroup ends the recursion.
     */
    private static List<View> find(View root, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (match.test(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return out;
    }

    /**
     * The characters a person reads in the word grid: each cell's character that is seen and
     * whole (its view as high as its text needs, and not cut by the cell or the page's edges).
     */
    public static List<String> characters(View grid) {
        List<String> out = new ArrayList<>();
        for (View tv : find(grid, v -> v.getId() == R.id.tv && AppHost.seen(v))) {
            android.widget.TextView text = (android.widget.TextView) tv;
            android.graphics.Rect shown = new android.graphics.Rect();
            // Four checks must all hold: the text is non-empty; some part of the view is on
            // screen; the visible rectangle is the view's full size, so nothing is clipped; and
            // the view is at least as tall as its laid-out text plus top and bottom padding. For
            // example, text needing 36 px with 2 px padding on each side passes in a 40 px view
            // but fails in a 39 px one.
            if (text.length() > 0 && tv.getGlobalVisibleRect(shown) && shown.height() == tv.getHeight() && shown.width() == tv.getWidth()
                    && tv.getHeight() >= text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom()) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** Taps the row of a list view as a person does. */
    private static void tapRow(AdapterView<?> list, int position) {
        // getChildAt counts only the laid-out children, so the adapter position is shifted by the
        // first visible position: position 3 with position 1 first on screen is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position, AppHost.seen(row));
        // Calls the list's item-click listener with the row, its position and the adapter's id for
        // it, as a real tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Taps the view with this id in the position-th row of the recycler view. */
    private void tapInRow(RecyclerView list, int position, int id) {
        // Returns null when the row isn't laid out; the assertion turns that into a failure that
        // names the position.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        assertTrue(host.click(row.itemView.findViewById(id)));
    }

    /**
     * The device's microphone: a 440 Hz tone at the sample rate asked for, delivered as fast as
     * a microphone delivers it.
     */
    private static void microphone() {
        // Replaces the source that Robolectric's shadow AudioRecord reads from, so recording in
        // the app gets this tone instead of silence.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // Blocks in real time for as long as the samples would take at 16000 per
                    // second: 1600 samples sleep 100 ms. Any read sleeps at least 1 ms.
                    Thread.sleep(Math.max(1, size * 1000L / 16000));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that sleep cleared, so the reading thread can
                    // still see it.
                    Thread.currentThread().interrupt();
                }
                // The sample counter lives on across reads, so each buffer continues the wave
                // where the last one ended. At 16000 samples per second one 440 Hz cycle spans
                // about 36.4 samples, and the peak of 8000 stays well inside the short range.
                for (int i = 0; i < size; i++, sample++) {
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000));
                }
                // Reports the whole request as filled, on every read.
                return size;
            }
        });
    }

    /** Records the current page for a little while, then taps "next". */
    private void recordPage() throws Exception {
        assertTrue(host.click("btn_record"));
        // The wave view turning visible is taken as the sign that recording has begun.
        host.await(() -> host.activity.findViewById(R.id.view_wave).getVisibility() == View.VISIBLE, Duration.ofSeconds(2));
        // A real sleep, not clock time: the audio reads block in real time, so this lets roughly
        // 300 ms of tone reach the recorder.
        Thread.sleep(300);
        host.run(Duration.ofMillis(300), STEP);
        assertTrue(host.click("btn_next"));
        host.run(Duration.ofMillis(500), STEP);
    }

    @Test
    public void recordAPictureBookUploadsEveryPageAndOpensTheReport() throws Exception {
        // The shipped login answer (./start.sh's data), whose age the report reads.
        logIn("account/phoneLogin", new String(java.nio.file.Files.readAllBytes(AppHost.shippedData().resolve("account/phoneLogin.json")), "UTF-8"),
                "badge/checkSoundBadge", "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":7,\"describe\":\"录完第一本绘本\",\"sort\":1,\"typeId\":1}}",
                "badge/wearBadge", "{\"code\":0,\"msg\":\"success\",\"data\":[]}");
        // Installed before the recording screen opens, so its first read already gets the tone.
        microphone();
        // Grants the permissions through the shadow application up front, before the recording
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the story page's fourth step opens it.
        Activity main = host.activity;
        // The same intent is started again later to reopen the book.
        Intent book = new Intent(main, RecordActivity.class)
                .putExtra("storyId", 11).putExtra("title", "小猫钓鱼").putExtra("reportId", 11)
                .putExtra("needSetFlag", false).putExtra("newType", "闯关").putExtra("tempType", "")
                .putExtra("markType", "故事");
        main.startActivity(book);
        assertTrue(on(RecordActivity.class));
        // A user who is not a member gets one free go, offered before the book loads.
        assertTrue(String.valueOf(host.dialog), host.dialog instanceof com.pelralia.melmenex.dialog.OneChanceAlertDialog);
        // Accepting the free go is what starts the request for the book's content.
        assertTrue(host.click("get_class_btn"));
        host.await(() -> server.lastRequest("article/recordArticle") != null, Duration.ofSeconds(2));
        host.run(Duration.ofSeconds(1), STEP);
        // The requested id is the storyId extra.
        assertEquals("11", server.lastRequest("article/recordArticle").query.get("id"));
        see("小猫钓鱼");
        assertTrue(host.texts().contains("7岁"));
        shot("record-intro");

        // A page may not be left before it is recorded: "next" shows once recording starts.
        assertFalse(host.click("btn_next"));

        // The first recordPage records the intro page.
        see("录音");
        recordPage();
        see("猫");
        // Three grid cells pass the visibility checks in characters.
        assertEquals(List.of("猫", "妈", "妈"), characters(host.activity.findViewById(R.id.gv_word)));
        shot("record-page1");
        // Leaving with pages recorded asks whether to keep them; kept, the book opens again with
        // an offer to go on where it was left.
        assertTrue(host.click("btn_back"));
        see("保留");
        shot("record-save-remind");
        // Keeps the recorded pages; the recording screen then goes away, so lookups must switch
        // back to the main screen.
        assertTrue(host.click("tv_confirm"));
        host.run(Duration.ofMillis(500), STEP);
        // Points lookups back at the main screen before starting the book from it again.
        host.activity = main;
        main.startActivity(book);
        assertTrue(on(RecordActivity.class));
        see("继续录制");
        shot("record-recover-remind");
        assertTrue(host.click("tv_confirm"));
        // Retried because the button only becomes clickable once the resumed book has loaded.
        assertTrue(host.await(() -> host.click("btn_next"), Duration.ofSeconds(3)));
        see("猫");
        recordPage();
        // On the last page "next" (finish) shows at once, and answers with a tip while the page
        // has no recording.
        assertTrue(host.click("btn_next"));
        host.run(Duration.ofMillis(500), STEP);
        see("这一页还没有录制呢，不能跳转下一页哟～");
        // Closing the tip lets the next clicks reach the screen behind it.
        host.dialog.dismiss();
        host.run(Duration.ofMillis(200), STEP);
        recordPage();
        // The last page leads to the preview, paged through to its end, where saving uploads
        // all pages in one multipart request.
        host.run(Duration.ofSeconds(1), STEP);
        shot("record-preview");
        // At most three "next" taps through the preview, stopping as soon as the save button is on
        // screen.
        for (int i = 0; i < 3 && !AppHost.seen(host.activity.findViewById(R.id.btn_save)); i++) {
            assertTrue(host.click("btn_next_preview"));
            host.run(Duration.ofMillis(300), STEP);
        }
        assertTrue(host.click("btn_save"));
        host.await(() -> server.lastRequest("soundRecord/appuploadVoice") != null, Duration.ofSeconds(3));
        BackendStub.Recorded upload = server.lastRequest("soundRecord/appuploadVoice");
        assertEquals("POST", upload.method);
        assertEquals("wav", upload.query.get("format"));
        assertEquals("11", upload.query.get("articleId"));
        assertEquals("11-2.wav", upload.parts.get("file"));
        // Splitting on the marker gives one piece more than there are matches, so "a filename= b
        // filename= c filename= d" gives four pieces and three parts. RIFF is the header that
        // starts a WAV file's data.
        assertEquals(3, upload.body.split("filename=").length - 1);
        assertTrue(upload.body.contains("RIFF"));
        assertTrue(on(RecordReportActivity.class));
        host.await(() -> server.lastRequest("soundRecord/listV2") != null, Duration.ofSeconds(2));
        // The report asks for its list with this record id.
        assertEquals("55", server.lastRequest("soundRecord/listV2").query.get("soundRecordId"));
        host.run(Duration.ofSeconds(1), STEP);
        see("龟兔赛跑");
        shot("record-report");
        // The medal the recording earned (badge/checkSoundBadge), worn from its pop-up.
        see("录完第一本绘本");
        host.run(Duration.ofSeconds(1), STEP);
        shot("record-medal");
        assertTrue(host.click("ivWear"));
        host.await(() -> server.lastRequest("badge/wearBadge") != null, Duration.ofSeconds(2));
        // The body is the list of medal ids to wear; 7 is the id in the checkSoundBadge answer
        // given to logIn.
        assertEquals("[7]", server.lastRequest("badge/wearBadge").body);
    }

    @Test
    public void decliningToGoOnStartsTheBookAgainWithNoPageRecorded() throws Exception {
        // No badge answers are overridden here; this test never reaches the upload.
        logIn("account/phoneLogin", new String(java.nio.file.Files.readAllBytes(AppHost.shippedData().resolve("account/phoneLogin.json")), "UTF-8"));
        microphone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = host.activity;
        Intent book = new Intent(main, RecordActivity.class)
                .putExtra("storyId", 11).putExtra("title", "小猫钓鱼").putExtra("reportId", 11)
                .putExtra("needSetFlag", false).putExtra("newType", "闯关").putExtra("tempType", "")
                .putExtra("markType", "故事");
        main.startActivity(book);
        assertTrue(on(RecordActivity.class));
        assertTrue(host.click("get_class_btn"));
        host.await(() -> server.lastRequest("article/recordArticle") != null, Duration.ofSeconds(2));
        host.run(Duration.ofSeconds(1), STEP);
        // The intro and the first page are recorded, then kept on leaving.
        see("录音");
        recordPage();
        see("猫");
        recordPage();
        assertTrue(host.click("btn_back"));
        see("保留");
        assertTrue(host.click("tv_confirm"));
        host.run(Duration.ofMillis(500), STEP);
        host.activity = main;
        main.startActivity(book);
        assertTrue(on(RecordActivity.class));
        // The dialog offers to start again from the first page.
        see("重新录制");
        // Declines going on, so the kept recording is dropped.
        assertTrue(host.click("tvCancel"));
        host.run(Duration.ofSeconds(1), STEP);
        // Starting again, the first page has no recording any more: it may not be left.
        see("录音");
        recordPage();
        see("猫");
        // The click fails because "next" isn't shown for a page with no recording.
        assertFalse(host.click("btn_next"));
    }

    @Test
    public void myWorksPlayAWorkThenDeleteOne() throws Exception {
        // No overrides: every answer comes from the data folders.
        openMine();
        assertTrue(host.click("tv_my_work"));
        assertTrue(on(RecordsActivity.class));
        host.await(() -> host.texts().contains("小猫钓鱼"), Duration.ofSeconds(3));
        see("小猫钓鱼");
        assertTrue(host.texts().contains("龟兔赛跑"));
        shot("my-works");
        RecordsActivity works = (RecordsActivity) host.activity;
        RecyclerView list = works.findViewById(R.id.lv_records);

        // A work plays from its own page.
        assertTrue(host.click(list.findViewHolderForAdapterPosition(1).itemView));
        assertTrue(on(RecordActivity.class));
        assertEquals("21", server.lastRequest("soundRecord/getSoundRecordDetail").query.get("id"));
        // Matched by prefix because the shown text goes on after the date.
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.startsWith("录制于：2026-12-01")));
        assertTrue(host.texts().contains("总识字量：320个    累计阅读：1500"));
        shot("work-play");

        // Sharing a work: the sheet with the server's share data; no WeChat on this device, the
        // link copied instead; WeChat's answer to a share (through WXEntryActivity) is reported.
        host.activity = works;
        tapInRow(list, 1, R.id.iv_item_record_share);
        host.await(() -> server.lastRequest("userReadStatus/forSoundShare/v2") != null, Duration.ofSeconds(2));
        assertEquals("21", server.lastRequest("userReadStatus/forSoundShare/v2").query.get("soundRecordId"));
        // host.top() is the topmost window, here the share sheet.
        assertTrue(host.await(() -> host.top().findViewById(R.id.btn_wechat) != null, Duration.ofSeconds(2)));
        host.run(Duration.ofMillis(500), STEP);
        shot("work-share");
        assertTrue(host.click("btn_wechat"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("您还未安装微信客户端", AppHost.toast());
        // The sheet is opened a second time, this time to copy the link.
        tapInRow(list, 1, R.id.iv_item_record_share);
        assertTrue(host.await(() -> host.top().findViewById(R.id.group_link) != null, Duration.ofSeconds(2)));
        assertTrue(host.click("group_link"));
        host.run(Duration.ofMillis(300), STEP);
        // Reads the first item of the clipboard's primary clip.
        String link = ((android.content.ClipboardManager) works.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("id=21&userId=10001"));
        // An errCode of 0 marks the share as successful; the response is delivered through the
        // app's entry activity.
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        resp.errCode = 0;
        host.weChatAnswers("com.pelralia.melmenex.wxapi.WXEntryActivity", resp);
        host.run(Duration.ofMillis(300), STEP);
        // Lookups return to the works list, which shows the result toast.
        host.activity = works;
        host.await(() -> server.lastRequest("soundRecord/share") != null, Duration.ofSeconds(2));
        assertEquals("分享成功！", AppHost.toast());

        // Editing, then tapping a work asks before deleting it.
        assertTrue(host.click("btn_edit"));
        host.run(Duration.ofMillis(300), STEP);
        // In edit mode a tap on the third row, work 22, asks before deleting.
        assertTrue(host.click(list.findViewHolderForAdapterPosition(2).itemView));
        host.run(Duration.ofMillis(500), STEP);
        see("确定要删除你的作品吗？");
        // This button is the one that goes on with the delete, as the delete request that follows
        // shows.
        assertTrue(host.click("negtive"));
        host.await(() -> server.lastRequest("soundRecord/delete") != null, Duration.ofSeconds(2));
        assertEquals("22", server.lastRequest("soundRecord/delete").query.get("id"));
    }

    @Test
    public void myWorksOnAServerErrorOfferAReloadThatLoadsThem() throws Exception {
        // The first list request fails with code 500.
        openMine("soundRecord/listV2", "{\"code\":500,\"msg\":\"服务繁忙\",\"data\":null}");
        assertTrue(host.click("tv_my_work"));
        assertTrue(on(RecordsActivity.class));
        host.await(() -> "网络错误，加载失败".equals(AppHost.toast()), Duration.ofSeconds(3));
        assertEquals("网络错误，加载失败", AppHost.toast());
        // item_layout is the error view holding the reload button.
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.item_layout).getVisibility());
        shot("my-works-error");

        // REPLACE_EXISTING keeps the copy from throwing when the file is already there; later list
        // requests get the real list.
        java.nio.file.Files.copy(DATA.resolve("soundRecord/listV2.json"), folder.getRoot().toPath().resolve("soundRecord/listV2.json"),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A request count taken before the reload, so the reload has to make at least one new
        // request.
        int before = server.requests().size();
        assertTrue(host.click("refresh_image"));
        host.await(() -> host.texts().contains("小猫钓鱼"), Duration.ofSeconds(2));
        assertTrue(server.requests().size() > before);
        // The error view is hidden again once the list loads.
        assertEquals(View.INVISIBLE, host.activity.findViewById(R.id.item_layout).getVisibility());
    }

    @Test
    public void theWorksOfAnArticleOpenOneToPlay() throws Exception {
        // No Mine tab is needed: the works screen is started directly.
        logIn();
        // As the story page's works entry opens it.
        host.activity.startActivity(new Intent(host.activity, RecordListActivity.class).putExtra("articleId", 11));
        assertTrue(on(RecordListActivity.class));
        assertEquals("11", server.lastRequest("soundRecord/getByArticleId").query.get("articleId"));
        see("朵朵 6岁");
        shot("article-works");
        // The first ListView in pre-order is the works list.
        ListView list = find(host.activity.getWindow().getDecorView(), v -> v instanceof ListView).stream()
                .map(v -> (ListView) v).findFirst().get();
        tapRow(list, 1);
        assertTrue(on(RecordActivity.class));
        assertEquals("32", server.lastRequest("soundRecord/getSoundRecordDetail").query.get("id"));
        // The detail request also records where it was opened from.
        assertEquals("community_list_progress", server.lastRequest("soundRecord/getSoundRecordDetail").query.get("from"));
    }

    @Test
    public void medalWallWearsTheChosenMedals() throws Exception {
        // The wear answer is an empty success, for the final wear request.
        openMine("badge/wearBadge", "{\"code\":0,\"msg\":\"success\",\"data\":[]}");
        assertTrue(host.click("cl_earn_medal"));
        assertTrue(on(MedalMainActivity.class));
        assertNotNull(server.lastRequest("badge/getBadgeList"));
        see("共获得2枚勋章");
        assertTrue(host.texts().contains("阅读勋章"));
        shot("medal-main");

        // A medal's detail sheet asks for the medals to go for next.
        assertTrue(host.click(find(host.activity.findViewById(R.id.rvMedalList), v -> v.getId() == R.id.ivMedal && AppHost.seen(v)).get(0)));
        host.await(() -> server.lastRequest("badge/getBadgeRecommendations") != null, Duration.ofSeconds(2));
        assertEquals("1", server.lastRequest("badge/getBadgeRecommendations").query.get("badgeId"));
        host.run(Duration.ofSeconds(1), STEP);
        shot("medal-detail");
        // Gathers every seen text in the top screen's window, where the sheet's texts are
        // searched.
        List<String> sheet = new ArrayList<>();
        for (View text : find(host.activity.getWindow().getDecorView(), v -> v instanceof android.widget.TextView && AppHost.seen(v))) {
            sheet.add(((android.widget.TextView) text).getText().toString());
        }
        assertTrue(sheet.toString(), sheet.contains("再读2本就能解锁下一枚"));
        // Going back closes the sheet.
        host.activity.onBackPressed();
        host.run(Duration.ofMillis(500), STEP);

        assertTrue(host.click("tv_show_more"));
        assertTrue(on(MedalListActivity.class));
        see("您已佩戴[1]个勋章，还可佩戴[2]个");
        shot("medal-list");
        RecyclerView medals = host.activity.findViewById(R.id.rvMedalList);
        // The first btnAction tap starts choosing, the row tap adds the medal in the second row,
        // and the second btnAction tap sends the choice.
        assertTrue(host.click("btnAction"));
        host.run(Duration.ofMillis(300), STEP);
        tapInRow(medals, 1, R.id.ivMedal);
        host.run(Duration.ofMillis(300), STEP);
        assertTrue(host.click("btnAction"));
        host.await(() -> server.lastRequest("badge/wearBadge") != null, Duration.ofSeconds(2));
        // The body lists both ids: the medal worn before and the one added, which moves the count
        // from one worn to two.
        assertEquals("[1, 2]", server.lastRequest("badge/wearBadge").body);
        host.run(Duration.ofMillis(500), STEP);
        assertEquals("恭喜你佩戴成功~", AppHost.toast());
        see("您已佩戴[2]个勋章，还可佩戴[1]个");
    }

    @Test
    public void growthPageShowsProgressAndLeadsToTitlesCertificatesAndRules() throws Exception {
        openMine();
        assertTrue(host.click("iv_grow_curve"));
        assertTrue(on(BabyGrowActivity.class));
        assertNotNull(server.lastRequest("user/getUserProgress"));
        assertNotNull(server.lastRequest("readProgress/getGrowthRecord"));
        see("识字量超过85%同龄人");
        see("每天坚持阅读20分钟");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("识字量超过85%同龄人"));
        assertTrue(texts.contains("320"));
        assertTrue(texts.contains("1500"));
        // The forecast from the server's prediction, and the words of the holographic record.
        assertNotNull(server.lastRequest("user/getPredictionRecord"));
        shot("grow");
        assertTrue(host.click("ivTabHolographic"));
        host.await(() -> server.lastRequest("holographicData/getHolographicData") != null, Duration.ofSeconds(2));
        host.run(Duration.ofSeconds(1), STEP);
        RecyclerView words = host.activity.findViewById(R.id.rvHolo);
        // The holographic record's list holds two entries.
        assertEquals(2, words.getAdapter().getItemCount());
        shot("grow-holographic");

        assertTrue(host.click("iv_go_honorary"));
        assertTrue(on(HonoraryTitleActivity.class));
        see("LV3阅读小能手");
        assertTrue(host.texts().contains("完成3/5"));
        shot("honorary");
        // Kept so lookups can return to the titles screen after the award screen opens over it.
        Activity titles = host.activity;
        assertTrue(host.click("iv_go_award"));
        assertTrue(on(MyAwardActivity.class));
        see("1/2");
        assertTrue(host.texts().contains("少儿阅读中心颁发"));
        shot("award");

        host.activity = titles;
        assertTrue(host.click("rule_layout"));
        assertTrue(on(RuleActivity.class));
        shot("rule");
    }

    @Test
    public void decorationsShowAFigureAndTheLastPageCompletesTheCollection() throws Exception {
        openMine();
        assertTrue(host.click("cl_collected_image"));
        assertTrue(on(DecoratesActivity.class));
        // The collection list starts at page 1.
        assertEquals("1", server.lastRequest("imageCollect/listImageCollect").query.get("page"));
        see("1 / 10");
        shot("decorates");
        DecoratesActivity list = (DecoratesActivity) host.activity;
        GridView grid = list.findViewById(R.id.gv_decorates);

        // A figure not yet collected only says so.
        tapRow(grid, 3);
        host.run(Duration.ofMillis(500), STEP);
        see("你还没有收集到该形象，继续加油哦!");
        // Closing the dialog lets the next tap reach the grid.
        host.dialog.dismiss();

        tapRow(grid, 0);
        assertTrue(on(DecorateDetailActivity.class));
        // The first cell opens the detail of segment 1.
        assertEquals("1", server.lastRequest("imageCollect/getUserImage").query.get("segment"));
        shot("decorate-detail");
        assertTrue(host.click("iv_decorate_part6"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("收集完所有礼物才可以下载哦～", AppHost.toast());

        // Page by page to the tenth, whose "next" opens the finished collection.
        host.activity = list;
        // Nine taps, for pages 2 to 10; each waits for the list-request count to go past the count
        // taken before the tap, so every page's request has been made before the next tap.
        for (int page = 2; page <= 10; page++) {
            int asked = count("imageCollect/listImageCollect");
            assertTrue(host.await(() -> host.click("btn_next"), Duration.ofSeconds(2)));
            host.await(() -> count("imageCollect/listImageCollect") > asked, Duration.ofSeconds(2));
            host.run(Duration.ofMillis(300), STEP);
        }
        assertEquals("10", server.lastRequest("imageCollect/listImageCollect").query.get("page"));
        see("10 / 10");
        // On page 10 "next" leaves the list for the finished collection.
        assertTrue(host.click("btn_next"));
        assertTrue(on(DecorateFinishActivity.class));
        assertNotNull(server.lastRequest("imageCollect/imageComplete"));
        see("小读者 太棒了!");
        shot("decorate-finish");
    }
}
