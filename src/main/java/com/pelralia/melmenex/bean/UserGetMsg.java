/*
 * Holds a user's message summary: an unread new-message count, a total message count, the latest
 * message as a nested UserMsgBean, and two lock flags kept as strings. isAlertLock and isLaterLock
 * turn those strings into booleans, so callers can test a lock without comparing text themselves.
 * Every other member is a plain getter or setter with no checks, and nothing links one field to
 * another.
 */
package com.pelralia.melmenex.bean;

public class UserGetMsg {

    /**
     * 新消息未读数量
     */
    private int newMsgCount;

    /**
     * Returns true only when userMsgLaterLock is exactly "1"; null, an empty string, "0" or " 1"
     * with a space all give false. Calling equals on the literal means a null field returns false
     * instead of throwing a NullPointerException.
     */
    public boolean isLaterLock() {
        return "1".equals(userMsgLaterLock);
    }

    /**
     * Follows the same rule as isLaterLock but reads userMsgAlertLock, so "1" gives true and null
     * gives false.
     */
    public boolean isAlertLock() {
        return "1".equals(userMsgAlertLock);
    }

    /**
     * 值为1时加锁
     */
    private String userMsgAlertLock;
    /**
     * 值为1时加锁
     */
    private String userMsgLaterLock;
    /**
     * 消息数量
     */
    private int msgCount;
    /**
     * 用户最新消息
     */
    private UserMsgBean userMsg;

    /**
     * newMsgCount and msgCount are set independently, and nothing here keeps newMsgCount at or
     * below msgCount.
     */
    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public String getUserMsgLaterLock() {
        return userMsgLaterLock;
    }

    public void setUserMsgLaterLock(String userMsgLaterLock) {
        this.userMsgLaterLock = userMsgLaterLock;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Returns null if setUserMsg was never called; the two lock checks do not depend on this
     * field.
     */
    public UserMsgBean getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(UserMsgBean userMsg) {
        this.userMsg = userMsg;
    }

    public String getUserMsgAlertLock() {
        return userMsgAlertLock;
    }

    public void setUserMsgAlertLock(String userMsgAlertLock) {
        this.userMsgAlertLock = userMsgAlertLock;
    }

    /**
     * Holds one message's details as independent fields with no derived values, so callers must
     * keep related fields consistent themselves.
     */
    public static class UserMsgBean {

        /**
         * With the implicit no-arg constructor, int fields stay 0 and reference fields stay null
         * until they are set.
         */
        private int id;
        private int soundRecordId;
        private String sound;

        private String soundList;
        /**
         * soundList is a String and soundListObj an untyped Object; nothing in this class parses
         * one into the other.
         */
        private Object soundListObj;

        private int soundRecordUserId;
        private int teacherId;
        private int userType;
        private int pid;
        private String pids;
        /**
         * isDelete, isRead and show are ints rather than booleans, and this class gives them no
         * meaning or range.
         */
        private int isDelete;
        private int isRead;
        private int show;
        /**
         * Both timestamps are kept as raw strings, with no parsing or format check here.
         */
        private String createTime;
        private String soundRecordCreatTime;
        private String teacherOpenId;
        private String teacherName;
        private String headImgUrl;
        /**
         * This field is typed Object, unlike the String headImgUrl, so readers must check its
         * runtime type before treating it as text.
         */
        private Object teacherHeadImgUrl;
        private String nickName;
        private String title;
        private String cover;
        private int voiceMessageUserId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVoiceMessageUserId() {
            return voiceMessageUserId;
        }

        public void setVoiceMessageUserId(int voiceMessageUserId) {
            this.voiceMessageUserId = voiceMessageUserId;
        }

        public int getSoundRecordId() {
            return soundRecordId;
        }

        public void setSoundRecordId(int soundRecordId) {
            this.soundRecordId = soundRecordId;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public String getSoundList() {
            return soundList;
        }

        public void setSoundList(String soundList) {
            this.soundList = soundList;
        }

        public Object getSoundListObj() {
            return soundListObj;
        }

        public void setSoundListObj(Object soundListObj) {
            this.soundListObj = soundListObj;
        }

        public int getSoundRecordUserId() {
            return soundRecordUserId;
        }

        public void setSoundRecordUserId(int soundRecordUserId) {
            this.soundRecordUserId = soundRecordUserId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getPids() {
            return pids;
        }

        public void setPids(String pids) {
            this.pids = pids;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSoundRecordCreatTime() {
            return soundRecordCreatTime;
        }

        public void setSoundRecordCreatTime(String soundRecordCreatTime) {
            this.soundRecordCreatTime = soundRecordCreatTime;
        }

        public String getTeacherOpenId() {
            return teacherOpenId;
        }

        public void setTeacherOpenId(String teacherOpenId) {
            this.teacherOpenId = teacherOpenId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public Object getTeacherHeadImgUrl() {
            return teacherHeadImgUrl;
        }

        public void setTeacherHeadImgUrl(Object teacherHeadImgUrl) {
            this.teacherHeadImgUrl = teacherHeadImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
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
    }

}
