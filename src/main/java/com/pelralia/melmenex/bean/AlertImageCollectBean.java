/*
 * A data holder for the image-collection popup, pairing an image address with the user's image
 * address, along with counters for remaining time and segment.
 */
package com.pelralia.melmenex.bean;

/**
 * 装扮图片收集弹窗：lastImg 为是否最后一张，surplusTime 为剩余时间，segment 为装扮段。
 */
public class AlertImageCollectBean {
    private String imageUrl;
    private String userImageUrl;
    /**
     * A primitive boolean, so it is false unless set; it is read through getLastImg rather than an
     * is-prefixed getter.
     */
    private boolean lastImg;
    /**
     * Defaults to 0 when not set, as segment does.
     */
    private int surplusTime;
    private int segment;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public boolean getLastImg() {
        return lastImg;
    }

    public void setLastImg(boolean lastImg) {
        this.lastImg = lastImg;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

}
