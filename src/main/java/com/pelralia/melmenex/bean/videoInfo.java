/*
 * Holds one video entry's id, title, cover, link, length text and viewer count, with plain getters
 * and setters. It is Serializable, and every field is a primitive or String.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 视频信息。ownNum 为观看人数。
 */
public class videoInfo implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String videoLinkNew;
    /**
     * The length is kept as text and shown or parsed by callers. It is null until set.
     */
    private String videoTime;
    /**
     * The viewer count reads 0 until set; no upper bound is checked.
     */
    private int ownNum;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoLinkNew() {
        return videoLinkNew;
    }

    public void setVideoLinkNew(String videoLinkNew) {
        this.videoLinkNew = videoLinkNew;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getOwnNum() {
        return ownNum;
    }

    public void setOwnNum(int ownNum) {
        this.ownNum = ownNum;
    }

}
