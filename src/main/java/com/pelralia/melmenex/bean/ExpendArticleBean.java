/*
 * Bundles two separate article lists, NormalArticleBean entries and TopArticleBean entries, each
 * read and replaced whole through its accessors.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;

public class ExpendArticleBean {

    /**
     * Null until set; getters return the stored list, so caller edits change this bean.
     */
    private ArrayList<NormalArticleBean> articleList;
    private ArrayList<TopArticleBean> topArticleList;


    public ArrayList<NormalArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<NormalArticleBean> articleList) {
        this.articleList = articleList;
    }

    public ArrayList<TopArticleBean> getTopArticleList() {
        return topArticleList;
    }

    public void setTopArticleList(ArrayList<TopArticleBean> topArticleList) {
        this.topArticleList = topArticleList;
    }
}
