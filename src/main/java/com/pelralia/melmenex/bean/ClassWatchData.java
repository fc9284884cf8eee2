/*
 * Models watch statistics on two levels. The outer object holds one ParentClassWatchDataBean and a
 * string-to-string status map. The inner bean holds a role, a summed watch time and a list of
 * ListBean records, one per entry. Both nested classes are static, so each can be created on its
 * own without an outer instance. Everything is plain get/set state, and nothing here computes
 * totals or checks that the values agree.
 */
package com.pelralia.melmenex.bean;

import java.util.HashMap;
import java.util.List;

public class ClassWatchData {

    private ParentClassWatchDataBean parentClassWatchData;
    /**
     * Declared as HashMap rather than Map, so the setter accepts only a HashMap or a subclass. The
     * map is kept by reference and may hold null keys and values.
     */
    private HashMap<String, String> parentsClassQuestionStatusMap;

    public HashMap<String, String> getParentsClassQuestionStatusMap() {
        return parentsClassQuestionStatusMap;
    }

    public void setParentsClassQuestionStatusMap(HashMap<String, String> parentsClassQuestionStatusMap) {
        this.parentsClassQuestionStatusMap = parentsClassQuestionStatusMap;
    }

    public ParentClassWatchDataBean getParentClassWatchData() {
        return parentClassWatchData;
    }

    public void setParentClassWatchData(ParentClassWatchDataBean parentClassWatchData) {
        this.parentClassWatchData = parentClassWatchData;
    }

    /**
     * Static nested bean for the summary level; its list holds the per-entry records.
     */
    public static class ParentClassWatchDataBean {

        private String role;
        /**
         * A stored total, not computed from list. If entries are added or changed, it can disagree
         * with the sum of their watchTime values.
         */
        private int sumWatchTime;
        /**
         * Null until set; an empty list and a null list are different states here.
         */
        private List<ListBean> list;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getSumWatchTime() {
            return sumWatchTime;
        }

        public void setSumWatchTime(int sumWatchTime) {
            this.sumWatchTime = sumWatchTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One watch record. Its identifiers, counters and contact strings are all independent
         * fields with no cross-checks.
         */
        public static class ListBean {

            private String role;
            /**
             * Stored as given and not derived here from watchTime and duration, so it can disagree
             * with them.
             */
            private int watchPercent;
            private String nickName;
            /**
             * Unlike the other counters, watchNum is a String, so it must be parsed before any
             * arithmetic.
             */
            private String watchNum;
            private int videoId;
            private String title;
            private int userId;
            private int duration;
            /**
             * maxWatchId and id are separate ints, and nothing here relates them.
             */
            private int maxWatchId;
            private String phone;
            /**
             * watchTime and watchTimeMinutes are independent. For example, setting watchTime to
             * 120 leaves watchTimeMinutes at whatever it held before, so any conversion must set
             * both.
             */
            private int watchTime;
            private int id;
            private int watchTimeMinutes;

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public int getWatchPercent() {
                return watchPercent;
            }

            public void setWatchPercent(int watchPercent) {
                this.watchPercent = watchPercent;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public int getVideoId() {
                return videoId;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getMaxWatchId() {
                return maxWatchId;
            }

            public void setMaxWatchId(int maxWatchId) {
                this.maxWatchId = maxWatchId;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getWatchTime() {
                return watchTime;
            }

            public void setWatchTime(int watchTime) {
                this.watchTime = watchTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getWatchTimeMinutes() {
                return watchTimeMinutes;
            }

            public void setWatchTimeMinutes(int watchTimeMinutes) {
                this.watchTimeMinutes = watchTimeMinutes;
            }
        }
    }
}
