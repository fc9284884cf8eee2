/*
 * Holds one video entry with an id, a name, a media address and the scover image String. Unlike
 * HistoryVideoBean it has no lock fields, and every field reads 0 or null until set.
 */
package com.pelralia.melmenex.bean;

/**
 * 首页 IP 故事视频。
 */
public class IPVideoBean {
    private int id;
    private String storyName;
    private String addressUrl;
    private String scover;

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

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public String getScover() {
        return scover;
    }

    public void setScover(String scover) {
        this.scover = scover;
    }

}
