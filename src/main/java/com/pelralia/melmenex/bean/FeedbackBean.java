/*
 * Wraps a list of Feedback entries; getList returns the stored reference itself, or null if it was
 * never set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 历史反馈列表。
 */
public class FeedbackBean {
    private List<Feedback> list;

    public List<Feedback> getList() {
        return list;
    }

    public void setList(List<Feedback> list) {
        this.list = list;
    }

}
