/*
 * A data holder for a list of community entries. Each nested Community carries a record id, author
 * name, age and head image, title and cover, two praise counts and display-time fields. This
 * nested type is separate from CommunityProgresserList.Community and has fewer fields.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 社区作品列表。
 */
public class CommunityList {
    /**
     * Null until set, so an unset list and an empty list are different states.
     */
    private List<Community> list;

    public List<Community> getList() {
        return list;
    }

    public void setList(List<Community> list) {
        this.list = list;
    }


    /**
     * Not Serializable, unlike CommunityProgresserList.Community.
     */
    public static class Community {
        private int soundRecordId;
        private String nickName;
        /**
         * An int that reads 0 when not set.
         */
        private int age;
        private String title;
        private String cover;
        private String headImgUrl;
        /**
         * praiseCount and mePraiseCount are separate ints, both 0 when not set; neither is
         * computed from the other here.
         */
        private int praiseCount;
        private int mePraiseCount;
        /**
         * showTime and timeZoneShowTime are both kept as Strings, and needTransTimeZoneShowTime is
         * a flag carried beside them; this type does no conversion itself.
         */
        private String showTime;
        private String timeZoneShowTime;
        /**
         * False when not set.
         */
        private boolean needTransTimeZoneShowTime;

        public int getSoundRecordId() {
            return soundRecordId;
        }

        public void setSoundRecordId(int soundRecordId) {
            this.soundRecordId = soundRecordId;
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

        public int getMePraiseCount() {
            return mePraiseCount;
        }

        public void setMePraiseCount(int mePraiseCount) {
            this.mePraiseCount = mePraiseCount;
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

    }
}
