/*
 * Bundles reading state into one object: progress counters, timing values, user and growth
 * records, three lists of More items and Article references. Every field is a plain mutable slot
 * with no checks. Object and list fields stay null until set. Lists are stored and returned as the
 * very reference passed to the setter, so changes the caller makes to that list later show through
 * here.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class AirticleListBean {

    /**
     * The int counters here and below default to 0, so a value that was never set cannot be told
     * from a real zero.
     */
    private int allProgress;
    private int readFrom;
    private int showReadRemind;
    private UserInfoBean userInfo;
    private int readTestNum;
    private int reviewwordcount;
    private int progress;
    private int restTime;
    /**
     * The end time is kept as an unparsed string, so any format rule falls to the code that reads
     * it.
     */
    private String endTime;
    private GrowRecordBean growRecord;
    /**
     * Primitive flag, false until set; its getter uses the get prefix rather than is.
     */
    private boolean hasMore;
    /**
     * more, userDisLike and recommends share the element type More but are separate lists that are
     * never merged or compared here.
     */
    private List<More> more;
    private List<More> userDisLike;
    /**
     * A single Article, unlike readhistoryarticleList below, which holds many.
     */
    private Article childArticle;
    private List<Article> readhistoryarticleList;
    private boolean hasFascinate;
    private List<More> recommends;
    private int alertVideo;
    /**
     * Nested bean kept by reference; null unless a caller sets it.
     */
    private AlertImageCollectBean alertImageCollect;

    public int getReadFrom() {
        return readFrom;
    }

    public void setReadFrom(int readFrom) {
        this.readFrom = readFrom;
    }

    public int getShowReadRemind() {
        return showReadRemind;
    }

    public void setShowReadRemind(int showReadRemind) {
        this.showReadRemind = showReadRemind;
    }

    public List<More> getUserDisLike() {
        return userDisLike;
    }

    public void setUserDisLike(List<More> userDisLike) {
        this.userDisLike = userDisLike;
    }

    public int getAllProgress() {
        return allProgress;
    }

    public void setAllProgress(int allProgress) {
        this.allProgress = allProgress;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getReadTestNum() {
        return readTestNum;
    }

    public void setReadTestNum(int readTestNum) {
        this.readTestNum = readTestNum;
    }

    public int getReviewwordcount() {
        return reviewwordcount;
    }

    public void setReviewwordcount(int reviewwordcount) {
        this.reviewwordcount = reviewwordcount;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public GrowRecordBean getGrowRecord() {
        return growRecord;
    }

    public void setGrowRecord(GrowRecordBean growRecord) {
        this.growRecord = growRecord;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<More> getMore() {
        return more;
    }

    public void setMore(List<More> more) {
        this.more = more;
    }

    public Article getChildArticle() {
        return childArticle;
    }

    public void setChildArticle(Article childArticle) {
        this.childArticle = childArticle;
    }

    public List<Article> getReadhistoryarticleList() {
        return readhistoryarticleList;
    }

    public void setReadhistoryarticleList(List<Article> readhistoryarticleList) {
        this.readhistoryarticleList = readhistoryarticleList;
    }

    public boolean getHasFascinate() {
        return hasFascinate;
    }

    public void setHasFascinate(boolean hasFascinate) {
        this.hasFascinate = hasFascinate;
    }

    public List<More> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<More> recommends) {
        this.recommends = recommends;
    }

    public int getAlertVideo() {
        return alertVideo;
    }

    public void setAlertVideo(int alertVideo) {
        this.alertVideo = alertVideo;
    }

    public AlertImageCollectBean getAlertImageCollect() {
        return alertImageCollect;
    }

    public void setAlertImageCollect(AlertImageCollectBean alertImageCollect) {
        this.alertImageCollect = alertImageCollect;
    }
}
