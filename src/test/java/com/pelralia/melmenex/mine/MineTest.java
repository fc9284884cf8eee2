/*
 * Drives the Mine tab and the screens it leads to under Robolectric against a BackendStub that
 * serves src/test/resources/mine. Most tests start with openMine, which starts the stub with the
 * given path and JSON overrides, logs in on a fresh AppHost and taps the fifth bottom tab; the
 * update-offer test takes the same steps by hand so it can watch the main screen first. Screens
 * are reached by clicking view ids or through tapText, and on waits for them. Checks read the
 * texts on screen, toasts, values kept in SPManager, and the requests the stub recorded, which
 * value reads from the query, the form or the JSON body.
 */
package com.pelralia.melmenex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.drarolix.common.sp.SPManager;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.activity.AccountActivity;
import com.pelralia.melmenex.activity.AudioManagerActivity;
import com.pelralia.melmenex.activity.CollectActivity;
import com.pelralia.melmenex.activity.CommonQuestionActivity;
import com.pelralia.melmenex.activity.CookieActivity;
import com.pelralia.melmenex.activity.DeviceActivity;
import com.pelralia.melmenex.activity.InviteWithGiftActivity;
import com.pelralia.melmenex.activity.ManageActivity;
import com.pelralia.melmenex.activity.NewAboutActivity;
import com.pelralia.melmenex.activity.NewVideoPlayActivity;
import com.pelralia.melmenex.activity.ParentBindActivity;
import com.pelralia.melmenex.activity.ParentControlActivity;
import com.pelralia.melmenex.activity.PrivateRightActivity;
import com.pelralia.melmenex.activity.QuestionDetailActivity;
import com.pelralia.melmenex.activity.account.AccountSafetyActivity;
import com.pelralia.melmenex.activity.account.FaceVerifyActivity;
import com.pelralia.melmenex.activity.account.IDCardBindActivity;
import com.pelralia.melmenex.dialog.JisuanDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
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

import stubs.server.BackendStub;

/** The Mine tab and the screens it leads to, from the app's start with a logged-in user. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    /**
     * Slice size passed to every host.run call.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /**
     * The stub serves its answers from here; the feedback test also takes a picture from its files
     * folder.
     */
    private static final Path DATA = Paths.get("src/test/resources/mine");

    /**
     * Gives each test a fresh root, which is handed to AppHost.serve.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both are set anew in each test, by openMine or, in the update-offer test, directly.
     */
    private AppHost host;
    private BackendStub server;
    /** Logs in from the app's start and opens the Mine tab (index 4). */
    private void openMine(String... pairs) throws Exception {
        // Pairs alternate a path and a JSON answer, each replacing the resource answer for that
        // path.
        server = AppHost.serve(folder.getRoot().toPath(), DATA, pairs);
        host = new AppHost();
        host.logIn("13800000000");
        // The agreement tap is awaited but not asserted, so the login goes on whether or not it
        // shows.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        // Tabs are collected depth-first in layout order; with fewer than five, get(4) throws.
        List<View> tabs = find(host.activity.findViewById(R.id.tabs), v -> v instanceof QMUITabView);
        assertTrue(host.tap(tabs.get(4)));
        // The wait is not asserted; tests that need the membership line assert it themselves.
        host.await(() -> texts().contains("个人版：2030-01-01到期"), Duration.ofSeconds(5));
        host.run(Duration.ofMillis(500), STEP);
    }

    /** Runs the app's clock until this screen is on top (at most 3 s). */
    private boolean on(Class<? extends Activity> screen) throws Exception {
        // Waits up to 3 s, then always runs one more second so the new screen's loads settle; the
        // result says whether the screen appeared.
        boolean shown = host.await(() -> screen.isInstance(host.activity), Duration.ofSeconds(3));
        host.run(Duration.ofSeconds(1), STEP);
        return shown;
    }

    private List<String> texts() {
        return host.texts();
    }

    /**
     * Collects every match under root, root included, in depth-first order, so get(0) is the first
     * match in layout order.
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

    /** Taps the view on the top window whose text is this, scrolling the page to it as a person does. */
    private void tapText(String text) throws Exception {
        // A match counts only if its left edge on screen lies within the top window's width.
        int width = host.top().getWidth();
        List<View> found = find(host.top(), v -> {
            // The text must be equal as it stands, without trimming.
            if (!(v instanceof TextView) || !AppHost.seen(v) || !text.equals(((TextView) v).getText().toString())) {
                return false;
            }
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return at[0] >= 0 && at[0] < width; // on this page, not on a pager's neighbour
        });
        // Fails with the visible texts when nothing matches.
        assertFalse(text + " not in " + texts(), found.isEmpty());
        View view = found.get(0);
        // Asking for the view's own rectangle makes any scrolling parent bring it on screen; the
        // 300 ms lets the scroll land before the tap.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        host.run(Duration.ofMillis(300), STEP);
        // Climbs to the first clickable ancestor; if none is clickable, it stops at the top view
        // and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(text, host.click(view));
    }

    private void shot(String name) throws Exception {
        host.png(Paths.get("target/shots/mine/" + name + ".png"));
    }

    /**
     * Works out the gate's sum from its space-separated words: "3 x 4 + 5 = " splits into 3, x, 4,
     * +, 5 and gives 12 + 5 = 17, "3 x 4 - 5 = " gives 7, and "3 x 4 = " gives the product 12. The
     * second word is skipped, not checked.
     */
    private static int answer(String question) {
        // "a x b + c = " or "a x b - c = "
        String[] p = question.replace("=", "").trim().split("\\s+");
        int value = Integer.parseInt(p[0]) * Integer.parseInt(p[2]);
        if (p.length > 3) {
            value += (p[3].equals("+") ? 1 : -1) * Integer.parseInt(p[4]);
        }
        return value;
    }

    @Test
    public void mineTabShowsTheUserAndTheParentGateRefusesAWrongAnswer() throws Exception {
        openMine();
        shot("mine");
        assertTrue(texts().toString(), texts().contains("个人版：2030-01-01到期"));
        assertTrue(texts().contains("关于我们"));
        assertTrue(texts().contains("设置"));
        assertNotNull(server.lastRequest("user/getInfo"));

        // The parental-control entry opens the JisuanDialog gate.
        assertTrue(host.click("tv_parental_control"));
        host.run(Duration.ofSeconds(1), STEP);
        assertTrue(host.dialog instanceof JisuanDialog);
        shot("jisuan");
        // The sum is read from the gate's own ca_tv text, so the test passes whatever numbers the
        // gate shows.
        int right = answer(((TextView) host.top().findViewById(R.id.ca_tv)).getText().toString());
        // One more than the right sum is refused with a toast, and the gate stays open.
        assertTrue(host.type("val_et", String.valueOf(right + 1)));
        assertTrue(host.click("right_btn"));
        host.run(Duration.ofMillis(500), STEP);
        assertEquals("结果错误", AppHost.toast());
        assertTrue(host.dialog.isShowing());

        // The right sum closes the gate and opens parental control.
        assertTrue(host.type("val_et", String.valueOf(right)));
        assertTrue(host.click("right_btn"));
        assertTrue(on(ParentControlActivity.class));
        assertFalse(host.dialog != null && host.dialog.isShowing());

        // Parent control: the switches as the server has them; a change is sent at once.
        host.run(Duration.ofSeconds(1), STEP);
        shot("parent-control");
        // In the stub's data the story switch is on and the question switch is off.
        CompoundButton story = host.activity.findViewById(R.id.swStory);
        CompoundButton question = host.activity.findViewById(R.id.swQuestion);
        assertTrue(story.isChecked());
        assertFalse(question.isChecked());
        int before = server.requests().size();
        // Turning story off sends key STORY with status 0 to modifyParentsControlInfo; the leader
        // switch sends LEAD_READ.
        assertTrue(host.click(story));
        host.run(Duration.ofSeconds(1), STEP);
        BackendStub.Recorded sent = server.lastRequest("user/modifyParentsControlInfo");
        assertEquals("STORY", value(sent, "key"));
        assertEquals("0", value(sent, "status"));
        assertTrue(host.click(host.activity.findViewById(R.id.swLeader)));
        host.run(Duration.ofSeconds(1), STEP);
        assertEquals("LEAD_READ", value(server.lastRequest("user/modifyParentsControlInfo"), "key"));
        assertTrue(server.requests().size() > before);
    }

    @Test
    public void settingsClearTheCacheSwitchTheirOptionsAndShowTheRealName() throws Exception {
        openMine();
        // A 4096-byte file in the cache directory gives clearing something to remove.
        File cached = new File(host.activity.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);
        tapText("设置");
        assertTrue(on(AccountActivity.class));
        // The label is read before clearing. Settings fetch the real-name info as they open.
        String full = text("cache_right");
        assertNotNull(server.lastRequest("userAuthentication/getUserAuthenticationInfo"));
        shot("settings");

        // Tapping the size asks for confirmation; after 确定 the file is gone, and the label changes
        // to what CacheDataManager now computes.
        assertTrue(host.click("cache_right"));
        host.run(Duration.ofSeconds(1), STEP);
        tapText("确定");
        host.run(Duration.ofSeconds(1), STEP);
        assertFalse(cached.exists());
        assertFalse(full.equals(text("cache_right")));
        assertEquals(com.pelralia.melmenex.manager.CacheDataManager.getTotalCacheSize(host.activity), text("cache_right"));

        // The record-config row flips hzState between 开启 and 关闭, and SPManager.getUse40K_HZ
        // follows the label.
        String hz = text("hzState");
        assertTrue(host.click("lyRecordConfig"));
        assertEquals(hz.equals("开启") ? "关闭" : "开启", text("hzState"));
        assertEquals(text("hzState").equals("开启"), SPManager.getUse40K_HZ(host.activity));
        // The recognition radio button stores 6 as the audio source.
        assertTrue(host.click("radiobuttonRECOGNITION"));
        assertEquals(6, SPManager.getAudioSource(host.activity));

        // Account safety shows the real name and the masked ID number from the stub.
        assertTrue(host.click("ll_safety"));
        host.run(Duration.ofSeconds(1), STEP);
        assertTrue(host.activity instanceof AccountSafetyActivity);
        assertTrue(texts().contains("张小读"));
        assertTrue(texts().contains("1101**********1234"));
        shot("account-safety");
    }

    @Test
    public void idCardBindingAskedByTheServerRefusesEmptyFieldsAndSendsTheForm() throws Exception {
        // A -10001 code from promotionType with authType 3 brings up the real-name prompt, whose
        // button leads to ID card binding; its userId 10001 is later sent with the form.
        openMine("user/promotionType", "{\"code\":-10001,\"msg\":\"请先实名认证\",\"data\":{\"authType\":3,\"userId\":10001}}");
        assertTrue(host.await(() -> host.click("button_now_auth"), Duration.ofSeconds(3)));
        host.run(Duration.ofSeconds(1), STEP);
        assertTrue(host.activity instanceof IDCardBindActivity);
        shot("idcard-bind");

        // Empty fields are checked in order: the name first, then the card, each with a toast.
        assertTrue(host.click("btnConfirm"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("请输入姓名", AppHost.toast());
        assertTrue(host.type("et_name", "张小读"));
        Thread.sleep(2100); // the confirm button takes one tap in 2 s
        assertTrue(host.click("btnConfirm"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("请输入身份证号", AppHost.toast());
        // No verification request goes out while a field is empty.
        assertEquals(null, server.lastRequest("userAuthentication/verifyIdCard"));

        // The card is typed with spaces and must be sent without them.
        assertTrue(host.type("et_card", "1101 0120 1901 011234"));
        Thread.sleep(2100);
        assertTrue(host.click("btnConfirm"));
        // The wait is not asserted here; the finishing check comes after the request's fields are
        // read.
        host.await(() -> host.activity.isFinishing(), Duration.ofSeconds(3));
        BackendStub.Recorded sent = server.lastRequest("userAuthentication/verifyIdCard");
        assertEquals("张小读", value(sent, "name"));
        assertEquals("110101201901011234", value(sent, "idCard"));
        assertEquals("10001", value(sent, "userId"));
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void faceVerificationThatDoesNotPassCountsTheChancesLeft() throws Exception {
        // authType 2 leads, after the same form, to face verification instead of card binding.
        openMine("user/promotionType", "{\"code\":-10001,\"msg\":\"请先实名认证\",\"data\":{\"authType\":2,\"userId\":10001}}");
        assertTrue(host.await(() -> host.click("button_now_auth"), Duration.ofSeconds(3)));
        host.run(Duration.ofSeconds(1), STEP);
        assertTrue(host.type("et_name", "张小读"));
        assertTrue(host.type("et_card", "110101201901011234"));
        assertTrue(host.click("btnConfirm"));
        assertTrue(host.activity.toString(), on(FaceVerifyActivity.class));
        // Verification starts with the user's id, and the result is asked for by certifyId cert-1;
        // the stub's result gives a failure toast with the chances left.
        host.await(() -> server.lastRequest("userAuthentication/getFaceVerifyRes") != null, Duration.ofSeconds(3));
        host.run(Duration.ofMillis(500), STEP);
        assertEquals("10001", value(server.lastRequest("userAuthentication/initFaceVerify"), "userId"));
        assertEquals("cert-1", value(server.lastRequest("userAuthentication/getFaceVerifyRes"), "certifyId"));
        assertEquals("验证失败，您还有2次验证机会", AppHost.toast());
    }


    @Test
    public void parentBindListsTheBoundParentsAndHandsOutACode() throws Exception {
        openMine();
        // The stub's bound list holds 妈妈 and no 爸爸.
        assertTrue(host.click("tv_bind_parental_control"));
        assertTrue(on(ParentBindActivity.class));
        host.await(() -> texts().contains("妈妈"), Duration.ofSeconds(3));
        assertTrue(texts().toString(), texts().contains("妈妈"));
        assertFalse(texts().contains("爸爸"));
        shot("parent-bind");

        assertTrue(host.click("bind_image"));
        host.run(Duration.ofSeconds(1), STEP);
        // The bind code appears in a PopupWindow, found as the latest one the application shadow
        // saw.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View code = popup.getContentView();
        assertEquals("886622", ((TextView) code.findViewById(R.id.copy_text)).getText().toString());
        // Copying puts the code on the clipboard and closes the popup.
        assertTrue(host.click(code.findViewById(R.id.copy_image)));
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("886622", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void favouritesListTheCollectedArticles() throws Exception {
        openMine();
        assertTrue(host.click("tv_my_favorites"));
        assertTrue(on(CollectActivity.class));
        host.await(() -> texts().contains("小蝌蚪找妈妈"), Duration.ofSeconds(3));
        assertTrue(texts().toString(), texts().contains("小蝌蚪找妈妈"));
        assertTrue(texts().contains("320个字"));
        // Collected articles are asked for with sourceType 1.
        assertEquals("1", server.lastRequest("artilceList/userCollectionArticleList").query.get("sourceType"));
        shot("favourites");
    }


    @Test
    public void faqOpensTheAnswerOfAQuestion() throws Exception {
        openMine();
        tapText("常见问题");
        assertTrue(on(CommonQuestionActivity.class));
        host.await(() -> texts().contains("怎样修改宝贝的生日？"), Duration.ofSeconds(3));
        // The question list is asked for with pid 1, and a question opens its answer page.
        assertEquals("1", server.lastRequest("commonQuestio/list").query.get("pid"));
        shot("faq");
        tapText("怎样修改宝贝的生日？");
        assertTrue(on(QuestionDetailActivity.class));
        assertTrue(texts().toString(), texts().contains("在“我的”页点头像，改好生日后点保存。"));
        shot("faq-detail");
    }

    @Test
    public void theInviteTileOpensInviteWithGifts() throws Exception {
        // A success answer whose data is "1" from promotionType puts the invite tile on the Mine
        // page.
        openMine("user/promotionType", "{\"code\":0,\"msg\":\"success\",\"data\":\"1\"}");
        tapText("邀请有礼");
        assertTrue(host.activity.toString(), on(InviteWithGiftActivity.class));
    }

    @Test
    public void aboutPlaysTheProductVideo() throws Exception {
        openMine();
        tapText("关于我们");
        assertTrue(on(NewAboutActivity.class));
        shot("about");
        // The video background on the about page opens the product video player.
        assertTrue(host.click("new_video_play_bg"));
        assertTrue(on(NewVideoPlayActivity.class));
        assertTrue(texts().contains("产品介绍"));
        shot("about-video");
    }


    @Test
    public void aServerVersionNotNewerIsNotPrompted() throws Exception {
        // Both update endpoints report version 1.0.0 with versionCode 1, which is not newer than
        // the app, so settings show no tip and no prompt.
        openMine("config/appUpdateInfoNew", "{\"code\":0,\"msg\":\"success\",\"data\":{\"appVersion\":\"1.0.0\","
                + "\"versionCode\":1,\"alertUpdate\":1}}",
                "config/appUpdateInfo", "{\"code\":0,\"msg\":\"success\",\"data\":[{\"appVersion\":\"1.0.0\"}]}");
        tapText("设置");
        assertTrue(on(AccountActivity.class));
        host.run(Duration.ofSeconds(1), STEP);
        assertEquals(View.GONE, host.activity.findViewById(R.id.tvVersionTip).getVisibility());
        assertTrue(host.click("clVersionUpdate"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("已经是最新版了~", AppHost.toast());
        assertFalse(host.dialog instanceof AlertDialog);

        // UpdateActivity is opened by its intent; with nothing newer, its update button is
        // disabled.
        host.activity.startActivity(new Intent(host.activity, com.pelralia.melmenex.activity.UpdateActivity.class));
        assertTrue(on(com.pelralia.melmenex.activity.UpdateActivity.class));
        host.run(Duration.ofSeconds(1), STEP);
        assertFalse(host.activity.findViewById(R.id.update_text).isEnabled());
    }

    /** Types into the nickname dialog that the nickname row opens and confirms it. */
    private void nickname(String name) throws Exception {
        // The nickname row opens a dialog.
        assertTrue(host.click("nick_tv"));
        host.run(Duration.ofMillis(300), STEP);
        // The dialog's field is the first EditText under the top window; setText fills it without
        // key events.
        android.widget.EditText field = (android.widget.EditText) find(host.top(), v -> v instanceof android.widget.EditText).get(0);
        assertTrue(AppHost.seen(field));
        field.setText(name);
        tapText("确定");
        host.run(Duration.ofMillis(300), STEP);
    }

    @Test
    public void profileEditingSendsTheNewNicknameAndSexToUserModif() throws Exception {
        openMine("user/modif", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        tapText("小读者 7 岁");
        assertTrue(on(com.pelralia.melmenex.activity.BabyInfoActivity.class));
        assertEquals("小读者", text("nick_tv"));

        // A nickname over eight characters is refused in the screen's words.
        nickname("一二三四五六七八九");
        // Nine characters are refused with a toast, and the label keeps the old name.
        assertEquals("请输入昵称8字以内的昵称", AppHost.toast());
        assertEquals("小读者", text("nick_tv"));
        nickname("小明");
        assertEquals("小明", text("nick_tv"));
        assertTrue(host.click("sex_tv"));
        host.run(Duration.ofMillis(300), STEP);
        tapText("女");
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("女", text("sex_tv"));

        tapText("保存");
        assertTrue(host.await(() -> server.lastRequest("user/modif") != null, Duration.ofSeconds(3)));
        // The saved body carries the new nickname and sex 2 for 女, along with the birthday and
        // province from the stub's profile, unchanged.
        JSONObject sent = JSON.parseObject(server.lastRequest("user/modif").body);
        assertEquals("小明", sent.getString("nickName"));
        assertEquals(2, sent.getIntValue("sex"));
        assertEquals("2019-01-01", sent.getString("birthday"));
        assertEquals("北京市", sent.getString("province"));
        host.run(Duration.ofMillis(500), STEP);
        assertEquals("保存成功", AppHost.toast());
    }

    @Test
    public void aRefusedNicknameIsNotSaved() throws Exception {
        openMine("user/modif", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        tapText("小读者 7 岁");
        assertTrue(on(com.pelralia.melmenex.activity.BabyInfoActivity.class));
        nickname("一二三四五六七八九");
        assertEquals("小读者", text("nick_tv"));
        tapText("保存");
        assertTrue(host.await(() -> server.lastRequest("user/modif") != null, Duration.ofSeconds(3)));
        // The refused name never reaches the saved body; the old nickname is sent.
        assertEquals("小读者", JSON.parseObject(server.lastRequest("user/modif").body).getString("nickName"));
    }

    @Test
    public void feedbackSendsItsTextWithAnAlbumPictureAndTheHistoryShowsTheReplies() throws Exception {
        // hasFeedback true marks an unread reply; the picture upload answers with its stored path,
        // and the history lists one reply.
        openMine("user/hasFeedback", "{\"code\":0,\"msg\":\"success\",\"data\":true}", "upload/feedbackImg", "{\"code\":0,\"msg\":\"success\",\"data\":\"feedback/10001.jpg\"}",
                "user/postFeedback", "{\"code\":0,\"msg\":\"success\",\"data\":null}",
                "user/listFeedback", "{\"code\":0,\"msg\":\"success\",\"data\":{\"list\":[{\"context\":\"声音太小\","
                        + "\"reply\":\"已调大音量\",\"images\":\"[]\"}]}}");
        tapText("意见&投诉");
        assertTrue(on(com.pelralia.melmenex.activity.FeedbackActivity.class));
        Activity feedback = host.activity;
        // A reply not yet read: a red dot on the history entry.
        assertTrue(AppHost.seen(feedback.findViewById(R.id.v_history_red)));

        // An empty description is refused in the screen's words.
        assertTrue(host.click("commit_image"));
        assertEquals("问题描述不能为空，请填写后再提交", AppHost.toast());

        // The add-picture cell offers the camera or the album; the album's picture is uploaded.
        android.widget.GridView grid = feedback.findViewById(R.id.gridView);
        // While no picture is chosen, cell 0 of the picture grid is the add cell.
        assertTrue(AppHost.seen(grid.getChildAt(0)));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        host.run(Duration.ofMillis(500), STEP);
        // The picker menu is the ListView with two rows whose second row is the album entry.
        android.widget.ListView menu = (android.widget.ListView) find(feedback.getWindow().getDecorView(), v -> v instanceof android.widget.ListView
                && ((android.widget.ListView) v).getCount() == 2 && "从相册选择".equals(String.valueOf(((android.widget.ListView) v).getItemAtPosition(1)))).get(0);
        // A finger on the menu's second row: the menu ignores a row click without the touch that led to it.
        View row = menu.getChildAt(1);
        // The row must be on screen; the touch goes to its centre, in the menu's own coordinates.
        assertTrue(AppHost.seen(row));
        long now = android.os.SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        menu.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.run(Duration.ofMillis(300), STEP);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick;
        // Started intents are drained until the GET_CONTENT one for the album; other intents
        // before it are skipped, and null means none was started.
        do {
            pick = shadowOf(feedback).getNextStartedActivityForResult();
        } while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        assertNotNull(pick);
        // The result returns a file Uri of the resource picture as the chosen image, which the
        // page then uploads.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(DATA.resolve("files/avatar.png").toAbsolutePath().toFile())));
        assertTrue(host.await(() -> server.lastRequest("upload/feedbackImg") != null, Duration.ofSeconds(5)));
        host.run(Duration.ofMillis(500), STEP);

        assertTrue(host.type("text_input", "朗读没有声音"));
        assertTrue(host.type("text_contact", "13800000000"));
        assertTrue(host.click("commit_image"));
        assertTrue(host.await(() -> server.lastRequest("user/postFeedback") != null, Duration.ofSeconds(3)));
        JSONObject sent = JSON.parseObject(server.lastRequest("user/postFeedback").body);
        assertEquals("朗读没有声音", sent.getString("context"));
        assertEquals("13800000000", sent.getString("contactWay"));
        assertEquals("[\"\\\"feedback/10001.jpg\\\"\"]", sent.getJSONArray("images").toJSONString());

        // Host is pointed back at the feedback page so the history button is looked up there.
        host.activity = feedback;
        assertTrue(host.click("btn_history"));
        assertTrue(on(com.pelralia.melmenex.activity.HistoryFeedbackActivity.class));
        assertTrue(texts().toString(), texts().containsAll(java.util.Arrays.asList("声音太小", "已调大音量")));
    }

    /** The update prompt the app shows now, or null. */
    private AlertDialog updatePrompt() {
        // Null when no AlertDialog has been shown or the latest one is no longer showing.
        AlertDialog shown = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return shown != null && shown.isShowing() ? shown : null;
    }

    @Test
    public void aNewerServerVersionIsOfferedOnTheMainScreenAndInSettings() throws Exception {
        // Version 9.9.9 with versionCode 999 and alertUpdate 1 is newer than the app, so the main
        // screen offers it right after login.
        server = AppHost.serve(folder.getRoot().toPath(), DATA, "config/appUpdateInfoNew", "{\"code\":0,\"msg\":\"success\",\"data\":"
                + "{\"id\":3,\"appVersion\":\"9.9.9\",\"platform\":\"android\",\"minSystemVersion\":\"5.0\",\"maxSystemVersion\":\"15\","
                + "\"redPointUpdate\":1,\"versionCode\":999,\"alertUpdate\":1,\"forceUpdate\":0,\"minAppVersion\":1,"
                + "\"updateInfo\":\"修复了已知问题\",\"updateAppUrl\":\"${baseUrl}files/app.apk\"}}");
        host = new AppHost();
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.await(() -> updatePrompt() != null, Duration.ofSeconds(5)));
        assertEquals("发现新版本 v9.9.9", shadowOf(updatePrompt()).getTitle().toString());
        assertEquals("修复了已知问题", shadowOf(updatePrompt()).getMessage().toString());
        // The positive button is clicked through await, retrying for up to a second until the
        // click succeeds.
        assertTrue(host.await(() -> host.click(updatePrompt().getButton(android.content.DialogInterface.BUTTON_POSITIVE)), Duration.ofSeconds(1)));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("正在后台下载新版本…", AppHost.toast());
        // The download goes through DownloadManager; its first request's URI must end with the APK
        // path from updateAppUrl.
        assertTrue(shadowOf(shadowOf((android.app.DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(0)).getUri().toString().endsWith("files/app.apk"));

        // Settings keep the newer version: its tip shows, and a tap offers the update again.
        host.run(Duration.ofMillis(500), STEP);
        // Opens the Mine tab by hand, the same way openMine does.
        assertTrue(host.tap(find(host.activity.findViewById(R.id.tabs), v -> v instanceof QMUITabView).get(4)));
        assertTrue(host.title() + texts(), host.await(() -> texts().contains("个人版：2030-01-01到期"), Duration.ofSeconds(5)));
        host.run(Duration.ofMillis(500), STEP);
        tapText("设置");
        assertTrue(on(AccountActivity.class));
        // Settings keep the newer version's tip visible.
        assertTrue(AppHost.seen(host.activity.findViewById(R.id.tvVersionTip)));
        assertTrue(host.click("clVersionUpdate"));
        host.run(Duration.ofMillis(300), STEP);
        assertEquals("发现新版本 v9.9.9", shadowOf(updatePrompt()).getTitle().toString());
    }

    @Test
    public void settingsEntriesOpenTheDeviceAudioPrivacyAccountAndCookieScreens() throws Exception {
        openMine();
        tapText("设置");
        assertTrue(on(AccountActivity.class));
        Activity settings = host.activity;
        // Parallel arrays: each id is clicked on settings and must open the screen at the same
        // index, and the second word names the shot.
        String[][] entries = {{"device_btn", "device"}, {"voice_btn", "audio"}, {"private_right_btn", "private-right"},
                {"manage_btn", "manage"}};
        Class<?>[] screens = {DeviceActivity.class, AudioManagerActivity.class, PrivateRightActivity.class, ManageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Resetting host to settings and clearing the dialog makes each click search the
            // settings page rather than the screen just finished.
            host.activity = settings;
            host.dialog = null;
            assertTrue(entries[i][0], host.click(entries[i][0]));
            final Class<?> screen = screens[i];
            assertTrue(host.activity.toString(), host.await(() -> host.activity.getClass() == screen, Duration.ofSeconds(3)));
            host.run(Duration.ofSeconds(1), STEP);
            shot(entries[i][1]);
            // The device screen shows the App id 10001, and the manage screen offers 添加账号.
            if (i == 0) {
                assertTrue(texts().toString(), texts().contains("App:10001"));
            }
            if (i == 3) {
                assertTrue(texts().toString(), texts().contains("添加账号"));
            }
            // Each screen is finished before the next entry is tried.
            host.activity.finish();
        }
        // Nothing calls the settings' seven-tap route to it: opened by its intent.
        host.activity = settings;
        settings.startActivity(new Intent(settings, CookieActivity.class));
        assertTrue(on(CookieActivity.class));
        shot("cookie");
    }

    @Test
    public void backingOutOfAddingAnAccountWithTheBackKeyKeepsTheUserLoggedIn() throws Exception {
        openMine();
        // The uid is kept so the test can check that backing out restores it.
        String uid = SPManager.getUid(host.activity);
        tapText("设置");
        assertTrue(on(AccountActivity.class));
        assertTrue(host.click("manage_btn"));
        assertTrue(on(ManageActivity.class));
        tapText("添加账号");
        assertTrue(on(com.pelralia.melmenex.activity.NewLoginPhoneActivity.class));
        // On the phone login page the user is already marked as logged out.
        assertFalse(SPManager.isLogined(host.activity));
        // A back key down and up leaves the page, which brings back the earlier uid and the
        // logged-in flag.
        host.activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        host.activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(host.activity.isFinishing());
        assertEquals(uid, SPManager.getUid(host.activity));
        assertTrue(SPManager.isLogined(host.activity));
    }

    @Test
    public void developerScreensOpen() throws Exception {
        openMine();
        Activity main = host.activity;
        // The developer page is opened by its intent.
        main.startActivity(new Intent(main, com.pelralia.melmenex.activity.DevActivity.class));
        assertTrue(on(com.pelralia.melmenex.activity.DevActivity.class));
        Activity dev = host.activity;
        assertTrue(dev instanceof com.pelralia.melmenex.activity.DevActivity);
        shot("dev");
        // Each id on the developer page must open the activity with that simple name, which also
        // names the shot.
        String[][] buttons = {{"versionBtn", "UpdateManagerActivity"}, {"btnLandscapePictureBook", "LandscapePictureBookTestActivity"},
                {"btnReadProcessViewTest", "ReadProcessViewTestActivity"}};
        for (String[] button : buttons) {
            host.activity = dev;
            host.dialog = null;
            assertTrue(button[0], host.click(button[0]));
            assertTrue(host.activity.toString(), host.await(() -> host.activity.getClass().getSimpleName().equals(button[1]), Duration.ofSeconds(3)));
            host.run(Duration.ofSeconds(1), STEP);
            shot(button[1]);
            host.activity.finish();
        }
        // Screens nothing starts, opened by their intents.
        Class<?>[] unstarted = {com.lorrarex.lib.dns.ui.SQDnsTestActivity.class,
                com.pelralia.melmenex.activity.SuanshushendongActivity.class};
        for (Class<?> screen : unstarted) {
            host.activity = dev;
            dev.startActivity(new Intent(dev, screen));
            assertTrue(host.activity.toString(), host.await(() -> host.activity.getClass() == screen, Duration.ofSeconds(3)));
            host.run(Duration.ofSeconds(1), STEP);
            shot(screen.getSimpleName());
            host.activity.finish();
        }
    }

    /**
     * Resolves the id by name in the app's package and reads it from the top window, so it sees a
     * dialog's views when one is on top; a missing view throws.
     */
    private String text(String idName) {
        int id = host.activity.getResources().getIdentifier(idName, "id", host.activity.getPackageName());
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** The request's value for this name, from its query, form or JSON body. */
    private static String value(BackendStub.Recorded request, String name) {
        // The query wins over the form, and the JSON body is parsed only when neither holds the
        // name.
        if (request.query != null && request.query.containsKey(name)) {
            return request.query.get(name);
        }
        if (request.form != null && request.form.containsKey(name)) {
            return request.form.get(name);
        }
        return JSON.parseObject(request.body).getString(name);
    }
}
