/*
 * Describes one recording entry: its own id, the articleId it belongs to, a title, the author's
 * name, age and image, a creation time and praise data.
 */
package com.pelralia.melmenex.bean;

/**
 * 某篇文章下的一条录音作品。
 */
public class NameSoundRecordListBean {
    private int id;
    /**
     * Links the entry to an article; it reads 0 when unset, which a caller cannot tell apart from
     * a real id of 0.
     */
    private int articleId;
    private String title;
    private String nickName;
    private int age;
    private String headImgUrl;
    /**
     * Kept as a String; parse it before comparing times.
     */
    private String createTime;
    /**
     * Two separate counters; nothing here ties myPraiseCount to praiseCount, so updating one after
     * a like leaves the other unchanged.
     */
    private int praiseCount;
    private int myPraiseCount;
    /**
     * A String, unlike the two int counters, so it is not interchangeable with them.
     */
    private String userPraise;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getMyPraiseCount() {
        return myPraiseCount;
    }

    public void setMyPraiseCount(int myPraiseCount) {
        this.myPraiseCount = myPraiseCount;
    }

    public String getUserPraise() {
        return userPraise;
    }

    public void setUserPraise(String userPraise) {
        this.userPraise = userPraise;
    }

}
