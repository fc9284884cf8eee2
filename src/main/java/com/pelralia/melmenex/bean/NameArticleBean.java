/*
 * Carries only a cover image address, which is null until setCover is called.
 */
package com.pelralia.melmenex.bean;

/**
 * 录音列表对应的文章。
 */
public class NameArticleBean {
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}
