/*
 * Holds one picture-book list entry as flat fields with plain accessors and no checks: counts,
 * rates and flags are ints or booleans that default to 0 or false when never set.
 */
package com.pelralia.melmenex.bean;

/**
 * 绘本列表的一项。readFlag 为闯关进度，isNew 为 "true" 表示新绘本。
 */
public class PictureListBean {
    private int id;
    private String title;
    private String titleAudioNew;
    private String cover;
    /**
     * wordNum, newWord and cognitionRate are stored independently; nothing in this class derives
     * one from the others or limits their range.
     */
    private int wordNum;
    private int newWord;
    private int cognitionRate;
    private int fascinate;
    /**
     * readFlag and readStatus are two separate ints, and neither setter checks or changes the
     * other.
     */
    private int readFlag;
    private int readStatus;
    /**
     * Kept as a String, so an unset value is null, and a test has to compare text, for example
     * "true".equals(getIsNew()), rather than read a boolean.
     */
    private String isNew;
    /**
     * The field is named isLock, but its accessors isLock() and setLock() describe a JavaBeans
     * property named lock. Field-based and accessor-based mapping therefore see different names.
     */
    private boolean isLock;
    private boolean unLock7Word;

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

    public String getTitleAudioNew() {
        return titleAudioNew;
    }

    public void setTitleAudioNew(String titleAudioNew) {
        this.titleAudioNew = titleAudioNew;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getNewWord() {
        return newWord;
    }

    public void setNewWord(int newWord) {
        this.newWord = newWord;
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

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public boolean isUnLock7Word() {
        return unLock7Word;
    }

    public void setUnLock7Word(boolean unLock7Word) {
        this.unLock7Word = unLock7Word;
    }

}
