/*
 * Holds a video key, a long watch progress and a showVideoCourse flag, read and written through
 * plain getters and setters with no validation.
 */
package com.pelralia.melmenex.bean;

public class UnCompletedVideoBean {
    private String videoKey;
    private long watchProgress;
    private boolean showVideoCourse;

    public boolean isShowVideoCourse() {
        return showVideoCourse;
    }

    public void setShowVideoCourse(boolean showVideoCourse) {
        this.showVideoCourse = showVideoCourse;
    }

    public UnCompletedVideoBean() {
    }

    /**
     * This constructor leaves showVideoCourse at its default false, so a caller that needs it true
     * must call setShowVideoCourse afterwards.
     */
    public UnCompletedVideoBean(String videoKey, long watchProgress) {
        this.videoKey = videoKey;
        this.watchProgress = watchProgress;
    }

    public long getWatchProgress() {
        return watchProgress;
    }

    public void setWatchProgress(long watchProgress) {
        this.watchProgress = watchProgress;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }
}
