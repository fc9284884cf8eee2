/*
 * Holds a reading report: overall counts, the user's nickname, and two lists. One gives totals per
 * article type as ReadArticleBean entries, and the other gives per-day rows in ReadHistoryBean.
 * Each list is stored by reference and may be null when never set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 阅读报告。
 */
public class ReadReport {
    private int readNum;
    private int readWordNum;
    private String channelLink;
    private UserSimpleInfo userSimpleInfo;
    /**
     * The list is held as given, and nothing here checks that the readNum of its entries adds up
     * to the top-level readNum.
     */
    private List<ReadArticleBean> readArticleType;
    private List<ReadHistoryBean> readHistory;

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getReadWordNum() {
        return readWordNum;
    }

    public void setReadWordNum(int readWordNum) {
        this.readWordNum = readWordNum;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public UserSimpleInfo getUserSimpleInfo() {
        return userSimpleInfo;
    }

    public void setUserSimpleInfo(UserSimpleInfo userSimpleInfo) {
        this.userSimpleInfo = userSimpleInfo;
    }

    public List<ReadArticleBean> getReadArticleType() {
        return readArticleType;
    }

    public void setReadArticleType(List<ReadArticleBean> readArticleType) {
        this.readArticleType = readArticleType;
    }

    public List<ReadHistoryBean> getReadHistory() {
        return readHistory;
    }

    public void setReadHistory(List<ReadHistoryBean> readHistory) {
        this.readHistory = readHistory;
    }


    /**
     * Separate from ReadProcessBean.UserSimpleInfo even though the fields match, so the two are
     * not interchangeable.
     */
    public static class UserSimpleInfo {
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

    }

    /**
     * One day's row of reading history. All counters are ints that default to 0 when never set.
     */
    public static class ReadHistoryBean {
        /**
         * Kept as an unparsed String. Any ordering or date arithmetic has to parse it outside this
         * class.
         */
        private String date;
        private int readNum;
        private int readWordNum;
        private int readTime;
        private int searchWordTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public int getReadWordNum() {
            return readWordNum;
        }

        public void setReadWordNum(int readWordNum) {
            this.readWordNum = readWordNum;
        }

        public int getReadTime() {
            return readTime;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public int getSearchWordTime() {
            return searchWordTime;
        }

        public void setSearchWordTime(int searchWordTime) {
            this.searchWordTime = searchWordTime;
        }

    }
}
