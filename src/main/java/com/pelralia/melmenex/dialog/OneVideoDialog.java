/*
 * Plays one video inside a dialog using a JZVideoPlayerStandard view. The constructor stores the
 * video, and init finds the player and the close button, wires the close click and calls initData.
 * initData dismisses at once when the video is null. Otherwise it releases all players, turns off
 * progress saving, sets the static orientations and sets up the player with the video's link,
 * title and cover. Closing releases all players again before dismissing.
 */
package com.pelralia.melmenex.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.videoInfo;

/**
 * 视频dialog
 * 控制点击事件等
 */
public class OneVideoDialog extends BaseDialog {

    private JZVideoPlayerStandard videoPlayer;

    private Button btnClose;

    private videoInfo video;

    public OneVideoDialog(Context context, videoInfo video) {
        super(context);
        this.video = video;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_one_video;
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        initView();
        initListener();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        videoPlayer = findViewById(R.id.videoPlayer);
        btnClose = findViewById(R.id.btnClose);
    }

    /**
     * 监听
     */
    private void initListener() {
        btnClose.setOnClickListener(v -> {
            // All players are released before dismissing, so playback does not carry on after the
            // dialog is gone.
            JZVideoPlayer.releaseAllVideos();
            JZVideoPlayer.SAVE_PROGRESS = false;
            JZVideoPlayerStandard.releaseAllVideos();
            this.dismiss();
        });
    }

    private void initData() {
        if (video == null) {
            // 返回
            OneVideoDialog.this.dismiss();
            return;
        }
        // Any earlier playback is cleared before this player is set up.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.releaseAllVideos();
        // These are static fields of JZVideoPlayer, so they apply to every player in the app, not
        // only this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        JZVideoPlayer.setVideoImageDisplayType(1);
        videoPlayer.setUp(video.getVideoLinkNew(),
                0, video.getTitle());
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        // The cover is loaded into the thumbnail shown before playback starts; FIT_XY stretches it
        // to fill the view without keeping its aspect ratio.
        Glide.with(getContext()).load(video.getCover()).into(videoPlayer.thumbImageView);
        // 铺满
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
