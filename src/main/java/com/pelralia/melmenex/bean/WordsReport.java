/*
 * Carries a literacy test report: a link string, a first-test flag, the user's rank in the nested
 * UserRank, and the list of Word items. Fields are plain holders with no checks.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 识字报告。
 */
public class WordsReport {
    private String channelLink;
    /**
     * The field starts with "is", so its accessors are isFirstTest and setFirstTest; it reads
     * false until set.
     */
    private boolean isFirstTest;
    private UserRank userRank;
    private List<Word> words;

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public boolean isFirstTest() {
        return isFirstTest;
    }

    public void setFirstTest(boolean isFirstTest) {
        this.isFirstTest = isFirstTest;
    }

    public UserRank getUserRank() {
        return userRank;
    }

    public void setUserRank(UserRank userRank) {
        this.userRank = userRank;
    }

    /**
     * Returns the stored list itself, which may be null; changes to it show in this report.
     */
    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }


    /**
     * A static nested class, so it can be created without a WordsReport instance. The rank is text
     * and the age is an int that reads 0 when unset.
     */
    public static class UserRank {
        private String nickName;
        private String ranking;
        private int age;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

    }
}
