package com.pelralia.melmenex.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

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

/**
 * The article-reading loop: an article's overview (StoryIndexActivity) opened from the Read tab,
 * page-by-page reading, comprehension questions and the level result, albums, the reading history
 * and reports, and the reading screens nothing starts.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();
    private BackendStub server;

    /** Logs in with this part's data and these answers over it, accepts the agreements and waits for the Read tab's list. */
    private void open(String... answers) throws Exception {
        server = AppHost.serve(folder.getRoot().toPath(), Paths.get("src/test/resources/article"), answers);
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("小熊过河"), Duration.ofSeconds(3)));
    }

    /** Taps the article in the Read tab's list and waits for its overview to show the server's article. */
    private void openArticle() throws Exception {
        withText(host.top(), "小熊过河", new ArrayList<>()).get(0).performClick();
        assertTrue(host.title() + " " + host.texts(), host.await(() -> on("StoryIndexActivity") && host.texts().contains("3个生字"),
                Duration.ofSeconds(3)));
    }

    private boolean on(String screen) {
        return host.activity.getClass().getSimpleName().equals(screen);
    }

    private int background(String idName) {
        int id = host.activity.getResources().getIdentifier(idName, "id", host.activity.getPackageName());
        return shadowOf(host.activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static List<View> withText(View view, String text, List<View> out) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
        return out;
    }

    @Test
    public void theOverviewShowsTheArticleAtTheStageItsReadFlagGivesAndCollectsIt() throws Exception {
        open();
        openArticle();
        host.png(Paths.get("target/shots/article-overview.png"));
        assertEquals("101", server.lastRequest("article/getArticleInfo").query.get("id"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("120个字  90%"));
        // No lead-read audio: stage one is "看绘本".
        assertTrue(texts.toString(), texts.contains("看绘本"));
        // readFlag 1: stage one done, stage two in progress, stage three still locked.
        assertEquals(R.drawable.story_ok, background("read1"));
        assertEquals(R.drawable.story_doing, background("read2"));
        assertEquals(R.drawable.zuo_click, background("zuo_image"));

        assertTrue(host.click("btn_like"));
        assertTrue(host.await(() -> server.lastRequest("article/userCollectionArticle") != null, Duration.ofSeconds(2)));
        BackendStub.Recorded sent = server.lastRequest("article/userCollectionArticle");
        assertEquals("1", sent.query.get("operateType"));
        assertEquals("101", sent.query.get("id"));
        assertTrue(host.await(() -> "已加入喜欢".equals(AppHost.toast()), SECOND));
        assertEquals(R.drawable.collect_img, background("btn_like"));
    }

    @Test
    public void readingPageByPageSendsTheLogsAndMovesOnToTheQuestions() throws Exception {
        open();
        openArticle();
        // A person looks at the overview a moment before tapping a stage (the app drops a tap
        // within 500 ms of the last one).
        host.run(SECOND, STEP);
        assertTrue(host.click("read1"));
        // A user who has not paid is offered the one free reading first.
        assertTrue(host.title(), host.await(() -> on("StudyWordActivity") && host.dialog != null
                && host.dialog.getClass().getSimpleName().equals("OneChanceAlertDialog"), Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/article-one-chance.png"));
        assertTrue(host.click("get_class_btn"));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> host.texts().contains("熊"), Duration.ofSeconds(3)));
        assertEquals("1", server.lastRequest("article/get").query.get("readFlag"));
        host.png(Paths.get("target/shots/article-study-page1.png"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("小", "熊", "过", "河", "1", "/2", "本书由森林出版社授权")));

        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("next_btn"));
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("水", "很", "深", "2")));
        assertTrue(host.await(() -> server.lastRequest("logV2/read") != null, Duration.ofSeconds(2)));
        com.alibaba.fastjson.JSONObject log = com.alibaba.fastjson.JSON.parseObject(server.lastRequest("logV2/read").body);
        assertEquals(1, log.getIntValue("page"));
        assertEquals(101, log.getIntValue("articleId"));
        assertEquals(4, log.getIntValue("readWordNum"));

        host.run(Duration.ofSeconds(2), STEP);
        assertTrue(host.click("next_btn"));
        assertTrue(host.title(), host.await(() -> on("QuestionActivity") && host.texts().contains("去找妈妈"), Duration.ofSeconds(3)));
        com.alibaba.fastjson.JSONObject last = com.alibaba.fastjson.JSON.parseObject(server.lastRequest("logV2/read").body);
        assertEquals(-1, last.getIntValue("page"));
        assertEquals("101", server.lastRequest("articleComprehension/getQuestion").query.get("id"));
        host.png(Paths.get("target/shots/article-question.png"));
    }

    @Test
    public void aChosenAnswerIsJudgedAndReportedAndTheLevelResultShowsTheServersReport() throws Exception {
        open();
        // The reading screen opens the questions so at its last page (the test above).
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.QuestionActivity.class)
                .putExtra("id", 101).putExtra("type", "story").putExtra("markType", "故事").putExtra("backLimit", true));
        assertTrue(host.title(), host.await(() -> on("QuestionActivity") && host.texts().contains("去找妈妈"), Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        host.png(Paths.get("target/shots/article-question.png"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小熊为什么要过河？", "去采果子", "去上学")));

        assertTrue(host.click("first_answer_layout"));
        assertEquals(R.drawable.correct_frame, background("first_answer_layout"));
        assertTrue(host.await(() -> server.lastRequest("articleComprehension/answerQuestion") != null, Duration.ofSeconds(2)));
        BackendStub.Recorded answer = server.lastRequest("articleComprehension/answerQuestion");
        assertEquals("去找妈妈", answer.form.get("answer"));
        assertEquals("1", answer.form.get("scoreState"));
        assertEquals("11", answer.form.get("articleComprehensionId"));

        // After the last question the report is made, the level marked read, and the result shown.
        assertTrue(host.title(), host.await(() -> on("BreakThroughAchievementActivity")
                && host.texts().contains("TO：小读者"), Duration.ofSeconds(6)));
        assertEquals("101", server.lastRequest("articleComprehension/setReport").query.get("articleId"));
        assertEquals("1", server.lastRequest("article/setReadFlag").query.get("readflag"));
        host.png(Paths.get("target/shots/article-level-result.png"));
        assertTrue(host.texts().toString(), host.texts().contains("已阅读了12(篇·次)文章，共计345个字。每天阅读，发现更美好的世界！"));
    }

    @Test
    public void anAlbumShowsItsArticlesAndAnArticleOpensItsLevels() throws Exception {
        open();
        // The resource tab opens an album so (NewResFragment.goAlbumDetail) for a member.
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.AlbumActivity.class)
                .putExtra("id", 41).putExtra("type", "名著连载")
                .putExtra("readParcelable", new com.pelralia.melmenex.bean.ReadParcelable("名著连载")));
        assertTrue(host.title(), host.await(() -> on("AlbumActivity") && host.texts().contains("唐僧师徒西天取经的故事"), Duration.ofSeconds(3)));
        assertEquals("41", server.lastRequest("articleAlbum/getDetailList").query.get("albumId"));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("小熊过河"), SECOND));
        host.png(Paths.get("target/shots/article-album.png"));

        android.widget.ListView list = host.activity.findViewById(R.id.album_content);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(host.title(), host.await(() -> on("AlbumLevelActivity") && host.texts().contains("120个字  90%"), Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/article-album-level.png"));
        assertEquals("101", server.lastRequest("article/getArticleInfo").query.get("id"));
    }

    @Test
    public void theReadingHistoryShowsTheServersList() throws Exception {
        open();
        assertTrue(host.click("tvTabMore"));
        assertTrue(host.title(), host.await(() -> on("MoreActivityV2") && host.texts().contains("三只小猪"), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().contains("最近阅读"));
        host.png(Paths.get("target/shots/article-history.png"));
    }

    @Test
    public void theUnderstandReadScreenNothingStartsShowsTheServersAbilities() throws Exception {
        open();
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.UnderstandReadActivity.class));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> on("UnderstandReadActivity")
                && host.texts().contains("小读者    7岁"), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().contains("2026-12-17"));
        host.png(Paths.get("target/shots/article-understand.png"));
    }
}
