/*
 * Extends the library's standard player with a swappable kernel, a data-source object and a state
 * number that follows the library's callbacks. startVideo calls JZVideoPlayerManager.completeAll,
 * builds a kernel by reflection from mediaInterfaceClass (JZMediaSystem when that is null),
 * registers it with the library and only then runs the library's own start. Each overridden state
 * callback runs the library's version first and then records the matching constant in state.
 * onPrepared uses a pending seekTime once. setSpeed reaches a kernel only after startVideo has
 * made one.
 */
package com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 视频播放器 (JiaoZi 7 的写法)：播放流程、界面和全屏交给 JiaoZi (cn.jzvd) 的标准播放器，
 * 这里提供 7.x 的数据源 (JZDataSource)、可换的内核 (setMediaInterface)、预加载入口，
 * 以及 7.x 编号的播放状态 state。
 */
public abstract class Jzvd extends JZVideoPlayerStandard {

    /**
     * state is an int field, so before any callback it reads 0, which is the same value as
     * STATE_NORMAL.
     */
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGE_URL = 2;
    public static final int STATE_PREPARING_PLAYING = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    /** 当前播放状态 (STATE_*) */
    public int state;
    public JZDataSource jzDataSource;
    /** startVideo 时按 mediaInterfaceClass 创建的内核 */
    public JZMediaInterface mediaInterface;
    /**
     * The named class needs a public constructor taking exactly one Jzvd, because startVideo looks
     * up that signature and no other.
     */
    public Class<? extends JZMediaInterface> mediaInterfaceClass;
    /**
     * Set by startPreloading and cleared by startVideoAfterPreloading, so one preload covers
     * exactly one later start call.
     */
    private boolean preloading;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        JZVideoPlayer.releaseAllVideos();
    }

    public static boolean backPress() {
        return JZVideoPlayer.backPress();
    }

    public static void goOnPlayOnPause() {
        JZVideoPlayer.goOnPlayOnPause();
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        this.jzDataSource = jzDataSource;
        // If the current URL is null, String.valueOf passes the text null on to the library's
        // setUp.
        setUp(String.valueOf(jzDataSource.getCurrentUrl()), screen, jzDataSource.title);
    }

    public void setUp(String url, String title) {
        setUp(new JZDataSource(url, title), SCREEN_WINDOW_NORMAL);
    }

    /**
     * 换播放内核，下次 startVideo 生效（默认 JZMediaSystem）。
     */
    public void setMediaInterface(Class<? extends JZMediaInterface> mediaInterfaceClass) {
        this.mediaInterfaceClass = mediaInterfaceClass;
    }

    @Override
    public void startVideo() {
        // 先结束正在播放的视频（会释放旧内核），再装上本播放器的新内核
        JZVideoPlayerManager.completeAll();
        Class<? extends JZMediaInterface> clazz = mediaInterfaceClass != null ? mediaInterfaceClass : JZMediaSystem.class;
        try {
            // A reflection failure, for example a class with no public (Jzvd) constructor, becomes
            // an IllegalStateException that names the class, and the start stops before the
            // library is called.
            mediaInterface = clazz.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
        // The new kernel is handed to the library before super.startVideo, which is where the
        // library's own start sequence begins.
        JZVideoPlayer.setMediaInterface(mediaInterface);
        super.startVideo();
    }

    /**
     * 开始准备播放（加载数据源）。
     */
    public void startPreloading() {
        preloading = true;
        startVideo();
    }

    /**
     * 预加载之后开始播放；没有预加载过时直接 startVideo。
     */
    public void startVideoAfterPreloading() {
        // Example: startPreloading followed by startVideoAfterPreloading starts only once, because
        // the second call just clears the flag. Calling startVideoAfterPreloading on its own
        // starts at once.
        if (!preloading) {
            startVideo();
        }
        preloading = false;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // seekTime goes back to 0 after the jump, so a later prepare does not jump again. A value
        // of 0 or below skips the seek.
        if (mediaInterface != null && mediaInterface.seekTime > 0) {
            JZMediaManager.seekTo(mediaInterface.seekTime);
            mediaInterface.seekTime = 0;
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        state = STATE_NORMAL;
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        state = STATE_PREPARING;
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        state = STATE_PREPARING_CHANGE_URL;
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        state = STATE_PREPARED;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        state = STATE_PLAYING;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        state = STATE_PAUSE;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        state = STATE_AUTO_COMPLETE;
    }

    @Override
    public void onStateError() {
        super.onStateError();
        state = STATE_ERROR;
    }

    /**
     * 倍速播放（内核支持时）。
     */
    public void setSpeed(float speed) {
        // Before the first startVideo there is no kernel, so the call is dropped.
        if (mediaInterface != null) {
            mediaInterface.setSpeed(speed);
        }
    }
}
