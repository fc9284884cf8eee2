/*
 * Shows one poem video in a dialog and starts it as soon as the dialog is created. The title,
 * address and cover come from the constructor. initView resets the shared player settings, sets up
 * the standard player and loads the cover. dismiss stops sound and releases all videos. The close
 * button only forwards to OnClickBottomListener, so the caller decides whether to dismiss.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.drarolix.util.SoundUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;

/**
 * 自定义dialog
 */
public class PoemDialog extends Dialog {

    private TextView titleText;
    private Button closeBtn;
    public OnClickBottomListener onClickBottomListener;
    private boolean showClose = true, msgCenter, isSingle = false;
    public JZVideoPlayerStandard videoPlayer;
    private Context context;
    private String videoUrl, videoTitle, videoCover;

    public interface OnClickBottomListener {
        void onCancelClick();
    }

    /**
     * The values are stored and used only in onCreate, so they are fixed for the life of this
     * dialog.
     */
    public PoemDialog(Context context, String videoTitle, String videoUrl, String videoCover) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.videoCover = videoCover;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poem);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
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

    /**
     * Called only from onCreate, so setShowClose must be called before the first show to take
     * effect.
     */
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
        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        titleText.setText(videoTitle);
        // Other players are released before this one is set up, so a video already playing
        // elsewhere stops. These calls and the orientation fields are static and apply to every
        // player.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
        Log.d("TAG", "initView: "+ videoUrl + ":" + videoTitle);
        videoPlayer.setUp(videoUrl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        Glide.with(QDApplication.getContext()).load(videoCover).into(videoPlayer.thumbImageView);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The simulated start tap begins playback without user input.
        videoPlayer.startButton.performClick();
    }

    public PoemDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public PoemDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public PoemDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public PoemDialog setMsgAlgin(boolean b) {
        this.msgCenter = b;
        return this;
    }

    @Override
    public void dismiss() {
        SoundUtils.getInstance().stop();
        // releaseAllVideos is static, so it stops any player in the process, not only the one in
        // this dialog.
        JZVideoPlayer.releaseAllVideos();
        super.dismiss();
    }
}
