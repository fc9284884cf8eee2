/*
 * Shows the words gathered from one article as a paged 6-column grid, plays audio for a tapped
 * word, can open a word's video in an overlay, and finally marks the article read and moves on to
 * the achievement screen. onCreate reads the article id and the click and word id arrays from the
 * intent, and getResult posts them to the server. The reply fills wordsAll, padded to whole pages
 * of 18, and wordVideoMap, which the grid adapter also receives. Paging copies one slice of
 * wordsAll into words, and showActionBtns decides which of the previous, next and ok buttons show.
 * Opening a video stamps startTime and closing it reports the elapsed time. The ok button calls
 * setReadFlag, whose success starts BreakThroughAchievementActivity and finishes this screen.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.YUtils;
import cn.drarolix.util.log.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.StudyWordsAdapter;
import com.pelralia.melmenex.bean.NewWordList;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.bean.Word;
import com.pelralia.melmenex.bean.videoInfo;
import com.pelralia.melmenex.dialog.AlertVideoDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.utils.StringUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryWordActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    /**
     * Read from the "audioGuide" preference, default true; when true the spoken guide clip plays
     * once on create.
     */
    private boolean isCloseVoice;

    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;
    @BindView(R.id.close_arrange)
    ConstraintLayout closeArrange;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard jzVideoPlayerStandard;

    @BindView(R.id.bg_video_player)
    ImageView bgVideoPlayer;
    /**
     * Article id from the intent, or -1 when absent, in which case getResult is never called and
     * the grid stays empty.
     */
    private int id;
    /**
     * Sent unchanged as clickIds in the getResult request body.
     */
    private int[] clickIds;
    /**
     * Sent unchanged as wordIds in the getResult request body.
     */
    private int[] wordIds;
    /**
     * Every word from the server plus blank status -2 cells appended so the size is a whole
     * multiple of pageSize.
     */
    private ArrayList<Word> wordsAll = new ArrayList<>();
    /**
     * The current page only; the adapter was built with this list, so paging clears and refills it
     * in place and then notifies the adapter.
     */
    private ArrayList<Word> words = new ArrayList<>();
    private StudyWordsAdapter adapter;

    /**
     * Word id, as a string, to its video; merged from the server reply and handed to the adapter.
     */
    private Map<String, videoInfo> wordVideoMap = new HashMap<>();
    /**
     * 18 cells per page, which is three rows at the six columns set on the grid after loading.
     */
    private int pageSize = 18;
    /**
     * Number of pages, rounded up; stays 0 until a non-empty word list arrives.
     */
    private int totalPage;
    /**
     * 1-based page index into wordsAll.
     */
    private int currentPage = 1;
    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.section_tv)
    TextView sectionTv;
    @BindView(R.id.pre_btn)
    Button preBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;
    @BindView(R.id.ok_btn)
    Button okBtn;
    /**
     * Video opened by the play button and reported by submitTime; set to 0 when the tapped word
     * has no video.
     */
    private int videoId;

    /**
     * Sent as readflag when ok is pressed and forwarded to the next screen; nothing here changes
     * it from 2.
     */
    private int readFlag = 2;

    @BindView(R.id.video_close_btn)
    Button closeBtn;

    @BindView(R.id.action_ll)
    LinearLayout action_ll;
    /**
     * Epoch ms stamped when a video is set up; submitTime measures from here.
     */
    private long startTime;
    @BindView(R.id.main_sv)
    ScrollView mainSv;
    private int selectWordId;
    /**
     * Not used here except to be forwarded to the achievement screen.
     */
    private ReadParcelable readParcelable;
    private boolean mIsPictureBook = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_word);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Missing preference counts as true, so the guide plays by default.
        isCloseVoice = SPUtil.getBooleanValue(this, "audioGuide", true);
        id = getIntent().getIntExtra("id", -1);
        clickIds = getIntent().getIntArrayExtra("clicks");
        wordIds = getIntent().getIntArrayExtra("words");
        mIsPictureBook = getIntent().getBooleanExtra("isPictureBook", true);
        readParcelable = getIntent().getParcelableExtra("readParcelable");
        tvTitle.setText("适趣AI中文");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().stop();
                finish();
            }
        });
        // The on-screen back button starts hidden; the hardware back key is handled in onKeyDown
        // instead.
        backBtn.setVisibility(View.GONE);
        // words and wordVideoMap are passed in here and later changed in place, followed by
        // notifyDataSetChanged.
        adapter = new StudyWordsAdapter(words, wordVideoMap, this);
        adapter.setViewType(1);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Ignores a second tap arriving too soon after the previous one.
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                Word word = words.get(position);
                // Blank padding cells and punctuation cells play their own prompt and end the tap
                // here, before any word audio or selection.
                if (playInvalidWordClickPrompt(word)) return;
                if (word.getWord() == null) return;
                int status = word.getStatus();
                String wordStr = word.getWord();
                // Status -2 cells that carry text reach this point: letters or digits play a
                // per-character clip, anything else stays silent, and neither case changes the
                // selection or the video card.
                if (status == -1 || status == -2) {
                    if (StringUtils.isAlphaNumeric(wordStr)) {
                        SoundUtils.getInstance().playOnline("http://video.example/lorrarex/audio/englishChar/" + wordStr + ".mp3");
                    }
                    return;
                }
                // Plays the word clip named by its phonetic; when that finishes, the player is
                // reset and the getAudioNew clip, if any, follows, so the two play one after the
                // other.
                String s = "http://video.example/lorrarex/audioNewBz/ownwordNew/" + words.get(position).getPhonetic() + ".mp3";
                SoundUtils.getInstance().playOnline(s, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Reset before reuse so the same player can start the second clip.
                        mp.reset();
                        String wordName = words.get(position).getAudioNew();

                        if (TextUtils.isEmpty(wordName)) {
                            return;
                        }
                        SoundUtils.getInstance().playOnline(wordName);

                    }
                });
                // Updates the large text and remembers the tapped word so the video card below can
                // be looked up by its id.
                tv.setText(words.get(position).getWord());
                selectWordId = words.get(position).getId();

                // The play card shows only when the map has an entry for this word with a positive
                // id; otherwise videoId is zeroed and the card is made INVISIBLE, which keeps its
                // layout space.
                if (wordVideoMap.get("" + selectWordId) != null && wordVideoMap.get("" + selectWordId).getId() > 0) {
                    videoId = wordVideoMap.get("" + selectWordId).getId();
                    ((CardView) findViewById(R.id.card_play)).setVisibility(View.VISIBLE);
                } else {
                    videoId = 0;
                    ((CardView) findViewById(R.id.card_play)).setVisibility(View.INVISIBLE);
                }


            }
        });

        if (id != -1) {
            getResult();
        }

        if (isCloseVoice) {
            SoundUtils.getInstance().playMp3(R.raw.story_end2_word);
        }
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wordsAll == null && wordsAll.size() == 0) {
                    return;
                }
                // Next moves only while pages remain; current audio stops, words is cleared before
                // initWordData appends the new slice, and showActionBtns runs after the increment
                // so the buttons match the new page.
                if (currentPage < totalPage) {
                    stopPageTurnAudio();
                    currentPage++;
                    words.clear();
                    showActionBtns();
                    initWordData(currentPage);
                }
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YUtils.isFastDoubleClick()) {
                    return;
                }
                // Stops any playing clip before the read-flag request, whose success leaves this
                // screen.
                SoundUtils.getInstance().stop();
                setReadFlag(readFlag);
            }
        });
    }

    private void stopPageTurnAudio() {
        SoundUtils.getInstance().stop();
    }

    /**
     * Returns true when the tap has been answered with a prompt and must go no further. Blank is
     * checked before punctuation.
     */
    private boolean playInvalidWordClickPrompt(Word word) {
        if (isBlankWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_blank_prompt);
            return true;
        }
        if (isPunctuationWord(word)) {
            SoundUtils.getInstance().playMp3(R.raw.click_punctuation_prompt);
            return true;
        }
        return false;
    }

    private boolean isBlankWord(Word word) {
        // && binds tighter than ||, so this is null OR (status -2 AND empty text); a padding cell,
        // created with status -2 and no word, counts as blank.
        return word == null || word.getStatus() == -2 && TextUtils.isEmpty(word.getWord());
    }

    private boolean isPunctuationWord(Word word) {
        return word != null && word.getStatus() == -1;
    }

    /**
     * For the back key the video player gets the first chance, for example to leave full screen;
     * otherwise an open video overlay is closed. The key is reported as handled in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            if (closeArrange != null && closeArrange.getVisibility() == View.VISIBLE) {
                closeVideoPopup();
            }
            return true;
        }
        return false;
    }

    /**
     * Posts id, clickIds and wordIds as a JSON body, with id also passed separately, and shows a
     * loading dialog that both callbacks dismiss unless the activity is already finishing.
     */
    private void getResult() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id + "");
        jsonObject.put("clickIds", clickIds);
        jsonObject.put("wordIds", wordIds);
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        ApiService.getInstance(this).getArticlNewWord(id + "", jsonObject.toString())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (isFinishing() || isDestroyed()) return;
                        dialog.dismiss();
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            NewWordList newWordList = JSON.parseObject(httpResult.getDataStr(), NewWordList.class);
                            // Two server maps of word id to video; the second one also serves as
                            // the merge target below.
                            Map<String, videoInfo> wordVideoMap_temp = newWordList.getWordVideoMap();
                            Map<String, videoInfo> wordVideoMap_temp2 = newWordList.getMeWordVideoMap();

                            // newWordVideo is the same map object as wordVideoMap_temp2, so the
                            // first putAll makes entries from getWordVideoMap win on shared keys,
                            // and the second adds nothing new.
                            Map<String, videoInfo> newWordVideo = newWordList.getMeWordVideoMap();
                            newWordVideo.putAll(wordVideoMap_temp);
                            newWordVideo.putAll(wordVideoMap_temp2);
                            List<String> allList = new ArrayList<>();
                            // Copies every merged entry into the adapter's map, keeping any
                            // earlier entries whose keys are absent from this reply.
                            for (Map.Entry<String, videoInfo> s : newWordVideo.entrySet()) {
                                if (!allList.contains(s.getKey())) {
                                    allList.add(s.getKey());
                                    wordVideoMap.put(s.getKey(), s.getValue());
                                }
                            }

                            List<Word> list = newWordList.getWordSimpleDomains();

                            // An empty or missing word list leaves the grid and paging untouched.
                            if (list != null && list.size() > 0) {
                                wordsAll.clear();
                                wordsAll.addAll(list);
                                // Worked example: 40 words gives 40 / 18 = 2, remainder 4, so
                                // totalPage becomes 3 and 18 - 4 = 14 blanks are added, making 54
                                // = 3 × 18 cells. Exactly 36 words gives 2 pages and no padding.
                                totalPage = wordsAll.size() / pageSize;
                                // Receives the count of full pages, taken before the remainder
                                // adds one.
                                changeUIPerformanceForPageNum(totalPage);
                                int gg_temp = wordsAll.size() % pageSize;
                                if (gg_temp > 0) {
                                    totalPage++;
                                    // pad the last page with blank cells
                                    int d = pageSize - gg_temp;
                                    if (d > 0) {
                                        for (int i = 0; i < d; i++) {
                                            Word word = new Word();
                                            word.setStatus(-2);
                                            wordsAll.add(word);
                                        }
                                    }
                                }

                                gv.setNumColumns(6);
                                showActionBtns();
                                // currentPage is still 1 on this first load, so the first slice is
                                // shown.
                                initWordData(currentPage);
                            }

                            // When the reply carries any word videos, the first entry the map
                            // iterates is offered in a dialog; its key is the word id.
                            if (wordVideoMap_temp != null && !wordVideoMap_temp.isEmpty()) {
                                Map.Entry<String, videoInfo> entry1 = wordVideoMap_temp.entrySet().iterator().next();
                                String wordId = entry1.getKey();
                                videoInfo vInfo = entry1.getValue();
                                showAlertVideoDialog(wordId, vInfo.getId());
                            }
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (isFinishing() || isDestroyed()) return;
                        dialog.dismiss();
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });

    }

    /**
     * Appends wordsAll indices [(page - 1) × 18, page × 18), so callers clear words first. Page 3
     * takes 36 to 54, which the padding in getResult keeps within bounds. The large text shows the
     * first cell of the page.
     */
    private void initWordData(int currentPage) {
        words.addAll(wordsAll.subList((currentPage - 1) * pageSize, currentPage * pageSize));
        tv.setText(words.get(0).getWord());
        adapter.setWordVideoMap(wordVideoMap);
        adapter.notifyDataSetChanged();
    }

    private void changeUIPerformanceForPageNum(int totalPage) {
        if (totalPage == 1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gv.getLayoutParams();
            gv.setLayoutParams(lp);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Together with onResume, keeps the screen awake only while this screen is in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobclickAgent.onResume(this);

        // On large screens the previous and next buttons are set to 75 × 75 raw pixels on every
        // resume.
        if (isPad(this)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) preBtn.getLayoutParams();
            lp.width = 75;
            lp.height = 75;
            preBtn.setLayoutParams(lp);

            lp = (LinearLayout.LayoutParams) nextBtn.getLayoutParams();
            lp.width = 75;
            lp.height = 75;
            nextBtn.setLayoutParams(lp);
        }
    }

    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout, so both LARGE and XLARGE screens count as a
        // pad.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops and releases any playing video whenever the screen loses focus.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Click handler bound to the play card, the guide speaker, both ways of closing the video, and
     * the previous button.
     */
    @OnClick({R.id.play_btn, R.id.speaker_tv, R.id.video_close_btn, R.id.pre_btn, R.id.bg_video_player})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.speaker_tv:
                SoundUtils.getInstance().playMp3(R.raw.story_end2_word);
                break;
            case R.id.play_btn:
                // Uses the videoId from the last tapped word; the play card is visible only when
                // that id is positive.
                showAlertVideo(videoId);
                break;
            case R.id.video_close_btn:
            case R.id.bg_video_player:
                closeVideoPopup();
                break;
            case R.id.pre_btn:
                if (wordsAll == null && wordsAll.size() == 0) {
                    return;
                }
                // Mirrors next: only while above page 1, with the same order of clear, button
                // update, then refill.
                if (currentPage > 1) {
                    currentPage--;
                    words.clear();
                    showActionBtns();
                    initWordData(currentPage);
                }
                break;
        }
    }

    /**
     * Releases the players, reports the watch time measured from startTime, hides the overlay and
     * drops the snapshot bitmap.
     */
    private void closeVideoPopup() {
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.releaseAllVideos();
        submitTime();
        closeArrange.setVisibility(View.GONE);
        bgVideoPlayer.setImageBitmap(null);
    }

    /**
     * With 3 pages: page 1 shows only next, page 2 shows previous and next, page 3 shows previous
     * and ok. With a single page only ok shows, and with totalPage 0 nothing is changed. INVISIBLE
     * keeps the buttons' places in the row.
     */
    private void showActionBtns() {
        if (totalPage > 1) {
            if (currentPage == 1) {
                action_ll.setVisibility(View.VISIBLE);
                preBtn.setVisibility(View.INVISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                okBtn.setVisibility(View.INVISIBLE);
            } else if (currentPage == totalPage) {
                action_ll.setVisibility(View.VISIBLE);
                preBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.INVISIBLE);
                okBtn.setVisibility(View.VISIBLE);
            } else {
                action_ll.setVisibility(View.VISIBLE);
                preBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                okBtn.setVisibility(View.INVISIBLE);
            }
        } else {
            if (currentPage == totalPage) {
                preBtn.setVisibility(View.INVISIBLE);
                nextBtn.setVisibility(View.INVISIBLE);
                okBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A dialog that neither back nor an outside touch can dismiss. Confirming opens the video,
     * stores its id so the play button and submitTime use it, and shows the matching word in the
     * large text. A word id that does not parse as an int, or that matches no word, leaves the
     * text unchanged.
     */
    private void showAlertVideoDialog(final String wordId, final int videoId) {
        if (isFinishing() || isDestroyed()) return;
        final AlertVideoDialog dialog = new AlertVideoDialog(StoryWordActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickBottomListener(new AlertVideoDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                showAlertVideo(videoId);
                StoryWordActivity.this.videoId = videoId;
                try {
                    int api = Integer.parseInt(wordId);
                    if (wordsAll != null) {
                        for (int i = 0; i < wordsAll.size(); i++) {
                            if (wordsAll.get(i).getId() == api) {
                                tv.setText(wordsAll.get(i).getWord());
                                return;
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * First snapshots the scroll view into a bitmap shown behind the player; if memory runs out
     * the backdrop is skipped and the video still loads. The drawing cache is freed right after.
     */
    private void showAlertVideo(int videoId) {
        if (mainSv != null) {
            mainSv.setDrawingCacheEnabled(true);
            mainSv.buildDrawingCache();
            if (mainSv.getDrawingCache() != null) {
                try {
                    Bitmap bitmap = Bitmap.createBitmap(mainSv.getDrawingCache());
                    bgVideoPlayer.setImageBitmap(bitmap);
                } catch (OutOfMemoryError ignored) {

                }
            }
            mainSv.destroyDrawingCache();

        }
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", videoId + "");
        ApiService.getInstance(this).getUid("article/getVideo", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.dismiss();
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                videoInfo info = JSON.parseObject(httpResult.getDataStr(), videoInfo.class);
                                // Releases any earlier player and turns off saved progress, so
                                // each open starts from the beginning, before the overlay is
                                // shown.
                                JZVideoPlayer.releaseAllVideos();
                                JZVideoPlayer.SAVE_PROGRESS = false;
                                JZVideoPlayerStandard.releaseAllVideos();
                                JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                JZVideoPlayer.setVideoImageDisplayType(1);
                                closeArrange.setVisibility(View.VISIBLE);
                                // Screen 0 sets the player up in its normal, non-fullscreen state;
                                // the cover is loaded into the thumbnail and stretched to fill it.
                                jzVideoPlayerStandard.setUp(info.getVideoLinkNew()
                                        , 0, info.getTitle());

                                Glide.with(StoryWordActivity.this).load(info.getCover()).into(jzVideoPlayerStandard.thumbImageView);

                                jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                // Stamped only on a successful load, so closing after a failed
                                // load measures from the previous stamp.
                                startTime = System.currentTimeMillis();
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        LogUtil.d("readfrg", t.getMessage());
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        dialog.dismiss();
                    }
                });
    }

    // Returns the whole watch time, in ms
    private long watchTime(long start, long end) {
        // Both times are formatted to whole seconds and parsed back in the same default time zone,
        // so the result is whole seconds in ms. For example, a start at 10:00:00.900 and an end at
        // 10:00:02.100 give 2000, not 1200. A parse failure returns 0.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String stopTime = formatter.format(end);
        String startTime = formatter.format(start);

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = format.parse(stopTime);
            Date d2 = format.parse(startTime);
            // 毫秒ms
            Long diff = d1.getTime() - d2.getTime();
            Long diffDays = diff / (24 * 60 * 60 * 1000);
            Long diffHours = diff / (60 * 60 * 1000) - diffDays * 24;
            Long diffMinutes = diff / (60 * 1000) - diffDays * 24 * 60 - diffHours * 60;
            Long diffSeconds = diff / 1000 - diffDays * 24 * 60 * 60 - diffHours * 60 * 60 - diffMinutes * 60;

            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reports videoType 2, the current videoId and the watch time in ms. The reply is only used to
     * dismiss the loading dialog.
     */
    private void submitTime() {
        HashMap<String, String> map = new HashMap<>();
        long time = watchTime(startTime, System.currentTimeMillis());
        map.put("videoType", String.valueOf(2));
        map.put("id", String.valueOf(videoId));
        map.put("watchTime", String.valueOf(time));
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        ApiService.getInstance(this).getUid("logV2/watchVideo", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.dismiss();
                            HttpResult httpResult = new HttpResult(response.body());
                            httpResult.isSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.dismiss();
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }
                });
    }


    /**
     * Sends the article id and read flag. On success it sets the need_refresh_home preference and
     * then leaves for the achievement screen; on failure it shows the server message and stays.
     */
    private void setReadFlag(final int readFlag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("readflag", readFlag + "");
        final LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        ApiService.getInstance(this).getUid("article/setReadFlag", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.dismiss();
                            HttpResult httpResult = new HttpResult(response.body());
                            if (httpResult.isSuccess()) {
                                SPUtil.setBooleanValue(StoryWordActivity.this, "need_refresh_home", true);
                                goBreakThrough(readFlag);
                            } else {
                                CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.dismiss();
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }
                });
    }

    private void goBreakThrough(int readFlag) {
        // Forwards the article id, picture-book flag, parcelable and read flag, then finishes so
        // this screen is not returned to.
        startActivity(new Intent(this, BreakThroughAchievementActivity.class)
                .putExtra("id", id)
                .putExtra("isPictureBook", mIsPictureBook)
                .putExtra("readParcelable", readParcelable)
                .putExtra("readFlag", readFlag));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Lets the video player handle back first, for example to leave full screen, before normal
        // back handling.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
