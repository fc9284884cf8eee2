/*
 * Plain holder of three String fields, each set and read through its own accessor with no
 * validation.
 */
package com.pelralia.melmenex.bean;

/**
 * 一条历史反馈：context 为反馈内容，reply 为回复，images 为图片地址（逗号分隔）。
 */
public class Feedback {
    private String context;
    private String reply;
    /**
     * Kept as one String; splitting it into separate addresses is left to callers, and null means
     * it was never set.
     */
    private String images;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

}
