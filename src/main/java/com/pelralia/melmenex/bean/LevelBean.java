/*
 * Describes a level range and the user's standing in it: min and max ids with their display
 * strings, a level name, user and level ids with a status, the praise level id, a progress
 * percent, level text, award texts and images, and the time the praise level was gained. All
 * members are plain getters and setters; no method derives one field from another.
 */
package com.pelralia.melmenex.bean;

public class LevelBean {
    /**
     * minId and maxId are stored independently; nothing checks that minId is not greater than
     * maxId.
     */
    private int minId;
    private int maxId;
    private String levelName;
    private String minLevelStr;
    private String maxLevelStr;
    private int userId;
    private int userLevelId;
    private int userLevelStatus;
    private int userPraiseLevelId;//id >0,则表示获得了最新一阶段会员等级
    private int praiseLevelGrowPercent;//获得阶段等级的进度(0-100)
    private String userPraiseLevelStr;//获得会员用户当前等级,空表示没获得
    private String awardsAgency;
    private String awardsImg;
    private String awardsAgencyImg;

    public int getMinId() {
        return minId;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public int getMaxId() {
        return maxId;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMinLevelStr() {
        return minLevelStr;
    }

    public void setMinLevelStr(String minLevelStr) {
        this.minLevelStr = minLevelStr;
    }

    public String getMaxLevelStr() {
        return maxLevelStr;
    }

    public void setMaxLevelStr(String maxLevelStr) {
        this.maxLevelStr = maxLevelStr;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public int getUserLevelStatus() {
        return userLevelStatus;
    }

    public void setUserLevelStatus(int userLevelStatus) {
        this.userLevelStatus = userLevelStatus;
    }

    public int getUserPraiseLevelId() {
        return userPraiseLevelId;
    }

    /**
     * Stores the id as given; a value of 0 or below is not rejected.
     */
    public void setUserPraiseLevelId(int userPraiseLevelId) {
        this.userPraiseLevelId = userPraiseLevelId;
    }

    public int getPraiseLevelGrowPercent() {
        return praiseLevelGrowPercent;
    }

    /**
     * Stores any int; the 0-100 range in the field comment is not enforced, so 120 or -5 would be
     * kept.
     */
    public void setPraiseLevelGrowPercent(int praiseLevelGrowPercent) {
        this.praiseLevelGrowPercent = praiseLevelGrowPercent;
    }

    /**
     * Returns the field as stored, which is null rather than empty when the setter was never
     * called.
     */
    public String getUserPraiseLevelStr() {
        return userPraiseLevelStr;
    }

    public void setUserPraiseLevelStr(String userPraiseLevelStr) {
        this.userPraiseLevelStr = userPraiseLevelStr;
    }

    public String getAwardsAgency() {
        return awardsAgency;
    }

    public void setAwardsAgency(String awardsAgency) {
        this.awardsAgency = awardsAgency;
    }

    public String getAwardsImg() {
        return awardsImg;
    }

    public void setAwardsImg(String awardsImg) {
        this.awardsImg = awardsImg;
    }

    public String getAwardsAgencyImg() {
        return awardsAgencyImg;
    }

    public void setAwardsAgencyImg(String awardsAgencyImg) {
        this.awardsAgencyImg = awardsAgencyImg;
    }

    /**
     * Kept as text and never parsed here.
     */
    private String userPraiseLevelGetTime;

    public String getUserPraiseLevelGetTime() {
        return userPraiseLevelGetTime;
    }

    public void setUserPraiseLevelGetTime(String userPraiseLevelGetTime) {
        this.userPraiseLevelGetTime = userPraiseLevelGetTime;
    }
}
