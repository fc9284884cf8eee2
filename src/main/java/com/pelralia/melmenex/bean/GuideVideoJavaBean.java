/*
 * Describes one guide video by key and address, together with three int fields that callers
 * compare to decide playback. All three ints read 0 when unset.
 */
package com.pelralia.melmenex.bean;

/**
 * 引导视频：watchStatus 为 1 表示已看过，strategy 为 1 或 3 时强制观看，minPlayDuration 单位秒。
 */
public class GuideVideoJavaBean {
    private String videoKey;
    private String videoUrl;
    /**
     * Unset reads as 0, so a bean never filled in does not match 1.
     */
    private int watchStatus;
    /**
     * Compared as an int code; the unset value 0 matches neither 1 nor 3.
     */
    private int strategy;
    private int minPlayDuration;

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(int watchStatus) {
        this.watchStatus = watchStatus;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getMinPlayDuration() {
        return minPlayDuration;
    }

    public void setMinPlayDuration(int minPlayDuration) {
        this.minPlayDuration = minPlayDuration;
    }

}
