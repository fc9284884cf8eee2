/*
 * A data holder for one background video: id, two video address strings and a cover.
 */
package com.pelralia.melmenex.bean;

/**
 * 背景故事视频。
 */
public class BackgroundVideoBean {
    private int id;
    private String addressUrl;
    /**
     * addressUrl and addressUrlNew are independent fields; neither falls back to the other in this
     * type.
     */
    private String addressUrlNew;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public String getAddressUrlNew() {
        return addressUrlNew;
    }

    public void setAddressUrlNew(String addressUrlNew) {
        this.addressUrlNew = addressUrlNew;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}
