/*
 * Holds one user's praise-level data as plain mutable fields: a grow percent, current and next
 * level records, a level definition, a per-user level record, a size count, a userLevelId,
 * nickname, age, head image and a list of history records. Five static nested classes carry those
 * parts, and each is only private fields with matching getters and setters. No method computes,
 * checks or links one field to another, so whatever fills the object decides every value. The
 * nested objects are reached through the outer getters, which return null until the matching
 * setter has run.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * Every int field here starts at 0 and every reference field at null, so a getter cannot tell a
 * value that was never set from an explicit 0 or null.
 */
public class UserPraiseLevel {

    /**
     * Plain int with no range check: setting 150 or -5 stores exactly that, and an instance whose
     * setter never ran returns 0.
     */
    private int userNextPraiseLevelGrowPercent;

    /**
     * Typed as UserNextPraiseLevelBean, while userCurrentPraiseLevel uses a different class whose
     * same-named fields have other types, so values cannot be moved between the two without
     * conversion.
     */
    private UserNextPraiseLevelBean userNextPraiseLevel;

    public int getUserNextPraiseLevelGrowPercent() {
        return userNextPraiseLevelGrowPercent;
    }

    public void setUserNextPraiseLevelGrowPercent(int userNextPraiseLevelGrowPercent) {
        this.userNextPraiseLevelGrowPercent = userNextPraiseLevelGrowPercent;
    }

    /**
     * Typed Object, so the getter returns whatever was stored, and a caller that needs text must
     * check the runtime type or convert it; String.valueOf on a null here yields the text "null",
     * not an empty string.
     */
    private Object headImgUrl;


    /**
     * Holds a UserCurrentPraiseLevelBean, whose userPraiseLevelId is an int and whose
     * userPraiseLevelStr and userPraiseLevelGetTime are Strings, unlike the Object fields of the
     * next-level and history beans.
     */
    private UserCurrentPraiseLevelBean userCurrentPraiseLevel;


    /**
     * Stored as given; an empty string and null are kept apart, and nothing trims or checks it.
     */
    private String nickName;

    public Object getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(Object headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public UserNextPraiseLevelBean getUserNextPraiseLevel() {
        return userNextPraiseLevel;
    }

    public void setUserNextPraiseLevel(UserNextPraiseLevelBean userNextPraiseLevel) {
        this.userNextPraiseLevel = userNextPraiseLevel;
    }

    public UserCurrentPraiseLevelBean getUserCurrentPraiseLevel() {
        return userCurrentPraiseLevel;
    }

    public void setUserCurrentPraiseLevel(UserCurrentPraiseLevelBean userCurrentPraiseLevel) {
        this.userCurrentPraiseLevel = userCurrentPraiseLevel;
    }


    /**
     * One PraiseLevelBean, a level definition with int id, counts and sortIndex, kept separately
     * from the per-user record in userPraiseLevel.
     */
    private PraiseLevelBean praiseLevel;


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public PraiseLevelBean getPraiseLevel() {
        return praiseLevel;
    }

    public void setPraiseLevel(PraiseLevelBean praiseLevel) {
        this.praiseLevel = praiseLevel;
    }

    /**
     * Kept on its own and never derived from userPraiseLevelHistory, so it can differ from that
     * list's size(), for example a value of 3 next to a list of 2 entries, or 0 next to a null
     * list.
     */
    private int userPraiseLevelSize;

    public int getUserPraiseLevelSize() {
        return userPraiseLevelSize;
    }

    public void setUserPraiseLevelSize(int userPraiseLevelSize) {
        this.userPraiseLevelSize = userPraiseLevelSize;
    }

    /**
     * The per-user record, whose class holds almost every field as Object; only its two record
     * counts are ints.
     */
    private UserPraiseLevelBean userPraiseLevel;

    public UserPraiseLevelBean getUserPraiseLevel() {
        return userPraiseLevel;
    }

    public void setUserPraiseLevel(UserPraiseLevelBean userPraiseLevel) {
        this.userPraiseLevel = userPraiseLevel;
    }


    /**
     * An int here, while the nested beans declare a field of the same name as Object, so reading
     * one into the other needs a cast or conversion.
     */
    private int userLevelId;
    /**
     * Age is kept as a String, so nothing here parses it or limits it to digits.
     */
    private String age;

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * History entries in whatever order the filler supplied; nothing here sorts them or removes
     * duplicates.
     */
    private List<UserPraiseLevelHistoryBean> userPraiseLevelHistory;

    /**
     * Returns the stored list itself, or null if never set, so changes a caller makes through it
     * show up in this object.
     */
    public List<UserPraiseLevelHistoryBean> getUserPraiseLevelHistory() {
        return userPraiseLevelHistory;
    }

    /**
     * Keeps the caller's reference without copying, so later changes to the passed list are
     * visible through the getter.
     */
    public void setUserPraiseLevelHistory(List<UserPraiseLevelHistoryBean> userPraiseLevelHistory) {
        this.userPraiseLevelHistory = userPraiseLevelHistory;
    }

    /**
     * Same field names and types as UserPraiseLevelHistoryBean, but the two are separate classes,
     * so one cannot be assigned where the other is expected.
     */
    public static class UserNextPraiseLevelBean {

        /**
         * Plain ints defaulting to 0; nothing here requires minId to be at most maxId.
         */
        private int minId;
        private int maxId;
        private String levelName;
        private String minLevelStr;
        private String maxLevelStr;
        /**
         * These six fields are Object, so any runtime type the filler stores is returned as is,
         * and callers must check the type before casting.
         */
        private Object userId;
        private Object userLevelId;
        private Object userLevelStatus;
        private Object userPraiseLevelId;
        private Object praiseLevelGrowPercent;
        private Object userPraiseLevelStr;
        /**
         * Unlike UserCurrentPraiseLevelBean, the awards fields here are Strings.
         */
        private String awardsAgency;
        private String awardsImg;
        private String awardsAgencyImg;
        /**
         * Object here, while the current-level bean keeps the same field as a String.
         */
        private Object userPraiseLevelGetTime;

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

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserLevelId() {
            return userLevelId;
        }

        public void setUserLevelId(Object userLevelId) {
            this.userLevelId = userLevelId;
        }

        public Object getUserLevelStatus() {
            return userLevelStatus;
        }

        public void setUserLevelStatus(Object userLevelStatus) {
            this.userLevelStatus = userLevelStatus;
        }

        public Object getUserPraiseLevelId() {
            return userPraiseLevelId;
        }

        public void setUserPraiseLevelId(Object userPraiseLevelId) {
            this.userPraiseLevelId = userPraiseLevelId;
        }

        public Object getPraiseLevelGrowPercent() {
            return praiseLevelGrowPercent;
        }

        public void setPraiseLevelGrowPercent(Object praiseLevelGrowPercent) {
            this.praiseLevelGrowPercent = praiseLevelGrowPercent;
        }

        public Object getUserPraiseLevelStr() {
            return userPraiseLevelStr;
        }

        public void setUserPraiseLevelStr(Object userPraiseLevelStr) {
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

        public Object getUserPraiseLevelGetTime() {
            return userPraiseLevelGetTime;
        }

        public void setUserPraiseLevelGetTime(Object userPraiseLevelGetTime) {
            this.userPraiseLevelGetTime = userPraiseLevelGetTime;
        }
    }


    /**
     * Shares the next-level bean's field names but differs in types: userPraiseLevelId is an int,
     * userPraiseLevelStr and userPraiseLevelGetTime are Strings, and the three awards fields are
     * Object.
     */
    public static class UserCurrentPraiseLevelBean {
        private int minId;
        private int maxId;
        private String levelName;
        private String minLevelStr;
        private String maxLevelStr;
        private Object userId;
        private Object userLevelId;
        private Object userLevelStatus;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, unlike the Object
         * userPraiseLevelId in the other two level beans.
         */
        private int userPraiseLevelId;
        private Object praiseLevelGrowPercent;
        private String userPraiseLevelStr;
        /**
         * Object here although the next-level and history beans type these same fields as String.
         */
        private Object awardsAgency;
        private Object awardsImg;
        private Object awardsAgencyImg;
        /**
         * Kept as raw text; nothing here parses it into a date or checks its format.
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

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserLevelId() {
            return userLevelId;
        }

        public void setUserLevelId(Object userLevelId) {
            this.userLevelId = userLevelId;
        }

        public Object getUserLevelStatus() {
            return userLevelStatus;
        }

        public void setUserLevelStatus(Object userLevelStatus) {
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

        public Object getAwardsAgency() {
            return awardsAgency;
        }

        public void setAwardsAgency(Object awardsAgency) {
            this.awardsAgency = awardsAgency;
        }

        public Object getAwardsImg() {
            return awardsImg;
        }

        public void setAwardsImg(Object awardsImg) {
            this.awardsImg = awardsImg;
        }

        public Object getAwardsAgencyImg() {
            return awardsAgencyImg;
        }

        public void setAwardsAgencyImg(Object awardsAgencyImg) {
            this.awardsAgencyImg = awardsAgencyImg;
        }

        public String getUserPraiseLevelGetTime() {
            return userPraiseLevelGetTime;
        }

        public void setUserPraiseLevelGetTime(String userPraiseLevelGetTime) {
            this.userPraiseLevelGetTime = userPraiseLevelGetTime;
        }
    }

    /**
     * Describes one level with typed fields: int id, counts, status and sortIndex, plus String
     * names, codes, times and award texts.
     */
    public static class PraiseLevelBean {
        private int id;
        private String levelName;
        private String levelCode;
        private String levelStr;
        /**
         * Both counts are ints defaulting to 0, with no check against negatives.
         */
        private int soundRecordNum;
        private int soundRecordPraiseNum;
        private int status;
        private String remark;
        /**
         * Only stored; nothing in this class orders levels by it.
         */
        private int sortIndex;
        /**
         * Both times are Strings kept as given, with no parsing or format check.
         */
        private String createTime;
        private String updateTime;
        private String awardsAgency;
        private String awardsImg;
        private String awardsAgencyImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public int getSoundRecordNum() {
            return soundRecordNum;
        }

        public void setSoundRecordNum(int soundRecordNum) {
            this.soundRecordNum = soundRecordNum;
        }

        public int getSoundRecordPraiseNum() {
            return soundRecordPraiseNum;
        }

        public void setSoundRecordPraiseNum(int soundRecordPraiseNum) {
            this.soundRecordPraiseNum = soundRecordPraiseNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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
    }

    /**
     * All fields are Object except the two record counts, so callers must check runtime types
     * before casting, and a missing value reads as null.
     */
    public static class UserPraiseLevelBean {
        private Object userId;
        private Object levelId;
        private Object status;
        private Object id;
        private Object levelName;
        private Object nextLevelId;
        private Object nextLevelNameId;
        private Object remark;
        private Object sortIndex;
        private Object createTime;
        private Object updateTime;
        /**
         * Primitive ints, so unlike the Object fields above an unset count reads as 0, not null.
         */
        private int soundRecordNum;
        private int soundRecordPraiseNum;

        /**
         * The accessor order differs from the field order; each getter and setter pairs with the
         * field of the same name.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getLevelId() {
            return levelId;
        }

        public void setLevelId(Object levelId) {
            this.levelId = levelId;
        }

        public Object getLevelName() {
            return levelName;
        }

        public void setLevelName(Object levelName) {
            this.levelName = levelName;
        }

        public Object getNextLevelId() {
            return nextLevelId;
        }

        public void setNextLevelId(Object nextLevelId) {
            this.nextLevelId = nextLevelId;
        }

        public Object getNextLevelNameId() {
            return nextLevelNameId;
        }

        public void setNextLevelNameId(Object nextLevelNameId) {
            this.nextLevelNameId = nextLevelNameId;
        }

        public int getSoundRecordNum() {
            return soundRecordNum;
        }

        public void setSoundRecordNum(int soundRecordNum) {
            this.soundRecordNum = soundRecordNum;
        }

        public int getSoundRecordPraiseNum() {
            return soundRecordPraiseNum;
        }

        public void setSoundRecordPraiseNum(int soundRecordPraiseNum) {
            this.soundRecordPraiseNum = soundRecordPraiseNum;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(Object sortIndex) {
            this.sortIndex = sortIndex;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }


    /**
     * Element type of userPraiseLevelHistory, with the same field names and types as
     * UserNextPraiseLevelBean.
     */
    public static class UserPraiseLevelHistoryBean {

        /**
         * Default to 0 when unset, and nothing requires minId to be at most maxId.
         */
        private int minId;
        private int maxId;
        private String levelName;
        private String minLevelStr;
        private String maxLevelStr;
        /**
         * These six fields are Object, returned unchanged, so readers must check the runtime type
         * first.
         */
        private Object userId;
        private Object userLevelId;
        private Object userLevelStatus;
        private Object userPraiseLevelId;
        private Object praiseLevelGrowPercent;
        private Object userPraiseLevelStr;
        private String awardsAgency;
        private String awardsImg;
        private String awardsAgencyImg;
        /**
         * Object here, as in the next-level bean, while the current-level bean keeps it as a
         * String.
         */
        private Object userPraiseLevelGetTime;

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

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserLevelId() {
            return userLevelId;
        }

        public void setUserLevelId(Object userLevelId) {
            this.userLevelId = userLevelId;
        }

        public Object getUserLevelStatus() {
            return userLevelStatus;
        }

        public void setUserLevelStatus(Object userLevelStatus) {
            this.userLevelStatus = userLevelStatus;
        }

        public Object getUserPraiseLevelId() {
            return userPraiseLevelId;
        }

        public void setUserPraiseLevelId(Object userPraiseLevelId) {
            this.userPraiseLevelId = userPraiseLevelId;
        }

        public Object getPraiseLevelGrowPercent() {
            return praiseLevelGrowPercent;
        }

        public void setPraiseLevelGrowPercent(Object praiseLevelGrowPercent) {
            this.praiseLevelGrowPercent = praiseLevelGrowPercent;
        }

        public Object getUserPraiseLevelStr() {
            return userPraiseLevelStr;
        }

        public void setUserPraiseLevelStr(Object userPraiseLevelStr) {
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

        public Object getUserPraiseLevelGetTime() {
            return userPraiseLevelGetTime;
        }

        public void setUserPraiseLevelGetTime(Object userPraiseLevelGetTime) {
            this.userPraiseLevelGetTime = userPraiseLevelGetTime;
        }
    }

}
