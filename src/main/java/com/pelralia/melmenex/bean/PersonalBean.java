/*
 * Carries a user's profile and word-count summary: avatar and nickname, the textbook being studied
 * now and those studied before, and three separate known-word counts. Each accessor reads or
 * writes a single field with no checks. No count is derived from another; each total is stored
 * exactly as set.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class PersonalBean {
    private String headImgUrl;//头像
    private String nickName;//昵称
    /**
     * A list although it names the current textbook. textBookName is kept separately, and this
     * class does not keep the two in step.
     */
    private ArrayList<LearnBookBean> selectTextBook;//当前学习的课本
    private String textBookName;//当前课本的名称
    /**
     * The three counts here are independent ints, so nothing ensures knowWordNum stays at or below
     * textBookAllKnownWord.
     */
    private int textBookAllKnownWord;//课本全部掌握生词
    private int userAllKnownWord;//用户全部已认识生词
    private int knowWordNum;//课本已认识生词
    private ArrayList<LearnBookBean> learnedTextBook;//历史学习的课本

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getKnowWordNum() {
        return knowWordNum;
    }

    public void setKnowWordNum(int knowWordNum) {
        this.knowWordNum = knowWordNum;
    }

    public ArrayList<LearnBookBean> getLearnedTextBook() {
        return learnedTextBook;
    }

    public void setLearnedTextBook(ArrayList<LearnBookBean> learnedTextBook) {
        this.learnedTextBook = learnedTextBook;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ArrayList<LearnBookBean> getSelectTextBook() {
        return selectTextBook;
    }

    public void setSelectTextBook(ArrayList<LearnBookBean> selectTextBook) {
        this.selectTextBook = selectTextBook;
    }

    public int getTextBookAllKnownWord() {
        return textBookAllKnownWord;
    }

    public void setTextBookAllKnownWord(int textBookAllKnownWord) {
        this.textBookAllKnownWord = textBookAllKnownWord;
    }

    public String getTextBookName() {
        return textBookName;
    }

    public void setTextBookName(String textBookName) {
        this.textBookName = textBookName;
    }

    public int getUserAllKnownWord() {
        return userAllKnownWord;
    }

    public void setUserAllKnownWord(int userAllKnownWord) {
        this.userAllKnownWord = userAllKnownWord;
    }
}
