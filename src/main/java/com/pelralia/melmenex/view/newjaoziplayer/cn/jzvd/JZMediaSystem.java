/*
 * Adapts the library's MediaPlayer kernel to this package's kernel type by forwarding each
 * playback call to one wrapped cn.jzvd.JZMediaSystem, created with this object and kept for its
 * lifetime. prepare copies the data source fields from this object onto the wrapped kernel first,
 * so those fields must be set before prepare is called. Position and duration read 0 while the
 * wrapped kernel has no MediaPlayer.
 */
package com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

/**
 * 默认内核：交给 JiaoZi 自带的 MediaPlayer 内核 (cn.jzvd.JZMediaSystem)。
 */
public class JZMediaSystem extends JZMediaInterface {

    private final cn.jzvd.JZMediaSystem system = new cn.jzvd.JZMediaSystem();

    public JZMediaSystem(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // JZMediaManager 把播放地址写在当前内核上，交给内部的 MediaPlayer 内核前同步过去
        system.currentDataSource = currentDataSource;
        system.dataSourceObjects = dataSourceObjects;
        system.prepare();
    }

    @Override
    public void start() {
        system.start();
    }

    @Override
    public void pause() {
        system.pause();
    }

    @Override
    public boolean isPlaying() {
        return system.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        system.seekTo(time);
    }

    @Override
    public void release() {
        system.release();
    }

    @Override
    public long getCurrentPosition() {
        return system.mediaPlayer == null ? 0 : system.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return system.mediaPlayer == null ? 0 : system.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        system.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        system.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        MediaPlayer player = system.mediaPlayer;
        // Below API 23, or while no player exists, the call does nothing and the requested speed
        // is not stored for later.
        if (player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }
}
