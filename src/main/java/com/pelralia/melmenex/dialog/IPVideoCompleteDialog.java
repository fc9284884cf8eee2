/*
 * Plays one entry from a list of history videos in a modal dialog and, when playback finishes with
 * the screen off, moves on to the next entry. The constructor picks the title, URL and cover for
 * the starting position. onCreate fetches the canReadNum value from the server, binds the views
 * and starts playback through reInitVideoPlayer. Player events go to the optional
 * PlayStateListener, and each completion decrements the local count before refetching it. A screen
 * receiver, registered at the first screen-off advance, rebuilds the player when the screen turns
 * on and is unregistered there or in dismiss.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.drarolix.httpframe.ApiService;
import cn.drarolix.httpframe.HttpResult;
import cn.drarolix.util.SoundUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.HistoryVideoBean;
import com.pelralia.melmenex.utils.stepview.StepView;
import com.pelralia.melmenex.view.SQJZVideoPlayer;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPVideoCompleteDialog extends Dialog {
    private Button closeBtn;
    private TextView titleText;
    public SQJZVideoPlayer videoPlayer;
    private StepView mStepView;

    private boolean showClose = true;
    private boolean msgCenter;//是否居中
    private boolean isSingle = false;


    public OnClickBottomListener onClickBottomListener;

    /**
     * Stays 0 until the first canReadNum response arrives, and is decremented locally on each
     * completion.
     */
    private int videoCanReadNum;

    private List<HistoryVideoBean> videoList;
    private String videoTitle;
    private String videoUrl;
    private String videoCover;
    /**
     * Stays 0 when the list is null, which makes the bounds checks fail, so no entry is read.
     */
    private int size;
    private int position;

    public IPVideoCompleteDialog(Context context, List<HistoryVideoBean> videoList, int position) {
        super(context, R.style.CustomDialog);
        this.videoList = videoList;
        if (videoList != null) {
            size = videoList.size();
        }
        // A negative position is ignored and position stays 0.
        if (position >= 0) {
            this.position = position;
        }

        HistoryVideoBean bean = null;
        // An out-of-range position leaves the title, URL and cover null, so the player is set up
        // with a null URL.
        if (videoList != null && this.position < size) {
            bean = videoList.get(this.position);
        }

        if (bean != null) {
            videoTitle = bean.getStoryName();
            videoUrl = bean.getAddressUrlNew();
            videoCover = bean.getScover();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ip_video);
        setCanceledOnTouchOutside(false);//点击外部不关闭
        // The request is asynchronous, so initView starts the first video before canReadNum is
        // known.
        getStoryData();
        initView();
        refreshView();
        initEvent();
    }

    public void getStoryData() {
        HashMap<String, String> map = new HashMap<>();
        ApiService.getInstance(getContext()).getUid("backgroundStoryVideo/userGetHistory", map).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                HttpResult httpResult = new HttpResult(response.body());
                // Failure, a non-success result or a missing key keeps the previous count.
                if (httpResult.isSuccess()) {
                    String str = httpResult.getResultStr().toString();
                    JSONObject jsonObject = JSONObject.parseObject(str);
                    if (jsonObject.get("canReadNum") != null) {
                        videoCanReadNum = jsonObject.getInteger("canReadNum");
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });

    }

    private void initEvent() {

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });

        videoPlayer.setListener(new SQJZVideoPlayer.PlayStateListener() {
            @Override
            public void pause() {
                if (playStateListener != null) {
                    playStateListener.pause();
                }
            }

            @Override
            public void play() {
                if (playStateListener != null) {
                    playStateListener.play();
                }
            }

            @Override
            public void complete() {
                if (playStateListener != null) {
                    playStateListener.complete();
                }
                // The local decrement lets screenOffComplete, called right after, see the new
                // count before the asynchronous refetch replaces it. For example, 2 becomes 1, 1 >
                // 0, and playback advances.
                videoCanReadNum--;
                getStoryData();
                screenOffComplete();
            }

            @Override
            public void resume() {
                if (playStateListener != null) {
                    playStateListener.resume();
                }
                // Resuming refreshes the count but does not change the local value directly.
                getStoryData();
            }
        });
    }

    // 熄屏时播放完成，自动切换到下一个视频
    private void screenOffComplete() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        // isInteractive is false when the screen is off; the advance also needs a next entry, so
        // for example position 2 of size 3 stops here.
        if (!powerManager.isInteractive() && position + 1 < size) {
            HistoryVideoBean bean = null;
            if (videoList != null) {
                bean = videoList.get(position + 1);
            }
            if (bean != null) {
                videoTitle = bean.getStoryName();
                videoUrl = bean.getAddressUrlNew();
                videoCover = bean.getScover();
                // A locked entry is checked before the count, so a locked next video plays the
                // lock tip even when the count is still positive.
                if (bean.getIsLock() != null && bean.getIsLock() == 1) {
                    SoundUtils.getInstance().playMp3(R.raw.happy_story_lock_tip);
                    dismiss();
                    return;
                }
                if (videoCanReadNum <= 0) {
                    SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip);
                    dismiss();
                    return;
                }
            }
            // position only moves when the next entry is playable, or when that entry is null.
            position++;

            titleText.setText(videoTitle);
            Glide.with(QDApplication.getContext())
                    .load(videoCover)
                    .into(videoPlayer.thumbImageView);
            videoPlayer.changeVideoUrl(videoUrl);
            // The receiver is registered at most once until it is removed, either on screen-on or
            // in dismiss.
            if (!isRegister) {
                isRegister = true;
                registerScreenReceiver();
            }
        }
    }

    /**
     * Guards against registering the receiver twice. It is reset whenever the receiver is
     * unregistered.
     */
    private boolean isRegister = false;

    private void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenReceiver, intentFilter);
    }

    /**
     * SCREEN_OFF is in the filter but ignored; on SCREEN_ON, the player is released and rebuilt
     * from the current videoUrl, which is the advanced entry, so playback restarts from the start.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Log.d("ScreenReceiver", "Screen is on");
                videoPlayer.setScreenOn(true);

                videoPlayer.release();
                reInitVideoPlayer();
                videoPlayer.clearMediaPlayer();//清理播放器

                // Clearing the flag lets the next screen-off advance register the receiver again.
                isRegister = false;
                getContext().unregisterReceiver(screenReceiver);
            }
        }
    };

    private void refreshView() {


        // Only run from onCreate here, because show does not refresh, so setShowClose must be
        // called before the first show.
        if (showClose) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void show() {
        super.show();
    }


    private void initView() {

        closeBtn = findViewById(R.id.alert_video_close_btn);
        titleText = findViewById(R.id.title_text);
        videoPlayer = findViewById(R.id.videoplayer);
        mStepView = findViewById(R.id.stepView);
        // The step view is always hidden in this dialog.
        mStepView.setVisibility(View.GONE);

        titleText.setText(videoTitle);
        Glide.with(QDApplication.getContext())
                .load(videoCover)
                .into(videoPlayer.thumbImageView);


        reInitVideoPlayer();

        videoPlayer.setFullscreenStateListener(new SQJZVideoPlayer.FullscreenStateListener() {
            @Override
            public void onEnterFullscreen() {
                // While fullscreen, the dialog window is hidden and made non-focusable and
                // non-touchable, so it does not take input over the fullscreen player; exiting
                // fullscreen undoes both.
                JZVideoPlayer.setVideoImageDisplayType(0);
                if (getWindow() != null) {
                    getWindow().getDecorView().setVisibility(View.INVISIBLE);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }

            @Override
            public void onExitFullscreen() {
                JZVideoPlayer.setVideoImageDisplayType(1);
                if (getWindow() != null) {
                    getWindow().getDecorView().setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });
    }

    /**
     * Called from initView and on screen-on. It releases every player, turns off progress saving,
     * fixes both orientations to portrait, and sets up the current videoUrl. Clicking the start
     * button makes the new setup play at once.
     */
    public void reInitVideoPlayer() {

        JZVideoPlayer.releaseAllVideos();

        // 在视频播放前禁用保存进度
        JZVideoPlayer.SAVE_PROGRESS = false;
        SQJZVideoPlayer.releaseAllVideos();

        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
        Log.d("TAG", "initView: "+videoUrl+":"+videoTitle);
        videoPlayer.setUp(
                videoUrl,
                0, "");
        videoPlayer.fullscreenButton.setVisibility(View.VISIBLE);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //默认自动播放
        videoPlayer.startButton.performClick();


    }

    public IPVideoCompleteDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public interface OnClickBottomListener {
        void onCancelClick();
    }


    public boolean isSingle() {
        return isSingle;
    }

    public IPVideoCompleteDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }


    public boolean isShowClose() {
        return showClose;
    }

    public IPVideoCompleteDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }


    public IPVideoCompleteDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }


    @Override
    public void dismiss() {
        SoundUtils.getInstance().stop();
        // The flag check avoids unregistering a receiver that is not registered, which Context
        // rejects with IllegalArgumentException.
        if (isRegister) {
            isRegister = false;
            getContext().unregisterReceiver(screenReceiver);
        }
        super.dismiss();
    }

    private PlayStateListener playStateListener;

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public interface PlayStateListener {
        void play();

        void pause();

        void complete();

        /**
         * The no-op default lets implementers skip resume.
         */
        default void resume(){

        }
    }
}
