/*
 * Holds one voice message: sender type, read state, time, avatar URLs, teacher name, a raw sound
 * string, a list of sound strings, and a playing flag. Each field is reached through a plain
 * accessor pair.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条语音留言。userType 为 1 表示老师；isRead 为 0 表示未读；soundListObj 为待播放的录音列表。
 */
public class SingleVoiceMessage {
    private int id;
    private int userType;
    /**
     * An int rather than a boolean, so unread checks compare numbers, and an unset value reads as
     * 0.
     */
    private int isRead;
    private String createTime;
    private String headImgUrl;
    private String teacherName;
    private String teacherHeadImgUrl;
    /**
     * sound and soundListObj are kept separately. Nothing here builds the list from the string or
     * keeps the two in step.
     */
    private String sound;
    private ArrayList<String> soundListObj;
    /**
     * Unlike the other fields, this flag has no server meaning stated here. It defaults to false
     * and changes only through setPlaying.
     */
    private boolean playing;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHeadImgUrl() {
        return teacherHeadImgUrl;
    }

    public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
        this.teacherHeadImgUrl = teacherHeadImgUrl;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public ArrayList<String> getSoundListObj() {
        return soundListObj;
    }

    public void setSoundListObj(ArrayList<String> soundListObj) {
        this.soundListObj = soundListObj;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

}
