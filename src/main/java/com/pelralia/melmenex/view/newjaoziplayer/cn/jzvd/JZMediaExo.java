/*
 * Plays video through ExoPlayer. prepare, setSurface and release post their player work to the
 * main thread, while start, pause, seek, volume and speed act directly on the player when one
 * exists. Player events reach JZVideoPlayerManager's current player: the first ready state as
 * onPrepared, the end as onAutoCompletion, errors as onError, and size changes after storing the
 * size in JZMediaManager. The surface is kept in a field, so a player built later still receives
 * it.
 */
package com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * ExoPlayer 内核。播放器在主线程创建和操作；准备好、播完、出错、视频尺寸都报告给当前播放器。
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SimpleExoPlayer player;
    private Surface surface;
    private boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // The URL is read when prepare is called, before the posted task runs.
        final String url = String.valueOf(currentDataSource);
        mainHandler.post(() -> {
            // Any previous player is released before a new one is built, so each prepare starts
            // from a fresh player.
            if (player != null) {
                player.release();
            }
            // Resetting prepared means only the first STATE_READY of the new player calls
            // onPrepared. Later ready states, after buffering or seeking, do not repeat it.
            prepared = false;
            player = new SimpleExoPlayer.Builder(jzvd.getContext()).build();
            player.addListener(this);
            player.setMediaItem(MediaItem.fromUri(url));
            // A surface set before prepare is applied here; setSurface handles the other order.
            if (surface != null) {
                player.setVideoSurface(surface);
            }
            // With playWhenReady set, playback begins as soon as the player is ready.
            player.setPlayWhenReady(true);
            player.prepare();
        });
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        // Events are dropped when no player is current.
        if (current == null) {
            return;
        }
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            current.onPrepared();
        } else if (playbackState == Player.STATE_ENDED) {
            current.onAutoCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            // Reports 1000 as the first code and the ExoPlaybackException type as the second.
            current.onError(1000, error.type);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The size goes into the shared JZMediaManager instance before notifying, so the player
        // can read it in onVideoSizeChanged.
        JZMediaManager.instance().currentVideoWidth = videoSize.width;
        JZMediaManager.instance().currentVideoHeight = videoSize.height;
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.onVideoSizeChanged();
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    @Override
    public void release() {
        // Release is posted, so it runs after any prepare already posted. The listener is removed
        // first, so the released player sends no further events here.
        mainHandler.post(() -> {
            if (player != null) {
                player.removeListener(this);
                player.release();
                player = null;
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        // With no player, position and duration are both 0.
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // ExoPlayer reports an unknown duration as a negative value, which is clamped to 0 here.
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is stored at once and applied on the main thread to any player that already
        // exists.
        this.surface = surface;
        mainHandler.post(() -> {
            if (player != null) {
                player.setVideoSurface(surface);
            }
        });
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // ExoPlayer takes a single volume, so left and right are averaged; 1.0 and 0.0 give
            // 0.5.
            player.setVolume((leftVolume + rightVolume) / 2f);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            // PlaybackParameters(speed) leaves pitch at its normal value of 1.
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }
}
