/*
 * Holds a school-code response: an exchanged flag, practice pages grouped under string keys, an
 * article list, profile fields, a homework opening time, schools, two textbook lists and a pinyin
 * word list. Every member is a plain getter or setter. Fields are declared between methods, which
 * Java allows, so their position has no effect on initialisation. Every field starts as null.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.Map;

public class SchoolCodeBean {

    /**
     * A Boolean wrapper, so it has three states: null when unset, true, or false. Unboxing a null
     * into boolean throws NullPointerException.
     */
    private Boolean exchanged;

    public Boolean getExchanged() {
        return exchanged;
    }

    public void setExchanged(Boolean exchanged) {
        this.exchanged = exchanged;
    }

    /**
     * 阶梯练习信息字段
     */
    private Map<String, ArrayList<FindWordBean.PageBean>> strengthenPractice;

    /**
     * Returns the map reference itself, so edits made through it change this bean's data.
     */
    public Map<String, ArrayList<FindWordBean.PageBean>> getStrengthenPractice() {
        return strengthenPractice;
    }

    public void setStrengthenPractice(Map<String, ArrayList<FindWordBean.PageBean>> strengthenPractice) {
        this.strengthenPractice = strengthenPractice;
    }


    /**
     * The list reference is stored as given, with no copy and no null check.
     */
    private ArrayList<NewArticleBean> articleList;
    private String headImgUrl;
    private String nickName;
    /**
     * The time is kept as an unparsed String.
     */
    private String openHomeworkTime;

    private ArrayList<NewSchool> school;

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


    /**
     * This getter is declared before its field, and Java resolves it the same either way.
     */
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

    //选择进度的教材版本
    private ArrayList<FirstChildren> schoolTextBook;

    private ArrayList<NewWord> wordPinYinList;




    //教材版本信息
    private ArrayList<FirstChildren> selectTextBook;

    /**
     * Returns the stored list, which is null until setWordPinYinList is called.
     */
    public ArrayList<NewWord> getWordPinYinList() {
        return wordPinYinList;
    }

    public void setWordPinYinList(ArrayList<NewWord> wordPinYinList) {
        this.wordPinYinList = wordPinYinList;
    }


}
