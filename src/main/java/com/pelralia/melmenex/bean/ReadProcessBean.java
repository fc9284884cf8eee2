/*
 * Holds the achievement-page totals, a link, the user's nickname and a list of Word entries.
 * Nested UserSimpleInfo carries only the nickname, and every accessor passes its value through
 * unchanged.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 闯关成就页数据。
 */
public class ReadProcessBean {
    private int readNum;
    private int readWordNum;
    private String channelLink;
    private UserSimpleInfo userSimpleInfo;
    private List<Word> wordDTOs;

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

    public List<Word> getWordDTOs() {
        return wordDTOs;
    }

    public void setWordDTOs(List<Word> wordDTOs) {
        this.wordDTOs = wordDTOs;
    }


    /**
     * A static nested class of its own. It has the same shape as ReadReport.UserSimpleInfo but is
     * a distinct type, so an instance of one cannot be assigned to the other.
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
}
