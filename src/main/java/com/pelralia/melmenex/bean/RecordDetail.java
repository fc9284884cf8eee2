/*
 * Holds the full data for one recording view: ids, baby details, counters and content blocks, the
 * recording's sound text, praise data, a show mode, and two lists of Word entries. All of it is
 * stored and returned through pass-through accessors with no derived values.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音作品详情。sound 为录音地址的 JSON 数组文本。
 */
public class RecordDetail {
    /**
     * userId and soundUserId are stored separately. Comparing them is left to callers, because
     * nothing here does so.
     */
    private int userId;
    private int soundUserId;
    private int articleId;
    private String title;
    private String babyName;
    private int age;
    private int allKnownWord;
    private int readWordNum;
    private int canReadNum;
    /**
     * Exposed through getSameRecord() rather than isSameRecord(), so accessor-driven mapping sees
     * the property sameRecord by its get-prefixed name.
     */
    private boolean sameRecord;
    /**
     * Reuses ArticleDetail.ContentBean, so its content blocks share a type with article details.
     * The list is passed by reference.
     */
    private List<ArticleDetail.ContentBean> content;
    private String copyrightText;
    /**
     * This class never parses this string, so each reader has to decode it and handle null or
     * malformed text itself.
     */
    private String sound;
    /**
     * praiseCount and mePraiseCount are independent ints. Nothing keeps either one equal to the
     * size of praiseList.
     */
    private int praiseCount;
    private int mePraiseCount;
    private ArrayList<PraiseBean> praiseList;
    /**
     * A raw int with no constants or validation here, so any value set is kept as it is.
     */
    private int showMode;
    private String sourceVersion;
    private String timeZoneCreateTime;
    /**
     * introduce1 and introduce2 are two separate lists of Word. Each is stored by reference and
     * stays null unless set.
     */
    private List<Word> introduce1;
    private List<Word> introduce2;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSoundUserId() {
        return soundUserId;
    }

    public void setSoundUserId(int soundUserId) {
        this.soundUserId = soundUserId;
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

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAllKnownWord() {
        return allKnownWord;
    }

    public void setAllKnownWord(int allKnownWord) {
        this.allKnownWord = allKnownWord;
    }

    public int getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(int readWordNum) {
        this.readWordNum = readWordNum;
    }

    public int getCanReadNum() {
        return canReadNum;
    }

    public void setCanReadNum(int canReadNum) {
        this.canReadNum = canReadNum;
    }

    public boolean getSameRecord() {
        return sameRecord;
    }

    public void setSameRecord(boolean sameRecord) {
        this.sameRecord = sameRecord;
    }

    public List<ArticleDetail.ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ArticleDetail.ContentBean> content) {
        this.content = content;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public void setCopyrightText(String copyrightText) {
        this.copyrightText = copyrightText;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getMePraiseCount() {
        return mePraiseCount;
    }

    public void setMePraiseCount(int mePraiseCount) {
        this.mePraiseCount = mePraiseCount;
    }

    public ArrayList<PraiseBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(ArrayList<PraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public String getSourceVersion() {
        return sourceVersion;
    }

    public void setSourceVersion(String sourceVersion) {
        this.sourceVersion = sourceVersion;
    }

    public String getTimeZoneCreateTime() {
        return timeZoneCreateTime;
    }

    public void setTimeZoneCreateTime(String timeZoneCreateTime) {
        this.timeZoneCreateTime = timeZoneCreateTime;
    }

    public List<Word> getIntroduce1() {
        return introduce1;
    }

    public void setIntroduce1(List<Word> introduce1) {
        this.introduce1 = introduce1;
    }

    public List<Word> getIntroduce2() {
        return introduce2;
    }

    public void setIntroduce2(List<Word> introduce2) {
        this.introduce2 = introduce2;
    }

}
