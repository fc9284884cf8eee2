/*
 * Describes one article row in a daily report: cover, id, title, read time, word count, a read
 * flag, a read date string and the list of newly known words. Plain accessors with no validation,
 * and the list is held by reference.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class DailyReportArticleBean {
    private String cover;
    private int id;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList or a subclass.
     */
    private ArrayList<String> newKnowWordList;
    /**
     * Kept as an unparsed string, so any date handling belongs to the reader.
     */
    private String readDateTime;
    private int readFlag;
    /**
     * Int fields read 0 until set, so an unset value cannot be told from a real zero.
     */
    private int readTime;
    private int wordNum;

    private String title;
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<String> getNewKnowWordList() {
        return newKnowWordList;
    }

    public void setNewKnowWordList(ArrayList<String> newKnowWordList) {
        this.newKnowWordList = newKnowWordList;
    }

    public String getReadDateTime() {
        return readDateTime;
    }

    public void setReadDateTime(String readDateTime) {
        this.readDateTime = readDateTime;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
