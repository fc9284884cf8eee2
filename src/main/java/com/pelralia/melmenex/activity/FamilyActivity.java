/*
 * Shows a list of parent-class videos and plays one of them, reporting watch progress and watch
 * time to the server while it plays. onCreate binds the views, then init requests the list. When
 * the response arrives, initData builds the adapter, attaches the player listener and plays the
 * entry named in the intent or the server's last-watched entry, seeking to its saved percent.
 * MyHandler counts seconds of playback into countdownTime. Every 20 ticks, and on speed change,
 * seek, pause, completion, item switch and some activity pauses, doSendAction uploads progress and
 * resets that counter. classList, currentPos and currentClassId are shared by the list click
 * handler, the player callbacks and the upload.
 */
package com.pelralia.melmenex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;

import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.base.BaseRecyclerAdapter;
import com.pelralia.melmenex.base.RecyclerViewHolder;
import com.pelralia.melmenex.base.SqBaseActivity;
import com.pelralia.melmenex.bean.ParentClassBean;
import com.pelralia.melmenex.bean.ParentClassData;
import com.pelralia.melmenex.utils.SQJSONUtils;
import com.pelralia.melmenex.video.jzvd.Jzvd;
import com.pelralia.melmenex.video.jzvd.MyJzvdStd;
import com.pelralia.melmenex.view.CustomToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyActivity extends SqBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.videoplayer)
    MyJzvdStd videoPlayer;
    @BindView(R.id.replace_image)
    ImageView replaceImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.showTimeContent)
    TextView tvTimeContent;

    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.lv_class)
    RecyclerView lvClass;

    public static String CLASS_TITLE = "classTitle";
    public static String CLASS_ID = "classId";
    public static String RE_WATCH = "reWatch";
    public static String FINISH_ANSWER = "finishAnswer";
    public static String ANSWER_STATUS = "answerStatus";

    /**
     * Message codes handled by MyHandler: START_COUNTDOWN is one one-second tick, and
     * PAUSE_COUNTDOWN cancels pending ticks.
     */
    private static final int START_COUNTDOWN = 1;//开始计时
    private static final int PAUSE_COUNTDOWN = 2;//暂停计时

    public List<ParentClassBean> classList = new ArrayList<>();//课堂视频列表
    private BaseRecyclerAdapter<ParentClassBean> adapter;

    private float currentSpeed = 1.0f;//当前速度1.0f

    /**
     * Seconds counted by MyHandler since the last reset; uploadVideoTime multiplies it by
     * currentSpeed to get watchTime.
     */
    private long countdownTime = 0;//计时时间

    /**
     * -1 means no video selected; getParentClassList then falls back to the server's lastWatch id,
     * and the list click handler skips the upload for the previous video.
     */
    private int currentClassId = -1;//当前课堂视频id

    /**
     * Guards against running two tick chains at once: start() posts the first tick only while this
     * is true, and PAUSE_COUNTDOWN sets it back to true after removing pending ticks.
     */
    private boolean isReSet = true;//重新打开
    /**
     * Index into classList, not the adapter position, which is offset by the header row.
     */
    private int currentPos = 0;//当前播放位置

    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTitleBar();

        init();
    }

    protected void init() {
        myHandler = new MyHandler(this);
        currentClassId = getIntent().getIntExtra("currentClassId", -1);

        //课堂视频列表数据
        getParentClassList();
    }

    /**
     * 设置界面数据：包括视频、文本、视频进度
     */
    private void initData(ParentClassBean bean) {
        //初始化课堂视频列表
        setView();

        //初始化视频控制器
        initVideoPlayer();

        // bean is null when no list entry matched the id, for example when lastWatch is 0, so the
        // placeholder image is shown instead of the player.
        if (bean != null) {//有数据
            videoPlayer.setVisibility(View.VISIBLE);
            replaceImage.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);

            currentClassId = bean.getId();//当前视频id
            // bean came from classList through getLastWatchBean, so this search finds it and keeps
            // currentPos in step with currentClassId.
            for (int i = 0; i < classList.size(); i++) {
                if (currentClassId == classList.get(i).getId()) {
                    currentPos = i;
                    break;
                }
            }

            //课堂标题
            showListTitle(bean.getTitle());

            //播放
            long seekTime;
            int watchPercent = bean.getWatchPercent();//观看进度
            if (watchPercent == 100) {//看完了进度就为0
                seekTime = 0;
            } else {
                // Saved progress is a percent of the duration in seconds, converted to milliseconds.
                // For example, 40% of 300 s gives 120000 ms.
                // A value of exactly 100 means the video was finished, so replay starts from the
                // beginning.
                seekTime = (long) (0.01 * watchPercent * bean.getDuration() * 1000);
            }
            Log.d("===wpt===", "seekTime=" + seekTime);

            playVideo(bean.getUrl(), bean.getTitle(), seekTime);
        } else {
            videoPlayer.setVisibility(View.INVISIBLE);
            replaceImage.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        String title = "李博士家长课精选";
        tvTitle.setText(title);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 视频播放器
     */
    private void initVideoPlayer() {
        // Maps each player event to an upload; the pause and complete events also stop the tick
        // chain.
        videoPlayer.setListener(new MyJzvdStd.JzvdStdListener() {
            @Override
            public void speedClick(float speed) {
                Log.d("===wpt===", "更改倍速发送");
                // Uploads before updating currentSpeed, so the seconds counted so far are scaled
                // by the speed they were actually watched at.
                doSendAction(false, false);
                currentSpeed = speed;
            }

            @Override
            public void seekTo(int currentPositionWhenPlaying) {
                Log.d("===wpt===", "拖动进度条发送=" + currentPositionWhenPlaying);
                // When the reported value equals 100, the upload is flagged complete and sends
                // watchPercent 100.
                doSendAction(false, currentPositionWhenPlaying == 100);
            }

            @Override
            public void start() {
                Log.d("===wpt===", "重新播放");
                // The counter restarts at 0 on every start. A new tick chain is posted only if the
                // previous one was cancelled, which keeps ticks at one per second.
                resetCountdownTime();//重新计时
                if (isReSet) {
                    myHandler.sendEmptyMessageDelayed(START_COUNTDOWN, 1000);//开始计时
                    isReSet = false;
                }
            }

            @Override
            public void pause() {
                Log.d("===wpt===", "暂停发送");
                doSendAction(true, false);
            }

            @Override
            public void complete() {
                Log.d("===wpt===", "完成发送");
                doSendAction(true, true);
            }

            @Override
            public void goAnswer() {
                goAnswerQuestion(true, classList.get(currentPos));
            }
        });
    }

    /**
     * The upload must run before the reset, because uploadVideoTime reads countdownTime. Calls
     * without isPause keep the tick chain running from 0.
     */
    private void doSendAction(boolean isPause, boolean isComplete) {
        uploadVideoTime(isComplete);//上传观看时长、观看进度
        resetCountdownTime();//重新计时
        if (isPause) {
            myHandler.sendEmptyMessage(PAUSE_COUNTDOWN);//暂停计时
        }
    }

    /**
     * 重新计时
     */
    private void resetCountdownTime() {
        countdownTime = 0;
    }

    /**
     * 恢复播放速度
     */
    private void resetSpeed() {
        currentSpeed = 1.0f;
    }

    /**
     * 设置视频列表
     */
    private void setView() {
        // Row 0 is a header and rows 1..n show classList entries, so every adapter position is one
        // higher than its list index.
        adapter = new BaseRecyclerAdapter<ParentClassBean>(this, classList) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position,
                                 ParentClassBean item) {
                holder.setText(R.id.txtClassTitle, item.getTitle());
                holder.setText(R.id.txtTime, time(item.getDuration()));
                TextView tvLastPercent = holder.itemView.findViewById(R.id.tvLastPercent);
                // 0 hides the last-watched label; 35 shows it as "上次观看了35%".
                if (item.getWatchPercent() == 0) {
                    tvLastPercent.setVisibility(View.GONE);
                } else {
                    tvLastPercent.setVisibility(View.VISIBLE);
                    tvLastPercent.setText(String.format("上次观看了%d%%", item.getWatchPercent()));
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Returning the position makes every row its own view type, so RecyclerView never
                // reuses a holder across positions. Only type 0 gets the header layout.
                return position;
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return viewType == 0 ? R.layout.item_family_header : R.layout.item_class_room;
            }

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                //设置头部
                if (position > 0) {
                    super.onBindViewHolder(holder, position - 1);
                }
            }

            @Override
            public int getItemCount() {
                //列表项数量=视频点数量+头部项1个
                return classList.size() + 1;
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (pos == 0) {//头部点击
                    return;
                }

                // For example, tapping adapter row 3 selects classList.get(2).
                int posReal = pos - 1;//实际位置需要减去头部项

                ParentClassBean bean = classList.get(posReal);

                videoPlayer.setVisibility(View.VISIBLE);
                replaceImage.setVisibility(View.GONE);
                //课堂标题
                showListTitle(bean.getTitle());

                // Reports progress for the previous video before currentClassId and currentPos are
                // overwritten, because uploadVideoTime reads both.
                if (currentClassId != -1) {
                    //有视频在播放或暂停，刷新观看数据
                    Log.d("===wpt===", "切换视频");
                    doSendAction(false, false);
                }

                //播放视频
                currentClassId = bean.getId();

                currentPos = posReal;

                // A tapped item starts from 0 whatever its saved percent; only the entry opened on
                // load seeks.
                playVideo(bean.getUrl(), bean.getTitle(), 0);
            }
        });
        lvClass.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvClass.setLayoutManager(linearLayoutManager);
    }

    /**
     * time is in seconds: 125 gives "2分5秒".
     */
    public String time(long time) {
        long min = time / 60;//分
        long sec = time % 60;//秒
        return min + "分" + sec + "秒";
    }

    private void playVideo(String url, String title, long seekTime) {
        // Turns off the player's own progress saving, because resume positions come from the
        // server's watchPercent.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.releaseAllVideos();
        videoPlayer.setUp(url, title);
        videoPlayer.titleTextView.setVisibility(View.INVISIBLE);
        videoPlayer.backButton.setVisibility(View.INVISIBLE);
        videoPlayer.startVideo();
        // The seek is handed to the media interface after startVideo and only when it is positive;
        // 0 plays from the start.
        if (videoPlayer.mediaInterface != null && seekTime > 0) {
            videoPlayer.mediaInterface.seekTime = seekTime;
        }
        // Each new video starts at 1.0x, so watchTime is not scaled by the previous video's speed.
        resetSpeed();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
        if (myHandler != null) {
            // Removes any pending tick so the handler does not keep posting after the activity is
            // gone.
            myHandler.sendEmptyMessage(PAUSE_COUNTDOWN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        int state = videoPlayer.state;
        Log.d("===wpt===", "暂停、退出_state=" + state);
        // Only the prepared and normal states upload and stop the timer here. The player is still
        // paused below in every state.
        if (state == Jzvd.STATE_PREPARED || state == Jzvd.STATE_NORMAL) {
            doSendAction(true, false);
        }
        // Whatever the state, the media is paused and the player's pause handling runs when the
        // activity leaves the foreground.
        if (videoPlayer.mediaInterface != null) {
            videoPlayer.mediaInterface.pause();
        }
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Reads the width in pixels from the default display's metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Uses 100 when complete; otherwise the ceiling of position over duration, both in
     * milliseconds. For example, 61000 of 120000 gives 50.83, reported as 51. A zero duration
     * gives 0, and any result is capped at 100.
     */
    private long getWatchPercent(boolean isComplete) {
        long watchPercent;
        if (isComplete) {
            watchPercent = 100L;
        } else {
            long currentDuration;
            if (videoPlayer.mediaInterface != null) {
                currentDuration = videoPlayer.mediaInterface.getCurrentPosition();
            } else {
                currentDuration = 0;
            }
            long totalDuration = videoPlayer.getDuration();//单位毫秒

            if (totalDuration == 0) {
                watchPercent = 0L;
            } else {
                watchPercent = (long) Math.ceil(currentDuration / (totalDuration * 1.0) * 100);
            }
        }
        if (watchPercent > 100) {
            watchPercent = 100;
        }
        return watchPercent;
    }

    /**
     * 上传观看时长、观看进度，应对所有情况：退出时、点击返回时、切换视频、拖动进度条、播放完成...
     *
     * @param isComplete 是否播放完成
     */
    private void uploadVideoTime(boolean isComplete) {
        // classId is stored before the null check, but nothing is sent or recorded when there is
        // no media interface.
        HashMap<String, Object> param = new HashMap<>();
        param.put("classId", "" + currentClassId);
        if (videoPlayer.mediaInterface == null) {
            return;
        }

        long watchPercent = getWatchPercent(isComplete);
        // For example, 20 ticks at 1.5x speed give a watchTime of 30.
        long watchTime = (long) (currentSpeed * countdownTime);
        Log.d("===wpt===", "watchPercent=" + watchPercent + ",watchTime=" + watchTime);

        //保存观看时长
        classList.get(currentPos)
                .setWatchTime(classList.get(currentPos).getWatchTime() + watchTime);

        if (watchPercent == 0) {//如果没有播放时长，观看进度为0，则不上传
            return;
        }

        param.put("watchPercent", "" + watchPercent);
        param.put("watchTime", "" + watchTime);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("进度：");
        stringBuilder.append(watchPercent);
        stringBuilder.append("%");
        stringBuilder.append(",时长：");
        // getCurrentPositionWhenPlaying is in milliseconds, so it is divided by 1000 before
        // formatting as minutes and seconds.
        stringBuilder.append(time(videoPlayer.getCurrentPositionWhenPlaying() / 1000));
        tvTimeContent.setText(stringBuilder);
        ApiService.getInstance(FamilyActivity.this)
                .jsonCookieUidPostQuery("parentClass/watchParentClassVideo2", param)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // A server-side failure shows its message as a toast, and a network
                        // failure shows the exception message.
                        HttpResult result = new HttpResult(response.body());
                        if (result.isSuccess()) {
                            Log.d("===wpt===", "上传成功");
                        } else {
                            CustomToast.showToast(FamilyActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        CustomToast.showToast(FamilyActivity.this, t.getMessage());
                    }
                });
    }

    /**
     * 课堂标题
     */
    private void showListTitle(String title) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    /**
     * 获取课堂视频列表
     */
    private void getParentClassList() {
        // The loading indicator is dismissed on both response and failure.
        showLoading();
        HashMap<String, String> param = new HashMap<String, String>();
        ApiService.getInstance(QDApplication.getContext())
                .getUid("parentClass/getVideo/fine/text", param)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        dismissLoading();
                        HttpResult result = new HttpResult(response.body());
                        String jsonStr = result.getDataStr();
                        // If parsing yields null, initData never runs, so no adapter or player
                        // listener is set up.
                        ParentClassData classData = SQJSONUtils.parseObject(jsonStr, ParentClassData.class);
                        if (classData == null) {
                            return;
                        }

                        // classList is replaced here, before initData builds the adapter, so the
                        // adapter wraps the fetched list.
                        classList = classData.getLink();

                        // An id passed in the intent takes precedence over the server's lastWatch
                        // id.
                        initData(getLastWatchBean(currentClassId != -1 ? currentClassId : classData.getLastWatch()));//lastWatch：上次观看视频id
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    /**
     * 获取上次观看的视频bean
     */
    private ParentClassBean getLastWatchBean(int lastWatchId) {
        // An id of 0, or an empty or null list, gives null, which initData shows as the
        // placeholder image.
        if (lastWatchId != 0 && classList != null && !classList.isEmpty()) {
            int size = classList.size();
            for (int i = 0; i < size; i++) {
                ParentClassBean bean = classList.get(i);
                if (bean.getId() == lastWatchId) {
                    return bean;
                }
            }
        }
        return null;
    }

    private void goAnswerQuestion(boolean isTop, ParentClassBean classBean) {
    }

    /**
     * Holds the activity weakly so delayed ticks do not keep it alive. Once it is gone, the tick
     * is not re-posted.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<FamilyActivity> mActivityReference;

        MyHandler(FamilyActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final FamilyActivity activity = mActivityReference.get();

            switch (msg.what) {
                case START_COUNTDOWN:
                    if (activity != null) {
                        Log.d("===wpt===", "time=" + activity.countdownTime);

                        activity.countdownTime++;

                        // doSendAction resets countdownTime to 0, so the counter reaches 20 again
                        // 20 ticks later. During playback, uploads therefore repeat about every 20
                        // seconds.
                        if (activity.countdownTime == LIMIT_TIME) {//20s定时上传观看时长、观看进度
                            Log.d("===wpt===", "定时发送");
                            activity.doSendAction(false, false);
                        }
                        //记录观看时长
                        sendEmptyMessageDelayed(START_COUNTDOWN, 1000);
                    }
                    break;

                case PAUSE_COUNTDOWN://暂停计时
                    // Removing the queued tick ends the chain, because each tick only re-posts
                    // itself.
                    removeMessages(START_COUNTDOWN);
                    if (activity != null) {
                        activity.isReSet = true;
                    }
                    break;
            }
        }
    }

    private static final int LIMIT_TIME = 20;
}
