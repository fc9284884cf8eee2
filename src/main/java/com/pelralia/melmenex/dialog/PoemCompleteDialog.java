/*
 * Plays a list of poem videos in a dialog, starting at a chosen index. The constructor copies the
 * title, address and cover of that item, and onCreate displays them and starts playback at once.
 * When a video completes while the screen is off, the dialog moves to the next item, swaps the
 * player's URL and registers a screen-state receiver. When the screen comes back on, that receiver
 * rebuilds the player for the current item and unregisters itself. dismiss stops sound and
 * playback and unregisters the receiver if it is still registered; isRegister records which side
 * owns that step.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.drarolix.util.SoundUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.PoemBean;
import com.pelralia.melmenex.view.SQJZVideoPlayer;

import java.util.List;

/**
 * 自定义dialog
 */
public class PoemCompleteDialog extends Dialog {

    private TextView titleText;
    private Button closeBtn;
    public OnClickBottomListener onClickBottomListener;
    /**
     * isRegister is true from the first registration in screenOffComplete until the receiver or
     * dismiss unregisters; it prevents a double registration and an unregister of a receiver that
     * is not registered, which Android rejects with an exception.
     */
    private boolean showClose = true, msgCenter, isSingle = false, isRegister;
    private String videoUrl, videoTitle, videoCover;
    /**
     * size is the list length (0 for a null list); position is the current index, starting at 0
     * and advanced only in screenOffComplete.
     */
    private int size, position;
    private List<PoemBean> poemBeanArrayList;
    public SQJZVideoPlayer videoPlayer;

    public interface OnClickBottomListener {
        void onCancelClick();
    }

    /**
     * A negative position leaves the index at 0; an index at or past the end leaves the video
     * fields null. For example, a 3-item list with position 5 gets no bean and no title.
     */
    public PoemCompleteDialog(Context context, List<PoemBean> poemBeanArrayList, int position) {
        super(context, R.style.CustomDialog);
        this.poemBeanArrayList = poemBeanArrayList;
        if (poemBeanArrayList != null) {
            size = poemBeanArrayList.size();
        }
        if (position >= 0) {
            this.position = position;
        }
        PoemBean poemBean = null;
        if (poemBeanArrayList != null) {
            if (this.position < size) {
                poemBean = poemBeanArrayList.get(this.position);
            }
        }
        if (poemBean != null) {
            this.videoTitle = poemBean.getTitle();
            this.videoUrl = poemBean.getAddressUrlNew();
            this.videoCover = poemBean.getCover();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poem_complete);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        // refreshView runs only here, so setShowClose after the first show does not change the
        // button.
        initEvent();
    }

    private void initEvent() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });
    }

    private void refreshView() {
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
        closeBtn = (Button) findViewById(R.id.alert_video_close_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        videoPlayer = (SQJZVideoPlayer) findViewById(R.id.videoplayer);
        titleText.setText(videoTitle);
        // Title is set first, then the player is set up and started before the cover and the
        // completion listener are attached.
        reInitVideoPlayer();
        Glide.with(QDApplication.getContext()).load(videoCover).into(videoPlayer.thumbImageView);
        // Only completion does work; pause and play are ignored.
        videoPlayer.setListener(new SQJZVideoPlayer.PlayStateListener() {
            @Override
            public void complete() {
                screenOffComplete();
            }

            @Override
            public void pause() {

            }

            @Override
            public void play() {

            }
        });
    }

    /**
     * Acts only when the screen is not interactive; with the screen on, a finished video simply
     * stays finished.
     */
    private void screenOffComplete() {
        Context context = getContext();
        if (context == null) return;
        // 获取 PowerManager 实例
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // 获取屏幕状态
        if (powerManager != null) {
            boolean isScreenOn = powerManager.isInteractive();
            // 判断屏幕出于息屏状态
            if (!isScreenOn) {
                // position grows on every screen-off completion, even past the end; with size 3
                // and position 2 it becomes 3, the check fails and nothing more plays.
                position ++;
                if (position < size) {
                    PoemBean poemBean = null;
                    if (poemBeanArrayList != null) {
                        poemBean = poemBeanArrayList.get(position);
                    }
                    if (poemBean != null) {
                        this.videoTitle = poemBean.getTitle();
                        this.videoUrl = poemBean.getAddressUrlNew();
                        this.videoCover = poemBean.getCover();
                    }
                    // 执行下一视频播放逻辑
                    titleText.setText(videoTitle);
                    Glide.with(QDApplication.getContext()).load(videoCover).into(videoPlayer.thumbImageView);
                    // The URL is swapped on the existing player rather than through
                    // reInitVideoPlayer.
                    videoPlayer.changeVideoUrl(videoUrl);
                    // Registration happens once per screen-off period; later completions while the
                    // screen stays off just advance.
                    if (!isRegister) {
                        isRegister = true;
                        registerScreenReceiver();
                    }
                }
            }
        }
    }

    /**
     * The release calls and orientation fields are static on the player classes, so they affect
     * every player in the process. This method uses whatever videoUrl currently holds, so the
     * screen-on receiver rebuilds the player for the item that screenOffComplete advanced to.
     */
    public void reInitVideoPlayer() {
        JZVideoPlayer.releaseAllVideos();
        // Turns off the library's saved-progress flag for all players.
        JZVideoPlayer.SAVE_PROGRESS = false;
        SQJZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
        Log.d("TAG", "initView: "+ videoUrl + ":" + videoTitle);
        videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Simulating the start tap begins playback without user input.
        videoPlayer.startButton.performClick();
    }

    private void registerScreenReceiver() {
        // 创建广播接收器的 IntentFilter
        IntentFilter filter = new IntentFilter();
        // 注册屏幕开启和关闭的广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenReceiver, filter);
    }

    /**
     * SCREEN_OFF is in the filter but ignored here; only SCREEN_ON triggers the rebuild.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 屏幕状态发生改变时会调用该方法
            if (intent.getAction() != null) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    Log.d("ScreenReceiver", "Screen is on");
                    videoPlayer.setScreenOn(true);
                    videoPlayer.release();
                    reInitVideoPlayer();
                    videoPlayer.clearMediaPlayer();
                    // Cleared before unregistering so that a later dismiss does not unregister a
                    // second time.
                    isRegister = false;
                    getContext().unregisterReceiver(screenReceiver);
                }
            }
        }
    };

    public PoemCompleteDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public PoemCompleteDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public PoemCompleteDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public PoemCompleteDialog setMsgAlgin(boolean b) {
        this.msgCenter = b;
        return this;
    }

    @Override
    public void dismiss() {
        SoundUtils.getInstance().stop();
        JZVideoPlayer.releaseAllVideos();
        // Unregisters only while the receiver is still registered, that is, the screen went off
        // during playback and has not come back on.
        if (isRegister) {
            isRegister = false;
            getContext().unregisterReceiver(screenReceiver);
        }
        super.dismiss();
    }
}
