/*
 * Holds one article's display and activity data: id, title, cover, title audio, type, read status,
 * week number, read and praise totals, the user's own read, praise and collection values, and a
 * create time. Every member is a plain getter or setter.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * Serializable, with every field an int or a String, so an instance can go through Java
 * serialization as it stands.
 */
public class TopArticleBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String titleAudio;
    private String articleType;
    /**
     * Kept as an int with no meaning defined in this class, and it reads 0 when unset.
     */
    private int readStatus;
    private int weekNum;
    private int readNum;
    private int praiseNum;
    /**
     * These three fields hold per-user values, separate from the totals readNum and praiseNum.
     * Nothing here links them, so updating one does not change the other.
     */
    private int myReadNum;
    private int myPraise;
    private int myCollection;
    /**
     * The time is kept as an unparsed String.
     */
    private String createTime;

    /**
     * Setters and getters are in no fixed order in this class, and their order has no effect.
     */
    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getTitleAudio() {

        return titleAudio;
    }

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

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * This setter sits apart from getReadNum but writes the same readNum field.
     */
    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getMyReadNum() {
        return myReadNum;
    }

    public void setMyReadNum(int myReadNum) {
        this.myReadNum = myReadNum;
    }

    public int getMyPraise() {
        return myPraise;
    }

    public void setMyPraise(int myPraise) {
        this.myPraise = myPraise;
    }

    public int getMyCollection() {
        return myCollection;
    }

    public void setMyCollection(int myCollection) {
        this.myCollection = myCollection;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


}
