/*
 * Holds share statistics, namely total read days, sound record count and read word count, plus an
 * image string and a channel string, through plain getters and setters.
 */
package com.pelralia.melmenex.bean;

public class ShareData {

    private int allReaddays;
    private int soundRecordNum;
    private int readWordNum;
    /**
     * A String here, while PraiseLevelBean.ForSoundShareBean types the same-named field as Object,
     * so copying between the two needs an explicit conversion.
     */
    private String soundShareImage;
    /**
     * Stored and returned as given, null until set.
     */
    private String shareUserChannel;

    public String getShareUserChannel() {
        return shareUserChannel;
    }

    public void setShareUserChannel(String shareUserChannel) {
        this.shareUserChannel = shareUserChannel;
    }

    public void setSoundShareImage(String soundShareImage) {
        this.soundShareImage = soundShareImage;
    }

    public String getSoundShareImage() {
        return soundShareImage;
    }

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
}
