/*
 * Presents two story lists, audio stories on the left tab and video stories on the right tab, each
 * loaded from a backend endpoint that also returns a "canReadNum" quota; that quota gates playback
 * and is shown in the tab labels. Audio plays through a bound MusicService and its static
 * MediaPlayer MusicService.mp. The current audio selection (isPlay, currentIndex, voiceId, URL,
 * title, cover, length) lives in the "voiceInfo" SharedPreferences, and the click handlers, list
 * reload, completion listener and audio-focus listener all read and rewrite it. Videos play inside
 * an IPVideoCompleteDialog whose play-state callbacks send watch start, end and duration reports.
 * onResume runs getNewData, which reloads both lists, binds the service, requests audio focus and
 * installs the auto-advance completion listener.
 */
package com.pelralia.melmenex.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.StoryVideoAdapter;
import com.pelralia.melmenex.adapter.StoryVoiceAdapter;
import com.pelralia.melmenex.base.VoiceBaseActivity;
import com.pelralia.melmenex.bean.HistoryVideoBean;
import com.pelralia.melmenex.bean.HistoryVoiceBean;
import com.pelralia.melmenex.dialog.AlertRegisterDialog;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.IPVideoCompleteDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.MatureDialog;
import com.pelralia.melmenex.dialog.OneButtonImageDialog;
import com.pelralia.melmenex.dialog.OneButtonTextDogDialog;
import com.pelralia.melmenex.model.MusicService;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.DebouncedClickListener;
import com.pelralia.melmenex.utils.SQDeviceInfoUtil;
import com.pelralia.melmenex.view.CustomToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 故事
 */
public class StoryActivity extends VoiceBaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "StoryActivity";
    private String addressUrl;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.voiceContent)
    ListView voiceConList;
    @BindView(R.id.shiPinContent)
    ListView shiPinConList;
    /**
     * Backing list of the audio adapter, cleared and refilled by getVoiceData; the "currentIndex"
     * value stored in voiceInfo and the field recordPosition are both indices into this list.
     */
    private ArrayList<HistoryVoiceBean> voiceList = new ArrayList<>();
    /**
     * Backing list of the video adapter, refilled by getStoryData; the tapped position and this
     * list are handed to IPVideoCompleteDialog.
     */
    private ArrayList<HistoryVideoBean> videoList = new ArrayList<>();
    private StoryVoiceAdapter voiceAdapter;
    private StoryVideoAdapter videoAdapter;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;

    /**
     * Assigned in getNewData, which runs from onResume, so it is set before any tab click or focus
     * callback uses it.
     */
    public AudioManager mAudioManager;  // 音频焦点的控制
    /**
     * Set when the service connection reports the binder and cleared on disconnect; the audio
     * click handlers and the completion listener call it directly.
     */
    private MusicService musicService;
    @BindView(R.id.right_list)
    LinearLayout rightList;
    @BindView(R.id.left_list)
    LinearLayout leftList;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.list_bg)
    View listBg;
    @BindView(R.id.new_bg)
    RelativeLayout newBg;
    @BindView(R.id.story_placeholder_image)
    ImageView storyPlaceholderImage;
    /**
     * lastPlayId comes from the server's "lastPlayId" in getVoiceData, or from the stored voiceId
     * in getNewData, and is passed to VoiceActivity and the voice adapter; lastIndex records the
     * index the last audio click or auto-advance acted on.
     */
    private int lastIndex = -1, lastPlayId = -1;

    @BindView(R.id.clLeftNormal)
    View clLeftNormal;
    @BindView(R.id.clLeftSelect)
    View clLeftSelect;
    @BindView(R.id.clRightNormal)
    View clRightNormal;
    @BindView(R.id.clRightSelect)
    View clRightSelect;
    @BindView(R.id.tvLeftNormalNum)
    TextView tvLeftNormalNum;
    @BindView(R.id.tvLeftSelectNum)
    TextView tvLeftSelectNum;
    @BindView(R.id.tvRightNormalNum)
    TextView tvRightNormalNum;
    @BindView(R.id.tvRightSelectNum)
    TextView tvRightSelectNum;
    /**
     * True while the video tab is selected; getNewData then skips the audio-focus request, and a
     * later click on the audio tab requests focus again.
     */
    private boolean isVideoFocus;

    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;

    /**
     * Remaining plays for each tab, taken from "canReadNum"; a value above zero is required before
     * an unlocked item may play.
     */
    private int videoCanReadNum,voiceCanReadNum;
    /**
     * Largest count shown in a tab label, e.g. a count of 7 gives "欢欢日记(7)", while a count of 20
     * shows the plain label without a number.
     */
    private final int SHOW_CAN_READ_NUM = 15;

    @BindView(R.id.item_layout)
    ConstraintLayout itemLayout;

    @BindView(R.id.story_layout)
    LinearLayout storyLayout;

    /**
     * Created on first use by showStoryRuleDialog and reused for later clicks.
     */
    private OneButtonImageDialog storyRuleDialog;

    /**
     * 开通VIP弹框
     */
    private CustomDialog vipDialog;

    @BindView(R.id.refresh_image)
    ImageView refreshImage;


    /**
     * Value sent as "videoType" for video watch reports; reportTimeEnd reloads the video list for
     * any type other than REPORT_TYPE_VOICE.
     */
    private final String REPORT_TYPE_VIDEO = "1";

    /**
     * Value sent as "videoType" for audio reports; markId sends the same literal "3", so its start
     * report matches this type.
     */
    private final String REPORT_TYPE_VOICE = "3";

    /**
     * Millisecond timestamp taken when a video starts playing, reset to 0 on pause and on closing;
     * submitTime measures watch time from it.
     */
    private long startWatchVideoTime;

    private VoiceBaseActivity voiceBaseActivity;

    /**
     * Both tip dialogs are built lazily and kept, so the same instance is shown again on later
     * taps.
     */
    private OneButtonTextDogDialog lockTipDialog;
    private OneButtonTextDogDialog toReadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar while keeping insets stable; the window
        // calls are applied only from Lollipop on, where setStatusBarColor exists.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(flag);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_story);
        // Binding must follow setContentView so every @BindView field below resolves before the
        // listeners use it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The debounced wrapper limits rapid repeat taps on the question icon, so the rules dialog
        // is not opened several times.
        DebouncedClickListener.create(ivQuestion, view -> {
            showStoryRuleDialog();
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops and releases the shared static player and nulls it, so getNewData creates
                // a fresh MediaPlayer the next time the screen resumes.
                if (MusicService.mp != null) {
                    MusicService.mp.stop();
                    MusicService.mp.release();
                    MusicService.mp = null;
                }
                // Resets voiceInfo to its "nothing selected" values (-1 indices, empty strings,
                // isPlay false) before finishing; commit writes synchronously, so the reset is
                // stored before the activity goes away.
                SharedPreferences.Editor editord = QDApplication.getContext().getSharedPreferences("voiceInfo", Context.MODE_PRIVATE).edit();
                editord.putBoolean("isPlay", false);
                editord.putInt("currentIndex", -1);
                editord.putString("addressUrl", "");
                editord.putInt("voiceId", -1);
                editord.putString("voiceTitle", "");
                editord.putString("voiceCover", "");
                editord.putInt("voiceSecond", -1);
                editord.commit();
                finish();
            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus is requested again only when coming from the video tab, because getNewData
                // skips the request while isVideoFocus is true.
                if (isVideoFocus) {
                    mAudioManager.requestAudioFocus(mAudioFocusChange, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                }
                isVideoFocus = false;
                clLeftSelect.setVisibility(View.VISIBLE);
                clLeftNormal.setVisibility(View.GONE);
                clRightSelect.setVisibility(View.GONE);
                clRightNormal.setVisibility(View.VISIBLE);
                leftList.setVisibility(View.VISIBLE);
                rightList.setVisibility(View.INVISIBLE);
                listBg.setBackgroundResource(R.drawable.bg_story_left);
                // Each switch to the audio tab reloads the list from the server, refreshing the
                // quota and the lock states.
                getVoiceData();
            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQDeviceInfoUtil.is1500pxPad(QDApplication.getContext());

                // Marks the video tab as active, swaps the selected and normal tab views and the
                // list background, then reloads the video list.
                isVideoFocus = true;
                clLeftSelect.setVisibility(View.GONE);
                clLeftNormal.setVisibility(View.VISIBLE);
                clRightSelect.setVisibility(View.VISIBLE);
                clRightNormal.setVisibility(View.GONE);
                leftList.setVisibility(View.INVISIBLE);
                rightList.setVisibility(View.VISIBLE);
                listBg.setBackgroundResource(R.drawable.bg_story_right);
                getStoryData();
            }
        });
        voiceConList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer added in getVoiceData sits at position voiceList.size(), so taps on
                // it or beyond are ignored.
                if (position >= voiceList.size()) {
                    return;
                }
                HistoryVoiceBean bean = voiceList.get(position);
                SharedPreferences preferencesd = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                int voiceId = preferencesd.getInt("voiceId",
                        -1);
                boolean isPlay = preferencesd.getBoolean("isPlay", false);
                // Three cases follow, chosen by the stored voiceId: no voice current (-1), the
                // tapped voice is already current, or a different voice is current. Each case
                // first rejects locked items with the lock tip and items without quota with the
                // read tip.
                if (voiceId == -1) {
                    if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                        showLockTipDialog();
                        return;
                    }
                    if (voiceCanReadNum > 0) {
                        voiceList.get(position).setSelected(true);
                        voiceList.get(position).setPlaying(true);
                        // Records the tapped voice as the current, playing one; VoiceActivity and
                        // the other listeners read these keys back.
                        SharedPreferences.Editor editord = preferencesd.edit();
                        editord.putBoolean("isPlay", true);
                        editord.putInt("currentIndex", position);
                        editord.putString("addressUrl", bean.getAddressUrl());
                        editord.putInt("voiceId", bean.getId());
                        editord.putString("voiceTitle", bean.getStoryName());
                        editord.putString("voiceCover", bean.getCover());
                        editord.putInt("voiceSecond", bean.getStorySecond());
                        editord.commit();
                        // Every newly started voice resets the stored playback speed in "播放速度" to
                        // 1.0.
                        SharedPreferences.Editor editor = getSharedPreferences("播放速度",
                                MODE_PRIVATE).edit();
                        editor.putFloat("playSpeed", Float.parseFloat("1.0"));
                        editor.commit();

                        // The URL is set before reset and playOrPause, so the service restarts on
                        // the newly chosen source and not the previous one.
                        musicService.setAddressUrl(bean.getAddressUrl());
                        musicService.reset();
                        musicService.playOrPause();
                        // Sends a watch-start report for the new voice through userWatch.
                        markId(bean.getId());

                        // VoiceActivity receives the whole list, the tapped index and the voice
                        // details, with isPlaying true because playback was just started here.
                        Intent intent = new Intent(StoryActivity.this, VoiceActivity.class);
                        intent.putExtra("result", voiceList)
                                .putExtra("lastPlayId", lastPlayId)
                                .putExtra("tempIndex", position)
                                .putExtra("voiceId", bean.getId())
                                .putExtra("storySecond", bean.getStorySecond())
                                .putExtra("addressUrl", bean.getAddressUrl())
                                .putExtra("cover", bean.getCover())
                                .putExtra("title", bean.getStoryName())
                                .putExtra("isPlaying", true);
                        startActivity(intent);
                    } else {
                        showToReadDialog();
                    }
                } else {
                    // Tapping the voice that is already current does not restart it; VoiceActivity
                    // is opened with the stored isPlay, so it reflects whether the voice was
                    // playing or paused.
                    if (voiceId == bean.getId()) {
                        if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                            showLockTipDialog();
                            return;
                        }
                        if (voiceCanReadNum > 0) {
                            Intent intent = new Intent(StoryActivity.this, VoiceActivity.class);
                            intent.putExtra("result", voiceList)
                                    .putExtra("lastPlayId", lastPlayId)
                                    .putExtra("tempIndex", position)
                                    .putExtra("voiceId", bean.getId())
                                    .putExtra("storySecond", bean.getStorySecond())
                                    .putExtra("addressUrl", bean.getAddressUrl())
                                    .putExtra("cover", bean.getCover())
                                    .putExtra("title", bean.getStoryName())
                                    .putExtra("isPlaying", isPlay);
                            startActivity(intent);
                        } else {
                            showToReadDialog();
                        }
                    } else {
                        if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                            showLockTipDialog();
                            return;
                        }
                        // Before a different voice replaces a playing one, the old voice's watch
                        // end is reported; on success that report also reloads the audio list.
                        if (isPlay) {
                            reportTimeEnd(REPORT_TYPE_VOICE, voiceId);
                        }

                        if (voiceCanReadNum > 0) {
                            voiceList.get(position).setSelected(true);
                            voiceList.get(position).setPlaying(true);
                            SharedPreferences.Editor editord = preferencesd.edit();
                            editord.putBoolean("isPlay", true);
                            editord.putInt("currentIndex", position);
                            editord.putString("addressUrl", bean.getAddressUrl());
                            editord.putInt("voiceId", bean.getId());
                            editord.putString("voiceTitle", bean.getStoryName());
                            editord.putString("voiceCover", bean.getCover());
                            editord.putInt("voiceSecond", bean.getStorySecond());
                            editord.commit();
                            SharedPreferences.Editor editor = getSharedPreferences("播放速度",
                                    MODE_PRIVATE).edit();
                            editor.putFloat("playSpeed", Float.parseFloat("1.0"));
                            editor.commit();

                            musicService.setAddressUrl(bean.getAddressUrl());
                            musicService.reset();
                            musicService.playOrPause();
                            markId(bean.getId());

                            Intent intent = new Intent(StoryActivity.this, VoiceActivity.class);
                            intent.putExtra("result", voiceList)
                                    .putExtra("lastPlayId", lastPlayId)
                                    .putExtra("tempIndex", position)
                                    .putExtra("voiceId", bean.getId())
                                    .putExtra("storySecond", bean.getStorySecond())
                                    .putExtra("addressUrl", bean.getAddressUrl())
                                    .putExtra("cover", bean.getCover())
                                    .putExtra("title", bean.getStoryName())
                                    .putExtra("isPlaying", true);
                            startActivity(intent);
                        } else {
                            showToReadDialog();
                        }
                    }
                }
            }
        });
        //视频的点击事件监听器
        shiPinConList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any video tap stops audio and stores isPlay false first, so the audio list no
                // longer shows a voice as playing while a video is open.
                musicService.stop();
                SharedPreferences.Editor editord = getSharedPreferences("voiceInfo", MODE_PRIVATE).edit();
                editord.putBoolean("isPlay", false);
                editord.commit();
                // Positions at or beyond the list size, such as the footer, do nothing past
                // stopping the audio.
                if (videoList.size() > position) {
                    HistoryVideoBean bean = videoList.get(position);
                    if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                        showLockTipDialog();
                        return;
                    }
                    if (videoCanReadNum > 0) {
                        showIPVideoDialog(videoList, position, bean.getId());
                    } else {
                        showToReadDialog();
                    }
                }
            }
        });
        // When the starter passes showStoryFirst, performClick runs the video tab's listener,
        // which selects that tab and loads its data.
        showStoryFirst = getIntent().getBooleanExtra("showStoryFirst", false);
        if (showStoryFirst) {
            rightLayout.performClick();
        }
    }

    private void showLockTipDialog() {
        // Built on the first call; if building throws, the create method returns null, nothing is
        // shown, and the next call tries to build it again.
        if (lockTipDialog == null) {
            lockTipDialog = createLockTipDialog();
        }
        if (lockTipDialog != null) {
            lockTipDialog.show();
        }
    }

    /**
     * Builds the lock tip, a dialog with one button that also plays its own sound resource; any
     * exception is logged and null is returned.
     */
    private OneButtonTextDogDialog createLockTipDialog() {
        try {
            return new OneButtonTextDogDialog(this)
                    .setTitle("温馨提示")
                    .setMessage("倒霉狗正在加油解锁中~\n" +
                            "多多阅读，明天倒霉狗还会解锁新\n" +
                            "故事给你听！ ")
                    .setButtonText("确定")
                    .setSoundStr(R.raw.happy_story_lock_tip);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "createLockTipDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    /**
     * Same lazy build-and-show pattern as the lock tip.
     */
    private void showToReadDialog() {
        if (toReadDialog == null) {
            toReadDialog = createToReadDialog();
        }
        if (toReadDialog != null) {
            toReadDialog.show();
        }
    }

    /**
     * Built when the quota has run out; its OK button finishes this activity, and its close button
     * only closes the dialog.
     */
    private OneButtonTextDogDialog createToReadDialog() {
        try {
            return new OneButtonTextDogDialog(this)
                    .setTitle("温馨提示")
                    .setMessage("播放故事所需的能量用完了，\n" +
                            "阅读10分钟可以帮助倒霉狗补充能量,\n" +
                            "让我们一起去阅读吧！")
                    .setButtonText("去阅读")
                    .setSoundStr(R.raw.happy_story_to_read_tip)
                    .setDialogListener(new OneButtonTextDogDialog.OneButtonTextDogListener() {
                        @Override
                        public void onOkButtonClick() {
                            finish();
                        }

                        @Override
                        public void onCloseButtonClick() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "createToReadDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    private void showStoryRuleDialog() {
        // Lazily built and cached like the tip dialogs above.
        if (storyRuleDialog == null) {
            storyRuleDialog = createStoryRuleDialog();
        }
        if (storyRuleDialog != null) {
            storyRuleDialog.show();
        }
    }

    /**
     * Image-style rules dialog with a visible close button and an external OK button of the given
     * size and top margin; a build failure returns null.
     */
    private OneButtonImageDialog createStoryRuleDialog() {
        try {
            return new OneButtonImageDialog(this)
                    .setImageBg(R.drawable.ic_bg_happy_story)
                    .setButtonCloseBackground(R.drawable.ic_btn_close_work_wall)
                    .setButtonOkBackground(R.drawable.ic_btn_ok_happy_story)
                    .setButtonCloseVisibility(true)
                    .setIsShowExternalButton(true)
                    .setButtonSize(254, 38)
                    .setBtnOkExternalMarginTop(60);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "createStoryRuleDialog()发生异常----:" + e.getMessage());
            return null;
        }
    }

    /**
     * The binder arrives asynchronously after bindService, so musicService stays null until
     * onServiceConnected has run.
     */
    public ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            musicService = ((MusicService.MyBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            musicService = null;
        }
    };

    @Override
    public void bindServiceConnection() {
        // Called from getNewData on every resume; BIND_AUTO_CREATE starts the service when it is
        // not already running.
        Intent intent = new Intent(this, MusicService.class);
        bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }

    private void mobClickEvent() {
        // Sends the named analytics event when audio playback starts or resumes from the list.
        MobclickAgent.onEvent(this, "Click_HuanhuanDiaryList");
    }

    private boolean showStoryFirst;
    /**
     * The int argument is sent as "ipAudioId"; on success, each voiceList entry with the returned
     * item's id gets that item's addressUrl. A failed status shows the server message, and a
     * transport failure shows the network-error toast.
     */
    public void getNewVoiceData(int addressUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("ipAudioId", String.valueOf(addressUrl));
        ApiService.getInstance(this).getUid("backgroundStoryVideo/huanHuanIpAudioById", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult result = new HttpResult(response.body());
                if (result.isSuccess()) {
                    JSONObject resultJson = JSONObject.parseObject(result.getResultStr().toString());
                    HistoryVoiceBean bean = JSON.parseObject(resultJson.getString("huanHuanIpAudio").toString(), HistoryVoiceBean.class);
                    for (HistoryVoiceBean historyVoiceBean : voiceList) {
                        if (bean.getId() == historyVoiceBean.getId()) {
                            historyVoiceBean.setAddressUrl(bean.getAddressUrl());
                        }
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), result.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    //增加音频绘本记录
    public void markId(int id) {
        // Starts a watch record for an audio item; the request has the same shape as reportTime
        // with type "3", and both callbacks ignore the outcome.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(id));
        map.put("videoType", "3");
        ApiService.getInstance(this).getUid("backgroundStoryVideo/userWatch", map).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinds the connection bound in bindServiceConnection before the base class tears the
        // activity down.
        unbindService(sc);
        super.onDestroy();
    }

    /**
     * Only the back key is handled: it resets the speed, reports the end for tempVoiceId (0 if no
     * voice was tracked), releases the static player, resets voiceInfo and finishes. Returning
     * true consumes the key, and false leaves other keys unhandled here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferences.Editor editor = QDApplication.getContext()
                    .getSharedPreferences("播放速度",
                            Context.MODE_PRIVATE).edit();
            editor.putFloat("playSpeed", Float.parseFloat("1.0"));
            editor.commit();

            //音频统计
            reportTimeEnd(REPORT_TYPE_VOICE, tempVoiceId);

            if (MusicService.mp != null) {
                MusicService.mp.stop();
                MusicService.mp.release();
                MusicService.mp = null;
            }
            SharedPreferences.Editor editord = QDApplication.getContext().getSharedPreferences("voiceInfo", Context.MODE_PRIVATE).edit();
            editord.putBoolean("isPlay", false);
            editord.putInt("currentIndex", -1);
            editord.putString("addressUrl", "");
            editord.putInt("voiceId", -1);
            editord.putString("voiceTitle", "");
            editord.putString("voiceCover", "");
            editord.putInt("voiceSecond", -1);
            editord.commit();
            finish();
            return true;
        }
        return false;
    }

    /**
     * @param dark true:白底黑字
     *             false:黑底白字
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces the whole flag set, so each branch states every flag it
        // needs; getNewData passes false and onPause passes true.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void reportTime(String type, int id) {
        // Posts a watch-start record to userWatch for the given type and id; the response is
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(id));
        map.put("videoType", type);
        ApiService.getInstance(this).getUid("backgroundStoryVideo/userWatch", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    private void reportTimeEnd(String type,int id) {
        // Posts a watch-end record to userWatchEnd; on a successful reply it reloads the list of
        // that type, so the quota count and lock states shown afterwards come from the server.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(id));
        map.put("videoType", type);
        ApiService.getInstance(this).getUid("backgroundStoryVideo/userWatchEnd", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                if (httpResult.isSuccess()) {
                    // Only the voice type reloads the audio list; every other type, including
                    // REPORT_TYPE_VIDEO, reloads the video list.
                    if (type.equals(REPORT_TYPE_VOICE)) {
                        getVoiceData();
                    } else {
                        getStoryData();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    public void getNewData() {
        // Both reloads are asynchronous, so the selection restore at the end of this method runs
        // over the list from the previous load; getVoiceData applies the same selection rule again
        // when its response arrives.
        getVoiceData();
        getStoryData();
        bindServiceConnection();
        // Must be assigned before the focus request below and before the tab or focus listeners
        // use it.
        mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        //访问AudioManager中的OnAudioFocusChangeListener接口,请求音频焦点
        if (!isVideoFocus) {
            mAudioManager.requestAudioFocus(mAudioFocusChange, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // The back button and the back key release the player and set it to null, so a new one is
        // made here before the listener is attached.
        if (MusicService.mp == null) {
            MusicService.mp = new MediaPlayer();
        }
        // Replaces any earlier completion listener on the shared player. While the screen is off,
        // playback advances to the next voice; while the screen is on, it only marks the finished
        // voice as stopped.
        MusicService.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (!isFinishing()) {
                    Log.e("TAG", "START-MUSIC");
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (pm != null) {
                        if (!pm.isInteractive()) {
                            // recordPosition is the index of the voice that just finished; for
                            // example, recordPosition 2 with five entries tries index 3, while a
                            // last item has no next entry and nothing happens.
                            if (recordPosition != -1) {
                                int nextPosition = recordPosition + 1;
                                if (nextPosition >= 0 && nextPosition < voiceList.size()) {
                                    HistoryVoiceBean bean = voiceList.get(nextPosition);
                                    if (bean == null) {
                                        return;
                                    }
                                    // While the screen is off no dialog can be seen, so a locked
                                    // next item or a spent quota plays the matching tip sound and
                                    // stops the advance.
                                    if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                                        SoundUtils.getInstance().playMp3(R.raw.happy_story_lock_tip);
                                        return;
                                    }
                                    if (voiceCanReadNum > 0) {
                                        SharedPreferences preferencesd = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                                        int selectIndex = preferencesd.getInt("currentIndex", -1);
                                        SharedPreferences.Editor editord = preferencesd.edit();
                                        // If the stored index already points at the next item, it
                                        // is resumed without reset; otherwise the old selection is
                                        // cleared and voiceInfo is rewritten for the new item
                                        // before the service is reset and started.
                                        if (selectIndex == nextPosition) {
                                            mobClickEvent();
                                            voiceList.get(nextPosition).setSelected(true);
                                            voiceList.get(nextPosition).setPlaying(true);
                                            editord.putBoolean("isPlay", true);
                                            musicService.setAddressUrl(voiceList.get(nextPosition).getAddressUrl());
                                            musicService.playOrPause();
                                            lastIndex = selectIndex;
                                        } else {
                                            if (selectIndex != -1) {
                                                voiceList.get(selectIndex).setSelected(false);
                                                voiceList.get(selectIndex).setPlaying(false);
                                            }
                                            voiceList.get(nextPosition).setSelected(true);
                                            voiceList.get(nextPosition).setPlaying(true);
                                            editord.putBoolean("isPlay", true);
                                            editord.putInt("currentIndex", nextPosition);
                                            editord.putString("addressUrl", bean.getAddressUrl());
                                            editord.putInt("voiceId", bean.getId());
                                            editord.putString("voiceTitle", bean.getStoryName());
                                            editord.putString("voiceCover", bean.getCover());
                                            editord.putInt("voiceSecond", bean.getStorySecond());
                                            musicService.setAddressUrl(bean.getAddressUrl());
                                            musicService.reset();
                                            musicService.playOrPause();
                                            lastIndex = nextPosition;
                                        }
                                        editord.commit();
                                        voiceAdapter.setLastPlayId(voiceList.get(nextPosition).getId());
                                        voiceAdapter.notifyDataSetChanged();
                                        // Closes the finished voice's watch record and opens one
                                        // for the next voice; tempVoiceId then tracks the new id
                                        // for the back-key report.
                                        reportTimeEnd(REPORT_TYPE_VOICE, voiceList.get(recordPosition).getId());
                                        markId(voiceList.get(nextPosition).getId());
                                        tempVoiceId = voiceList.get(nextPosition).getId();
                                        // Moves recordPosition onto the voice now playing, so the
                                        // next completion advances again, e.g. from 3 to 4.
                                        recordPosition++;
                                    } else {
                                        SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip);
                                        return;
                                    }
                                }
                            }
                        } else {
                            if (recordPosition != -1) {
                                // When the screen is on there is no advance: the entry that
                                // finished is deselected, isPlay is stored false and its watch end
                                // is reported.
                                int nextPosition = recordPosition;
                                if (nextPosition >= 0 && nextPosition < voiceList.size()) {
                                    SharedPreferences preferencesd = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editord = preferencesd.edit();
                                    voiceList.get(nextPosition).setSelected(false);
                                    voiceList.get(nextPosition).setPlaying(false);
                                    editord.putBoolean("isPlay", false);
                                    // apply writes asynchronously, unlike the commit calls used
                                    // elsewhere in this class.
                                    editord.apply();
                                    voiceAdapter.setLastPlayId(voiceList.get(nextPosition).getId());
                                    voiceAdapter.notifyDataSetChanged();
                                    reportTimeEnd(REPORT_TYPE_VOICE, voiceList.get(nextPosition).getId());
                                }
                            }
                        }
                    }
                    Log.e("TAG", "END-MUSIC");
                }
            }
        });
        setAndroidNativeLightStatusBar(this, false);
        SharedPreferences preferendces = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
        Integer selectIndex = preferendces.getInt("currentIndex", -1);
        Integer voiceId = preferendces.getInt("voiceId", -1);
        Boolean isPlay = preferendces.getBoolean("isPlay", false);
        // Restores the highlight from voiceInfo: only the stored voiceId takes the stored isPlay,
        // and every other entry is cleared; the stored voiceId also becomes lastPlayId.
        if (voiceId != -1) {
            lastPlayId = voiceId;
            for (HistoryVoiceBean bean : voiceList) {
                if (bean.getId() == voiceId) {
                    bean.setSelected(isPlay);
                    bean.setPlaying(isPlay);
                } else {
                    bean.setSelected(false);
                    bean.setPlaying(false);
                }
            }
            if (voiceAdapter != null) {
                voiceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the keep-screen-on flag added in onResume once the activity is no longer
        // visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on while the screen is visible; getNewData runs on every resume, so
        // returning from VoiceActivity or a purchase screen reloads both lists and the quotas.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getNewData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches the status bar to dark icons when leaving; getNewData switches it back to light
        // icons on resume.
        setAndroidNativeLightStatusBar(this, true);
    }

    /**
     * Click handler passed to the video adapter; it applies the same lock and quota checks as the
     * list item click, but unlike that handler it leaves audio playback untouched.
     */
    private StoryVideoAdapter.MyClickListener mListener = new StoryVideoAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            HistoryVideoBean bean = videoList.get(position);
            if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                showLockTipDialog();
                return;
            }
            if (videoCanReadNum > 0) {
                showIPVideoDialog(videoList, position, bean.getId());
            } else {
                showToReadDialog();
            }
        }
    };

    /**
     * Id of the voice that last received a watch-start report; it starts at 0, is set by
     * getVoiceData for a stored playing voice, and decides between a start and an end report in
     * nListener.
     */
    private int tempVoiceId;
    private final int REQUEST_CODE_VOICE = 100;
    /**
     * Index in voiceList of the voice the completion listener advances from; -1 means none.
     */
    private int recordPosition = -1;
    /**
     * Play and pause button inside an audio row. It stores the position first, so a later
     * completion advances from this row. It then applies the lock and quota checks, playing tip
     * sounds instead of dialogs when the screen is off.
     */
    private StoryVoiceAdapter.MyOtherClickListener nListener = new StoryVoiceAdapter.MyOtherClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            recordPosition = position;
            HistoryVoiceBean bean = voiceList.get(position);
            if (bean == null) {
                return;
            }
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null && !pm.isInteractive()) {
                if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                    SoundUtils.getInstance().playMp3(R.raw.happy_story_lock_tip);
                    return;
                }
                if (voiceCanReadNum <= 0) {
                    SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip);
                    return;
                }
            }
            if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                showLockTipDialog();
                return;
            }
            // Example: first tap on row 1 with id 42 finds no stored index, so the voice is reset,
            // started and reported through markId(42), and tempVoiceId becomes 42. A second tap
            // finds currentIndex 1 with isPlay true, so the row is marked paused, playOrPause is
            // called and reportTimeEnd(42) is sent.
            if (voiceCanReadNum > 0) {
                SharedPreferences preferences = StoryActivity.this.getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                boolean isPlay = preferences.getBoolean("isPlay", false);
                int selectIndex = preferences.getInt("currentIndex",
                        -1);
                SharedPreferences.Editor editor = preferences.edit();
                // Same row as stored: only isPlay and the highlight flip, and playOrPause runs
                // without reset, so the position in the current source is kept.
                if (selectIndex == position) {
                    if (isPlay) {
                        voiceList.get(position).setSelected(false);
                        voiceList.get(position).setPlaying(false);
                        editor.putBoolean("isPlay", false);
                    } else {
                        mobClickEvent();
                        voiceList.get(position).setSelected(true);
                        voiceList.get(position).setPlaying(true);
                        editor.putBoolean("isPlay", true);
                    }
                    musicService.setAddressUrl(voiceList.get(position).getAddressUrl());
                    musicService.playOrPause();
                    lastIndex = selectIndex;
                } else {
                    // A different row: the old row is cleared, the full voiceInfo entry is
                    // rewritten, and the service is reset onto the new URL.
                    if (selectIndex != -1) {
                        voiceList.get(selectIndex).setSelected(false);
                        voiceList.get(selectIndex).setPlaying(false);
                    }
                    voiceList.get(position).setSelected(true);
                    voiceList.get(position).setPlaying(true);
                    editor.putBoolean("isPlay", true);
                    editor.putInt("currentIndex", position);
                    editor.putString("addressUrl", bean.getAddressUrl());
                    editor.putInt("voiceId", bean.getId());
                    editor.putString("voiceTitle", bean.getStoryName());
                    editor.putString("voiceCover", bean.getCover());
                    editor.putInt("voiceSecond", bean.getStorySecond());
                    musicService.setAddressUrl(bean.getAddressUrl());
                    musicService.reset();
                    musicService.playOrPause();
                    lastIndex = position;
                }
                editor.commit();
                voiceAdapter.setLastPlayId(voiceList.get(position).getId());
                voiceAdapter.notifyDataSetChanged();
                // A voice id not yet reported gets a start record; a repeat tap on the same voice
                // closes its record, and that close reloads the audio list on success.
                if (tempVoiceId != voiceList.get(position).getId()) {
                    markId(voiceList.get(position).getId());
                    tempVoiceId = voiceList.get(position).getId();
                } else {
                    reportTimeEnd(REPORT_TYPE_VOICE, voiceList.get(position).getId());
                }
            } else {
                showToReadDialog();
            }
        }
    };

    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout; the large and extra-large size classes both
        // meet the >= test.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void newVIP() {
        // The dialog and its listeners are built once; later calls only show it again if it is
        // hidden. The positive button opens VIPActivity, and a null nickname is rendered as an
        // empty string in the title.
        if (vipDialog == null) {
            vipDialog = new CustomDialog(StoryActivity.this);
            vipDialog.setCancelable(false);
            vipDialog.setCanceledOnTouchOutside(false);

            vipDialog
                    .setTitle("亲爱的" + java.util.Objects.toString(MySelfInfo.getInstance().getNickname(), ""))
                    .setNegtive("取消")
                    .setPositive("前往")
                    .showOutDate(true)
                    .setVipTxt("您的会员已到期", "AI定制阅读内容150小时轻松认识3000字！", "开通会员，继续阅读吧！")
                    .setSingle(false)
                    .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {

                        @Override
                        public void onPositiveClick() {
                            vipDialog.dismiss();
                            startActivity(new Intent(StoryActivity.this, VIPActivity.class));
                        }

                        @Override
                        public void onNegtiveClick() {
                            vipDialog.dismiss();
                        }
                    }).show();
        } else {
            if (!vipDialog.isShowing()) {
                vipDialog.show();
            }
        }
    }

    private void showKnowDialog(String title, String content) {
        // A new dialog is created on each call; it can't be cancelled by back or by an outside
        // touch, so only its button closes it.
        final MatureDialog dialog = new MatureDialog(StoryActivity.this);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setOnClickBottomListener(new MatureDialog.OnClickBottomListener() {

                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showResigter(String msg, String weChat, int cs) {
        // The dialog is given the msg value as its URL and cs as its day count. Saving the code
        // image draws the dialog's code view to a bitmap and stores it in the gallery.
        final AlertRegisterDialog dialog = new AlertRegisterDialog(StoryActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setUrl(msg);
        dialog.setDays(cs);
        dialog
                .setOnClickBottomListener(new AlertRegisterDialog.OnClickBottomListener() {

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onShotCodeClick() {
                        saveImageToGallery(convertViewToBitmap(dialog.getCodeImage()));
                    }

                    @Override
                    public void onCopyClick() {
                        // Copies the given account string to the clipboard, then after a
                        // one-second delay tries to open the launcher activity of the app named in
                        // the ComponentName; if no such activity exists, a toast is shown instead.
                        ClipboardManager clipboard = (ClipboardManager)
                                QDApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
                        clipboard.setText(weChat);
                        CustomToast.showToast(QDApplication.getContext(), "微信号复制成功", 2000);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //打开微信
                                    Intent intent = new Intent("android.intent.action.MAIN");
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory("android.intent.category.LAUNCHER");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    CustomToast.showToast(QDApplication.getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 2000);
                                }
                            }
                        }, 1000);
                    }
                }).show();
    }

    private static Bitmap convertViewToBitmap(View view) {

        // Draws the view's current state into a new ARGB_8888 bitmap of its current size; the view
        // must already be laid out, since Bitmap.createBitmap rejects a zero width or height.
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config
                .ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the public DCIM directory under the current
     * millisecond count plus ".jpg". It then adds a MediaStore row and sends a media-scan
     * broadcast so that gallery apps list the file.
     */
    public void saveImageToGallery(Bitmap mBitmap) {
        // 首先保存图片
        String storePath = Environment.DIRECTORY_DCIM;
        // Without mounted external storage nothing is written and a toast is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CustomToast.showToast(QDApplication.getContext(), "sdcard未使用", 2000);
            return;
        }
        File dirName = Environment.getExternalStoragePublicDirectory(storePath).getAbsoluteFile();
        if (!dirName.exists()) {
            dirName.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(dirName, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CustomToast.showToast(QDApplication.getContext(), "请前往“设置”-“隐私设置”中开启相册权限", 2000);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, appDir.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 通知图库更新
        QDApplication.getContext().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + appDir)));
        CustomToast.showToast(QDApplication.getContext(), "保存二维码成功", 2000);
    }

    public void getVoiceData() {
        // The loading dialog is shown only while the activity is alive with a window; the
        // callbacks capture it through a final copy and dismiss it there.
        LoadingAlertDialog dialog = null;
        if (!isFinishing() && getWindow() != null) {
            dialog = new LoadingAlertDialog(StoryActivity.this);
            dialog.show();
        }
        Map<String, String> map = new HashMap<>();
        LoadingAlertDialog finalDialog = dialog;
        ApiService.getInstance(this).getUid("backgroundStoryVideo/huanHuanIpAudio", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Responses that arrive after the activity started finishing are dropped, so no
                // views of a closing screen are touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
                JSONObject body = response.body();
                HttpResult httpResult = new HttpResult(body);
                if (httpResult.isSuccess()) {
                    JSONObject resultJson = JSONObject.parseObject(httpResult.getResultStr().toString());
                    if (resultJson.get("lastPlayId") != null) {
                        lastPlayId = resultJson.getInteger("lastPlayId");
                    }
                    // The label shows the count for 0 through 15, "(0)" for negative counts, and
                    // the bare name above 15; e.g. canReadNum -2 gives "欢欢日记(0)", and if the key
                    // is missing the old count and label stay.
                    if (resultJson.get("canReadNum") != null) {
                        voiceCanReadNum = resultJson.getInteger("canReadNum");
                        if (voiceCanReadNum >= 0 && voiceCanReadNum <= SHOW_CAN_READ_NUM) {
                            tvLeftNormalNum.setText("欢欢日记(" + voiceCanReadNum + ")");
                            tvLeftSelectNum.setText("欢欢日记(" + voiceCanReadNum + ")");
                        } else if (voiceCanReadNum < 0) {
                            tvLeftNormalNum.setText("欢欢日记(0)");
                            tvLeftSelectNum.setText("欢欢日记(0)");
                        } else {
                            tvLeftNormalNum.setText("欢欢日记");
                            tvLeftSelectNum.setText("欢欢日记");
                        }
                    }
                    JSONArray userGet = resultJson.getJSONArray("huanHuanIpAudio");
                    // The list is rebuilt from scratch, and the stored voiceId alone keeps the
                    // stored isPlay state. If that voice is playing, its index becomes
                    // recordPosition and its id becomes tempVoiceId, so auto-advance and the
                    // back-key report continue from it.
                    voiceList.clear();
                    SharedPreferences preferences = getSharedPreferences("voiceInfo", Context.MODE_PRIVATE);
                    Integer voiceId = preferences.getInt("voiceId", -1);
                    Boolean isPlay = preferences.getBoolean("isPlay", false);
                    for (int i = 0; i < userGet.size(); i++) {
                        HistoryVoiceBean bean = JSON.parseObject(userGet.get(i).toString(), HistoryVoiceBean.class);
                        if (voiceId != -1) {
                            if (voiceId == bean.getId()) {
                                if (isPlay) {
                                    tempVoiceId = voiceId;
                                    recordPosition = i;
                                }
                                bean.setSelected(isPlay);
                                bean.setPlaying(isPlay);
                            } else {
                                bean.setSelected(false);
                                bean.setPlaying(false);
                            }
                        } else {
                            bean.setSelected(false);
                            bean.setPlaying(false);
                        }
                        voiceList.add(bean);
                    }
                    // A footer view is inflated on every load but attached only when the list has
                    // none yet, so reloads don't stack footers.
                    View inflate = LayoutInflater.from(StoryActivity.this).inflate(R.layout.footer_finish, null);
                    if (voiceConList.getFooterViewsCount() == 0) {
                        voiceConList.addFooterView(inflate);
                    }
                    // A new adapter is made on each load with the current lastPlayId and the row
                    // button listener nListener.
                    voiceAdapter = new StoryVoiceAdapter(voiceList, lastPlayId, StoryActivity.this, nListener, "StoryActivity");
                    voiceConList.setFocusable(false);
                    voiceConList.setAdapter(voiceAdapter);
                } else {
                    CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    public void getStoryData() {
        // Uses the same loading-dialog and callback pattern as getVoiceData, but reads the video
        // endpoint.
        LoadingAlertDialog dialog = null;
        if (!isFinishing() && getWindow() != null) {
            dialog = new LoadingAlertDialog(StoryActivity.this);
            dialog.show();
        }
        Map<String, String> map = new HashMap<>();
        LoadingAlertDialog finalDialog = dialog;
        ApiService.getInstance(this).getUid("backgroundStoryVideo/userGetHistory", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
                JSONObject body = response.body();
                HttpResult httpResult = new HttpResult(body);
                if (httpResult.isSuccess()) {
                    JSONObject resultJson = JSONObject.parseObject(httpResult.getResultStr().toString());
                    // Uses the same count-to-label rule as the audio tab, with the limit
                    // SHOW_CAN_READ_NUM.
                    if (resultJson.get("canReadNum") != null) {
                        videoCanReadNum = resultJson.getInteger("canReadNum");
                        if (videoCanReadNum >= 0 && videoCanReadNum <= SHOW_CAN_READ_NUM) {
                            tvRightNormalNum.setText("趣味故事(" + videoCanReadNum + ")");
                            tvRightSelectNum.setText("趣味故事(" + videoCanReadNum + ")");
                        } else if (videoCanReadNum < 0) {
                            tvRightNormalNum.setText("趣味故事(0)");
                            tvRightSelectNum.setText("趣味故事(0)");
                        }  else {
                            tvRightNormalNum.setText("趣味故事");
                            tvRightSelectNum.setText("趣味故事");
                        }
                    }
                    JSONArray userGet = resultJson.getJSONArray("userGet");
                    // getIntValue yields 0 when the total is missing; a non-empty list then falls
                    // through to the "finished" footer.
                    int sumStory = resultJson.getIntValue("sumBackgroundStoryVideo");
                    videoList.clear();
                    for (int i = 0; i < userGet.size(); i++) {
                        HistoryVideoBean bean = JSON.parseObject(userGet.get(i).toString(), HistoryVideoBean.class);
                        videoList.add(bean);
                    }
                    // Footer choice: an empty list shows the placeholder image and hides the list;
                    // fewer items than the total (e.g. 3 of 10) uses the "footer" layout; 10 of 10
                    // uses footer_finish. A footer is added only when none is present yet.
                    if (videoList.size() == 0) {
                        storyPlaceholderImage.setVisibility(View.VISIBLE); // 没有数据时的占位图
                        shiPinConList.setVisibility(View.GONE);
                    } else if (videoList.size() < sumStory) {
                        storyPlaceholderImage.setVisibility(View.GONE);
                        shiPinConList.setVisibility(View.VISIBLE);
                        View inflate1 = LayoutInflater.from(StoryActivity.this).inflate(R.layout.footer, null);
                        if (shiPinConList.getFooterViewsCount() == 0) {
                            shiPinConList.addFooterView(inflate1);
                        }
                        videoAdapter = new StoryVideoAdapter(videoList, StoryActivity.this, mListener);
                        shiPinConList.setFocusable(false);
                        shiPinConList.setAdapter(videoAdapter);
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        storyPlaceholderImage.setVisibility(View.GONE);
                        shiPinConList.setVisibility(View.VISIBLE);
                        View inflate = LayoutInflater.from(StoryActivity.this).inflate(R.layout.footer_finish, null);
                        if (shiPinConList.getFooterViewsCount() == 0) {
                            shiPinConList.addFooterView(inflate);
                        }
                        videoAdapter = new StoryVideoAdapter(videoList, StoryActivity.this, mListener);
                        shiPinConList.setFocusable(false);
                        shiPinConList.setAdapter(videoAdapter);
                        videoAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int tempIndex, long l) {
        // Logs the tapped position only; both lists use their own anonymous click listeners set in
        // onCreate.
        Log.d("TAG", "onItemClick: listview的item被点击了！，点击的位置是-->" + tempIndex);
    }

    private void showIPVideoDialog(List<HistoryVideoBean> listData, final int position, int contentId) {
        // The id is 0 when no list is given; 0 then skips the start and end reports below, while
        // submitTime still uses contentId.
        int id = 0;
        if (listData != null) {
            id = listData.get(position).getId();
        }
        final int finalId = id;
        // One-element arrays let the anonymous callbacks change shared state. endVideo is false
        // after play and true after completion; isStop is true after pause or completion; isResume
        // is true once resume has been called.
        final boolean[] endVideo = {true};
        final boolean[] isStop = {false};
        IPVideoCompleteDialog dialog = new IPVideoCompleteDialog(StoryActivity.this, listData, position);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog
                .setOnClickBottomListener(new IPVideoCompleteDialog.OnClickBottomListener() {

                    // Closing releases the player. An unfinished video gets its end report, and a
                    // video that is not paused or completed gets a final watch-time submission;
                    // the start time is then reset.
                    @Override
                    public void onCancelClick() {
                        dialog.videoPlayer.release();
                        if (!endVideo[0]) {
                            if (finalId != 0) {
                                reportTimeEnd(REPORT_TYPE_VIDEO, finalId);
                            }
                        }
                        if (!isStop[0]) {
                            submitTime(String.valueOf(contentId));
                        }
                        startWatchVideoTime = 0;
                        dialog.dismiss();
                    }
                }).show();
        final boolean[] isResume = {false};
        dialog.setPlayStateListener(new IPVideoCompleteDialog.PlayStateListener() {
            @Override
            public void pause() {
                submitTime(String.valueOf(contentId));
                startWatchVideoTime = 0;
                isStop[0] = true;
            }

            @Override
            public void play() {
                // The quota is checked again at each play start; with none left the player is
                // released, the read tip sound plays and the dialog closes.
                if (videoCanReadNum <= 0) {
                    dialog.videoPlayer.release();
                    SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip);
                    dialog.dismiss();
                    return;
                }
                startWatchVideoTime = System.currentTimeMillis();
                endVideo[0] = false;
                isStop[0] = false;
                // The start report is sent only for a fresh play, not after a resume, so one
                // viewing produces one watch-start record.
                if (finalId != 0 && !isResume[0]) {
                    reportTime(REPORT_TYPE_VIDEO, finalId);
                }
            }

            @Override
            public void resume() {
                // Resume sends a watch-time submission from the current start timestamp and clears
                // the stopped flag.
                submitTime(String.valueOf(contentId));
                isResume[0] = true;
                isStop[0] = false;
            }

            @Override
            public void complete() {
                // On completion the watch time and the end report are sent, and endVideo and
                // isStop are set, so closing afterwards sends neither again.
                submitTime(String.valueOf(contentId));
                endVideo[0] = true;
                if (finalId != 0) {
                    reportTimeEnd(REPORT_TYPE_VIDEO, finalId);
                }
                isStop[0] = true;
            }
        });
    }

    private void submitTime(String contentId) {
        Map<String, String> map = new HashMap<>();
        // The duration is computed by TimeUtil.watchTime from the stored start time and the
        // current time; it is posted with videoType "1" and the content id, and the response is
        // ignored.
        long watchTime = TimeUtil.watchTime(startWatchVideoTime, System.currentTimeMillis());
        map.put("videoType", "1");
        map.put("id", contentId);
        map.put("watchTime", String.valueOf(watchTime));
        ApiService.getInstance(QDApplication.getContext()).getUid("logV2/watchVideo", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * 监听音频焦点的变化
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChange = new AudioManager.OnAudioFocusChangeListener() {
        // 当音频焦点发生改变时调用此接口
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Acts only when this process is not in the foreground. A loss or transient loss
            // pauses the shared player and stores isPlay false for the current entry; a gain
            // restarts the player and stores isPlay true. Ducking is only logged.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.d("TAG123", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (isBackground(StoryActivity.this)) {
                        if (MusicService.mp != null) {
                            MusicService.mp.pause();
                        }
                        SharedPreferences preferendces = getSharedPreferences("voiceInfo", MODE_PRIVATE);
                        int selectIndex = preferendces.getInt("currentIndex", -1);
                        // Like the other branches, this clears the flags on the voiceList entry
                        // named by the stored currentIndex.
                        if (selectIndex != -1) {
                            voiceList.get(selectIndex).setPlaying(false);
                            voiceList.get(selectIndex).setSelected(false);
                            SharedPreferences.Editor editord = preferendces.edit();
                            editord.putBoolean("isPlay", false);
                            editord.commit();
                        }
                    }
                    Log.d("TAG123", "AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
                case AudioManager.AUDIOFOCUS_GAIN: // 获得了焦点
                    Log.d("TAG123", "AUDIOFOCUS_GAIN");
                    if (isBackground(StoryActivity.this)) {
                        if (MusicService.mp != null) {
                            MusicService.mp.start();
                        }
                        SharedPreferences preferendces = getSharedPreferences("voiceInfo", MODE_PRIVATE);
                        int selectIndex = preferendces.getInt("currentIndex", -1);
                        if (selectIndex != -1) {
                            voiceList.get(selectIndex).setPlaying(true);
                            voiceList.get(selectIndex).setSelected(true);
                            SharedPreferences.Editor editord = preferendces.edit();
                            editord.putBoolean("isPlay", true);
                            editord.commit();
                        }
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS: // 失去焦点
                    Log.d("TAG123", "AUDIOFOCUS_LOSS");
                    if (isBackground(StoryActivity.this)) {
                        if (MusicService.mp != null) {
                            MusicService.mp.pause();
                        }
                        SharedPreferences preferendces = getSharedPreferences("voiceInfo", MODE_PRIVATE);
                        int selectIndex = preferendces.getInt("currentIndex", -1);
                        // The stored index can outlast a reload that returned fewer entries, hence
                        // the size check before indexing.
                        if (selectIndex != -1 && selectIndex < voiceList.size()) {
                            voiceList.get(selectIndex).setPlaying(false);
                            voiceList.get(selectIndex).setSelected(false);
                            SharedPreferences.Editor editord = preferendces.edit();
                            editord.putBoolean("isPlay", false);
                            editord.commit();
                        }
                        // 释放焦点
                        mAudioManager.abandonAudioFocus(mAudioFocusChange);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 判断当前应用程序处于前台还是后台状态
     *
     * @param context 上下文
     * @return 当前应用程序是否处于后台状态
     */
    public static boolean isBackground(Context context) {
        // Background means this process is not at foreground importance.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the struct with this process's importance; anything other than
        // IMPORTANCE_FOREGROUND, such as visible or service importance, counts as background.
        ActivityManager.getMyMemoryState(appProcessInfo);
        if (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            Log.i("TAG123" + "后台", "");
            return true;
        }
        Log.i("TAG123" + "前台", "");
        return false;
    }

}
