/*
 * A serializable holder for one detail segment, with a content string and a boolean image flag.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;

/**
 * 常见问题详情的一段：image 为 true 时 content 是图片地址，否则是文字。
 */
public class CommonDetailBean implements Serializable {
    private String content;
    /**
     * False when not set, so a segment is treated as text by default.
     */
    private boolean image;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

}
