package com.pelralia.melmenex.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.InterestAdapter;
import com.pelralia.melmenex.adapter.StoryVoiceAdapter;
import com.pelralia.melmenex.base.VoiceBaseActivity;
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.bean.HistoryVoiceBean;
import com.pelralia.melmenex.dialog.AlertListDialog;
import com.pelralia.melmenex.dialog.AlertTimeDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.model.MusicService;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQShareToWxUtils;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 语音播放
 */
public class VoiceActivity extends VoiceBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call; each id must exist in activity_voice or binding fails.
     */
    @BindView(R.id.btn_back)
    ImageView backBtn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.story_image)
    ImageView storyImage;

    @BindView(R.id.share_image)
    ImageView shareImage;

    @BindView(R.id.left_time)
    TextView leftTime;

    @BindView(R.id.right_time)
    TextView rightTime;

    @BindView(R.id.times_text)
    TextView timesText;

    @BindView(R.id.timer_mark_text)
    TextView timerMarkText;

    @BindView(R.id.method_image)
    ImageView methodImage;

    @BindView(R.id.last_image)
    ImageView lastImage;

    @BindView(R.id.play_image)
    ImageView playImage;

    @BindView(R.id.next_image)
    ImageView nextImage;

    @BindView(R.id.list_image)
    ImageView listImage;

    @BindView(R.id.interest_list)
    NoScrollGridView interestList;

    @BindView(R.id.timer_image)
    ImageView timerImage;

    @BindView(R.id.seek_bar_h)
    SeekBar seekBarH;

    /**
     * Static, so it outlives this screen: once the exit dialog has been confirmed, any later exit
     * from a screen opened with reset skips the dialog and stops playback directly.
     */
    private static boolean hasChoose = false;
    private InterestAdapter interestAdapter;
    /**
     * Title shown above the cover; taken from the "title" extra and replaced by the matching story
     * name when getVoiceData finds storyId in the list. The share text falls back to it while
     * historyVoiceBean is still null.
     */
    private String titleStr = "";
    /**
     * Cover URL for the first image load; getVoiceData replaces it with the matching story's
     * cover.
     */
    private String cover;
    /**
     * Id of the story this screen stands for. It is -1 when no "voiceId" extra arrives, which
     * sends onCreate down the web-link path. The play button compares it with the stored voiceId
     * to choose between toggling the stored story and starting the story at tempIndex; every
     * switch updates it.
     */
    private int storyId;
    private AlertListDialog alertListDialog;
    private AlertTimeDialog alertTimeDialog;
    /**
     * Items shown in the interest grid; getInterestData appends to it and the grid click looks
     * items up by position.
     */
    private ArrayList<CommunityProgresserList.Community> communityHotList = new ArrayList<>();
    /**
     * Stories in play order. The stored "currentIndex" and tempIndex are positions in this list,
     * so it must keep the same order the index was written against. getVoiceData refills this same
     * object in place.
     */
    private ArrayList<HistoryVoiceBean> voiceList = new ArrayList<>();
    /**
     * Id handed to AlertListDialog when it is first built; getVoiceData replaces it with the
     * server's lastPlayId when present.
     */
    private int lastPlayId = -1;
    private int lastIndex = -1;
    /**
     * Fallback length in seconds from the "storySecond" extra, used for the total-time label and
     * the timer's remaining-time math whenever historyVoiceBean is null.
     */
    private int storySecond = -1;
    /**
     * Set from the binder in onServiceConnected and cleared on disconnect; most handlers build a
     * plain MusicService when it is still null so they can call it before the binding completes.
     */
    private MusicService musicService;
    private Intent mIntent;
    /**
     * URL of the story last handed to the service; the same-index branches of the list clicks pass
     * it again instead of the list entry's URL.
     */
    private String addressUrl;
    /**
     * Position in voiceList of the story this screen stands for. The play button starts this
     * position when the stored voiceId differs from storyId, and every switch writes the new
     * position here.
     */
    private int tempIndex;
    /**
     * Story currently shown. While null, labels and the share link fall back to storySecond,
     * titleStr and storyId; every switch sets it.
     */
    private HistoryVoiceBean historyVoiceBean;
    /**
     * Completions counted since a "stop after N stories" mode was chosen. The completion listeners
     * compare it with 1, 2 or 3 and reset it to 0 when the limit is reached or a count mode is
     * picked, so a count always starts fresh.
     */
    private int numbers = 0;

    /**
     * Boxed flag filled from the "isPlaying" extra in onResume before the polling runnable is
     * first posted; the runnable unboxes it, so it must be set before that post.
     */
    private Boolean isPlaying;
    /**
     * True only when the screen was opened from a link carrying "ipAudioId"; the back button and
     * the back key then release the shared player.
     */
    private Boolean isWebLink = false;
    /**
     * From the "reset" extra. When true, the first onResume starts the extra's URL from the
     * beginning, and leaving the screen stops playback and reports the end of the story.
     */
    private boolean reset = false;
    /**
     * Lets onResume restart playback from the extras only on the first resume, not after returning
     * from another screen.
     */
    private boolean isFirstInit = true;
    public AudioManager mAudioManager;
    /**
     * Runs the polling runnable on the main thread; onDestroy removes its callbacks.
     */
    public Handler handler = new Handler();
    /**
     * Holds the delayed checks of the minute timers; turning the timer off clears every message on
     * it.
     */
    private Handler timerHandler = new Handler();
    /**
     * Guards the quota decrement and reportTimeEnd so they run once per forward switch. The flag
     * is cleared only when a switch completes, so a switch stopped by a lock or quota check leaves
     * it set and later forward attempts skip the decrement and report.
     */
    private boolean isNextReport;
    /**
     * Same guard as isNextReport, for switches to the previous story.
     */
    private boolean isLastReport;
    /**
     * Dialog built on first need and reused for locked stories.
     */
    private OneButtonTextDogDialog lockTipDialog;
    /**
     * Dialog built on first need and reused whenever the quota is spent.
     */
    private OneButtonTextDogDialog toReadDialog;
    /**
     * Remaining listens from the server, decremented locally on skips and auto-advance. It is 0
     * until the first getCanReadNum response arrives, so an early tap on play is treated as a
     * spent quota.
     */
    private int voiceCanReadNum;

    /**
     * Polling loop run on handler: while MusicService.mp exists it redraws the play icon, the
     * elapsed and total times and the seek position, then reposts itself 100 ms later. When the
     * player is null nothing is drawn or reposted, so the loop stays dead until onResume posts it
     * again.
     */
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (MusicService.mp != null) {
                // Read on every tick so changes written by other handlers or screens show within
                // 100 ms.
                SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                int voiceId = sharedPreferences.getInt("voiceId", -1);
                boolean isPlay = sharedPreferences.getBoolean("isPlay", false);
                // Exceptions from the player or the views while drawing are swallowed so that the
                // tick still reposts itself below.
                try {
                    // When the screen was opened as playing and the player is running, the icon
                    // follows the player. Otherwise the stored voiceId and isPlay decide: this
                    // story shows the stored state and real position, and any other story shows as
                    // paused at 00:00, so a story playing in the background from elsewhere is not
                    // mistaken for this one.
                    if (isPlaying && MusicService.mp.isPlaying()) {
                        if (MusicService.mp.isPlaying()) {
                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                        } else {
                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                        }
                        leftTime.setText(stringForTime(MusicService.mp.getCurrentPosition()));
                    } else {
                        if (storyId == voiceId) {
                            if (isPlay) {
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                            } else {
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                            }
                            leftTime.setText(stringForTime(MusicService.mp.getCurrentPosition()));
                        } else {
                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                            leftTime.setText(stringForTime(0));
                        }
                    }
                } catch (Exception e) {

                }

                // The total comes from the story's length in seconds, not from the player's
                // duration, so it is right before the player has prepared.
                if (historyVoiceBean != null) {
                    rightTime.setText(totalTime(historyVoiceBean.getStorySecond()));
                } else {
                    rightTime.setText(totalTime(storySecond));
                }

                // Position is in milliseconds, matching the seek bar maximum set from getDuration
                // in the switch code.
                seekBarH.setProgress(MusicService.mp.getCurrentPosition());

                // The listener is set again on every tick, replacing the previous one. Only
                // changes marked fromUser seek, so the setProgress calls of the loop itself never
                // move playback.
                seekBarH.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // 拖动中

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        if (fromUser && MusicService.mp != null) {
                            MusicService.mp.seekTo(seekBar.getProgress());
                            Log.d("TAG", "onProgressChanged: " + progress);
                        }
                    }
                    // 开始拖动

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // 停止拖动

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // Reposting with a 100 ms delay keeps a single chain alive; onResume removes it
                // before posting so resumes never stack chains.
                handler.postDelayed(runnable, 100);
            }


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Extras from the launching screen; any that is missing falls back to null, -1 or false.
        titleStr = getIntent().getStringExtra("title");
        addressUrl = getIntent().getStringExtra("addressUrl");
        tempIndex = getIntent().getIntExtra("tempIndex", -1);
        // The cast assumes the "result" extra holds an ArrayList of HistoryVoiceBean.
        voiceList = (ArrayList<HistoryVoiceBean>) getIntent().getSerializableExtra("result");
        lastPlayId = getIntent().getIntExtra("lastPlayId", -1);
        storySecond = getIntent().getIntExtra("storySecond", -1);
        cover = getIntent().getStringExtra("cover");
        storyId = getIntent().getIntExtra("voiceId", -1);
        reset = getIntent().getBooleanExtra("reset", false);

        // Fetched asynchronously; voiceCanReadNum stays 0 until the response lands.
        getCanReadNum();

        // With no voiceId extra the screen was opened from a link, so the story id is read from
        // the "params" bundle and the list is fetched from the server instead of taken from
        // extras.
        if (storyId == -1) {
            //没有传入voiceId时，从网址跳转的参数中读取
            Intent convertLaunchIntent = getIntent();
            String info = "path:\n" + convertLaunchIntent.getStringExtra("path") + "\n";//path是网址指定的路径
            info += "\nparams:\n";//params是网址指定的键值对数据
            Bundle params = convertLaunchIntent.getBundleExtra("params");
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    if (!key.equals("path")) {//因为path已经在前面获取过了，所以不必再重复获取
                        info += key + "=" + params.getString(key) + "\n";
                    }
                    // A link carrying "ipAudioId" marks the screen as web-launched, takes the id
                    // as the story, fetches the list, and resets the stored speed and its label to
                    // x1. Integer.valueOf throws NumberFormatException when the value is not a
                    // number.
                    if (key.equals("ipAudioId")) {
                        isWebLink = true;//从网址跳转的点击事件为true
                        storyId = Integer.valueOf(params.getString(key));
                        getVoiceData();
                        //设置播放速度为默认1
                        SharedPreferences.Editor editor = getSharedPreferences("播放速度", Context.MODE_PRIVATE).edit();
                        editor.putFloat("playSpeed", 1);
                        editor.commit();
                        timesText.setText("x1");
                    }
                }
            } else {
                info += "\n";
            }
            info += "\ninstall_params:\n";
            Bundle install_params = convertLaunchIntent.getBundleExtra("install_params");
            if (install_params != null && !install_params.isEmpty()) {
                for (String key : install_params.keySet()) {
                    info += key + "=" + install_params.getString(key) + "\n";
                }
            }
        } else {
            // For a launch from inside the app, only the stored current story keeps its stored
            // play state in the list; every other entry is cleared, so the list dialog shows at
            // most one story as playing.
            SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
            int voiceId = sharedPreferences.getInt("voiceId", -1);
            Boolean isPlay = sharedPreferences.getBoolean("isPlay", false);
            for (HistoryVoiceBean item : voiceList) {
                if (item.getId() == voiceId) {
                    item.setSelected(isPlay);
                    item.setPlaying(isPlay);
                } else {
                    item.setSelected(false);
                    item.setPlaying(false);
                }
            }
            // The shared player must exist before the completion listener can be attached to it.
            if (MusicService.mp == null) {
                MusicService.mp = new MediaPlayer();
            }
            // Runs when a story finishes. In order: quota and lock checks for the next story, the
            // stop-after-N timer modes, then the play mode picks what plays next. Every early
            // return leaves isPlay false and the pause icon so the screen and the stored state
            // agree.
            MusicService.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("TAG", "START-MUSIC");
                    try {
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        // The position comes from the stored index, not from tempIndex, so the
                        // listener follows switches made from any handler.
                        int currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        // At the last item only a toast is shown; the code still goes on to the
                        // timer and play-mode steps below.
                        if (currentIndex == voiceList.size() - 1) {
                            CustomToast.showToast(QDApplication.getContext(), "已经是最后一篇日记了", 2000);
                        } else {
                            // Finishing a story spends one listen and reports the end of the
                            // finished story, once per switch.
                            if (!isNextReport) {
                                isNextReport = true;
                                voiceCanReadNum--;
                                if (currentIndex >= 0 && currentIndex < voiceList.size()) {
                                    reportTimeEnd(voiceList.get(currentIndex).getId());
                                }
                            }
                            HistoryVoiceBean currentBean = null;
                            if (voiceList != null) {
                                // With no stored index (-1) this reads the first item, the same
                                // entry the loop branch below would start.
                                currentBean = voiceList.get(currentIndex + 1);
                            }
                            if (currentBean != null) {
                                // The next story is checked before it starts: a locked story
                                // (isLock == 1) or a spent quota stops here. With the screen off
                                // only a sound can reach the user, so a raw sound plays; with the
                                // screen on a dialog is shown.
                                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                                if (powerManager != null) {
                                    if (!powerManager.isInteractive()) {//熄屏状态
                                        if (currentBean.getIsLock() != null && currentBean.getIsLock() == 1) {
                                            SoundUtils.getInstance().playMp3(R.raw.happy_story_lock_tip);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putBoolean("isPlay", false);
                                            editor.commit();
                                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                            return;
                                        } else {
                                            if (voiceCanReadNum <= 0) {
                                                SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putBoolean("isPlay", false);
                                                editor.commit();
                                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                                return;
                                            }
                                        }
                                    } else {//亮屏状态
                                        if (currentBean.getIsLock() != null && currentBean.getIsLock() == 1) {
                                            showLockTipDialog();
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putBoolean("isPlay", false);
                                            editor.commit();
                                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                            return;
                                        } else {
                                            if (voiceCanReadNum <= 0) {
                                                showToReadDialog();
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putBoolean("isPlay", false);
                                                editor.apply();
                                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Counts this completion for the stop-after-N modes.
                        numbers++;
                        String timerValue = SPUtil.getStringValue(VoiceActivity.this, "定时方式", "timer", "不开启");
                        // Each count mode stops once numbers reaches its count and then turns the
                        // timer off. For example, with the two-story mode the first completion
                        // leaves numbers at 1 and goes on to the next story; the second reaches 2,
                        // stops the service and writes isPlay false.
                        if (timerValue.equals("听完这篇停止")) {
                            if (numbers == 1) {
                                if (musicService != null) {
                                    musicService.stop();
                                }
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                numbers = 0;
                                timerMarkText.setVisibility(View.INVISIBLE);
                                SPUtil.setStringValue(VoiceActivity.this, "定时方式", "timer", "不开启");
                                SPUtil.setBooleanValue(VoiceActivity.this, "voiceInfo", "isPlay", false);
                                return;
                            }
                        } else if (timerValue.equals("听完2篇停止")) {
                            if (numbers == 2) {
                                musicService.stop();
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                numbers = 0;
                                timerMarkText.setVisibility(View.INVISIBLE);
                                SPUtil.setStringValue(VoiceActivity.this, "定时方式", "timer", "不开启");
                                SPUtil.setBooleanValue(VoiceActivity.this, "voiceInfo", "isPlay", false);
                                return;
                            }
                        } else if (timerValue.equals("听完3篇停止")) {
                            if (numbers == 3) {
                                musicService.stop();
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                numbers = 0;
                                timerMarkText.setVisibility(View.INVISIBLE);
                                SPUtil.setStringValue(VoiceActivity.this, "定时方式", "timer", "不开启");
                                SPUtil.setBooleanValue(VoiceActivity.this, "voiceInfo", "isPlay", false);
                                return;
                            }
                        }

                        // "single" repeats the finished story; any other value, "loop" by default,
                        // moves on through the list.
                        SharedPreferences shared = getSharedPreferences("播放方式", Context.MODE_PRIVATE);
                        String playMethod = shared.getString("playMethod", "loop");

                        SharedPreferences sharedPreferencesSpeed = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
                        float playSpeed = sharedPreferencesSpeed.getFloat("playSpeed", 1);
                        // Single mode reloads the same index, or index 0 when none is stored, and
                        // starts it from the beginning at the stored speed.
                        if (playMethod.equals("single")) {
                            historyVoiceBean = voiceList.get(currentIndex > -1 ? currentIndex : 0);
                            tvTitle.setText(historyVoiceBean.getStoryName() + "");

                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                            Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                            leftTime.setText(stringForTime(0));
                            if (historyVoiceBean != null) {
                                rightTime.setText(totalTime(historyVoiceBean.getStorySecond()));
                            } else {
                                rightTime.setText(totalTime(storySecond));
                            }

                            addressUrl = voiceList.get(currentIndex).getAddressUrl();
                            if (musicService == null) {
                                musicService = new MusicService();
                            }
                            musicService.setAddressUrl(voiceList.get(currentIndex).getAddressUrl());
                            musicService.reset();
                            musicService.playOrPause();
                            musicService.setPlayerSpeed(playSpeed);
                        } else {
                            // At the last item the flags are cleared. With a timer active playback
                            // wraps to index 0; with the timer off the index stays on the last
                            // item.
                            if (currentIndex == voiceList.size() - 1 && currentIndex != -1) {
                                voiceList.get(currentIndex).setSelected(false);
                                voiceList.get(currentIndex).setPlaying(false);
                                if (!timerValue.equals("不开启")) {
                                    currentIndex = 0;
                                    voiceList.get(currentIndex).setSelected(true);
                                    voiceList.get(currentIndex).setPlaying(true);
                                }
                            } else {
                                // Moves the selection one step forward, guarding the old and new
                                // index against -1 and the end of the list.
                                if (currentIndex != -1 && currentIndex < voiceList.size()) {
                                    voiceList.get(currentIndex).setSelected(false);
                                    voiceList.get(currentIndex).setPlaying(false);
                                }
                                currentIndex++;
                                if (currentIndex != -1 && currentIndex < voiceList.size()) {
                                    voiceList.get(currentIndex).setSelected(true);
                                    voiceList.get(currentIndex).setPlaying(true);
                                }
                                // Reaching the last item with the timer off stores the
                                // stop-after-this-story mode and resets the count, so a later
                                // completion stops instead of wrapping.
                                if (currentIndex == voiceList.size() - 1) {
                                    if (timerValue.equals("不开启")) {
                                        numbers = 0;
                                        SPUtil.setStringValue(VoiceActivity.this, "定时方式", "timer", "听完这篇停止");
                                    }
                                }
                            }
                            historyVoiceBean = voiceList.get(currentIndex);
                            tvTitle.setText(historyVoiceBean.getStoryName() + "");
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                            Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                            // The stored URL is handed to the service and reset before playOrPause
                            // so that the newly chosen story loads.
                            addressUrl = voiceList.get(currentIndex).getAddressUrl();
                            if (musicService == null) {
                                musicService = new MusicService();
                            }
                            musicService.setAddressUrl(voiceList.get(currentIndex).getAddressUrl());
                            musicService.reset();

                            // With the timer off, landing on the last index stops the service and
                            // rewinds instead of starting it, and isPlay is stored false below to
                            // match; in every other case the new story starts.
                            if (timerValue.equals("不开启")) {
                                if (currentIndex == voiceList.size() - 1) {
                                    musicService.stop();
                                    playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                    if (MusicService.mp != null) {
                                        MusicService.mp.seekTo(0);
                                    }
                                } else {
                                    musicService.playOrPause();
                                }
                            } else {
                                musicService.playOrPause();
                            }
                            musicService.setPlayerSpeed(playSpeed);

                            // Writes the whole position back so the other handlers and screens
                            // read the new story.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            if (timerValue.equals("不开启")) {
                                if (currentIndex == voiceList.size() - 1) {
                                    editor.putBoolean("isPlay", false);
                                } else {
                                    editor.putBoolean("isPlay", true);
                                }
                            } else {
                                editor.putBoolean("isPlay", true);
                            }
                            editor.putInt("currentIndex", currentIndex);
                            editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                            editor.putInt("voiceId", historyVoiceBean.getId());
                            editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                            editor.putString("voiceCover", historyVoiceBean.getCover());
                            editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                            editor.commit();
                            tempIndex = currentIndex;
                            storyId = historyVoiceBean.getId();
                        }
                        // The bar maximum drops to 0 first and is then set to the new player's
                        // duration in milliseconds; when the player is null it stays 0.
                        seekBarH.setMax(0);
                        if (MusicService.mp != null) {
                            seekBarH.setMax(MusicService.mp.getDuration());
                        }
                        // Clears the once-per-switch guard so the next switch reports again.
                        isNextReport = false;
                        // Reports to the server that this story has started.
                        markId(voiceList.get(currentIndex).getId());
                        Log.e("TAG", "END-MUSIC");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        tvTitle.setText(titleStr + "");

        // Cover drawn with 120 px rounded corners; the same options are used at every cover load.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
        Glide.with(this).load(cover).apply(options).into(storyImage);

        //返回响应
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A link-launched screen owns the player, so leaving releases it and nulls the
                // static field; the next screen creates a fresh one.
                if (isWebLink) {//从网址跳转退出时释放播放器
                    if (MusicService.mp != null) {
                        MusicService.mp.stop();
                        MusicService.mp.release();
                        MusicService.mp = null;
                    }
                }
                // finish is overridden, so this goes through handleBackRequest.
                finish();
            }
        });
        //获取热门作品
        getInterestData();


        //开始暂停
        playImage.setOnClickListener(new View.OnClickListener() {
            // Play button. A spent quota blocks playback. If the stored story is this one, the
            // call is passed to playOrPause and the stored play state is flipped; otherwise the
            // story at tempIndex becomes current and starts from the beginning.
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferencesPlay = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
                float playSpeed = sharedPreferencesPlay.getFloat("playSpeed", 1);

                SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                int voiceId = sharedPreferences.getInt("voiceId", -1);
                int currentIndex = sharedPreferences.getInt("currentIndex", -1);
                HistoryVoiceBean currentBean = null;
                // The current entry is looked up only to make sure a valid index is stored before
                // the quota check applies.
                if (voiceList != null && currentIndex >= 0 && currentIndex < voiceList.size()) {
                    currentBean = voiceList.get(currentIndex);
                }
                // With the quota spent, the reading prompt is shown and a playing story is paused.
                if (currentBean != null && voiceCanReadNum <= 0) {
                    showToReadDialog();
                    if (MusicService.mp.isPlaying()) {
                        MusicService.mp.pause();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isPlay", false);
                        editor.apply();
                        playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                    }
                    return;
                }
                // Same story as stored: the icon, the list flags and isPlay are set to the
                // opposite of the stored isPlay. Starting also reports the story and logs an
                // analytics event; pausing reports nothing.
                if (voiceId == storyId) {
                    int voiceSecond = sharedPreferences.getInt("voiceSecond", -1);
                    rightTime.setText(totalTime(voiceSecond));
                    // The URL is taken from preferences rather than from the list so it matches
                    // what the service last played.
                    addressUrl = sharedPreferences.getString("addressUrl", "");

                    if (musicService == null) {
                        musicService = new MusicService();
                    }
                    boolean isPlay = sharedPreferences.getBoolean("isPlay", false);
                    musicService.setAddressUrl(addressUrl);
                    musicService.playOrPause();
                    musicService.setPlayerSpeed(playSpeed);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (isPlay) {
                        playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                        voiceList.get(currentIndex).setPlaying(false);
                        voiceList.get(currentIndex).setSelected(false);
                        editor.putBoolean("isPlay", false);
                    } else {
                        markId(voiceId);
                        mobClickEvent();
                        playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                        voiceList.get(currentIndex).setPlaying(true);
                        voiceList.get(currentIndex).setSelected(true);
                        editor.putBoolean("isPlay", true);
                    }
                    editor.commit();
                } else {
                    // A different story is stored, for example one chosen on another screen, so
                    // this screen's own story at tempIndex is written as current with isPlay true
                    // and restarted from the beginning.
                    historyVoiceBean = voiceList.get(tempIndex);
                    storyId = historyVoiceBean.getId();

                    voiceList.get(tempIndex).setPlaying(false);
                    voiceList.get(tempIndex).setSelected(false);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isPlay", true);
                    editor.putInt("currentIndex", tempIndex);
                    editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                    editor.putInt("voiceId", historyVoiceBean.getId());
                    editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                    editor.putString("voiceCover", historyVoiceBean.getCover());
                    editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                    editor.commit();
                    if (historyVoiceBean != null) {
                        rightTime.setText(totalTime(historyVoiceBean.getStorySecond()));
                    } else {
                        rightTime.setText(totalTime(storySecond));
                    }

                    addressUrl = voiceList.get(tempIndex).getAddressUrl();
                    if (musicService == null) {
                        musicService = new MusicService();
                    }
                    musicService.setAddressUrl(voiceList.get(tempIndex).getAddressUrl());
                    musicService.reset();
                    musicService.playOrPause();
                    musicService.setPlayerSpeed(playSpeed);
                    playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                    voiceList.get(tempIndex).setPlaying(true);
                    voiceList.get(tempIndex).setSelected(true);
                    markId(voiceList.get(tempIndex).getId());
                }
            }
        });

        //播放速度
        timesText.setOnClickListener(new View.OnClickListener() {
            // Speed button: cycles x0.5, x1, x1.5, x2 and back to x0.5 by comparing the label
            // text, sets the service speed and stores it. The label is set from the stored speed
            // in onResume; a label that is none of these four leaves the speed unchanged.
            @Override
            public void onClick(View v) {
                if (timesText.getText().equals("x0.5")) {
                    timesText.setText("x1");
                    musicService.setPlayerSpeed((float) 1.0);
                    SharedPreferences.Editor editor = getSharedPreferences("播放速度", Context.MODE_PRIVATE).edit();
                    editor.putFloat("playSpeed", 1);
                    editor.commit();
                } else if (timesText.getText().equals("x1")) {
                    timesText.setText("x1.5");
                    musicService.setPlayerSpeed((float) 1.5);
                    SharedPreferences.Editor editor = getSharedPreferences("播放速度", Context.MODE_PRIVATE).edit();
                    editor.putFloat("playSpeed", (float) 1.5);
                    editor.commit();
                } else if (timesText.getText().equals("x1.5")) {
                    timesText.setText("x2");
                    musicService.setPlayerSpeed((float) 2.0);
                    SharedPreferences.Editor editor = getSharedPreferences("播放速度", Context.MODE_PRIVATE).edit();
                    editor.putFloat("playSpeed", (float) 2.0);
                    editor.commit();
                } else if (timesText.getText().equals("x2")) {
                    timesText.setText("x0.5");
                    musicService.setPlayerSpeed((float) 0.5);
                    SharedPreferences.Editor editor = getSharedPreferences("播放速度", Context.MODE_PRIVATE).edit();
                    editor.putFloat("playSpeed", (float) 0.5);
                    editor.commit();
                }
            }
        });


        //分享
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSimpleBottomSheetGrid();

            }
        });

        //单曲循环
        methodImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtil.getStringValue(VoiceActivity.this, "播放方式", "playMethod", "loop").equals("single")) {
                    SPUtil.setStringValue(VoiceActivity.this, "播放方式", "playMethod", "loop");
                    methodImage.setBackgroundResource(R.drawable.voice_nomal);
                } else {
                    SPUtil.setStringValue(VoiceActivity.this, "播放方式", "playMethod", "single");
                    methodImage.setBackgroundResource(R.drawable.voice_single);
                }
            }
        });

        //上一首
        lastImage.setOnClickListener(new View.OnClickListener() {
            // Previous button. Does nothing when no index is stored and only shows a toast at
            // index 0. Otherwise it spends one listen, reports the end of the current story, and
            // switches unless the quota is spent; unlike the next button it does not check the
            // lock flag.
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                int currentIndex = sharedPreferences.getInt("currentIndex", -1);
                if (currentIndex == -1) {
                    return;
                }
                if (currentIndex == 0) {
                    CustomToast.showToast(QDApplication.getContext(), "已经是第一篇日记了", 2000);
                } else {
                    if (!isLastReport) {
                        isLastReport = true;
                        voiceCanReadNum--;
                        reportTimeEnd(voiceList.get(currentIndex).getId());
                    }
                    HistoryVoiceBean currentBean = null;
                    if (voiceList != null) {
                        // The previous entry is read here only to guard the quota check.
                        currentBean = voiceList.get(currentIndex - 1);
                    }
                    // With the quota spent, a playing story is paused and the stored isPlay is
                    // cleared before returning.
                    if (currentBean != null && voiceCanReadNum <= 0) {
                        showToReadDialog();
                        if (MusicService.mp.isPlaying()) {
                            MusicService.mp.pause();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isPlay", false);
                            editor.apply();
                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                        }
                        return;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    SharedPreferences sharedPreferencesSpeed = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
                    float playSpeed = sharedPreferencesSpeed.getFloat("playSpeed", 1);

                    // Moves the flags from the current entry to the previous one, then loads and
                    // starts it at the stored speed.
                    voiceList.get(currentIndex).setSelected(false);
                    voiceList.get(currentIndex).setPlaying(false);
                    currentIndex = currentIndex - 1;
                    voiceList.get(currentIndex).setSelected(true);
                    voiceList.get(currentIndex).setPlaying(true);
                    historyVoiceBean = voiceList.get(currentIndex);
                    tvTitle.setText(historyVoiceBean.getStoryName() + "");

                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                    Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                    leftTime.setText(stringForTime(0));
                    if (historyVoiceBean != null) {
                        rightTime.setText(totalTime(historyVoiceBean.getStorySecond()));
                    } else {
                        rightTime.setText(totalTime(storySecond));
                    }

                    addressUrl = voiceList.get(currentIndex).getAddressUrl();
                    if (musicService == null) {
                        musicService = new MusicService();
                    }
                    musicService.setAddressUrl(voiceList.get(currentIndex).getAddressUrl());
                    musicService.reset();
                    musicService.playOrPause();
                    musicService.setPlayerSpeed(playSpeed);

                    seekBarH.setMax(0);
                    if (MusicService.mp != null) {
                        seekBarH.setMax(MusicService.mp.getDuration());
                    }
                    markId(voiceList.get(currentIndex).getId());
                    // Clears the once-per-switch guard only after a completed switch.
                    isLastReport = false;

                    // Writes the full position so the other handlers and screens follow the new
                    // story.
                    editor.putBoolean("isPlay", true);
                    editor.putInt("currentIndex", currentIndex);
                    editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                    editor.putInt("voiceId", historyVoiceBean.getId());
                    editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                    editor.putString("voiceCover", historyVoiceBean.getCover());
                    editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                    editor.commit();
                    tempIndex = currentIndex;
                    storyId = historyVoiceBean.getId();
                }
            }
        });

        //下一首
        nextImage.setOnClickListener(new View.OnClickListener() {
            // Next button. Shows a toast on the last item; otherwise it spends one listen once per
            // switch, checks the next story's lock flag and the quota, and then starts the next
            // story at the stored speed.
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                int currentIndex = sharedPreferences.getInt("currentIndex", -1);
                if (currentIndex == voiceList.size() - 1) {
                    CustomToast.showToast(QDApplication.getContext(), "已经是最后一篇日记了", 2000);
                } else {
                    if (!isNextReport) {
                        isNextReport = true;
                        voiceCanReadNum--;
                        if (currentIndex >= 0 && currentIndex < voiceList.size()) {
                            reportTimeEnd(voiceList.get(currentIndex).getId());
                        }
                    }
                    HistoryVoiceBean currentBean = null;
                    if (voiceList != null) {
                        // With no stored index (-1) this reads index 0, the entry that becomes
                        // current below.
                        currentBean = voiceList.get(currentIndex + 1);
                    }
                    if (currentBean != null) {
                        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null) {
                            // With the screen off, a raw sound replaces the dialog. A playing
                            // story is paused by clicking the play button, which flips the stored
                            // play state through the play handler.
                            if (!powerManager.isInteractive()) {//熄屏状态
                                if (currentBean.getIsLock() != null && currentBean.getIsLock() == 1) {
                                    SoundUtils.getInstance().playMp3(R.raw.happy_story_lock_tip);
                                    if (MusicService.mp.isPlaying()) {
                                        playImage.performClick();
                                    }
                                    return;
                                } else {
                                    if (voiceCanReadNum <= 0) {
                                        SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip);
                                        if (MusicService.mp.isPlaying()) {
                                            playImage.performClick();
                                        }
                                        return;
                                    }
                                }
                            } else {//亮屏状态
                                if (currentBean.getIsLock() != null && currentBean.getIsLock() == 1) {
                                    showLockTipDialog();
                                    if (MusicService.mp.isPlaying()) {
                                        playImage.performClick();
                                    }
                                    return;
                                } else {
                                    // With the screen on and the quota spent, the player is paused
                                    // directly and isPlay cleared instead of going through the
                                    // play button.
                                    if (voiceCanReadNum <= 0) {
                                        showToReadDialog();
                                        if (MusicService.mp.isPlaying()) {
                                            MusicService.mp.pause();
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putBoolean("isPlay", false);
                                            editor.apply();
                                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    SharedPreferences sharedPreferencesSpeed = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
                    float playSpeed = sharedPreferencesSpeed.getFloat("playSpeed", 1);

                    // A stored index of -1 has no entry to clear; the next index becomes 0.
                    if (currentIndex > -1) {
                        voiceList.get(currentIndex).setSelected(false);
                        voiceList.get(currentIndex).setPlaying(false);
                    }
                    currentIndex = currentIndex + 1;
                    voiceList.get(currentIndex).setSelected(true);
                    voiceList.get(currentIndex).setPlaying(true);
                    historyVoiceBean = voiceList.get(currentIndex);
                    tvTitle.setText(historyVoiceBean.getStoryName() + "");
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                    Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                    leftTime.setText(stringForTime(0));
                    if (historyVoiceBean != null) {
                        rightTime.setText(totalTime(historyVoiceBean.getStorySecond()));
                    } else {
                        rightTime.setText(totalTime(storySecond));
                    }

                    addressUrl = voiceList.get(currentIndex).getAddressUrl();
                    if (musicService == null) {
                        musicService = new MusicService();
                    }
                    musicService.setAddressUrl(voiceList.get(currentIndex).getAddressUrl());
                    musicService.reset();
                    musicService.playOrPause();
                    musicService.setPlayerSpeed(playSpeed);

                    seekBarH.setMax(0);
                    if (MusicService.mp != null) {
                        seekBarH.setMax(MusicService.mp.getDuration());
                    }
                    markId(voiceList.get(currentIndex).getId());
                    // Clears the once-per-switch guard only after a completed switch.
                    isNextReport = false;

                    editor.putBoolean("isPlay", true);
                    editor.putInt("currentIndex", currentIndex);
                    editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                    editor.putInt("voiceId", historyVoiceBean.getId());
                    editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                    editor.putString("voiceCover", historyVoiceBean.getCover());
                    editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                    editor.commit();
                    tempIndex = currentIndex;
                    storyId = historyVoiceBean.getId();
                }
            }
        });

        //热门作品
        interestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Interest grid: pauses playback, clears the current story's flags and isPlay, then
            // opens RecordActivity for the chosen item with request code 1001. When no index is
            // stored, get(-1) throws, and the catch also skips the navigation.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MusicService.mp != null) {
                    MusicService.mp.pause();
                }

                SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                int currentIndex = sharedPreferences.getInt("currentIndex", -1);
                try {
                    voiceList.get(currentIndex).setPlaying(false);
                    voiceList.get(currentIndex).setSelected(false);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isPlay", false);
                    editor.commit();

                    // The position is checked against the list because the grid may be tapped
                    // before getInterestData has filled it.
                    if (position > -1 && position < communityHotList.size()) {
                        CommunityProgresserList.Community community = communityHotList.get(position);
                        Intent intent = new Intent(VoiceActivity.this, RecordActivity.class)
                                .putExtra("recordId", community.getSoundRecordId())
                                .putExtra("title", community.getTitle())
                                .putExtra("from", "community_list_progress")
                                .putExtra("newType", "作品墙")
                                .putExtra("tempType", "作品墙")
                                .putExtra("articleId", community.getArticleId());
                        startActivityForResult(intent, 1001);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //定时
        timerImage.setOnClickListener(new View.OnClickListener() {
            // Timer button: builds the dialog once, greys all eight options, highlights the stored
            // mode, sets the switch from "音频按钮", shows the dialog docked at the bottom, then wires
            // the options through showTimerFunction.
            @Override
            public void onClick(View view) {
                if (alertTimeDialog == null) {
                    alertTimeDialog = new AlertTimeDialog(VoiceActivity.this,
                            new AlertTimeDialog.onItemViewClickListener() {

                                @Override
                                public void onItemViewClick(String str) {
                                    CustomToast.showToast(QDApplication.getContext(), str, 2000);
                                }
                            });
                }
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                String timerValue = SPUtil.getStringValue(VoiceActivity.this, "定时方式", "timer", "不开启");
                // A stored value that matches no case leaves every option grey.
                switch (timerValue) {
                    case "不开启":
                        alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "5分钟":
                        alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.fiveText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "听完这篇停止":
                        alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.oneText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "15分钟":
                        alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "听完2篇停止":
                        alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.twoText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "30分钟":
                        alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "听完3篇停止":
                        alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.threeText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "60分钟":
                        alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_select_bg);
                        alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                }

                // Read through SPUtil with the same file and key that the switch listener writes,
                // defaulting to on.
                boolean isChecked = SPUtil.getBooleanValue(VoiceActivity.this, "音频按钮", "isChecked", true);
                alertTimeDialog.timerSwitch.setChecked(isChecked);

                alertTimeDialog.show();


                // The window is sized after show: full screen width, and when the decor view is at
                // least 58.5% of the screen height it is capped there; on a 1920 px screen that is
                // (int)(0.585*1920) = 1123 px.
                Window dialogWindow = alertTimeDialog.getWindow();
                DisplayMetrics dm = getResources().getDisplayMetrics(); // 获取屏幕参数：主要是分辨率（像素）

                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.width = dm.widthPixels; // 宽度设置为屏幕

                if (dialogWindow.getDecorView().getHeight() >= (int) (0.585 * dm.heightPixels)) {
                    params.height = (int) (0.585 * dm.heightPixels);
                }

                dialogWindow.setBackgroundDrawableResource(R.drawable.list_voice_bg);
                dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                dialogWindow.setAttributes(params);
                dialogWindow.setGravity(Gravity.BOTTOM);

                showTimerFunction();
            }
        });

        //列表
        listImage.setOnClickListener(new View.OnClickListener() {
            // List button: builds the list dialog once with voiceList, lastPlayId and nListener,
            // shows it, and marks the stored current story in the adapter. The play icon is set to
            // playing whenever the list opens.
            @Override
            public void onClick(View view) {
                if (alertListDialog == null) {
                    alertListDialog = new AlertListDialog(VoiceActivity.this, voiceList, lastPlayId, nListener, "VoiceActivity");
                }
                alertListDialog.show();

                SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                // The adapter's highlight is set only when the stored index is inside the list.
                if (currentIndex > -1 && currentIndex < voiceList.size()) {
                    alertListDialog.adapter.setLastPlayId(voiceList.get(currentIndex).getId());
                }
                alertListDialog.adapter.notifyDataSetChanged();

                // Same bottom-docked sizing as the timer dialog: full width, height capped at
                // 58.5% of the screen.
                Window dialogWindow = alertListDialog.getWindow();
                DisplayMetrics dm = getResources().getDisplayMetrics(); // 获取屏幕参数：主要是分辨率（像素）

                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.width = dm.widthPixels; // 宽度设置为屏幕

                if (dialogWindow.getDecorView().getHeight() >= (int) (0.585 * dm.heightPixels)) {
                    params.height = (int) (0.585 * dm.heightPixels);
                }

                dialogWindow.setBackgroundDrawableResource(R.drawable.list_voice_bg);
                dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
                dialogWindow.setAttributes(params);
                dialogWindow.setGravity(Gravity.BOTTOM);

                // Row click in the list. A different row becomes current and starts from the
                // beginning with its full state stored; the current row resumes the player in
                // place through start without a reset. Either way isPlay is stored true and the
                // row is reported.
                alertListDialog.getListview().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        SharedPreferences shared = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
                        float playSpeed = shared.getFloat("playSpeed", 1);
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        int currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != i) {
                            voiceList.get(currentIndex).setSelected(false);
                            voiceList.get(currentIndex).setPlaying(false);
                            voiceList.get(i).setSelected(true);
                            voiceList.get(i).setPlaying(true);
                            historyVoiceBean = voiceList.get(i);
                            tvTitle.setText(historyVoiceBean.getStoryName() + "");
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                            Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                            addressUrl = historyVoiceBean.getAddressUrl();
                            if (musicService == null) {
                                musicService = new MusicService();
                            }
                            musicService.setAddressUrl(historyVoiceBean.getAddressUrl());
                            musicService.reset();
                            musicService.playOrPause();
                            musicService.setPlayerSpeed(playSpeed);

                            seekBarH.setMax(0);
                            if (MusicService.mp != null) {
                                seekBarH.setMax(MusicService.mp.getDuration());
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isPlay", true);
                            editor.putInt("currentIndex", i);
                            editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                            editor.putInt("voiceId", historyVoiceBean.getId());
                            editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                            editor.putString("voiceCover", historyVoiceBean.getCover());
                            editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                            editor.commit();
                            tempIndex = i;
                            storyId = historyVoiceBean.getId();
                        } else {
                            // Same row: the stored addressUrl is handed over again and the player
                            // continues from its position.
                            voiceList.get(i).setSelected(true);
                            voiceList.get(i).setPlaying(true);

                            if (musicService == null) {
                                musicService = new MusicService();
                            }
                            musicService.setAddressUrl(addressUrl);
                            if (MusicService.mp != null) {
                                MusicService.mp.start();
                            }
                            musicService.setPlayerSpeed(playSpeed);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isPlay", true);
                            editor.commit();
                        }

                        // The index is read again after the writes above so the highlight follows
                        // the row that was just chosen.
                        SharedPreferences sharedPreferencesNew = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndexNew = sharedPreferencesNew.getInt("currentIndex", -1);
                        playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                        alertListDialog.adapter.setLastPlayId(voiceList.get(currentIndexNew).getId());
                        alertListDialog.adapter.notifyDataSetChanged();
                        markId(voiceList.get(i).getId());
                    }
                });

            }
        });
    }

    /**
     * Every finish, including the back button and the back key, is routed through the exit check.
     */
    @Override
    public void finish() {
        handleBackRequest();
    }

    /**
     * Decides how to leave. Without reset the screen just closes. With reset the first exit asks
     * for confirmation; confirming stops the service, reports the end of the story, sets hasChoose
     * and closes, and later exits do the same without asking.
     */
    private void handleBackRequest() {
        if (reset) {
            if (!hasChoose) {
                final CustomDialog dialog = new CustomDialog(this);
                // The dialog can be left only through its buttons, so cancelling keeps the screen
                // and playback unchanged.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("温馨提示")
                        .setNegtive("取消")
                        .setPositive("退出")
                        .setShowClose(true)
                        .setNegtiveBg(R.drawable.corner40_c0e4ff)
                        .setNegtiveTextColor(R.color.color_0091FF)
                        .setMessage("退出后将停止播放，确认退出？")
                        .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                if (musicService != null) {
                                    musicService.stop();
                                }
                                dialog.dismiss();
                                hasChoose = true;
                                reportTimeEnd(storyId);
                                realFinish();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                if (musicService != null) {
                    musicService.stop();
                }
                reportTimeEnd(storyId);
                realFinish();
            }
        } else {
            realFinish();
        }
    }

    /**
     * Bypasses the overridden finish so handleBackRequest does not run again.
     */
    private void realFinish() {
        super.finish();
    }

    /**
     * Requests the remaining listen count from the server. On success with a canReadNum field it
     * replaces voiceCanReadNum; a value of exactly 0 shows the reading dialog and pauses and
     * rewinds the player. Any other failure only shows a toast.
     */
    private void getCanReadNum() {
        HashMap params = new HashMap();
        ApiService.getInstance(this).getUid("backgroundStoryVideo/huanHuanIpAudio", params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // The result string is parsed again as a JSON object to read canReadNum.
                    JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                    if (jsonObject.get("canReadNum") != null) {
                        voiceCanReadNum = jsonObject.getInteger("canReadNum");
                        if (voiceCanReadNum == 0) {
                            try {
                                showToReadDialog();
                                if (MusicService.mp != null) {
                                    // Pausing keeps the player prepared, so seekTo(0) is allowed
                                    // without a blocking prepare().
                                    if (MusicService.mp.isPlaying()) {
                                        MusicService.mp.pause();
                                    }
                                    MusicService.mp.seekTo(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Formats a length in seconds as minutes and seconds, each padded to two digits; minutes are
     * not wrapped at 60. For example 125 gives "02:05" and 3725 gives "62:05".
     */
    public String totalTime(int position) {
        String a = "";
        String b = "";
        if ((position / 60) > 9) {
            a = String.valueOf(position / 60);
        } else {
            a = "0" + String.valueOf(position / 60);
        }
        if ((position % 60) > 9) {
            b = String.valueOf(position % 60);
        } else {
            b = "0" + String.valueOf(position % 60);
        }

        return a + ":" + b;
    }

    /**
     * Logs the analytics event sent when playback starts from the play button.
     */
    private void mobClickEvent() {
        MobclickAgent.onEvent(this, "Click_HuanhuanDiaryList");
    }

    /**
     * Wires the options of the timer dialog. Each option restyles all eight so only it is white,
     * stores its mode under "timer" and shows or hides the timer mark. Minute options also start
     * the service countdown and post a delayed check on timerHandler; count options reset numbers
     * for the completion listeners.
     */
    public void showTimerFunction() {
        alertTimeDialog.getNotOpenText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                // Turning the timer off cancels the service countdown and any pending time check,
                // and stores the mode as off.
                timerHandler.removeCallbacksAndMessages(null);
                // Assumes the service instance is already set, since the dialog opens after
                // onResume has bound it.
                musicService.cancelTimer();
                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "不开启");
                editor.commit();

                timerMarkText.setVisibility(View.INVISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "已关闭定时", 2000);
            }
        });

        // Five minutes: the service counts 300 seconds, the player starts if it exists, and the
        // stored play state becomes true.
        alertTimeDialog.getFiveText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                musicService.setTime(300);
                musicService.startTimer();
                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "5分钟");
                editor.commit();

                timerMarkText.setVisibility(View.VISIBLE);

                CustomToast.showToast(QDApplication.getContext(), "5分钟后停止", 2000);

                // The switch value is captured when the option is chosen, so turning the switch
                // later does not change this pending check.
                boolean isChecked = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).getBoolean("isChecked", true);
                Handler mHandler = timerHandler;
                // After five minutes, if a story is current: with the switch on, the time left in
                // the current story is computed from the elapsed label and, if positive, the
                // service countdown is restarted with it and the mode becomes
                // stop-after-this-story; with the switch off the story is marked stopped and the
                // timer turned off. For example, label "04:10" with a 300-second story gives 300 -
                // 250 = 50 seconds.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != -1) {
                            if (isChecked) {
                                if (historyVoiceBean != null) {
                                    // The remaining time comes from the displayed label, so it is
                                    // only as fresh as the last polling tick.
                                    int timeNum = change(leftTime.getText().toString(), historyVoiceBean.getStorySecond());
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                } else {
                                    int timeNum = change(leftTime.getText().toString(), storySecond);
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                }
                            } else {
                                voiceList.get(currentIndex).setPlaying(false);
                                voiceList.get(currentIndex).setSelected(false);
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                timerMarkText.setVisibility(View.INVISIBLE);

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("isPlay", false);
                                editor.commit();

                                SharedPreferences.Editor editorTimer = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                editorTimer.putString("timer", "不开启");
                                editorTimer.commit();
                            }
                        }
                    }
                }, 5 * 60 * 1000);

            }
        });

        // Stop after this story: starts the player, stores the mode and resets the count, so the
        // next completion stops playback.
        alertTimeDialog.getOneText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "听完这篇停止");
                editor.commit();
                timerMarkText.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "听完这篇停止", 2000);
                // Starting the count from 0 makes the next completion count as the first one.
                numbers = 0;
            }
        });

        // Fifteen minutes: the service counts 900 seconds, and the delayed check below runs after
        // 900000 ms with the same logic as the five-minute option.
        alertTimeDialog.getFifteenText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                musicService.setTime(900);
                musicService.startTimer();
                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "15分钟");
                editor.commit();

                timerMarkText.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "15分钟后停止", 2000);
                // Captured now; later switch changes do not reach this check.
                boolean isChecked = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).getBoolean("isChecked", true);
                Handler mHandler = timerHandler;
                // Same end-of-story extension as the five-minute check: with the switch on, the
                // remaining seconds of the current story restart the service countdown; with it
                // off, the story is marked stopped and the timer turned off.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != -1) {
                            if (isChecked) {
                                if (historyVoiceBean != null) {
                                    int timeNum = change(leftTime.getText().toString(), historyVoiceBean.getStorySecond());
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                } else {
                                    int timeNum = change(leftTime.getText().toString(), storySecond);
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                }
                            } else {
                                voiceList.get(currentIndex).setPlaying(false);
                                voiceList.get(currentIndex).setSelected(false);
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                timerMarkText.setVisibility(View.INVISIBLE);

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("isPlay", false);
                                editor.commit();

                                SharedPreferences.Editor editorTimer = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                editorTimer.putString("timer", "不开启");
                                editorTimer.commit();
                            }
                        }
                    }
                }, 15 * 60 * 1000);
            }
        });

        // Stop after two stories: starts the player, stores the mode and resets the count, so the
        // second completion from now stops playback.
        alertTimeDialog.getTwoText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "听完2篇停止");
                editor.commit();

                timerMarkText.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "听完2篇停止", 2000);
                numbers = 0;
            }
        });

        // Thirty minutes: the service counts 1800 seconds, and the check below runs after 1800000
        // ms.
        alertTimeDialog.getThirtyText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                musicService.setTime(1800);
                musicService.startTimer();
                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "30分钟");
                editor.commit();
                timerMarkText.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "30分钟后停止", 2000);
                boolean isChecked = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).getBoolean("isChecked", true);
                Handler mHandler = timerHandler;
                // With the switch on, lets the current story finish by restarting the countdown
                // with its remaining seconds; with it off, marks it stopped and turns the timer
                // off.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != -1) {
                            if (isChecked) {
                                if (historyVoiceBean != null) {
                                    int timeNum = change(leftTime.getText().toString(), historyVoiceBean.getStorySecond());
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                } else {
                                    int timeNum = change(leftTime.getText().toString(), storySecond);
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                }
                            } else {
                                voiceList.get(currentIndex).setPlaying(false);
                                voiceList.get(currentIndex).setSelected(false);
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                timerMarkText.setVisibility(View.INVISIBLE);

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("isPlay", false);
                                editor.commit();

                                SharedPreferences.Editor editorTimer = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                editorTimer.putString("timer", "不开启");
                                editorTimer.commit();
                            }
                        }
                    }
                }, 30 * 60 * 1000);
            }
        });

        // Stop after three stories: starts the player, stores the mode and resets the count, so
        // the third completion from now stops playback.
        alertTimeDialog.getThreeText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#FFFFFF"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#808080"));

                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "听完3篇停止");
                editor.commit();

                timerMarkText.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "听完3篇停止", 2000);
                numbers = 0;
            }
        });

        // Sixty minutes: the service counts 3600 seconds, and the check below runs after 3600000
        // ms.
        alertTimeDialog.getSixtyText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertTimeDialog.notOpenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.notOpenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fiveText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fiveText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.oneText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.oneText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.fifteenText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.fifteenText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.twoText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.twoText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.thirtyText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.thirtyText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.threeText.setBackgroundResource(R.drawable.text_no_select_bg);
                alertTimeDialog.threeText.setTextColor(Color.parseColor("#808080"));
                alertTimeDialog.sixtyText.setBackgroundResource(R.drawable.text_select_bg);
                alertTimeDialog.sixtyText.setTextColor(Color.parseColor("#FFFFFF"));

                musicService.setTime(3600);
                musicService.startTimer();
                if (MusicService.mp != null) {
                    MusicService.mp.start();
                }

                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
                SharedPreferences.Editor editorplay = getSharedPreferences("voiceInfo", VoiceActivity.MODE_PRIVATE).edit();
                editorplay.putBoolean("isPlay", true);
                editorplay.commit();

                SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                editor.putString("timer", "60分钟");
                editor.commit();
                timerMarkText.setVisibility(View.VISIBLE);
                CustomToast.showToast(QDApplication.getContext(), "60分钟后停止", 2000);
                boolean isChecked = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).getBoolean("isChecked", true);
                Handler mHandler = timerHandler;
                // With the switch on, lets the current story finish by restarting the countdown
                // with its remaining seconds; with it off, marks it stopped and turns the timer
                // off.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != -1) {
                            if (isChecked) {
                                if (historyVoiceBean != null) {
                                    int timeNum = change(leftTime.getText().toString(), historyVoiceBean.getStorySecond());
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                } else {
                                    int timeNum = change(leftTime.getText().toString(), storySecond);
                                    if (timeNum > 0) {
                                        musicService.setTime(timeNum);
                                        musicService.startTimer();

                                        SharedPreferences.Editor editor = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                        editor.putString("timer", "听完这篇停止");
                                        editor.commit();
                                    }
                                }
                            } else {
                                voiceList.get(currentIndex).setPlaying(false);
                                voiceList.get(currentIndex).setSelected(false);
                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                timerMarkText.setVisibility(View.INVISIBLE);

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("isPlay", false);
                                editor.commit();

                                SharedPreferences.Editor editorTimer = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                editorTimer.putString("timer", "不开启");
                                editorTimer.commit();
                            }
                        }
                    }
                }, 60 * 60 * 1000);

            }
        });

        // The switch state is set before its listener is attached, so this setChecked does not
        // write the value back.
        boolean isChecked = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).getBoolean("isChecked", true);
        alertTimeDialog.getTimerSwitch().setChecked(isChecked);

        // Stores the switch; the minute options read it when they are chosen to decide whether the
        // current story may finish after the timer runs out.
        alertTimeDialog.getTimerSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.Editor editor = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isChecked", true);
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("音频按钮", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isChecked", false);
                    editor.commit();
                }
            }
        });
    }

    /**
     * Returns seconds left: the length end minus the position parsed from an "mm:ss" label. For
     * example "03:20" with end 300 gives 300 - 200 = 100. A label without a colon, or an
     * "hh:mm:ss" label whose part after the first colon is not a number, makes parsing throw and
     * returns 0; callers only act on results above 0.
     */
    public int change(String start, int end) {
        int startInt = 0;
        int endInt = 0;
        try {
            startInt = Integer.valueOf(start.substring(0, start.indexOf(":")));
            endInt = Integer.valueOf(start.substring(start.indexOf(":") + 1));
            int startSeconds = startInt * 60 + endInt;
            return end - startSeconds;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 格式化播放时间
     */
    public static String stringForTime(int timeMs) {
        // Only values in (0, 24 hours) are formatted; 0, negatives and longer values show "00:00".
        // Hours appear only when present: 125000 ms gives "02:05" and 3725000 ms gives "01:02:05".
        if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
            int totalSeconds = timeMs / 1000;
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            StringBuilder stringBuilder = new StringBuilder();
            // Digits follow the default locale through Formatter.
            Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
            if (hours > 0) {
                return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();
            }
        } else {
            return "00:00";
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the polling loop so it no longer touches this screen's views after it is gone.
        handler.removeCallbacks(runnable);
        unbindService(sc);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding happens on every resume; onServiceConnected then replaces musicService with the
        // bound instance.
        bindServiceConnection();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Requests lasting focus for the music stream; focus changes reach mAudioFocusChange.
        mAudioManager.requestAudioFocus(mAudioFocusChange,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
        int voiceId = sharedPreferences.getInt("voiceId", -1);
        // Creates the player if a back press or back button released it, so the calls below have a
        // player.
        if (MusicService.mp == null) {
            MusicService.mp = new MediaPlayer();
        }
        // Only the first resume of a reset launch restarts the extra's URL from the beginning;
        // later resumes leave playback alone.
        if (reset && isFirstInit) {
            String addressUrlTemp = getIntent().getStringExtra("addressUrl");
            if (musicService == null) {
                musicService = new MusicService();
            }
            musicService.setAddressUrl(addressUrlTemp);
            musicService.reset();
            musicService.playOrPause();
        }
        // The icon starts from the extra; the polling loop corrects it on its first tick.
        isPlaying = getIntent().getBooleanExtra("isPlaying", false);
        if (isPlaying) {
            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
        } else {
            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
        }
        seekBarH.setProgress(MusicService.mp.getCurrentPosition());
        // Maximum dropped to 0 and then set to the player's duration in milliseconds, the same
        // unit the loop uses for progress.
        seekBarH.setMax(0);
        seekBarH.setMax(MusicService.mp.getDuration());
        // Starts the polling loop, replacing any loop still scheduled from an earlier resume.
        handler.removeCallbacks(runnable);
        handler.post(runnable);

        SharedPreferences shared = getSharedPreferences("播放方式", Context.MODE_PRIVATE);
        String playMethod = shared.getString("playMethod", "loop");
        if (playMethod.equals("single")) {
            methodImage.setBackgroundResource(R.drawable.voice_single);
        } else {
            methodImage.setBackgroundResource(R.drawable.voice_nomal);
        }

        // 0.5, 1.5, 1 and 2 are exact in binary floating point, so comparing the stored float with
        // == matches the values the speed button writes. Any other stored value leaves the label
        // as laid out.
        SharedPreferences sharedPreferencesSpeed = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
        float playSpeed = sharedPreferencesSpeed.getFloat("playSpeed", 1);
        if (playSpeed == 0.5) {
            timesText.setText("x0.5");
        } else if (playSpeed == 1) {
            timesText.setText("x1");
        } else if (playSpeed == 1.5) {
            timesText.setText("x1.5");
        } else if (playSpeed == 2) {
            timesText.setText("x2");
        }
        // Marks later resumes as not the first, so the reset restart does not repeat.
        isFirstInit = false;
    }

    /**
     * 处理熄屏前播放完成
     */
    private void screenOffComplete() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            if (!powerManager.isInteractive()) {//熄屏状态
                nextImage.performClick();
            }
        }
    }

    @Override
    public void bindServiceConnection() {
        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives through
        // sc.
        mIntent = new Intent(this, MusicService.class);
        bindService(mIntent, sc, BIND_AUTO_CREATE);
    }

    /**
     * On connect the binder is cast to MusicService.MyBinder to reach the running service; on
     * disconnect the field is cleared and handlers fall back to building a plain MusicService.
     */
    public ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    // 利用ActivityManager的getMyMemoryState()方法来判断应用置于前台还是后台
    public static boolean isBackground(Context context) {
        // Background means this process is not at foreground importance.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        if (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            Log.i("TAG123后台", "");
            return true;
        }
        Log.i("TAG123前台", "");
        return false;
    }


    /**
     * Reacts to audio focus only while the app is in the background: a transient or lasting loss
     * pauses and clears the stored play state, a lasting loss also gives focus up, and a gain
     * resumes. In the foreground no change touches the player, and ducking is only logged.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChange = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    Log.d("TAG123", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    if (isBackground(VoiceActivity.this)) {
                        if (MusicService.mp != null) {
                            MusicService.mp.pause();
                        }
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        // Without a stored index there is no list entry or stored state to update.
                        if (currentIndex != -1) {
                            voiceList.get(currentIndex).setPlaying(false);
                            voiceList.get(currentIndex).setSelected(false);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isPlay", false);
                            editor.commit();
                        }
                    }
                    Log.d("TAG123", "AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS: {
                    Log.d("TAG123", "AUDIOFOCUS_LOSS");
                    if (isBackground(VoiceActivity.this)) {
                        if (MusicService.mp != null) {
                            MusicService.mp.pause();
                        }
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != -1) {
                            voiceList.get(currentIndex).setPlaying(false);
                            voiceList.get(currentIndex).setSelected(false);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isPlay", false);
                            editor.commit();
                        }
                        // After a lasting loss focus is given up; it is requested again on the
                        // next onResume.
                        mAudioManager.abandonAudioFocus(mAudioFocusChange);
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_GAIN: {
                    Log.d("TAG123", "AUDIOFOCUS_GAIN");
                    if (isBackground(VoiceActivity.this)) {
                        if (MusicService.mp != null) {
                            MusicService.mp.start();
                        }
                        SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                        Integer currentIndex = sharedPreferences.getInt("currentIndex", -1);
                        if (currentIndex != -1) {
                            voiceList.get(currentIndex).setPlaying(true);
                            voiceList.get(currentIndex).setSelected(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isPlay", true);
                            editor.commit();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //播放列表弹窗内的点击
    private StoryVoiceAdapter.MyOtherClickListener nListener = new StoryVoiceAdapter.MyOtherClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            SharedPreferences sharedPreferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
            int currentIndex = sharedPreferences.getInt("currentIndex", -1);
            float playSpeed = getSharedPreferences("播放速度", Context.MODE_PRIVATE).getFloat("playSpeed", 1);
            if (currentIndex != position) {
                voiceList.get(currentIndex).setSelected(false);
                voiceList.get(currentIndex).setPlaying(false);
                voiceList.get(position).setSelected(true);
                voiceList.get(position).setPlaying(true);
                historyVoiceBean = voiceList.get(position);
                tvTitle.setText(historyVoiceBean.getStoryName() + "");
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                addressUrl = historyVoiceBean.getAddressUrl();
                if (musicService == null) {
                    musicService = new MusicService();
                }
                musicService.setAddressUrl(historyVoiceBean.getAddressUrl());
                musicService.reset();
                musicService.playOrPause();
                musicService.setPlayerSpeed(playSpeed);

                seekBarH.setMax(0);
                if (MusicService.mp != null) {
                    seekBarH.setMax(MusicService.mp.getDuration());
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isPlay", true);
                editor.putInt("currentIndex", position);
                editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                editor.putInt("voiceId", historyVoiceBean.getId());
                editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                editor.putString("voiceCover", historyVoiceBean.getCover());
                editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                editor.commit();
                tempIndex = position;
                storyId = historyVoiceBean.getId();
            } else {
                // Both flags are flipped from their current values, so a pause followed by a tap
                // on the same row resumes.
                voiceList.get(position).setSelected(!voiceList.get(position).getSelected());
                voiceList.get(position).setPlaying(!voiceList.get(position).getPlaying());

                if (musicService == null) {
                    musicService = new MusicService();
                }
                musicService.setAddressUrl(addressUrl);
                musicService.playOrPause();
                musicService.setPlayerSpeed(playSpeed);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isPlay", voiceList.get(position).getSelected());
                editor.commit();
            }

            // The icon follows the tapped entry's selected flag, which the branches above just
            // set.
            if (voiceList.get(position).getSelected()) {
                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_play_other));
            } else {
                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
            }
            alertListDialog.adapter.setLastPlayId(voiceList.get(position).getId());
            alertListDialog.adapter.notifyDataSetChanged();
            markId(voiceList.get(position).getId());
        }
    };

    /**
     * Fetches the interest works. On success the page's list is appended to communityHotList and a
     * new adapter is set on the grid; on failure only a toast is shown. Appending means a second
     * call would add the items again; onCreate calls it once.
     */
    public void getInterestData() {
        HashMap params = new HashMap();
        ApiService.getInstance(this).getUid("soundRecordV2/interestedIn", params).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                HttpResult result = new HttpResult((JSONObject) response.body());
                if (result.isSuccess()) {
                    List<CommunityProgresserList.Community> list = JSON.parseObject(result.getDataStr(), CommunityProgresserList.class).getCommunityPageInfo().getList();
                    communityHotList.addAll(list);
                    interestAdapter = new InterestAdapter(communityHotList, VoiceActivity.this);
                    // The grid does not take focus.
                    interestList.setFocusable(false);
                    interestList.setAdapter(interestAdapter);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "暂无作品", 2000);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }


    /**
     * Fire-and-forget report that a story started, sent with videoType "3"; both responses are
     * ignored.
     */
    public void markId(final int voiceId) {
        HashMap map = new HashMap();
        map.put("videoId", voiceId + "");
        map.put("videoType", "3");
        ApiService.getInstance(this).getUid("backgroundStoryVideo/userWatch", map)
                .enqueue(new Callback<JSONObject>() {

                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Reports that a story ended, with videoType "3". A successful reply triggers getCanReadNum so
     * the local quota is replaced by the server's value.
     */
    private void reportTimeEnd(final int articleId) {
        HashMap map = new HashMap();
        map.put("videoId", articleId + "");
        map.put("videoType", "3");
        ApiService.getInstance(this).getUid("backgroundStoryVideo/userWatchEnd", map)
                .enqueue(new Callback<JSONObject>() {

                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            getCanReadNum();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Builds a bottom grid with two items tagged 0 and 1 and a cancel button; the tag of the
     * tapped view picks the share target after the sheet closes.
     */
    private void showSimpleBottomSheetGrid() {
        QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.umeng_socialize_wechat, "分享到微信", 0, 0)
                .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", 1, 0)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The tag is the int given as the third argument of addItem.
                        int tag = (int) itemView.getTag();
                        if (tag == 0) {
                            shareToWeChat(0);
                        } else if (tag == 1) {
                            shareToWeChat(1);
                        }
                    }
                })
                .build();
        qmuiBottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        qmuiBottomSheet.show();
    }

    /**
     * Shares a web page for the current story. Flag 0 and 1 pick the target and the analytics
     * event; the link and the title use historyVoiceBean when set and fall back to storyId and
     * titleStr otherwise; only flag 0 gets a description.
     */
    private void shareToWeChat(final int flag) {
        MobclickAgent.onEvent(VoiceActivity.this, flag == 0 ? "Click_HomeIpvideo" : "Click_HuanhuanDiary_ShareWeChatMoments");

        MySelfInfo.getInstance().getCache(VoiceActivity.this);
        String mUrl = historyVoiceBean == null
                ? "https://share.example/page/record/ipAudio.html?ipAudioId=" + storyId
                : "https://share.example/page/record/ipAudio.html?ipAudioId=" + historyVoiceBean.getId();
        String shareTitle = "";
        String shareDesc = "";
        String shareImg = "";
        if (flag == 0) {
            shareTitle = historyVoiceBean == null
                    ? "我正在听故事：《欢欢日记》" + titleStr + "🔥🔥🔥"
                    : "我正在听故事：《欢欢日记》" + historyVoiceBean.getStoryName() + "🔥🔥🔥";
            shareDesc = "适趣AI中文定制阅读，150小时认识3000字。";
        } else if (flag == 1) {
            shareTitle = historyVoiceBean == null
                    ? "我正在听故事：《欢欢日记》" + titleStr + "🔥🔥🔥"
                    : "我正在听故事：《欢欢日记》" + historyVoiceBean.getStoryName() + "🔥🔥🔥";
        }
        SQShareToWxUtils.shareWebToWx(VoiceActivity.this, flag, mUrl, shareImg, shareTitle, shareDesc);
    }

    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // Only logs the position.
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + position);

    }

    /**
     * Back key: a link-launched screen, or any screen with the quota spent, releases the shared
     * player and nulls it; then finish runs the exit check. Returning true consumes the key; every
     * other key returns false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isWebLink || voiceCanReadNum <= 0) {//从网址跳转或可听次数用完时退出并释放播放器
                if (MusicService.mp != null) {
                    MusicService.mp.stop();
                    MusicService.mp.release();
                    MusicService.mp = null;
                }
            }
            finish();
            return true;
        }
        return false;
    }

    /**
     * Fetches the story list for a link launch from the same endpoint as the quota. It replaces
     * lastPlayId when present, refills voiceList in place with every entry cleared, finds storyId
     * in it to set tempIndex, the current story, the cover and the title, and installs a
     * completion listener on the shared player. A failed request only shows a toast.
     */
    public void getVoiceData() {
        HashMap params = new HashMap();
        ApiService.getInstance(this).getUid("backgroundStoryVideo/huanHuanIpAudio", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(final Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                            if (jsonObject.getInteger("lastPlayId") != null) {
                                lastPlayId = jsonObject.getInteger("lastPlayId");
                            }
                            JSONArray list = jsonObject.getJSONArray("huanHuanIpAudio");
                            // Clearing the same object keeps any holder of voiceList, such as a
                            // list dialog, pointing at the new items.
                            if (voiceList != null) {
                                voiceList.clear();
                            } else {
                                voiceList = new ArrayList<>();
                            }
                            for (int i = 0; i < list.size(); i++) {
                                HistoryVoiceBean historyVoice = JSON.parseObject(list.get(i).toString(), HistoryVoiceBean.class);
                                historyVoice.setSelected(false);
                                historyVoice.setPlaying(false);
                                voiceList.add(historyVoice);
                            }

                            // Every entry with a matching id updates the screen; with no match
                            // tempIndex and historyVoiceBean keep their earlier values.
                            for (int i = 0; i < voiceList.size(); i++) {
                                if (storyId == voiceList.get(i).getId()) {
                                    tempIndex = i;
                                    historyVoiceBean = voiceList.get(i);
                                    cover = historyVoiceBean.getCover();
                                    titleStr = historyVoiceBean.getStoryName();
                                    tvTitle.setText(titleStr + "");
                                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                                    Glide.with(VoiceActivity.this).load(cover).apply(options).into(storyImage);
                                }
                            }

                            if (MusicService.mp == null) {
                                MusicService.mp = new MediaPlayer();
                            }

                            // Completion handling for a link launch: counts completions for the
                            // stop-after-N modes and then repeats or advances by play mode. Unlike
                            // the onCreate listener it makes no quota or lock check, and it reads
                            // the timer mode straight from "定时方式".
                            MusicService.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    numbers++;
                                    SharedPreferences sharedPreferences = getSharedPreferences("定时方式", Context.MODE_PRIVATE);
                                    String timerValue = sharedPreferences.getString("timer", "不开启");
                                    // Each count mode stops when numbers reaches its count: stops
                                    // the service, turns the timer off and stores isPlay false.
                                    if (timerValue.equals("听完这篇停止")) {
                                        if (numbers == 1) {
                                            musicService.stop();
                                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                            numbers = 0;
                                            timerMarkText.setVisibility(View.INVISIBLE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putString("timer", "不开启");
                                            editor.commit();

                                            SharedPreferences.Editor editorPlay = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE).edit();
                                            editorPlay.putBoolean("isPlay", false);
                                            editorPlay.commit();
                                            return;
                                        }
                                    } else if (timerValue.equals("听完2篇停止")) {
                                        if (numbers == 2) {
                                            musicService.stop();
                                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                            numbers = 0;
                                            timerMarkText.setVisibility(View.INVISIBLE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putString("timer", "不开启");
                                            editor.commit();

                                            SharedPreferences.Editor editorPlay = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE).edit();
                                            editorPlay.putBoolean("isPlay", false);
                                            editorPlay.commit();
                                            return;
                                        }
                                    } else if (timerValue.equals("听完3篇停止")) {
                                        if (numbers == 3) {
                                            musicService.stop();
                                            playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                            numbers = 0;
                                            timerMarkText.setVisibility(View.INVISIBLE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putString("timer", "不开启");
                                            editor.commit();

                                            SharedPreferences.Editor editorPlay = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE).edit();
                                            editorPlay.putBoolean("isPlay", false);
                                            editorPlay.commit();
                                            return;
                                        }
                                    }
                                    SharedPreferences sharedPreferencesPlay = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                                    int currentIndex = sharedPreferencesPlay.getInt("currentIndex", -1);

                                    SharedPreferences shared = getSharedPreferences("播放方式", Context.MODE_PRIVATE);
                                    String playMethod = shared.getString("playMethod", "loop");

                                    SharedPreferences sharedPreferencesSpeed = getSharedPreferences("播放速度", Context.MODE_PRIVATE);
                                    float playSpeed = sharedPreferencesSpeed.getFloat("playSpeed", 1);
                                    // Single mode restarts the story at the stored index.
                                    if (playMethod.equals("single")) {
                                        historyVoiceBean = voiceList.get(currentIndex);
                                        tvTitle.setText(historyVoiceBean.getStoryName() + "");

                                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                                        Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                                        leftTime.setText(stringForTime(0));
                                        if (historyVoiceBean != null) {
                                            rightTime.setText(totalTime(historyVoiceBean.getStorySecond()));
                                        } else {
                                            rightTime.setText(totalTime(storySecond));
                                        }

                                        addressUrl = voiceList.get(currentIndex).getAddressUrl();
                                        if (musicService == null) {
                                            musicService = new MusicService();
                                        }
                                        musicService.setAddressUrl(voiceList.get(currentIndex).getAddressUrl());
                                        musicService.reset();
                                        musicService.playOrPause();
                                        musicService.setPlayerSpeed(playSpeed);
                                    } else {
                                        // At the last item the flags are cleared. With a timer
                                        // active playback wraps to index 0; with the timer off the
                                        // index stays on the last item.
                                        if (currentIndex == voiceList.size() - 1) {
                                            voiceList.get(currentIndex).setSelected(false);
                                            voiceList.get(currentIndex).setPlaying(false);
                                            if (!timerValue.equals("不开启")) {
                                                currentIndex = 0;
                                                voiceList.get(currentIndex).setSelected(true);
                                                voiceList.get(currentIndex).setPlaying(true);
                                            }
                                        } else {
                                            // Advances one position; reaching the last item with
                                            // the timer off stores the stop-after-this-story mode
                                            // and resets the count.
                                            voiceList.get(currentIndex).setSelected(false);
                                            voiceList.get(currentIndex).setPlaying(false);
                                            currentIndex = currentIndex + 1;
                                            voiceList.get(currentIndex).setSelected(true);
                                            voiceList.get(currentIndex).setPlaying(true);
                                            if (currentIndex == voiceList.size() - 1) {
                                                if (timerValue.equals("不开启")) {
                                                    numbers = 0;
                                                    SharedPreferences.Editor editorTimer = getSharedPreferences("定时方式", Context.MODE_PRIVATE).edit();
                                                    editorTimer.putString("timer", "听完这篇停止");
                                                    editorTimer.commit();
                                                }
                                            }
                                        }
                                        historyVoiceBean = voiceList.get(currentIndex);
                                        tvTitle.setText(historyVoiceBean.getStoryName() + "");
                                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(120));
                                        Glide.with(QDApplication.getContext()).load(historyVoiceBean.getCover()).apply(options).into(storyImage);

                                        addressUrl = voiceList.get(currentIndex).getAddressUrl();
                                        if (musicService == null) {
                                            musicService = new MusicService();
                                        }
                                        musicService.setAddressUrl(voiceList.get(currentIndex).getAddressUrl());
                                        musicService.reset();

                                        // With the timer off, landing on the last index stops and
                                        // rewinds instead of starting; otherwise the new story
                                        // starts.
                                        if (timerValue.equals("不开启")) {
                                            if (currentIndex == voiceList.size() - 1) {
                                                musicService.stop();
                                                playImage.setImageDrawable(getResources().getDrawable(R.drawable.voice_puase));
                                                if (MusicService.mp != null) {
                                                    MusicService.mp.seekTo(0);
                                                }
                                            } else {
                                                musicService.playOrPause();
                                            }
                                        } else {
                                            musicService.playOrPause();
                                        }

                                        musicService.setPlayerSpeed(playSpeed);

                                        // Writes the full position back; isPlay is false only for
                                        // the stopped last story with the timer off.
                                        SharedPreferences.Editor editor = sharedPreferencesPlay.edit();
                                        if (timerValue.equals("不开启")) {
                                            if (currentIndex == voiceList.size() - 1) {
                                                editor.putBoolean("isPlay", false);
                                            } else {
                                                editor.putBoolean("isPlay", true);
                                            }
                                        } else {
                                            editor.putBoolean("isPlay", true);
                                        }
                                        editor.putInt("currentIndex", currentIndex);
                                        editor.putString("addressUrl", historyVoiceBean.getAddressUrl());
                                        editor.putInt("voiceId", historyVoiceBean.getId());
                                        editor.putString("voiceTitle", historyVoiceBean.getStoryName());
                                        editor.putString("voiceCover", historyVoiceBean.getCover());
                                        editor.putInt("voiceSecond", historyVoiceBean.getStorySecond());
                                        editor.commit();
                                        tempIndex = currentIndex;
                                        storyId = historyVoiceBean.getId();
                                    }
                                    // Resets the seek range to the new player's duration, or
                                    // leaves it at 0 when the player is null.
                                    seekBarH.setMax(0);
                                    if (MusicService.mp != null) {
                                        seekBarH.setMax(MusicService.mp.getDuration());
                                    }
                                }
                            });
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * Fetches one story by id and copies its addressUrl onto every list entry with the same id;
     * nothing else in the list changes. A failed request only shows a toast.
     */
    public void getNewVoiceData(int voiceId) {
        HashMap map = new HashMap();
        map.put("ipAudioId", voiceId + "");
        ApiService.getInstance(this).getUid("backgroundStoryVideo/huanHuanIpAudioById", map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            JSONObject jsonObject = JSONObject.parseObject(httpResult.getResultStr().toString());
                            HistoryVoiceBean historyVoice = JSON.parseObject(jsonObject.getString("huanHuanIpAudio").toString(), HistoryVoiceBean.class);
                            for (HistoryVoiceBean historyVoiceBean : voiceList) {
                                if (historyVoice.getId() == historyVoiceBean.getId()) {
                                    historyVoiceBean.setAddressUrl(historyVoice.getAddressUrl());
                                }
                            }
                        } else {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * Builds the lock dialog on first use; if building failed and returned null, nothing is shown.
     */
    private void showLockTipDialog() {
        if (lockTipDialog == null) {
            lockTipDialog = createLockTipDialog();
        }
        if (lockTipDialog != null) {
            lockTipDialog.show();
        }
    }

    /**
     * Returns null when building the dialog throws; the error is logged.
     */
    private OneButtonTextDogDialog createLockTipDialog() {
        OneButtonTextDogDialog dialog = null;
        try {
            dialog = new OneButtonTextDogDialog(VoiceActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("倒霉狗正在加油解锁中~\n多多阅读，明天倒霉狗还会解锁新\n故事给你听！ ")
                    .setButtonText("确定")
                    .setSoundStr(R.raw.happy_story_lock_tip);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "createLockTipDialog()发生异常----:" + e.getMessage());
        }
        return dialog;
    }

    /**
     * Skips the dialog while the screen is finishing or has no window; any exception while showing
     * it is swallowed.
     */
    private void showToReadDialog() {
        try {
            if (isFinishing() || getWindow() == null) {
                return;
            }
            if (toReadDialog == null) {
                toReadDialog = createToReadDialog();
            }
            if (toReadDialog != null) {
                toReadDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the quota dialog; its button opens the main screen and closing it does nothing.
     * Returns null when building throws.
     */
    private OneButtonTextDogDialog createToReadDialog() {
        OneButtonTextDogDialog dialog = null;
        try {
            dialog = new OneButtonTextDogDialog(VoiceActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("播放故事所需的能量用完了，\n阅读10分钟可以帮助倒霉狗补充能量,\n让我们一起去阅读吧！")
                    .setButtonText("去阅读")
                    .setSoundStr(R.raw.happy_story_to_read_tip)
                    .setDialogListener(new OneButtonTextDogDialog.OneButtonTextDogListener() {
                        @Override
                        public void onOkButtonClick() {
                            jumpMainActivity();
                        }

                        @Override
                        public void onCloseButtonClick() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "createToReadDialog()发生异常----:" + e.getMessage());
        }
        return dialog;
    }

    private void jumpMainActivity() {
        Intent intent = new Intent(this, QDMainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so this screen is removed and the
        // main screen becomes the task's root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
