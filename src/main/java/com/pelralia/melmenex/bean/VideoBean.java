/*
 * Pairs one page of videoInfo items with total, the overall count. The list is stored and returned
 * by reference and is null until set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 视频分页列表。
 */
public class VideoBean {
    private int total;
    private List<videoInfo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<videoInfo> getList() {
        return list;
    }

    public void setList(List<videoInfo> list) {
        this.list = list;
    }

}
