/*
 * A data holder for an album's detail: its title, synopsis, completion flag and the list of
 * articles it contains.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑详情：articleDToList 为专辑下的文章，isFinish 为 "0" 表示未完结。
 */
public class AlbumDetailBean {
    private String title;
    private String synopsis;
    /**
     * Kept as a String, so the unfinished value is the text "0"; null means no value was set.
     */
    private String isFinish;
    /**
     * Declared as an ArrayList, so the setter takes that concrete type; it stays null until set.
     */
    private ArrayList<AlbumContentBean> articleDToList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public ArrayList<AlbumContentBean> getArticleDToList() {
        return articleDToList;
    }

    public void setArticleDToList(ArrayList<AlbumContentBean> articleDToList) {
        this.articleDToList = articleDToList;
    }

}
