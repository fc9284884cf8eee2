/*
 * Shows a top-anchored dialog that plays one video with a title, a cover image, an optional close
 * button and an optional step indicator. The constructors only store values. onCreate places the
 * window, inflates the layout, and then runs initView, refreshView and initEvent in that order,
 * because each later step uses views found by initView. Player callbacks go to an optional
 * PlayStateListener and close-button taps go to an optional OnClickBottomListener. Dismissing
 * stops any sound playing through SoundUtils.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.drarolix.util.SoundUtils;

import com.bumptech.glide.Glide;
import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.constant.MobConstants;
import com.pelralia.melmenex.utils.stepview.StepView;
import com.pelralia.melmenex.view.SQJZVideoPlayer;

public class IPVideoDialog extends Dialog {

    private Button closeBtn;
    private TextView titleText;
    public SQJZVideoPlayer videoPlayer;
    private Context context;
    /**
     * Defaults to true, but both constructors overwrite it, and the four-argument form passes
     * false.
     */
    private boolean fromHome = true;
    private String videoTitle;
    private String videoUrl;
    private String videoCover;
    /**
     * Read only by refreshView, which runs once in onCreate, so it must be set before the first
     * show to take effect.
     */
    private boolean showClose = true;
    private boolean isSingle = false;
    private boolean msgCenter;
    private StepView mStepView;
    private final boolean showStep;
    public OnClickBottomListener onClickBottomListener;
    private PlayStateListener playStateListener;

    /**
     * Receives close-button taps. The dialog does not dismiss itself on that tap, so the listener
     * decides whether to close it.
     */
    public interface OnClickBottomListener {
        void onCancelClick();
    }

    public IPVideoDialog(Context context, String videoTitle, String videoUrl, String videoCover, boolean showStep, boolean fromHome) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.videoCover = videoCover;
        this.showStep = showStep;
        this.fromHome = fromHome;
    }
    /**
     * Convenience form with the step indicator hidden and fromHome false.
     */
    public IPVideoDialog(Context context, String videoTitle, String videoUrl, String videoCover) {
        this(context, videoTitle, videoUrl, videoCover,false, false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAlignParent();
        setContentView(R.layout.dialog_ip_video);
        //点击外部不取消弹框
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Anchors the window to the top of the screen. When there is no window, nothing is changed.
     */
    private void setAlignParent(){
        Window win = getWindow();
        if(win != null)
        {
            win.setGravity(Gravity.TOP);
            win.setAttributes(win.getAttributes());
        }
    }
    private void initEvent() {
        //为按钮绑定点击事件监听器
        closeBtn.setOnClickListener( new android.view.View.OnClickListener() {
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });

        // Bridges the player's state callbacks to this dialog's PlayStateListener. Each callback
        // reads the field when it fires, so the listener may be set or replaced after onCreate.
        videoPlayer.setListener(new SQJZVideoPlayer.PlayStateListener() {
            @Override
            public void pause() {
                if (playStateListener != null) {
                    playStateListener.pause();
                }
            }

            @Override
            public void play() {
                // Reports this analytics event every time the player signals play, before the
                // outside listener is told.
                MobConstants.INSTANCE.pushWithDefault(getContext(),"Home_IpVideo_PopupWindow",null);
                if (playStateListener != null) {
                    playStateListener.play();
                }
            }

            @Override
            public void complete() {
                if (playStateListener != null) {
                    playStateListener.complete();
                }
                // Marks the step indicator done when the video ends, even while showStep keeps it
                // hidden.
                mStepView.done(true);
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

    public void show() {
        super.show();
    }

    private void initView() {
        closeBtn = (Button) findViewById(R.id.alert_video_close_btn);
        titleText = findViewById(R.id.title_text);
        videoPlayer = (SQJZVideoPlayer) findViewById(R.id.videoplayer);
        mStepView=findViewById(R.id.stepView);
        // Runs before the visibility choice, so the indicator is set up even when showStep hides
        // it.
        mStepView.go(3,true);
        mStepView.setVisibility(showStep?View.VISIBLE:View.GONE);
        titleText.setText(videoTitle);
        // Stops any other video player, then sets static, process-wide player settings. These
        // affect every JZVideoPlayer, not only this dialog's, and saving of playback progress is
        // turned off.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
        Log.d("TAG", "initView: " + videoUrl + ":" + videoTitle);
        // Loads the URL into the player. The fullscreen button is then hidden, so playback stays
        // inside the dialog.
        videoPlayer.setUp(videoUrl, 0, "");
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        // The cover is loaded with the application context, so the request is tied to the app
        // rather than this dialog. FIT_XY then stretches it to fill the thumbnail whatever its
        // aspect ratio.
        Glide.with(QDApplication.getContext()).load(videoCover).into(videoPlayer.thumbImageView);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public IPVideoDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public IPVideoDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }


    public IPVideoDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public IPVideoDialog setMsgAlgin (boolean msgAlgin) {
        this.msgCenter = msgAlgin;
        return this;
    }

    @Override
    public void dismiss() {
        // Stops any sound playing through SoundUtils before the window closes.
        SoundUtils.getInstance().stop();
        super.dismiss();
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public interface PlayStateListener {
        void pause();
        void play();
        void complete();
    }
}
