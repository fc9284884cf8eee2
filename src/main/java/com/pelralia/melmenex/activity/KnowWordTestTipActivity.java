/*
 * Shows a guide video before the character test and decides from server rules when the user may
 * continue to the test or skip it. onCreate sends users who are not logged in, and kindergarten
 * accounts, straight to the test. Otherwise setupVideoView fetches the video info. An already
 * watched video (watchStatus 1) jumps ahead, and any other status loads the player. Strategy 2
 * enables the buttons at once, strategy 3 enables them after a minimum play time, and any strategy
 * enables them when playback completes. Progress is reported on pause, on seek, on submit and
 * every 5 seconds from a Timer, and the play position is kept in SharedPreferences so playback can
 * resume.
 */
package com.pelralia.melmenex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drarolix.common.sp.SPManager;
import cn.drarolix.common.sp.SPUtil;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.DialogUtils;
import cn.drarolix.util.sys.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.GuideVideoJavaBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.dialog.CustomDialog;
import com.pelralia.melmenex.dialog.LoadingAlertDialog;
import com.pelralia.melmenex.dialog.ParentClassDialog;
import com.pelralia.melmenex.dialog.TwoButtonDialog;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.model.GuideVideoKey;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.utils.stepview.StepView;
import com.pelralia.melmenex.view.CustomToast;
import com.pelralia.melmenex.view.GuideJzvdStdListener;
import com.pelralia.melmenex.view.GuideVideoJzvdStd;
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JZDataSource;
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JZMediaExo;
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.Jzvd;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 观看新手引导视频后测字页面
 */
public class KnowWordTestTipActivity extends SqBaseActivity {

    private final static Log log = LogFactory.getLog(KnowWordTestTipActivity.class);
    /**
     * Guide video player. The listener installed in setupVideoView turns its state changes into
     * progress reports, resume seeks and button enabling.
     */
    @BindView(R.id.knowword_jz_player)
    GuideVideoJzvdStd jzPlayer;

    /**
     * Shows the enabled drawable once enabledButton runs. Until then, clicks only show a toast.
     */
    @BindView(R.id.ok_btn)
    ImageView okBtn;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    @BindView(R.id.tv_remindTime)
    TextView tvRemindTime;

    /**
     * Countdown row for strategy 3. loadVideo shows it, and startRemind or enabledButton hides it.
     */
    @BindView(R.id.ll_remind)
    View llRemind;

    /**
     * Stays null until the first successful selectVideo response. Many methods check for null and
     * do nothing before that, and its getVideoKey() is the preference key for the saved position.
     */
    private GuideVideoJavaBean guideVideoJavaBean;

    /**
     * Preference file that holds the play position in milliseconds per video key, plus a
     * "<key>_Finish" flag. It is assigned only after the login checks in onCreate pass.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Fixed key sent with every server request here. checkQuitReport also uses it to read the
     * saved position, while save and delete use the bean's getVideoKey().
     */
    private final GuideVideoKey guideVideoKey = GuideVideoKey.BEFORE_CHARACTER_TEST;
    /**
     * Passed on to the test activity. It also stops the cancel path of initDialog from opening the
     * main screen.
     */
    private boolean mIsFromSwitchAccount;//是否从切换账号回来
    /**
     * Selects RegisterTestActivity instead of TestThousandsActivity and triggers the register
     * analytics event.
     */
    private boolean mFromRegister;


    /**
     * Lets only the first playing state schedule the report timer. A TimerTask can be scheduled
     * once only.
     */
    private boolean isOnePlay = true;//视频是否首次播放
    /**
     * Set in onPause so the next playing state resets the start time and seeks back to the saved
     * position.
     */
    private boolean isOnPause = false;//视频是否暂停后又继续播放了

    /**
     * Forwarded to the next activity. It stays false when onCreate redirects early.
     */
    private boolean requireWatchVideo;//是否要求观看视频

    /**
     * Only enabledButton sets this, and nothing here resets it to false. Both buttons check it
     * before doing their real work.
     */
    private boolean enabledSubmitState = false;//是否可以开始提交
    /**
     * onDestroy clears the saved position only when this flag and enabledSubmitState are both
     * true.
     */
    private boolean clickSubmitState = false;//是否点击了确定、取消提交按钮
    /**
     * Latches once strategy 3's minimum is reached, so seeking back later does not restart the
     * countdown.
     */
    private boolean satisfyMinPlayDuration = false;

    /**
     * Step indicator: go(1, true) runs in onCreate, and done(true) runs when the video completes.
     */
    @BindView(R.id.stepView)
    StepView stepView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window setup runs before super.onCreate and setContentView. It makes the status bar
        // transparent, lets the layout draw behind the system bars, hides the navigation bar and
        // lets content draw edge to edge.
        Window window = getWindow();
        //设置状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowword_tip);
        ButterKnife.bind(this);

        // These guards skip the video entirely. The early return leaves sharedPreferences and the
        // player listener unset.
        if (!SPManager.isLogined(this)) {
            jumpTestThousandsActivity();
            return;
        }

        if (LoginAccountManager.isKindergartenAccount(this)) {
            jumpTestThousandsActivity();
            return;
        }

        // Must be assigned before setupVideoView and checkQuitReport, which read it.
        sharedPreferences = getSharedPreferences("GuideVideInfo", MODE_PRIVATE);
        mIsFromSwitchAccount = getIntent().getBooleanExtra("isFromSwitchAccount", false);
        mFromRegister = getIntent().getBooleanExtra("fromRegister", false);

        // Enqueues the selectVideo request and installs the player listener. The listener reads
        // cloudSaveProgress only once playback reaches the playing state, which happens after the
        // response has loaded the video.
        setupVideoView();

        if (getIntent() != null) {
            // Value in seconds, because onStatePlaying multiplies it by 1000. When nonzero, it
            // wins over the locally saved position.
            cloudSaveProgress = getIntent().getLongExtra("cloudSaveProgress", 0);
        }
        // Reports an earlier early exit if a position was left saved from a previous session.
        checkQuitReport();

        stepView.go(1, true);
    }

    /**
     * Each call sends one selectVideo request and replaces the player listener. On success the
     * parsed bean is stored, then status 1 enables the buttons and jumps to the test, and any
     * other status loads the player.
     */
    private void setupVideoView() {
        Map<String, String> params = new HashMap<>();
        params.put("key", guideVideoKey.getKey());
        ApiService.getInstance(this).getUid("videCourse/selectVideo", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // A failed result shows the server message and leaves the buttons
                        // disabled.
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            GuideVideoJavaBean guideVideoBean = JSON.parseObject(httpResult.getDataStr(), GuideVideoJavaBean.class);
                            if (guideVideoBean != null) {
                                guideVideoJavaBean = guideVideoBean;

                                if (guideVideoBean.getWatchStatus() == 1) {
                                    enabledButton();
                                    MobclickAgent.onEvent(QDApplication.getContext(), "Click_StartTest");
                                    requireWatchVideo = false;
                                    jumpTestThousandsActivity();
                                } else {
                                    requireWatchVideo = true;
                                    loadVideo(guideVideoBean);
                                    if (mFromRegister) {
                                        Map<String, String> params = new HashMap<>();
                                        // isForcedViewing is "true" for strategies 1 and 3. For
                                        // example, strategy 2 sends "false".
                                        params.put("isForcedViewing", (guideVideoBean.getStrategy() == 1 || guideVideoBean.getStrategy() == 3) ? "true" : "false");
                                        MobclickAgent.onEvent(KnowWordTestTipActivity.this, "Register_Video2", params);
                                    }
                                }
                            }
                        } else {
                            CustomToast.showToast(KnowWordTestTipActivity.this, httpResult.getMsg(), 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(KnowWordTestTipActivity.this, "网络错误，加载失败", 2000);
                    }
                });

        jzPlayer.setListener(new GuideJzvdStdListener() {

            // Keeps the current position in preferences so a later resume can seek back to it.
            @Override
            public void pause() {
                savePlayPosition();
            }

            @Override
            public void goAnswer() {

            }

            // Reports first, then clears reportState, so timer ticks during the pause send nothing
            // until onStatePlaying sets it again.
            @Override
            public void onStatePause() {
                reportWatchProgress();
                reportState = false;
            }

            @Override
            public void speedClick(float p) {

            }

            // Reaching the end enables the buttons under any strategy, submits the watch time and
            // marks the step done.
            @Override
            public void onStateAutoComplete() {
                enabledButton();
                submitTime();
                stepView.done(true);
            }

            @Override
            public void onProgress(int percent, long position, long duration) {


                // The countdown applies only to strategy 3 and needs the bean to be loaded.
                if (guideVideoJavaBean == null || guideVideoJavaBean.getStrategy() != 3) {
                    return;
                }

                //如果没达到规定的时间，倒计时继续观看
                if (!satisfyMinPlayDuration && position < guideVideoJavaBean.getMinPlayDuration() * 1000L) {
                    // Remaining whole seconds. For minPlayDuration 30 and position 12500 ms,
                    // (30000 - 12500) / 1000 gives 17 after truncation, so the row reads "17s…".
                    // Math.max keeps the value at 0 or above.
                    int second = (int) Math.max(0L, (guideVideoJavaBean.getMinPlayDuration() * 1000L - position) / 1000L);
                    startRemind(second);
                } else {//完成了强制观看时间
                    // Once position reaches minPlayDuration × 1000, the buttons are enabled a
                    // single time.
                    if (!enabledSubmitState) {
                        enabledButton();
                    }
                    satisfyMinPlayDuration = true;
                }

            }

            @Override
            public void start() {
            }

            @Override
            public void seekTo(int p) {
                // Reports progress whenever the user seeks.
                reportWatchProgress();
            }

            @Override
            public void onStatePlaying() {
                // Starts a new segment for watchPercent in reportWatchProgress and re-allows
                // reporting.
                recordPlayerTime = System.currentTimeMillis();
                reportState = true;
                // Runs on the first play and on the first play after onPause, which released the
                // player. This restarts the watch-time clock used by submitTime.
                if (isOnePlay || isOnPause) {
                    startWatchVideoTime = System.currentTimeMillis();
                    isOnPause = false;

                    if (guideVideoJavaBean != null) {

                        long startSec = 0;
                        // Example: cloudSaveProgress 45 seeks to 45000 ms. A zero value falls back
                        // to the local position in milliseconds, which defaults to 0.
                        if (cloudSaveProgress != 0) {
                            startSec = cloudSaveProgress * 1000;
                        } else {
                            startSec = sharedPreferences.getLong(guideVideoJavaBean.getVideoKey(), 0);
                        }

                        // Cleared so the cloud value is used for one seek only.
                        cloudSaveProgress = 0;
                        jzPlayer.seekTo(startSec);

                        if (isOnePlay) {
                            isOnePlay = false;
                            // Reports immediately and then every 5000 ms until onDestroy cancels
                            // the timer.
                            reportTaskTimer.schedule(reportTaskTimerTask, 0, 5 * 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stays null until the first playing state. reportWatchProgress sends nothing while it is
     * null.
     */
    private Long recordPlayerTime = null;

    /**
     * False between a pause and the next playing state. Reports are suppressed meanwhile.
     */
    private boolean reportState = true;

    /**
     * Configures the player with the URL and the ExoPlayer media interface, then starts it 500 ms
     * later on the main thread. Strategy 2 enables the buttons now. Strategy 3 enables them if the
     * saved position already covers the minimum and otherwise shows the countdown row. Any other
     * strategy waits for completion.
     */
    private void loadVideo(GuideVideoJavaBean guideVideoBean) {
        if (guideVideoBean.getWatchStatus() != 1) {
            JZDataSource jzDataSource = new JZDataSource(guideVideoBean.getVideoUrl(), "");
            jzPlayer.setUp(jzDataSource, 0);
            jzPlayer.setMediaInterface(JZMediaExo.class);
            jzPlayer.updateGuideVideoInfo(guideVideoBean);

            // The sleep runs on a separate thread so the main thread is not blocked. The player
            // calls themselves go back through runOnUiThread.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {

                }
                runOnUiThread(() -> {
                    jzPlayer.startPreloading();
                    jzPlayer.startVideoAfterPreloading();
                });
            }).start();
            long startSec = sharedPreferences.getLong(guideVideoBean.getVideoKey(), 0);
            if (guideVideoBean.getStrategy() == 2) {
                enabledButton();
            } else if (guideVideoBean.getStrategy() == 3) {
                // Example: minPlayDuration 30 with a saved position of 40000 ms enables the
                // buttons, while 12000 ms shows the reminder.
                if (startSec >= guideVideoBean.getMinPlayDuration() * 1000L) {
                    enabledButton();
                } else {
                    llRemind.setVisibility(View.VISIBLE);
                }
            }
        } else {
            enabledButton();
        }

    }

    /**
     * Zero or below hides the row. A positive value only updates the text, so the row appears only
     * if loadVideo showed it.
     */
    private void startRemind(int second) {
        if (second <= 0) {
            llRemind.setVisibility(View.GONE);
        } else {
            tvRemindTime.setText(second + "s后可进行下一步");
        }
    }

    /**
     * Non-cancelable prompt. "知道啦" goes to the test. "稍后测" opens the main screen only for a
     * logged-in user who did not come from an account switch, and finishes in either case.
     */
    private void initDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog
                .setTitle("温馨提示")
                .setNegtive("稍后测")
                .setPositive("知道啦")
                .setMessage("完成“千字测试”后你才可以进行阅读哟~")
                .setSingle(false).setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                customDialog.dismiss();
                jumpTestThousandsActivity();
            }

            @Override
            public void onNegtiveClick() {
                customDialog.dismiss();
                if (SPManager.isLogined(QDApplication.getContext()) && !mIsFromSwitchAccount) {
                    startActivity(new Intent(KnowWordTestTipActivity.this, QDMainActivity.class));
                }
                finish();
            }
        }).show();
    }

    /**
     * Naturally registered users who have not done the register questions go to that guide first.
     * Everyone else goes to the register test or the thousand-character test with both flags.
     * Every path finishes this activity.
     */
    private void jumpTestThousandsActivity() {
        boolean isNatureRegister = SPManager.getIsNatureRegister(this);

        if (isNatureRegister && !SPManager.getRegisterQuestionDone(this)) {
            RegisterQuestionGuideActivity.Companion.start(this, true);
            finish();
            return;
        }

        Intent intent;
        if (mFromRegister) {
            intent = new Intent(this, RegisterTestActivity.class);
        } else {
            intent = new Intent(this, TestThousandsActivity.class);
        }

        intent.putExtra("isFromSwitchAccount", mIsFromSwitchAccount);
        intent.putExtra("requireWatchVideo", requireWatchVideo);
        startActivity(intent);
        finish();
    }

    /**
     * 按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both key handlers consume the back key, so the hardware back key does not leave this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Lets the video player handle back first, for example leaving fullscreen, before the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Saves the position before releasing the player, while the player still reports it.
        savePlayPosition();
        // Makes the next playing state seek back to the saved position and restart the watch
        // clock.
        isOnPause = true;
        Jzvd.releaseAllVideos();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Sends the watch time if no earlier submission got a response, provided a uid exists.
        if (!hadSendWatchTime) {
            if (SPManager.getUid(QDApplication.getContext()) != null) {
                submitTime();
            }
        }

        // Stops the 5-second progress reports. After cancel, the timer runs no further ticks.
        reportTaskTimer.cancel();
        // An exit without a submit keeps the saved position, so checkQuitReport reports an early
        // quit next time.
        if (enabledSubmitState && clickSubmitState) {
            deletePlayPosition();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ok_btn, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // After the check, the button logs events, reports progress if playback has
                // started and asks updatePlayComplete to jump to the test once the server answers.
                if (enabledSubmitState) {
                    MobclickAgent.onEvent(QDApplication.getContext(), "Click_StartTest");
                    MobclickAgent.onEvent(this, "Register_Start_Test_Word");
                    if (jzPlayer.getCurrentPositionWhenPlaying() != 0) {
                        reportWatchProgress();
                    }
                    updatePlayComplete(true);
                } else {
                    if (guideVideoJavaBean != null) {
                        if (guideVideoJavaBean.getMinPlayDuration() >= 0 && guideVideoJavaBean.getStrategy() == 3) {
                            // Remaining seconds for the toast. For minimum 30 and position 12500
                            // ms, 12500 / 1000 = 12, so the toast shows 18.
                            long time = guideVideoJavaBean.getMinPlayDuration() - jzPlayer.getCurrentPositionWhenPlaying() / 1000;
                            CustomToast.showToast(this, "【" + time + "】秒后可以开始测字", 2000);
                        } else {
                            CustomToast.showToast(this, "观看完视频才可以测字哦～", 2000);
                        }
                    } else {
                        // With no bean, for example because the info request failed, the user goes
                        // straight to the test rather than being blocked.
                        jumpTestThousandsActivity();
                    }
                }
                break;

            case R.id.btn_cancel:
                // Skipping reports completion without a jump, clears the position and submits an
                // empty test through goNoTest.
                if (enabledSubmitState) {
                    reportWatchProgress();
                    updatePlayComplete(false);
                    deletePlayPosition();
                    clickSubmitState = true;
                    goNoTest();
                } else {
                    if (guideVideoJavaBean != null) {
                        if (guideVideoJavaBean.getMinPlayDuration() >= 0 && guideVideoJavaBean.getStrategy() == 3) {
                            long time = guideVideoJavaBean.getMinPlayDuration() - jzPlayer.getCurrentPositionWhenPlaying() / 1000;
                            CustomToast.showToast(this, "【" + time + "】秒后可以开始测字", 2000);
                        } else {
                            CustomToast.showToast(this, "观看完视频才可以阅读哦～", 2000);
                        }
                    } else {
                        // Without video info, the skip path runs without any gate.
                        goNoTest();
                    }
                }

                break;
        }
    }

    /**
     * 看了视频提交时间
     */
    private boolean hadSendWatchTime;

    /**
     * Watch time is measured from startWatchVideoTime to now. videoType and id are fixed.
     * hadSendWatchTime becomes true on any server response, so a network failure leaves it false
     * and onDestroy tries again.
     */
    private void submitTime() {
        Map<String, String> params = new HashMap<>();
        long allcurrent = TimeUtil.watchTime(startWatchVideoTime, System.currentTimeMillis());

        params.put("videoType", "7");
        params.put("id", "0");
        params.put("watchTime", String.valueOf(allcurrent));
        ApiService.getInstance(QDApplication.getContext()).getUid("logV2/watchVideo", params).enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                hadSendWatchTime = true;
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Set in onStatePlaying on the first play and on each resume after onPause.
     */
    private long startWatchVideoTime;

    /**
     * Non-VIP users ask whether a trial class opens. A "true" result leads to the parent class
     * list, and every other outcome, including VIP users, falls back to setupVideoView.
     */
    private void isVip() {
        boolean vip = MySelfInfo.getInstance().isVip();
        if (!vip) {
            HashMap<String, String> parms = new HashMap<>();
            parms.put("userId", SPManager.getUid(QDApplication.getContext()));
            ApiService.getInstance(QDApplication.getContext()).getUid("goodsInfo/openTrialClass", parms).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (!isFinishing() && !isDestroyed()) {
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess() && "true".equals(httpResult.getResultStr())) {
                            getParentClassList();
                        } else {
                            setupVideoView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    setupVideoView();
                }
            });
        } else {
            setupVideoView();
        }
    }

    /**
     * Shows the parent class dialog only when getIsAddTeacher() is 0 and a customer link exists.
     * Every other result or failure falls back to setupVideoView.
     */
    private void getParentClassList() {
        HashMap<String, String> parms = new HashMap<>();
        ApiService.getInstance(QDApplication.getContext()).getUid("parentClass/getVideo/fine/text", parms).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                HttpResult httpResult = new HttpResult(response.body());
                ParentClassData parentClassData = SQJSONUtils.parseObject(httpResult.getDataStr(), ParentClassData.class);
                if (httpResult.isSuccess() && parentClassData != null) {
                    if (parentClassData.getIsAddTeacher() == 0 && !TextUtils.isEmpty(parentClassData.getCustomerLink())) {
                        showParentClassDialog(parentClassData);
                    } else {
                        setupVideoView();
                    }
                } else {
                    setupVideoView();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                setupVideoView();
            }
        });
    }

    /**
     * Kept in a field so saveImage can reach the dialog after the permission flow.
     */
    private ParentClassDialog parentClassDialog;

    /**
     * Market orders (getIsMarketOrder() 1) get the DialogUtils dialog, and this branch does not
     * call setupVideoView. Otherwise, closing the dialog resumes the video setup and saving an
     * image starts the permission check.
     */
    private void showParentClassDialog(ParentClassData parentClassData) {
        if (parentClassData == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (parentClassData.getIsMarketOrder() == 1) {
            DialogUtils.INSTANCE.showParentMarketDialog(this, parentClassData);
        } else {
            parentClassDialog = new ParentClassDialog(this, parentClassData);
            parentClassDialog.setClickListener(new ParentClassDialog.ClickListener() {
                @Override
                public void onAddTeacherClick() {
                    parentClassDialog.addTeacher();
                }

                @Override
                public void onCloseClick() {
                    setupVideoView();
                }

                @Override
                public void onSaveImageClick() {
                    requestPermission();
                }
            });
            parentClassDialog.show();
        }
    }

    private void saveImage() {
        // Does nothing when the dialog was never created, for example on the market-order path.
        if (parentClassDialog == null) {
            return;
        }
        parentClassDialog.saveImage();
    }

    /**
     * Submits a test result with no known or unknown words and a test time of 0. On success the
     * path mirrors a finished test: it updates the profile and local test data, then goes on to
     * the after-test guidance.
     */
    private void goNoTest() {
        MobclickAgent.onEvent(this, "Register_ZeroBasis_Read");
        SPUtil.getStringValue(this, "测字数据", "testUnusualWord");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 16);
        jsonObject.put("curPage", 125);
        jsonObject.put("testTime", 0);
        jsonObject.put("knownWords", new String[0]);
        jsonObject.put("unknownWords", new String[0]);
        jsonObject.put("hardware", Build.BRAND);

        ApiService.getInstance(this).jsonCookieUidPost("testWord/testAppV2", jsonObject.toString()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!isFinishing() && !isDestroyed()) {
                    HttpResult httpResult = new HttpResult(response.body());
                    if (httpResult.isSuccess()) {

                        // Reads the cache into the singleton, changes two progress values and
                        // writes it back.
                        MySelfInfo.getInstance().getCache(QDApplication.getContext());
                        //更新缓存
                        MySelfInfo.getInstance().setProgress(1000);
                        MySelfInfo.getInstance().setAllProgress(2000);
                        MySelfInfo.getInstance().writeToCache(QDApplication.getContext());
                        SPManager.setLocalKnows(QDApplication.getContext(), new String[0]);
                        SPManager.setLocalunKnows(QDApplication.getContext(), new String[0]);
                        SPManager.setTestTime(QDApplication.getContext(), 0L);
                        SPManager.setRefresh(QDApplication.getContext(), true);
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            openQDMainActivityGuideVideo();
                        }
                        // The position is cleared only after the server accepted the empty test.
                        deletePlayPosition();
                    } else {
                        CustomToast.showToast(QDApplication.getContext(), httpResult.getMsg(), 2000);
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000);
            }
        });
    }

    /**
     * Android 11 and later need all-files access. Android 6 to 10 need runtime read and write
     * permission. Older versions save directly. A missing permission opens the explanation dialog.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android11
            if (Environment.isExternalStorageManager()) {
                saveImage();
            } else {
                showPermissionIllustrateDialog();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(KnowWordTestTipActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(KnowWordTestTipActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                showPermissionIllustrateDialog();
            }
        } else {
            saveImage();
        }
    }

    /**
     * OK opens the all-files settings page on Android 11 and later, or requests runtime
     * permissions with code 100 on Android 6 to 10, which onRequestPermissionsResult handles.
     * Cancel only dismisses the dialog.
     */
    private void showPermissionIllustrateDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setMsg("为了上传图片修改用户头像，申请访问拍照和相册权限")
                .setShowClose(false)
                .setOnClickBottomListener(new TwoButtonDialog.OnClickBottomListener() {

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOkClick() {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android11
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(KnowWordTestTipActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                });
        dialog.show();
    }

    private void goToQDMainActivity() {
        startActivity(new Intent(this, QDMainActivity.class));
        finish();
    }

    /**
     * Looks up the after-test guidance video. If it was watched, the main screen opens. Otherwise
     * GuideVideoActivity plays it and then leads to the main activity. A server error still opens
     * the main screen, while a network failure leaves the user here with a toast.
     */
    private void openQDMainActivityGuideVideo() {
        LoadingAlertDialog dialog = new LoadingAlertDialog(this);
        dialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("key", "AFTER_CHARACTER_TEST_GUIDANCE");
        ApiService.getInstance(this).getUid("videCourse/selectVideo", params)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Returns if the activity was destroyed, before any navigation.
                        if (isDestroyed()) {
                            return;
                        }
                        HttpResult httpResult = new HttpResult(response.body());
                        if (httpResult.isSuccess()) {
                            GuideVideoJavaBean guideVideoBean = JSON.parseObject(httpResult.getDataStr(), GuideVideoJavaBean.class);
                            if (guideVideoBean != null) {
                                if (guideVideoBean.getWatchStatus() == 1) {
                                    goToQDMainActivity();
                                } else {
                                    Intent intent = new Intent(KnowWordTestTipActivity.this, GuideVideoActivity.class);
                                    intent.putExtra("videoKey", "AFTER_CHARACTER_TEST_GUIDANCE");
                                    intent.putExtra("toActivity", "MainActivity");
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            dialog.dismiss();
                        } else {
                            CustomToast.showToast(KnowWordTestTipActivity.this, "网络异常 " + httpResult.getMsg(), 2000);
                            dialog.dismiss();
                            goToQDMainActivity();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        dialog.dismiss();
                        CustomToast.showToast(KnowWordTestTipActivity.this, "网络错误，加载失败", 2000);
                    }
                });
    }

    /**
     * 设置可以点击
     */
    private void enabledButton() {
        // Safe to call repeatedly, since each call sets the same flag, drawable and color and
        // hides the reminder row.
        enabledSubmitState = true;
        okBtn.setImageDrawable(getDrawable(R.drawable.ic_guide_video_glyphomancy_blue_enabled));
        // getColor(int) on a Context needs API 23. Older devices parse the same hex color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            btnCancel.setTextColor(getColor(R.color.color_4db2ff));
        } else {
            btnCancel.setTextColor(Color.parseColor("#4db2ff"));
        }
        llRemind.setVisibility(View.GONE);
    }

    /**
     * Resume position in seconds from the intent. It is consumed by the first seek in
     * onStatePlaying.
     */
    private long cloudSaveProgress = 0;

    private void savePlayPosition() {
        if (guideVideoJavaBean != null) {
            // Stores milliseconds under the bean's key. Before the bean loads, nothing is saved.
            sharedPreferences.edit().putLong(guideVideoJavaBean.getVideoKey(), jzPlayer.getCurrentPositionWhenPlaying()).apply();
        }
    }

    private void deletePlayPosition() {
        if (guideVideoJavaBean != null) {
            // Writes 0 instead of removing the key, which reads back the same as the default 0.
            sharedPreferences.edit().putLong(guideVideoJavaBean.getVideoKey(), 0).apply();
        }
    }

    /**
     * Reports completion to the server. On any response it marks the finish flag, enables the
     * buttons, clears the position, records the click and optionally jumps. On failure it only
     * shows a toast, so the user stays here.
     */
    private void updatePlayComplete(boolean requireJump) {
        if (guideVideoJavaBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("videoKey", guideVideoKey.getKey());
            ApiService.getInstance(this).getUid("videCourse/reportWatchCompletion", params)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            sharedPreferences.edit().putBoolean(guideVideoJavaBean.getVideoKey() + "_Finish", true).apply();
                            enabledButton();

                            deletePlayPosition();

                            clickSubmitState = true;
                            if (requireJump) {
                                jumpTestThousandsActivity();
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            CustomToast.showToast(KnowWordTestTipActivity.this, "网络错误，加载失败", 2000);
                        }
                    });

            // Runs right after the completion request is enqueued, without waiting for its
            // response.
            reportWatchProgress();
        }
    }

    private void reportWatchProgress() {
        // Progress in whole seconds. A position under 1000 ms gives 0, and nothing is sent.
        long currentProgress = jzPlayer.getCurrentPositionWhenPlaying() / 1000;
        if (reportState && currentProgress > 0 && guideVideoJavaBean != null && recordPlayerTime != null) {

            // Wall time since the last report or play start. For example, 5200 ms sends
            // watchPercent "5".
            long percent = System.currentTimeMillis() - recordPlayerTime;

            Map<String, String> params = new HashMap<>();
            params.put("videoKey", guideVideoKey.getKey());
            params.put("progress", String.valueOf(currentProgress));
            params.put("watchPercent", String.valueOf(percent / 1000));
            ApiService.getInstance(this).getUid("videCourse/reportWatchProgress", params)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
            // Restarts the segment so consecutive reports do not count the same time twice.
            recordPlayerTime = System.currentTimeMillis();
        }
    }

    /**
     * 后台定时提交播放进度
     */
    private Timer reportTaskTimer = new Timer();
    /**
     * The task is scheduled from the first playing state only. Ticks during a pause send nothing
     * because reportState is false.
     */
    private final TimerTask reportTaskTimerTask = new TimerTask() {
        @Override
        public void run() {
            // This fires on the timer thread and hands the report to the main thread.
            runOnUiThread(() -> reportWatchProgress());
        }
    };

    /**
     * 检查初始状态是否是提前退出视频学习，如果是则上报提前退出状态
     */
    private void checkQuitReport() {
        // Reads the fixed key's saved milliseconds and converts them to seconds. For example,
        // 65400 gives 65, while anything under 1000 gives 0 and sends no report.
        long progress = sharedPreferences.getLong(guideVideoKey.getKey(), 0) / 1000;

        if (progress != 0) {
            Map<String, String> params = new HashMap<>();
            params.put("videoKey", guideVideoKey.getKey());
            params.put("watchProgress", String.valueOf(progress));
            ApiService.getInstance(this).getUid("videCourse/reportQuit", params)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only code 100. It rechecks both permissions directly instead of reading
        // grantResults.
        if (requestCode == 100) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                CustomToast.showToast(QDApplication.getContext(), "存储权限获取失败", 2000);
            }
        }
    }
}
