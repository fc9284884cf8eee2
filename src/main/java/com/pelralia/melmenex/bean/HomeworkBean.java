/*
 * Carries homework page data as plain fields with getters and setters: an exchange flag,
 * strengthen practice pages grouped by key, a remaining count, an article list, user profile text,
 * schools, two textbook lists, a word pinyin list and a chosen article bean. No method computes
 * anything. Each getter returns the stored reference and each setter replaces it, so the lists and
 * the map are shared with whoever passed them in.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.Map;

public class HomeworkBean {
    private boolean exchanged;
    /**
     * Maps each string key to its own list of FindWordBean.PageBean. Nothing here checks that a
     * list is non-empty, and the map is null until set.
     */
    private Map<String,ArrayList<FindWordBean.PageBean>> strengthenPractice;
    /**
     * The setter accepts any int, including negative values, and nothing here decrements it.
     */
    private int remainHomeWorkNum;/*	剩余个数	*/
    private ArrayList<NewArticleBean> articleList;
    private String headImgUrl;
    private String nickName;
    /**
     * Kept as text; nothing in this class parses it into a date, so its format is whatever the
     * setter received.
     */
    private String openHomeworkTime;
    private ArrayList<NewSchool> school;
    /**
     * schoolTextBook and selectTextBook share the FirstChildren element type but are separate
     * fields; setting one leaves the other untouched.
     */
    private ArrayList<FirstChildren> schoolTextBook;
    private ArrayList<FirstChildren> selectTextBook;
    private ArrayList<NewWord> wordPinYinList;
    private SchoolTextBookChoiseArticleBean schoolTextBookChoiseArticle;

    public SchoolTextBookChoiseArticleBean getSchoolTextBookChoiseArticle() {
        return schoolTextBookChoiseArticle;
    }

    public void setSchoolTextBookChoiseArticle(SchoolTextBookChoiseArticleBean schoolTextBookChoiseArticle) {
        this.schoolTextBookChoiseArticle = schoolTextBookChoiseArticle;
    }

    /**
     * A boolean accessor in get-style form; it reads false until setExchanged(true) is called.
     */
    public boolean getExchanged() {
        return exchanged;
    }

    public void setExchanged(boolean exchanged) {
        this.exchanged = exchanged;
    }

    public Map<String,ArrayList<FindWordBean.PageBean>> getStrengthenPractice() {
        return strengthenPractice;
    }

    public void setStrengthenPractice(Map<String,ArrayList<FindWordBean.PageBean>> strengthenPractice) {
        this.strengthenPractice = strengthenPractice;
    }

    public int getRemainHomeWorkNum() {
        return remainHomeWorkNum;
    }

    public void setRemainHomeWorkNum(int remainHomeWorkNum) {
        this.remainHomeWorkNum = remainHomeWorkNum;
    }

    public ArrayList<NewArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<NewArticleBean> articleList) {
        this.articleList = articleList;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenHomeworkTime() {
        return openHomeworkTime;
    }

    public void setOpenHomeworkTime(String openHomeworkTime) {
        this.openHomeworkTime = openHomeworkTime;
    }

    public ArrayList<NewSchool> getSchool() {
        return school;
    }

    public void setSchool(ArrayList<NewSchool> school) {
        this.school = school;
    }

    public ArrayList<FirstChildren> getSchoolTextBook() {
        return schoolTextBook;
    }

    public void setSchoolTextBook(ArrayList<FirstChildren> schoolTextBook) {
        this.schoolTextBook = schoolTextBook;
    }

    public ArrayList<FirstChildren> getSelectTextBook() {
        return selectTextBook;
    }

    public void setSelectTextBook(ArrayList<FirstChildren> selectTextBook) {
        this.selectTextBook = selectTextBook;
    }

    public ArrayList<NewWord> getWordPinYinList() {
        return wordPinYinList;
    }

    public void setWordPinYinList(ArrayList<NewWord> wordPinYinList) {
        this.wordPinYinList = wordPinYinList;
    }

}
