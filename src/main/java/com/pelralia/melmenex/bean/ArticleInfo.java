/*
 * A data holder describing one article's state for display: identity and media strings, progress
 * and statistic ints, several feature flags and three optional PoemBean sections. Primitive fields
 * read 0 or false when not set, while userCollection and the PoemBean fields can be null.
 */
package com.pelralia.melmenex.bean;

/**
 * 文章信息。readFlag 为闯关进度，reportId 为 0 表示没有报告，fascinate 表示吸引度。
 */
public class ArticleInfo {
    private int id;
    private String title;
    private String titleAudio;
    private String cover;
    /**
     * An int that reads 0 when not set.
     */
    private int readFlag;
    /**
     * A primitive int, so an unset reportId also reads as 0, the no-report value.
     */
    private int reportId;
    /**
     * wordNum and unknowNum are separate counts; unknowNum is not computed from wordNum here.
     */
    private int wordNum;
    private int unknowNum;
    /**
     * cognitionRate and fascinate are plain ints; no scale or range is enforced here.
     */
    private int cognitionRate;
    private int fascinate;
    /**
     * Read through getHasSoundRecord, while hasReadLead uses isHasReadLead; the getter names
     * differ even though both fields are primitive booleans.
     */
    private boolean hasSoundRecord;
    private boolean hasReadLead;
    /**
     * A boxed Boolean with three states, true, false or null when not set; unboxing null into a
     * boolean throws NullPointerException.
     */
    private Boolean userCollection;
    /**
     * A primitive boolean, false when not set.
     */
    private boolean showReadingComprehension;
    /**
     * An int flag, not a boolean; it reads 0 when not set.
     */
    private int enableStoryAndLeadRead;
    /**
     * Three independent PoemBean sections, each null when absent.
     */
    private PoemBean chineseClassic;
    private PoemBean poetryOfCommonSense;
    private PoemBean interestingPoetry;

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

    public String getTitleAudio() {
        return titleAudio;
    }

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getUnknowNum() {
        return unknowNum;
    }

    public void setUnknowNum(int unknowNum) {
        this.unknowNum = unknowNum;
    }

    public int getCognitionRate() {
        return cognitionRate;
    }

    public void setCognitionRate(int cognitionRate) {
        this.cognitionRate = cognitionRate;
    }

    public int getFascinate() {
        return fascinate;
    }

    public void setFascinate(int fascinate) {
        this.fascinate = fascinate;
    }

    public boolean getHasSoundRecord() {
        return hasSoundRecord;
    }

    public void setHasSoundRecord(boolean hasSoundRecord) {
        this.hasSoundRecord = hasSoundRecord;
    }

    public boolean isHasReadLead() {
        return hasReadLead;
    }

    public void setHasReadLead(boolean hasReadLead) {
        this.hasReadLead = hasReadLead;
    }

    public Boolean getUserCollection() {
        return userCollection;
    }

    public void setUserCollection(Boolean userCollection) {
        this.userCollection = userCollection;
    }

    public boolean getShowReadingComprehension() {
        return showReadingComprehension;
    }

    public void setShowReadingComprehension(boolean showReadingComprehension) {
        this.showReadingComprehension = showReadingComprehension;
    }

    public int getEnableStoryAndLeadRead() {
        return enableStoryAndLeadRead;
    }

    public void setEnableStoryAndLeadRead(int enableStoryAndLeadRead) {
        this.enableStoryAndLeadRead = enableStoryAndLeadRead;
    }

    public PoemBean getChineseClassic() {
        return chineseClassic;
    }

    public void setChineseClassic(PoemBean chineseClassic) {
        this.chineseClassic = chineseClassic;
    }

    public PoemBean getPoetryOfCommonSense() {
        return poetryOfCommonSense;
    }

    public void setPoetryOfCommonSense(PoemBean poetryOfCommonSense) {
        this.poetryOfCommonSense = poetryOfCommonSense;
    }

    public PoemBean getInterestingPoetry() {
        return interestingPoetry;
    }

    public void setInterestingPoetry(PoemBean interestingPoetry) {
        this.interestingPoetry = interestingPoetry;
    }

}
