/*
 * Drives the app's invite, weekly share and poster screens in JVM tests, against a server that
 * records every request and answers from the files under DATA. Each test first calls fromMine or
 * byIntent, which set the shared host and server fields by logging in from the app's start. The
 * test then taps views, runs the app's clock and checks both what is on screen and the recorded
 * requests. The extra strings given to fromMine come in pairs of a request path and the JSON
 * answer given for it. When a test goes back to an earlier screen, it sets host.activity again
 * itself, because the host keeps no back stack.
 */
package com.pelralia.melmenex.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.InviteActivity;
import com.pelralia.melmenex.activity.InviteArticleActivity;
import com.pelralia.melmenex.activity.InviteHistoryActivity;
import com.pelralia.melmenex.activity.InviteMaterialsActivity;
import com.pelralia.melmenex.activity.InviteRuleActivity;
import com.pelralia.melmenex.activity.InviteWithGiftActivity;
import com.pelralia.melmenex.activity.InviteWithGiftRuleActivity;
import com.pelralia.melmenex.activity.NewInviteActivity;
import com.pelralia.melmenex.activity.NewInviteDetailActivity;
import com.pelralia.melmenex.activity.NewInviteMyAwardActivity;
import com.pelralia.melmenex.activity.NewInviteRuleActivity;
import com.pelralia.melmenex.activity.WeeklyShareEditAddressActivity;
import com.pelralia.melmenex.activity.weekly.PosterCropActivity;
import com.pelralia.melmenex.activity.weekly.PosterMakeActivity;
import com.pelralia.melmenex.activity.weekly.WeeklyShareActivity;
import com.pelralia.melmenex.dialog.AddressInfoDialog;
import com.pelralia.melmenex.dialog.InviteGottenGiftDialog;
import com.pelralia.melmenex.dialog.ReadingCardDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.BackendStub;

/** Invite with gifts, the invite history and awards, the weekly share, the poster maker and the old invite pages. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest {
    /**
     * The slice of app-clock time that host.run moves forward at a time, so posted work and
     * animations advance in 100 ms steps instead of one jump.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /**
     * A relative path, so it resolves against the working directory: the tests must run from the
     * module's root for the server to find its answer files.
     */
    private static final Path DATA = Paths.get("src/test/resources/invite");

    /**
     * A fresh directory for each test. It serves as the server's root and holds the gallery
     * picture, and JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null until fromMine or byIntent runs, so every helper that reads host or server needs one of
     * those to be called first in the test.
     */
    private AppHost host;
    private BackendStub server;

    /** Logs in from the app's start, opens the Mine tab and taps the entry with this id. */
    private void fromMine(String entry, String... pairs) throws Exception {
        // The server is set up before the host exists, so the requests the app sends as it starts
        // already have answers.
        server = AppHost.serve(folder.getRoot().toPath(), DATA, pairs);
        host = new AppHost();
        host.logIn("13800000000");
        // The result of this wait is not asserted: if the agreement view never appears within 3 s,
        // the test goes on without that tap.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Index 4 is the fifth tab, the Mine tab; get throws if the tab bar has fewer than five
        // children.
        List<View> tabs = AppHost.tabs(host.activity.findViewById(R.id.tabs));
        assertTrue(host.tap(tabs.get(4)));
        host.run(Duration.ofSeconds(1), STEP);
        // The failure message carries the screen's title and visible texts, so a missing entry
        // shows which screen was up instead.
        assertTrue(host.title() + " " + texts(), host.await(() -> host.click(entry), Duration.ofSeconds(5)));
    }

    /** Logs in from the app's start and opens a screen nothing starts by its intent. */
    private void byIntent(Class<? extends Activity> screen) throws Exception {
        server = AppHost.serve(folder.getRoot().toPath(), DATA);
        host = new AppHost();
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Started from whatever screen the login left in host.activity, so the new screen opens on
        // top of it.
        host.activity.startActivity(new Intent(host.activity, screen));
        assertTrue(on(screen));
    }

    /** Runs the app's clock until this screen is on top (at most 3 s), then half a second more. */
    private boolean on(Class<? extends Activity> screen) throws Exception {
        // Returns whether the screen appeared within 3 s; the extra half second below runs even
        // when it did not, so the caller's assert fails only after the clock has moved.
        boolean shown = host.await(() -> screen.isInstance(host.activity), Duration.ofSeconds(3));
        // Gives the new screen's first requests and layout time to finish before the caller checks
        // texts or requests.
        host.run(Duration.ofMillis(500), STEP);
        return shown;
    }

    private boolean sent(String path) throws Exception {
        // Only the latest request to the path is checked, so a request sent before the step under
        // test already counts; for a path hit twice, this does not prove the second call.
        return host.await(() -> server.lastRequest(path) != null, Duration.ofSeconds(3));
    }

    /**
     * Reads a request field wherever the app put it: first the query, then a form field, and last
     * a top-level field of the JSON body. A key in the query wins over the same key in the form.
     * This way a test need not know how each request is encoded.
     */
    private static String value(BackendStub.Recorded request, String key) {
        if (request.query.containsKey(key)) {
            return request.query.get(key);
        }
        if (request.form.containsKey(key)) {
            return request.form.get(key);
        }
        return com.alibaba.fastjson.JSON.parseObject(request.body).getString(key);
    }

    private List<String> texts() {
        return host.texts();
    }

    private String text(int id) throws ClassNotFoundException {
        // Looks in the top window rather than host.activity, so fields of a dialog or bottom sheet
        // over the screen are found.
        TextView view = host.top().findViewById(id);
        // A sheet just shown may still be sliding in.
        assertTrue(view.getText() + " out of sight", host.await(() -> AppHost.seen(view), Duration.ofSeconds(2)));
        return view.getText().toString();
    }

    /**
     * A depth-first walk that tests each view before its children, so matches come out in layout
     * order and found.get(0) is the first one drawn in the tree.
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

    /** The shown view with this text on the top window. */
    private View withText(String text) {
        // Only shown views whose whole text equals the argument count, so a hidden copy of the
        // same text (an off-screen page, a collapsed row) is not picked.
        List<View> found = find(host.top(), v -> AppHost.seen(v) && v instanceof TextView
                && text.equals(((TextView) v).getText().toString()));
        assertFalse(text + " not in " + texts(), found.isEmpty());
        return found.get(0);
    }

    /** Taps the text's nearest clickable view, as a person taps a row or a menu entry. */
    private void tapText(String text) throws Exception {
        View view = withText(text);
        // Walks up from the text to see whether any ancestor is a direct child of an AdapterView,
        // such as a popup menu's list.
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (at.getParent() instanceof android.widget.AdapterView) {
                // A list entry (a menu's row) is touched through its list, which reads the touch.
                View list = (View) at.getParent();
                assertTrue(AppHost.seen(at));
                long now = android.os.SystemClock.uptimeMillis();
                // getLeft and getTop are relative to the list, so this is the row's centre in the
                // list's own coordinates. For example, a row at top 96 with height 48 is touched
                // at y = 120.
                float x = at.getLeft() + at.getWidth() / 2f;
                float y = at.getTop() + at.getHeight() / 2f;
                android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
                // The up event lands on the same point 50 ms after the down, so the list reads a
                // tap rather than a drag or a long press.
                android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
                list.dispatchTouchEvent(down);
                list.dispatchTouchEvent(up);
                host.run(Duration.ofMillis(500), STEP);
                return;
            }
        }
        // Outside lists, climbs from the text to its nearest clickable ancestor (the text itself
        // if it is clickable), as a finger on a row's label hits the row.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(host.click(view));
        host.run(Duration.ofMillis(300), STEP);
    }

    /** Types into a field of the screen itself (a dialog of the screen before may still be up over it). */
    private void typeOnScreen(int id, String text) {
        // Reads the field from host.activity, not the top window, because a dialog left over from
        // the screen before may still be on top. setText still fires the field's text watchers,
        // which is what enables the address screen's confirm button in the weekly share test.
        android.widget.EditText field = host.activity.findViewById(id);
        assertTrue(AppHost.seen(field));
        field.setText(text);
    }

    /** The row of a list that shows this text. */
    private View row(String text) {
        View view = withText(text);
        // Climbs until the parent is the RecyclerView, so the view returned is the whole row and
        // its buttons can be found by id inside it. Text outside any RecyclerView throws a
        // ClassCastException once the walk passes the window's root view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void shot(String name) throws Exception {
        // Screenshots go under target/shots/invite, relative to the working directory, with one
        // PNG per name.
        host.png(Paths.get("target/shots/invite/" + name + ".png"));
    }

    /** A picture as the gallery hands it over: a real PNG file. */
    private File picture() throws Exception {
        // newFile throws if the file already exists, so picture() can be called at most once per
        // test; each test here calls it no more than once.
        File file = folder.newFile("gallery.png");
        // A 300 by 400 bitmap filled with one colour, written as a real PNG (the quality value 100
        // does not matter for a lossless format), so the app decodes it as it would a photo.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(66, 133, 244));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }


    /** Answers the activity's latest request for a result, as the screen it started does on finishing. */
    private static void answer(Activity activity, int code, Intent data) {
        ShadowActivity.IntentForResult request;
        // Each call consumes one entry of the activity's started-for-result list. The loop skips
        // entries with a negative request code until it reaches one that asked for a result. If
        // the list runs out first, the assertNotNull fails.
        do {
            // Screens started without asking for a result are on the same list, with code -1.
            request = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(request);
        } while (request.requestCode < 0);
        // receiveResult matches the recorded intent to deliver the answer to onActivityResult
        // under that request's code.
        shadowOf(activity).receiveResult(request.intent, code, data);
    }

    @Test
    public void inviteWithGiftsShowsTheHomePagePrizesAndBarrageAndOpensTheRules() throws Exception {
        fromMine("iv_invite_friend");
        assertTrue(on(InviteWithGiftActivity.class));
        // The barrage request comes after the page's first loads, so waiting for it means the home
        // page data has arrived.
        assertTrue(sent("promotion/barrage"));
        host.run(Duration.ofSeconds(1), STEP);
        shot("invite-with-gift");
        // The home page request must name entrance type 2 for this entry point, whichever way the
        // app encodes it.
        assertEquals("2", value(server.lastRequest("promotion/homePage"), "entranceType"));
        // The prizes are asked for the server's activity, sorted by prize id into the three tiers.
        assertEquals("7", value(server.lastRequest("promotion/activityPrize"), "activityId"));
        assertEquals("88", text(R.id.tvTotalRevenue));
        assertEquals("3", text(R.id.tvTotalGift));
        assertEquals("阅读卡", text(R.id.tv_reward_item1));
        assertEquals("文具礼盒", text(R.id.tv_reward_item2));
        assertEquals("实体绘本", text(R.id.tv_reward_item3));
        assertEquals(View.GONE, host.activity.findViewById(R.id.lock2).getVisibility());
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.lock3)));
        // The progress bar's value follows from the server's invite count and is checked exactly.
        assertEquals(50, ((ProgressBar) host.activity.findViewById(R.id.progress_invite)).getProgress());
        assertEquals("成功邀请1位好友", text(R.id.tv_invite_one_friend));
        assertEquals("成功邀请3位及以上好友", text(R.id.tv_invite_three_friend));
        // The white cover is gone once the home page data has been shown.
        assertEquals(View.GONE, host.activity.findViewById(R.id.white_background).getVisibility());
        // The prizes the user may receive are checked on every return to the page.
        assertEquals("10001", value(server.lastRequest("promotion/canReceivePrize"), "userId"));

        // The long-term VIP pendant: its poster carries the share link's QR code.
        assertTrue(host.click("ivPendant"));
        host.run(Duration.ofMillis(500), STEP);
        shot("long-vip-poster");
        assertNotNull(((ImageView) host.top().findViewById(R.id.ivLongVipQrCode)).getDrawable());
        // Its worded share button opens the share sheet.
        assertTrue(texts().toString(), texts().containsAll(java.util.Arrays.asList("分享海报", "关闭")));
        assertTrue(host.click("btnShare"));
        assertTrue(texts().toString(), host.await(() -> texts().contains("分享到朋友圈"), Duration.ofSeconds(2)));
        // Cancelling the share sheet and closing the poster returns to the invite page before the
        // rules are opened.
        assertTrue(host.click("qmui_bottom_sheet_cancel"));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.click("ivClose"));
        host.run(Duration.ofMillis(500), STEP);
        // Kept because host.activity moves on to the rules page and has to be set back to this
        // page afterwards.
        Activity invite = host.activity;

        assertTrue(host.click("iv_rule"));
        assertTrue(on(InviteWithGiftRuleActivity.class));
        // The rule picture extra is the server's base URL joined with files/pic.png, so the page
        // passes on an absolute URL built from the server's answer.
        assertEquals(server.baseUrl() + "files/pic.png", host.activity.getIntent().getStringExtra("rulePic"));
        shot("invite-with-gift-rule");

        // Leaving before taking part: the page asks to stay, and 离开 closes it.
        host.activity = invite;
        assertTrue(host.click("iv_back"));
        // The back tap first asks whether the user has taken part; the stay-or-leave question is
        // shown after that answer.
        assertTrue(sent("promotion/userIsSuccessParticipateActivities"));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(texts().toString(), texts().containsAll(java.util.Arrays.asList("离开", "留下分享")));
        assertTrue(host.click("btn_exit"));
        // Leaving through the dialog finishes the invite page itself, not just the dialog.
        assertTrue(invite.isFinishing());
    }

    @Test
    public void inviteHistoryAndMyAwardsListTheServersDataAndReceivingAPrizeSendsTheAddress() throws Exception {
        fromMine("iv_invite_friend");
        assertTrue(on(InviteWithGiftActivity.class));
        // The awards must have loaded before the history and award pages are opened from this
        // page.
        assertTrue(sent("promotion/canReceivePrize"));
        host.run(Duration.ofSeconds(1), STEP);
        Activity invite = host.activity;

        assertTrue(host.click("iv_award"));
        assertTrue(on(InviteHistoryActivity.class));
        assertTrue(sent("promotion/getUserWaitGetAmount"));
        host.run(Duration.ofMillis(500), STEP);
        shot("invite-history");
        List<String> history = texts();
        // The history shows the amount as 88.0, while the home page showed 88.
        assertTrue(history.toString(), history.contains("88.0"));
        assertTrue(history.contains("还需等待3天"));
        assertTrue(history.contains("已入账"));
        assertTrue(history.contains("好友退费，不可获得"));
        assertTrue(history.toString(), history.contains("尾号1234"));

        // Goes back to the invite page by hand, because the host keeps no back stack.
        host.activity = invite;
        assertTrue(host.click("lyMyAward"));
        assertTrue(on(NewInviteMyAwardActivity.class));
        assertTrue(sent("promotion/userLastUseAddress"));
        host.run(Duration.ofMillis(500), STEP);
        shot("my-award");
        // The due prize's date and a future one both appear, each in brackets.
        assertTrue(texts().toString(), texts().contains("(2020-01-01)"));
        assertTrue(texts().contains("(2099-01-01)"));

        // A prize not yet due says how to get it.
        assertTrue(host.click(row("实体绘本").findViewById(R.id.iv_award_get)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.dialog instanceof InviteGottenGiftDialog);
        shot("gotten-gift");
        assertTrue(host.click("iv_close"));
        host.run(Duration.ofMillis(300), STEP);

        // A due prize asks for the address, filled in with the last one used.
        assertTrue(host.click(row("文具礼盒").findViewById(R.id.iv_award_get)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.dialog instanceof AddressInfoDialog);
        shot("address-info");
        // The receiver field is filled in from the last used address; only the phone is typed, so
        // the address sent below also comes from that fill.
        assertEquals("王芳", text(R.id.et_account));
        assertTrue(host.type("et_phone", "13911112222"));
        assertTrue(host.click("btn_summit"));
        assertTrue(sent("promotion/receiveActivityPrize"));
        BackendStub.Recorded received = server.lastRequest("promotion/receiveActivityPrize");
        assertEquals("11", value(received, "prizeId"));
        assertEquals("7", value(received, "activityId"));
        assertEquals("2", value(received, "source"));
        assertEquals("王芳", value(received, "name"));
        assertEquals("13911112222", value(received, "phone"));
        assertEquals("北京市海淀区中关村大街1号", value(received, "address"));
        host.run(Duration.ofMillis(500), STEP);
        // After success the dialog closes and the list reloads without the prize just received, so
        // its date is gone.
        assertEquals("提交成功", AppHost.toast());
        assertFalse(host.dialog.isShowing());
        assertFalse(texts().contains("(2020-01-01)"));
    }

    @Test
    public void aReadingCardAwardAsksForTheLanguageAndEnglishNeedsTheEnglishAppFirst() throws Exception {
        // The server is answered with a single reading-card prize, and the registration check is
        // answered with false.
        fromMine("iv_invite_friend", "promotion/canReceivePrize",
                "{\"code\":0,\"data\":[{\"id\":4,\"userId\":10001,\"activityId\":7,\"prizeId\":14,\"title\":\"阅读卡\",\"prizeImg\":\"\",\"prizeState\":1,\"condition\":1,"
                        + "\"state\":\"0\",\"expectedReceiveTime\":\"2020-01-01\",\"date\":\"2019-12-20\",\"type\":2,\"source\":2}]}",
                "promotion/checkUserIsRegisterLorrarexEnglish", "{\"code\":0,\"data\":false}");
        assertTrue(on(InviteWithGiftActivity.class));
        assertTrue(sent("promotion/canReceivePrize"));
        host.run(Duration.ofSeconds(1), STEP);
        assertTrue(host.click("lyMyAward"));
        assertTrue(on(NewInviteMyAwardActivity.class));
        assertTrue(sent("promotion/userLastUseAddress"));
        host.run(Duration.ofMillis(500), STEP);

        assertTrue(host.click(row("阅读卡").findViewById(R.id.iv_award_get)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.dialog instanceof ReadingCardDialog);
        shot("reading-card");
        // Choosing the English card and confirming triggers the registration check before anything
        // is received.
        assertTrue(host.click("read_card_eng"));
        assertTrue(host.click("iv_confirm_button"));
        assertTrue(sent("promotion/checkUserIsRegisterLorrarexEnglish"));
        host.run(Duration.ofMillis(500), STEP);
        assertEquals("请先注册登录【适趣英语】app", AppHost.toast());
        // With the check answered false, only the toast appears and no receive request is sent.
        assertNull(server.lastRequest("promotion/receiveActivityPrize"));

        // The Chinese card goes to the address last used, without asking for one.
        assertTrue(host.click(row("阅读卡").findViewById(R.id.iv_award_get)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.click("iv_confirm_button"));
        assertTrue(sent("promotion/receiveActivityPrize"));
        BackendStub.Recorded received = server.lastRequest("promotion/receiveActivityPrize");
        assertEquals("14", value(received, "prizeId"));
        // projectType 1 marks the card that was chosen; the name comes from the last used address.
        assertEquals("1", value(received, "projectType"));
        assertEquals("王芳", value(received, "name"));
    }

    @Test
    public void weeklyShareShowsTheActivityUploadsTheTaskImageAndExchangesAProductAtAnAddress() throws Exception {
        fromMine("iv_weekly_share");
        assertTrue(on(WeeklyShareActivity.class));
        assertTrue(sent("referral/getActivityBarrage"));
        host.run(Duration.ofSeconds(1), STEP);
        shot("weekly-share");
        // The share and first-share texts are built from the server's activity data, including its
        // line break.
        assertEquals("立刻分享领取10钻石", text(R.id.tvShareNow));
        assertEquals("首次分享\n额外获得5钻石", text(R.id.tvFirstShare));
        assertTrue(texts().toString(), texts().contains("小明妈妈兑换了彩色铅笔"));
        assertTrue(texts().contains("800"));
        assertTrue(sent("referral/getPosterQrCodeUrl"));
        // The QR code URL may be asked for more than once, so any recorded request with poster id
        // 32 is enough, whatever order the requests came in.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("referral/getPosterQrCodeUrl")
                && "32".equals(value(r, "posterId"))));
        WeeklyShareActivity weekly = (WeeklyShareActivity) host.activity;

        // Step 2: the task image from the gallery is uploaded and handed in.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(host.click("ivStepTwo"));
        host.run(Duration.ofMillis(500), STEP);
        shot("weekly-upload");
        assertTrue(host.click("llUploadButton"));
        host.run(Duration.ofMillis(300), STEP);
        // The result goes to the weekly share screen, which started the pick, whatever screen
        // host.activity holds.
        answer(weekly, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertTrue(sent("referral/submitTaskImage"));
        // The upload is multipart, and its file part carries the picked file's name.
        assertEquals("gallery.png", server.lastRequest("file/uploadWeekShareImg").parts.get("file"));
        BackendStub.Recorded task = server.lastRequest("referral/submitTaskImage");
        assertEquals("21", value(task, "activityId"));
        // The image URL handed in is the base URL plus files/pic.png, the same value the invite
        // rule page received in the first test.
        assertEquals(server.baseUrl() + "files/pic.png", value(task, "imageUrl"));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.llUploadSuccess)));

        // Step 3: a product is exchanged; with no address yet the code asks for one.
        assertTrue(host.click("ivStepThree"));
        host.run(Duration.ofMillis(800), STEP);
        shot("weekly-exchange");
        assertEquals("120", text(R.id.tv_diamond_amount));
        assertTrue(texts().toString(), texts().contains("文具"));
        // Products are list rows, so the tap goes through tapText to reach the row's listener.
        tapText("彩色铅笔");
        assertTrue(host.dialog != null && host.dialog.isShowing());
        shot("weekly-product");
        assertEquals("尚未填写地址, 清添加地址", text(R.id.tvAddress));
        assertTrue(host.click("btnConfirm"));
        // Confirming without an address shows a toast and stops there.
        assertEquals("您尚未填写收货地址", AppHost.toast());
        assertTrue(host.click("address"));
        assertTrue(on(WeeklyShareEditAddressActivity.class));
        shot("weekly-address");
        typeOnScreen(R.id.et_product_receiver, "王芳");
        typeOnScreen(R.id.et_address, "北京市海淀区中关村大街1号");
        View confirm = host.activity.findViewById(R.id.confirm_button);
        // Confirm stays disabled while the phone is empty and becomes enabled as soon as all three
        // fields hold text, before any format check.
        assertFalse(confirm.isEnabled());
        typeOnScreen(R.id.et_phone, "12345");
        assertTrue(confirm.isEnabled());
        assertTrue(host.click(confirm));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("请输入正确的手机号~", AppHost.toast());
        // A phone of five digits is refused on tapping, and no award request is sent.
        assertNull(server.lastRequest("award/insert"));
        typeOnScreen(R.id.et_phone, "13911112222");
        assertTrue(host.click(confirm));
        assertTrue(sent("award/insert"));
        assertEquals("王芳", value(server.lastRequest("award/insert"), "userName"));
        host.run(Duration.ofMillis(300), STEP);
        Activity address = host.activity;
        assertTrue(address.isFinishing());
        // The finished address screen's result is passed back to the weekly share screen by hand,
        // since the host does not deliver results between screens.
        answer(weekly, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        host.activity = weekly;
        host.run(Duration.ofMillis(300), STEP);
        // The product sheet shows the address just saved once the result has been handled.
        assertEquals("北京市海淀区中关村大街1号", text(R.id.tvAddress));
        assertTrue(host.click("btnConfirm"));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.dialog instanceof androidx.appcompat.app.AlertDialog);
        // Exchanging asks for a confirmation, and only its positive button sends the order.
        assertTrue(host.click(((androidx.appcompat.app.AlertDialog) host.dialog).getButton(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(sent("referral/submitBuyGoods"));
        BackendStub.Recorded order = server.lastRequest("referral/submitBuyGoods");
        assertEquals("41", value(order, "goodsId"));
        assertEquals("1", value(order, "number"));
        assertEquals("王芳", value(order, "orderName"));
        assertEquals("13911112222", value(order, "orderPhone"));
    }

    @Test
    public void weeklyShareWritesItsScheduleIntoTheDevicesCalendar() throws Exception {
        // Emptied first so that get(0) below is the event inserted by this test.
        com.pelralia.melmenex.report.ReportTest.CalendarProvider.inserted.clear();
        // Registers the provider under the calendar authority, so the app's calendar queries and
        // inserts reach it.
        org.robolectric.Robolectric.buildContentProvider(com.pelralia.melmenex.report.ReportTest.CalendarProvider.class)
                .create(android.provider.CalendarContract.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        // The user info answer is the resource file with one field changed. replace does nothing
        // if the file does not hold that exact text, without spaces, and then the reminder entry
        // would not be shown.
        fromMine("iv_weekly_share", "referral/getReferralUserInfo", new String(java.nio.file.Files.readAllBytes(
                        DATA.resolve("referral/getReferralUserInfo.json")), "UTF-8").replace("\"isShowCalender\":false", "\"isShowCalender\":true"),
                "referral/addCalendarReminderClick", "{\"code\":0,\"data\":{\"title\":\"周分享\",\"content\":\"每天分享一次\","
                        + "\"url\":\"https://example.com/weekly\",\"timeSlotList\":[{\"startTime\":\"2026-12-21 08:00:00\",\"endTime\":\"2026-12-21 09:00:00\"}]}}");
        assertTrue(on(WeeklyShareActivity.class));
        assertTrue(sent("referral/addCalendarReminderClick"));
        host.run(Duration.ofSeconds(1), STEP);

        assertTrue(host.click("icSetRemind"));
        // The toast is read right after the tap, so the calendar write happens within the click
        // itself.
        assertEquals("活动日程添加成功", AppHost.toast());
        // The device's calendar the provider names, not a fixed id.
        android.content.ContentValues event = com.pelralia.melmenex.report.ReportTest.CalendarProvider.inserted.get(0);
        assertEquals(7L, (long) event.getAsLong(android.provider.CalendarContract.Events.CALENDAR_ID));
        assertEquals("周分享", event.getAsString(android.provider.CalendarContract.Events.TITLE));
    }

    @Test
    public void aProductCostingMoreDiamondsThanTheUserHasIsRefused() throws Exception {
        // The user holds a balance of 120 and has an address but no poster data; the task record's
        // status gives the review-failed panel below.
        fromMine("iv_weekly_share", "referral/getReferralUserInfo",
                "{\"code\":0,\"data\":{\"address\":\"上海市静安区1号\",\"name\":\"李雷\",\"phone\":\"13700000000\","
                        + "\"userName\":\"小读者\",\"successCommitRecordCount\":0,\"userBalance\":120,\"userPosterData\":null,"
                        + "\"userTaskCommitRecord\":{\"status\":2,\"commitImg\":\"x\"}}}");
        assertTrue(on(WeeklyShareActivity.class));
        assertTrue(sent("referral/getCurrentActivity"));
        host.run(Duration.ofSeconds(1), STEP);
        // A rejected task image offers a new upload.
        assertTrue(host.click("ivStepTwo"));
        host.run(Duration.ofMillis(300), STEP);
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.llReviewFailed)));
        assertTrue(host.click("ivStepThree"));
        host.run(Duration.ofMillis(800), STEP);
        tapText("卡通橡皮");
        assertEquals("上海市静安区1号", text(R.id.tvAddress));
        // The sheet shows the balance from the user info answer.
        assertEquals("现有120钻石", text(R.id.tvCurrentDiamonds));
        assertTrue(host.click("btnConfirm"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("钻石不足, 无法兑换", AppHost.toast());
        // The product sheet stays open after the refusal, and no order is sent.
        assertTrue(host.dialog.isShowing());
        assertNull(server.lastRequest("referral/submitBuyGoods"));
    }

    @Test
    public void aMembershipIsExchangedWithoutAnAddress() throws Exception {
        fromMine("iv_weekly_share");
        assertTrue(on(WeeklyShareActivity.class));
        host.run(Duration.ofSeconds(1), STEP);
        assertTrue(host.click("ivStepThree"));
        host.run(Duration.ofMillis(800), STEP);
        // The first tap opens the membership category, and the second picks the product inside it.
        tapText("会员");
        tapText("7天会员");
        // A good of type 2 has no address row, so none is asked for.
        assertFalse(AppHost.seen(host.top().findViewById(R.id.address)));
        assertTrue(host.click("btnConfirm"));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.dialog instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(host.click(((androidx.appcompat.app.AlertDialog) host.dialog).getButton(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(sent("referral/submitBuyGoods"));
        // The order names the membership's own goods id.
        assertEquals("43", value(server.lastRequest("referral/submitBuyGoods"), "goodsId"));
    }

    @Test
    public void aTaskImageTheServerRejectsShowsTheFailedUpload() throws Exception {
        // The upload is answered with code 1 and a message, so the app gets an error instead of an
        // image URL.
        fromMine("iv_weekly_share", "file/uploadWeekShareImg", "{\"code\":1,\"msg\":\"图片不符合要求\"}");
        assertTrue(on(WeeklyShareActivity.class));
        host.run(Duration.ofSeconds(1), STEP);
        WeeklyShareActivity weekly = (WeeklyShareActivity) host.activity;
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(host.click("ivStepTwo"));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.click("llUploadButton"));
        host.run(Duration.ofMillis(300), STEP);
        answer(weekly, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertTrue(sent("file/uploadWeekShareImg"));
        host.run(Duration.ofMillis(500), STEP);
        // The upload ends in the failed panel, not in an endless spinner.
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.llUploadFailed)));
        // The task is never handed in without a successful upload.
        assertNull(server.lastRequest("referral/submitTaskImage"));
    }

    @Test
    public void thePosterMakerCropsTheChosenPictureAndMakesThePosterFromIt() throws Throwable {
        fromMine("iv_weekly_share");
        assertTrue(on(WeeklyShareActivity.class));
        assertTrue(sent("referral/getReferralUserInfo"));
        host.run(Duration.ofSeconds(1), STEP);
        // The first poster is a photo poster: sharing it goes to the poster maker.
        assertTrue(host.click("btnShareNow"));
        assertTrue(on(PosterMakeActivity.class));
        PosterMakeActivity make = (PosterMakeActivity) host.activity;
        shot("poster-make");
        assertTrue(host.click("iv_switch"));
        host.run(Duration.ofMillis(500), STEP);
        tapText("从相册选择");
        // A content URI whose stream is the test's PNG, so the app reads the picture through its
        // content resolver, as it would from a gallery.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(make.getContentResolver()).registerInputStream(picked, new java.io.FileInputStream(picture()));
        answer(make, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(on(PosterCropActivity.class));
        shot("poster-crop");
        assertTrue(host.click("btn_ok"));
        // The crop screen finishes after btn_ok, possibly after work that needs the clock to run,
        // so this is a bounded wait.
        assertTrue(host.await(() -> host.activity.isFinishing(), Duration.ofSeconds(3)));
        Activity crop = host.activity;
        // The crop answers with result code 1004, which is passed on to the poster maker
        // unchanged.
        assertEquals(1004, shadowOf(crop).getResultCode());
        answer(make, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The host keeps no back stack: the finished crop screen goes and the poster maker comes
        // back to the front, as on a device.
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(crop);
        device.callActivityOnStop(crop);
        device.callActivityOnDestroy(crop);
        device.callActivityOnPause(make);
        device.callActivityOnResume(make);
        host.activity = make;
        // The poster is written into the app's external pictures directory; list() returns null
        // until that directory exists.
        File pictures = make.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(host.await(() -> pictures.list() != null && pictures.list().length == 1, Duration.ofSeconds(5)));
        // Exactly one file must appear, and its name starts with poster_.
        assertTrue(pictures.list()[0].startsWith("poster_"));
        host.run(Duration.ofMillis(500), STEP);
        shot("poster-made");
        // The add button is hidden once a poster has been made.
        assertEquals(View.GONE, make.findViewById(R.id.icUmcAdd).getVisibility());
    }

    @Test
    public void theOldInvitePagesShowTheServersData() throws Exception {
        // Nothing in the app opens this page, so it is started by its intent.
        byIntent(InviteActivity.class);
        assertTrue(sent("promotion/list"));
        host.run(Duration.ofMillis(500), STEP);
        shot("old-invite");
        // The list is first requested with type 1; the pay tab asks again with type 2.
        assertEquals("1", value(server.lastRequest("promotion/list"), "type"));
        assertTrue(texts().toString(), texts().contains("朵朵妈妈"));
        assertTrue(texts().contains("豆豆爸爸"));
        assertTrue(host.click("btn_pay"));
        host.run(Duration.ofMillis(500), STEP);
        assertEquals("2", value(server.lastRequest("promotion/list"), "type"));

        assertTrue(host.click("btn_invite"));
        assertTrue(on(InviteMaterialsActivity.class));
        assertTrue(sent("promotion/appSourceList"));
        host.run(Duration.ofMillis(500), STEP);
        shot("old-invite-materials");
        assertTrue(host.click("btn_article"));
        host.run(Duration.ofMillis(300), STEP);
        tapText("孩子爱上阅读的三个办法");
        assertTrue(on(InviteArticleActivity.class));
        // The path is spelled as the app requests it, with a capital P.
        assertTrue(sent("Promotion/proArticle"));
        assertEquals("5", value(server.lastRequest("Promotion/proArticle"), "proArticleId"));
        host.run(Duration.ofMillis(500), STEP);
        // The article is in the first WebView of the top window; get() throws if none is found.
        WebView web = find(host.top(), v -> v instanceof WebView).stream().map(v -> (WebView) v).findFirst().get();
        // The article's HTML is loaded as data with a base URL, so the check reads the last data
        // the WebView was given.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每天读十分钟"));
        shot("old-invite-article");
    }

    @Test
    public void theNewInvitePageShowsItsCountDetailsAndRules() throws Exception {
        byIntent(NewInviteActivity.class);
        assertTrue(sent("promotion/homePage"));
        host.run(Duration.ofMillis(500), STEP);
        shot("new-invite");
        assertEquals("邀请有礼", text(R.id.tvTitle));
        // The invite count comes from the home page answer.
        assertEquals("2人", text(R.id.tvInviteNumber));
        Activity invite = host.activity;
        assertTrue(host.click("ivRule"));
        assertTrue(on(NewInviteRuleActivity.class));
        assertTrue(sent("promotion/ruleDetail"));
        assertEquals("规则详情", text(R.id.toobar_tv_title));
        shot("new-invite-rule");

        host.activity = invite;
        assertTrue(host.click("llDetail"));
        assertTrue(on(NewInviteDetailActivity.class));
        // The detail screen receives the count as a string extra, the same 2 the page showed.
        assertEquals("2", host.activity.getIntent().getStringExtra("inviteNumber"));
        assertTrue(sent("promotion/inviteUserDetails"));
        host.run(Duration.ofMillis(500), STEP);
        shot("new-invite-detail");
        assertTrue(texts().toString(), texts().contains("尾号5678"));
        assertTrue(texts().contains("已购中文长期"));

        // The old rule page is opened by intent from the detail screen, since no tap on these
        // pages leads to it.
        host.activity.startActivity(new Intent(host.activity, InviteRuleActivity.class));
        assertTrue(on(InviteRuleActivity.class));
        shot("invite-rule");
    }
}
