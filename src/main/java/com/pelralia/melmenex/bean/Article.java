/*
 * A data holder for one article entry: id, title, cover address, word counts, read status and the
 * new flag.
 */
package com.pelralia.melmenex.bean;

/**
 * 首页的单篇文章。readStatus 为 -1 表示未读，isNew 为 "true" 表示新文章。
 */
public class Article {
    private int id;
    private String title;
    private String cover;
    /**
     * Word counts are ints that default to 0.
     */
    private int wordNum;
    private int newWord;
    /**
     * Defaults to 0 when not set, which is not the unread value -1.
     */
    private int readStatus;
    /**
     * A String, not a boolean, so the new state is the text "true" and null means unset.
     */
    private String isNew;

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

}
