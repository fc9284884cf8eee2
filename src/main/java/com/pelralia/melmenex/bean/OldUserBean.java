/*
 * Aggregates a user profile: identity, follow and like counts, an attention state, a
 * GrowRecordBean, praise-level info, two Integer lists and a String list, two lists of Record
 * entries and a praise map keyed by String. Each field has a plain getter and setter with no
 * checks, and the getters return the stored collections themselves. Two static nested types hold
 * the praise-level strings and a per-record praise count.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 其他用户主页数据。
 */
public class OldUserBean {
    private int userId;
    /**
     * The field and its accessors keep the spelling userNmae; any code that matches properties by
     * name must use that spelling as written.
     */
    private String userNmae;
    private int age;
    private String headImg;
    /**
     * Each of these int counters reads 0 when unset.
     */
    private int attentionCount;
    private int fansCount;
    private int likeCount;
    private int followedBycount;
    /**
     * An int code that reads 0 when unset; no constants for it are defined here.
     */
    private int attentionState;
    private GrowRecordBean growRecord;
    private UserPraiseLevelInfo userPraiseLevelInfo;
    /**
     * These three lists are separate fields, and nothing here checks that their lengths match;
     * index them together only after comparing sizes.
     */
    private List<Integer> readWordNumList;
    private List<Integer> wordCount;
    private List<String> recordDate;
    private List<Record> soundRecordList;
    /**
     * Declared as ArrayList, while soundRecordList is a List, so the setter needs an ArrayList
     * instance.
     */
    private ArrayList<Record> growSoundRecord;
    /**
     * Keys are Strings: for a record id 42, get("42") finds the entry, but get(42) passes an
     * Integer and returns null.
     */
    private Map<String, RecordPraiseMap> soundRecordPraiseMap;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNmae() {
        return userNmae;
    }

    public void setUserNmae(String userNmae) {
        this.userNmae = userNmae;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFollowedBycount() {
        return followedBycount;
    }

    public void setFollowedBycount(int followedBycount) {
        this.followedBycount = followedBycount;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public GrowRecordBean getGrowRecord() {
        return growRecord;
    }

    public void setGrowRecord(GrowRecordBean growRecord) {
        this.growRecord = growRecord;
    }

    public UserPraiseLevelInfo getUserPraiseLevelInfo() {
        return userPraiseLevelInfo;
    }

    public void setUserPraiseLevelInfo(UserPraiseLevelInfo userPraiseLevelInfo) {
        this.userPraiseLevelInfo = userPraiseLevelInfo;
    }

    public List<Integer> getReadWordNumList() {
        return readWordNumList;
    }

    public void setReadWordNumList(List<Integer> readWordNumList) {
        this.readWordNumList = readWordNumList;
    }

    public List<Integer> getWordCount() {
        return wordCount;
    }

    public void setWordCount(List<Integer> wordCount) {
        this.wordCount = wordCount;
    }

    public List<String> getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(List<String> recordDate) {
        this.recordDate = recordDate;
    }

    public List<Record> getSoundRecordList() {
        return soundRecordList;
    }

    public void setSoundRecordList(List<Record> soundRecordList) {
        this.soundRecordList = soundRecordList;
    }

    public ArrayList<Record> getGrowSoundRecord() {
        return growSoundRecord;
    }

    public void setGrowSoundRecord(ArrayList<Record> growSoundRecord) {
        this.growSoundRecord = growSoundRecord;
    }

    public Map<String, RecordPraiseMap> getSoundRecordPraiseMap() {
        return soundRecordPraiseMap;
    }

    public void setSoundRecordPraiseMap(Map<String, RecordPraiseMap> soundRecordPraiseMap) {
        this.soundRecordPraiseMap = soundRecordPraiseMap;
    }


    public static class UserPraiseLevelInfo {
        /**
         * The level is a String, not a number, so compare it with equals; for example, "3" and
         * "03" are different values.
         */
        private String userPraiseLevel;
        private String userPraiseLevelName;

        public String getUserPraiseLevel() {
            return userPraiseLevel;
        }

        public void setUserPraiseLevel(String userPraiseLevel) {
            this.userPraiseLevel = userPraiseLevel;
        }

        public String getUserPraiseLevelName() {
            return userPraiseLevelName;
        }

        public void setUserPraiseLevelName(String userPraiseLevelName) {
            this.userPraiseLevelName = userPraiseLevelName;
        }

    }

    /**
     * The value type of soundRecordPraiseMap, holding a single int count that reads 0 when unset.
     */
    public static class RecordPraiseMap {
        private int praiseCount;

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

    }
}
