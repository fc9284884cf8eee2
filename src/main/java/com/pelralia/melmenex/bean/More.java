/*
 * Holds one article entry as plain mutable state. Each private field is read and written only
 * through its own getter and setter, with no validation, defaults or derived values, so an
 * instance reports exactly what was last set. Numeric fields read 0 and object fields read null
 * until a setter runs. Status fields such as isLike, readStatus and readFlag are raw int codes, so
 * callers compare them against whatever values their source uses.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class More {
    private int articleLevel;
    private int cognitionRate;
    private String cover;
    private String createTime;
    private int fascinate;
    private int id;
    /**
     * Plain int, so an entry whose like state was never set reads 0, the same as one explicitly
     * set to 0.
     */
    private int isLike;
    /**
     * isNew is a String here, unlike the Boolean isNew in NewArticleBean and NewMore. Values
     * cannot be copied between these beans without converting them.
     */
    private String isNew;
    private int readStatus;
    private int newWord;
    private String title;
    private int readType;//阅读中心类型
    private int readFlag;//文章首次阅读标志
    private int type;
    private String typeText;
    private int wordNum;
    /**
     * sortIndex is an int here but a String in NewArticleBean, so numbers compare numerically only
     * in this class.
     */
    private int sortIndex;
    /**
     * titleAudio and titleAudioNew are independent fields; setting one leaves the other unchanged.
     */
    private String titleAudio;
    private String titleAudioNew;

    public String getTitleAudioNew() {
        return titleAudioNew;
    }

    public void setTitleAudioNew(String titleAudioNew) {
        this.titleAudioNew = titleAudioNew;
    }

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    /**
     * Raw ArrayList with no element type, so elements need a cast when read. The setter stores the
     * given reference and the getter returns it, so a caller that changes the returned list
     * changes this object.
     */
    private ArrayList textbooksWordList;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(int articleLevel) {
        this.articleLevel = articleLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public ArrayList getTextbooksWordList() {
        return textbooksWordList;
    }

    public void setTextbooksWordList(ArrayList textbooksWordList) {
        this.textbooksWordList = textbooksWordList;
    }

    public int getCognitionRate() {
        return cognitionRate;
    }

    public void setCognitionRate(int cognitionRate) {
        this.cognitionRate = cognitionRate;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFascinate() {
        return fascinate;
    }

    public void setFascinate(int fascinate) {
        this.fascinate = fascinate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNewWord() {
        return newWord;
    }

    public void setNewWord(int newWord) {
        this.newWord = newWord;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
