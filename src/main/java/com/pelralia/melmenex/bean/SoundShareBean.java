/*
 * Holds share details for an article: an icon, a title, a name, read days, read word count and
 * sound record count, through plain getters and setters.
 */
package com.pelralia.melmenex.bean;

public class SoundShareBean {
    /**
     * The fields have package access, so classes in this package can read or write them directly
     * and bypass the setters.
     */
    String articleIcon;
    String articleTitle;
    String babyName;
    /**
     * Integer wrappers stay null until set, and auto-unboxing a null into int throws
     * NullPointerException.
     */
    Integer readDay;
    Integer readWordNum;
    Integer soundRecordNum;

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public Integer getReadDay() {
        return readDay;
    }

    public void setReadDay(Integer readDay) {
        this.readDay = readDay;
    }

    public Integer getSoundRecordNum() {
        return soundRecordNum;
    }

    public void setSoundRecordNum(Integer soundRecordNum) {
        this.soundRecordNum = soundRecordNum;
    }

    public Integer getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(Integer readWordNum) {
        this.readWordNum = readWordNum;
    }

    public String getArticleIcon() {
        return articleIcon;
    }

    public void setArticleIcon(String articleIcon) {
        this.articleIcon = articleIcon;
    }
}
