/*
 * A data holder for a community list response: a type string, a page object with hasNextPage and a
 * list of Community entries, and two String-keyed maps, one to WeChatDomain head images and one to
 * RecordList.RecordPraise data. Nothing here loads further pages. The nested Community is
 * Serializable and carries the author, article, praise list, badges and reading counts for one
 * record.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 社区进步榜/作品列表：communityPageInfo 为分页数据，weChatDomainMap 按 userId 给出微信头像，type 为 "0" 时为作品列表。
 */
public class CommunityProgresserList {
    /**
     * A String, so the work-list value is the text "0" and null means unset.
     */
    private String type;
    private CommunityPageInfo communityPageInfo;
    /**
     * Keys are Strings, so an int userId from Community must be turned into text before lookup;
     * get returns null for a missing key.
     */
    private Map<String, WeChatDomain> weChatDomainMap;
    /**
     * Also keyed by String; the values reuse the RecordList.RecordPraise type.
     */
    private Map<String, RecordList.RecordPraise> soundRecordPraiseMap;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CommunityPageInfo getCommunityPageInfo() {
        return communityPageInfo;
    }

    public void setCommunityPageInfo(CommunityPageInfo communityPageInfo) {
        this.communityPageInfo = communityPageInfo;
    }

    public Map<String, WeChatDomain> getWeChatDomainMap() {
        return weChatDomainMap;
    }

    public void setWeChatDomainMap(Map<String, WeChatDomain> weChatDomainMap) {
        this.weChatDomainMap = weChatDomainMap;
    }

    public Map<String, RecordList.RecordPraise> getSoundRecordPraiseMap() {
        return soundRecordPraiseMap;
    }

    public void setSoundRecordPraiseMap(Map<String, RecordList.RecordPraise> soundRecordPraiseMap) {
        this.soundRecordPraiseMap = soundRecordPraiseMap;
    }


    /**
     * One page of results; hasNextPage is false when not set, so an unset page reads as the last
     * one.
     */
    public static class CommunityPageInfo {
        private boolean hasNextPage;
        /**
         * Holds the Community type nested in this class, not CommunityList.Community.
         */
        private List<Community> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public List<Community> getList() {
            return list;
        }

        public void setList(List<Community> list) {
            this.list = list;
        }

    }

    /**
     * Carries only a head image address string.
     */
    public static class WeChatDomain {
        private String headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

    }

    /**
     * Marked Serializable; for Java serialization to succeed, the objects in praiseList and
     * wearBadgeList must be serializable too.
     */
    public static class Community implements Serializable {
        private int soundRecordId;
        private int articleId;
        /**
         * An int, while the map keys above are Strings.
         */
        private int userId;
        private String nickName;
        private int age;
        private String title;
        private String cover;
        private String headImgUrl;
        private int praiseCount;
        /**
         * praiseCount and userPraiseCount are separate ints, both 0 when not set; userPraise below
         * is a String, not a count.
         */
        private int userPraiseCount;
        /**
         * A list of PraiseBean, null until set; its length is not tied to praiseCount here.
         */
        private List<PraiseBean> praiseList;
        private String showTime;
        private String timeZoneShowTime;
        /**
         * A flag carried with showTime and timeZoneShowTime; no time-zone conversion happens in
         * this type.
         */
        private boolean needTransTimeZoneShowTime;
        /**
         * Kept as text, like the other time fields.
         */
        private String followTime;
        /**
         * readWordNum and allKnownWord are independent ints; neither is computed here.
         */
        private int readWordNum;
        private int allKnownWord;
        private String userPraise;
        /**
         * An int code that reads 0 when not set.
         */
        private int relationType;
        /**
         * Badge entries as MedalWearModel, null until set.
         */
        private List<MedalWearModel> wearBadgeList;

        public int getSoundRecordId() {
            return soundRecordId;
        }

        public void setSoundRecordId(int soundRecordId) {
            this.soundRecordId = soundRecordId;
        }

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getUserPraiseCount() {
            return userPraiseCount;
        }

        public void setUserPraiseCount(int userPraiseCount) {
            this.userPraiseCount = userPraiseCount;
        }

        public List<PraiseBean> getPraiseList() {
            return praiseList;
        }

        public void setPraiseList(List<PraiseBean> praiseList) {
            this.praiseList = praiseList;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getTimeZoneShowTime() {
            return timeZoneShowTime;
        }

        public void setTimeZoneShowTime(String timeZoneShowTime) {
            this.timeZoneShowTime = timeZoneShowTime;
        }

        public boolean isNeedTransTimeZoneShowTime() {
            return needTransTimeZoneShowTime;
        }

        public void setNeedTransTimeZoneShowTime(boolean needTransTimeZoneShowTime) {
            this.needTransTimeZoneShowTime = needTransTimeZoneShowTime;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public int getReadWordNum() {
            return readWordNum;
        }

        public void setReadWordNum(int readWordNum) {
            this.readWordNum = readWordNum;
        }

        public int getAllKnownWord() {
            return allKnownWord;
        }

        public void setAllKnownWord(int allKnownWord) {
            this.allKnownWord = allKnownWord;
        }

        public String getUserPraise() {
            return userPraise;
        }

        public void setUserPraise(String userPraise) {
            this.userPraise = userPraise;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public List<MedalWearModel> getWearBadgeList() {
            return wearBadgeList;
        }

        public void setWearBadgeList(List<MedalWearModel> wearBadgeList) {
            this.wearBadgeList = wearBadgeList;
        }

    }
}
