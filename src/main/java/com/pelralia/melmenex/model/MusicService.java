package com.pelralia.melmenex.model;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelralia.melmenex.QDApplication;

/**
 * 音频播放服务：故事/日记音频共用一个静态 MediaPlayer（mp），页面可直接操作它，
 * 也可通过绑定得到的服务（或直接 new 的实例）按地址载入、播放/暂停、停止、倍速和定时停止。
 */
public class MusicService extends Service {

    /**
     * Shared by every page and every instance. Pages create it when null and release and null it
     * when they leave.
     */
    public static MediaPlayer mp;
    /**
     * The address mp was last loaded with, so playOrPause knows when a new address must be loaded.
     */
    private static String loadedUrl;

    private String addressUrl;
    private float speed = 1.0f;
    /**
     * 定时停止的秒数
     */
    private int time;
    private CountDownTimer timer;

    private final IBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    /**
     * 重新载入当前地址：reset 后设置数据源并同步准备，之后可直接 start、seekTo 或取时长
     */
    public void reset() {
        load();
    }

    private boolean load() {
        if (mp == null) {
            mp = new MediaPlayer();
        }
        try {
            // reset() keeps the listeners the pages set on the shared player.
            mp.reset();
            loadedUrl = null;
            mp.setDataSource(addressUrl);
            mp.prepare();
            loadedUrl = addressUrl;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pauses when playing, otherwise starts. A different address than the loaded one is loaded
     * first.
     */
    public void playOrPause() {
        if (mp == null || !TextUtils.equals(addressUrl, loadedUrl)) {
            if (!load()) {
                return;
            }
        }
        if (mp.isPlaying()) {
            mp.pause();
        } else {
            try {
                mp.start();
            } catch (IllegalStateException e) {
                // 播放器被页面新建或停止后还未准备好：重新载入当前地址再播放
                if (load()) {
                    mp.start();
                }
            }
            applySpeed();
        }
    }

    /**
     * 停止播放并回到开头；播放器保持已准备状态，可直接再次播放
     */
    public void stop() {
        if (mp != null) {
            try {
                mp.stop();
                mp.prepare();
                mp.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applied at once while playing; otherwise kept for the next start by this instance, since a
     * new speed would start a paused player.
     */
    public void setPlayerSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mp != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (mp.isPlaying()) {
                    mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 定时停止：time 秒后暂停播放，并把 voiceInfo 里的 isPlay 记为 false（页面按它显示播放状态）。
     * 重新开始会取消上一次的定时。
     */
    public void startTimer() {
        cancelTimer();
        timer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                timer = null;
                if (mp != null && mp.isPlaying()) {
                    mp.pause();
                }
                QDApplication.getContext().getSharedPreferences("voiceInfo", Context.MODE_PRIVATE)
                        .edit().putBoolean("isPlay", false).commit();
            }
        };
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }
}
