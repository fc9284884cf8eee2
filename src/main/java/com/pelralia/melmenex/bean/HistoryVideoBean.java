/*
 * Describes one story video: id, name, image and media addresses, and lock-related flags. It is
 * Serializable, and all its field types (int, String, Integer) are serializable.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 故事视频。isLock 为 1 表示未解锁，tomorrowUnlock 为 1 表示明天解锁。
 */
public class HistoryVideoBean implements Serializable {
    private int id;
    private String storyName;
    private String cover;
    private String scover;
    private String addressUrlNew;
    private String titleAudioNew;
    /**
     * Integer rather than int, so it is null when never set; a comparison such as isLock == 1
     * unboxes it and throws NullPointerException on null.
     */
    private Integer isLock;
    /**
     * Follows the same nullable Integer rule as isLock; check for null before unboxing.
     */
    private Integer isNewUnlock;
    /**
     * Primitive int, unlike the two flags above, so it reads 0 instead of null when unset.
     */
    private int tomorrowUnlock;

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

    public String getScover() {
        return scover;
    }

    public void setScover(String scover) {
        this.scover = scover;
    }

    public String getAddressUrlNew() {
        return addressUrlNew;
    }

    public void setAddressUrlNew(String addressUrlNew) {
        this.addressUrlNew = addressUrlNew;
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

}
