package com.pelralia.melmenex.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelralia.melmenex.activity.DmHistoryChatActivity;
import com.pelralia.melmenex.activity.DogDevelopActivity;
import com.pelralia.melmenex.activity.ReplyListActivity;
import com.pelralia.melmenex.activity.dog.DogAIChatActivity;
import com.pelralia.melmenex.activity.dog.DogMemoirActivity;
import com.pelralia.melmenex.activity.dog.DogSceneActivity;
import com.pelralia.melmenex.dialog.DogCalendarDialog;
import com.pelralia.melmenex.dialog.DogMsgGiftDialog;
import com.pelralia.melmenex.host.AppHost;
import com.pelralia.melmenex.host.AppRunner;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.server.BackendStub;

/** The pet (dog) pages, its AI chat and the voice messages, from the app's start with a logged-in user. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DogTest {
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration STEP = Duration.ofMillis(100);
    private static final Path DATA = Paths.get("src/test/resources/dog");
    /** The service time of a member (the main data's user has none left). */
    private static final String MEMBER = "{\"code\":0,\"msg\":\"success\",\"data\":{\"restTime\":86400,\"schoolRestTime\":0}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();
    private BackendStub server;

    /** Logs in from the app's start with the dog's data and these answers over it, and accepts the agreements. */
    private void open(String... answers) throws Exception {
        server = AppHost.serve(folder.getRoot().toPath(), DATA, answers);
        host.logIn("13800000000");
        host.await(() -> host.click("agree_image"), Duration.ofSeconds(3));
        host.run(SECOND, STEP);
    }

    /** From the Read tab's dog to the pet's home, its state loaded. */
    private void openPetHome(String... answers) throws Exception {
        open(answers);
        assertTrue(host.click("ivDogSmall") || host.click("ivDog"));
        assertTrue(on(DogDevelopActivity.class));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("金币 120")));
    }

    /** From now on the server answers the path with this JSON. */
    private void answer(String path, String json) throws Exception {
        java.nio.file.Files.writeString(folder.getRoot().toPath().resolve(path + ".json"), json);
    }

    /** The pet's state of the data with one field changed. */
    private static String userInfo(String from, String to) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(DATA.resolve("hdV3/getUserInfo.json")), "UTF-8").replace(from, to);
    }

    private boolean on(Class<? extends Activity> screen) throws Exception {
        boolean shown = host.await(() -> screen.isInstance(host.activity), Duration.ofSeconds(3));
        host.run(SECOND, STEP);
        return shown;
    }

    private boolean until(BooleanSupplier condition) throws Exception {
        return host.await(condition, Duration.ofSeconds(3));
    }

    private boolean sent(String path) throws Exception {
        return until(() -> server.lastRequest(path) != null);
    }

    private void shot(String name) throws Exception {
        host.png(Paths.get("target/shots/dog/" + name + ".png"));
    }

    private static String value(BackendStub.Recorded request, String name) {
        if (request.query != null && request.query.containsKey(name)) {
            return request.query.get(name);
        }
        if (request.form != null && request.form.containsKey(name)) {
            return request.form.get(name);
        }
        return request.body == null || request.body.isEmpty() ? null : JSON.parseObject(request.body).getString(name);
    }

    /** The views with this id name under the root that a person sees, in layout order. */
    private List<View> views(View root, String idName) {
        host.drawn();
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && AppHost.seen(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Taps the last shown view with this id name (the one on top: a DialogX sheet is added after the page). */
    private boolean tapLast(String idName) throws Exception {
        List<View> found = views(host.top(), idName);
        if (found.isEmpty()) {
            return false;
        }
        boolean clicked = host.click(found.get(found.size() - 1));
        host.run(Duration.ofMillis(300), STEP);
        return clicked;
    }

    /** The colour a button's ground shows in its present state. */
    private static int ground(View button) {
        return ((android.graphics.drawable.GradientDrawable) button.getBackground()).getColor().getColorForState(button.getDrawableState(), 0);
    }

    /** The device's microphone: 16 kHz 16-bit silence, delivered as time passes. */
    private static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                pace(size / 16);
                return size;
            }

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                pace(size / 32);
                return size;
            }
        });
    }

    private static void pace(int millis) {
        try {
            Thread.sleep(Math.max(1, millis));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The senders' names of the AI chat's messages, in order. */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (View name : views(views(host.top(), "dm_chat_recycler").get(0), "textName")) {
            out.add(((TextView) name).getText().toString());
        }
        return out;
    }

    private String chatHint() {
        return ((TextView) views(host.top(), "tv_chat_content").get(0)).getText().toString();
    }

    @Test
    public void petHomeShowsTheServersStateAndFeedingWashingAndRenamingSendTheirRequests() throws Exception {
        openPetHome("schoolIndex/getUserRestTime", MEMBER);
        shot("pet-home");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("旺财"));
        assertTrue(texts.toString(), texts.contains("等级 Lv3"));
        assertTrue(texts.toString(), texts.contains("经验 30/100"));
        // Today's 450 s of reading against the first task's 300 s: the check-in ring full.
        assertEquals(100, ((ProgressBar) views(host.top(), "pbRing").get(0)).getProgress());

        // A member feeds: the food sheet from the data, the chosen food sent.
        assertTrue(host.click("ivEat"));
        assertTrue(sent("hdV3/getFoodList"));
        host.run(SECOND, STEP);
        shot("feed-sheet");
        assertTrue(until(() -> !views(host.top(), "cardView").isEmpty()));
        assertTrue(host.texts().toString(), host.texts().contains("+2小时"));
        answer("hdV3/getUserInfo", userInfo("\"coin\":120", "\"coin\":110").replace("\"experience\":30,\"needExperience\":70", "\"experience\":35,\"needExperience\":65"));
        assertTrue(host.click(views(host.top(), "cardView").get(0)));
        assertTrue(sent("hdV3/feed"));
        assertEquals("41", value(server.lastRequest("hdV3/feed"), "foodId"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("金币 110")));
        assertTrue(host.texts().contains("经验 35/100"));

        // Washing, once the feeding animation has ended.
        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("ivWash"));
        assertTrue(sent("hdV3/getShowerList"));
        assertTrue(until(() -> !views(host.top(), "cardView").isEmpty()));
        answer("hdV3/getUserInfo", userInfo("\"coin\":120", "\"coin\":100").replace("\"experience\":30,\"needExperience\":70", "\"experience\":40,\"needExperience\":60"));
        assertTrue(host.click(views(host.top(), "cardView").get(0)));
        assertTrue(sent("hdV3/wash"));
        assertEquals("51", value(server.lastRequest("hdV3/wash"), "washId"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("金币 100")));

        // Renaming.
        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("ivChangeDogName"));
        host.run(Duration.ofMillis(500), STEP);
        shot("rename");
        // The current name again cannot be confirmed.
        assertTrue(host.type("et_change_dog_name", "旺财"));
        assertFalse(views(host.top(), "btn_confirm").get(0).isEnabled());
        assertTrue(host.type("et_change_dog_name", "小白"));
        assertTrue(host.click("btn_confirm"));
        assertTrue(sent("hdV3/changeName"));
        assertEquals("小白", value(server.lastRequest("hdV3/changeName"), "name"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("小白")));
        // Shown, though a late toast of another request may come over it.
        assertTrue(AppHost.toast(), until(() -> org.robolectric.shadows.ShadowToast.showedToast("修改成功")));
    }

    @Test
    public void aFeedingAnimationThatFailsToLoadStillLetsThePetBeWashed() throws Exception {
        // The feeding animation (action 3) is named by the data, but its file is not on the server.
        openPetHome("schoolIndex/getUserRestTime", MEMBER, "hdV3/getUserInfo", userInfo("\"animationList\":[]",
                "\"animationList\":[{\"clothingId\":0,\"action\":3,\"urls\":[\"${baseUrl}files/dog-feed.webp\"]}]"));
        assertTrue(host.click("ivEat"));
        assertTrue(until(() -> !views(host.top(), "cardView").isEmpty()));
        assertTrue(host.click(views(host.top(), "cardView").get(0)));
        assertTrue(sent("hdV3/feed"));

        host.run(Duration.ofSeconds(3), STEP);
        assertTrue(host.click("ivWash"));
        assertTrue(sent("hdV3/getShowerList"));
    }

    @Test
    public void turningTheMusicOffAfterItsClipHasEndedReleasesItsPlayer() throws Exception {
        openPetHome();
        // The first tap only hides the pet's bubbles; the second turns the music on.
        assertTrue(host.click("ivMusic"));
        host.run(SECOND, STEP);
        List<MediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(player));
        assertTrue(host.click("ivMusic"));
        ShadowMediaPlayer.setCreateListener(null);
        assertEquals(1, made.size());
        // The one-second clip ends, then the music is turned off.
        host.run(Duration.ofMillis(1500), STEP);
        assertTrue(host.click("ivMusic"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(made.get(0)).getState());
    }

    @Test
    public void withNoPetTheHomePopUpOffersOneAndAdoptingOpensThePetsGreeting() throws Exception {
        open("hdV3/checkPopup", "{\"code\":0,\"msg\":\"success\",\"data\":\"1\"}",
                "hdV3/getUserInfo", userInfo("\"hasGuide\":0", "\"hasGuide\":1"));
        assertTrue(until(() -> !views(host.top(), "ivConfirm").isEmpty()));
        shot("adopt-popup");
        assertTrue(tapLast("ivConfirm"));
        assertTrue(on(DogDevelopActivity.class));
        assertTrue(sent("hdV3/getUserInfo"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("主人你好呀，我是你的倒霉狗")
                || host.texts().contains("谢谢你领养我，希望我们能够成为最好的朋友")));
        shot("adopted");

        // The pet home's guide, its text in sight at each step, followed with 下一步 to 完成 on its seventh.
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains("这是我的小档案！ 有名字、等级、金币和经验值~\n 多阅读我就能升级得金币，一起加油吧！"), Duration.ofSeconds(20)));
        for (int step = 1; step < 7; step++) {
            assertTrue(tapLast("tvNext"));
            assertTrue(until(() -> views(host.top(), "tvContent").size() == 1));
        }
        assertTrue(host.texts().toString(), host.texts().contains("等我长大一点就能换新衣服啦～") && host.texts().contains("完成"));
        assertTrue(tapLast("tvNext"));
        assertTrue(until(() -> views(host.top(), "tvNext").isEmpty()));
    }

    @Test
    public void refusingTheAdoptionFromTheHomePopUpSendsItsRequestAndClosesIt() throws Exception {
        open("hdV3/checkPopup", "{\"code\":0,\"msg\":\"success\",\"data\":\"1\"}");
        assertTrue(until(() -> !views(host.top(), "ivRefuse").isEmpty()));
        assertTrue(tapLast("ivRefuse"));
        assertTrue(sent("hdV3/refuseRemindAdopt"));
        assertTrue(views(host.top(), "ivRefuse").isEmpty());
    }

    @Test
    public void anUpgradeDueOffersItsPopUpAndConfirmingUpgradesThePet() throws Exception {
        // The server asks for the upgrade first (code -101) instead of the pet's state.
        open("hdV3/getUserInfo", "{\"code\":-101,\"msg\":\"需要升级\",\"data\":null}");
        assertTrue(host.click("ivDogSmall") || host.click("ivDog"));
        assertTrue(on(DogDevelopActivity.class));
        assertTrue(until(() -> !views(host.top(), "ivConfirm").isEmpty()));
        shot("upgrade-popup");
        answer("hdV3/getUserInfo", userInfo("\"level\":3", "\"level\":4"));
        assertTrue(tapLast("ivConfirm"));
        assertTrue(sent("hdV3/upgrade"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("等级 Lv4")));
        assertTrue(until(() -> views(host.top(), "ivConfirm").isEmpty()));
    }

    @Test
    public void theCostumeAndThemeShopListsTheDataAndBuyingAndUsingSendTheirRequests() throws Exception {
        // The guide of a pet come to level 3 points at the dress-up: its next opens the shop with the shop's own guide.
        openPetHome("hdV3/getUserInfo", userInfo("\"hasGuide\":0", "\"hasGuide\":2"));
        assertTrue(until(() -> !views(host.top(), "tvNext").isEmpty()));
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.contains("我升到3级啦")));
        assertTrue(tapLast("tvNext"));
        assertTrue(on(DogSceneActivity.class));
        assertTrue(sent("hdV3/getClothingList"));
        assertTrue(sent("hdV3/getThemeList"));
        // The shop's guide followed with 下一步 to its end, the last step pointing at nothing.
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("选择喜欢的服装，点击更换装饰按钮就可以帮我更换服装啦~")));
        assertTrue(tapLast("tvNext"));
        assertTrue(host.texts().toString(), host.texts().contains("部分装扮需要升级和消耗金币才可以获取哦~主人快去升级领取金币吧~"));
        assertTrue(tapLast("tvNext"));
        assertTrue(host.texts().toString(), host.texts().contains("接下来主人可以给我换衣服或买新衣服啦，好期待呀~") && host.texts().contains("完成"));
        assertTrue(tapLast("tvNext"));
        assertTrue(until(() -> views(host.top(), "tvNext").isEmpty()));
        host.run(SECOND, STEP);
        shot("shop-costumes");
        assertEquals("120", ((TextView) views(host.top(), "tvExperience").get(0)).getText().toString());
        View costumes = views(host.top(), "rv_dog_costume").get(0);
        assertEquals(2, views(costumes, "cl_dog_costume").size());
        // Each card its name and price line; the one not owned its coins to buy it.
        assertEquals("红围巾", ((TextView) views(costumes, "tv_dog_costume_name").get(0)).getText().toString());
        assertEquals("蓝帽子", ((TextView) views(costumes, "tv_dog_costume_name").get(1)).getText().toString());
        assertEquals(2, views(costumes, "tv_dog_costume_price").size());
        assertEquals(1, views(costumes, "tv_unlock_level1").size());
        assertEquals("金币-50", ((TextView) views(costumes, "tv_unlock_level1").get(0)).getText().toString());

        // A costume not owned: its detail, then buying it for 50 of the 120 coins.
        assertTrue(host.click(views(costumes, "cl_dog_costume").get(0)));
        host.run(Duration.ofMillis(500), STEP);
        shot("shop-costume-detail");
        assertTrue(host.texts().toString(), host.texts().contains("暖暖的围巾") && host.texts().contains("购买装扮"));
        assertTrue(tapLast("btn_buy"));
        long bought = System.currentTimeMillis();
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.texts().toString(), host.texts().contains("50金币"));
        assertTrue(tapLast("btn_confirm"));
        assertTrue(sent("hdV3/buyClothing"));
        assertEquals("21", value(server.lastRequest("hdV3/buyClothing"), "clothingId"));
        assertTrue(until(() -> "70".equals(((TextView) views(host.top(), "tvExperience").get(0)).getText().toString())));

        // An owned costume is put on.
        host.run(SECOND, STEP);
        assertTrue(host.click(views(views(host.top(), "rv_dog_costume").get(0), "cl_dog_costume").get(1)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.texts().toString(), host.texts().contains("更换装扮"));
        // The sheet's button taps the page's, which takes a second tap only a second after the first.
        Thread.sleep(Math.max(0, bought + 1000 - System.currentTimeMillis()));
        assertTrue(tapLast("btn_buy"));
        assertTrue(sent("hdV3/useClothing"));
        assertEquals("22", value(server.lastRequest("hdV3/useClothing"), "clothingId"));

        // The theme tab: buying one and using an owned one.
        assertTrue(host.click("btn_dog_scene"));
        host.run(SECOND, STEP);
        shot("shop-themes");
        View themes = views(host.top(), "rv_dog_scene").get(0);
        // Each card its name; the one not owned its price and 购买 only, the owned one only its use button.
        View sea = ((ViewGroup) themes).getChildAt(0);
        View forest = ((ViewGroup) themes).getChildAt(1);
        assertEquals("海边小屋", ((TextView) views(sea, "tv_dog_scene_name").get(0)).getText().toString());
        assertEquals("60", ((TextView) views(sea, "tv_dog_scene_price").get(0)).getText().toString());
        assertTrue(views(sea, "btn_use").isEmpty());
        assertEquals("森林木屋", ((TextView) views(forest, "tv_dog_scene_name").get(0)).getText().toString());
        assertTrue(views(forest, "btn_buy").isEmpty());
        assertEquals(1, views(forest, "btn_use").size());
        // A theme above the pet's level: its 购买 disabled, on another ground than one that can be bought.
        View locked = views(((ViewGroup) themes).getChildAt(2), "btn_buy").get(0);
        assertFalse(locked.isEnabled());
        assertNotEquals(ground(views(sea, "btn_buy").get(0)), ground(locked));
        assertTrue(host.click(views(themes, "btn_buy").get(0)));
        host.run(Duration.ofMillis(500), STEP);
        assertTrue(host.texts().toString(), host.texts().contains("确认使用60金币购买吗？"));
        assertTrue(tapLast("btn_positive"));
        assertTrue(sent("hdV3/buyTheme"));
        assertEquals("31", value(server.lastRequest("hdV3/buyTheme"), "themeId"));
        host.run(SECOND, STEP);
        assertTrue(host.click(views(views(host.top(), "rv_dog_scene").get(0), "btn_use").get(0)));
        assertTrue(sent("hdV3/useTheme"));
        assertEquals("32", value(server.lastRequest("hdV3/useTheme"), "themeId"));
    }

    @Test
    public void theMemoirTheCheckInCalendarAndTheCoinLogShowTheData() throws Exception {
        openPetHome();
        // The coin log.
        assertTrue(host.click("tvCoin"));
        assertTrue(sent("hdV3/getCoinChangeLog"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("+10") && host.texts().contains("-5")));
        shot("coin-log");
        assertTrue(tapLast("cardView"));

        // The check-in calendar asks for this month (a first tap on the page puts away the hint bubbles).
        host.run(SECOND, STEP);
        assertTrue(host.click("clPage"));
        host.run(SECOND, STEP);
        assertTrue(host.click("ivDays"));
        host.run(SECOND, STEP);
        assertTrue(host.dialog instanceof DogCalendarDialog);
        assertTrue(sent("hdV3/getCheckInStatus"));
        Calendar now = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(now.getTime());
        String asked = server.lastRequest("hdV3/getCheckInStatus").toString();
        assertTrue(asked, asked.contains(month + "-01"));
        assertTrue(host.texts().toString(), host.texts().contains(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"));
        shot("calendar");
        assertTrue(host.click("ivClose"));
        host.run(SECOND, STEP);

        // The memoir.
        assertTrue(host.click("ivMemoir"));
        assertTrue(on(DogMemoirActivity.class));
        assertTrue(sent("hdV3/getGrowMemoirs"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("2026-12-01") && host.texts().contains("2026-12-10")));
        assertTrue(host.texts().contains("12"));
        assertTrue(host.texts().contains("每日阅读"));
        shot("memoir");
    }

    @Test
    public void theAiChatShowsTheRoundsMessageSendsASpokenMessageAndLoadsTheHistory() throws Exception {
        // What the speech service recognises in this run.
        System.setProperty("nui.asr.text", "我读了三只小猪");
        try {
            chatRoundSpokenToAndHistory();
        } finally {
            System.clearProperty("nui.asr.text");
        }
    }

    private void chatRoundSpokenToAndHistory() throws Exception {
        // A chat round waiting: the pet's home hands on to the chat at once.
        open("hdV3/getUserInfo", userInfo("\"hasGuide\":0", "\"hasGuide\":0,\"aiRoundId\":\"r1\""));
        assertTrue(host.click("ivDogSmall") || host.click("ivDog"));
        assertTrue(host.await(() -> host.activity instanceof DogDevelopActivity, Duration.ofSeconds(3)));
        Activity pet = host.activity;
        assertTrue(on(DogAIChatActivity.class));
        assertTrue(sent("hdAi/getHdSystemMessageByRoundId"));
        assertEquals("r1", value(server.lastRequest("hdAi/getHdSystemMessageByRoundId"), "roundId"));
        assertTrue(sent("aliIntelligentSpeech/getConfig"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("倒霉狗") && host.texts().contains("10:00")));
        shot("ai-chat");

        // The dog's message read out: handed to the speech synthesis, which the engine here refuses.
        assertTrue(host.click(views(views(host.top(), "dm_chat_recycler").get(0), "imageChat").get(0)));
        host.run(Duration.ofSeconds(2), STEP);

        // Nothing recorded yet: nothing to upload, the code's own answer.
        assertTrue(host.click("dm_chat_confirm"));
        host.run(SECOND, STEP);
        assertEquals("录音不存在", AppHost.toast());

        // Speaking (the microphone allowed) for two seconds; the recognised text and its audio are confirmed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        microphone();
        assertTrue(host.click("btn_record"));
        assertTrue(until(() -> "正在对话".equals(chatHint())));
        host.run(Duration.ofSeconds(2), STEP);
        assertTrue(host.click("btn_record"));
        assertTrue(until(() -> "点击开始播放".equals(chatHint())));
        assertTrue(host.click("dm_chat_confirm"));
        assertTrue(sent("hdAi/uploadAudio"));
        BackendStub.Recorded upload = server.lastRequest("hdAi/uploadAudio");
        assertEquals("1", upload.query.get("type"));
        assertTrue(upload.parts.toString(), upload.parts.get("file").endsWith(".wav"));
        assertTrue(sent("hdAi/sendMessage"));
        assertEquals("我读了三只小猪", value(server.lastRequest("hdAi/sendMessage"), "message"));
        assertEquals("https://cdn.example.com/hdAi/voice-1.wav", value(server.lastRequest("hdAi/sendMessage"), "messageAudio"));
        // The server's answer: the user's message at once, the dog's voice reply after the code's wait.
        assertTrue(host.await(() -> names().size() == 3, Duration.ofSeconds(5)));
        assertEquals("倒霉狗", names().get(2));
        assertEquals("10:02", ((TextView) views(views(host.top(), "dm_chat_recycler").get(0), "textTime").get(2)).getText().toString());
        shot("ai-chat-reply");

        // Back on the pet's home, the chat history.
        host.activity.finish();
        host.activity = pet;
        assertTrue(host.click("ivChatHistory"));
        assertTrue(on(DmHistoryChatActivity.class));
        assertTrue(sent("hdAi/getHdLastMessage"));
        assertTrue(host.texts().toString(), until(() -> host.texts().contains("昨天 19:00") && host.texts().contains("昨天 19:01")));
        shot("ai-history");
    }

    @Test
    public void voiceMessagesListTheDataAndAReplyIsRecordedAndUploaded() throws Exception {
        open();
        assertTrue(host.click("ivMsgSmall") || host.click("ivMsg"));
        assertTrue(on(ReplyListActivity.class));
        assertTrue(sent("voiceMessageRecord/userGetV2"));
        host.run(SECOND, STEP);
        shot("voice-messages");
        assertTrue(host.texts().toString(), host.texts().contains("12-16 18:00"));
        assertTrue(host.texts().contains("欢欢"));

        // The map's gift.
        assertTrue(tapLast("iv_gift_2"));
        host.run(SECOND, STEP);
        assertTrue(host.dialog instanceof DogMsgGiftDialog);
        shot("voice-gift");
        assertTrue(host.click("close_btn"));
        host.run(SECOND, STEP);

        // A reply: recorded (the user allows the microphone), recorded again, and sent while the
        // second take is still recording: what goes up is that take, once it is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        microphone();
        assertTrue(tapLast("audio_alert_iv"));
        host.run(SECOND, STEP);
        assertTrue(tapLast("audio_alert_iv"));
        host.run(SECOND, STEP);
        long firstTake = new java.io.File(host.activity.getFilesDir(), "Audio").listFiles((dir, name) -> name.endsWith(".wav"))[0].length();
        assertTrue(tapLast("audio_alert_iv"));
        host.run(Duration.ofSeconds(4), STEP);
        assertTrue(tapLast("audio_send_iv"));
        assertTrue(sent("voiceMessageRecord/appUploadVoice"));
        BackendStub.Recorded upload = server.lastRequest("voiceMessageRecord/appUploadVoice");
        // The second take ran seconds longer: at 16 kHz, 16 bits, a second is 32000 bytes more.
        assertTrue(upload.body.length() + " against " + firstTake, upload.body.length() > firstTake + 32000);
        assertEquals("61", upload.query.get("id"));
        assertEquals("71", upload.query.get("soundRecordId"));

        // The message reminder switch.
        assertTrue(host.click("ck_msg_remind"));
        assertTrue(sent("voiceMessageRecord/setUserMessage"));
    }

    @Test
    public void aVoiceMessageWhoseTimeIsInAnotherFormShowsThatTime() throws Exception {
        open("voiceMessageRecord/userGetV2", new String(java.nio.file.Files.readAllBytes(DATA.resolve("voiceMessageRecord/userGetV2.json")), "UTF-8")
                .replace("\"createTime\":\"2026-12-16 18:00:00\"", "\"createTime\":\"2026-12-16T18:00:00\""));
        assertTrue(host.click("ivMsgSmall") || host.click("ivMsg"));
        assertTrue(on(ReplyListActivity.class));
        assertTrue(sent("voiceMessageRecord/userGetV2"));
        host.run(SECOND, STEP);
        assertTrue(host.texts().toString(), host.texts().contains("2026-12-16T18:00:00"));
    }

    @Test
    public void voiceMessagesThatCannotBeReadLeaveNoTabsOfEmptyLists() throws Exception {
        open("voiceMessageRecord/userGetV2", "<html>502 Bad Gateway</html>");
        assertTrue(host.click("ivMsgSmall") || host.click("ivMsg"));
        assertTrue(on(ReplyListActivity.class));
        assertTrue(sent("voiceMessageRecord/userGetV2"));
        host.run(SECOND, STEP);
        // All three lists failed: the refresh picture shows, and no tab of an empty list.
        assertTrue(AppHost.seen(host.activity.findViewById(com.pelralia.melmenex.R.id.refresh_image)));
        assertFalse(host.texts().toString(), host.texts().contains("作品") || host.texts().contains("老师"));
    }
}
