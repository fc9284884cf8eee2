/*
 * Reports player events to a JzvdStdListener that the page sets: taps on the start button,
 * automatic completion, and the seek bar position when a drag ends. Each override lets the
 * superclass act first, so any state read afterwards is the state after that action. With no
 * listener set, every override only runs the superclass code.
 */
package com.pelralia.melmenex.video.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.pelralia.melmenex.R;

/**
 * 家长课堂视频播放器：开始 / 暂停 / 播完 / 拖动进度都通过 JzvdStdListener 通知页面（用于上报观看时长）。
 */
public class MyJzvdStd extends Jzvd {

    private JzvdStdListener listener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(JzvdStdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reacts only to the start button; state is read after super.onClick has handled the tap,
        // and other states report nothing.
        if (listener == null || v.getId() != R.id.start) {
            return;
        }
        if (state == STATE_PLAYING) {
            listener.start();
        } else if (state == STATE_PAUSE) {
            listener.pause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) listener.complete();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (listener != null) listener.seekTo(seekBar.getProgress());
    }

    public interface JzvdStdListener {
        void speedClick(float speed);

        void seekTo(int currentPositionWhenPlaying);

        void start();

        void pause();

        void complete();

        void goAnswer();
    }
}
