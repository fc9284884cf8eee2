/*
 * Holds a video's URL and title for the player. title stays empty when only a URL is given, and
 * getCurrentUrl returns the URL typed as Object.
 */
package com.pelralia.melmenex.view.newjaoziplayer.cn.jzvd;

/**
 * 播放源：地址和标题。
 */
public class JZDataSource {

    public String url;
    public String title = "";

    public JZDataSource(String url) {
        this.url = url;
    }

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public Object getCurrentUrl() {
        return url;
    }
}
