/*
 * Groups the voice messages left under one recording. It holds that recording's id, title, cover
 * and creation time, an unread count, a display-state int, and the list of SingleVoiceMessage
 * items. Nothing here keeps unReadNum in step with the list; whoever fills or edits the bean keeps
 * the two consistent. All fields are plain holders with no checks.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 某个录音作品下的语音留言。controlStatus 为 2 表示已展开。
 */
public class VoiceMessageListBean {
    private int id;
    private int soundRecordId;
    private String title;
    private String cover;
    private String nickName;
    /**
     * The creation time is kept as text, so callers parse or show it as given; it is null until
     * set.
     */
    private String soundRecordCreatTime;
    /**
     * A count that is separate from the list below. Clearing or adding messages does not change
     * it, so update it alongside any list change.
     */
    private int unReadNum;
    /**
     * Only 2 has a stated meaning; any other value, including the unset 0, counts as not expanded.
     */
    private int controlStatus;
    /**
     * Stored and returned by reference, so adding to the returned list changes this bean. It is
     * null until set.
     */
    private List<SingleVoiceMessage> voiceMessageRecordV2List;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSoundRecordId() {
        return soundRecordId;
    }

    public void setSoundRecordId(int soundRecordId) {
        this.soundRecordId = soundRecordId;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSoundRecordCreatTime() {
        return soundRecordCreatTime;
    }

    public void setSoundRecordCreatTime(String soundRecordCreatTime) {
        this.soundRecordCreatTime = soundRecordCreatTime;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getControlStatus() {
        return controlStatus;
    }

    public void setControlStatus(int controlStatus) {
        this.controlStatus = controlStatus;
    }

    public List<SingleVoiceMessage> getVoiceMessageRecordV2List() {
        return voiceMessageRecordV2List;
    }

    public void setVoiceMessageRecordV2List(List<SingleVoiceMessage> voiceMessageRecordV2List) {
        this.voiceMessageRecordV2List = voiceMessageRecordV2List;
    }

}
