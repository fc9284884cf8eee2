/*
 * Describes one story audio with an id, name, cover, address, an int length and lock flags, plus
 * two Boolean view states. It is Serializable, so the view states travel with the object when it
 * is serialized.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 故事音频。isLock 为 1 表示未解锁；selected / playing 由界面设置。
 */
public class HistoryVoiceBean implements Serializable {
    private int id;
    private String storyName;
    private String cover;
    private String addressUrl;
    /**
     * An int count; for example, 125 formats as 2:05 when shown as minutes and seconds.
     */
    private int storySecond;
    private String titleAudioNew;
    /**
     * Nullable Integer: unset gives null, and unboxing it in a comparison with 1 throws
     * NullPointerException.
     */
    private Integer isLock;
    private Integer isNewUnlock;
    /**
     * Primitive int, so unset reads 0, not null.
     */
    private int tomorrowUnlock;
    /**
     * These Boolean wrappers start as false, but their setters accept null; after that, using the
     * getter in an if unboxes null and throws.
     */
    private Boolean selected = false;
    private Boolean playing = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public int getStorySecond() {
        return storySecond;
    }

    public void setStorySecond(int storySecond) {
        this.storySecond = storySecond;
    }

    public String getTitleAudioNew() {
        return titleAudioNew;
    }

    public void setTitleAudioNew(String titleAudioNew) {
        this.titleAudioNew = titleAudioNew;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public Integer getIsNewUnlock() {
        return isNewUnlock;
    }

    public void setIsNewUnlock(Integer isNewUnlock) {
        this.isNewUnlock = isNewUnlock;
    }

    public int getTomorrowUnlock() {
        return tomorrowUnlock;
    }

    public void setTomorrowUnlock(int tomorrowUnlock) {
        this.tomorrowUnlock = tomorrowUnlock;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getPlaying() {
        return playing;
    }

    public void setPlaying(Boolean playing) {
        this.playing = playing;
    }

}
