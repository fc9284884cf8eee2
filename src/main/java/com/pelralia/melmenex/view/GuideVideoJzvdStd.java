/*
 * Extends JzvdStd with its own layout, a speed panel and a listener. init wires the speed button
 * and four speed options to this view's onClick and hides the panel. Each state change and
 * progress update goes to a GuideJzvdStdListener after the superclass has handled it. Choosing a
 * speed sets it on the player, relabels the button, hides the panel and reports the new speed.
 * seekTo either seeks at once or stores the position for later, depending on whether playback has
 * started.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.GuideVideoJavaBean;
import com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd.JzvdStd;

import cn.jzvd.JZMediaManager;

/**
 * 引导视频播放器：带倍速选择；播放、暂停、播完、进度、拖动、倍速都通过 GuideJzvdStdListener 通知页面。
 */
public class GuideVideoJzvdStd extends JzvdStd {

    private GuideJzvdStdListener listener;
    /** 当前引导视频的信息（观看策略、最短观看时长等） */
    private GuideVideoJavaBean guideVideoInfo;
    private View speedLayout;
    private TextView speedButton;

    public GuideVideoJzvdStd(Context context) {
        super(context);
    }

    public GuideVideoJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std_guide_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        speedLayout = findViewById(R.id.layout_speed);
        speedButton = findViewById(R.id.speed_button);
        int[] ids = {R.id.speed_button, R.id.speed_2x_ly, R.id.speed_1_5x_ly, R.id.speed_1x_ly, R.id.speed_0_5_x_ly};
        for (int id : ids) {
            View v = findViewById(id);
            // Ids missing from the layout are skipped, so a layout may leave out any speed option.
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        if (speedLayout != null) {
            // The panel starts hidden; only the speed button toggles it open.
            speedLayout.setVisibility(GONE);
        }
    }

    public void setListener(GuideJzvdStdListener listener) {
        this.listener = listener;
    }

    public void updateGuideVideoInfo(GuideVideoJavaBean guideVideoInfo) {
        this.guideVideoInfo = guideVideoInfo;
    }

    /**
     * 跳到 position (毫秒)；还没开始播放时，准备好后再跳。
     */
    public void seekTo(long position) {
        // Only playing or paused states seek through JZMediaManager at once; otherwise the
        // position is kept in mediaInterface.seekTime, and with no mediaInterface the request is
        // dropped.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            JZMediaManager.seekTo(position);
        } else if (mediaInterface != null) {
            mediaInterface.seekTime = position;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.start) {
            // state is read after super.onClick has handled the tap, and only the playing and
            // paused states are reported.
            if (listener == null) return;
            if (state == STATE_PLAYING) {
                listener.start();
            } else if (state == STATE_PAUSE) {
                listener.pause();
            }
        } else if (id == R.id.speed_button) {
            if (speedLayout != null) {
                // Each tap on the speed button flips the panel between shown and hidden.
                speedLayout.setVisibility(speedLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        } else if (id == R.id.speed_2x_ly) {
            changeSpeed(2f);
        } else if (id == R.id.speed_1_5x_ly) {
            changeSpeed(1.5f);
        } else if (id == R.id.speed_1x_ly) {
            changeSpeed(1f);
        } else if (id == R.id.speed_0_5_x_ly) {
            changeSpeed(0.5f);
        }
    }

    private void changeSpeed(float speed) {
        setSpeed(speed);
        if (speedButton != null) {
            // Java float text gives labels like "2.0X", "1.5X", "1.0X" and "0.5X".
            speedButton.setText(speed + "X");
        }
        if (speedLayout != null) {
            speedLayout.setVisibility(GONE);
        }
        if (listener != null) {
            listener.speedClick(speed);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) listener.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) listener.onStatePause();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) listener.onStateAutoComplete();
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);
        // Passes each progress update on with the same arguments the superclass received.
        if (listener != null) listener.onProgress(progress, position, duration);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Reports the seek bar's raw progress value at the moment the drag ends.
        if (listener != null) listener.seekTo(seekBar.getProgress());
    }
}
