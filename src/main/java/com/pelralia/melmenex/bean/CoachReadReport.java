/*
 * Carries a coach-read count, a list of Word items, a channel link and a nested UserRank. The
 * words field is declared after the accessors that use it, which Java allows because field order
 * inside a class does not affect access from methods. All values move through plain accessors with
 * no validation.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

public class CoachReadReport {
    /**
     * Reads 0 until set; it is not derived from the size of words.
     */
    private int countCoachRead;
    private UserRank userRank;
    private String channelLink;
    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public UserRank getUserRank() {
        return userRank;
    }

    public void setUserRank(UserRank userRank) {
        this.userRank = userRank;
    }

    /**
     * Kept by reference, and null until setWords is called.
     */
    private List<Word> words;

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public int getCountCoachRead() {
        return countCoachRead;
    }

    public void setCountCoachRead(int countCoachRead) {
        this.countCoachRead = countCoachRead;
    }

    /**
     * UserRank is a non-static inner class, so each instance needs an enclosing CoachReadReport
     * and is created as report.new UserRank(). Any code that builds it reflectively must supply
     * that outer instance.
     */
    public class UserRank {

        public String getLableState() {
            return lableState;
        }

        public void setLableState(String lableState) {
            this.lableState = lableState;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRecomState() {
            return recomState;
        }

        public void setRecomState(String recomState) {
            this.recomState = recomState;
        }

        private String lableState;
        private String nickName;
        private String recomState;
        /**
         * ranking and knowWordNum are strings, so a numeric comparison needs parsing first. As
         * text, "10" sorts before "9".
         */
        private String ranking;
        private String knowWordNum;
        private String uselableState;
        /**
         * Unlike the other fields, age is package-private, so code in the same package can assign
         * it directly without going through setAge.
         */
        int age;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getKnowWordNum() {
            return knowWordNum;
        }

        public void setKnowWordNum(String knowWordNum) {
            this.knowWordNum = knowWordNum;
        }

        public String getUselableState() {
            return uselableState;
        }

        public void setUselableState(String uselableState) {
            this.uselableState = uselableState;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
