/*
 * Holds a child's level and medal progress: profile fields, the current level id, the percent
 * toward the next level, and separate lists for the current level, next level, history, earned
 * medals and the full level catalogue. Each accessor reads or writes one field with no checks.
 * Lists are stored and returned by reference, so changing a returned list changes this object. No
 * relation between fields is enforced: userPraiseLevelSize is set on its own and is not counted
 * from userPraiseLevel.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class NewLevelBean {
    private int age;
    private String headImgUrl;//头像链接
    private String nickName;//小朋友昵称
    private int userLevelId;//当前级别ID
    /**
     * Stored exactly as set, as an int, so a fractional percent cannot be represented.
     */
    private int userNextPraiseLevelGrowPercent;//升级百分比
    /**
     * Typed as a list although it names the next level. Readers must handle null and empty before
     * taking an element.
     */
    private ArrayList<LevelBean> userNextPraiseLevel;//升级级别
    private ArrayList<UserPraiseLevelBean> userPraiseLevel;
    private ArrayList<LevelBean> userPraiseLevelHistory;//升级历史
    private int userPraiseLevelSize;//获奖章数量
    /**
     * Also a list for a single current level; it stays null until setUserCurrentPraiseLevel runs.
     */
    private ArrayList<LevelBean> userCurrentPraiseLevel;//当前级别
    private ArrayList<NewPraiseLevelBean> praiseLevel;//级别总列表

    public int getUserNextPraiseLevelGrowPercent() {
        return userNextPraiseLevelGrowPercent;
    }

    public void setUserNextPraiseLevelGrowPercent(int userNextPraiseLevelGrowPercent) {
        this.userNextPraiseLevelGrowPercent = userNextPraiseLevelGrowPercent;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public ArrayList<LevelBean> getUserNextPraiseLevel() {
        return userNextPraiseLevel;
    }

    public void setUserNextPraiseLevel(ArrayList<LevelBean> userNextPraiseLevel) {
        this.userNextPraiseLevel = userNextPraiseLevel;
    }

    public ArrayList<LevelBean> getUserCurrentPraiseLevel() {
        return userCurrentPraiseLevel;
    }

    public void setUserCurrentPraiseLevel(ArrayList<LevelBean> userCurrentPraiseLevel) {
        this.userCurrentPraiseLevel = userCurrentPraiseLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ArrayList<NewPraiseLevelBean> getPraiseLevel() {
        return praiseLevel;
    }

    public void setPraiseLevel(ArrayList<NewPraiseLevelBean> praiseLevel) {
        this.praiseLevel = praiseLevel;
    }

    public int getUserPraiseLevelSize() {
        return userPraiseLevelSize;
    }

    public void setUserPraiseLevelSize(int userPraiseLevelSize) {
        this.userPraiseLevelSize = userPraiseLevelSize;
    }

    public ArrayList<UserPraiseLevelBean> getUserPraiseLevel() {
        return userPraiseLevel;
    }

    public void setUserPraiseLevel(ArrayList<UserPraiseLevelBean> userPraiseLevel) {
        this.userPraiseLevel = userPraiseLevel;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public ArrayList<LevelBean> getUserPraiseLevelHistory() {
        return userPraiseLevelHistory;
    }

    public void setUserPraiseLevelHistory(ArrayList<LevelBean> userPraiseLevelHistory) {
        this.userPraiseLevelHistory = userPraiseLevelHistory;
    }
}
