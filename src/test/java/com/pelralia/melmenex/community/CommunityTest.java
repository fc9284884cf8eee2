/*
 * Covers the Community tab and the screens it leads to, driving the app as a user would against a
 * stub backend fed from the community resources, with per-test overrides. Helpers build state in
 * order: mainScreen logs in and accepts the notice, communityTab opens the tab, classMateBook goes
 * on through the desk-mate banner, and deskMateHome goes further once the user counts as a member,
 * each asserting it reached its screen. settle runs the clock until nothing new appears. Tests
 * check shown texts, toasts, dialogs and the requests the stub recorded, reading query values or
 * JSON bodies, and native graphics mode lets png write screenshots of chosen screens.
 */
package com.pelralia.melmenex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.Fragment.community.BaseCommunityFragment;
import com.pelralia.melmenex.Fragment.community.NewCommunityFragment;
import com.pelralia.melmenex.activity.BindClassActivity;
import com.pelralia.melmenex.activity.ClassMateActivity;
import com.pelralia.melmenex.activity.DeskMateContainActivity;
import com.pelralia.melmenex.activity.OldUserActivity;
import com.pelralia.melmenex.activity.dm.ClassApplyActivity;
import com.pelralia.melmenex.activity.dm.ClassMainActivity;
import com.pelralia.melmenex.activity.dm.ClassRosterActivity;
import com.pelralia.melmenex.databinding.LayoutClassReadItemBinding;
import com.pelralia.melmenex.dialog.DmEntryDialog;
import com.pelralia.melmenex.dialog.ToBeDeskMateShouldKnowDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.host.AppRunner;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.BackendStub;

/** The Community tab, a user's profile, the class-mate book, the desk-mate home and class binding. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {
    /**
     * Default answers for this package; a test may also overwrite files in the temporary root
     * while it runs.
     */
    private static final Path DATA = Paths.get("src/test/resources/community");
    private static final Duration STEP = Duration.ofMillis(100);
    private static final Duration SECOND = Duration.ofSeconds(1);

    /**
     * A new root per test, so an answer file one test rewrites does not reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Tests reassign host.activity when a finished screen leaves the main screen on top.
     */
    private final AppHost host = new AppHost();

    /**
     * Each pair of arguments replaces one default answer, as in serve("dm/getBanner", BANNER).
     */
    private BackendStub serve(String... answers) throws Exception {
        return AppHost.serve(folder.getRoot().toPath(), DATA, answers);
    }

    /** Runs the app's clock until no new screen or dialog comes up for a while. */
    private void settle() throws Exception {
        // Up to six rounds of two seconds; a round that returns false, meaning nothing new came
        // up, ends it early, so it waits at most twelve seconds of clock.
        for (int i = 0; i < 6 && host.run(Duration.ofSeconds(2), STEP); i++) {
            // a new screen or dialog came up: let it load too
        }
    }

    /** Logged in through the phone login screen, the main screen's notice accepted. */
    private void mainScreen() throws Exception {
        host.logIn("13800000000");
        // The notice's agree button is retried until it takes the click or three seconds pass.
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
    }


    /** The Community tab (index 1 of the main screen's tab bar), opened as a person taps it. */
    private NewCommunityFragment communityTab() throws Exception {
        mainScreen();
        // Tapped as a view rather than switched in code, so the tab's own click handling runs.
        assertTrue(host.tap(AppHost.tabs(host.activity.findViewById(R.id.tabs)).get(1)));
        settle();
        // Index 1 of the fragments list matches the tab index.
        return (NewCommunityFragment) ((QDMainActivity) host.activity).getFragments().get(1);
    }

    /** The first row of a list page of the Community tab. */
    private static View firstRow(NewCommunityFragment community, int page) {
        // page is the index of the inner list page; 0 is the page shown first.
        BaseCommunityFragment list = (BaseCommunityFragment) community.getFragments().get(page);
        // getChildAt(0) is the first row laid out, which is the list's first item only while the
        // list sits at the top.
        return list.binding.rv.getChildAt(0);
    }

    @Test
    public void communityTabShowsTheServersWorksAndALikeSendsPraise() throws Exception {
        BackendStub server = serve();
        NewCommunityFragment community = communityTab();

        List<String> texts = host.texts();
        // Counts, names and titles shown on the first page, all from the default resources.
        assertTrue(texts.toString(), texts.containsAll(List.of("3/8", "2/9", "12", "关注", "榜样", "成长之星", "小明", "小猫钓鱼")));
        // The first page asks with type "0"; the fourth page asks with type "1" further down.
        assertEquals("0", server.lastRequest("soundRecordV2/communityListV2").query.get("type"));
        host.png(Paths.get("target/shots/community-tab.png"));

        View row = firstRow(community, 0);
        assertTrue(host.click(row.findViewById(R.id.btnLike)));
        host.run(SECOND, STEP);
        // The first row's work is id 301, sent as soundRecordId.
        assertEquals("301", server.lastRequest("soundRecord/praise").query.get("soundRecordId"));
        // The row is looked up again after the like, and its count now reads 1.
        assertEquals("1", ((TextView) firstRow(community, 0).findViewById(R.id.tvLikeNum)).getText().toString());
        // The follow icon offers 关注. The second work was liked 3 times already: no fourth like.
        assertTrue(host.click(firstRow(community, 0).findViewById(R.id.ivState)));
        // ivState brings up the follow choice, and tvFollow in it sends the follow with type "1".
        host.run(SECOND, STEP);
        assertTrue(host.click("tvFollow"));
        host.run(SECOND, STEP);
        assertEquals("1", server.lastRequest("social/followUser").query.get("type"));
        RecyclerView list = ((BaseCommunityFragment) community.getFragments().get(0)).binding.rv;
        // Scrolled and given a second of clock so the second item is laid out and has a view
        // holder to click.
        list.scrollToPosition(1);
        host.run(SECOND, STEP);
        assertTrue(host.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnLike)));
        host.run(SECOND, STEP);
        assertEquals("一个作品只能点3个赞", AppHost.toast());
        // Still 301: the refused like on the second work sent no praise request of its own.
        assertEquals("301", server.lastRequest("soundRecord/praise").query.get("soundRecordId"));

        // The other tabs show their own lists: follows (relationType 1), examples (2), grow stars (type 1).
        ViewGroup tabBar = host.activity.findViewById(R.id.tabLayoutCommunity);
        // The tab bar's children are the page tabs by index: 1 is follows, 3 is grow stars.
        assertTrue(host.click(tabBar.getChildAt(1)));
        host.run(SECOND, STEP);
        // The follows page asks a different path with relationType "1".
        assertEquals("1", server.lastRequest("soundRecordV2/flowerCommunityList").query.get("relationType"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小红", "龟兔赛跑")));
        assertTrue(host.click(tabBar.getChildAt(3)));
        host.run(SECOND, STEP);
        assertEquals("1", server.lastRequest("soundRecordV2/communityListV2").query.get("type"));
    }

    @Test
    public void aWorksLikersShowInTheirSheet() throws Exception {
        BackendStub server = serve();
        NewCommunityFragment community = communityTab();
        RecyclerView list = ((BaseCommunityFragment) community.getFragments().get(0)).binding.rv;
        list.scrollToPosition(1);
        host.run(SECOND, STEP);
        // The second work's liker avatars, tapped as a touch; its id 302 goes out under the key
        // sourceRecordId.
        assertTrue(host.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvLikeUser)));
        host.run(SECOND, STEP);
        assertEquals("302", server.lastRequest("soundRecordV2/getPraisePage").query.get("sourceRecordId"));
        // The sheet's title, a liker, the like date and the count of likes from the default
        // answer.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("点赞的人", "小红", "2026-12-16", "3个")));
    }

    @Test
    public void aProfileShowsTheUsersWorksAndFollowingSendsTheRequest() throws Exception {
        BackendStub server = serve();
        NewCommunityFragment community = communityTab();

        // The first row's avatar opens its author's profile.
        assertTrue(host.click(firstRow(community, 0).findViewById(R.id.ivAvatar)));
        settle();
        assertTrue(host.title(), host.activity instanceof OldUserActivity);
        // The profile is asked for with the work's id 301, not with a user id.
        assertEquals("301", server.lastRequest("soundRecord/guideSound").query.get("id"));
        List<String> texts = host.texts();
        // Each value is one figure from the default profile answer.
        assertTrue(texts.toString(), texts.containsAll(List.of("小明", "6岁", "Lv2朗读新星", "4", "7", "15", "10", "320", "450", "已被3人设为榜样", "小猫钓鱼")));
        host.png(Paths.get("target/shots/old-user.png"));

        assertTrue(host.click("ivFocusState"));
        // ivFocusState brings up the same follow choice as on the list.
        host.run(SECOND, STEP);
        assertTrue(host.click("tvFollow"));
        host.run(SECOND, STEP);
        BackendStub.Recorded follow = server.lastRequest("social/followUser");
        // 501 is the profile author's user id, and type "1" is a follow.
        assertEquals("501", follow.query.get("followedUserId"));
        assertEquals("1", follow.query.get("type"));
        // The main screen below may toast its own answers meanwhile: the follow's is among the toasts.
        assertTrue(AppHost.toast(), org.robolectric.shadows.ShadowToast.showedToast("操作成功"));
    }

    @Test
    public void followsMessagesAndSearchShowTheServersData() throws Exception {
        BackendStub server = serve();
        communityTab();

        // tvMyFollowNum opens the list of people the user follows.
        assertTrue(host.click("tvMyFollowNum"));
        settle();
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("榜样", "小红", "7岁")));
        assertNotNull(server.lastRequest("social/getFollowingList"));
        host.png(Paths.get("target/shots/community-follow.png"));
        // Finishing the follow list leaves the main screen on top for the next entry.
        host.activity.finish();
        host.run(SECOND, STEP);

        // The tab's own screen is back on top.
        host.activity = QDMainActivity.Companion.getInstance();
        // ivNotify opens the message history.
        assertTrue(host.click("ivNotify"));
        settle();
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小红", "给你的作品点了赞")));
        host.png(Paths.get("target/shots/message-history.png"));
        host.activity.finish();
        host.run(SECOND, STEP);

        host.activity = QDMainActivity.Companion.getInstance();
        host.coveredBy(() -> {
            assertTrue(host.click("llSearch"));
            host.run(SECOND, STEP);
            // The search box is filled, then tvSearch sends it as searchValue.
            assertTrue(host.type("et_search", "小明"));
            assertTrue(host.click("tvSearch"));
            settle();
            assertEquals("小明", server.lastRequest("social/searchUser").query.get("searchValue"));
            assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小明", "6岁")));
            host.png(Paths.get("target/shots/community-search.png"));
            host.activity.finish();
            host.run(SECOND, STEP);
        });

        // The people the user may know, in a sheet of their own.
        assertTrue(host.click("ivKnowUserMore"));
        host.run(SECOND, STEP);
        assertNotNull(server.lastRequest("social/getPossibleConnections"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("可能认识的人", "小刚", "8岁")));
        // At least one follow control is visible in the sheet.
        assertTrue(host.seenViews("ivState").size() > 0);
    }

    @Test
    public void thePeopleTheUserMayKnowAreAskedForByPage() throws Exception {
        BackendStub server = serve();
        communityTab();
        assertTrue(host.click("ivKnowUserMore"));
        host.run(SECOND, STEP);
        // The request body as a string, asserted present by body.
        String sent = body(server, "social/getPossibleConnections");
        // Paging goes as string values in the JSON body: page "1" with pageSize "10" for the first
        // request.
        assertTrue(sent, sent.contains("\"page\":\"1\"") && sent.contains("\"pageSize\":\"10\""));
    }

    /** The class-mate book, entered from the Community tab's desk-mate banner. */
    private void classMateBook() throws Exception {
        communityTab();
        // The banner comes from dm/getBanner, which the tests using this helper override with
        // BANNER.
        assertTrue(host.click("dmBannerImg"));
        settle();
        assertTrue(host.title(), host.activity instanceof ClassMateActivity);
    }

    /**
     * A member's desk-mate home, opened from the class-mate book once the app knows of the
     * membership (from the rest time that the Read tab asks for) and shown with the mate's tasks.
     */
    private void deskMateHome() throws Exception {
        classMateBook();
        // isVip turns true once the rest time answer shows reading time left; without that the
        // entry brings the members' notice instead, as
        // aNonMemberGetsTheMembersNoticeInsteadOfTheDeskMateHome shows.
        assertTrue(host.await(() -> MySelfInfo.getInstance().isVip(), Duration.ofSeconds(5)));
        assertTrue(host.click("ivDmEntry"));
        settle();
        assertTrue(host.title(), host.activity instanceof DeskMateContainActivity);
        // The remind button shows once the mate's tasks have loaded.
        assertTrue(host.await(() -> !host.seenViews("btnRemindRead").isEmpty(), Duration.ofSeconds(5)));
    }

    private static String body(BackendStub server, String path) {
        BackendStub.Recorded request = server.lastRequest(path);
        // Fails with the path as message when the request was never made, instead of a null
        // pointer on the next line.
        assertNotNull(path, request);
        return request.body;
    }

    /**
     * A banner image on the stub with status 1; ${baseUrl} is taken to be the stub's address.
     */
    private static final String BANNER = "{\"code\":0,\"msg\":\"success\",\"data\":{\"banner\":\"${baseUrl}files/avatar.png\",\"status\":1}}";

    @Test
    public void classMateBookShowsTheClassAndRosterAndSendsAnApplication() throws Exception {
        BackendStub server = serve("dm/getBanner", BANNER);
        classMateBook();
        // Opening the book sends its init request.
        assertNotNull(server.lastRequest("dm/pageInitinfo"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("有1位同学申请成为你的同桌，快点击查看！", "快来看看是谁发来同桌申请啦")));
        host.png(Paths.get("target/shots/class-mate.png"));

        // The class page with its reading rank; a like goes to the server.
        assertTrue(host.click("ivClassEntry"));
        settle();
        assertTrue(host.title(), host.activity instanceof ClassMainActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小明", "小红")));
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.contains("一年级三班")));
        host.png(Paths.get("target/shots/class-main.png"));
        // getMBinding exposes the screen's binding; the first rank row's own binding is found from
        // its root view.
        View firstRank = ((ClassMainActivity) host.activity).getMBinding().rvRead.getChildAt(0);
        assertTrue(host.click(((LayoutClassReadItemBinding) DataBindingUtil.getBinding(firstRank)).ivLike));
        host.run(SECOND, STEP);
        // 501 is the first ranked user's id, sent as likeForUserId in the JSON body.
        assertTrue(body(server, "dm/likeforuser"), body(server, "dm/likeforuser").contains("\"likeForUserId\":\"501\""));

        // The roster: the user's own row says 我; applying to another sends the request.
        assertTrue(host.click("ivClassUser"));
        settle();
        assertTrue(host.title(), host.activity instanceof ClassRosterActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("我", "小明")));
        host.png(Paths.get("target/shots/class-roster.png"));
        RecyclerView roster = host.activity.findViewById(R.id.rvRoster);
        // Row 1 is another member, whose id 501 goes out as applyForUserId.
        assertTrue(host.click(roster.getChildAt(1).findViewById(R.id.btnApply)));
        host.run(SECOND, STEP);
        assertTrue(body(server, "dm/applyForDeskmate"), body(server, "dm/applyForDeskmate").contains("\"applyForUserId\":\"501\""));
    }

    @Test
    public void deskMateHomeShowsTheTasksAndSendsARemindAndAnEmoticon() throws Exception {
        // A member (reading time left) may open the desk-mate home.
        BackendStub server = serve("dm/getBanner", BANNER,
                "schoolIndex/getUserRestTime", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":3600,\"schoolRestTime\":0}}");
        deskMateHome();
        // The desk-mate home loads the mate's task progress.
        assertNotNull(server.lastRequest("dm/getReadTaskProgress"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小红", "共同完成任务天数：4", "同桌天数：6", "读完今日绘本", "录一个朗读作品")));
        host.png(Paths.get("target/shots/desk-mate.png"));

        // The mate has read but not done the other tasks: the reminder is for the other tasks.
        assertTrue(host.click("btnRemindRead"));
        host.run(SECOND, STEP);
        assertNotNull(server.lastRequest("dm/sendTaskNotifyMsgToDm"));
        // The reminder's success shows as this toast.
        assertEquals("提醒成功", AppHost.toast());

        assertTrue(host.click("btnLeaveMessage"));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/emoticon-bottom.png"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("加油", "点赞")));
        RecyclerView emoticons = host.top().findViewById(R.id.rv_emoticon_page);
        // The first emoticon of the sheet is picked and sent; its id 11 goes out as emojiId.
        assertTrue(host.click(emoticons.getChildAt(0)));
        assertTrue(host.click("ibt_send"));
        host.run(SECOND, STEP);
        assertEquals("11", server.lastRequest("dm/leaveWord/sendLeaveWordMessage").query.get("emojiId"));

        // The leave-word messages the mate sent.
        settle();
        // ivTip opens the list of the mate's leave-word messages.
        assertTrue(host.click("ivTip"));
        settle();
        assertTrue(host.title(), host.activity instanceof ClassApplyActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小红", "加油")));

        // The applications to be the user's desk mate: refusing one and accepting another send their applicants.
        assertTrue(host.click("tv_mate_apply"));
        // tv_mate_apply switches the screen to the desk-mate applications.
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小刚", "小丽")));
        host.png(Paths.get("target/shots/mate-apply.png"));
        RecyclerView applies = host.activity.findViewById(R.id.rv_apply);
        // The second applicant (506) is refused first, then the first (505) accepted, so each body
        // carries one id.
        assertTrue(host.click(applies.getChildAt(1).findViewById(R.id.btnRefuse)));
        host.run(SECOND, STEP);
        assertTrue(body(server, "dm/applyForDeskmate/refuse"), body(server, "dm/applyForDeskmate/refuse").contains("\"applyUserId\":\"506\""));
        assertTrue(host.texts().toString(), host.texts().contains("已拒绝"));
        assertTrue(host.click(applies.getChildAt(0).findViewById(R.id.btnAccept)));
        host.run(SECOND, STEP);
        assertTrue(body(server, "dm/applyForDeskmate/accept"), body(server, "dm/applyForDeskmate/accept").contains("\"applyUserId\":\"505\""));
        // Accepting ends with the desk-mate notice dialog.
        assertTrue(host.title(), host.dialog instanceof ToBeDeskMateShouldKnowDialog);
    }

    @Test
    public void bindingToAClassSendsTheCodesAndAnEmptyCodeIsRefused() throws Exception {
        // schoolClass null means the user has no class yet, so the bind form shows.
        BackendStub server = serve("schoolIndex", "{\"code\":0,\"msg\":\"success\",\"data\":{\"schoolClass\":null}}",
                "schoolIndex/bindSchoolUser", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        mainScreen();
        // Opened as the Mine tab opens it for a user with no class.
        host.activity.startActivity(new Intent(host.activity, BindClassActivity.class)
                .putExtra("headImgUrl", "").putExtra("nickName", "小读者").putExtra("age", "7岁"));
        settle();
        assertTrue(host.title(), host.activity instanceof BindClassActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("加入班级", "小读者  7岁")));
        host.png(Paths.get("target/shots/bind-class.png"));

        // The empty school code is refused first; with the school code typed, the empty class code
        // is refused next.
        assertTrue(host.click("text_bg"));
        host.run(SECOND, STEP);
        assertEquals("学校码不能为空", AppHost.toast());
        assertTrue(host.type("school_edit_bg", "S100"));
        assertTrue(host.click("text_bg"));
        host.run(SECOND, STEP);
        assertEquals("班级码不能为空", AppHost.toast());
        // Null: neither refusal reached the server.
        assertEquals(null, server.lastRequest("schoolIndex/bindSchoolUser"));

        assertTrue(host.type("class_edit_bg", "C7"));
        assertTrue(host.click("text_bg"));
        host.run(SECOND, STEP);
        BackendStub.Recorded bind = server.lastRequest("schoolIndex/bindSchoolUser");
        // The codes go as query values schoolId and classId, exactly as typed.
        assertEquals("S100", bind.query.get("schoolId"));
        assertEquals("C7", bind.query.get("classId"));
        assertEquals("申请成功，请等待审核", AppHost.toast());
    }

    @Test
    public void aServerErrorOnTheWorksListShowsTheServersMessage() throws Exception {
        // code 500 with a msg: the app shows the msg as a toast and lists no works.
        serve("soundRecordV2/communityListV2", "{\"code\":500,\"msg\":\"服务繁忙\",\"data\":null}");
        communityTab();
        assertEquals("服务繁忙", AppHost.toast());
        // 小猫钓鱼 is a title from the default list, so its absence shows no rows were filled.
        assertTrue(host.texts().toString(), !host.texts().contains("小猫钓鱼"));
    }

    @Test
    public void aWorkLikedThreeTimesIsNotLikedAgain() throws Exception {
        // The profile's only work, 301, carries userPraiseCount 3, the limit the toast below
        // names.
        BackendStub server = serve("soundRecord/guideSound", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userId\":501,\"userNmae\":\"小明\",\"age\":6,"
                + "\"growRecord\":{\"readTime\":600,\"readWordNum\":\"320\",\"allKnownWord\":\"450\"},\"readWordNumList\":[10],\"wordCount\":[5],\"recordDate\":[\"12-16\"],"
                + "\"soundRecordList\":[{\"id\":301,\"title\":\"小猫钓鱼\",\"createTime\":\"2026-12-16\",\"userPraiseCount\":3}],\"growSoundRecord\":[],\"soundRecordPraiseMap\":{}}}");
        NewCommunityFragment community = communityTab();
        assertTrue(host.click(firstRow(community, 0).findViewById(R.id.ivAvatar)));
        settle();
        assertTrue(host.title(), host.activity instanceof OldUserActivity);

        // btnLike on the profile's work row.
        assertTrue(host.click("btnLike"));
        host.run(SECOND, STEP);
        assertEquals("一个作品只能点3个赞", AppHost.toast());
        // Null: the refused like sent no praise request at all.
        assertEquals(null, server.lastRequest("soundRecord/praise"));
    }

    @Test
    public void aNonMemberGetsTheMembersNoticeInsteadOfTheDeskMateHome() throws Exception {
        // No rest time override, so the user is not a member.
        BackendStub server = serve("dm/getBanner", BANNER);
        classMateBook();
        assertTrue(host.click("ivDmEntry"));
        host.run(SECOND, STEP);
        // The members' notice comes up as a dialog while the class-mate book stays the current
        // screen.
        assertTrue(host.title(), host.dialog instanceof DmEntryDialog);
        assertTrue(host.activity instanceof ClassMateActivity);
        assertTrue(host.texts().toString(), host.texts().contains("开通会员后才能使用同桌功能哦~"));
        // The desk-mate page's init request never went out.
        assertEquals(null, server.lastRequest("dm/dmPageInitInfo"));
    }

    @Test
    public void aSecondReminderGetsTheServersRefusal() throws Exception {
        // code 1 with msg 已提醒 is the server's refusal of the reminder.
        serve("dm/getBanner", BANNER,
                "schoolIndex/getUserRestTime", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":3600,\"schoolRestTime\":0}}",
                "dm/sendTaskNotifyMsgToDm", "{\"code\":1,\"msg\":\"已提醒\",\"data\":null}");
        deskMateHome();
        assertTrue(host.click("btnRemindRead"));
        host.run(SECOND, STEP);
        // The toast is the app's own text, not the server's msg.
        assertEquals("已经提醒同桌，请勿频繁操作！~", AppHost.toast());
    }

    @Test
    public void removingTheDeskMateLeavesNoneOfTheMatesNameOrDays() throws Exception {
        BackendStub server = serve("dm/getBanner", BANNER,
                "schoolIndex/getUserRestTime", "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":3600,\"schoolRestTime\":0}}",
                "dm/breakupDmRelation", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        deskMateHome();
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小红", "同桌天数：6")));

        // After the removal the server reports no mate, and the page reloads.
        java.nio.file.Files.writeString(folder.getRoot().toPath().resolve("dm/dmPageInitInfo.json"),
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"sureHasDeskMate\":false,\"dmRelaBreakUpSatus\":-1,"
                + "\"myTaskInfo\":{\"userInfoDTO\":{\"id\":10001,\"nickName\":\"小读者\",\"sex\":1,\"age\":7},\"getFolwerCount\":2,"
                + "\"todayTaskDetail\":[{\"sureHasComplete\":true,\"taskDesc\":\"读完今日绘本\"}]}}}");
        // The removal is confirmed through btnConfirm before the request is checked.
        assertTrue(host.click("ivDelDeskMate"));
        host.run(SECOND, STEP);
        assertTrue(host.click("btnConfirm"));
        // Two seconds for the break-up answer and the page's reload from the rewritten file.
        host.run(Duration.ofSeconds(2), STEP);
        assertNotNull(server.lastRequest("dm/breakupDmRelation"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("读完今日绘本"));
        // None of the mate's name or day counts from the first load stay on screen after the
        // reload.
        assertTrue(texts.toString(), !texts.contains("小红") && !texts.contains("同桌天数：6") && !texts.contains("共同完成任务天数：4"));
    }

    @Test
    public void aPendingClassRequestCanBeCancelledAfterConfirming() throws Exception {
        // A class with schoolClassStudentStatus "2" is served, and the page shows the pending
        // request for it.
        BackendStub server = serve("schoolIndex", "{\"code\":0,\"msg\":\"success\",\"data\":{\"schoolClass\":{\"id\":7,\"schoolName\":\"实验小学\",\"className\":\"一年级三班\",\"schoolClassStudentStatus\":\"2\"}}}",
                "schoolIndex/unBindSchoolUser", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        mainScreen();
        host.activity.startActivity(new Intent(host.activity, BindClassActivity.class)
                .putExtra("headImgUrl", "").putExtra("nickName", "小读者").putExtra("age", "7岁"));
        settle();
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("审核中", "取消申请")));
        assertTrue(host.texts().toString(), host.texts().contains("你已经申请加入「实验小学一年级三班」请耐心等待老师审核，或者联系班级老师处理。"));

        // dui_bg asks for confirmation first; nothing is sent until the dialog's positive button
        // is pressed.
        assertTrue(host.click("dui_bg"));
        host.run(SECOND, STEP);
        assertEquals(null, server.lastRequest("schoolIndex/unBindSchoolUser"));
        assertTrue(host.click(((android.app.AlertDialog) host.dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)));
        host.run(SECOND, STEP);
        assertNotNull(server.lastRequest("schoolIndex/unBindSchoolUser"));
        // The cancel's success shows as this toast.
        assertEquals("取消申请成功", AppHost.toast());
    }
}
