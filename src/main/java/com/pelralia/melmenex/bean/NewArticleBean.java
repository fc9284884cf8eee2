/*
 * Carries one article entry, with author, form and a list of new words, as plain mutable state.
 * Each accessor reads or writes a single field directly, with no checks or conversion. Some fields
 * share names with More but differ in type: articleLevel and sortIndex are Strings here, and isNew
 * is a nullable Boolean. Values therefore cannot be copied across without parsing. Unset ints read
 * 0 and unset objects read null.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class NewArticleBean {
    private int articleForm;
    private String articleLevel;
    private String author;
    private int cognitionRate;
    private String cover;
    private String createTime;
    private int fascinate;
    private int id;
    /**
     * Boxed Boolean, so besides true and false it can be null when never set. Unboxing getNew()
     * into a boolean throws NullPointerException in that case.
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
     * Held as text, so any ordering by this value compares strings: "10" sorts before "9" unless
     * it is parsed to a number first.
     */
    private String sortIndex;
    private String titleAudio;
    /**
     * Null until setNewWordList runs. The getter hands back the stored list itself, so edits
     * through it change this bean.
     */
    private ArrayList<String> newWordList;

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public int getArticleForm() {
        return articleForm;
    }

    public void setArticleForm(int articleForm) {
        this.articleForm = articleForm;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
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

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getArticleLevel() {
        return articleLevel;
    }

    public void setArticleLevel(String articleLevel) {
        this.articleLevel = articleLevel;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Under JavaBeans naming, these accessors describe a property called new, not isNew, although
     * the field is isNew.
     */
    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public int getNewWord() {
        return newWord;
    }

    public void setNewWord(int newWord) {
        this.newWord = newWord;
    }

    public ArrayList<String> getNewWordList() {
        return newWordList;
    }

    public void setNewWordList(ArrayList<String> newWordList) {
        this.newWordList = newWordList;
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

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
