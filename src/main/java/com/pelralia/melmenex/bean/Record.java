/*
 * Holds one recording entry in a list: its title, cover, two creation-time strings, a media id,
 * like counters and a list of PraiseBean entries. A public flag, shouldAddSelf, sits beside the
 * accessor pairs.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条录音作品。mediaId 为空表示视频还没生成；shouldAddSelf 表示点赞列表里要补上自己。
 */
public class Record {
    private int id;
    private String title;
    private String cover;
    /**
     * createTime and timeZoneCreateTime are two independent strings, and no conversion between
     * them happens here.
     */
    private String createTime;
    private String timeZoneCreateTime;
    private String mediaId;
    /**
     * likes and userPraiseCount are separate ints. Nothing links either of them to the size of
     * praiseList.
     */
    private int likes;
    private int userPraiseCount;
    private ArrayList<PraiseBean> praiseList;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTimeZoneCreateTime() {
        return timeZoneCreateTime;
    }

    public void setTimeZoneCreateTime(String timeZoneCreateTime) {
        this.timeZoneCreateTime = timeZoneCreateTime;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getUserPraiseCount() {
        return userPraiseCount;
    }

    public void setUserPraiseCount(int userPraiseCount) {
        this.userPraiseCount = userPraiseCount;
    }

    public ArrayList<PraiseBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(ArrayList<PraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    /**
     * Public, and it has a setter but no getter, so readers take it straight from the field. Its
     * default is false.
     */
    public boolean shouldAddSelf;

    public void setShouldAddSelf(boolean shouldAddSelf) {
        this.shouldAddSelf = shouldAddSelf;
    }
}
