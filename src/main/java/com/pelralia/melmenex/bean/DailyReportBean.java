/*
 * Top level of a daily report. It holds a name and an age string, a head image string, totals for
 * known words, read time and read words, report and creation date strings, and an ArrayList of
 * DailyReportArticleBean rows. All fields are plain mutable state.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class DailyReportBean {
    private String babyAge;
    private String babyName;
    /**
     * Held by reference, so changes the caller makes to the list after setting it show through
     * here.
     */
    private ArrayList<DailyReportArticleBean> dailyReportArticleList;
    private String headImg;
    /**
     * The field and its accessors share the spelling konwWordNum, so any mapping based on names
     * must use that exact spelling.
     */
    private int konwWordNum;
    /**
     * readTime and readWordNum are stored totals, not summed from the article rows, so they can
     * disagree with those rows.
     */
    private int readTime;
    private int readWordNum;
    /**
     * reportDate and createDate are two separate strings, and neither is checked against the
     * other.
     */
    private String reportDate;
    private String createDate;


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBabyAge() {
        return babyAge;
    }

    public void setBabyAge(String babyAge) {
        this.babyAge = babyAge;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public ArrayList<DailyReportArticleBean> getDailyReportArticleList() {
        return dailyReportArticleList;
    }

    public void setDailyReportArticleList(ArrayList<DailyReportArticleBean> dailyReportArticleList) {
        this.dailyReportArticleList = dailyReportArticleList;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getKonwWordNum() {
        return konwWordNum;
    }

    public void setKonwWordNum(int konwWordNum) {
        this.konwWordNum = konwWordNum;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public int getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(int readWordNum) {
        this.readWordNum = readWordNum;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
