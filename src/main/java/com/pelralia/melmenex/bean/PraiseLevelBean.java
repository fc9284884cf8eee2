/*
 * Holds a user's praise-level data: the current level id, name and code, profile fields, share
 * counters in ForSoundShareBean, and a list of level-history entries in
 * UserPraiseLevelHistoryBean. Every member is a plain getter or setter except
 * getUserPraiseLevelName, which falls back to the history list when no name has been stored. The
 * two nested static classes carry no reference to an outer instance, so they can be created and
 * filled on their own. All fields start as null or 0 until a setter assigns them.
 */
package com.pelralia.melmenex.bean;

import android.text.TextUtils;

import java.util.List;

public class PraiseLevelBean {

    private int userPraiseLevelId;
    private String userPraiseLevelName;
    private String headImgUrl;
    /**
     * Stored and returned as given, so it stays null until setForSoundShare is called.
     */
    private ForSoundShareBean forSoundShare;
    private String nickName;
    /**
     * This is a String level value, separate from the int userPraiseLevelId and from
     * userPraiseLevelName, and nothing keeps the three in step.
     */
    private String userPraiseLevel;
    private String age;
    /**
     * Order matters here, because getUserPraiseLevelName reads only the last element when it needs
     * a fallback name.
     */
    private List<UserPraiseLevelHistoryBean> userPraiseLevelHistory;

    /**
     * Gets the name in up to three steps: the stored name if it is non-empty, otherwise the last
     * history entry's levelName, otherwise the stored value itself. For example, with a name of ""
     * and a history of three entries, it returns the levelName of the entry at index 2.
     */
    public String getUserPraiseLevelName() {
        // TextUtils.isEmpty is true for both null and "", so either one falls through to the
        // history lookup.
        if (!TextUtils.isEmpty(userPraiseLevelName))
            return userPraiseLevelName;
        // Both checks are needed. A null list would throw on size(), and an empty list would make
        // get(size - 1) become get(-1) and throw IndexOutOfBoundsException.
        if (userPraiseLevelHistory != null && !userPraiseLevelHistory.isEmpty()) {
            int size = userPraiseLevelHistory.size();
            UserPraiseLevelHistoryBean bean = userPraiseLevelHistory.get(size - 1);
            // Whatever the last entry holds is returned, null included, with no further fallback
            // to earlier entries.
            return bean.getLevelName();
        }
        // Reached only when the stored name is null or "" and there is no usable history, so this
        // returns that same null or "".
        return userPraiseLevelName;
    }

    public void setUserPraiseLevelName(String userPraiseLevelName) {
        this.userPraiseLevelName = userPraiseLevelName;
    }

    public int getUserPraiseLevelId() {
        return userPraiseLevelId;
    }

    public void setUserPraiseLevelId(int userPraiseLevelId) {
        this.userPraiseLevelId = userPraiseLevelId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public ForSoundShareBean getForSoundShare() {
        return forSoundShare;
    }

    public void setForSoundShare(ForSoundShareBean forSoundShare) {
        this.forSoundShare = forSoundShare;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPraiseLevel() {
        return userPraiseLevel;
    }

    public void setUserPraiseLevel(String userPraiseLevel) {
        this.userPraiseLevel = userPraiseLevel;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns the field reference itself, so any change made through it also changes what
     * getUserPraiseLevelName falls back to.
     */
    public List<UserPraiseLevelHistoryBean> getUserPraiseLevelHistory() {
        return userPraiseLevelHistory;
    }

    public void setUserPraiseLevelHistory(List<UserPraiseLevelHistoryBean> userPraiseLevelHistory) {
        this.userPraiseLevelHistory = userPraiseLevelHistory;
    }

    /**
     * Holds counters for a share view. soundShareImage is typed Object, so any value is kept
     * without conversion.
     */
    public static class ForSoundShareBean {

        private int allReaddays;
        private int soundRecordNum;
        private int readWordNum;
        private int praiseNum;
        private Object soundShareImage;


        public int getAllReaddays() {
            return allReaddays;
        }

        public void setAllReaddays(int allReaddays) {
            this.allReaddays = allReaddays;
        }

        public int getSoundRecordNum() {
            return soundRecordNum;
        }

        public void setSoundRecordNum(int soundRecordNum) {
            this.soundRecordNum = soundRecordNum;
        }

        public int getReadWordNum() {
            return readWordNum;
        }

        public void setReadWordNum(int readWordNum) {
            this.readWordNum = readWordNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public Object getSoundShareImage() {
            return soundShareImage;
        }

        public void setSoundShareImage(Object soundShareImage) {
            this.soundShareImage = soundShareImage;
        }
    }

    /**
     * Holds one entry of the level history. The outer getUserPraiseLevelName reads levelName from
     * the last entry in the list.
     */
    public static class UserPraiseLevelHistoryBean {

        private int minId;
        private int maxId;
        private String levelName;
        private String minLevelStr;
        private String maxLevelStr;
        private int userId;
        private int userLevelId;
        private int userLevelStatus;
        private int userPraiseLevelId;
        /**
         * Typed Object, unlike the int field of the same name in PushInfoBean, so callers must
         * check the runtime type before using it as a number.
         */
        private Object praiseLevelGrowPercent;
        private String userPraiseLevelStr;
        private String awardsAgency;
        private String awardsImg;
        private String awardsAgencyImg;
        /**
         * Kept as a String, and no date parsing happens in this class.
         */
        private String userPraiseLevelGetTime;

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

        /**
         * The outer class's fallback name comes from here when the outer name is empty.
         */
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

        public void setUserPraiseLevelId(int userPraiseLevelId) {
            this.userPraiseLevelId = userPraiseLevelId;
        }

        public Object getPraiseLevelGrowPercent() {
            return praiseLevelGrowPercent;
        }

        public void setPraiseLevelGrowPercent(Object praiseLevelGrowPercent) {
            this.praiseLevelGrowPercent = praiseLevelGrowPercent;
        }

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

        public String getUserPraiseLevelGetTime() {
            return userPraiseLevelGetTime;
        }

        public void setUserPraiseLevelGetTime(String userPraiseLevelGetTime) {
            this.userPraiseLevelGetTime = userPraiseLevelGetTime;
        }
    }
}
