/*
 * Gathers the reading page data in one object: user info, contents state, more articles with a
 * has-more flag, recommendations, read history, alert settings, school groups, pinyin progress,
 * test ticket count, expiry text and growth record. Each accessor reads or replaces one field with
 * no checks or derived values. Lists and nested beans stay null until their setters run, and the
 * getters return the held references rather than copies.
 */
package com.pelralia.melmenex.bean;

import java.util.Collection;
import java.util.List;

public class InterestingReadBean {

    private int reviewwordcount;//复习表汉字个数
    private boolean hasFascinate;//是否已经点赞

    private UserInfoBean userInfo;//用户信息
    private UserStateBean userstatedto;//左边目次信息
    private List<NewMore> more;//更多文章有权限的目次下的数据列表
    private boolean hasMore;//是否还有更多文章
    /**
     * No unit is fixed here; the value is stored and returned as given and starts at 0.
     */
    private int restTime;
    private AlertImageCollectBean alertImageCollect;//阅读卡过期，是否弹窗以及文案内容：是、否字段；文案内容字段
    private int alertVideo;//0文章  1视频。
    private List<ArticleInfo> readhistoryarticleList;
    private String userImage;
    /**
     * Null until setChildArticle is called; the getter returns the same Article object that was
     * set.
     */
    private Article childArticle;//用于一次性返回文章
    private List<NewMore> recommends;

    private List<SchoolBean> gaUserSchoolGroup;//分科信息
    /**
     * The setter does not clamp, so a value outside the commented 0-3 range is kept as is.
     */
    private int progress;//进行中的拼音进度，0-3
    private int readTestNum;//阅测试券数量
    /**
     * Stored as text and not parsed here, so comparing it with the current time is left to
     * callers.
     */
    private String endTime;//过期时间
    private GrowRecordBean growRecord;//成长记录

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public List<NewMore> getMore() {
        return more;
    }

    public void setMore(List<NewMore> more) {
        this.more = more;
    }

    /**
     * Set independently of more; nothing here checks that a false hasMore matches an empty or
     * short list.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public UserStateBean getUserstatedto() {
        return userstatedto;
    }

    public void setUserstatedto(UserStateBean userstatedto) {
        this.userstatedto = userstatedto;
    }

    public AlertImageCollectBean getAlertImageCollect() {
        return alertImageCollect;
    }

    public void setAlertImageCollect(AlertImageCollectBean alertImageCollect) {
        this.alertImageCollect = alertImageCollect;
    }

    public int getAlertVideo() {
        return alertVideo;
    }

    public void setAlertVideo(int alertVideo) {
        this.alertVideo = alertVideo;
    }

    public List<ArticleInfo> getReadhistoryarticleList() {
        return readhistoryarticleList;
    }

    public void setReadhistoryarticleList(List<ArticleInfo> readhistoryarticleList) {
        this.readhistoryarticleList = readhistoryarticleList;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getReviewwordcount() {
        return reviewwordcount;
    }

    public void setReviewwordcount(int reviewwordcount) {
        this.reviewwordcount = reviewwordcount;
    }

    public boolean getHasFascinate() {
        return hasFascinate;
    }

    public void setHasFascinate(boolean hasFascinate) {
        this.hasFascinate = hasFascinate;
    }

    public List<SchoolBean> getGaUserSchoolGroup() {
        return gaUserSchoolGroup;
    }

    public void setGaUserSchoolGroup(List<SchoolBean> gaUserSchoolGroup) {
        this.gaUserSchoolGroup = gaUserSchoolGroup;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getReadTestNum() {
        return readTestNum;
    }

    public void setReadTestNum(int readTestNum) {
        this.readTestNum = readTestNum;
    }
    public Article getChildArticle() {
        return childArticle;
    }

    public void setChildArticle(Article childArticle) {
        this.childArticle = childArticle;
    }

    /**
     * Returns the List field typed as Collection<? extends NewMore>. Callers can read it or pass
     * it to addAll on a List<NewMore>, but cannot add elements through this reference without a
     * cast. setRecommends still takes a List<NewMore>.
     */
    public Collection<? extends NewMore> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<NewMore> recommends) {
        this.recommends = recommends;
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
}
