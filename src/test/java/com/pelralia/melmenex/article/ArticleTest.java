/*
 * Each test starts a BackendStub from the article resources copied into a temporary folder, with
 * its own path and body overrides on top, then logs in and waits for the Read tab. It drives
 * screens through AppHost by view name, polling with host.await and moving the clock with
 * host.run. It then checks both the texts on screen and the requests the stub recorded, by path,
 * query, form, body or upload part. The server field is set only by open, so every test calls open
 * before reading requests. Many tests also save screenshots under target/shots.
 */
package com.pelralia.melmenex.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    /**
     * SECOND is the short await timeout; STEP is the step given to host.run.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);

    /**
     * Its root is the folder the stub serves from, so a test can rewrite a response file there
     * while it runs and the next request gets the new body, as the find-word test does.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();
    /**
     * Null until open runs.
     */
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
        // Takes the first visible view whose text is exactly the title, searching depth-first from
        // the top view; get(0) throws if none is visible.
        assertTrue(host.click(withText(host.top(), "小熊过河", new ArrayList<>()).get(0)));
        // The overview counts as loaded only on StoryIndexActivity with the server's "3个生字" text
        // shown; the title and texts make the failure message.
        assertTrue(host.title() + " " + host.texts(), host.await(() -> on("StoryIndexActivity") && host.texts().contains("3个生字"),
                Duration.ofSeconds(3)));
    }

    /**
     * Compares the activity's simple class name, so tests can name screens as plain strings.
     */
    private boolean on(String screen) {
        return host.activity.getClass().getSimpleName().equals(screen);
    }

    /**
     * Looks the id up by name at run time, then asks Robolectric's shadow of the background
     * drawable which resource it was created from. The result can be compared with R.drawable
     * constants, which is how tests read a stage's state or an answer's frame.
     */
    private int background(String idName) {
        int id = host.activity.getResources().getIdentifier(idName, "id", host.activity.getPackageName());
        return shadowOf(host.activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Walks the tree depth-first, parent before children, adding every TextView whose text equals
     * the given string and that AppHost.seen accepts. Matches are added to the list passed in,
     * which is then returned, so callers pass a new empty list.
     */
    private static List<View> withText(View view, String text, List<View> out) {
        // contentEquals compares characters only, so styled text still matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && AppHost.seen(view)) {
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
        // The collect request goes out after the tap, so the test waits until the stub has
        // recorded it before reading its query.
        assertTrue(host.await(() -> server.lastRequest("article/userCollectionArticle") != null, Duration.ofSeconds(2)));
        BackendStub.Recorded sent = server.lastRequest("article/userCollectionArticle");
        // operateType 1 is what the collect tap sends for this article.
        assertEquals("1", sent.query.get("operateType"));
        assertEquals("101", sent.query.get("id"));
        // The literal comes first, so a null toast gives false and the await keeps polling.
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
        // "熊" is on page one, so seeing it means the free reading was accepted and the first page
        // has loaded.
        assertTrue(host.title() + " " + host.texts(), host.await(() -> host.texts().contains("熊"), Duration.ofSeconds(3)));
        // Stage one asks for the article with readFlag 1.
        assertEquals("1", server.lastRequest("article/get").query.get("readFlag"));
        host.png(Paths.get("target/shots/article-study-page1.png"));
        List<String> texts = host.texts();
        // The page counter shows as two texts, "1" and "/2", for page one of two.
        assertTrue(texts.toString(), texts.containsAll(List.of("小", "熊", "过", "河", "1", "/2", "本书由森林出版社授权")));
        // Checks that the grid holds the characters in reading order, not just that they appear
        // somewhere on screen.
        assertEquals(List.of("小", "熊", "过", "河"), com.pelralia.melmenex.record.RecordTest.characters(host.activity.findViewById(R.id.gv)));

        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("next_btn"));
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("水", "很", "深", "2")));
        // The log is sent after the page turns, so the test waits for it to be recorded.
        assertTrue(host.await(() -> server.lastRequest("logV2/read") != null, Duration.ofSeconds(2)));
        com.alibaba.fastjson.JSONObject log = com.alibaba.fastjson.JSON.parseObject(server.lastRequest("logV2/read").body);
        assertEquals(1, log.getIntValue("page"));
        assertEquals(101, log.getIntValue("articleId"));
        // readWordNum 4 is the count of characters on page one: 小, 熊, 过, 河.
        assertEquals(4, log.getIntValue("readWordNum"));

        host.run(Duration.ofSeconds(2), STEP);
        assertTrue(host.click("next_btn"));
        assertTrue(host.title(), host.await(() -> on("QuestionActivity") && host.texts().contains("去找妈妈"), Duration.ofSeconds(3)));
        // The newest read log is the one sent on leaving the last page; its page of -1 stands
        // apart from the real page numbers.
        com.alibaba.fastjson.JSONObject last = com.alibaba.fastjson.JSON.parseObject(server.lastRequest("logV2/read").body);
        assertEquals(-1, last.getIntValue("page"));
        assertEquals("101", server.lastRequest("articleComprehension/getQuestion").query.get("id"));
        host.png(Paths.get("target/shots/article-question.png"));
    }

    @Test
    public void theLiteracyReadingDoesNotSetTheArticleBackToStageOne() throws Exception {
        open();
        openArticle();
        host.run(SECOND, STEP);
        // readFlag 1: stage two, the literacy reading, is open.
        assertTrue(host.click("read2"));
        assertTrue(host.title(), host.await(() -> on("StudyWordActivity") && host.dialog != null
                && host.dialog.getClass().getSimpleName().equals("OneChanceAlertDialog"), Duration.ofSeconds(3)));
        assertTrue(host.click("get_class_btn"));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> host.texts().contains("熊"), Duration.ofSeconds(3)));
        // Stage two asks for the article with readFlag 2, where stage one asked with 1.
        assertEquals("2", server.lastRequest("article/get").query.get("readFlag"));

        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("next_btn"));
        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("next_btn"));
        // The last page's log is answered and the report made; the article is not marked at stage one.
        assertTrue(host.await(() -> server.lastRequest("articleComprehension/setReport") != null, Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        // Checks every recorded request: only a setReadFlag with readflag 1 fails the test, and
        // setReadFlag calls with any other value pass. This key is lowercase, while article/get's
        // key is readFlag.
        for (BackendStub.Recorded sent : server.requests()) {
            assertFalse(sent.toString(), sent.path.equals("article/setReadFlag") && "1".equals(sent.query.get("readflag")));
        }
    }

    @Test
    public void aCharacterWithAFontStyleShowsTheStylesColour() throws Exception {
        // Page one's second character, 熊, is styled red; the page's keys are zero-based.
        open("article/get", new String(java.nio.file.Files.readAllBytes(Paths.get("src/test/resources/article/article/get.json")),
                java.nio.charset.StandardCharsets.UTF_8).replace("\"question\"", "\"articleFontStyle\":{\"0\":[{\"wordIndex\":[1],"
                + "\"fontStyle\":{\"color\":{\"fontStyleValue\":\"#E53935\"},\"fontFamily\":{\"fontStyleValue\":\"AlibabaPuHuiTiRegular\"},"
                + "\"fontSize\":{\"fontStyleValue\":\"1\"}}}]},\"question\""));
        openArticle();
        host.run(SECOND, STEP);
        assertTrue(host.click("read1"));
        assertTrue(host.title(), host.await(() -> on("StudyWordActivity") && host.dialog != null
                && host.dialog.getClass().getSimpleName().equals("OneChanceAlertDialog"), Duration.ofSeconds(3)));
        assertTrue(host.click("get_class_btn"));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> host.texts().contains("熊"), Duration.ofSeconds(3)));
        View grid = host.activity.findViewById(R.id.gv);
        // The styled character's text colour must equal the style's colour value after
        // Color.parseColor, while the unstyled "小" stays black.
        assertEquals(android.graphics.Color.parseColor("#E53935"), ((TextView) withText(grid, "熊", new ArrayList<>()).get(0)).getCurrentTextColor());
        assertEquals(android.graphics.Color.BLACK, ((TextView) withText(grid, "小", new ArrayList<>()).get(0)).getCurrentTextColor());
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

        // The first option is 去找妈妈, the answer the default data marks correct, so its frame turns
        // to correct_frame.
        assertTrue(host.click("first_answer_layout"));
        assertEquals(R.drawable.correct_frame, background("first_answer_layout"));
        assertTrue(host.await(() -> server.lastRequest("articleComprehension/answerQuestion") != null, Duration.ofSeconds(2)));
        BackendStub.Recorded answer = server.lastRequest("articleComprehension/answerQuestion");
        // The answer goes as form fields: the chosen text, scoreState 1 for a right answer, and
        // the question's id, 11.
        assertEquals("去找妈妈", answer.form.get("answer"));
        assertEquals("1", answer.form.get("scoreState"));
        assertEquals("11", answer.form.get("articleComprehensionId"));

        // After the last question the report is made, the level marked read, and the result shown.
        assertTrue(host.title(), host.await(() -> on("BreakThroughAchievementActivity")
                && host.texts().contains("TO：小读者"), Duration.ofSeconds(6)));
        assertEquals("101", server.lastRequest("articleComprehension/setReport").query.get("articleId"));
        // Marking the level sends readflag 1 for this flow, while the find-word game sends 3.
        assertEquals("1", server.lastRequest("article/setReadFlag").query.get("readflag"));
        host.png(Paths.get("target/shots/article-level-result.png"));
        assertTrue(host.texts().toString(), host.texts().contains("已阅读了12(篇·次)文章，共计345个字。每天阅读，发现更美好的世界！"));
    }

    @Test
    public void aThreeOptionQuestionAfterAFourOptionOneShowsThreeOptions() throws Exception {
        // Two questions in order: id 13 with four options, then id 11 with three. This shows
        // whether the fourth option slot is cleared when the next question has fewer options.
        open("articleComprehension/getQuestion", "{\"code\":0,\"msg\":\"success\",\"data\":["
                + "{\"id\":13,\"articleId\":101,\"question\":\"小熊住在哪里？\",\"questionRadio\":\"${baseUrl}files/q.mp3\","
                + "\"answerList\":[\"森林里\",\"河边\",\"山上\",\"海边\"],\"answerRadioList\":[\"${baseUrl}files/a.mp3\","
                + "\"${baseUrl}files/b.mp3\",\"${baseUrl}files/c.mp3\",\"${baseUrl}files/a.mp3\"],\"answerIndex\":0,"
                + "\"investigate\":\"提取信息\",\"investigateType\":\"choise\"},"
                + "{\"id\":11,\"articleId\":101,\"question\":\"小熊为什么要过河？\",\"questionRadio\":\"${baseUrl}files/q.mp3\","
                + "\"answerList\":[\"去找妈妈\",\"去采果子\",\"去上学\"],\"answerRadioList\":[\"${baseUrl}files/a.mp3\","
                + "\"${baseUrl}files/b.mp3\",\"${baseUrl}files/c.mp3\"],\"answerIndex\":0,\"investigate\":\"提取信息\",\"investigateType\":\"choise\"}]}");
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.QuestionActivity.class)
                .putExtra("id", 101).putExtra("type", "story").putExtra("markType", "故事").putExtra("backLimit", true));
        // Waiting for "海边", the fourth option, makes sure all four were shown before the answer.
        assertTrue(host.title(), host.await(() -> on("QuestionActivity") && host.texts().contains("海边"), Duration.ofSeconds(3)));
        assertTrue(host.click("first_answer_layout"));
        // A right answer moves on after 3 s.
        assertTrue(host.await(() -> host.texts().contains("小熊为什么要过河？"), Duration.ofSeconds(5)));
        // After the move, the fourth slot must be hidden and its old text gone from the screen.
        assertFalse(host.texts().toString(), AppHost.seen(host.activity.findViewById(R.id.fourth_answer_layout)));
        assertFalse(host.texts().toString(), host.texts().contains("海边"));
    }

    @Test
    public void theFindWordGameKeepsNextForAnotherTryWhenMarkingTheLevelFails() throws Exception {
        // Overrides the game's words with a single page and makes setReadFlag answer code -1 with
        // a message, so marking the level fails.
        open("testWord/read", "{\"code\":0,\"msg\":\"success\",\"data\":{\"page\":[{\"id\":31,\"word\":\"熊\","
                + "\"phonetic\":\"xiong2\",\"other\":[\"水\",\"火\",\"木\"]}]}}",
                "article/setReadFlag", "{\"code\":-1,\"msg\":\"请稍后再试\",\"data\":null}");
        // The overview's third stage opens the game so (StoryIndexActivity.goFindWordActivity).
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.FindWordActivity.class)
                .putExtra("id", 101).putExtra("type", 3).putExtra("title", "小熊过河"));
        assertTrue(host.await(() -> on("FindWordActivity") && !host.seenViews("ok_btn").isEmpty(), Duration.ofSeconds(3)));
        assertTrue(host.click("ok_btn"));
        // A user who has not paid is offered the one free go first.
        assertTrue(host.await(() -> host.dialog != null && host.dialog.getClass().getSimpleName().equals("OneChanceAlertDialog"), SECOND));
        assertTrue(host.click("get_class_btn"));
        // "1 / 1" is the counter for the only page.
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("1 / 1"), Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        // Next on the last page shows the answer; after its sound the level is marked, which fails.
        assertTrue(host.click("next_btn"));
        assertTrue(host.await(() -> "请稍后再试".equals(AppHost.toast()), Duration.ofSeconds(3)));
        // Back and home are hidden here: Next is the only way on.
        assertTrue(host.activity.findViewById(R.id.next_btn).isEnabled());
        // Replaces the stub's response file in the temporary folder, so the next setReadFlag
        // succeeds and the retry can reach the result screen.
        java.nio.file.Files.writeString(folder.getRoot().toPath().resolve("article/setReadFlag.json"), "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        assertTrue(host.click("next_btn"));
        assertTrue(host.title(), host.await(() -> on("BreakThroughAchievementActivity"), Duration.ofSeconds(3)));
        // The find-word game marks the level with readflag 3, the third stage.
        assertEquals("3", server.lastRequest("article/setReadFlag").query.get("readflag"));
    }

    @Test
    public void aRecordedAnswerIsUploadedAndTheLevelResultFollows() throws Exception {
        // A single recorded question with investigateType radio and no options, so the screen
        // offers recording in place of choices.
        open("articleComprehension/getQuestion", "{\"code\":0,\"msg\":\"success\",\"data\":[{\"id\":12,\"articleId\":101,"
                + "\"question\":\"说一说小熊是怎样过河的。\",\"questionRadio\":\"${baseUrl}files/q.mp3\",\"investigate\":\"表达\",\"investigateType\":\"radio\"}]}");
        // The device's microphone: a tone at the rate asked for, delivered as time passes.
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            // Counts samples across reads, so the sine wave carries on from one buffer to the next
            // without a jump.
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // At 16000 samples a second there are 16 samples per millisecond, so a
                    // 1600-sample read sleeps 100 ms and the data arrives at about real speed; the
                    // minimum is 1 ms.
                    Thread.sleep(Math.max(1, size / 16));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < size; i++, sample++) {
                    // A 440 Hz sine at amplitude 8000, well inside the short range, worked out for
                    // a 16000 Hz rate.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000));
                }
                return size;
            }
        });
        // Both permissions are granted before the screen starts, so recording is not stopped by a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.QuestionActivity.class)
                .putExtra("id", 101).putExtra("type", "story").putExtra("backLimit", true));
        // The first recorded question of a new user comes after the recording guide (9 s).
        assertTrue(host.title(), host.await(() -> on("QuestionActivity") && AppHost.seen(host.activity.findViewById(R.id.gif_lead_layout)), SECOND));
        // Runs the 9 s guide in one-second steps before the question can show.
        host.run(Duration.ofSeconds(9), SECOND);
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("说一说小熊是怎样过河的。"), SECOND));
        // Nothing to send before a recording is saved.
        assertFalse(AppHost.seen(host.activity.findViewById(R.id.btn_next)));
        assertTrue(host.click("btn_record"));
        assertTrue(host.await(() -> host.activity.findViewById(R.id.viewWave).getVisibility() == View.VISIBLE, Duration.ofSeconds(2)));
        // The audio source paces its reads with real sleeps, so real time must pass for the
        // recording to hold any sound.
        Thread.sleep(500);
        host.run(Duration.ofMillis(500), STEP);
        host.png(Paths.get("target/shots/article-question-recording.png"));
        assertTrue(host.click("btn_record"));
        assertTrue(host.await(() -> AppHost.seen(host.activity.findViewById(R.id.btn_next)), Duration.ofSeconds(2)));
        // With a saved recording, the send button shows the question_finish background.
        assertEquals(R.drawable.question_finish, background("btn_next"));
        host.run(SECOND, STEP);
        assertTrue(host.click("btn_next"));
        assertTrue(host.title(), host.await(() -> on("BreakThroughAchievementActivity"), Duration.ofSeconds(6)));
        BackendStub.Recorded upload = server.lastRequest("articleComprehension/answerQuestion");
        assertEquals("12", upload.query.get("articleComprehensionId"));
        assertEquals("radio", upload.query.get("investigateType"));
        // The upload part is named after the article and question ids, 101 and 12, giving
        // "101-12.mp3"; the ids themselves go in the query, not the form.
        assertEquals("101-12.mp3", upload.parts.get("file"));
        assertEquals("101", server.lastRequest("articleComprehension/setReport").query.get("articleId"));
    }

    @Test
    public void anAlbumShowsItsArticlesAndAnArticleOpensItsLevels() throws Exception {
        open();
        // The resource tab opens an album so (NewResFragment.goAlbumDetail) for a member.
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.AlbumActivity.class)
                .putExtra("id", 41).putExtra("type", "名著连载")
                .putExtra("readParcelable", new com.pelralia.melmenex.bean.ReadParcelable("名著连载")));
        assertTrue(host.title(), host.await(() -> on("AlbumActivity") && host.texts().contains("唐僧师徒西天取经的故事"), Duration.ofSeconds(3)));
        // The album's article list is requested by albumId, here 41.
        assertEquals("41", server.lastRequest("articleAlbum/getDetailList").query.get("albumId"));
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("小熊过河"), SECOND));
        host.png(Paths.get("target/shots/article-album.png"));

        android.widget.ListView list = host.activity.findViewById(R.id.album_content);
        assertTrue(AppHost.seen(list.getChildAt(0)));
        // Clicks the first row at position 0 with id 0, as a tap on the list would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The level screen loads the same article info as the overview, hence the same "120个字
        // 90%" text.
        assertTrue(host.title(), host.await(() -> on("AlbumLevelActivity") && host.texts().contains("120个字  90%"), Duration.ofSeconds(3)));
        host.png(Paths.get("target/shots/article-album-level.png"));
        assertEquals("101", server.lastRequest("article/getArticleInfo").query.get("id"));
    }

    @Test
    public void theReadingHistoryShowsTheServersList() throws Exception {
        // The screen's video history answers too (else the screen shows its reload page).
        open("backgroundStoryVideo/userGetHistory", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userGet\":[]}}");
        assertTrue(host.click("tvTabMore"));
        assertTrue(host.title(), host.await(() -> on("MoreActivityV2") && host.texts().contains("三只小猪"), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().contains("最近阅读"));
        host.png(Paths.get("target/shots/article-history.png"));
    }

    @Test
    public void aReadingHistoryWithNoListOpensEmpty() throws Exception {
        // Both history lists are overridden: the video history is empty and the reading history
        // has null data.
        open("backgroundStoryVideo/userGetHistory", "{\"code\":0,\"msg\":\"success\",\"data\":{\"userGet\":[]}}",
                "artilceList/readhistorylist", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        assertTrue(host.click("tvTabMore"));
        // No list text is expected, so the test waits for the history request to be recorded
        // instead.
        assertTrue(host.title(), host.await(() -> on("MoreActivityV2") && server.lastRequest("artilceList/readhistorylist") != null, Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        // The heading still shows while the default history entry does not, so null data opens an
        // empty list.
        assertTrue(host.texts().toString(), host.texts().contains("最近阅读") && !host.texts().contains("三只小猪"));
    }

    @Test
    public void theReadingReportListAndAnArticlesReportShowTheServersData() throws Exception {
        // Changes the stored article info's reportId from 0 to 55, so the overview has a report to
        // open.
        open("article/getArticleInfo", new String(java.nio.file.Files.readAllBytes(Paths.get("src/test/resources/article/article/getArticleInfo.json")),
                java.nio.charset.StandardCharsets.UTF_8).replace("\"reportId\":0", "\"reportId\":55"));
        // Kept so the test can return to the main screen's tabs later by putting it back in
        // host.activity.
        android.app.Activity main = host.activity;
        // An article read through has its report on the overview's report bar.
        openArticle();
        host.run(SECOND, STEP);
        assertTrue(host.click("read_report_layout"));
        assertTrue(host.title(), host.await(() -> on("ReadReportActivity"), Duration.ofSeconds(3)));
        android.webkit.WebView page = host.activity.findViewById(R.id.wb_app);
        // The report page is loaded with the article's reportId, 55, in its query.
        assertEquals("https://reports.example/page/record/report.html?reportId=55", shadowOf(page).getLastLoadedUrl());

        // The Mine tab's reading achievement (its big tile: this user has no user-report permission) opens the report list.
        host.activity = main;
        // Index 4 is the fifth tab that AppHost.tabs returns.
        assertTrue(host.tap(AppHost.tabs(main.findViewById(R.id.tabs)).get(4)));
        host.run(SECOND, STEP);
        assertTrue(host.click("iv_read_achievementBig"));
        assertTrue(host.title(), host.await(() -> on("ReadReportIndexActivity") && host.texts().contains("2026-12-16"), Duration.ofSeconds(3)));
        // The report list asks for report/read with type 2.
        assertEquals("2", server.lastRequest("report/read").query.get("type"));
        host.png(Paths.get("target/shots/article-report-list.png"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("TO：小读者", "3次", "210字",
                "已阅读了12(篇·次)文章，共计345个字。每天阅读，发现更美好的世界！")));
    }

    @Test
    public void theReadingScreensNothingStartsShowTheServersData() throws Exception {
        open();
        android.app.Activity main = host.activity;
        // Each screen below is started from the main activity by an explicit intent with only the
        // extras it reads.
        host.activity.startActivity(new android.content.Intent(main, com.pelralia.melmenex.activity.TodayReadReportActivity.class));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> on("TodayReadReportActivity")
                && host.texts().contains("19:30 阅读了《小熊过河》"), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小读者    7岁", "2026-12-17阅读总结", "25", "345",
                "阅读时长：12分钟", "总字数：120字")));
        // Only the presence of the readDate key is checked, not its value.
        assertTrue(server.lastRequest("articleComprehension/getDailyReport").query.containsKey("readDate"));
        assertNotNull(server.lastRequest("articleComprehension/getReadDate"));
        host.png(Paths.get("target/shots/article-today-report.png"));

        host.activity.startActivity(new android.content.Intent(main, com.pelralia.melmenex.activity.PictureTypeActivity.class)
                .putExtra("selectType", "童话故事"));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> on("PictureTypeActivity")
                && host.texts().contains("小猫钓鱼"), Duration.ofSeconds(3)));
        // The "童话故事" choice is sent to the server as type 13.
        assertEquals("13", server.lastRequest("articleListV2/getPictureBook").query.get("type"));
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("童话故事", "寓言故事", "80个字", "4个生字(合适)", "阅读中")));
        host.png(Paths.get("target/shots/article-picture-types.png"));

        host.activity.startActivity(new android.content.Intent(main, com.pelralia.melmenex.activity.ComputerActivity.class));
        assertTrue(host.title(), host.await(() -> on("ComputerActivity") && host.texts().contains("适趣AI中文"), SECOND));
        host.png(Paths.get("target/shots/article-computer.png"));
        host.activity.startActivity(new android.content.Intent(main, com.pelralia.melmenex.activity.CourseBookActivity.class));
        assertTrue(host.title(), host.await(() -> on("CourseBookActivity"), SECOND));
        host.png(Paths.get("target/shots/article-course-book.png"));
        // Tapping zan_nan_layout on the course book opens the unit screen.
        assertTrue(host.click("zan_nan_layout"));
        assertTrue(host.title(), host.await(() -> on("UnitActivity") && host.texts().contains("三年级"), SECOND));
        host.png(Paths.get("target/shots/article-unit.png"));

        // The Mine tab's review entry opens the review screen for a user with no words to review.
        host.activity = main;
        assertTrue(host.tap(AppHost.tabs(main.findViewById(R.id.tabs)).get(4)));
        host.run(SECOND, STEP);
        assertTrue(host.click("tv_my_review"));
        assertTrue(host.title(), host.await(() -> on("ReviewActivity") && host.texts().contains("我的复习"), SECOND));
        host.png(Paths.get("target/shots/article-review.png"));
    }

    @Test
    public void theStoryPagesFunStoriesListTheirVideosWithTheLockedOneMarked() throws Exception {
        // Overrides the video history with two of three videos readable. One is unlocked and newly
        // so; the other is locked and opens tomorrow.
        open("backgroundStoryVideo/userGetHistory", "{\"code\":0,\"msg\":\"success\",\"data\":{\"canReadNum\":2,"
                + "\"sumBackgroundStoryVideo\":3,\"userGet\":[{\"id\":601,\"storyName\":\"小熊过河动画\",\"isLock\":0,\"isNewUnlock\":1},"
                + "{\"id\":602,\"storyName\":\"小熊找妈妈\",\"isLock\":1,\"tomorrowUnlock\":1}]}}");
        // As the resource tab's story entry opens it (NewResFragment).
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.StoryActivity.class));
        assertTrue(host.title(), host.await(() -> on("StoryActivity"), Duration.ofSeconds(3)));
        host.run(SECOND, STEP);
        // right_layout switches the story page to its video list.
        assertTrue(host.click("right_layout"));
        // The count in "趣味故事(2)" comes from canReadNum, and the locked video shows both "已锁定" and
        // "明天解锁".
        assertTrue(host.texts().toString(), host.await(() -> host.texts().containsAll(List.of("趣味故事(2)", "小熊过河动画", "小熊找妈妈",
                "已锁定", "明天解锁", "更多故事陆续解锁中")), Duration.ofSeconds(3)));
        // Exactly one lock overlay is visible, for the one video with isLock 1.
        assertEquals(1, host.seenViews("lockLayout").size());
        host.png(Paths.get("target/shots/article-story-videos.png"));
    }

    @Test
    public void theUnderstandReadScreenNothingStartsShowsTheServersAbilities() throws Exception {
        open();
        // Started with no extras; the screen loads the user's name, age and ability data itself.
        host.activity.startActivity(new android.content.Intent(host.activity, com.pelralia.melmenex.activity.UnderstandReadActivity.class));
        assertTrue(host.title() + " " + host.texts(), host.await(() -> on("UnderstandReadActivity")
                && host.texts().contains("小读者    7岁"), Duration.ofSeconds(3)));
        assertTrue(host.texts().toString(), host.texts().contains("2026-12-17"));
        host.png(Paths.get("target/shots/article-understand.png"));
    }
}
