/*
 * Extends the JZ standard video player so callers hear about play, pause, completion and
 * fullscreen entry through two listener interfaces, and it can restore a remembered position after
 * preparation. changeVideoUrl runs a separate MediaPlayer that plays a URL directly, with a
 * 7-second prepare timeout that retries. getCurrentPosition, and therefore the position that
 * startVideo records, comes from that MediaPlayer rather than from the JZ engine. After
 * auto-completion, updateStartImage swaps in replay images supplied through the FromOutside
 * setters.
 */
package com.pelralia.melmenex.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

import java.io.IOException;

/**
 * description :播放器
 */
public class SQJZVideoPlayer extends JZVideoPlayerStandard {
    /**
     * Playback offset in milliseconds, captured in startVideo and later sought to by setSeek.
     */
    private int position;
    private PlayStateListener listener;
    /**
     * Set from outside. When true, startVideo calls resume and the next onPrepared seeks back to
     * position; setSeek then clears it, so this happens once per setting.
     */
    private boolean isScreenOn;
    private FullscreenStateListener fullscreenStateListener;

    // 定义 MediaPlayer 实例
    private MediaPlayer mediaPlayer;
    // 记录是否正在准备播放
    private boolean isPreparing = false;
    // 记录是否超时
    private boolean hasTimedOut = false;
    /*记录replayButton的背景资源id*/
    private int replayButtonBackground = 0;

    /*记录replayTextView的背景资源id*/
    private int replayTextViewBackground = 0;

    // 设置超时时间
    private static final int TIMEOUT_DURATION = 7000;


    public void setListener(PlayStateListener listener) {
        this.listener = listener;
    }

    public SQJZVideoPlayer(Context context) {
        super(context);
    }

    public SQJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
    }

    // 获取 MediaPlayer 实例
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Returns 0 until changeVideoUrl has created a player, and again after clearMediaPlayer.
     */
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }


    // 全屏状态监听器接口
    public interface FullscreenStateListener {
        void onEnterFullscreen();

        void onExitFullscreen();
    }

    // 设置全屏状态监听器
    public void setFullscreenStateListener(FullscreenStateListener listener) {
        this.fullscreenStateListener = listener;
    }

    // 全屏逻辑
    @Override
    public void startWindowFullscreen() {
        // 调用原来的全屏方法
        super.startWindowFullscreen();

        // 通知全屏状态变化
        if (fullscreenStateListener != null) {
            // onEnterFullscreen fires only after the JZ player has finished its own fullscreen
            // switch.
            fullscreenStateListener.onEnterFullscreen();
        }
    }

    // 退出全屏逻辑
    @Override
    public void clearFloatScreen() {
        // 调用原来的退出全屏方法
        super.clearFloatScreen();

        // 通知退出全屏状态变化
        if (fullscreenStateListener != null) {
            fullscreenStateListener.onExitFullscreen();
        }
    }

    /**
     * In each of these overrides the listener runs after super, so the JZ player has already
     * updated its own state by the time the listener is called.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (listener != null) {
            listener.complete();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            listener.pause();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.play();
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // position is read from this class's MediaPlayer, so it stays 0 when only the JZ player is
        // in use.
        position = getCurrentPosition();
        if (isScreenOn) {
            if (listener != null) {
                listener.resume();
            }
        }
    }

    /**
     * Waits 500 ms, then seeks the JZ media engine to position and moves the bottom progress bar.
     * The bar takes a percentage: 30000 ms into a 120000 ms video gives 30000*100/120000 = 25.
     */
    private void setSeek() {
        if (isScreenOn) {
            Handler handler = new Handler();
            // 延迟0.5秒后跳转到记录的位置
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SQJZVideoPlayer.this.mSeekTimePosition = position;
                    onEvent(12);
                    // 跳转到记录的播放位置
                    JZMediaManager.seekTo(mSeekTimePosition);
                    long duration = getDuration();
                    // A zero duration is treated as 1 so that an unknown length cannot throw
                    // ArithmeticException in the long division.
                    int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                    progressBar.setProgress(progress);
                    Log.d("ScreenReceiver", "position = " + position);
                    // Cleared so that later preparations do not seek again until setScreenOn(true)
                    // is called.
                    isScreenOn = false;
                }
            }, 500);
        }
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // Each time the JZ player finishes preparing, a seek is scheduled only if isScreenOn is
        // set.
        setSeek();
    }


    /**
     * 修改播放地址
     *
     * @param currentUrl 当前播放地址
     */
    public void changeVideoUrl(String currentUrl) {
        // 在创建 MediaPlayer 对象之前，先释放已有的 MediaPlayer 对象
        clearMediaPlayer();
        // 创建 MediaPlayer 对象
        mediaPlayer = new MediaPlayer();
        // 设置音频流类型为媒体音量
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        if (!isPreparing) {
            isPreparing = true; // 开始准备播放

            hasTimedOut = false; // 标记未超时
            try {
                mediaPlayer.reset(); // 重置 MediaPlayer
                // 设置视频文件路径
                mediaPlayer.setDataSource(currentUrl);
                mediaPlayer.prepareAsync(); // 异步准备播放视频

                // 超时仍未准备好则重试
                Handler handler = new Handler();
                // The player is captured so that a timeout from an earlier call does nothing once
                // changeVideoUrl or clearMediaPlayer has replaced or nulled mediaPlayer.
                final MediaPlayer attempt = mediaPlayer;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 如果在超时时间内视频未准备好，则重置 MediaPlayer
                        if (isPreparing && mediaPlayer == attempt) {
                            hasTimedOut = true; // 标记超时
                            mediaPlayer.reset();
                            isPreparing = false;
                            changeVideoUrl(currentUrl); // 重试播放视频
                        }
                    }
                }, TIMEOUT_DURATION);

            } catch (IOException e) {
                // An IOException from setDataSource ends the attempt: the flag is cleared and the
                // listener is told playback completed.
                e.printStackTrace(); // 处理异常
                isPreparing = false; // 准备播放失败
                if (listener != null) {
                    listener.complete();
                }
            }
        }

        // 设置视频准备好后的回调
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A prepare that arrives after its timeout fired is not started.
                isPreparing = false; // 准备播放结束,清除准备标志
                if (!hasTimedOut) {
                    /*如果超时为false:则播放视频*/
                    mediaPlayer.start(); // 开始播放视频
                    if (listener != null) {
                        listener.play();
                    }
                }
            }
        });

        // 设置错误回调
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 出现错误时重置准备播放标志
                isPreparing = false;
                // Returning false makes MediaPlayer also call the completion listener, so an error
                // reaches the listener as complete.
                return false;
            }
        });


        // 设置播放完成回调
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.complete();
                }
            }
        });
    }

    // 当不再需要使用 MediaPlayer 时，释放它
    public void clearMediaPlayer() {
        // Does nothing when no player exists. Otherwise it stops, resets and releases the player,
        // then nulls the field so getCurrentPosition returns 0 again.
        if (mediaPlayer != null) {
            mediaPlayer.stop(); // 停止播放
            mediaPlayer.reset(); // 重置
            mediaPlayer.release(); // 释放 MediaPlayer 对象
            mediaPlayer = null; // 将引用置为 null
            isPreparing = false; // 标记未在准备播放
        }
    }



    /**
     * Runs after JZ has set the start button for the current state, so the custom replay images
     * override the default ones once playback has auto-completed.
     */
    @Override
    public void updateStartImage() {
        super.updateStartImage();
        setReplayButtonBackground(replayButtonBackground);
        setReplayTextViewBackground(replayTextViewBackground);
    }
    /**
     * 设置replayButton的背景资源id
     *
     * @param replayButtonBackground 传入的资源id
     */
    private void setReplayButtonBackground(int replayButtonBackground) {
        // 0 means no image was supplied, which leaves the JZ default in place.
        if (replayButtonBackground == 0) return;
        if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(replayButtonBackground);
        }
    }

    /**
     * 设置replayTextView的背景资源id
     *
     * @param replayTextViewBackground 传入的资源id
     */
    private void setReplayTextViewBackground(int replayTextViewBackground) {
        if (replayTextViewBackground == 0) return;
        if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            replayTextView.setVisibility(VISIBLE);
            // The text is cleared so that only the background image shows.
            replayTextView.setText("");
            replayTextView.setBackgroundResource(replayTextViewBackground);
        }
    }

    /*提供用于其他设置replayButton背景的方法*/
    public void setReplayButtonBackgroundFromOutside(int id) {
        this.replayButtonBackground = id;
    }

    /*提供用于其他设置replayTextView背景的方法*/
    public void setReplayTextViewBackgroundFromOutside(int id) {
        this.replayTextViewBackground = id;
    }



    // 播放状态监听回调接口
    public interface PlayStateListener {
        void play();

        void pause();

        void complete();

        /**
         * resume has an empty default, so implementers need only play, pause and complete. It is
         * called from startVideo when isScreenOn is set.
         */
        default void resume() {
        }
    }

}
