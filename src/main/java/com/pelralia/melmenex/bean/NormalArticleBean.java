/*
 * One page of results; total is an int kept separately from list, so list.size() can differ from
 * total.
 */
package com.pelralia.melmenex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拓展阅读分类下的文章分页。
 */
public class NormalArticleBean {
    private int total;
    private ArrayList<TopArticleBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<TopArticleBean> getList() {
        return list;
    }

    public void setList(ArrayList<TopArticleBean> list) {
        this.list = list;
    }

}
