/*
 * Plays a story preview: a banner of cover images that cannot be swiped, while audio clips play
 * one after another through SoundUtils. Every onResume rebuilds the banner, restarts the audio
 * from the first clip and resets the watch start time. onPause cancels any delayed playback still
 * waiting and stops the sound. When the last clip completes, the back button and back key are
 * disabled, a closing guide sound plays and the watch time is posted. onStop posts the watch time
 * again unless a server response has already arrived. The reading button passes the intent's
 * values to one of two word screens and closes this one, as does a FinishBreakThroughEvent.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.youth.banner.Banner;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.BGStoryBannerAdapter;
import com.pelralia.melmenex.bean.ReadParcelable;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.event.FinishBreakThroughEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackgroundStoryActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.horn_image)
    ImageView hornImage;
    @BindView(R.id.reading_image)
    ImageView readingImage;
    private String title;
    private int id;
    /**
     * URL of the clip currently playing or queued, taken from audioList; it also replays when the
     * horn is tapped.
     */
    private String addressUrl;
    private List<String> coverList;
    private List<String> audioList;
    private String cover;
    private int readFlag = 0;
    private String judgeLeadRead;//判断是不是领读
    private String questionType;
    private String type;
    private boolean showReadingComprehension;
    private long startWatchVideoTime;//开始看视频的时间
    private boolean hadSendWatchTime;//手机切后台之后不重复发送观看时间
    private int sourceType = 1;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared when the last clip finishes; after that, onBackPressed does nothing and the back
     * button is hidden.
     */
    private boolean canGoBack = true;
    /**
     * Index into audioList of the current clip; playVideo resets it to 0 and the completion
     * listener advances it.
     */
    int[] currentPlayPosition = {0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_story);
        ButterKnife.bind(this);
        registerEvent();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Defaults to -1 when the extra is absent; the same id keys the skip-question flag and the
        // watch-time upload.
        id = getIntent().getIntExtra("id", -1);
        readFlag = getIntent().getIntExtra("readFlag", 0);
        title = getIntent().getStringExtra("title");
        questionType = getIntent().getStringExtra("questionType");
        type = getIntent().getStringExtra("type");
        sourceType = getIntent().getIntExtra("sourceType", 1);
        showReadingComprehension = getIntent().getBooleanExtra("showReadingComprehension", false);
        judgeLeadRead = getIntent().getStringExtra("judgeLeadRead");
        ReadParcelable readShareData = getIntent().getParcelableExtra("readParcelable");
        audioList = (List<String>) getIntent().getSerializableExtra("addressUrl");
        coverList = (List<String>) getIntent().getSerializableExtra("cover");
        tvTitle.setText(title);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the back tap together with the share data before closing.
                MobConstants.INSTANCE.pushWithSourcePage(BackgroundStoryActivity.this, "Read_Preview_Back", readShareData);
                finish();
            }
        });
        hornImage.setOnClickListener(v -> {
            soundSet(addressUrl);
        });
        readingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A present judgeLeadRead value, of any content, opens ReadingWordActivity;
                // otherwise StudyWordActivity opens.
                if (judgeLeadRead != null) {
                    //开始阅读文字
                    intent.setClass(BackgroundStoryActivity.this, ReadingWordActivity.class);
                } else {
                    //开始阅读文字
                    intent.setClass(BackgroundStoryActivity.this, StudyWordActivity.class);
                }
                // backLimit is the inverse of the article debug setting, so with debug on the next
                // screen gets backLimit false.
                boolean articleDebug = SPManager.getArticleDebug(BackgroundStoryActivity.this);
                startActivity(intent.putExtra("id", id).putExtra("title", title)
                        .putExtra("readFlag", 1).putExtra("readFrom", getIntent().getStringExtra("readFrom"))
                        .putExtra("questionType", questionType).putExtra("sourceType", sourceType)
                        .putExtra("showReadingComprehension", showReadingComprehension)
                        .putExtra("backLimit", !articleDebug)
                        .putExtra("readParcelable", readShareData)
                );
                // Sound is stopped before finishing, so the preview audio does not carry over into
                // the next screen.
                SoundUtils.getInstance().stop();
                finish();
            }
        });
    }

    private void showImageAndAudio(List<String> coverList, List<String> audioList) {
        BGStoryBannerAdapter adapter = new BGStoryBannerAdapter(this, coverList);
        banner.setAdapter(adapter);
        banner.isAutoLoop(false);
        // Disabling auto loop and touch input leaves the completion listener as the only thing
        // that moves the pages.
        banner.setUserInputEnabled(false);
        playVideo(audioList);
    }

    private void playVideo(List<String> audios) {
        currentPlayPosition = new int[]{0};
        addressUrl = audios.get(currentPlayPosition[0]);
        soundSet(addressUrl);
    }


    /**
     * Advances through audioList after each clip. With three clips, the end of clip 0 sets the
     * index to 1, moves the banner to item 2 and plays clip 1. When clip 2 ends, the index 2
     * equals size minus 1, so the sequence finishes instead. The alive check keeps a late callback
     * from touching a closing activity.
     */
    MediaPlayer.OnCompletionListener onCompletionListener = mediaPlayer -> {
        if (!isFinishing() && !isDestroyed()) {
            if (audioList != null && !audioList.isEmpty()) {
                if (currentPlayPosition[0] == audioList.size() - 1) {
                    submitTime();
                    hideBackBtn();
                    // The static horn drawable replaces the animated gif loaded in onResume,
                    // showing that playback has ended.
                    Glide.with(this).load(R.drawable.story_horn).into(hornImage);
                } else {
                    currentPlayPosition[0]++;
                    banner.setCurrentItem(currentPlayPosition[0] + 1, true);
                    addressUrl = audioList.get(currentPlayPosition[0]);
                    soundSet(addressUrl);
                }
            }
        }
    };

    private void hideBackBtn() {
        backBtn.setVisibility(View.GONE);
        canGoBack = false;
        // The guide sound is delayed 500 ms and rechecks that the activity is alive, because the
        // post may run after finishing starts.
        handler.postDelayed(() -> {
            if (!isFinishing() && !isDestroyed())
                SoundUtils.getInstance().playMp3(R.raw.story_guide_end);
        }, 500);

    }

    private void soundSet(String audioUrl) {
        try {
            // Playback starts 500 ms later on the main looper; onPause removes these posts, so a
            // pause within that window cancels the clip. The try block only covers posting, not
            // playback errors.
            handler.postDelayed(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    // Stopping first keeps a replay or the next clip from overlapping the one
                    // still sounding.
                    SoundUtils.getInstance().stop();
                    SoundUtils.getInstance().playOnline(audioUrl, onCompletionListener);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SoundUtils.getInstance().stop();
        // Skipped only after a response came back, so the completion upload is not repeated; if it
        // failed or is still pending, this sends another.
        if (!hadSendWatchTime) {
            submitTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void registerEvent() {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishBreakThroughEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Once the final clip has finished, the system back action is ignored, so leaving goes
        // through the reading button or the finish event.
        if (!canGoBack) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the background restarts the banner and audio
        // from the first clip.
        showImageAndAudio(coverList, audioList);
        // Resets the start time, so each upload measures only from the latest resume.
        startWatchVideoTime = System.currentTimeMillis();
        // Gif frames are decoded as ARGB_8888 and cropped to centre with 75-pixel rounded corners.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .load(R.drawable.horn_gif)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(75)))
                .into(hornImage);
        // The flag is stored per story id, for example isSkipQuestion_42, and is reset whenever
        // this preview is shown.
        String key = "isSkipQuestion_" + id;
        // 清除跳过题目的标志
        if (SPUtil.getBooleanValue(this, key)) {
            SPUtil.setBooleanValue(QDApplication.getContext(), key, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending post on this handler, including queued clip starts
        // and the guide sound.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        SoundUtils.getInstance().stop();
        Log.d("===wpt===","onPause");
    }

    /**
     * 上传观看时长
     */
    private void submitTime() {
        Map<String, String> params = new HashMap<>();
        int id = getIntent().getIntExtra("id", -1);
        long watchTime = TimeUtil.watchTime(startWatchVideoTime, System.currentTimeMillis());
        // An upload is sent only when a start time was recorded and the computed watch time is
        // positive.
        if (watchTime > 0 && startWatchVideoTime != 0) {
            params.put("videoType", "8");
            params.put("id", String.valueOf(id));
            params.put("watchTime", String.valueOf(watchTime));
            ApiService apiService = ApiService.getInstance(QDApplication.getContext());
            apiService.getUid("logV2/watchVideo", params).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // Set on any HTTP response, including error statuses; onFailure leaves the
                    // flag false, so onStop tries again.
                    hadSendWatchTime = true;
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {

                }
            });

        }
    }
}
