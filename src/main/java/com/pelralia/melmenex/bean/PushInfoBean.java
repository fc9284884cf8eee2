/*
 * Holds a pushed praise-level update: the level id, growth percent, awards agency, current group
 * info, time obtained, level code and level name. Every member is a plain getter or setter, with
 * no checks or fallbacks.
 */
package com.pelralia.melmenex.bean;

public class PushInfoBean {
    private int userPraiseLevelId;
    //升级百分比
    private int praiseLevelGrowPercent;
    //奖项机构
    private String userPraiseLevelAwardsAgency;
    //当前推送的奖项
    private GroupInfoBean nowPraiseLevelGroupInfo;
    /**
     * The time is kept as an unparsed String.
     */
    private String userPraiseLevelGetTime;
    private String userPraiseLevel;
    private String userPraiseLevelName;

    public int getUserPraiseLevelId() {
        return userPraiseLevelId;
    }

    public void setUserPraiseLevelId(int userPraiseLevelId) {
        this.userPraiseLevelId = userPraiseLevelId;
    }

    public int getPraiseLevelGrowPercent() {
        return praiseLevelGrowPercent;
    }

    public void setPraiseLevelGrowPercent(int praiseLevelGrowPercent) {
        this.praiseLevelGrowPercent = praiseLevelGrowPercent;
    }

    public String getUserPraiseLevelAwardsAgency() {
        return userPraiseLevelAwardsAgency;
    }

    public void setUserPraiseLevelAwardsAgency(String userPraiseLevelAwardsAgency) {
        this.userPraiseLevelAwardsAgency = userPraiseLevelAwardsAgency;
    }

    public GroupInfoBean getNowPraiseLevelGroupInfo() {
        return nowPraiseLevelGroupInfo;
    }

    public void setNowPraiseLevelGroupInfo(GroupInfoBean nowPraiseLevelGroupInfo) {
        this.nowPraiseLevelGroupInfo = nowPraiseLevelGroupInfo;
    }

    public String getUserPraiseLevelGetTime() {
        return userPraiseLevelGetTime;
    }

    public void setUserPraiseLevelGetTime(String userPraiseLevelGetTime) {
        this.userPraiseLevelGetTime = userPraiseLevelGetTime;
    }

    public String getUserPraiseLevel() {
        return userPraiseLevel;
    }

    public void setUserPraiseLevel(String userPraiseLevel) {
        this.userPraiseLevel = userPraiseLevel;
    }

    /**
     * Unlike PraiseLevelBean, there is no history fallback, so a null or empty value comes back
     * unchanged.
     */
    public String getUserPraiseLevelName() {
        return userPraiseLevelName;
    }

    public void setUserPraiseLevelName(String userPraiseLevelName) {
        this.userPraiseLevelName = userPraiseLevelName;
    }
}
