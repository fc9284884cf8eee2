/*
 * Groups reading and word totals for one nickname with several lists of read times, word counts
 * and record dates, plus a channel link string. All fields are plain mutable slots. The lists are
 * kept by reference, and nothing here checks that their lengths agree or that their entries line
 * up by position.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class BabyGrow {

    /**
     * allReadTime and allReadTimeWeChat are two separate totals, and neither is derived from the
     * other or from the lists below.
     */
    private int allReadTime;
    private int allReadTimeWeChat;
    private String nickName;
    private int readWordNum;
    private int studyWordNum;
    /**
     * The today values are stored on their own and are not taken from the last element of any
     * list.
     */
    private int toDayReadTime;
    private int toDayWordCount;
    /**
     * The Integer elements are boxed, so any element may be null, and unboxing a null element into
     * an int throws NullPointerException.
     */
    private List<Integer> readTime;
    private List<Integer> readWordNumList;
    /**
     * Dates are kept as raw strings, so ordering or parsing them falls to the reader.
     */
    private List<String> recordDate;
    private List<Integer> wordCount;
    /**
     * The link is stored as given, with no validation.
     */
    private String channelLink;
    public int getAllReadTime() {
        return allReadTime;
    }

    public void setAllReadTime(int allReadTime) {
        this.allReadTime = allReadTime;
    }

    public int getAllReadTimeWeChat() {
        return allReadTimeWeChat;
    }

    public void setAllReadTimeWeChat(int allReadTimeWeChat) {
        this.allReadTimeWeChat = allReadTimeWeChat;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(int readWordNum) {
        this.readWordNum = readWordNum;
    }

    public int getStudyWordNum() {
        return studyWordNum;
    }

    public void setStudyWordNum(int studyWordNum) {
        this.studyWordNum = studyWordNum;
    }

    public int getToDayReadTime() {
        return toDayReadTime;
    }

    public void setToDayReadTime(int toDayReadTime) {
        this.toDayReadTime = toDayReadTime;
    }

    public int getToDayWordCount() {
        return toDayWordCount;
    }

    public void setToDayWordCount(int toDayWordCount) {
        this.toDayWordCount = toDayWordCount;
    }

    public List<Integer> getReadTime() {
        return readTime;
    }

    public void setReadTime(List<Integer> readTime) {
        this.readTime = readTime;
    }

    public List<Integer> getReadWordNumList() {
        return readWordNumList;
    }

    public void setReadWordNumList(List<Integer> readWordNumList) {
        this.readWordNumList = readWordNumList;
    }

    public List<String> getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(List<String> recordDate) {
        this.recordDate = recordDate;
    }

    public List<Integer> getWordCount() {
        return wordCount;
    }

    public void setWordCount(List<Integer> wordCount) {
        this.wordCount = wordCount;
    }
    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }
}
