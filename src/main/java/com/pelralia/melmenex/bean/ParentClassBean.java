/*
 * Holds one parent-class lesson as private fields behind matching getter/setter pairs, with no
 * logic between them, so any value set is returned as given.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 家长课堂的一节课。watchPercent 为观看进度百分比，duration / watchTime 单位秒。
 */
public class ParentClassBean implements Serializable {
    private int id;
    private String title;
    private String url;
    private long duration;
    private int watchPercent;
    /**
     * All fields are primitives or String, so Java serialization of this class needs no other
     * Serializable types. Nothing here keeps watchPercent in step with watchTime and duration, so
     * code that changes one has to update the others itself.
     */
    private long watchTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public void setWatchPercent(int watchPercent) {
        this.watchPercent = watchPercent;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

}
