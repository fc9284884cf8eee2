/*
 * Represents an article entry with author, form, lock state and a new-word list as plain mutable
 * state. Apart from isUnLock7Word, each method reads or writes one field. isUnLock7Word derives a
 * boolean from parentsArticleLock by testing for the value 2. Types differ from the similar beans:
 * articleForm is a String rather than NewArticleBean's int, articleLevel and sortIndex are ints,
 * and isNew is a nullable Boolean. Unset ints read 0 and unset objects null.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class NewMore {
    private String articleForm;
    private int articleLevel;
    private String author;
    private int cognitionRate;
    private String cover;
    private String createTime;
    private int fascinate;
    private int id;
    /**
     * Boxed, so getNew() can return null. Unboxing it straight into a boolean throws
     * NullPointerException when it was never set.
     */
    private Boolean isNew;
    private int readStatus;
    private int newWord;
    private String title;
    private int readType;//阅读中心类型
    private int readFlag;//文章首次阅读标志
    private int type;
    private String typeText;
    private int wordNum;
    /**
     * Raw ArrayList passed through by reference: elements need a cast, and changes made through
     * the getter's result change this object.
     */
    private ArrayList newWordList;
    private int sortIndex;
    private String titleAudio;
    /**
     * An int code. Only isUnLock7Word gives it meaning, and only for the value 2.
     */
    private int parentsArticleLock;

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getCognitionRate() {
        return cognitionRate;
    }

    public void setCognitionRate(int cognitionRate) {
        this.cognitionRate = cognitionRate;
    }

    public int getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(int articleLevel) {
        this.articleLevel = articleLevel;
    }

    public String getArticleForm() {
        return articleForm;
    }

    public void setArticleForm(String articleForm) {
        this.articleForm = articleForm;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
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

    public int getFascinate() {
        return fascinate;
    }

    public void setFascinate(int fascinate) {
        this.fascinate = fascinate;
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

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getNewWord() {
        return newWord;
    }

    public void setNewWord(int newWord) {
        this.newWord = newWord;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList getNewWordList() {
        return newWordList;
    }

    public void setNewWordList(ArrayList newWordList) {
        this.newWordList = newWordList;
    }

    public void setParentsArticleLock(int parentsArticleLock) {
        this.parentsArticleLock = parentsArticleLock;
    }

    public int getParentsArticleLock() {
        return parentsArticleLock;
    }

    /**
     * Returns true only when parentsArticleLock equals 2. With the default 0, or with 1 or 3, it
     * returns false. The test runs on each call with no cached result, so it reflects
     * setParentsArticleLock at once.
     */
    public boolean isUnLock7Word() {
        return parentsArticleLock == 2;
    }
}
